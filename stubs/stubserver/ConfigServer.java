/*
 * Stand-in for the app's config server and its more-apps catalogue (neither can be had here): a
 * small HTTP server that answers the app's POSTs from data.json beside this file and serves the
 * catalogue's images from moreappsimg/. POST /service/config.php and POST /moreapps/moreapps.php
 * take the form field pkg; a package that data.json does not list gets {"success":0}.
 * Run: mvn -q compile exec:java -Dexec.mainClass=stubserver.ConfigServer -Dexec.classpathScope=compile -Dserver.port=8080
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {

    private final HttpServer server;
    private final JSONObject packages;
    private final File images;

    /** A server on 127.0.0.1 at the port (0: any free one), answering from the folder's data.json. */
    public ConfigServer(int port, File folder) throws Exception {
        packages = new JSONObject(new String(Files.readAllBytes(new File(folder, "data.json").toPath()), StandardCharsets.UTF_8));
        images = new File(folder, "moreappsimg");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/service/config.php", exchange -> answer(exchange, "config"));
        server.createContext("/moreapps/moreapps.php", exchange -> answer(exchange, "moreapps"));
        server.createContext("/moreapps/moreappsimg/", this::image);
    }

    public ConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that the app's server setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange, String part) throws IOException {
        String pkg = "";
        for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (field.startsWith("pkg=")) {
                pkg = URLDecoder.decode(field.substring(4), "UTF-8");
            }
        }
        JSONObject entry = packages.optJSONObject(pkg);
        String body = entry == null || !"POST".equals(exchange.getRequestMethod())
                ? "{\"success\":0}" : entry.optJSONObject(part).toString();
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        File file = new File(images, new File(exchange.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("server.port", 8080);
        ConfigServer server = new ConfigServer(port, new File("stubs/stubserver")).start();
        System.out.println("Stand-in server at " + server.url() + "; stop it with Ctrl-C");
    }
}
