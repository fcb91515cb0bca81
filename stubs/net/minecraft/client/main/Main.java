// Stand-in for the game's launch with Fabric Loader and Mod Menu.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class Main {

    public static void main(String[] args) throws Exception {
        Minecraft minecraft = new Minecraft(Path.of(args.length > 0 ? args[0] : "."));
        // Only the one fabric.mod.json on the classpath is read, and each entrypoint must name a
        // class with a no-argument constructor; Fabric Loader gathers every mod's file.
        JsonObject entrypoints = JsonParser.parseString(new String(Main.class.getResourceAsStream("/fabric.mod.json")
                .readAllBytes())).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(minecraft);
        System.out.println("[Minecraft] Loaded packs: " + minecraft.options.resourcePacks);

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (JsonElement name : entrypoints.getAsJsonArray("modmenu")) {
            // Each Mod Menu screen opens with no parent, where Mod Menu passes its own mod list
            // screen.
            minecraft.gui.setScreen(((ModMenuApi) create(name)).getModConfigScreenFactory().create(null));
            while (minecraft.gui.screen != null) {
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                minecraft.gui.screen.extractRenderState(graphics, 0, 0, 0);
                System.out.println("----\n" + graphics.frame());
                String line = input.readLine();
                if (line == null) {
                    break;
                }
                int number = line.trim().matches("\\d{1,9}") ? Integer.parseInt(line.trim()) : 0;
                if (number < 1 || number > minecraft.gui.screen.buttons().size()) {
                    System.out.println("[Minecraft] No button " + line.trim());
                } else {
                    minecraft.gui.screen.buttons().get(number - 1).onPress();
                }
            }
        }
        System.out.println("[Minecraft] Loaded packs: " + minecraft.options.resourcePacks);
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
