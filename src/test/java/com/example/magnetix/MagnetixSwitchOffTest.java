/*
 * Checks that a config with enabled false adds no pack at start-up, and that a null blacklist
 * still gives a usable result.
 */
package com.example.magnetix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;

class MagnetixSwitchOffTest {

    @Test
    void switchOffEnablesNothingAndMissingBlacklistIsEmpty(@TempDir Path game) throws Exception {
        Minecraft minecraft = MagnetixScreenTest.start(game, "{\"enabled\":false,\"blacklist\":null}");
        assertEquals(List.of("vanilla"), minecraft.options.resourcePacks);
        // The 3 and 1 match the three format-46 packs and the single format-15 pack.
        assertEquals(new MagnetixClient.Result(3, 0, 0, 1), MagnetixClient.enableAllPacks(minecraft));
    }
}
