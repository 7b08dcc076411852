/*
 * Wraps the platform's default X509 trust manager. The constructor builds a TrustManagerFactory
 * for the default algorithm and initialises it with a null KeyStore, which makes it use the
 * system's trusted certificates. All three methods delegate to that manager, so a chain it rejects
 * throws CertificateException and the handshake fails.
 */
package net.cybevia.balang.one.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/***
 * 按系统默认的信任证书校验证书链
 */
public class GYJX509TrustManager implements X509TrustManager {
    private X509TrustManager standardTrustManager;

    public GYJX509TrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        // If the factory returns several X509 managers, the last one in the array is kept.
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                standardTrustManager = (X509TrustManager) trustManager;
            }
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        standardTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        standardTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return standardTrustManager.getAcceptedIssuers();
    }
}
