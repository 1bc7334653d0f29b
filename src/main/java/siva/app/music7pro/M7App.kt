/*
 * Builds the app's two databases and their repositories lazily, all sharing one coroutine scope
 * backed by a SupervisorJob. attachBaseContext wraps the base context in the language saved under
 * "APP_LANGUAGE" before MultiDex is installed. onCreate then publishes the instance and a weak
 * application context through the companion object, installs the crash handler and the settings
 * helpers, and bumps a launch counter. It also clears four MusicUtils flags and forces light mode.
 * Repositories and DAO holders are built only when first read through their getters or Lazy
 * fields.
 */
package siva.app.music7pro

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import siva.app.music7pro.controls.util.SuggestionManager
import siva.app.music7pro.legacy.db.M7LegacyDB
import siva.app.music7pro.mvvm.db.M7DB
import unnamed.AppSettings
import unnamed.CrashHandler
import unnamed.DaoLiveDataHolder
import unnamed.DialogUtils
import unnamed.FavoritesRepo
import unnamed.LegacyRepository
import unnamed.LogUtil
import unnamed.Logger
import unnamed.MusicUtils
import unnamed.PlaylistRepository
import unnamed.PlaylistSongsRepo
import unnamed.PrefsEditor
import unnamed.RecentRepository
import unnamed.RecentSongsRepository
import unnamed.StringUtil
import unnamed.ViewEffects

class M7App : MultiDexApplication() {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the scope or its siblings;
     * the same scope is passed to both database factories.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * The database opens on the first getDb() call, not at startup. Kotlin's default lazy is
     * synchronized, so a concurrent first access still yields one instance.
     */
    private val dbLazy = lazy { M7DB.getDatabase(this, scope) }

    private val legacyDbLazy = lazy { M7LegacyDB.getDatabase(this, scope) }

    /**
     * Exposed as a Lazy rather than a value, so a caller can check isInitialized() without opening
     * the legacy database.
     */
    val legacyRepositoryLazy = lazy { LegacyRepository(getLegacyDb().legacyDao()) }

    private val favoritesRepoLazy = lazy { FavoritesRepo(getDb().favoriteDao()) }

    private val recentRepositoryLazy = lazy { RecentRepository(getDb().recentDao()) }

    private val playlistSongsRepoLazy = lazy { PlaylistSongsRepo(getDb().playlistSongDao()) }

    private val playlistRepositoryLazy = lazy { PlaylistRepository(getDb().playlistNameDao()) }

    /**
     * Built over the same recentDao as recentRepositoryLazy, but as a separate object.
     */
    private val recentSongsRepositoryLazy = lazy { RecentSongsRepository(getDb().recentDao()) }
    val mostPlayedLazy = lazy { DaoLiveDataHolder(getDb().mostPlayedDao()) }


    fun getScope() = scope

    fun getDb(): M7DB = dbLazy.value

    fun getFavoritesRepo(): FavoritesRepo = favoritesRepoLazy.value

    fun getLegacyDb(): M7LegacyDB = legacyDbLazy.value

    fun getRecentSongsRepository(): RecentSongsRepository = recentSongsRepositoryLazy.value

    fun getPlaylistRepository(): PlaylistRepository = playlistRepositoryLazy.value

    fun getPlaylistSongsRepo(): PlaylistSongsRepo = playlistSongsRepoLazy.value

    fun getRecentRepository(): RecentRepository = recentRepositoryLazy.value

    /**
     * Mode 0 is MODE_PRIVATE. An empty language code keeps base unchanged; any other code wraps a
     * localized context. Exceptions are only logged.
     */
    override fun attachBaseContext(base: Context?) {
        Logger.logCaller()
        if (base != null) {
            try {
                super.attachBaseContext(base.let { context ->
                    val code = context.getSharedPreferences("prefs", 0).getString("APP_LANGUAGE", "") ?: ""
                    if (StringUtil.isEmptyString(code))
                        base
                    else
                        ContextWrapper(DialogUtils.createLocalizedContext(context, code))
                })
            } catch (e: Exception) {
                LogUtil.logError(e.message)
            }
        }

        // With a null base, null is still handed to super, and any exception is logged.
        if (base == null) {
            try {
                super.attachBaseContext(null)
            } catch (e: Exception) {
                LogUtil.logError(e.message)
            }
        }
        // Runs after the base context is attached; a failure is logged, not rethrown.
        try {
            MultiDex.install(this)
        } catch (e: Exception) {
            LogUtil.logError(e.message)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so the companion's app and getDatabase() work from here on; reading app before
        // this throws, since it is lateinit.
        app = this
        contextRef = WeakReference(applicationContext)
        // An uncaught exception opens CrashView with its trace, then ends the process as before.
        CrashHandler.install()
        AppSettings.setViewEffects(ViewEffects(applicationContext))
        AppSettings.setPrefsEditor(PrefsEditor(applicationContext))
        // Valid only after setPrefsEditor on the previous line.
        val settings = AppSettings.getPrefsEditor()
        // The counter grows by one per onCreate, e.g. 4 is stored back as 5.
        val previous = settings.aopc
        val updated = previous + 1
        settings.setAopc(updated)
        // These flags are reset to false each time the process starts.
        MusicUtils.getInstance()!!.autoSkipDone = false
        MusicUtils.getInstance()!!.lyricsShown = false
        MusicUtils.getInstance()!!.homeVisible = false
        MusicUtils.getInstance()!!.libraryVisible = false
        SuggestionManager.getInstance().recordLaunch()
        // Forces light mode app-wide, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    companion object {

        /**
         * Held weakly, so appContext returns null before onCreate or once the context is
         * collected.
         */
        private var contextRef: WeakReference<Context>? = null

        lateinit var app: M7App
            /**
             * Only onCreate assigns it.
             */
            private set

        val appContext: Context?
            get() = contextRef?.get()

        /** The app's database, as PlayerManager reads it. */
        fun getDatabase(): M7DB = app.getDb()

    }
}
