/*
 * Stand-in for the alsatro ad platform's servers, which can't be had here. It listens on
 * 127.0.0.1 (an ephemeral port), reads each ConfigurationRequest posted to /api/configuration and
 * answers with the configuration it was given, or with status ERROR while it has none. It reads
 * each BidRequest posted to /api/bid and answers with the bids it was given (HTML or VAST adm),
 * or with the HTTP status it was given. It records every GET of /track/... (impression, click,
 * win, loss and VAST event links) and serves the documents it was given (a VAST wrapper's target,
 * a video).
 */
package com.alsatro.server;

import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.common.proto.Config;
import com.alsatro.sdk.common.proto.Configuration;
import com.alsatro.sdk.common.proto.Status;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdPlatformServer {

    public final HttpServer server;
    public final List<Configuration.ConfigurationRequest> requests = new CopyOnWriteArrayList<>();
    public volatile Config.Configuration configuration;
    public final List<AdData.BidRequest> bidRequests = new CopyOnWriteArrayList<>();
    public final List<AdData.BidResponse.SeatBid.Bid> bids = new CopyOnWriteArrayList<>();
    public volatile int bidStatus = HttpURLConnection.HTTP_OK;
    /** Path and query of each tracking hit, in order. */
    public final List<String> hits = new CopyOnWriteArrayList<>();
    /** Documents served by path, such as "/vast/inline". */
    public final Map<String, String> documents = new ConcurrentHashMap<>();

    public AdPlatformServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/configuration", this::handleConfiguration);
        server.createContext("/api/bid", this::handleBid);
        server.createContext("/track/", this::handleTrack);
        server.createContext("/vast/", this::handleDocument);
        server.start();
    }

    public String configUrl() {
        return url("/api/configuration");
    }

    public String bidUrl() {
        return url("/api/bid");
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void handleBid(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            bidRequests.add(AdData.BidRequest.parseFrom(in));
        }
        if (bidStatus != HttpURLConnection.HTTP_OK) {
            exchange.sendResponseHeaders(bidStatus, -1);
            exchange.close();
            return;
        }
        AdData.BidResponse response = AdData.BidResponse.newBuilder()
            .addSeatbid(AdData.BidResponse.SeatBid.newBuilder().addAllBid(bids)).build();
        send(exchange, "application/x-protobuf", response.toByteArray());
    }

    public void handleTrack(HttpExchange exchange) throws IOException {
        hits.add(exchange.getRequestURI().toString());
        send(exchange, "text/plain", new byte[0]);
    }

    public void handleDocument(HttpExchange exchange) throws IOException {
        String document = documents.get(exchange.getRequestURI().getPath());
        if (document == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "application/xml", document.getBytes(StandardCharsets.UTF_8));
    }

    public void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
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
        send(exchange, "application/x-protobuf", response.build().toByteArray());
    }

    public void stop() {
        server.stop(0);
    }
}
