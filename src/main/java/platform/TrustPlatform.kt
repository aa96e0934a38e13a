package platform

import net.ralmero.trust.CertificateChainCleaner
import net.ralmero.trust.CertificateIssuerLookup
import net.ralmero.trust.PinnedCertificateIndex
import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * The TLS trust helpers of the platform the app runs on: chains are cleaned against the CAs that the trust manager
 * accepts.
 */
class TrustPlatform {

    fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
        IssuerChainCleaner(PinnedCertificateIndex(*trustManager.acceptedIssuers))

    companion object {
        private val platform = TrustPlatform()

        @JvmStatic
        fun get(): TrustPlatform = platform
    }
}

/**
 * Orders a presented chain from its leaf up to a trusted CA, each certificate followed by the one that signed it, and
 * leaves out the certificates that are not part of that path.
 */
private class IssuerChainCleaner(private val issuers: CertificateIssuerLookup) : CertificateChainCleaner() {

    override fun cleanCertificateChain(chain: List<Certificate>, hostname: String): List<Certificate> {
        val rest = chain.drop(1).filterIsInstance<X509Certificate>().toMutableList()
        val result = mutableListOf(chain.first() as X509Certificate)
        while (true) {
            val last = result.last()
            val trusted = issuers.findTrustedIssuer(last)
            if (trusted != null) {
                if (trusted != last) {
                    result.add(trusted)
                }
                return result
            }
            val next = rest.firstOrNull { it.subjectX500Principal == last.issuerX500Principal && isSignedBy(last, it) }
                ?: throw SSLPeerUnverifiedException("No trusted certificate signed " + last.subjectX500Principal + " for " + hostname)
            rest.remove(next)
            result.add(next)
        }
    }

    private fun isSignedBy(cert: X509Certificate, issuer: X509Certificate): Boolean = try {
        cert.verify(issuer.publicKey)
        true
    } catch (e: GeneralSecurityException) {
        false
    }
}
