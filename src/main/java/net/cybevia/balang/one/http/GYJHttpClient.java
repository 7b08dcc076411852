/*
 * Sends POST requests and downloads a file over HTTP or HTTPS, each driven by a RequestBean that
 * carries the URL, the method and the parameters. httpRequest builds a new Apache HttpClient for
 * every call, with GYJSSLSocketFactory handling https. It posts either a JSON body or a multipart
 * form, returns the response body as text, and then shuts the client down. downLoadFile and
 * downLoadFileHttps stream a 200 response into one fixed .apk file under external storage. Before
 * connecting, the HTTPS variant runs httpsAllowHostNameVerifier to set the connection's SSL socket
 * factory and hostname verifier. The only shared state is the Context, which supplies the
 * User-Agent and the file name.
 */
package net.cybevia.balang.one.http;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import net.cybevia.balang.one.bean.GlobalString;
import net.cybevia.balang.one.bean.RequestBean;
import net.cybevia.balang.one.util.LogUtil;
import net.cybevia.balang.one.util.Util;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/***
 * http请求
 */
public class GYJHttpClient {
    /**
     * Kept for the object's lifetime and read only by Util to build the User-Agent header and the
     * download file name.
     */
    private Context mContext;
    public GYJHttpClient(Context context){
        this.mContext = context;
    }
    /***
     * 发一个str流的请求的
     */
    public String httpRequest(RequestBean bean) {
        // A null bean or URL yields an empty string, but any failure further on yields null, so
        // callers must treat both as "no result".
        if(bean==null || bean.getUrl()==null){
            return "";
        }
        String resultString = null;
        HttpClient myClient = null;
        HttpPost httpRequest = null;
        StringEntity reqEntity = null;
        try {
            // An empty keystore of the default type; load(null, null) initialises it with no
            // entries before it is passed to GYJSSLSocketFactory.
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            SSLSocketFactory sf = new GYJSSLSocketFactory(trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            SchemeRegistry schReg = new SchemeRegistry();
            // http uses plain sockets on port 80 and https uses sf on port 443, unless the URL
            // names another port.
            schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schReg.register(new Scheme("https", sf, 443));
            HttpParams sParams = new BasicHttpParams();
            // 设置一些基本参数
            HttpProtocolParams.setVersion(sParams, HttpVersion.HTTP_1_1);
            // ISO-8859-1 is only the fallback charset; both request bodies below set UTF-8
            // explicitly.
            HttpProtocolParams.setContentCharset(sParams, HTTP.ISO_8859_1);
            HttpProtocolParams.setUseExpectContinue(sParams, true);
            // 8 seconds becomes 8000 ms, applied below to three separate waits: taking a
            // connection from the pool, connecting, and reading data.
            int timeout = 8;
            int ms = timeout * 1000;
            ConnManagerParams.setTimeout(sParams, ms);// 这是从连接池获取connection的超时设置
            HttpConnectionParams.setConnectionTimeout(sParams, ms);// 这是创建连接的超时设置
            HttpConnectionParams.setSoTimeout(sParams, ms);// 这是等待数据返回的超时设置
            // A new connection manager is created on every call and shut down in finally, so no
            // connection is ever reused between calls.
            myClient = new DefaultHttpClient(new ThreadSafeClientConnManager(sParams, schReg), sParams);

            httpRequest = new HttpPost(bean.getUrl());
            // The User-Agent is URL-encoded as UTF-8, so spaces become '+' and non-ASCII
            // characters become %XX sequences.
            httpRequest.addHeader("User-Agent", URLEncoder.encode(Util.getUserAgent(mContext),"UTF-8"));
            // A non-null JSON payload takes priority, and the params map is then ignored
            // completely.
            if(bean.getParamsJson()!=null) { //json
                reqEntity = new StringEntity(bean.getParamsJson().toString(), "UTF-8");
                reqEntity.setContentEncoding("UTF-8");
                reqEntity.setContentType("application/json");
                httpRequest.setEntity(reqEntity);
            }else{ //多种数据结构
                MultipartEntity multipartEntity = new MultipartEntity();
                Map<String, Object> params = bean.getParams();
                // When params is null or empty, an empty multipart entity is still posted.
                if (params != null && !params.isEmpty()) {
                    StringBody stringBody;
                    LogUtil.systemOut(params.toString());
                    Set<Map.Entry<String, Object>> entries = params.entrySet();
                    for (Map.Entry<String, Object> entry : entries) {
                        String key = entry.getKey();
                        // An ArrayList value becomes one part per element under the same key, so
                        // key "ids" with ["1","2"] sends two "ids" parts. Any other value is cast
                        // to String, and a non-String value throws ClassCastException, which the
                        // catch below turns into a null result.
                        if(entry.getValue() instanceof  ArrayList){//有数组
                            ArrayList<String> ary = (ArrayList<String>) entry.getValue();
                            if(ary != null) {
                                for (int i = 0; i < ary.size(); i++) {
                                    stringBody = new StringBody(ary.get(i), Charset.forName("UTF-8"));
                                    multipartEntity.addPart(key, stringBody);
                                }
                            }
                        }else {
                            stringBody = new StringBody((String) entry.getValue(), Charset.forName("UTF-8"));
                            multipartEntity.addPart(key, stringBody);
                        }
                    }
                }
                httpRequest.setEntity(multipartEntity);
            }
            HttpResponse httpReponse=myClient.execute(httpRequest);
            // When the response declares no charset, EntityUtils.toString decodes the body as
            // ISO-8859-1.
            resultString = EntityUtils.toString(httpReponse.getEntity());
            LogUtil.systemOut("result:"+resultString);
        } catch (Exception e) {
            // Any exception, including a timeout or an SSL setup failure, is only printed, and the
            // method returns null.
            e.printStackTrace();
        } finally {
            if (myClient != null) {
                // Runs on success and failure alike, releasing the sockets of this call's
                // connection manager.
                myClient.getConnectionManager().shutdown();
            }
        }
        return resultString;
    }


    public File downLoadFile(RequestBean bean){
        if(bean==null){
            return null;
        }
        String urlStr = bean.getUrl();
        File file = null;
        // Every download goes to the same path, <external storage>/keyDoctor/<app name>.apk, so
        // each download overwrites the previous file.
        String fileName = Util.getAppName(mContext) + ".apk";
        final File dir = new File((Environment.getExternalStorageDirectory().getAbsolutePath())+"/"+"keyDoctor");
        if(!dir.exists()) {
            // The mkdirs result is not checked; if the directory cannot be created,
            // FileOutputStream throws an IOException and the method returns null.
            dir.mkdirs();
        }
        file = new File(dir, fileName);
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod(bean.getMethod());
            // Only the connect timeout is set here; reading uses the connection's default read
            // timeout.
            conn.setConnectTimeout(GlobalString.HTTPS_CONNECT_TIMEOUT);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("User-Agent", URLEncoder.encode(Util.getUserAgent(mContext),"UTF-8"));
            conn.connect();
            // Any status other than 200 returns null and leaves whatever is already on disk at
            // that path untouched.
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                InputStream input = conn.getInputStream();
                try {
                    if(input != null){
                        FileOutputStream outPutStream = new FileOutputStream(file);
                        try {
                            int count = 0;
                            byte[] buffer = new byte[1024];
                            // Copies in chunks of up to 1024 bytes until read returns -1 at end of
                            // stream.
                            while((count=input.read(buffer)) != -1){
                                outPutStream.write(buffer, 0, count);
                            }
                            outPutStream.flush();
                        } finally {
                            // The output file is closed before the input stream, because the inner
                            // finally ends first.
                            outPutStream.close();
                        }
                    }
                } finally {
                    input.close();
                }
            }else{
                file = null; // 没有下载到文件
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file stays on disk, but null tells the caller not to use it.
            file = null; // 下载中断，文件不完整
        }
        return file;
    }
    /**
     * Same flow as downLoadFile, except the connection is cast to HttpsURLConnection. A plain http
     * URL makes that cast throw ClassCastException, which these catches do not handle, so it
     * reaches the caller.
     */
    public File downLoadFileHttps(RequestBean bean){
        if(bean==null){
            return null;
        }
        String urlStr = bean.getUrl();
        File file = null;
        String fileName = Util.getAppName(mContext) + ".apk";
        final File dir = new File((Environment.getExternalStorageDirectory().getAbsolutePath())+"/"+"keyDoctor");
        if(!dir.exists()) {
            dir.mkdirs();
        }
        file = new File(dir, fileName);
        try {
            URL url = new URL(urlStr);
            HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();
            //对https请求进行处理
            httpsAllowHostNameVerifier(conn);
            conn.setRequestMethod(bean.getMethod());
            conn.setConnectTimeout(GlobalString.HTTPS_CONNECT_TIMEOUT);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("User-Agent", URLEncoder.encode(Util.getUserAgent(mContext), "UTF-8"));
            conn.connect();
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                InputStream input = conn.getInputStream();
                try {
                    if(input != null){
                        FileOutputStream outPutStream = new FileOutputStream(file);
                        try {
                            int count = 0;
                            byte[] buffer = new byte[1024];
                            while((count=input.read(buffer)) != -1){
                                outPutStream.write(buffer, 0, count);
                            }
                            outPutStream.flush();
                        } finally {
                            outPutStream.close();
                        }
                    }
                } finally {
                    input.close();
                }
            }else{
                file = null; // 没有下载到文件
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file = null; // 下载中断，文件不完整
        }
        return file;
    }
    /**
     * 为https连接设置SSL和主机名校验
     * @param urlCon
     */
    private void httpsAllowHostNameVerifier(HttpsURLConnection urlCon) {
        // X509HostnameVerifier also implements javax.net.ssl.HostnameVerifier, so the Apache
        // browser-compatible verifier can be set directly on the HttpsURLConnection.
        X509HostnameVerifier hv = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
        try {
            GYJX509TrustManager trust = new GYJX509TrustManager();
            TrustManager[] trustAllCerts = {trust};
            SSLContext sc = SSLContext.getInstance("TLS");
            // The TLS context gets no explicit key managers, and GYJX509TrustManager is its only
            // trust manager.
            sc.init(null, trustAllCerts, new SecureRandom());
            if (sc != null) urlCon.setSSLSocketFactory(sc.getSocketFactory());
            urlCon.setHostnameVerifier(hv);
        } catch (Exception e) {
            // A setup failure is only logged, so the connection keeps its default SSL settings and
            // the download still proceeds.
            LogUtil.logE(e.toString());
        }
    }
}
