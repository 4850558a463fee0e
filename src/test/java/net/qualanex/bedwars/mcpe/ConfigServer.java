package net.qualanex.bedwars.mcpe;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The config server, on this machine: a plain static server (the JDK's) for the files of
 * stubs/config at the address R.string.server_url names, which answers that address with the
 * page given (a path from the project's folder). It records the paths asked for.
 */
final class ConfigServer {
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    ConfigServer(Context context, final String page) throws IOException {
        final URI url = URI.create(context.getString(R.string.server_url));
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            Path file = path.equals(url.getPath()) ? Paths.get(page) : Paths.get("stubs/config", path.substring(1));
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    void stop() {
        server.stop(0);
    }
}
