package unnamed

import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager

/**
 * Cleans certificate chains; an instance is built by the platform for a given trust manager.
 */
abstract class CertificateCleaner {

    abstract fun clean(
        chain: List<Certificate>,
        hostname: String
    ): List<Certificate>

    companion object {
        fun create(trustManager: X509TrustManager): CertificateCleaner {
            return TrustPlatform.instance.platform
                .buildCertificateCleaner(trustManager)
        }
    }
}
