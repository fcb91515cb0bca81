/*
 * Enables the player's own "file/" resource packs automatically once the client has started, but
 * only if the config's master switch is on. The same pass can also be run by hand. Each pack is
 * checked for compatibility, then against the blacklist, and the rest are appended to the current
 * selection. The selection is written back only when something was added, and the count for each
 * outcome is logged and returned.
 */
package com.example.magnetix;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;

public class MagnetixClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Load (or create) the config right away.
        MagnetixConfig.get();

        ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
            if (MagnetixConfig.get().enabled) {
                enableAllPacks(client);
            }
        });
    }

    /** Result of a single pack-enabling pass, used by the config screen. */
    public record Result(int added, int alreadyOn, int blacklisted, int incompatible) {}

    /**
     * Enables every available file pack, except incompatible or blacklisted ones.
     */
    public static Result enableAllPacks(Minecraft client) {
        MagnetixConfig config = MagnetixConfig.get();
        PackRepository repository = client.getResourcePackRepository();
        // Rescans pack sources first so packs added since the last scan are included.
        repository.reload();

        // Mutable copy of the current selection; new ids are appended, so the existing order is
        // kept.
        List<String> enabled = new ArrayList<>(repository.getSelectedIds());

        int added = 0, alreadyOn = 0, blacklisted = 0, incompatible = 0;

        for (Pack pack : repository.getAvailablePacks()) {
            if (!pack.getId().startsWith("file/")) {
                continue;
            }
            // Compatibility is checked before the blacklist, so a pack that is both incompatible
            // and blacklisted counts only as incompatible.
            if (!pack.getCompatibility().isCompatible()) {
                incompatible++;
                continue;
            }
            if (config.isBlacklisted(pack.getId())) {
                blacklisted++;
                continue;
            }

            if (!enabled.contains(pack.getId())) {
                enabled.add(pack.getId());
                added++;
            } else {
                alreadyOn++;
            }
        }

        // With nothing added, neither the repository selection nor the client options are touched.
        if (added > 0) {
            repository.setSelected(enabled);
            client.options.updateResourcePacks(repository);
        }

        System.out.println("[Magnetix] enabled=" + added + " alreadyOn=" + alreadyOn
                + " blacklisted=" + blacklisted + " incompatible=" + incompatible);

        return new Result(added, alreadyOn, blacklisted, incompatible);
    }
}
