// Stand-in for Minecraft's screen: its buttons, drawn as numbered text.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {

    protected final Component title;
    protected Minecraft minecraft;
    protected Font font = new Font();
    public int width;
    public int height;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T button) {
        buttons.add(button);
        return button;
    }

    protected void rebuildWidgets() {
        buttons.clear();
        init();
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < buttons.size(); i++) {
            Button button = buttons.get(i);
            // Each button is drawn only as a numbered text label at its corner, whereas the game
            // draws each widget with its own look.
            String label = "[" + (i + 1) + "] " + button.getMessage().getString() + (button.active ? "" : " (inactive)");
            graphics.text(font, label, button.x, button.y, 0xFFFFFFFF, false);
        }
    }

    public void onClose() {
        minecraft.gui.setScreen(null);
    }

    public List<Button> buttons() {
        return buttons;
    }
}
