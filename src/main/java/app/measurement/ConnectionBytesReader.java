/*
 * A task whose shouldSkip is always false, plus a static helper that drains an HttpURLConnection's
 * input stream into a byte array and closes the stream whether reading succeeds or fails.
 */
package app.measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ConnectionBytesReader extends BaseTask {
    @Override
    public final boolean shouldSkip() {
        return false;
    }

    public ConnectionBytesReader(MeasurementSink sink) {
        super(sink);
    }

    public static byte[] readConnectionBytes(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        byte[] toByteArray;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // Chunks of up to 1024 bytes are appended until read stops returning a positive
                // count. For example, a 2500-byte body might arrive as 1024, 1024 and 452 bytes,
                // then -1, giving 2500 bytes; an empty body yields an empty array.
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    toByteArray = byteArrayOutputStream.toByteArray();
                    break;
                }
            }
        } catch (Throwable e) {
            if (inputStream != null) {
                inputStream.close();
            }
            throw e;
        }
        inputStream.close();
        return toByteArray;
    }
}
