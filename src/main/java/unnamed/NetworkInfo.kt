package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import siva.app.music7pro.M7App

/** The device's address on its Wi-Fi network, where the web player's server is reached. */
object NetworkInfo {

    /**
     * System property that, when set, gives the address to use instead of the Wi-Fi one (runs and tests
     * on a machine without Wi-Fi set it to the machine's loopback address).
     */
    const val ADDRESS_PROPERTY = "music7pro.webplayer.address"

    val instance get() = this

    /** The IPv4 address of the Wi-Fi connection ("0.0.0.0" when there is none). */
    @Suppress("DEPRECATION")
    fun ipAddress(): String {
        System.getProperty(ADDRESS_PROPERTY)?.takeIf { it.isNotBlank() }?.let { return it }
        val wifi = M7App.appContext?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // WifiInfo gives the address as an int in network byte order, its first byte lowest.
        val address = wifi?.connectionInfo?.ipAddress ?: 0
        return "${address and 0xff}.${address shr 8 and 0xff}.${address shr 16 and 0xff}.${address shr 24 and 0xff}"
    }
}
