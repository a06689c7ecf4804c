// Plain stand-in (not rebuilt) for the app's remote hosts: the config host (base/nextapp.txt), the image hosts of the
// decoration packs (albums/..., Frames/...), the product catalogue (apps/get_all_products.php, apps/image/...) and a
// download. It serves the files under stubs/server/files as they are, on 127.0.0.1, with one change: in .txt and .php
// files the text {server} becomes its own address (for links that must be absolute, such as the download). Point the
// app at it with -Dlandevo.server=<its address>.
//   java stubs/server/StandInServer.java 8080      (from the project folder; port 0 = a free port)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public final class StandInServer implements HttpHandler {
    private final File folder;
    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private StandInServer(File folder, int port) throws IOException {
        this.folder = folder.getCanonicalFile();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this);
        this.server.start();
    }

    /** Serves folder on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(File folder, int port) throws IOException {
        return new StandInServer(folder, port);
    }

    /** Serves stubs/server/files (see filesFolder) on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) throws IOException {
        return start(filesFolder(), port);
    }

    /** Its address with a trailing slash, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
    }

    /** The paths asked for so far, in order. */
    public List<String> requests() {
        synchronized (this.requests) {
            return new ArrayList<String>(this.requests);
        }
    }

    public void stop() {
        this.server.stop(0);
    }

    /**
     * The folder served: -Dstandin.files, else stubs/server/files in the working folder, else in the project
     * folder that Robolectric's test config names (its manifest is <project>/src/main/AndroidManifest.xml).
     */
    public static File filesFolder() throws IOException {
        String given = System.getProperty("standin.files");
        if (given != null) {
            return new File(given);
        }
        File local = new File("stubs/server/files");
        if (local.isDirectory()) {
            return local;
        }
        try (InputStream in = StandInServer.class.getClassLoader()
                .getResourceAsStream("com/android/tools/test_config.properties")) {
            if (in != null) {
                Properties config = new Properties();
                config.load(in);
                File manifest = new File(config.getProperty("android_merged_manifest", ""));
                return new File(manifest.getParentFile().getParentFile().getParentFile(), "stubs/server/files");
            }
        }
        return local;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = URI.create(exchange.getRequestURI().getRawPath()).getPath();
            this.requests.add(path);
            File file = new File(this.folder, path).getCanonicalFile();
            boolean inside = file.getPath().startsWith(this.folder.getPath() + File.separator);
            if (!inside || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = file.getName();
            byte[] body = Files.readAllBytes(file.toPath());
            if (name.endsWith(".txt") || name.endsWith(".php")) {
                String base = url().substring(0, url().length() - 1);
                body = new String(body, StandardCharsets.UTF_8).replace("{server}", base)
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            } else if (name.endsWith(".png")) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            }
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port);
        System.out.println("Serving " + server.folder + " at " + server.url());
        System.out.println("Run the app against it with -Dlandevo.server=" + server.url().replaceAll("/$", ""));
    }
}
