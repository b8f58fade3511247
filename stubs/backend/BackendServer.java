// Stand-in for the app's backend (backend.example and raidapp.example), which can't be had here:
// a small HTTPS server on the JDK's com.sun.net.httpserver that builds the app's JSON answers from
// the tab-separated data files of the folder named on its command line.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Files of the data folder, each a header line of field names and then one tab-separated row an
 * entry: apps.tsv (app_code and the fields of the apps answer), coins.tsv and spins.tsv (cm_id …
 * app_status), banners.tsv (list, banner_id, banner_title, banner_status) and social.tsv
 * (social_id … social_button). A list whose file is missing answers 404.
 */
public class BackendServer {
    private static final String API = "/api/android/cvsl/json/";

    /** Serves the data folder on the port, with the key pair of the PKCS12 key store. */
    public static HttpsServer start(Path data, int port, String keyStore, String password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(keyStore))) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext(API + "apps/", exchange -> answer(exchange, () -> apps(data, form(exchange))));
        server.createContext(API + "coins/", exchange -> answer(exchange, () -> list(data, "coins")));
        server.createContext(API + "spins/", exchange -> answer(exchange, () -> list(data, "spins")));
        server.createContext(API + "social/", exchange -> answer(exchange, () -> social(data)));
        server.start();
        return server;
    }

    /** Usage: BackendServer DATA_FOLDER [PORT], with -Dbackend.keystore and -Dbackend.password. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        start(Paths.get(args[0]), port, System.getProperty("backend.keystore"), System.getProperty("backend.password"));
        System.out.println("Backend stand-in serving " + args[0] + " on port " + port);
    }

    static String apps(Path data, Map<String, String> form) throws IOException {
        for (Map<String, String> app : rows(data.resolve("apps.tsv"))) {
            if (app.get("app_code").equals(form.get("app_code"))) {
                app.remove("app_code");
                return "{\"response\":\"success\",\"data\":" + object(app) + "}";
            }
        }
        return "{\"response\":\"unknown app\"}";
    }

    static String list(Path data, String name) throws IOException {
        Map<String, String> banner = new LinkedHashMap<>();
        for (Map<String, String> row : rows(data.resolve("banners.tsv"))) {
            if (row.remove("list").equals(name)) {
                banner = row;
            }
        }
        return "{\"data\":" + array(rows(data.resolve(name + ".tsv"))) + ",\"banner\":" + object(banner) + "}";
    }

    static String social(Path data) throws IOException {
        return "{\"social\":" + array(rows(data.resolve("social.tsv"))) + "}";
    }

    static List<Map<String, String>> rows(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) {
                continue;
            }
            String[] values = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < names.length; i++) {
                row.put(names[i], i < values.length ? values[i] : "");
            }
            rows.add(row);
        }
        return rows;
    }

    static String array(List<Map<String, String>> rows) {
        List<String> objects = new ArrayList<>();
        for (Map<String, String> row : rows) {
            objects.add(object(row));
        }
        return "[" + String.join(",", objects) + "]";
    }

    static String object(Map<String, String> row) {
        List<String> fields = new ArrayList<>();
        row.forEach((name, value) -> fields.add(quote(name) + ":" + quote(value)));
        return "{" + String.join(",", fields) + "}";
    }

    static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    interface Answer {
        String body() throws IOException;
    }

    static void answer(HttpExchange exchange, Answer answer) throws IOException {
        byte[] bytes;
        try {
            bytes = answer.body().getBytes(StandardCharsets.UTF_8);
        } catch (NoSuchFileException e) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
