package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.chibde.visualizer.BarVisualizer
import com.gauravk.audiovisualizer.base.BaseVisualizer
import siva.app.music7pro.R
import siva.app.music7pro.app.activities.PermissionManager

/**
 * Shows the visualizer of the chosen mode (AppResources.prefs().index) for the player's audio session
 * in the given colour; a tap on it runs the caller's action. Modes without a view of their own in the
 * app's layouts show the bar visualizer. Without RECORD_AUDIO the views stay still and the permission
 * screen opens, as the app's other visualizer paths do.
 */
class VisualizerFragment : Fragment() {

    private var color = 0
    private var onClick: (() -> Unit)? = null
    private var release: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) {
            ToastHelper.show(AppResources.getString(R.string.perms_req_visualizations))
            PermissionManager.launch(requireActivity())
        }
        val session = if (granted) PlayerManager.getAudioSessionId() else -1
        val binding: ViewBinding = when (AppResources.prefs().index) {
            1 -> VisualizerBinding2.inflate(inflater, container, false).also { start(it.visualizer, session) }
            4 -> BlastVisualizerBinding.inflate(inflater, container, false).also { start(it.visualizer, session) }
            else -> VisualizerBinding.inflate(inflater, container, false).also { start(it.visualizer, session) }
        }
        binding.root.setOnClickListener { onClick?.invoke() }
        return binding.root
    }

    private fun start(view: BaseVisualizer, session: Int) {
        view.setColor(color)
        if (session >= 0) view.setAudioSessionId(session)
        release = view::release
    }

    private fun start(view: BarVisualizer, session: Int) {
        view.setColor(color)
        if (session >= 0) view.setAudioSessionId(session)
        release = view::release
    }

    override fun onDestroyView() {
        release?.invoke()
        release = null
        super.onDestroyView()
    }

    companion object {
        /** The loader callers use as VisualizerFragment.instance. */
        @JvmStatic
        val instance: Companion
            get() = this

        fun tag(): String = VisualizerFragment::class.java.name

        /** Puts a new visualizer into the container [containerId] (replacing the one shown there). */
        fun show(containerId: Int, fm: FragmentManager, color: Int, onClick: () -> Unit) {
            val fragment = VisualizerFragment().also {
                it.color = color
                it.onClick = onClick
            }
            fm.beginTransaction().replace(containerId, fragment, tag()).commitAllowingStateLoss()
        }
    }
}
