/*
 * Re-sends a request whose response is not 2xx, up to maxRetries extra times, and returns the last
 * response. An IOException from proceed is not retried.
 */
package dji.v5.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    public int maxRetries;
    public int retryCount = 0;

    public RetryInterceptor(int retryCount){
        this.maxRetries = retryCount;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);
        int retries = 0;

        // Re-send the request while it fails, until the retry budget is used up
        while (!response.isSuccessful() && retries < maxRetries) {
            retries++;
            // The response is closed before the next attempt so its connection is released. With
            // maxRetries 2, at most three requests are sent.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
