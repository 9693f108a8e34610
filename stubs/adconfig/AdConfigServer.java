/*
 * Stand-in for the app's admin server (the real one is not reachable here): a JDK HttpServer bound to
 * 127.0.0.1 that answers GET /admin-app/getAll?package_name=P with the record for P from a JSON file of
 * app records keyed by package ({"com.fenrabex.gbapkfile": {"appdetail": {...}, "adsdetail": [...]}}),
 * and 404 for an unknown package or any other path.
 *
 * Alone:     java stubs/adconfig/AdConfigServer.java PORT [stubs/adconfig/ads_on.json]
 * In-process (tests, start class): AdConfigServer.start(0, Paths.get("stubs/adconfig/ads_off.json")).baseUrl()
 */
package stubs.adconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdConfigServer {
    public static final String DEFAULT_DATA = "stubs/adconfig/ads_on.json";

    private final HttpServer server;
    private volatile Path data;
    /** Request URIs received, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private AdConfigServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 (port 0 = any free port), serving records from the given JSON file. */
    public static AdConfigServer start(int port, Path data) throws IOException {
        AdConfigServer s = new AdConfigServer(port, data);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        AdConfigServer s = start(port, data);
        System.out.println("Ad-config stand-in on " + s.baseUrl() + " serving " + data);
    }

    /** The base URL the app's Retrofit client takes: http://127.0.0.1:PORT/admin-app/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/admin-app/";
    }

    /** Serves another data file from now on. */
    public void setData(Path data) {
        this.data = data;
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestURI().toString());
        String body = null;
        if ("GET".equals(ex.getRequestMethod()) && "/admin-app/getAll".equals(ex.getRequestURI().getPath())) {
            String pkg = queryParam(ex.getRequestURI().getRawQuery(), "package_name");
            if (pkg != null) {
                body = recordFor(pkg);
            }
        }
        byte[] bytes = (body != null ? body : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(body != null ? 200 : 404, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The JSON value under the key "pkg" of the top-level object, or null (JDK only: a small scanner, no JSON library). */
    private String recordFor(String pkg) throws IOException {
        String json = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
        int i = skipSpace(json, 0);
        if (i >= json.length() || json.charAt(i) != '{') {
            return null;
        }
        i++;
        while (true) {
            i = skipSpace(json, i);
            if (i >= json.length() || json.charAt(i) != '"') {
                return null;
            }
            int keyEnd = endOfValue(json, i);
            String key = json.substring(i + 1, keyEnd - 1);
            i = skipSpace(json, keyEnd);
            if (i >= json.length() || json.charAt(i) != ':') {
                return null;
            }
            int valueStart = skipSpace(json, i + 1);
            int valueEnd = endOfValue(json, valueStart);
            if (key.equals(pkg)) {
                return json.substring(valueStart, valueEnd);
            }
            i = skipSpace(json, valueEnd);
            if (i >= json.length() || json.charAt(i) != ',') {
                return null;
            }
            i++;
        }
    }

    private static int skipSpace(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
            i++;
        }
        return i;
    }

    /** End (exclusive) of the JSON value starting at i: a string, an object/array (nesting counted) or a literal. */
    private static int endOfValue(String s, int i) {
        int depth = 0;
        boolean inString = false;
        for (int j = i; j < s.length(); j++) {
            char c = s.charAt(j);
            if (inString) {
                if (c == '\\') {
                    j++;
                } else if (c == '"') {
                    inString = false;
                    if (depth == 0) {
                        return j + 1;
                    }
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (depth == 0) {
                    return j;
                }
                depth--;
                if (depth == 0) {
                    return j + 1;
                }
            } else if (depth == 0 && (c == ',' || Character.isWhitespace(c))) {
                return j;
            }
        }
        return s.length();
    }
}
