/*
 * Stand-in for com.magicfluids.Settings, the fluid renderer's settings (no public artifact). Current is the
 * one set in use; FluidType is the index of the chosen fluid type in FluidType.registry.
 * Written from its callers (M7Player, Fluid, EffectsFragment), not from the library's code.
 */
package com.magicfluids;

public class Settings {

    public static final Settings Current = new Settings();

    public int FluidType;

    /** Takes over the values of a preset (see FluidType.toPreset). */
    public void setFromInternalPreset(Settings preset) {
        if (preset != null) {
            FluidType = preset.FluidType;
        }
    }

    /** Brings the values into range before they go to the renderer: FluidType to a registered type. */
    public void process() {
        int types = com.magicfluids.FluidType.registry.presets().size();
        FluidType = Math.max(0, Math.min(types - 1, FluidType));
    }
}
