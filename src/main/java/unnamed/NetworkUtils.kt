package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Network state of the app. initialize (called when the player screen starts) keeps the application
 * context and watches the networks that reach the internet; each listener then hears true when one
 * becomes available and false when one is lost.
 */
@SuppressLint("StaticFieldLeak")
object NetworkUtils {

    private var appContext: Context? = null

    private val listeners = CopyOnWriteArraySet<(Boolean) -> Unit>()

    /** Keeps the application context and starts watching the networks, once per process. */
    @JvmStatic
    fun initialize(context: Context) {
        if (appContext != null) return
        appContext = context.applicationContext
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        manager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = notifyListeners(true)
            override fun onLost(network: Network) = notifyListeners(false)
        })
    }

    /** Whether the device is online; false before initialize. */
    @JvmStatic
    fun isOnline(): Boolean = appContext?.let { isNetworkAvailable(it) } ?: false

    @JvmStatic
    fun addListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = ConnectivityUtils.isConnected(context)

    /** Whether the active network is a Wi-Fi one. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isWifiConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val info = manager.activeNetworkInfo
            return info?.isConnected == true && info.type == ConnectivityManager.TYPE_WIFI
        }
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    private fun notifyListeners(connected: Boolean) {
        listeners.forEach { it(connected) }
    }
}
