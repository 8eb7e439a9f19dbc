// Stand-in content server: serves the sample data in stubs/content on 127.0.0.1 in place of the app's placeholder hosts.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the folder named by the system property "app.contentRoot" (default "stubs/content") and
 * points the app's address settings at it:
 * <ul>
 * <li>"app.configUrl" = base + "ad_config.json" (the ad config, MainApplication.configUrl);</li>
 * <li>"app.toolBase" = base + "tool/" (FFToolRepository: data-th.JSON.txt);</li>
 * <li>"app.singleBase" = base + "mods/" (ModRepositoryImpl, RewardRepositoryImpl, ImageLoader);</li>
 * <li>"app.contentBase" = base + "files/" (FFCategory and FFSkinModel images and zips).</li>
 * </ul>
 * A request path is a file path under the folder; a missing path that exists with ".png" added is
 * served as that image (single-mod thumbs have no extension). In JSON and text files "{base}"
 * becomes the server's base address, so absolute links (promo covers, the default file archive)
 * land here too.
 */
public final class ContentServer {
    private static final String[] PROPERTIES = {"app.configUrl", "app.toolBase", "app.singleBase", "app.contentBase"};
    private static final String[] PATHS = {"ad_config.json", "tool/", "mods/", "files/"};

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;

    private ContentServer() {
    }

    /** Starts the server once (later calls return the same base) and sets the address properties. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            File root = new File(System.getProperty("app.contentRoot", "stubs/content")).getCanonicalFile();
            if (!root.isDirectory()) {
                throw new IOException("No content folder: " + root);
            }
            HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "content-server");
                thread.setDaemon(true);
                return thread;
            });
            created.setExecutor(executor);
            created.createContext("/", exchange -> serve(root, exchange));
            created.start();
            server = created;
            baseUrl = "http://127.0.0.1:" + created.getAddress().getPort() + "/";
        }
        for (int i = 0; i < PROPERTIES.length; i++) {
            System.setProperty(PROPERTIES[i], baseUrl + PATHS[i]);
        }
        return baseUrl;
    }

    private static void serve(File root, HttpExchange exchange) throws IOException {
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
            File file = new File(root, path).getCanonicalFile();
            if (!file.isFile() && new File(file.getPath() + ".png").isFile()) {
                file = new File(file.getPath() + ".png");
            }
            boolean inside = file.getPath().startsWith(root.getPath() + File.separator);
            if (!inside || !file.isFile() || !("GET".equals(exchange.getRequestMethod()) || "HEAD".equals(exchange.getRequestMethod()))) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = file.getName().toLowerCase();
            byte[] body = Files.readAllBytes(file.toPath());
            String type = "application/octet-stream";
            if (name.endsWith(".png")) {
                type = "image/png";
            } else if (name.endsWith(".zip")) {
                type = "application/zip";
            } else if (name.endsWith(".json") || name.endsWith(".txt")) {
                type = "application/json; charset=utf-8";
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            if (!head) {
                try (OutputStream output = exchange.getResponseBody()) {
                    output.write(body);
                }
            }
        } finally {
            exchange.close();
        }
    }
}
