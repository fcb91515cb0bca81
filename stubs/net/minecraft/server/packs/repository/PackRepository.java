// Stand-in for Minecraft's pack repository: the vanilla pack and the resourcepacks folder.
package net.minecraft.server.packs.repository;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonParser;

public class PackRepository {

    private final Path folder;
    private final Map<String, Pack> available = new LinkedHashMap<>();
    private List<String> selected = new ArrayList<>(List.of("vanilla"));

    public PackRepository(Path folder) {
        this.folder = folder;
    }

    public void reload() {
        available.clear();
        // Only vanilla is built in here; the game also lists its other built-in packs.
        available.put("vanilla", new Pack("vanilla", PackCompatibility.COMPATIBLE));
        try {
            File[] files = Files.createDirectories(folder).toFile().listFiles();
            Arrays.sort(files);
            for (File file : files) {
                String id = "file/" + file.getName();
                if (file.isDirectory()) {
                    read(id, file.toPath().resolve("pack.mcmeta"));
                } else if (id.endsWith(".zip")) {
                    try (FileSystem zip = FileSystems.newFileSystem(file.toPath())) {
                        read(id, zip.getPath("pack.mcmeta"));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        selected.retainAll(available.keySet());
    }

    private void read(String id, Path mcmeta) throws IOException {
        if (Files.exists(mcmeta)) {
            // A malformed pack.mcmeta throws here and stops the reload, where the game logs such a
            // pack and skips it.
            int format = JsonParser.parseString(Files.readString(mcmeta)).getAsJsonObject()
                    .getAsJsonObject("pack").get("pack_format").getAsInt();
            available.put(id, new Pack(id, PackCompatibility.forFormat(format)));
        }
    }

    public Collection<Pack> getAvailablePacks() {
        return available.values();
    }

    public Collection<String> getSelectedIds() {
        return selected;
    }

    public void setSelected(Collection<String> ids) {
        selected = new ArrayList<>(ids);
    }
}
