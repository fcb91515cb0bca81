// Stand-in for Minecraft's screen holder.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Gui {

    public Screen screen;

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            // Fixed size here; the game uses the window's.
            screen.init(Minecraft.getInstance(), 427, 240);
        }
    }
}
