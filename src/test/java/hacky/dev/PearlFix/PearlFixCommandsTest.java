/*
 * Runs /pearlfix and its tab completion through the test Server. Before each test, the
 * Settings.yml prefix is edited on disk after the plugin is enabled. Only a reload by a sender
 * holding pearlfix.reload should show the edited prefix. The other replies still show [PearlFix],
 * which shows that nothing was re-read.
 */
package hacky.dev.PearlFix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PearlFixCommandsTest {
    private Server server;
    private Path settings;

    @BeforeEach
    void start(@TempDir File plugins) throws Exception {
        server = new Server(plugins);
        settings = server.load().getDataFolder().toPath().resolve("Settings.yml");
        // The edit happens after load(), so the running plugin keeps the old prefix until a
        // reload, and that is what the two tests tell apart.
        Files.writeString(settings, Files.readString(settings).replace("[PearlFix]", "[Edited]"));
    }

    @Test
    void reloadPicksUpTheEditedSettings() {
        Player admin = new Player("Admin", new Location(0, 0, 0), Double.POSITIVE_INFINITY, "pearlfix.reload");
        server.dispatchCommand(admin, "pearlfix reload");
        assertEquals(List.of("§3[Edited]§r §aSettings.yml reloaded."), admin.messages);
    }

    @Test
    void otherCallsAnswerWithoutReloading() {
        Player player = new Player("Steve", new Location(0, 0, 0), Double.POSITIVE_INFINITY);
        server.dispatchCommand(player, "pearlfix reload");
        // Steve lacks pearlfix.reload, so the first call gets NoPermission, and foo is not reload,
        // so the second gets Usage.
        server.dispatchCommand(player, "pearlfix foo");
        assertEquals(List.of("§3[PearlFix]§r §cYou don't have permission to do that.", "§3[PearlFix]§r §eUsage: /pearlfix reload"), player.messages);
        assertEquals(List.of("reload"), server.tabComplete(player, "pearlfix re"));
        assertEquals(List.of(), server.tabComplete(player, "pearlfix x"));
    }
}
