package unnamed

import android.content.Context
import com.magicfluids.Settings

/** Keeps the fluid renderer's settings in the SharedPreferences of the given name. */
object PreferencesHelper {
    private const val KEY_FLUID_TYPE = "FluidType"

    /** Reads the stored settings into [settings]; what was never stored keeps its value. */
    @JvmStatic
    fun load(context: Context, settings: Settings, name: String) {
        val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        settings.FluidType = prefs.getInt(KEY_FLUID_TYPE, settings.FluidType)
    }

    @JvmStatic
    fun save(context: Context, settings: Settings, name: String) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
            .putInt(KEY_FLUID_TYPE, settings.FluidType)
            .apply()
    }
}
