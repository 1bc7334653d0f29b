package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/** The main screen as MainPresenter drives it (M7Player): its layout, theme, background and visualizer. */
interface PlayerHost<VB : ViewBinding> {
    /** Whether the main layout ([setupLayout]) is shown. */
    val isContentReady: Boolean

    /** Whether the screen is alive and shown. */
    val isVisible: Boolean

    /** Shows the main layout. */
    fun setupLayout()

    /** The main layout. */
    fun getBinding(): VB

    fun applyTheme(isDefault: Boolean = false)
    fun applyBackground(bg: Drawable)
    fun updateVisualization(
        bIsVisualizerEnabled: Boolean = false,
        bPermissionJustGranted: Boolean = false,
        revertBottomMargin: Boolean = false
    )

    fun openMenu()

    /** The presenter the screen forwards back presses and its pause, resume and end to. */
    fun setListener(listener: PlaybackController?)
    fun getFragmentManagerCompat(): FragmentManager
    fun recreateActivity()
    fun closeActivity()

    /** Closes the whole app. */
    fun finishAll()
    fun getContext2(): Context
    fun getActivity(): Activity

    /** The presenter's names of the members above. */
    fun activity(): Activity = getActivity()
    fun context(): Context = getContext2()
    fun fragmentManager(): FragmentManager = getFragmentManagerCompat()
    fun isLayoutInitialized(): Boolean = isContentReady
    fun setPresenter(presenter: PlaybackController?) = setListener(presenter)
    fun initViews() = setupLayout()
    fun refreshLayout() = setupLayout()
    fun actBinding(): VB = getBinding()
    fun setBackground(bg: Drawable) = applyBackground(bg)
    fun showVisualization(show: Boolean, permissionJustGranted: Boolean, revertBottomMargin: Boolean) =
        updateVisualization(show, permissionJustGranted, revertBottomMargin)

    /** A screen is shown: the bars take the default colours for Home ([isHome]), else the player's. */
    fun onFragmentShown(isHome: Boolean) = applyTheme(isHome)
    fun close() = closeActivity()
    fun restart() = recreateActivity()
    fun quit() = finishAll()
}
