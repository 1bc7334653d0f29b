package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/** Whether the device has a network connection that reaches the internet. */
object ConnectivityUtils {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return manager.activeNetworkInfo?.isConnected == true
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/** The same check under the name some callers use. */
typealias ConnectivityHelper = ConnectivityUtils
