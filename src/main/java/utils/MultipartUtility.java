/*
 * Holds an HttpURLConnection opened for a URL, with caching off, plus the charset used to read the
 * reply. finish() performs the exchange, turns any status other than 200 into an IOException, and
 * returns the body as text. It disconnects in every case.
 */
package utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens an HTTP connection to a URL; finish() reads the whole reply as text.
 */
public class MultipartUtility {

    private final HttpURLConnection httpConn;
    private final String charset;

    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        // openConnection only prepares the connection; nothing goes over the network until finish
        // asks for the response code.
        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoInput(true);
    }

    /**
     * The reply body; an IOException when the server does not answer 200.
     */
    public String finish() throws IOException {
        try {
            // Asking for the response code is what sends the request and waits for the server's
            // answer.
            int status = httpConn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned status " + status);
            }
            StringBuilder response = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops the line terminators, so every line, the last one included,
                    // comes back ending in a single '\n'.
                    response.append(line).append('\n');
                }
            } finally {
                reader.close();
            }
            return response.toString();
        } finally {
            // Disconnects in the finally block, so the connection is released on a bad status or a
            // read error too.
            httpConn.disconnect();
        }
    }
}
