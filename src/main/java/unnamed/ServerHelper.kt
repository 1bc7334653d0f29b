package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The wait shown on the web player's screen while its server starts: [start] shows a progress
 * dialog, [stop] (when the server's status arrives) dismisses it.
 */
class ServerHelper(@Suppress("UNUSED_PARAMETER") context: Context, private val fragmentManager: FragmentManager) {

    private var dialog: Waiting? = null

    fun start() {
        try {
            dialog = Waiting().also { it.show(fragmentManager, TAG) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stop() {
        try {
            (dialog ?: fragmentManager.findFragmentByTag(TAG) as? Waiting)?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog = null
    }

    /** A dialog holding a spinning progress bar. */
    class Waiting : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ProgressBar(inflater.context).apply { isIndeterminate = true }
    }

    private companion object {
        const val TAG = "ServerHelper"
    }
}
