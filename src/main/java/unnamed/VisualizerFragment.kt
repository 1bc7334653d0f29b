package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * The audio visualizer shown over the main screen (M7Player's flVisualization) when the visualizer
 * setting is on and RECORD_AUDIO is granted. It draws the player's audio session in the given colour
 * with the layout of the chosen visualization: circle line (1), blast (4) or bars (7); the other
 * visualizations have no layout here and show the circle line.
 */
class VisualizerFragment : Fragment() {

    private var binding: ViewBinding? = null
    private var color: Int = 0
    private var onReady: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        color = arguments?.getInt(KEY_COLOR, AppResources.prefs().getColor()) ?: AppResources.prefs().getColor()
        val created = when (AppResources.prefs().getIndex()) {
            4 -> BlastVisualizerBinding.inflate(inflater, container, false)
            7 -> VisualizerBinding.inflate(inflater, container, false)
            else -> VisualizerBinding2.inflate(inflater, container, false)
        }
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sessionId = PlayerManager.getQueuePosition()
        Logger.log("Visualizer session: $sessionId")
        try {
            when (val b = binding) {
                is BlastVisualizerBinding -> {
                    b.visualizer.setColor(color)
                    if (sessionId >= 0) b.visualizer.setAudioSessionId(sessionId)
                }
                is VisualizerBinding -> {
                    b.visualizer.setColor(color)
                    if (sessionId >= 0) b.visualizer.setAudioSessionId(sessionId)
                }
                is VisualizerBinding2 -> {
                    b.visualizer.setColor(color)
                    if (sessionId >= 0) b.visualizer.setAudioSessionId(sessionId)
                }
            }
        } catch (e: RuntimeException) {
            // The audio effect engine refuses the session (no permission or no audio output)
            Logger.log(e.message)
        }
        onReady?.invoke()
    }

    override fun onDestroyView() {
        when (val b = binding) {
            is BlastVisualizerBinding -> b.visualizer.release()
            is VisualizerBinding -> b.visualizer.release()
            is VisualizerBinding2 -> b.visualizer.release()
        }
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_COLOR = "color"

        @JvmStatic
        val instance: Companion
            get() = this

        /** Tag the fragment is added under. */
        fun tag(): String = VisualizerFragment::class.java.name

        /** Replaces what containerId shows with a visualizer drawn in color; onReady runs once it is shown. */
        fun show(@IdRes containerId: Int, fragmentManager: FragmentManager, color: Int, onReady: (() -> Unit)? = null) {
            val fragment = VisualizerFragment()
            fragment.arguments = Bundle().apply { putInt(KEY_COLOR, color) }
            fragment.onReady = onReady
            fragmentManager.beginTransaction()
                .replace(containerId, fragment, tag())
                .commitAllowingStateLoss()
        }
    }
}
