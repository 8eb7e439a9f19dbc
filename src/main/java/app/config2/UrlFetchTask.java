/*
 * Runnable that sends a GET to the URL and reports the body through ResultCallback.onSuccess, or
 * an error through onFailure. Both callbacks run on the thread that runs the task. Connect and
 * read timeouts are ten seconds each, and the connection is closed in the finally block on every
 * path.
 */
package app.config2;

import ads.callbacks.ResultCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class UrlFetchTask implements Runnable {
    public final String url;
    public final ResultCallback listener;

    public final void run() {

            String url = this.url;
            final ResultCallback listener = this.listener;
            HttpURLConnection conn = null;

            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("GET");
                // Caching is off, so each run asks the server again.
                conn.setUseCaches(false);
                conn.setAllowUserInteraction(false);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();

                int statusCode = conn.getResponseCode();
                // Only status 200 delivers the body; any other code is a failure.
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    // InputStreamReader decodes with the platform default charset.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                    StringBuilder builder = new StringBuilder();
                    while (true) {
                        String nextLine = reader.readLine();
                        if (nextLine == null) {
                            break;
                        }

                        // Each line gets "\n" appended, so the body always ends in a newline and
                        // any "\r\n" endings become "\n".
                        builder.append(nextLine + "\n");
                    }

                    reader.close();
                    listener.onSuccess(builder.toString());
                } else {
                    listener.onFailure(new IOException("HTTP " + statusCode));
                }
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
                listener.onFailure(ex);
            } catch (IOException ex) {
                ex.printStackTrace();
                listener.onFailure(ex);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }


    }

    public UrlFetchTask(final String url, final ResultCallback listener) {
        super();
        this.url = url;
        this.listener = listener;
    }
}
