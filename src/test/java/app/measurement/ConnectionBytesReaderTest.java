/*
 * Checks that ConnectionBytesReader.readConnectionBytes returns every byte of the connection's
 * body and closes the body stream whether the read succeeds or throws, using a fake
 * HttpURLConnection that only hands out a given stream.
 */
package app.measurement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/** readConnectionBytes reads the whole body and closes the stream either way. */
public class ConnectionBytesReaderTest {

    /**
     * Set by each test stream's close, so the tests can see that the reader closed it.
     */
    boolean closed;

    /**
     * Fake connection: connect and disconnect do nothing and getInputStream returns the given
     * body, so no network is touched.
     */
    HttpURLConnection serving(InputStream body) throws IOException {
        return new HttpURLConnection(new URL("http://localhost/")) {
            @Override
            public InputStream getInputStream() {
                return body;
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public void connect() {
            }
        };
    }

    @Test
    public void readsTheWholeBodyThenClosesTheStream() throws IOException {
        byte[] body = new byte[2_500];
        // A fixed seed gives the same 2,500 bytes on every run.
        new Random(1).nextBytes(body);
        HttpURLConnection connection = serving(new ByteArrayInputStream(body) {
            @Override
            public void close() {
                closed = true;
            }
        });
        assertArrayEquals(body, ConnectionBytesReader.readConnectionBytes(connection));
        assertTrue(closed);
    }

    @Test
    public void aFailedReadClosesTheStreamAndThrows() throws IOException {
        // A stream whose very first read fails.
        HttpURLConnection connection = serving(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("reset");
            }

            @Override
            public void close() {
                closed = true;
            }
        });
        // The IOException reaches the caller, and close still ran.
        assertThrows(IOException.class, () -> ConnectionBytesReader.readConnectionBytes(connection));
        assertTrue(closed);
    }
}
