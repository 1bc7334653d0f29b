package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Fetches the update info file from [baseUrl] (or from the server the update_server setting names) and hands
 * (text, true) to the callback on the main thread, or (null, false) when it cannot be fetched.
 */
class UpdateChecker(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val baseUrl: String,
    private val userAgent: String?,
    private val enabled: Boolean,
    private val timeoutSeconds: Int,
    private val onStart: (() -> Unit)?
) {
    fun check(fileName: String, onResult: (String?, Boolean) -> Unit) {
        if (!enabled) return onResult(null, false)
        onStart?.invoke()
        val server = AppResources.prefs().getUpdateServer() ?: baseUrl
        RemoteTextLoader(context, fragmentManager, server).load(fileName, onResult)
    }
}
