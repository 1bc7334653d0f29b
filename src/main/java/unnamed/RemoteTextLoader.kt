package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads a text file from [baseUrl] off the main thread and hands it to the callback on the main
 * thread: (text, true) when it loaded, (null, false) when it could not be fetched. When the server
 * setting names a server, the file is asked of it under the same path.
 */
class RemoteTextLoader(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val baseUrl: String
) {

    fun load(fileName: String, onLoaded: (String?, Boolean) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        executor.execute {
            val text = try {
                fetch(onServer(baseUrl) + fileName)
            } catch (e: Exception) {
                Logger.log("Could not load $fileName: $e")
                null
            }
            main.post { onLoaded(text, text != null) }
        }
    }

    private fun onServer(url: String): String {
        val server = AppResources.prefs().getServer() ?: return url
        return server.trimEnd('/') + (URL(url).path ?: "")
    }

    private fun fetch(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw java.io.IOException("HTTP ${connection.responseCode}")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val TIMEOUT_MS = 15_000
        private val executor = Executors.newCachedThreadPool()
    }
}
