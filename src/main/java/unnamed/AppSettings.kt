package unnamed

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Holds the two settings objects of the process, set once by M7App.onCreate: the stored settings
 * (PrefsEditor) and the look of the app (ViewEffects). Both read the SharedPreferences "prefs".
 */
object AppSettings {

    private lateinit var viewEffects: ViewEffects
    private lateinit var prefsEditor: PrefsEditor

    @JvmStatic
    fun setViewEffects(effects: ViewEffects) {
        viewEffects = effects
    }

    @JvmStatic
    fun setPrefsEditor(editor: PrefsEditor) {
        prefsEditor = editor
    }

    @JvmStatic
    fun getPrefsEditor(): PrefsEditor = prefsEditor

    @JvmStatic
    fun getViewEffects(): ViewEffects = viewEffects

    // ---- The stored settings ----

    @get:JvmName("prefsValue")
    val prefs: PrefsEditor
        get() = prefsEditor

    @JvmStatic
    fun prefs(): PrefsEditor = prefsEditor

    /** Which paid features the store reported bought. */
    @JvmStatic
    fun features(): PurchaseRecords = PurchaseRecords

    @JvmStatic
    fun getPrefs(): PrefsEditor = prefsEditor

    @JvmStatic
    fun preferences(): PrefsEditor = prefsEditor

    @get:JvmName("instanceValue")
    val instance: PrefsEditor
        get() = prefsEditor

    // ---- The look of the app ----

    @JvmStatic
    fun getInstance(): ViewEffects = viewEffects

    @JvmStatic
    fun viewEffects(): ViewEffects = viewEffects

    @JvmStatic
    fun get(): ViewEffects = viewEffects

    @JvmStatic
    fun getThemeHelper(): ViewEffects = viewEffects

    @JvmStatic
    fun getThemes(): ViewEffects = viewEffects

    @JvmStatic
    fun resources(): ViewEffects = viewEffects

    val theme: ViewEffects
        get() = viewEffects

    @JvmStatic
    fun theme(): ViewEffects = viewEffects

    // ---- Strings of the app's resources ----

    @JvmStatic
    fun string(@StringRes id: Int): String = prefsEditor.getContext().getString(id)

    @JvmStatic
    fun getString(@StringRes id: Int): String = prefsEditor.getContext().getString(id)

    @JvmStatic
    fun formatted(@StringRes id: Int, vararg args: Any?): String = prefsEditor.getContext().getString(id, *args)

    /** The plural for the count, with the count put into it. */
    @JvmStatic
    fun getQuantityString(@PluralsRes id: Int, count: Int): String =
        prefsEditor.getContext().resources.getQuantityString(id, count, count)
}
