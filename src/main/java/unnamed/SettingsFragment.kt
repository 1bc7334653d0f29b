/*
 * Builds the settings screen as a RecyclerView of rows; the interactive rows read and write stored
 * preferences through getter and setter lambdas. show creates the fragment, hands it the player
 * facade, the main-screen controller and a ready callback, and puts it in the container.
 * setupViews fills the title bar, builds the rows and registers the gallery picker. rebuildItems
 * clears and refills itemsList in screen order, and refreshList runs it and hands the list to a
 * new EffectsAdapterHolder. Setters whose change alters which rows exist, or what they show, call
 * refreshList again; effects on the main screen go through the PlaybackController extensions at
 * the end of the class.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import java.io.File
import java.text.DecimalFormat
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.ui.views.Spn

/**
 * Settings screen listing the app preferences as a list of setting items.
 */
/** The name the first commit gives this screen in its own file. */
typealias FragSettings = SettingsFragment

/** The player facade the screen is handed by [SettingsFragment.show]. */
typealias QueueService = MusicHelper

/**
 * navigator, controller, onReady, currentFrag and previousFrag are inherited from
 * SuggestibleFragment and are filled in by show.
 */
class SettingsFragment : SuggestibleFragment<SettingsBinding>() {

    /**
     * Null until registerImagePicker runs in setupViews; the gallery button launches through ?.,
     * so a null launcher makes the tap do nothing.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Rows in screen order. rebuildItems empties and refills this same list rather than replacing
     * it, and addItem numbers each row by its index in it.
     */
    private val itemsList = ArrayList<ListItem>();

