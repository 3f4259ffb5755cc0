/*
 * Enables the plugin through the test Server in a temporary plugins folder and checks what it
 * leaves in its data folder. A fresh start should give a Settings.yml byte-equal to the bundled
 * resource, empty OldConfig and Error folders, and the pearlfix command wired to PearlFixCommands.
 * The second test writes a Settings.yml before enabling and checks which folder the rejected file
 * is moved to and that the default replaces it.
 */
package hacky.dev.PearlFix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;

import hacky.dev.PearlFix.Commands.PearlFixCommands;
import hacky.dev.PearlFix.Managers.ConfigManager;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    File plugins;

    @Test
    void enablingWritesTheDefaultsAndRegistersTheCommand() throws Exception {
        Main main = (Main) new Server(plugins).load();
        assertSettingsAreDefault(main);
        assertEquals(0, new File(main.getDataFolder(), "OldConfig").list().length);
        assertEquals(0, new File(main.getDataFolder(), "Error").list().length);
        assertInstanceOf(PearlFixCommands.class, main.getCommand("pearlfix").getExecutor());
        assertInstanceOf(PearlFixCommands.class, main.getCommand("pearlfix").getTabCompleter());
    }

    @Test
    void settingsThatFailTheirChecksAreMovedAsideAndReplaced() throws Exception {
        // A config-version of 2.0 is expected to count as outdated, so the file goes to OldConfig
        // rather than Error.
        Main old = enableWith("old", "config-version: 2.0\n");
        assertSettingsAreDefault(old);
        assertEquals(1, new File(old.getDataFolder(), "OldConfig").list().length);

        // The unclosed bracket makes the YAML unparseable, and the bare integer 3 in the next case
        // must be rejected the same way; both land in Error.
        Main broken = enableWith("broken", "config-version: [3.0\n");
        assertSettingsAreDefault(broken);
        assertEquals(1, new File(broken.getDataFolder(), "Error").list().length);

        Main whole = enableWith("whole", "config-version: 3\n");
        assertSettingsAreDefault(whole);
        assertEquals(1, new File(whole.getDataFolder(), "Error").list().length);

        // Only the check distance changes, from the integer 3 to 5.0, so the file still parses and
        // is wrong only in that value's type.
        Main mistyped = enableWith("mistyped", Files.readString(bundledSettings().toPath()).replace("Distance: 3", "Distance: 5.0"));
        assertThrows(IllegalStateException.class, () -> new ConfigManager(mistyped).getCheckDistance());
        assertSettingsAreDefault(mistyped);
        assertEquals(1, new File(mistyped.getDataFolder(), "Error").list().length);
    }

    /**
     * The folder must be named PearlFix because Server.load puts the data folder under the given
     * folder, using the name from plugin.yml.
     */
    private Main enableWith(String server, String settings) throws Exception {
        File dataFolder = new File(plugins, server + "/PearlFix");
        dataFolder.mkdirs();
        Files.writeString(new File(dataFolder, "Settings.yml").toPath(), settings);
        return (Main) new Server(new File(plugins, server)).load();
    }

    private File bundledSettings() throws Exception {
        // Turning the resource URI into a File works only while the bundled Settings.yml sits in a
        // directory on the test classpath, not inside a jar.
        return new File(Main.class.getResource("/Settings.yml").toURI());
    }

    private void assertSettingsAreDefault(Main main) throws Exception {
        assertArrayEquals(Files.readAllBytes(bundledSettings().toPath()), Files.readAllBytes(new File(main.getDataFolder(), "Settings.yml").toPath()));
    }
}
