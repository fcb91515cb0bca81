package com.example.magnetix;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Hooks Magnetix into Mod Menu's "Configure" button.
 */
public class MagnetixModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu passes its own screen as parent, which Done returns to.
        return MagnetixConfigScreen::new;
    }
}
