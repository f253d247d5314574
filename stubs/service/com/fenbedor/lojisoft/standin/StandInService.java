// Stand-in of the app's web service (and of Google's reverse-geocoding endpoint): it answers from data.json and keeps in memory what requests change.
package com.fenbedor.lojisoft.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * An HTTP server on 127.0.0.1:{@link #PORT} that does the work of the haulier's web service from
 * data.json (see {@link Endpoints} for the paths). Every request is handled while holding the
 * class lock, the same lock as {@link #data()} and {@link #reset()}.
 *
 * <p>The data document (data.json, then {@link #data()}) has top-level arrays Users, Drivers,
 * Statuses (with SubStatuses), CaseTypes, Products, Addresses, Positions and Loads. A load points
 * at its position (PositionId) and its destination (DestinationAddressId); its Details are its
 * lines, each with ProductId, CaseTypeId, sizes and weights and its package Barcodes. A line's
 * Count is the number of its barcodes; product, group and case type names are looked up by id.
 *
 * <p>Where requests record their changes in {@link #data()}:
 * <ul>
 * <li>Driver actions (DomMobileSendPositionDriverAction): appended to Positions[i].Actions as
 *     {ProcessDate, ActionType, ActionTypeDisplay, Lat, Lon, LocationText}. A position's current
 *     state is worked out from that list (ReplacePosition takes the start back).</li>
 * <li>Arrival (DomMobileLoadDetail/SetComeStatus): Loads[i].Arrival = {Time, Lat, Lon,
 *     LocationText} (the last one wins); IsComeStatusSet is true when it exists.</li>
 * <li>Completion (DomMobileComplete/Post): appended to Loads[i].Deliveries as {Time, StatusId,
 *     StatusCode, StatusName, Lat, Lon, LocationText, BarcodeReaded, Images:[{FileName, Image,
 *     Description}], BarcodeIds:[...]}; Loads[i].LastLoadStatus = the status Name;
 *     Loads[i].BarcodeReaded = true once a completion said so; and each named barcode gets
 *     Loads[i].Details[j].Barcodes[k].Delivery = {Time, StatusId, StatusName, SubStatusId,
 *     SubStatusName, Description, Images:[...]}.</li>
 * <li>Line edits (AbsDomMobileLoadDetail/SaveOrUpdateLoadDetail): Loads[i].Details[j] is added
 *     (new Id "DT&lt;n&gt;", next RowIndex) or changed in place; its Barcodes grow (new Id
 *     "BC&lt;n&gt;", text "ABS"+load digits+row+seq) or shrink from the end to match Count.</li>
 * </ul>
 * An empty LocationText in an action, arrival or completion is recorded as the nearest address of
 * the data (the app sends "" for actions). reset() replaces the document, so fetch data() again
 * after it.
 */
public final class StandInService {

    public static final int PORT = 18080;

    private static HttpServer server;
    private static JSONObject data;
    private static final List<String> requests = new ArrayList<>();

    private StandInService() {
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        if (data == null) {
            data = load();
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            s.createContext("/", StandInService::handle);
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stand-in-service");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on 127.0.0.1:" + PORT, e);
        }
    }

    /** Reloads data.json, dropping every change requests made. */
    public static synchronized void reset() {
        data = load();
        requests.clear();
    }

    /** The path and query of every request since the last reset, in order. */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The live data document; requests record their changes in it (see the class comment). */
    public static synchronized JSONObject data() {
        if (data == null) {
            data = load();
        }
        return data;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-in service listening on http://127.0.0.1:" + PORT + "/");
        Thread.currentThread().join();
    }

    private static JSONObject load() {
        try (InputStream in = StandInService.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IllegalStateException("data.json is not on the class path beside StandInService");
            }
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read data.json", e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JSONObject answer;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            synchronized (StandInService.class) {
                requests.add(exchange.getRequestURI().toString());
                answer = Endpoints.route(data(), exchange.getRequestURI().getPath(), query, body);
            }
            if (answer == null) {
                code = 404;
                answer = Endpoints.fail("Not found");
            }
        } catch (Exception e) {
            answer = Endpoints.fail("Stand-in service error: " + e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
