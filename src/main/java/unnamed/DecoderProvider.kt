/*
 * Picks a DecoderProvider for the running Android version and the resize flag.
 */
package unnamed

import android.os.Build
import coil.size.Size

abstract class DecoderProvider {

    abstract fun shouldUse(size: Size, options: Options): Boolean

    companion object {
        fun create(): DecoderProvider {
            return when {
                // Checked first, so a disabled ResizeFlags wins even on API 26 and 27.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ResizeFlags.isDisabled -> {
                    StaticFlagSizeResolver(false)
                }
                // Only API 26 and 27 with resizing enabled reach here; later versions get the
                // static resolver built with true.
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 -> {
                    UnlimitedSizeResolver
                }
                else -> {
                    StaticFlagSizeResolver(true)
                }
            }
        }
    }
}
