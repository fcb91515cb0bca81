package com.example.magnetix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Magnetix configuration. Only two things are stored:
 * <ul>
 *     <li>{@link #enabled} — master on/off switch for auto-enabling packs.</li>
 *     <li>{@link #blacklist} — pack ids Magnetix must never enable.</li>
 * </ul>
 */
public class MagnetixConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Created lazily by get(); one shared instance is used for the whole run.
     */
    private static MagnetixConfig instance;

    /** Master switch: when false, no packs are enabled automatically. */
    public boolean enabled = true;

    /** Pack ids (e.g. {@code file/Some Pack.zip}) that Magnetix must never enable. */
    public Set<String> blacklist = new LinkedHashSet<>();

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("magnetix.json");
    }

    /** Returns the shared config instance, loading it from disk on first use. */
    public static MagnetixConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static MagnetixConfig load() {
        Path file = path();
        // A missing file, a document that parses to null, or a read or parse failure all fall
        // through to fresh defaults, which are then written over the file.
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                MagnetixConfig loaded = GSON.fromJson(reader, MagnetixConfig.class);
                if (loaded != null) {
                    // A file with "blacklist": null would leave the field null; replacing it keeps
                    // isBlacklisted from iterating null.
                    if (loaded.blacklist == null) {
                        loaded.blacklist = new LinkedHashSet<>();
                    }
                    return loaded;
                }
            } catch (Exception e) {
                System.err.println("[Magnetix] Could not read config, using defaults: " + e);
            }
        }
        MagnetixConfig fresh = new MagnetixConfig();
        fresh.save();
        return fresh;
    }

    public void save() {
        try (Writer writer = Files.newBufferedWriter(path())) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            System.err.println("[Magnetix] Could not save config: " + e);
        }
    }

    /** Case-insensitive blacklist check, so capitalization differences don't slip through. */
    public boolean isBlacklisted(String packId) {
        for (String entry : blacklist) {
            // Locale.ROOT keeps case folding independent of the user's locale.
            if (entry.toLowerCase(Locale.ROOT).equals(packId.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    public void setBlacklisted(String packId, boolean value) {
        // Drops every case variant first, so one id never appears twice under different
        // capitalization; when re-added it keeps the given spelling.
        blacklist.removeIf(entry -> entry.equalsIgnoreCase(packId));
        if (value) {
            blacklist.add(packId);
        }
        // Every toggle rewrites the whole file.
        save();
    }
}
