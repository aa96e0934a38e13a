package net.ralmero.trust

import java.security.cert.X509Certificate

/**
 * Finds, among the trusted CA certificates, the one that signed a given certificate.
 */
interface CertificateIssuerLookup {
    fun findTrustedIssuer(cert: X509Certificate): X509Certificate?
}
