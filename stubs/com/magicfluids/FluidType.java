/*
 * Stand-in for com.magicfluids.FluidType (no public artifact): a named fluid type, and the registry of
 * those offered. The registry holds "Default" and one type per file in the assets folder "presets"
 * (named after the file); registry.presets().get(i).toPreset() is the Settings preset for type i.
 * Written from its callers (M7Player, and the presets list of Fluid / EffectsFragment), not from the
 * library's code.
 */
package com.magicfluids;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FluidType {

    public static final Registry registry = new Registry();

    private final String name;
    private final int index;

    private FluidType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String name() {
        return name;
    }

    public Settings toPreset() {
        Settings preset = new Settings();
        preset.FluidType = index;
        return preset;
    }

    public static final class Registry {

        private final List<FluidType> types = new ArrayList<>();

        private Registry() {
            types.add(new FluidType("Default", 0));
        }

        /** Adds a type for each file in the assets folder "presets" not yet registered. */
        public synchronized void loadPresets(AssetManager assets) {
            String[] files;
            try {
                files = assets.list("presets");
            } catch (IOException e) {
                return;
            }
            if (files == null) {
                return;
            }
            for (String file : files) {
                int dot = file.lastIndexOf('.');
                String name = dot > 0 ? file.substring(0, dot) : file;
                boolean known = false;
                for (FluidType type : types) {
                    known |= type.name.equals(name);
                }
                if (!known) {
                    types.add(new FluidType(name, types.size()));
                }
            }
        }

        public synchronized List<FluidType> presets() {
            return Collections.unmodifiableList(new ArrayList<>(types));
        }
    }
}
