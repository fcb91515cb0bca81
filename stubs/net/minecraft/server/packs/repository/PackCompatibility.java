// Stand-in for Minecraft's pack compatibility: a pack's format against the one this game reads.
package net.minecraft.server.packs.repository;

public enum PackCompatibility {
    TOO_OLD, TOO_NEW, COMPATIBLE;

    public static final int GAME_FORMAT = 46;

    public static PackCompatibility forFormat(int format) {
        return format < GAME_FORMAT ? TOO_OLD : format > GAME_FORMAT ? TOO_NEW : COMPATIBLE;
    }

    public boolean isCompatible() {
        return this == COMPATIBLE;
    }
}
