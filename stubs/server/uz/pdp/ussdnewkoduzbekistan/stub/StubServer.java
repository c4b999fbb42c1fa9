/*
 * Stand-in for the USSD app's backend server, which can't be had here. It serves every ApiService endpoint on
 * 127.0.0.1 (a free port) from data.json beside this class: login with the user and password held there issues
 * a token, every other call needs "Bearer <that token>". Changes made through insert/update/delete are recorded
 * as new versions for api/notification. Used by the tests and by the README's start command.
 */
package uz.pdp.ussdnewkoduzbekistan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class StubServer {
    private final JsonObject data;
    private final Set<String> tokens = new HashSet<>();
    private final JsonArray changes = new JsonArray();
    private final HttpServer http;
    private int version;
    private String firebaseToken;

    private StubServer() throws IOException {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        version = data.get("version").getAsInt();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String firebaseToken() {
        return firebaseToken;
    }

    public synchronized void insert(String table, JsonObject row) {
        data.getAsJsonArray(table).add(row);
        record("insert", table, row.get("id").getAsInt());
    }

    public synchronized void update(String table, JsonObject row) {
        JsonArray rows = data.getAsJsonArray(table);
        rows.set(indexOf(rows, row.get("id").getAsInt()), row);
        record("update", table, row.get("id").getAsInt());
    }

    public synchronized void delete(String table, int id) {
        JsonArray rows = data.getAsJsonArray(table);
        rows.remove(indexOf(rows, id));
        record("delete", table, id);
    }

    private void record(String type, String table, int id) {
        JsonObject change = new JsonObject();
        change.addProperty("type", type);
        change.addProperty("tableId", id);
        change.addProperty("tableName", table);
        change.addProperty("version", ++version);
        changes.add(change);
    }

    private static int indexOf(JsonArray rows, int id) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getAsJsonObject().get("id").getAsInt() == id) return i;
        }
        return -1;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        // path: /api/<name>[/<byId|version>[/<id>]]
        String[] p = ex.getRequestURI().getPath().split("/");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonElement body = null;
        int status = 200;
        if (p.length == 4 && p[2].equals("user") && p[3].equals("login")) {
            JsonObject user = read(ex);
            if (data.get("user").equals(user.get("username")) && data.get("password").equals(user.get("password"))) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                body = token(token);
            } else status = 401;
        } else if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
            status = 401;
        } else if (p[2].equals("token")) {
            firebaseToken = read(ex).get("token").getAsString();
            body = token(firebaseToken);
        } else if (p[2].equals("notification") && p[3].equals("dbVersion")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", 1);
            row.addProperty("version", version);
            JsonArray list = new JsonArray();
            list.add(row);
            body = list;
        } else if (p[2].equals("notification")) {
            JsonArray list = new JsonArray();
            for (JsonElement change : changes) {
                if (change.getAsJsonObject().get("version").getAsInt() > Integer.parseInt(p[3])) list.add(change);
            }
            body = list(list);
        } else {
            JsonArray rows = data.getAsJsonArray(p[2].equals("operators") ? "operator" : p[2]);
            int i = rows != null && p.length == 5 ? indexOf(rows, Integer.parseInt(p[4])) : -1;
            if (rows != null && p.length == 3) body = list(rows);
            else if (i >= 0) body = rows.get(i);
            else status = 404;
        }
        byte[] out = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject read(HttpExchange ex) throws IOException {
        try (Reader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    private static JsonObject token(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add("list", rows);
        return o;
    }
}
