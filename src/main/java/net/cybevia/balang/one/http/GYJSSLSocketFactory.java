/*
 * Supplies HTTPS sockets to the Apache HTTP client. The truststore goes to the superclass
 * constructor, but both createSocket overrides bypass the superclass and build sockets from
 * sslContext, whose only trust manager is GYJX509TrustManager. Certificate checks on these sockets
 * therefore follow that manager.
 */
package net.cybevia.balang.one.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/***
 * https连接使用的SSLSocketFactory，用GYJX509TrustManager校验服务器证书
 */
public class GYJSSLSocketFactory extends SSLSocketFactory {
    /**
     * Field initialisers run after super(truststore) and before the constructor body, so the
     * context already exists when init is called there.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLS");

    public GYJSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
            KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        sslContext.init(null, new TrustManager[]{new GYJX509TrustManager()}, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }
}
