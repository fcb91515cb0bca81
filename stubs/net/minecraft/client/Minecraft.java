// Stand-in for the Minecraft client: a game folder, its packs, options and screen.
package net.minecraft.client;

import java.nio.file.Path;

import net.minecraft.server.packs.repository.PackRepository;

public class Minecraft {

    private static Minecraft instance;

    public final Path gameDirectory;
    public final Options options = new Options();
    public final Gui gui = new Gui();
    private final PackRepository resourcePackRepository;

    public Minecraft(Path gameDirectory) {
        this.gameDirectory = gameDirectory;
        this.resourcePackRepository = new PackRepository(gameDirectory.resolve("resourcepacks"));
        instance = this;
        resourcePackRepository.reload();
        // Options start from the repository's selection, only vanilla here, not from a saved
        // options file.
        options.updateResourcePacks(resourcePackRepository);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public PackRepository getResourcePackRepository() {
        return resourcePackRepository;
    }
}
