/*
 * Loads three certificates from one PEM resource and checks how an issuer is found. The check runs
 * both through CertificateChainCleaner, built on a trust manager holding only the CA, and directly
 * through PinnedCertificateIndex. The tests expect the issuer choice to rest on signature
 * verification, not on the subject name the impostor shares.
 */
package net.ralmero.trust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.junit.Before;
import org.junit.Test;

public class PinnedCertificateIndexTest {

    /** A CA, another CA under the same name with its own key, and a leaf that the first CA signed. */
    private X509Certificate ca, impostor, leaf;

    @Before
    public void readCertificates() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/trust/ca-impostor-leaf.pem")) {
            // The resource's order is relied on: CA, impostor, leaf.
            X509Certificate[] certs = CertificateFactory.getInstance("X.509").generateCertificates(in).toArray(new X509Certificate[0]);
            ca = certs[0];
            impostor = certs[1];
            leaf = certs[2];
        }
    }

    @Test
    public void theChainCleanerEndsTheLeafAtThePinnedCa() throws Exception {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("ca", ca);
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trusted);

        CertificateChainCleaner cleaner = CertificateChainCleaner.Companion.forTrustManager((X509TrustManager) factory.getTrustManagers()[0]);
        // The impostor sent in the chain is expected to be dropped, and the leaf to end at the
        // trusted CA.
        assertEquals(List.of(leaf, ca), cleaner.cleanCertificateChain(List.of(leaf, impostor), "backend.test"));
    }

    @Test
    public void onlyACaWhoseKeyVerifiesTheSignatureIsTheIssuer() {
        assertEquals(ca, new PinnedCertificateIndex(impostor, ca).findTrustedIssuer(leaf));
        // With only the impostor indexed, no issuer is found, because its key does not verify the
        // leaf's signature.
        assertNull(new PinnedCertificateIndex(impostor).findTrustedIssuer(leaf));
    }
}
