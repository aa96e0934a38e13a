package net.ralmero.trust

import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager
import platform.TrustPlatform

abstract class CertificateChainCleaner {
    /**
     * Returns the cleaned certificate chain for [chain] presented by [hostname].
     */
    abstract fun cleanCertificateChain(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        /**
         * Returns the chain cleaner that the current platform builds for [trustManager].
         */
        fun forTrustManager(trustManager: X509TrustManager): CertificateChainCleaner {
            // The cleaner comes from the current platform, so its behaviour depends on that
            // platform.
            return TrustPlatform.get().buildCertificateChainCleaner(trustManager)
        }
    }
}
