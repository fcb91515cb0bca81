// Stand-in for Minecraft's frame drawing: gathers the frame's texts, top to bottom.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class GuiGraphicsExtractor {

    private record Text(int x, int y, String text) {}

    private final List<Text> texts = new ArrayList<>();

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(x, y, text));
    }

    public String frame() {
        return texts.stream().sorted(Comparator.comparingInt(Text::y).thenComparingInt(Text::x))
                .map(Text::text).collect(Collectors.joining("\n"));
    }
}
