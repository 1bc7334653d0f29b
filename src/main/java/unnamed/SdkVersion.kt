package unnamed

import android.os.Build

/** Checks of the Android version the app runs on. */
object SdkVersion {
    /** Android 6.0 (API 23) or later. */
    @JvmStatic
    fun isAtLeastM(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** Android 11 (API 30) or later. */
    @JvmStatic
    fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

/** The same checks under the name some callers use. */
typealias SdkCheck = SdkVersion
