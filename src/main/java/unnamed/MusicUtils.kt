package unnamed

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.media.audiofx.AudioEffect
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.ContextCompat
import java.util.Locale
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.M7App
import siva.app.music7pro.R
import siva.app.music7pro.controls.util.SuggestionManager.Loop
import siva.app.music7pro.controls.util.SuggestionManager.Suggestion
import siva.app.music7pro.controls.util.SuggestionManager.SuggestionType
import siva.app.music7pro.app.services.PlayerService

/**
 * Library helpers shared by the screens, the player and the service, and the state of the running
 * app that lives only as long as the process.
 */
object MusicUtils {
    private val albumArtBase: Uri = Uri.parse("content://media/external/audio/albumart")

    @JvmField
    val instance: MusicUtils = this

    @JvmStatic
    fun getInstance(): MusicUtils = this

    // ---- Flags of the running process; M7App clears them on every start ----

    /** Whether the automatic skip of the current start has been done. */
    @set:JvmName("assignAutoSkipDone")
    var autoSkipDone = false

    fun setAutoSkipDone(done: Boolean) {
        autoSkipDone = done
    }

    var lyricsShown = false
    var homeVisible = false
    var libraryVisible = false

    /** Index of the item selected in the current list, -1 for none. */
    var selectedIndex = -1

    /** Position of the section to scroll back to, -1 for none. */
    var lastSection = -1

    /** Set when the fluid or snow layer has to be rebuilt before a player is shown again. */
    var isFluidUpdateRequired = false
    var isSnowUpdateRequired = false

    /** Set when the main screen has to show its background and player again when it resumes. */
    var isRefreshRequired = false

    /** After a subscription: the main screen, the fluid and the snow layers are drawn again. */
    fun setPlaying(required: Boolean) = EffectsState.rainbowTextReady(required)

    fun setReady(required: Boolean) = EffectsState.fluidReady(required)

    fun setUnlocked(required: Boolean) = EffectsState.snowReady(required)

    // ---- The subscription's stored state (IASHelper) ----

    /** The stored form of [value] (Base64 of its UTF-8 bytes), as the subscription date is kept. */
    fun decodeString(value: String): String? =
        android.util.Base64.encodeToString(value.toByteArray(), android.util.Base64.NO_WRAP)

    /** The value kept in [stored] form, null when [stored] is not such a form. */
    fun encodeString(stored: String): String? =
        try {
            String(android.util.Base64.decode(stored, android.util.Base64.NO_WRAP)).ifEmpty { null }
        } catch (e: IllegalArgumentException) {
            null
        }

    /** Whether a bought product is on record, which counts as an active subscription. */
    fun hasStorageAccess(): Boolean = AppResources.getPreferences().isPremium

    /**
     * The store reported nothing bought: what the user has without owning it goes back to the default,
     * a player style neither free nor bought (a tried one, or one for subscribers only), a paid background
     * and paid effects. Free and owned choices stay.
     */
    fun applyRestoreDefaults() {
        val prefs = AppResources.getPreferences()
        val style = PlayerStyleFragment.styles().firstOrNull { it.id == prefs.getSelectedId() }
        val styleOwned = style != null && if (style.onlySubscribe) IASHelper.INSTANCE.hasActiveSubscription()
            else PurchaseRecords.isOwned(style.productId)
        if (!styleOwned) prefs.setSelectedId(PrefsEditor.DEFAULT_PLAYER_STYLE)
        if (!PurchaseRecords.isOwned(prefs.getAnimBG().id)) prefs.restoreAnimBg()
        if (!EffectLicence.isEnabled(EffectsState.FLUID)) prefs.setFluid(false)
        if (!EffectLicence.isEnabled(EffectsState.RAINBOW_TEXT)) prefs.setRainbowText(false)
        if (!EffectLicence.isEnabled(EffectsState.SNOW)) prefs.setSnow(false)
    }

    /** Set when the visualization changed and the visualizer has to be reloaded. */
    @set:JvmName("assignVisualizationChanged")
    var visualizationChanged = false

