package unnamed

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/** Checks that a purchase's data was signed by the store with the app's public key. */
object PurchaseVerifier {
    /** Whether [signature] (Base64) signs [signedData] under [base64PublicKey]; false when anything can't be read. */
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean =
        try {
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                update(signedData.toByteArray())
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            false
        }
}
