// Stands in for DJI's dji-sdk-v5-networkImp ProgressResponseBody (not served), which the committed OkHttpManager
// names: a response body that tells its listener how many of its bytes have been read.
package dji.v5.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Each read of the cached source adds its bytes to a running total and reports it with the wrapped
 * length, even at end of stream.
 */
public class ProgressResponseBody extends ResponseBody {

    public interface InnerProgressListener {
        void onProgress(long bytesRead, long contentLength);
    }

    private final ResponseBody body;
    private final InnerProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, InnerProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    if (n != -1) read += n;
                    listener.onProgress(read, contentLength());
                    return n;
                }
            });
        }
        return source;
    }
}
