// Stand-in for Minecraft's chat text: plain text, its style not drawn.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {

    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public Component withStyle(ChatFormatting format) {
        // Style is dropped; Minecraft's withStyle keeps it on the component.
        return this;
    }

    public Component append(Component other) {
        return new Component(text + other.text);
    }

    public String getString() {
        return text;
    }
}
