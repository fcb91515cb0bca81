// Stand-in for Minecraft's options: the packs the game loads.
package net.minecraft.client;

import java.util.List;

import net.minecraft.server.packs.repository.PackRepository;

public class Options {

    public List<String> resourcePacks = List.of();

    public void updateResourcePacks(PackRepository repository) {
        resourcePacks = List.copyOf(repository.getSelectedIds());
    }
}
