// Stand-in for Minecraft's resource pack entry.
package net.minecraft.server.packs.repository;

public record Pack(String id, PackCompatibility compatibility) {

    public String getId() {
        return id;
    }

    public PackCompatibility getCompatibility() {
        return compatibility;
    }
}
