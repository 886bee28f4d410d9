// Stands in for DJI's dji-sdk-v5-networkImp ProgressInterceptor (not served), which the committed OkHttpManager
// adds: the response of a call that has a listener in the map reports its read progress to it.
package dji.v5.network;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    private final HashMap<Call, ProgressResponseBody.InnerProgressListener> listeners;

    public ProgressInterceptor(HashMap<Call, ProgressResponseBody.InnerProgressListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ProgressResponseBody.InnerProgressListener listener = listeners.get(chain.call());
        if (listener == null || response.body() == null) return response;
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }
}
