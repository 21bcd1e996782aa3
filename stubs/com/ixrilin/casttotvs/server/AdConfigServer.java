// Stand-in for the app's ad-config server: serves one JSON file (stubs/adconfig.json by default),
// read afresh on each request, at /<file name> on the loopback address. R.string.realsemode holds
// its address (port 8765).
package com.ixrilin.casttotvs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class AdConfigServer {
    public static final int PORT = 8765;

    /** Starts serving json on the given port (0 picks a free one); stop the returned server when done. */
    public static HttpServer start(int port, File json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/" + json.getName(), exchange -> {
            byte[] body = Files.readAllBytes(json.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Runs the server alone: [port] [json file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        File json = new File(args.length > 1 ? args[1] : "stubs/adconfig.json");
        HttpServer server = start(port, json);
        System.out.println("Serving " + json + " at http://127.0.0.1:" + server.getAddress().getPort() + "/" + json.getName());
    }
}
