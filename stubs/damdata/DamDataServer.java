// Stand-in for the Salandi dam's data server, which can't be reached here: serves the files under
// a folder (stubs/ by default) by the request's path, and 404 for a path it doesn't hold.
// Start it with: java stubs/damdata/DamDataServer.java [port]
package damdata;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DamDataServer {

    public static HttpServer start(int port, Path root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
            int status = 404;
            byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
            if (Files.isRegularFile(file)) {
                status = 200;
                body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port, Paths.get("stubs"));
        System.out.println("dam-data stand-in on 127.0.0.1:" + server.getAddress().getPort()
                + "; point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.getAddress().getPort());
    }
}
