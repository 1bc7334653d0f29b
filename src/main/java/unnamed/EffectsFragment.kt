/*
 * Builds the effects settings panel: a RecyclerView list of switch, header, spinner, slider and
 * custom-view rows for the fluid, rainbow-text and snow effects, plus list animations. The
 * companion's open creates the fragment, sets its navigator, ready callback, playback helper and
 * identifiers, then replaces the container's content. Every other companion member returns the
 * same class-name identifier or forwards to open. setupViews sets the title, hooks up the back
 * button and builds the adapter from buildEffectItems. Each effect switch checks AppResources.b()
 * for its key; when the key is not enabled, it asks for a purchase through requestUnlock before
 * the matching apply method writes the gated value into AppResources.c() and refreshes the switch
 * row.
 */
package unnamed


import javax.inject.Provider
import android.view.ViewGroup
import com.magicfluids.FluidType
import androidx.fragment.app.FragmentManager
import com.magicfluids.Settings
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.ui.views.Spn

class EffectsFragment : SuggestibleFragment<EffectsBinding>() {

    companion object {
        /**
         * All setters run before the transaction is committed, so the fragment carries its
         * navigator and identifiers before it is attached. commitAllowingStateLoss commits even
         * after the host has saved its state, at the cost that the replacement can be lost if the
         * activity is recreated.
         */
        fun open(i1: Int, fragmentManager: FragmentManager, musicHelper: MusicHelper, qb: PlaybackController?, b1: (() -> Unit)? = null) {
            var b2 = EffectsFragment();
            b2.setNavigator(qb)
            b2.setReady(b1)
            b2.setPlayback(musicHelper)
            b2.setCurrent(fragmentTag())
            // The previous identifier is null when qb is null or its trackInfo is null, because of
            // the safe calls.
            b2.setPrevious(qb?.getMediaInfo()?.title)
            fragmentManager.beginTransaction().replace(i1, b2).commitAllowingStateLoss()

        }

        /**
         * The class name of EffectsFragment. currentFrag, fragmentTag, tagName and className below
         * all return this value.
         */
        fun fragmentTag(): String {
            return EffectsFragment::class.java.name
        }

        /** The identifier MainPresenter and the player styles show this screen by. */
        val currentFrag: String
            get() = fragmentTag()

        val fragmentTag: String
            get() = fragmentTag()

        fun tagName(): String = fragmentTag()

        val className: String
            get() = fragmentTag()

        /** Shows the screen in [containerId] (the name MainPresenter calls it by). */
        fun show(containerId: Int, fragmentManager: FragmentManager, musicHelper: MusicHelper, navigator: PlaybackController?, onReady: (() -> Unit)? = null) =
            open(containerId, fragmentManager, musicHelper, navigator, onReady)
    }

    /**
     * Stays null until setupRecycler runs, so notifyItemChanged calls made earlier through ?. do
     * nothing.
     */
    private var effectsAdapter: EffectsAdapterHolder? = null

