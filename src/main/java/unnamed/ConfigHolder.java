/*
 * Holds one Config, starting from a fresh DEFAULTS preset, and replaces it through builder
 * sessions. setType rejects a zero type, seeds a ConfigBuilder with the type and the current
 * config, lets the caller's function modify it and stores the built result. setFlags packs eight
 * booleans with FlagBits.combine and passes the packed value to setType. setFlagsWithDefaults
 * fills in false for each boolean whose mask bit is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Use the {@link ConfigBuilder} to modify a holder. <br />
 * Each call to {@link #setType(int, Function1)}/{@link #setFlags(boolean, boolean, boolean, boolean, boolean, boolean, boolean, boolean, Function1)} is a new builder session.
 */
public final class ConfigHolder {
    public ConfigPresets.Config config = ConfigPresets.DEFAULTS.create();
    public ConfigHolder() {
        super();
    }

    public final ConfigPresets.Config getConfig() {
        return this.config;
    }

    public final void setType(int type, Function1<? super ConfigBuilder, Unit> f) {
        String paramName = "f";
        String message = "A type is required";
        Intrinsics.checkNotNullParameter(f, paramName);
        // Zero is rejected before a builder is created, so a failed call leaves the config
        // unchanged.
        boolean hasType = type != 0;
        if(!hasType) {
            throw new IllegalArgumentException(message.toString());
        }

        ConfigBuilder builder = new ConfigBuilder(type, this.config);
        f.invoke(builder);
        // The config is replaced only after f returns normally. If f throws, the previous config
        // stays.
        this.config = builder.build();
    }

    public final void setFlags(boolean ignoreRecords, boolean jsNonstandard, boolean exportDefaultParameters, boolean jsStrict, boolean jsQuotes, boolean eq, boolean lv, boolean type, Function1<? super ConfigBuilder, Unit> f) {
        String paramName = "f";
        Intrinsics.checkNotNullParameter(f, paramName);
        int flags = FlagBits.combine(ignoreRecords, jsNonstandard, exportDefaultParameters, jsStrict, jsQuotes, eq, lv, type);
        this.setType(flags, f);
    }

    /**
     * Bit 1<<n of mask resets the nth boolean to false. For example, mask 0x21 resets
     * ignoreRecords and eq and keeps the other six as passed. No bit covers f.
     */
    public static void setFlagsWithDefaults(ConfigHolder configHolder, boolean ignoreRecords, boolean jsNonstandard, boolean exportDefaultParameters, boolean jsStrict, boolean jsQuotes, boolean eq, boolean lv, boolean type, Function1 f, int mask, Object marker) {
        if((mask & 1) != 0) {
            ignoreRecords = false;
        }

        if((mask & 2) != 0) {
            jsNonstandard = false;
        }

        if((mask & 4) != 0) {
            exportDefaultParameters = false;
        }

        if((mask & 8) != 0) {
            jsStrict = false;
        }

        if((mask & 16) != 0) {
            jsQuotes = false;
        }

        if((mask & 0x20) != 0) {
            eq = false;
        }

        if((mask & 0x40) != 0) {
            lv = false;
        }

        if((mask & 0x80) != 0) {
            type = false;
        }

        configHolder.setFlags(ignoreRecords, jsNonstandard, exportDefaultParameters, jsStrict, jsQuotes, eq, lv, type, f);
    }
}
