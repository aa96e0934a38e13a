package net.ralmero.trust

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * `PinnedCertificateIndex` uses a list of certificates as source of truth to validate a cert's signature against.
 */
class PinnedCertificateIndex(vararg caCerts: X509Certificate): CertificateIssuerLookup {
    private val issuerMap: Map<X500Principal, Set<X509Certificate>>

    init {
        // Keyed by subject so a cert's issuer name finds its candidates; equal certificates
        // collapse into one set entry.
        issuerMap = caCerts.groupBy { it.subjectX500Principal }.mapValues { it.value.toSet() }
    }

    /**
     * Returns the trusted CA certificate that signed [cert] if there is one, or null otherwise.
     */
    override fun findTrustedIssuer(cert: X509Certificate): X509Certificate? {
        val candidates = issuerMap[cert.issuerX500Principal] ?: return null

        // Several CAs can share a subject name, so each key is tried until one verifies the
        // signature.
        for (candidate in candidates) {
            try {
                cert.verify(candidate.publicKey)
                return candidate
            } catch (e: Exception) {
                continue
            }
        }

        return null
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is PinnedCertificateIndex && other.issuerMap == this.issuerMap
    }

    override fun hashCode() = issuerMap.hashCode()
}
