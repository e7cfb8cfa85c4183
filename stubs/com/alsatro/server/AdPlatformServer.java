/*
 * Stand-in for the alsatro ad platform's config server, which can't be had here. It listens on
 * 127.0.0.1 (an ephemeral port), reads each ConfigurationRequest posted to /api/configuration and
 * answers with the configuration it was given, or with status ERROR while it has none.
 */
package com.alsatro.server;

import com.alsatro.sdk.common.proto.Config;
import com.alsatro.sdk.common.proto.Configuration;
import com.alsatro.sdk.common.proto.Status;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdPlatformServer {

    public final HttpServer server;
    public final List<Configuration.ConfigurationRequest> requests = new CopyOnWriteArrayList<>();
    public volatile Config.Configuration configuration;

    public AdPlatformServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/configuration", this::handleConfiguration);
        server.start();
    }

    public String configUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/configuration";
    }

    public void handleConfiguration(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        try (InputStream in = exchange.getRequestBody()) {
            requests.add(Configuration.ConfigurationRequest.parseFrom(in));
        }
        Configuration.ConfigurationResponse.Builder response = Configuration.ConfigurationResponse.newBuilder();
        Config.Configuration served = configuration;
        if (served == null) {
            response.setCode(Status.StatusCode.ERROR);
        } else {
            response.setCode(Status.StatusCode.OK).setConfiguration(served);
        }
        byte[] body = response.build().toByteArray();
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
