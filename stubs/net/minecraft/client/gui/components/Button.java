// Stand-in for Minecraft's button: a label at a place, pressed only while active.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {

    public boolean active = true;
    public final int x;
    public final int y;
    private Component message;
    private final OnPress onPress;

    private Button(int x, int y, Component message, OnPress onPress) {
        this.x = x;
        this.y = y;
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress, 0, 0);
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void onPress() {
        if (active) {
            onPress.onPress(this);
        }
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Component message, OnPress onPress, int x, int y) {

        /**
         * Width and height are dropped here; Minecraft's builder keeps them as the button's size.
         */
        public Builder bounds(int x, int y, int width, int height) {
            return new Builder(message, onPress, x, y);
        }

        public Button build() {
            return new Button(x, y, message, onPress);
        }
    }
}
