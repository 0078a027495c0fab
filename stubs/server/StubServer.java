/*
 * Serves every request through handle, which picks a reply by the exact request path: the four
 * catalogue paths get JSON built by string concatenation, with quote() escaping names, and any
 * other path is read as a file of the data folder, giving 404 unless its canonical path lies
 * inside tunes/ or images/. params() merges the raw query with a form body, decoding each
 * name=value pair and dropping pairs without a name. Category ids come from folder positions, so
 * getLyrics.php with id=2 lists the second folder's .mp3 files, and an id outside 1 to the folder
 * count gives an empty result.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's web servers (the splash's ad configuration, the exit screen's more-apps
 * list, the caller-tune catalogue and its song files) as one HTTP server on 127.0.0.1, keeping
 * their request paths. It answers only from the files of its data folder (start's argument, or
 * the system property stub.data, by default stubs/data):
 * ads/PACKAGE.json (the package's entry), moreapps/DEVELOPER.json (the developer's apps; {base}
 * becomes baseUrl()), tunes/CATEGORY/*.mp3 (one folder a category, ids 1.. in name order, the
 * folder's .png its image); files under tunes/ and images/ are served as they are, at their
 * percent-encoded paths.
 */
public class StubServer {

    private final HttpServer http;
    private final File data;

    private StubServer(HttpServer http, File data) {
        this.http = http;
        this.data = data;
    }

    public static StubServer start(int port) throws IOException {
        return start(port, new File(System.getProperty("stub.data", "stubs/data")));
    }

    public static StubServer start(int port, File data) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, data.getCanonicalFile());
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println((args.length > 1 ? start(Integer.parseInt(args[0]), new File(args[1]))
                : start(Integer.parseInt(args[0]))).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange);
        String json;
        if (path.equals("/Ad/getAds.php")) {
            File entry = named("ads", params.get("app_package"));
            json = "{\"result\":[" + (entry == null ? "" : text(entry)) + "]}";
        } else if (path.equals("/moreapp/moreapp.php")) {
            File apps = named("moreapps", params.get("data"));
            json = "{\"moreapp\":" + (apps == null ? "[]" : text(apps).replace("{base}", baseUrl())) + "}";
        } else if (path.equals("/NewRingtone/GetCategory.php")) {
            StringBuilder out = new StringBuilder();
            File[] categories = list(new File(data, "tunes"), "");
            for (int i = 0; i < categories.length; i++) {
                File[] images = list(categories[i], ".png");
                out.append(i == 0 ? "" : ",").append("{\"category_id\":\"").append(i + 1)
                        .append("\",\"category_name\":").append(quote(categories[i].getName()))
                        .append(",\"category_image\":")
                        .append(quote(images.length == 0 ? "" : url(images[0]))).append('}');
            }
            json = "{\"data\":[" + out + "]}";
        } else if (path.equals("/NewRingtone/getLyrics.php")) {
            StringBuilder out = new StringBuilder();
            File[] categories = list(new File(data, "tunes"), "");
            int id = params.getOrDefault("id", "").matches("\\d{1,9}") ? Integer.parseInt(params.get("id")) : 0;
            File[] songs = id >= 1 && id <= categories.length ? list(categories[id - 1], ".mp3") : new File[0];
            for (int i = 0; i < songs.length; i++) {
                String name = songs[i].getName();
                out.append(i == 0 ? "" : ",").append("{\"Song_id\":\"").append(id).append('_').append(i + 1)
                        .append("\",\"Song_nm\":").append(quote(name.substring(0, name.length() - 4)))
                        .append(",\"Song_url\":").append(quote(url(songs[i]))).append('}');
            }
            json = "{\"result\":[" + out + "]}";
        } else {
            File file = new File(data, path).getCanonicalFile();
            if (!file.isFile() || !(file.getPath().startsWith(new File(data, "tunes") + File.separator)
                    || file.getPath().startsWith(new File(data, "images") + File.separator))) {
                file = null;
            }
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            send(exchange, path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".png") ? "image/png"
                    : "application/octet-stream", Files.readAllBytes(file.toPath()));
            return;
        }
        send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Query and form parameters of the request. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        String query = exchange.getRequestURI().getRawQuery();
        String all = (query == null ? "" : query) + "&" + body.toString(StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : all.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The file NAME.json of the data folder dir, or null. */
    private File named(String dir, String name) {
        for (File file : list(new File(data, dir), ".json")) {
            if (file.getName().equals(name + ".json")) {
                return file;
            }
        }
        return null;
    }

    /** Folders (suffix "") or files with the suffix, in name order. */
    private static File[] list(File dir, String suffix) {
        File[] files = dir.listFiles(f -> suffix.isEmpty() ? f.isDirectory() : f.getName().endsWith(suffix));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    /** The file's address, its path segments percent-encoded as a web server's are. */
    private String url(File file) {
        String path = file.getPath().substring(data.getPath().length()).replace(File.separatorChar, '/');
        try {
            return baseUrl() + new URI(null, null, path, null).toASCIIString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(path, e);
        }
    }

    private static String text(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
