package app.ads;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpInputStream extends FilterInputStream {
    public final HttpURLConnection connection;

    public HttpInputStream(HttpURLConnection connection) throws IOException {
        super(getInputStream(connection));
        
        this.connection = connection;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        
        connection.disconnect();
    }

    // Falls back to the error stream when the response has no regular body.
    private static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        try {
            return connection.getInputStream();

        } catch (IOException e) {
            InputStream errorStream = connection.getErrorStream();
            // With no response at all there is no error stream either, so the failure stands.
            if (errorStream == null) {
                throw e;
            }
            return errorStream;
        }
    }
}
