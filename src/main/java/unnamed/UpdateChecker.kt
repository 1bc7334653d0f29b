package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Fetches the update info file from [baseUrl] (on the server the server setting names, if any) and hands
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
        RemoteTextLoader(context, fragmentManager, baseUrl).load(fileName, onResult)
    }
}