    /**
     * Row positions follow the order of the adds: 0 fluid switch, 1 header, 2 type spinner, 3
     * custom view, 4 rainbow switch, 5 header, 6 space, 7 speed, 8 custom view, 9 snow switch, 10
     * to 14 header and snow sliders, 15 custom view, 16 list animations. The literal indices 0, 4
     * and 9 used below depend on this order, so inserting a row shifts them.
     */
    private fun buildEffectItems(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()

        var i = 0

        // The third argument reads the switch's current state each time it is called; the trailing
        // lambda handles a toggle.
        list.add(SwitchEffectItem(i++, getString(R.string.fluid), { AppResources.c().isFluidEnabled }, inflater, dividerVisible = true) { enabled ->
                 if (AppResources.b().isEnabled("music_7_pro_fluid")) {
                    applyFluid(0, enabled)
                } else {
                    // Not unlocked yet: offer the purchase, meanwhile apply the locked state
                    requestUnlock("music_7_pro_fluid") { approved ->
                        if (approved) EffectsState.fluidUnlocked(true)
                        // approved is passed as force: true stores enabled as is, while false
                        // falls back to isEnabled && enabled.
                        applyFluid(0, enabled, approved)
                    }
                    // Runs as soon as requestUnlock returns, without force, so enabling a locked
                    // effect stores false (false && true) until the callback applies its own
                    // value.
                    applyFluid(0, enabled)
                }
            })

        list.add(HeaderEffectItem(i++, getString(R.string.fluid_desc), inflater))

        list.add(SpinnerEffectItem(i++, inflater, getString(R.string.fluid_type), adapters = object : Spn.Provider() {
            override val items: List<Any> =
                FluidType.registry.presets().map { t -> t.name() }

            // A val initializer, so the selection is read once when the provider is built; a later
            // change to fluidType shows only after the list is rebuilt.
            override val selectedIndex: Int = AppResources.c().fluidType

            override fun onItemSelected(i: Int) {
                // Writes the chosen index to Settings.Current and persists it under "Settings"
                // before mirroring it into AppResources.c(), so the saved type and the in-memory
                // type agree.
                Settings.Current.FluidType = i
                PreferencesHelper.save(hostContext, Settings.Current, "Settings")
                AppResources.c().setFluidType(i)
                EffectsState.fluidReady(true)
            }
        }))

        list.add(CustomViewEffectItem(i++) { parent -> ItemViewBinding.inflate(inflater, parent, false) })

        list.add(SwitchEffectItem(i++, getString(R.string.rainbow_text), { AppResources.c().isRainbowTextEnabled }, inflater, singleLine = true, dividerVisible = true) { enabled ->
                 if (AppResources.b().isEnabled("music_7_pro_rainbow_text")) {
                    applyRainbowText(4, enabled)
                    // Unlike the fluid and snow toggles, the rainbow toggle also asks the
                    // navigator to show this screen again by its identifier.
                    navigator?.onFragmentShown(fragmentTag())
                } else {
                    requestUnlock("music_7_pro_rainbow_text") { approved ->
                        if (approved) EffectsState.rainbowTextUnlocked(true)
                        applyRainbowText(4, enabled, approved)
                        navigator?.onFragmentShown(fragmentTag())
                    }
                    applyRainbowText(4, enabled)
                }
            })

        list.add(HeaderEffectItem(i++, getString(R.string.rainbow_text_desc), inflater))
        list.add(SliderEffectItem(i++, AppResources.string(R.string.space), 50, 300, { AppResources.c().space }, inflater = inflater, progressSuffix = false) { progress ->
            AppResources.c().setSpace(progress)
            // Refreshes row 4, the rainbow switch, rather than the slider's own row. The
            // isComputingLayout flag is handed to runWhenLayoutIdle, since RecyclerView rejects
            // notifyItemChanged while it is computing a layout.
            runWhenLayoutIdle(binding.rvEffects.isComputingLayout) { effectsAdapter?.adapter?.notifyItemChanged(4) }
        })

        list.add(SliderEffectItem(i++, AppResources.string(R.string.speed), 1, 20, { AppResources.c().rainbowSpeed }, inflater = inflater, progressSuffix = true) { progress ->
            AppResources.c().setRainbowSpeed(progress)
            runWhenLayoutIdle(binding.rvEffects.isComputingLayout) { effectsAdapter?.adapter?.notifyItemChanged(4) }
        })

        list.add(CustomViewEffectItem(i++) { parent -> ItemViewBinding.inflate(inflater, parent, false) })

        list.add(SwitchEffectItem(i++, getString(R.string.snow), { AppResources.c().isSnowEnabled }, inflater, dividerVisible = true) { enabled ->
            if (AppResources.b().isEnabled("music_7_pro_snow")) {
                applySnow(9, enabled)
            } else {
                requestUnlock("music_7_pro_snow") { approved ->
                    if (approved) EffectsState.snowUnlocked(true)
                    applySnow(9, enabled, approved)
                }
                applySnow(9, enabled)
            }
        })

        list.add(HeaderEffectItem(i++, getString(R.string.snow_desc), inflater))

        list.add(SliderEffectItem(i++, AppResources.string(R.string.flakes), 0, 300, { AppResources.c().snowFlakes }, inflater = inflater) { progress ->
            AppResources.c().setSnowFlakes(progress)
            // The snow sliders only store the value and mark snow ready; they refresh no row.
            EffectsState.snowReady(true)
        })

        list.add(SliderEffectItem(i++, AppResources.string(R.string.opacity), 10, 255, { AppResources.c().snowOpacity }, inflater = inflater) { progress ->
            AppResources.c().setSnowOpacity(progress)
            EffectsState.snowReady(true)
        })

        list.add(SliderEffectItem(i++, AppResources.string(R.string.speed), 1, 20, { AppResources.c().snowSpeed }, inflater = inflater, progressSuffix = true) { progress ->
            AppResources.c().setSnowSpeed(progress)
            EffectsState.snowReady(true)
        })

        list.add(SliderEffectItem(i++, AppResources.string(R.string.size), 1, 10, { AppResources.c().snowSize }, inflater = inflater, progressSuffix = true) { progress ->
            AppResources.c().setSnowSize(progress)
            EffectsState.snowReady(true)
        })

        list.add(CustomViewEffectItem(i++) { parent -> ItemViewBinding.inflate(inflater, parent, false) })


        // The only switch with no purchase gate: it writes straight to AppResources.d().
        list.add(SwitchEffectItem(i++, AppResources.string(R.string.list_animations), { AppResources.d().isListAnimations }, inflater, dividerVisible = true) { enabled ->
            AppResources.d().setListAnimations(enabled)
        })
        return list
    }

