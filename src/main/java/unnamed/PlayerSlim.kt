package unnamed

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

/**
 * The "racks" player style (id 11). It has no layout of its own, so it shows the views and controls
 * of the default player under its own name.
 */
class PlayerSlim : PlayerDefault() {

    companion object {
        val className: String
            get() = PlayerSlim::class.java.name

        fun show(
            @IdRes containerRes: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            controller: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {
            val fragment = PlayerSlim()
            with(fragment) {
                navigator = controller
                this.onReady = onReady
                this.controller = musicHelper
                this.currentFrag = className
                this.previousFrag = controller?.trackInfo?.currentFrag
            }
            fragmentManager.beginTransaction()
                .replace(containerRes, fragment)
                .commitAllowingStateLoss()
        }
    }
}
