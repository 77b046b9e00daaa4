// Replacement for the config server, which can't be had here: serves the files under stubs/config
// over HTTP on loopback and points DownloadJsonData at the config through vcoolz.config.url.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * start binds a free loopback port and sets the property before returning. A path with no matching
 * file gets an empty 404, and stop shuts the server at once.
 */
public final class ConfigServer {
    private final HttpServer server;

    private ConfigServer(HttpServer server) {
        this.server = server;
    }

    public static ConfigServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File("stubs/config", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("vcoolz.config.url", "http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort() + "/luxury/com.milelor.vcoolz.json");
        return new ConfigServer(server);
    }

    public void stop() {
        server.stop(0);
    }
}
