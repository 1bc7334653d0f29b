/*
 * Lets OkHttp run TLS on BouncyCastle JSSE sockets. The adapter takes only BCSSLSocket instances,
 * writes the ALPN protocol names into the socket's BCSSLParameters and reads back the negotiated
 * application protocol. The companion FACTORY lets a DeferredSocketAdapter create the adapter
 * lazily, once a BouncyCastle socket appears and BouncyCastlePlatform reports support.
 */
package unnamed


import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

/** Socket adapter for BouncyCastle JSSE sockets. */
class BouncyCastleSocketAdapter() : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        (sslSocket as BCSSLSocket).getApplicationProtocol()?.ifEmpty { null }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        if (matchesSocket(sslSocket)) {
            val socket = (sslSocket as BCSSLSocket)            // 已是 BCSSLSocket
            // The parameters are read, changed and set back whole, so the socket keeps its other
            // settings and only the ALPN list changes.
            val parameters: BCSSLParameters = socket.parameters
            parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.parameters = parameters
        }
    }


    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    companion object {
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            // Both the platform check and the socket type must pass, so no adapter is built for
            // BouncyCastle sockets when the platform is unsupported.
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

            override fun create(sslSocket: SSLSocket): SocketAdapter =
                BouncyCastleSocketAdapter()
        }
    }
}
