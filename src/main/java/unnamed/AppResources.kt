package unnamed

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Access to the app's strings and to the settings objects that AppSettings holds, under the
 * names the screens use.
 */
object AppResources {

    // ---- Strings ----

    @JvmStatic
    fun getString(@StringRes id: Int): String = AppSettings.getString(id)

    @JvmStatic
    fun getString(@StringRes id: Int, vararg args: Any?): String = AppSettings.formatted(id, *args)

    @JvmStatic
    fun string(@StringRes id: Int): String = AppSettings.getString(id)

    @JvmStatic
    fun formatString(@StringRes id: Int, vararg args: Any?): String = AppSettings.formatted(id, *args)

    @JvmStatic
    fun getQuantityString(@PluralsRes id: Int, count: Int): String = AppSettings.getQuantityString(id, count)

    @JvmStatic
    fun quantityString(@PluralsRes id: Int, count: Int): String = AppSettings.getQuantityString(id, count)

    @JvmStatic
    fun plural(@PluralsRes id: Int, count: Int): String = AppSettings.getQuantityString(id, count)

    // ---- App events ----

    @JvmStatic
    fun events(): AppEvents = AppEvents

    // ---- The stored settings ----

    @JvmStatic
    val prefs: PrefsEditor
        get() = AppSettings.getPrefsEditor()

    @JvmStatic
    fun prefs(): PrefsEditor = AppSettings.getPrefsEditor()

    @JvmStatic
    fun getPreferences(): PrefsEditor = AppSettings.getPrefsEditor()

    @JvmStatic
    fun getAppState(): PrefsEditor = AppSettings.getPrefsEditor()

    /** Remembers the list that playback is started from. */
    @JvmStatic
    fun setListType(type: ListType) = AppSettings.getPrefsEditor().setPlayedFrom(type)

    // ---- The look of the app ----

    @get:JvmName("settingsValue")
    val settings: ViewEffects
        get() = AppSettings.getViewEffects()

    @JvmStatic
    fun settings(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun getSettings(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun getInstance(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun instance(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun getViewEffects(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun theme(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun themeSettings(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun appSettings(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun getThemeHelper(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun getThemeManager(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun getAnimator(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun backgrounds(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun effects(): ViewEffects = AppSettings.getViewEffects()

    @JvmStatic
    fun getSelection(): ViewEffects = AppSettings.getViewEffects()

    /** Effect settings: fluid, rainbow text and snow. */
    @JvmStatic
    fun c(): ViewEffects = AppSettings.getViewEffects()

    /** List animation setting. */
    @JvmStatic
    fun d(): ViewEffects = AppSettings.getViewEffects()

    /** Which paid effects are bought or unlocked by a try. */
    @JvmStatic
    fun b(): EffectLicence = EffectLicence

    /** What the store reported of the paid items, and the record of buys, tries and uses. */
    @JvmStatic
    fun ownership(): PurchaseRecords = PurchaseRecords

    @JvmStatic
    fun billing(): PurchaseRecords = PurchaseRecords

    @JvmStatic
    fun tracker(): PurchaseRecords = PurchaseRecords

    @JvmStatic
    fun getSubscription(): PurchaseRecords = PurchaseRecords
}

/** The stored settings. */
val preferences: PrefsEditor
    get() = AppSettings.getPrefsEditor()

/** Settings read by the app's text views (rainbow text). */
fun settings(): ViewEffects = AppSettings.getViewEffects()

/** The look applied by the app's text views (colour, font, size). */
fun appearance(): ViewEffects = AppSettings.getViewEffects()
