// Stand-in for coreprogress (io.github.lizhangqu:coreprogress): wraps an OkHttp request body to report upload progress.
package io.github.lizhangqu.coreprogress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressHelper {

    /**
     * The listener is called on the thread that writes the body, after each chunk.
     */
    public static RequestBody withProgress(RequestBody requestBody, ProgressListener progressListener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return requestBody.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return requestBody.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long totalBytes = contentLength();
                long start = System.currentTimeMillis();
                BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
                    private long mNumBytes;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        mNumBytes += byteCount;
                        float seconds = Math.max(1, System.currentTimeMillis() - start) / 1000f;
                        progressListener.onProgressChanged(mNumBytes, totalBytes, (float) mNumBytes / totalBytes, mNumBytes / seconds);
                    }
                });
                requestBody.writeTo(progressSink);
                progressSink.flush();
            }
        };
    }
}
