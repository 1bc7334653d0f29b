package unnamed

import com.magicfluids.NativeInterface
import com.magicfluids.Settings

/** Prepares the fluid renderer's settings and hands them to the renderer. */
object SettingsHelper {

    /** Puts the settings in use back to the renderer's defaults, before the stored ones are read. */
    @JvmStatic
    fun prepare() {
        Settings.Current.setFromInternalPreset(Settings())
    }

    /** Gives [settings] to the renderer behind [nativeInterface]. */
    @JvmStatic
    fun bind(settings: Settings, nativeInterface: NativeInterface) {
        nativeInterface.updateSettings(settings)
    }
}
