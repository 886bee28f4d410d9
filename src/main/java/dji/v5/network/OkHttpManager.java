/*
 * Holds one process-wide OkHttpClient.Builder set up with a custom SSL socket factory and trust
 * manager. Callers tune it through chained setters, then call newClient to build clients from it.
 */
package dji.v5.network;

import dji.v5.utils.common.LogUtils;
import dji.v5.utils.inner.HttpsUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

class OkHttpManager {

    public final String TAG = LogUtils.getTag(this);

    public OkHttpClient.Builder clientBuilder;

    /**
     * This class is loaded only on the first getInstance call, so the JVM creates the single
     * instance lazily and exactly once.
     */
    public static class Holder {
        public static final OkHttpManager INSTANCE = new OkHttpManager();
    }

    public static OkHttpManager getInstance() {
        return Holder.INSTANCE;
    }

    public OkHttpClient newClient() {
        return clientBuilder.build();
    }

    /**
     * Each call adds one more interceptor to the shared builder, so it affects every client built
     * afterwards.
     */
    public OkHttpManager setProgressListener(HashMap<Call, ProgressResponseBody.InnerProgressListener> progressListener) {
        clientBuilder.addNetworkInterceptor(new ProgressInterceptor(progressListener));
        return this;
    }

    public OkHttpManager setRetryTimes(int retryTimes) {
        clientBuilder.addInterceptor(new RetryInterceptor(retryTimes));
        return this;
    }

    /**
     * The same value sets both the read and the connect timeout in milliseconds, so 5000 gives
     * five seconds each.
     */
    public OkHttpManager setTimeout(int timeout) {
        clientBuilder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        clientBuilder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        return this;
    }

    private OkHttpManager() {
        try {
            clientBuilder = new OkHttpClient.Builder()
                    .sslSocketFactory(HttpsUtils.getDJISSLSocketFactoryForJavax(), HttpsUtils.getTrustManager());
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }
}