    companion object {
        /**
         * The fully qualified class name, because FragSettings is only an alias of
         * SettingsFragment. It serves as this screen's identifier and as the target of
         * onSettingsShown.
         */
        val tag: String
            get() = FragSettings::class.java.name

        /** The identifier MainPresenter and the player styles show this screen by. */
        val currentFrag: String
            get() = tag

        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: QueueService,
            nav: PlaybackController?,
            readyCallback: (() -> Unit)? = null
        ) {
            // The properties are set inside apply before the transaction, so the fragment already
            // holds its navigator, controller and callback when its lifecycle starts.
            FragSettings().apply {
                this.navigator = nav
                this.onReady = readyCallback
                this.controller = musicHelper
                this.currentFrag = FragSettings.tag
                // Through the currentTrack and title extensions below, this is the identifier of
                // the screen the navigator reports as current; it is null when nav is null.
                this.previousFrag = nav?.currentTrack?.title
            }.also { isf ->
                fragmentManager.beginTransaction().replace(containerId, isf).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Navigates under the same identifier that show stores in currentFrag, so the navigation sees
     * this screen by one name.
     */
    override fun onSettingsShown() {
        navigate(FragSettings.tag)
    }

    private fun addItem(listItem: ListItem) {
        // The size is read before the add, so positions restart at 0 after a rebuild: the first
        // row gets 0 and the fifth gets 4.
        listItem.position = itemsList.size
        itemsList.add(listItem)
    }

    /**
     * Does nothing without a navigator; otherwise refreshUi maps to onBackPressed(true).
     */
    private fun onCloseClick(view: View) {
        (navigator ?: return).let { nav ->
            nav.refreshUi()
        }
    }

    /**
     * Receives the chooser's result through the launcher registered in registerImagePicker. Only
     * RESULT_OK is handled.
     */
    private fun onImagePicked(result: ActivityResult) {
        Logger.log(result.resultCode)

        // There are no request codes
        if (result.resultCode == Activity.RESULT_OK) {
            // A result with no Intent, or with no content Uri, is dropped without a message.
            val data = result.data
            if (data == null) return
            val uri = data.data
            if (uri == null) return

            // resolveImagePath turns the content Uri into a file path. If it throws, a File named
            // after the Uri's display name is used instead, and in either case exists() below
            // decides whether it is kept.
            val wallpaperFile = try {
                File(MusicUtils.resolveImagePath(hostContext, uri))
            } catch (e: Exception) {
                File(MusicUtils.getDisplayName(hostContext, uri))
            }
            Logger.log("File Path: $wallpaperFile")
            if (wallpaperFile.exists()) {

                // Stores the path, redraws the main screen's background and rebuilds the rows so
                // the wallpaper section shows the new path.
                AppResources.prefs.backgroundWallpaper = wallpaperFile.absolutePath ?: ""
                navigator?.refresh()
                refreshList()
            } else {
                // A path with no existing file leaves the stored wallpaper unchanged.
                ToastHelper.showError(AppResources.getString(R.string.image_load_error))
            }
        }
    }

    private fun addColorSettings() {
        val title = AppResources.getString(R.string.custom_theme_color)
        // When navigator is null, return@SwitchEffectItem leaves only the lambda: the choice is
        // still stored and only the redraw is skipped. The other setters in this class use the
        // same pattern.
        addItem(
            SwitchEffectItem(
                title = title,
                getter = { AppResources.prefs.isCustomThemeColor },
                inflater = newLayoutInflater,
                enabled = true,
                setter = { it: Boolean ->
                    Logger.log(it)
                    AppResources.prefs.isCustomThemeColor = it
                    (navigator ?: return@SwitchEffectItem).refresh()
                },
            )
        )
        val colorTitle = AppResources.getString(R.string.choose_color)
        // Read once per rebuild. The picker shows this value until refreshList builds it again,
        // which is why its setter calls refreshList after storing.
        val color = AppResources.prefs.themeColor
        addItem(
            ColorPickEffectItem(
                title = colorTitle,
                inflater = newLayoutInflater,
                context = hostContext,
                color = color,
                fragmentManager = childFragmentManager,
                setter = {
                    AppResources.prefs.themeColor = it
                    navigator?.refresh()
                    refreshList()
                }
            )
        )
        addItem(
            HeaderEffectItem(
                title = AppResources.getString(R.string.choose_color_desc),
                inflater = newLayoutInflater,
            )
        )
        addSpacer()
    }

    private fun addSpacer() {
        // The lambda inflates a blank row into the parent the item passes as it. Each add…Settings
        // method ends with one to separate its group from the next.
        addItem(CustomViewEffectItem { ItemViewBinding.inflate(newLayoutInflater, it, false) })
    }

    private fun addFontSettings() {
        addItem(
            TitleEffectItem(
                title = AppResources.getString(R.string.font_size),
                inflater = newLayoutInflater,
            )
        )
        // Four steps, 0 to 3, between the small and large labels. After storing, the setter
        // navigates to this screen again under its own identifier.
        addItem(
            ListSeekLeftRight(
                minLabel = AppResources.getString(R.string.small),
                maxLabel = AppResources.getString(R.string.large),
                min = 0,
                max = 3,
                getter = { AppResources.settings.fontSize },
                inflater = newLayoutInflater,
                enabled = true,
                setter = {
                    AppResources.settings.fontSize = it
                    navigate(FragSettings.tag)
                },
            )
        )
        addSpacer()
    }

    private fun addHomeSettings() {
        addItem(
            SwitchEffectItem(
                title = AppResources.getString(R.string.homeAsDefaultPlayer),
                getter = { AppResources.prefs.isHomeEnabled },
                inflater = newLayoutInflater,
                enabled = true,
                setter = { value ->
                    AppResources.prefs.isHomeEnabled = value
                },
            )
        )

        // The quotes switch is built with enabled = false, unlike the home switch above.
        addItem(
            SwitchEffectItem(
                title = AppResources.getString(R.string.display_quotes),
                getter = { AppResources.prefs.showQuote },
                inflater = newLayoutInflater,
                enabled = false,
                setter = { value ->
                    AppResources.prefs.showQuote = value
                },
            )
        )
        addSpacer()
    }

    private fun addLanguageSettings() {
        addItem(
            TitleEffectItem(
                title = AppResources.getString(R.string.choose_language),
                inflater = newLayoutInflater,
            )
        )
        // LOCALE_NAMES and LOCALES are parallel arrays: the name at an index is shown and the code
        // at the same index is stored. Both must keep the same order and length.
        val LOCALE_NAMES = arrayOf<String>("English", "Arabic", "Dutch", "French", "German", "Hindi", "Indonesian", "Italian", "Kannada", "Korean", "Latin", "Persian", "Portuguese", "Romanian", "Russian", "Spanish", "Telugu", "Thai", "Turkish", "Uzbek")
        val LOCALES = arrayOf<String>("en", "ar", "nl", "fr", "de", "hi", "in", "it", "kn", "ko", "la", "fa", "pt", "ro", "ru", "es", "te", "th", "tr", "uz")
        // A blank stored language selects index 0, English. Any other value is looked up in
        // LOCALES, and indexOf returns -1 for a code that is not in the list.
        val currentLangIndex = if (AppResources.prefs.appLanguage.isBlank()) 0 else LOCALES.indexOf(AppResources.prefs.appLanguage)

        addItem(
            SpinnerEffectItem(
                spinnerSelector = object : Spn.Selector {
                    override fun getOptions(): List<Any?> {
                        return LOCALE_NAMES.toList() as List<kotlin.Any?>
                    }

                    override fun onSelected(index: Int) {
                        Logger.log(index)
                        // Stores the code, applies it to the host activity with setLocale and asks
                        // for a restart by toast. The rows are not rebuilt here.
                        AppResources.prefs.appLanguage = LOCALES[index]
                        MusicUtils.setLocale(hostActivity, LOCALES[index])
                        ToastHelper.show(getString(R.string.restart_to_apply_changes))
                    }

                    override fun getSelectedIndex(): Int {
                        // Fixed when the row is built, so it shows the language stored at the last
                        // rebuild, not a choice made since then.
                        return currentLangIndex
                    }
                },
                inflater = newLayoutInflater,
                title = AppResources.getString(R.string.language),
            )
        )
        addSpacer()
    }

    private fun rebuildItems() {

        // Clearing first keeps positions starting at 0 and stops rows from piling up on every
        // refresh. The calls that follow set the screen order, from language and modes down to
        // home and font settings.
        itemsList.clear()
        addLanguageSettings()
        addModeSettings()
        addItem(
            SwitchEffectItem(
                title = AppResources.getString(R.string.hide_album_art),
                getter = { AppResources.prefs.isHideAlbumArt },
                inflater = newLayoutInflater,
                enabled = true,
                setter = { value ->
                    AppResources.prefs.isHideAlbumArt = value
                    (navigator ?: return@SwitchEffectItem).refresh()
                },
            )
        )
        addSpacer()
        addColorSettings()
        addStartupSettings()
        addSaveSettings()
        addSpeedSettings()
        addVisualizationSettings()
        addShakeSettings()
        addSkipSettings()
        addItem(
            SwitchEffectItem(
                title = AppResources.getString(R.string.fullscreen),
                getter = { AppResources.prefs.isFullScreen },
                inflater = newLayoutInflater,
                enabled = true,
                setter = { value -> AppResources.prefs.isFullScreen = value },
            )
        )
        addItem(
            HeaderEffectItem(
                title = AppResources.getString(R.string.fullscreen_desc),
                inflater = newLayoutInflater,
            )
        )
        addSpacer()
        addHomeSettings()
        addFontSettings()
    }

    private fun addStartupSettings() {
        addItem(
            SwitchEffectItem(
                title = AppResources.getString(R.string.play_on_startup),
                getter = { AppResources.prefs.isPlayOnStart },
                inflater = newLayoutInflater,
                enabled = true,
                setter = { value ->
                    AppResources.prefs.isPlayOnStart = value
                },
            )
        )
        addItem(
            HeaderEffectItem(
                title = AppResources.getString(R.string.playOnStartupDesc),
                inflater = newLayoutInflater,
            )
        )
        addSpacer()
    }
    private fun addSaveSettings() {
        addItem(
            SwitchEffectItem(
                title = AppResources.getString(R.string.saveSettings),
                getter = { AppResources.prefs.isSavePlaybackSettings },
                inflater = newLayoutInflater,
                enabled = true,
                setter = { value ->
                    AppResources.prefs.isSavePlaybackSettings = value
                },
            )
        )
        addItem(
            HeaderEffectItem(
                title = AppResources.getString(R.string.saveSettingsDesc),
                inflater = newLayoutInflater,
            )
        )
        addSpacer()
    }

    private fun addSpeedSettings() {
        addItem(
            TitleEffectItem(
                title = AppResources.getString(R.string.playbackSpeed),
                inflater = newLayoutInflater,
            )
        )

        addItem(
            HeaderEffectItem(
                title = AppResources.getString(R.string.playbackSpeedDesc),
                inflater = newLayoutInflater,
            )
        )
        // The 0 to 10 slider maps to speed by a factor of 5: the getter shows speed × 50 / 10 and
        // the setter stores value / 50 × 10. A stored 1.0 shows as 5, and moving to 7 stores 1.4,
        // which the label formats as 1.4. toInt truncates, so a stored 1.25 shows as 6. The new
        // speed is then applied through notifySpeedChanged.
        addItem(
            SliderEffectItem(
                title = AppResources.getString(R.string.speed),
                min = 0,
                max = 10,
                getter = { (AppResources.prefs.latestPlaybackSpeed * 50 / 10).toInt() },
                labelSupplier = { DecimalFormat("0.0").format(AppResources.prefs.latestPlaybackSpeed.toDouble()) },
                inflater = newLayoutInflater,
                enabled = true,
                setter = { value: Int ->
                    AppResources.prefs.latestPlaybackSpeed =  value / 50f * 10
                    (navigator ?: return@SliderEffectItem).notifySpeedChanged()
                },
            )
        )
        addSpacer()
    }

    private fun addVisualizationSettings() {
        addItem(
            TitleEffectItem(
                title = AppResources.getString(R.string.visualization_pos),
                inflater = newLayoutInflater,
            )
        )

        // Tenths of the stored position between the top and bottom labels: value 3 stores 0.3. The
        // getter multiplies back by 10 and truncates with toInt. The redraw is posted (delayed =
        // true) rather than run inside the setter.
        addItem(
            ListSeekLeftRight(
                minLabel = AppResources.getString(R.string.top),
                maxLabel = AppResources.getString(R.string.bottom),
                min = 0,
                max = 10,
                getter = { (AppResources.prefs.visualizationPos * 10).toInt() },
                inflater = newLayoutInflater,
                enabled = true,
                setter = { value: Int ->
                    AppResources.prefs.visualizationPos = (value * 0.1).toFloat()
                    (navigator ?: return@ListSeekLeftRight).playlistView?.refresh(delayed = true)
                },
            )
        )
        addSpacer()
    }

    private fun addShakeSettings() {
        // Both shake switches call notifyShakeChanged, so the main screen starts or stops
        // listening according to the new pair of values.
        addItem(
            SwitchEffectItem(
                title = AppResources.getString(R.string.shake_to_change_music),
                getter = { AppResources.prefs.isShakeToChangeMusic },
                inflater = newLayoutInflater,
                enabled = true,
                setter = { value ->
                    AppResources.prefs.isShakeToChangeMusic = value
                    (navigator ?: return@SwitchEffectItem).notifyShakeChanged()
                },
            )
        )

        // Built without an enabled argument, so SwitchEffectItem's own default applies.
        addItem(
            SwitchEffectItem(
                title = AppResources.getString(R.string.littleShake),
                getter = { AppResources.prefs.isShakeLittleToChangeMusic },
                inflater = newLayoutInflater,
                setter = { value ->
                    AppResources.prefs.isShakeLittleToChangeMusic = value
                    (navigator ?: return@SwitchEffectItem).notifyShakeChanged()
                },
            )
        )
        addSpacer()
    }

    private fun addSkipSettings() {
        addItem(
            SwitchEffectItem(
                title = AppResources.getString(R.string.skip_music_duration),
                getter = { AppResources.prefs.isSkipMusicLessThan60Sec },
                inflater = newLayoutInflater,
                enabled = true,
                setter = { value ->
                    AppResources.prefs.isSkipMusicLessThan60Sec = value
                },
            )
        )

        addItem(
            HeaderEffectItem(
                title = AppResources.getString(R.string.skip_music_duration_desc),
                inflater = newLayoutInflater,
            )
        )
        addSpacer()
    }
    private fun addModeSettings() {
        addItem(
            TitleEffectItem(
                title = AppResources.getString(R.string.modes),
                inflater = newLayoutInflater,
            )
        )

        val modes = arrayOf<String>(
            AppResources.getString(R.string.mode_auto),
            AppResources.getString(R.string.mode_night),
            AppResources.getString(R.string.mode_day),
            AppResources.getString(R.string.mode_wallpaper),
        )

        // Mode ids start at 701 in the order of the list above; 704 is the wallpaper mode
        addItem(
            SpinnerEffectItem(
                spinnerSelector = object : Spn.Selector {
                    private val options = modes.toList() as List<kotlin.Any?>
                    // Computed when the row is built: a stored mode of 703 gives index 2, the day
                    // entry.
                    private val selectedIndex = AppResources.settings.mode - 701

                    override fun getOptions(): List<Any?> {
                        return options
                    }

                    // Choosing index 3 stores 704. The old id is kept so that the list is rebuilt
                    // only when wallpaper mode is entered or left, because only then do the rows
                    // below the spinner change. Other changes just redraw the main screen.
                    override fun onSelected(index: Int) {
                        Logger.log(index)
                        AppResources.settings.modeChanged = false
                        val old = AppResources.settings.mode
                        AppResources.settings.mode = index + 701
                        navigator?.refresh()

                        if (old == 704 || AppResources.settings.mode == 704) refreshList()
                    }

                    override fun getSelectedIndex(): Int {
                        return selectedIndex
                    }
                },
                inflater = newLayoutInflater,
                title = AppResources.getString(R.string.mode),
            )
        )

        // The wallpaper rows exist only in mode 704: a description, the current path when it names
        // an existing file, and the two buttons.
        if (AppResources.settings.mode == 704) {
            addItem(
                HeaderEffectItem(
                    title = AppResources.getString(R.string.wallpaperModeDesc),
                    inflater = newLayoutInflater,
                )
            )
            // A blank path, or one whose file no longer exists, gets no row.
            if (!AppResources.prefs.backgroundWallpaper.isBlank() && File(AppResources.prefs.backgroundWallpaper).exists()) {
                addItem(
                    HeaderEffectItem(
                        title = AppResources.prefs.backgroundWallpaper,
                        inflater = newLayoutInflater,
                    )
                )
            }
            // The first button clears the stored path and rebuilds, which drops the path row. The
            // second opens a chooser over ACTION_GET_CONTENT for any image type, and its result
            // returns to onImagePicked.
            addItem(
                ButtonRowItem(
                    inflater = newLayoutInflater,
                    firstLabel = AppResources.getString(R.string.use_device_wallpaper),
                    firstInvokeCallback = {
                        AppResources.prefs.backgroundWallpaper = ""
                        navigator?.refresh()
                        refreshList()
                    },
                    firstStyle = 2,
                    secondLabel = AppResources.getString(R.string.chooseFromGallery),
                    secondInvokeCallback = {
                        val chooseIntent = Intent.createChooser(Intent()
                                .setType("image/*")
                                .setAction(Intent.ACTION_GET_CONTENT),
                            AppResources.getString(R.string.select_image)
                        )
                        resultLauncher?.launch(chooseIntent)

                    },
                    secondStyle = 2,
                ),
            )
        }
        addSpacer()

    }

    /**
     * Reads binding.rvList, so it must run after the binding exists. Each call builds a new
     * EffectsAdapterHolder over the refilled itemsList.
     */
    private fun refreshList() {
        rebuildItems()
        Logger.log("All List Items: ${itemsList.size}")
        EffectsAdapterHolder(hostContext, binding.rvList, null, itemList = itemsList)
    }

    private fun registerImagePicker() {
        // Every launch through resultLauncher delivers its result to onImagePicked.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImagePicked(result)
        }
    }

    /**
     * The root is returned without being attached to container.
     */
    override fun createBinding(container: ViewGroup): SettingsBinding = SettingsBinding.inflate(
        newLayoutInflater,
        container,
        false
    )

    /**
     * The toolbar is set up first, then the rows are built, then the picker that the gallery
     * button launches through is registered.
     */
    override fun setupViews() {
        binding.toolbar.tvTitle.text = getString(R.string.fdm_settings)
        binding.toolbar.btnBack.setOnClickListener { view ->
            onCloseClick(view)
        }
        refreshList()
        registerImagePicker()
    }

    // What the screen asks of the main screen, in the names it uses for it

    /** Draws the background and colours again after a change of mode, colour or wallpaper. */
    private fun PlaybackController.refresh() = refreshBackground()

    /** Closes the screen: back to the one shown before it. */
    private fun PlaybackController.refreshUi() = onBackPressed(true)

    /** Applies the stored playback speed to the playing track. */
    private fun PlaybackController.notifySpeedChanged() {
        // Goes through this screen's controller, set by show, not through the receiver. If
        // controller or engine is null, nothing happens.
        controller?.engine?.setPlaybackSpeed()
    }

    /** Starts or stops listening for shakes as the shake settings now say. */
    private fun PlaybackController.notifyShakeChanged() = onShakeSettingChanged()

    /** The visualizer of the main screen, placed again at the stored height. */
    private val PlaybackController.playlistView: VisualizationRefresher?
        get() = VisualizationRefresher(activityView)

    /**
     * A new refresher is made each time playlistView is read, wrapping the main screen's
     * activityView.
     */
    private class VisualizationRefresher(val host: PlayerHost<*>) {
        fun refresh(delayed: Boolean) {
            val block = { host.updateVisualization(false, false, false) }
            // Posting to the main looper runs the update after the current message, that is after
            // the setter has returned. Without delay it runs at once.
            if (delayed) Handler(Looper.getMainLooper()).post(block) else block()
        }
    }
}

/** The fragment on screen. */
private val PlaybackController.currentTrack: MediaInfo?
    get() = trackInfo

/** A screen's title as the navigation knows it: its identifier. */
private val MediaInfo.title: String
    get() = currentFrag

/**
 * The inflater that every row and the binding are created with.
 */
private val SuggestibleFragment<*>.newLayoutInflater: LayoutInflater
    get() = inflater
