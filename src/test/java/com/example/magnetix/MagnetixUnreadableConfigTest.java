/*
 * Checks that a config file that is not JSON falls back to defaults, so the first start still adds
 * all three format-46 packs.
 */
package com.example.magnetix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MagnetixUnreadableConfigTest {

    @Test
    void unreadableConfigGivesDefaults(@TempDir Path game) throws Exception {
        assertEquals(List.of("vanilla", "file/Alpha", "file/Beta", "file/delta"),
                MagnetixScreenTest.start(game, "oops").options.resourcePacks);
    }
}