    fun setVisualizationChanged(changed: Boolean) {
        visualizationChanged = changed
    }

    // ---- Web player state, set by its service and shown by its screen ----

    /** Whether the web player server is running. */
    var pendingUpdate = false

    val isPendingUpdate: Boolean
        get() = pendingUpdate

    /** Address of the running web player server, null when stopped. */
    @get:JvmName("lastQueryValue")
    var lastQuery: String? = null

    fun getLastQuery(): String? = lastQuery

    /** Receives the web player's status action and address. */
    @set:JvmName("assignResultCallback")
    var resultCallback: ((String, String?) -> Unit)? = null

    fun setResultCallback(callback: (String, String?) -> Unit) {
        resultCallback = callback
    }

    /** Whether the app's state is set up (M7App.onCreate has run). */
    fun isInitialized(): Boolean = M7App.appContext != null

    // ---- Helpers ----

    @JvmStatic
    fun buildAlbumArtUri(albumId: Long): Uri = ContentUris.withAppendedId(albumArtBase, albumId)

    fun buildAudioUri(id: Long): Uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

    /**
     * A looping animation that fades from one two-colour gradient to the next, one frame for each
     * colour. Not started; callers start it after setting it as a background.
     */
    @JvmStatic
    fun createGradientAnimation(vararg colors: Int): AnimationDrawable {
        val animation = AnimationDrawable()
        val list = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
        for (i in list.indices) {
            val frame = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(list[i], list[(i + 1) % list.size])
            )
            animation.addFrame(frame, FRAME_DURATION_MS)
        }
        animation.setEnterFadeDuration(FADE_DURATION_MS)
        animation.setExitFadeDuration(FADE_DURATION_MS)
        animation.isOneShot = false
        return animation
    }

    fun createAnimatedBackground(vararg colors: Int): AnimationDrawable = createGradientAnimation(*colors)

    /** Path of the file behind a file or media content uri; throws when it has none. */
    fun resolveImagePath(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path!!
        @Suppress("DEPRECATION")
        val column = MediaStore.MediaColumns.DATA
        context.contentResolver.query(uri, arrayOf(column), null, null, null)!!.use { cursor ->
            cursor.moveToFirst()
            return cursor.getString(cursor.getColumnIndexOrThrow(column))!!
        }
    }

    /** Display name of a content uri, or its last path segment. */
    fun getDisplayName(context: Context, uri: Uri): String {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                if (name != null) return name
            }
        }
        return uri.lastPathSegment ?: ""
    }

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Switches the activity's resources to the language code at once. */
    fun setLocale(activity: Activity, code: String) {
        val locale = Locale(code)
        Locale.setDefault(locale)
        val resources = activity.resources
        val config = resources.configuration
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /** Opens the device's equalizer; throws ActivityNotFoundException when there is none. */
    fun launchPicker(activity: Activity) {
        activity.startActivity(Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL).apply {
            putExtra(AudioEffect.EXTRA_PACKAGE_NAME, activity.packageName)
            putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC)
        })
    }

    private const val FRAME_DURATION_MS = 4000
    private const val FADE_DURATION_MS = 2000
    /**
     * One page of a MediaStore query: [limit] rows from row [offset], sorted by [sortColumn].
     * From Android 8 the page goes as query arguments (Android 11 refuses LIMIT in the sort order).
     */
    fun queryAudio(
        resolver: ContentResolver, uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortColumn: String, ascending: Boolean, limit: Int, offset: Int
    ): Cursor? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val args = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(sortColumn))
                putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    if (ascending) ContentResolver.QUERY_SORT_DIRECTION_ASCENDING
                    else ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            }
            return resolver.query(uri, projection, args, null)
        }
        // Older media providers read the page from the uri's limit parameter ("offset,count").
        val page = uri.buildUpon().appendQueryParameter("limit", "$offset,$limit").build()
        return resolver.query(page, projection, selection, selectionArgs, sortColumn + if (ascending) " ASC" else " DESC")
    }

    // ---- Playback ----

    /** The screens' side of playback, once MainPresenter made it. */
    var musicHelper: MusicHelper? = null

    /** The playback service while the screens are bound to it. */
    var playerService: PlayerService? = null

    // ---- Home-screen widgets, updated by the playback service ----

    /** The "auto" widget while it is on the home screen (its provider sets it). */
    var autoWidget: PlayerWidget? = null

    /** The "black" widget while it is on the home screen (its provider sets it). */
    var blackWidget: PlayerWidget? = null

    /** The "white" widget, which the service updates on request 1000; no provider of it sets it. */
    var whiteWidget: PlayerWidget? = null

    /**
     * Asks the app's widgets that are on the home screen to update, so that their providers take
     * them up here and ask the service for the current song.
     */
    fun initWidgets() {
        val context = M7App.appContext ?: return
        val manager = AppWidgetManager.getInstance(context) ?: return
        val providers = try {
            manager.installedProviders.filter { it.provider.packageName == context.packageName }
        } catch (e: Exception) {
            emptyList()
        }
        for (info in providers) {
            val ids = manager.getAppWidgetIds(info.provider)
            if (ids.isEmpty()) continue
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(info.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }

    /** Shows the current song and play state of [service] on the widgets. */
    fun refreshWidgets(service: PlayerService) {
        autoWidget?.updateWidget(service, null)
        blackWidget?.updateWidget(service, null)
        whiteWidget?.updateWidget(service, null)
    }

    /** Opens the share chooser with the app's text (the one the promote prompt sends). */
    @JvmStatic
    fun shareApp(activity: Activity) {
        PromoteDialog.StartChooser(activity).invoke()
    }

    /** Invites a friend: the same share chooser as [shareApp]. */
    @JvmStatic
    fun inviteFriend(activity: Activity) = shareApp(activity)

    // ---- The prompts of the suggestion loop (MainPresenter.loadSuggestions): type, position, loop, condition, prompt ----

    /** A prompt body (a Java Function0) as the suggestion's runnable. */
    private fun prompt(body: () -> Any?): () -> Unit = { body() }

    fun thankYouSuggestion(type: SuggestionType, activity: Activity, manager: FragmentManager) =
        Suggestion(type, 0, Loop.ONCE, NegatedFlagConditionB.INSTANCE, prompt(PromoDialog(manager, activity)))

    /** Offers the Home screen once: the prompt marks itself shown, its OK runs [showHome]. */
    fun homeSuggestion(manager: FragmentManager, showHome: () -> Unit) =
        Suggestion(SuggestionType.HOME, 1, Loop.ONCE, NegatedFlagConditionC.INSTANCE) {
            AppResources.prefs().setNoticeShown(true)
            Sheet3Buttons(AppResources.getString(R.string.try_home), AppResources.getString(R.string.try_home_desc),
                AppResources.getString(R.string.ok), null, AppResources.getString(R.string.not_now), showHome, null, {}).showSheet(manager)
        }

    fun subscriptionSuggestion(type: SuggestionType, activity: Activity, manager: FragmentManager) =
        Suggestion(type, 2, Loop.ONCE_A_MONTH, SubscribePromptDue.INSTANCE, prompt(TrySubscriptionDialog(manager, activity)))

    fun newFeaturesSuggestion(type: SuggestionType, manager: FragmentManager, onOk: () -> Unit) =
        Suggestion(type, 3, Loop.ONCE, AlwaysTrueA.INSTANCE, prompt(NewFeaturesDialog(manager, onOk)))

    fun playerSuggestion(type: SuggestionType, activity: Activity, manager: FragmentManager) =
        Suggestion(type, 4, Loop.ONCE_A_DAY, AlwaysTrueB.INSTANCE, prompt(TryThemePlayerDialog(manager, activity)))

    fun animBgSuggestion(type: SuggestionType, activity: Activity, manager: FragmentManager) =
        Suggestion(type, 5, Loop.ONCE_A_DAY, AlwaysTrueC.INSTANCE, prompt(TryThemeAnimDialog(manager, activity)))

    fun donateSuggestion(type: SuggestionType, activity: Activity, manager: FragmentManager) =
        Suggestion(type, 6, Loop.ONCE_A_WEEK, NotPremiumCondition.INSTANCE, prompt(DonateDialog(manager, activity)))

    fun fluidSuggestion(type: SuggestionType, manager: FragmentManager, onOk: () -> Unit) =
        Suggestion(type, 7, Loop.ONCE_A_DAY, AlwaysTrueD.INSTANCE, prompt(TryFluidDialog(manager, onOk)))

    fun rateSuggestion(type: SuggestionType, activity: Activity, manager: FragmentManager) =
        Suggestion(type, 8, Loop.ONCE_A_WEEK, NegatedFlagConditionA.INSTANCE, prompt(RateDialog(manager, activity)))

    fun promoteSuggestion(type: SuggestionType, activity: Activity, manager: FragmentManager) =
        Suggestion(type, 9, Loop.ONCE_A_WEEK, AlwaysTrueE.INSTANCE, prompt(PromoteDialog(manager, activity)))

    fun listTypesSuggestion(type: SuggestionType, activity: Activity, manager: FragmentManager) =
        Suggestion(type, 10, Loop.ONCE_A_DAY, AlwaysTrueE.INSTANCE, prompt(TryThemeListDialog(manager, activity)))

    // The builders above under the suggestions test screen's names.
    fun createThankYouDialog(type: SuggestionType, activity: Activity, manager: FragmentManager) = thankYouSuggestion(type, activity, manager)
    fun createHomeDialog(manager: FragmentManager, showHome: () -> Unit) = homeSuggestion(manager, showHome)
    fun createFeedbackDialog(type: SuggestionType, activity: Activity, manager: FragmentManager) = subscriptionSuggestion(type, activity, manager)
    fun createConfirmDialog(type: SuggestionType, manager: FragmentManager, onOk: () -> Unit) = newFeaturesSuggestion(type, manager, onOk)
    fun createUpdateDialog(type: SuggestionType, activity: Activity, manager: FragmentManager) = playerSuggestion(type, activity, manager)
    fun createRateDialog(type: SuggestionType, activity: Activity, manager: FragmentManager) = animBgSuggestion(type, activity, manager)
    fun createShareDialog(type: SuggestionType, activity: Activity, manager: FragmentManager) = donateSuggestion(type, activity, manager)
    fun createRetryDialog(type: SuggestionType, manager: FragmentManager, onOk: () -> Unit) = fluidSuggestion(type, manager, onOk)
    fun createBackupDialog(type: SuggestionType, activity: Activity, manager: FragmentManager) = rateSuggestion(type, activity, manager)
    fun createRestoreDialog(type: SuggestionType, activity: Activity, manager: FragmentManager) = promoteSuggestion(type, activity, manager)
    fun createPermissionDialog(type: SuggestionType, activity: Activity, manager: FragmentManager) = listTypesSuggestion(type, activity, manager)

    // ---- Album covers of the tag editor ----

    /** A new empty file in the cache for a cover image. */
    fun newTempFile(context: Context): java.io.File = java.io.File.createTempFile("cover", ".jpg", context.cacheDir)

    /** Makes the image at [path] the media library's cover of the album [albumId]. */
    fun updateAudioTitle(context: Context, albumId: Long, path: String) {
        deleteAudioEntry(context, albumId)
        val values = android.content.ContentValues().apply {
            put("album_id", albumId)
            put("_data", path)
        }
        context.contentResolver.insert(albumArtBase, values)
    }

    /** Removes the media library's cover of the album [albumId]. */
    fun deleteAudioEntry(context: Context, albumId: Long) {
        context.contentResolver.delete(buildAlbumArtUri(albumId), null, null)
    }

    /** The cover embedded in the song's file, or null when it has none or cannot be read. */
    fun readArtwork(music: siva.app.music7pro.data.model.Music): ByteArray? = try {
        org.jaudiotagger.audio.AudioFileIO.read(java.io.File(music.relativePath ?: ""))
            .tag?.firstArtwork?.binaryData
    } catch (e: Exception) {
        null
    }
}
