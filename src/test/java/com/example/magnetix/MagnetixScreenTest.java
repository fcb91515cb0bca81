/*
 * Runs the mod end to end against the stubbed game and drives its Mod Menu config screen as a
 * player would. The start helper builds a game folder with four resource packs and an optional
 * config, then runs the client entrypoint and the client-started event. The draw and press helpers
 * turn the screen into checkable text and click buttons by label. The other two test classes reuse
 * start. The test walks through first-run enabling, paging, blacklisting, manual enabling,
 * switching off and closing.
 */
package com.example.magnetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

class MagnetixScreenTest {

    /** Starts the game on packs Alpha, Beta, delta (format 46) and Old (15); config null: none. */
    static Minecraft start(Path game, String config) throws Exception {
        for (String pack : List.of("Alpha 46", "Beta 46", "delta 46", "Old 15")) {
            // Each entry is split on its space into folder name and pack_format, so "Old 15" gives
            // resourcepacks/Old with format 15, which the stub rates TOO_OLD.
            Path folder = Files.createDirectories(game.resolve("resourcepacks/" + pack.split(" ")[0]));
            Files.writeString(folder.resolve("pack.mcmeta"), "{\"pack\":{\"pack_format\":" + pack.split(" ")[1] + "}}");
        }
        if (config != null) {
            Files.writeString(Files.createDirectories(game.resolve("config")).resolve("magnetix.json"), config);
        }
        // The constructor scans resourcepacks at once, so the pack folders and the config must be
        // written before it.
        Minecraft minecraft = new Minecraft(game);
        // The initializer must run before CLIENT_STARTED fires, as the event reaches only
        // listeners already registered.
        new MagnetixClient().onInitializeClient();
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(minecraft);
        return minecraft;
    }

    /**
     * Gives the screen's labels one per line, top to bottom then left to right.
     */
    private static String draw(Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, 0, 0, 0);
        return graphics.frame();
    }

    private static void press(Screen screen, String label) {
        // Uses the first label that starts with the text, and get() fails the test if none does;
        // pressing an inactive button does nothing.
        screen.buttons().stream().filter(b -> b.getMessage().getString().startsWith(label)).findFirst().get().onPress();
    }

    @Test
    void firstRunEnablesPacksAndScreenEditsConfig(@TempDir Path game) throws Exception {
        Minecraft minecraft = start(game, null);
        Path config = game.resolve("config/magnetix.json");
        // Only the format-46 packs are added after vanilla; Old at format 15 is left out.
        assertEquals(List.of("vanilla", "file/Alpha", "file/Beta", "file/delta"), minecraft.options.resourcePacks);
        assertTrue(Files.readString(config).contains("\"enabled\": true"));

        Screen parent = new Screen(Component.literal("Mods")) {};
        Screen screen = new MagnetixModMenu().getModConfigScreenFactory().create(parent);
        minecraft.gui.setScreen(screen);
        // Slots 3 to 5 hold one page of three packs, and < is inactive on the first page.
        assertTrue(draw(screen).contains("[3] Alpha: Allowed\n[4] Beta: Allowed\n[5] delta: Allowed\n[6] < (inactive)\n[7] >\n"));
        press(screen, ">");
        // Old, the fourth pack, sits alone on page two, where > is inactive.
        assertTrue(draw(screen).contains("[3] Old: Allowed\n[4] <\n[5] > (inactive)\n"));
        press(screen, "<");

        press(screen, "Beta");
        assertTrue(draw(screen).contains("Beta: Blacklisted"));
        assertTrue(Files.readString(config).contains("\"file/Beta\""));
        MagnetixConfig.get().setBlacklisted("FILE/BETA", true);
        // The array now holds only FILE/BETA, so the earlier file/Beta entry was matched
        // regardless of case and replaced by the new spelling.
        assertTrue(Files.readString(config).contains("[\n    \"FILE/BETA\"\n  ]"));
        press(screen, "Enable Packs Now");
        // Alpha and delta are already on, Beta is blacklisted and Old is incompatible, so nothing
        // is left to enable.
        assertTrue(draw(screen).contains("Nothing new to enable (2 already on, 1 blacklisted, 1 incompatible)"));
        // Dropping back to vanilla lets the next press add Alpha and delta while Beta stays out.
        minecraft.getResourcePackRepository().setSelected(List.of("vanilla"));
        press(screen, "Enable Packs Now");
        assertTrue(draw(screen).contains("Enabled 2 pack(s)"));
        assertEquals(List.of("vanilla", "file/Alpha", "file/delta"), minecraft.options.resourcePacks);

        press(screen, "Magnetix Enabled");
        // Switching off makes the enable button inactive and saves the flag.
        assertTrue(draw(screen).contains("Magnetix Disabled\n[2] Enable Packs Now (inactive)"));
        assertTrue(Files.readString(config).contains("\"enabled\": false"));

        press(screen, "Done");
        // Done must hand back the parent given to the factory.
        assertEquals(parent, minecraft.gui.screen);
    }
}
