package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout

/**
 * Follows a player style's sliding panel: when it opens the queue list scrolls to the current song,
 * and [onToggle] is told whether the panel is open.
 */
class PanelBinder(
    panel: SlidingUpPanelLayout?,
    private val recyclerView: RecyclerView?,
    private val onToggle: (Boolean) -> Unit
) : SlidingUpPanelLayout.PanelSlideListener {

    init {
        panel?.addPanelSlideListener(this)
    }

    override fun onPanelSlide(panel: View, slideOffset: Float) {}

    override fun onPanelStateChanged(panel: View, previousState: SlidingUpPanelLayout.PanelState, newState: SlidingUpPanelLayout.PanelState) {
        when (newState) {
            SlidingUpPanelLayout.PanelState.EXPANDED -> {
                recyclerView?.scrollToPosition(PlayerManager.getCurrentIndex())
                onToggle(true)
            }
            SlidingUpPanelLayout.PanelState.COLLAPSED -> onToggle(false)
            else -> {}
        }
    }
}
