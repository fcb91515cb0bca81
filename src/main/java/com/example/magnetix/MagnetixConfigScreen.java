/*
 * Builds a settings screen with three kinds of control: a master on/off toggle, a button that runs
 * the pack-enabling pass at once and shows its counts, and one toggle per "file/" pack that adds
 * it to or removes it from the blacklist. Every init call rebuilds and paginates the pack list.
 * The page number survives rebuilds because it is a field, and the page buttons change it and call
 * rebuildWidgets. Each toggle saves the shared config at once, and Done returns to the screen that
 * opened this one.
 */
package com.example.magnetix;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;

/**
 * In-game settings screen (opened from Mod Menu): toggle Magnetix on/off and
 * blacklist individual resource packs so Magnetix never enables them.
 */
public class MagnetixConfigScreen extends Screen {

    /**
     * Vertical step between pack rows: a 20-pixel button plus a 2-pixel gap.
     */
    private static final int ROW_HEIGHT = 22;
    /**
     * Y of the first pack row; the subtitle is drawn 14 pixels above it.
     */
    private static final int LIST_TOP = 118;

    private final Screen parent;
    private final MagnetixConfig config;

    private int page = 0;
    private Button applyButton;
    /**
     * Result text of the last manual pass; it is empty until that button is used and is kept
     * across page changes because rebuilding widgets does not reset it.
     */
    private String status = "";

    public MagnetixConfigScreen(Screen parent) {
        super(Component.literal("Magnetix"));
        this.parent = parent;
        this.config = MagnetixConfig.get();
    }

    private static Component enabledLabel(boolean value) {
        return value
                ? Component.literal("Magnetix Enabled").withStyle(ChatFormatting.GREEN)
                : Component.literal("Magnetix Disabled").withStyle(ChatFormatting.RED);
    }

    private static String shortName(String packId) {
        // Drops the "file/" prefix and caps the name at 30 characters; for example, a 40-character
        // name becomes its first 29 characters plus an ellipsis.
        String name = packId.startsWith("file/") ? packId.substring("file/".length()) : packId;
        if (name.length() > 30) {
            name = name.substring(0, 29) + "\u2026";
        }
        return name;
    }

    private static Component packLabel(String packId, boolean blacklisted) {
        Component state = blacklisted
                ? Component.literal("Blacklisted").withStyle(ChatFormatting.RED)
                : Component.literal("Allowed").withStyle(ChatFormatting.GREEN);
        return Component.literal(shortName(packId) + ": ").append(state);
    }

    @Override
    protected void init() {
        int cx = this.width / 2;

        // Master on/off toggle.
        addRenderableWidget(Button.builder(enabledLabel(config.enabled), btn -> {
            config.enabled = !config.enabled;
            config.save();
            btn.setMessage(enabledLabel(config.enabled));
            // Keeps the apply button greyed out while the switch is off, matching the initial
            // state set after the button is built.
            if (applyButton != null) {
                applyButton.active = config.enabled;
            }
        }).bounds(cx - 100, 34, 200, 20).build());

        // Manual trigger — enables every non-blacklisted, compatible pack now.
        applyButton = Button.builder(Component.literal("Enable Packs Now"), btn -> {
            MagnetixClient.Result r = MagnetixClient.enableAllPacks(Minecraft.getInstance());
            status = r.added() > 0
                    ? "Enabled " + r.added() + " pack(s)"
                    : "Nothing new to enable (" + r.alreadyOn() + " already on, "
                            + r.blacklisted() + " blacklisted, " + r.incompatible() + " incompatible)";
        }).bounds(cx - 100, 58, 200, 20).build();
        applyButton.active = config.enabled;
        addRenderableWidget(applyButton);

        // Blacklist toggles, paginated.
        List<String> packIds = new ArrayList<>();
        PackRepository repository = Minecraft.getInstance().getResourcePackRepository();
        for (Pack pack : repository.getAvailablePacks()) {
            if (pack.getId().startsWith("file/")) {
                packIds.add(pack.getId());
            }
        }
        // A case-insensitive sort keeps the row order, and so each page's contents, stable between
        // rebuilds.
        packIds.sort(Comparator.comparing(String::toLowerCase));

        // Space from the list top down to the navigation area. For example, a height of 240 gives
        // 240 - 118 - 56 = 66, and 66 / 22 = 3 rows per page; at least one row per page is kept
        // even on tiny screens.
        int availableHeight = height - LIST_TOP - 56;
        int perPage = Math.max(1, availableHeight / ROW_HEIGHT);
        // Ceiling division; with no packs there is still one page, so the page stays at 0.
        int pageCount = Math.max(1, (packIds.size() + perPage - 1) / perPage);
        // Pulls the page back into range when a resize or a removed pack shrinks the page count.
        page = Math.min(page, pageCount - 1);

        int start = page * perPage;
        int end = Math.min(packIds.size(), start + perPage);
        for (int i = start; i < end; i++) {
            String packId = packIds.get(i);
            int y = LIST_TOP + (i - start) * ROW_HEIGHT;

            addRenderableWidget(Button.builder(packLabel(packId, config.isBlacklisted(packId)), btn -> {
                // Reads the blacklist state at click time rather than capturing it, so repeated
                // clicks keep alternating.
                config.setBlacklisted(packId, !config.isBlacklisted(packId));
                btn.setMessage(packLabel(packId, config.isBlacklisted(packId)));
            }).bounds(cx - 130, y, 260, 20).build());
        }

        // Page navigation.
        int navY = height - 52;
        Button prevButton = Button.builder(Component.literal("<"), btn -> {
            // rebuildWidgets reruns init, which lays out the rows for the new page.
            page--;
            rebuildWidgets();
        }).bounds(cx - 130, navY, 40, 20).build();
        // Disabled on the first page so the page never goes below 0; the next button likewise
        // stops at the last page.
        prevButton.active = page > 0;
        addRenderableWidget(prevButton);

        Button nextButton = Button.builder(Component.literal(">"), btn -> {
            page++;
            rebuildWidgets();
        }).bounds(cx + 90, navY, 40, 20).build();
        nextButton.active = page < pageCount - 1;
        addRenderableWidget(nextButton);

        addRenderableWidget(Button.builder(Component.literal("Done"), btn -> onClose())
                .bounds(cx - 100, height - 28, 200, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);

        String title = "Magnetix";
        graphics.text(this.font, title, (this.width - this.font.width(title)) / 2, 15, 0xFFFFFFFF, true);

        // The status line sits between the apply button and the subtitle; an empty status draws
        // nothing visible.
        graphics.text(this.font, status, (this.width - this.font.width(status)) / 2, 84, 0xFFFFFF55, true);

        String subtitle = "Blacklisted packs are never enabled by Magnetix:";
        graphics.text(this.font, subtitle, (this.width - this.font.width(subtitle)) / 2, LIST_TOP - 14, 0xFFAAAAAA, true);
    }

    @Override
    public void onClose() {
        this.minecraft.gui.setScreen(this.parent);
    }
}