    override fun onPanelPause() {

    }

    override fun onPanelResume() {

    }

    override fun onPanelDestroy() {
    }

    fun bindListeners() {
        // Does nothing when navigator is null.
        binding.layTitle.btnBack.setOnClickListener { navigator?.hidePanel() }
    }

    fun setupRecycler() {
        // Passes the RecyclerView and the freshly built rows, with null as the third argument;
        // calling this again replaces the holder with a new one.
        effectsAdapter = EffectsAdapterHolder(hostContext, binding.rvEffects, null, buildEffectItems())
    }

    override fun createBinding(p: ViewGroup): EffectsBinding {
        return EffectsBinding.inflate(inflater, p, false)
    }

    /**
     * Title first, then listeners, then the recycler; both later steps read views from binding.
     */
    override fun setupViews() {
        binding.layTitle.tvTitle.text = AppResources.string(R.string.effects)
        bindListeners()
        setupRecycler()
    }

    override fun hasToolbar(): Boolean { return true }

    private fun requestUnlock(key: String, callback: ((Boolean) -> Unit)) {
        // Passes the current isUnlocked state for the key, and routes the dialog's answer through
        // runOnUiThreadIfVisible with the host activity before calling callback.
        PurchaseDialogController(hostActivity, childFragmentManager, key, AppResources.b().isUnlocked(key)) { approved ->
            runOnUiThreadIfVisible(hostActivity) { callback(approved) }
        }
    }

    /**
     * Worked values: with force false, the key enabled and enabled true, it calls setFluid(true);
     * with force false and the key not enabled, it stores false whatever enabled is; with force
     * true, it stores enabled directly. The ready flag is set before the value changes, and the
     * row at index is refreshed afterwards.
     */
    private fun applyFluid(index: Int, enabled: Boolean, force: Boolean = false) {
        val wasEnabled = AppResources.b().isEnabled("music_7_pro_fluid")
        EffectsState.fluidReady(true)
        AppResources.c().setFluid(if(force) enabled else wasEnabled && enabled)
        effectsAdapter?.adapter?.notifyItemChanged(index)
    }

    /**
     * Same rule as applyFluid, gated on the rainbow text key; callers pass row 4.
     */
    private fun applyRainbowText(index : Int, enabled : Boolean, force : Boolean = false) {
        val wasEnabled = AppResources.b().isEnabled("music_7_pro_rainbow_text")
        EffectsState.rainbowTextReady(true)
        AppResources.c().setRainbowText(if(force) enabled else wasEnabled && enabled)
        effectsAdapter?.adapter?.notifyItemChanged(index)
    }

    /**
     * Same rule as applyFluid, gated on the snow key; callers pass row 9.
     */
    private fun applySnow(index: Int, enabled: Boolean, force: Boolean = false) {
        val wasEnabled = AppResources.b().isEnabled("music_7_pro_snow")
        EffectsState.snowReady(true)
        AppResources.c().setSnow(if(force) enabled else wasEnabled && enabled)
        effectsAdapter?.adapter?.notifyItemChanged(index)
    }

}

// The base screen's setters under the names this screen calls them by
private fun SuggestibleFragment<*>.setReady(onReady: (() -> Unit)?) {
    this.onReady = onReady
}

private fun SuggestibleFragment<*>.setPlayback(musicHelper: MusicHelper) {
    controller = musicHelper
}

private fun SuggestibleFragment<*>.setCurrent(identifier: String) {
    // open passes fragmentTag(), so this holds the class name.
    currentFrag = identifier
}

private fun SuggestibleFragment<*>.setPrevious(identifier: String?) {
    // Stays null when open found no navigator or no track info.
    previousFrag = identifier
}

/** The fragment on screen. */
private fun PlaybackController.getMediaInfo(): MediaInfo? = trackInfo

/** A screen's title as the navigation knows it: its identifier. */
private val MediaInfo.title: String
    get() = currentFrag

/** Closes the panel: back to the screen shown before it. */
private fun PlaybackController.hidePanel() = onBackPressed(true)

/** Shows the screen [identifier] again, so that it draws the changed effect. */
private fun PlaybackController.onFragmentShown(identifier: String) = showFragment(identifier)
