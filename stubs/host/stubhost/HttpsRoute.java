package stubhost;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Stand-in for the host's network: this machine reaches no outside host, so every https request made
 * through java.net.URL (the Facebook SDK's Graph requests to graph.facebook.com, the Firebase
 * Installations server) goes to the server that the setting "zenvelia.server" names, path and query
 * kept. That server answers what it serves (Graph's /me from seed.json's facebookProfiles) and refuses
 * the rest at once. The JVM takes its URL handler factory only once, so it is installed once per JVM.
 */
public class HttpsRoute {
    private static boolean installed;

    public static synchronized void install() {
        if (installed) return;
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                URL target = new URL(System.getProperty("zenvelia.server") + url.getFile());
                return new AndroidConnection(url, (HttpURLConnection) target.openConnection());
            }
        });
        installed = true;
    }

    /** Android's connection sends a GET as a GET when a chunked mode is set; the JVM's wants a body then, so the mode waits for output. */
    private static class AndroidConnection extends HttpURLConnection {
        private final HttpURLConnection real;
        private int chunkLength = -1;

        AndroidConnection(URL url, HttpURLConnection real) {
            super(url);
            this.real = real;
        }

        @Override public void setChunkedStreamingMode(int length) { chunkLength = length; }
        @Override public void setDoOutput(boolean doOutput) {
            real.setDoOutput(doOutput);
            if (doOutput && chunkLength >= 0) real.setChunkedStreamingMode(chunkLength);
        }
        @Override public void setRequestProperty(String key, String value) { real.setRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return real.getRequestProperty(key); }
        @Override public void setRequestMethod(String method) throws ProtocolException { real.setRequestMethod(method); }
        @Override public String getRequestMethod() { return real.getRequestMethod(); }
        @Override public void setConnectTimeout(int timeout) { real.setConnectTimeout(timeout); }
        @Override public void setReadTimeout(int timeout) { real.setReadTimeout(timeout); }
        @Override public OutputStream getOutputStream() throws IOException { return real.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return real.getInputStream(); }
        @Override public InputStream getErrorStream() { return real.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return real.getResponseCode(); }
        @Override public String getHeaderField(String name) { return real.getHeaderField(name); }
        @Override public void connect() throws IOException { real.connect(); }
        @Override public void disconnect() { real.disconnect(); }
        /**
         * Always false here, even where a live connection would report a proxy.
         */
        @Override public boolean usingProxy() { return false; }
    }
}
