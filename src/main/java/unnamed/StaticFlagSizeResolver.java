/*
 * Answers shouldUse with the fixed flag given to the constructor, whatever the size and options
 * are. The size must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import coil.size.Size;

public final class StaticFlagSizeResolver extends DecoderProvider {
    public final boolean enabled;

    public StaticFlagSizeResolver(boolean enabled) {
        super(null);
        this.enabled = enabled;
    }

    @Override
    public boolean shouldUse(Size size, RequestSpec options) {
        Intrinsics.checkNotNullParameter(size, "size");
        return this.enabled;
    }
}
