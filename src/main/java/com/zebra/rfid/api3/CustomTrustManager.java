/*
 * Delegates client and server X.509 certificate checks to the platform's default trust manager,
 * which a static initializer looks up once from the default TrustManagerFactory algorithm. That
 * manager is stored in the shared static defaultTrustManager, so every instance and
 * getDefaultCertificates use the same object. If the factory fails, or it returns no
 * X509TrustManager, IllegalStateReporter.report is called instead of leaving the field unset.
 */
package com.zebra.rfid.api3;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import unnamed.IllegalStateReporter;

public class CustomTrustManager implements X509TrustManager
{
    public static final X509TrustManager defaultTrustManager;

    static {
        X509TrustManager trustManager = null;

        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);

            // No break, so if several X509TrustManager candidates exist, the last one is kept.
            for (TrustManager trustManagerCandidate : trustManagerFactory.getTrustManagers()) {
                if (trustManagerCandidate instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) trustManagerCandidate;
                }
            }

            if (trustManager == null) {
                IllegalStateReporter.report("Should never happen");
            }
        } catch (KeyStoreException|NoSuchAlgorithmException ex) {
            // The report throws IllegalStateException, so the class does not initialize.
            IllegalStateReporter.report("Should never happen");
        }

        defaultTrustManager = trustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        defaultTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        // Returns an empty array instead of forwarding to the default manager; the two check
        // methods still validate against the default trust store.
        return new X509Certificate[0];
    }

    public X509TrustManager getDefaultCertificates()
    {
        return defaultTrustManager;
    }
}
