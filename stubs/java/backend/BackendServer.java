// Stand-in for the publisher's backend, which can't be had: a local HTTP server that answers the app's API calls from a
// data folder and from what it is sent.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The backend on 127.0.0.1. GET serves the data folder's files; POST logs in and out against its users.json, deletes
 * accounts, registers and restores purchases as the transactions of its products.json, and records what it is sent.
 * JSON answers come in the API envelope: {"error":false,"data":...} or {"error":true,"errorCode":...,"errorMessage":...}.
 */
public class BackendServer {

    private final File data;
    private final HttpServer server;
    /** Live session tokens and their users' profiles. */
    private final Map<String, JSONObject> sessions = new HashMap<>();
    /** The bodies posted to each path, oldest first. */
    private final Map<String, List<JSONObject>> records = new HashMap<>();
    /** The transactions registered, by their purchase tokens, oldest first. */
    private final Map<String, JSONObject> transactions = new LinkedHashMap<>();

    /** Starts serving the data folder on the given port, 0 for a free one. */
    public BackendServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the data folder args[0] on the port args[1] (a free one when it is left out) until the process ends. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Backend serving " + args[0] + " on http://127.0.0.1:" + backend.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The JSON bodies posted to a path (such as "transactions"), oldest first. */
    public synchronized List<JSONObject> recorded(String path) {
        return new ArrayList<>(records.getOrDefault(path, new ArrayList<>()));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (IllegalArgumentException e) {
            send(exchange, 400, error("bad_request", e.getMessage()));
        } catch (JSONException e) {
            send(exchange, 500, error("server_error", e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.contains("..")) {
            throw new IllegalArgumentException("No .. in a path: " + path);
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        boolean get = "GET".equals(exchange.getRequestMethod());
        JSONObject body = get ? new JSONObject() : body(exchange);
        if (path.equals("session")) {
            JSONObject profile = sessions.get(query.getOrDefault("token", body.optString("token")));
            send(exchange, 200, profile == null ? error("invalid_token", "No live session") : ok(profile));
        } else if (get) {
            serveFile(exchange, path, query);
        } else if (path.equals("login") || path.equals("otp")) {
            send(exchange, 200, login(body.has("credentials") ? body.getJSONObject("credentials") : body));
        } else if (path.equals("logout")) {
            boolean live = sessions.remove(body.optString("token")) != null;
            send(exchange, 200, live ? ok(new JSONObject().put("loggedOut", true)) : error("invalid_token", "No live session"));
        } else if (path.equals("account/delete")) {
            boolean live = sessions.remove(body.optString("token")) != null;
            if (live) {
                records.computeIfAbsent(path, key -> new ArrayList<>()).add(body);
            }
            send(exchange, 200, live ? ok(new JSONObject().put("deleted", true)) : error("invalid_token", "No live session"));
        } else {
            records.computeIfAbsent(path, key -> new ArrayList<>()).add(body);
            if (path.equals("transactions")) {
                send(exchange, 200, register(body));
            } else if (path.equals("transactions/restore")) {
                send(exchange, 200, ok(new JSONObject().put("transactions", restore(body))));
            } else {
                send(exchange, 200, ok(new JSONObject().put("received", true)));
            }
        }
    }

    /**
     * A store purchase registered as the transaction of what its product gives (products.json: an issue, or the
     * issues of a publication with a validity), dated when its purchase token was first registered, so that the same
     * token gives the same transaction again; a product that the data does not know is refused.
     */
    private String register(JSONObject purchase) throws IOException, JSONException {
        String token = purchase.optString("purchaseToken");
        JSONObject transaction = transactions.get(token);
        if (transaction == null) {
            JSONObject product = null;
            JSONArray products = items("products.json");
            for (int i = 0; i < products.length() && product == null; i++) {
                if (products.getJSONObject(i).optString("sku").equals(purchase.optString("productId"))) {
                    product = new JSONObject(products.getJSONObject(i).toString());
                }
            }
            if (product == null) {
                return error("unknown_product", "No product " + purchase.optString("productId"));
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            int id = transactions.size() + 1;
            transaction = product.put("productId", product.remove("sku")).put("purchaseToken", token).put("id", id)
                    .put("transactionIds", new JSONArray().put(id)).put("date", format.format(new Date()))
                    .put("deviceId", purchase.optString("deviceId"));
            transactions.put(token, transaction);
        }
        return ok(new JSONObject(transaction.toString()).put("registered", true));
    }

    /** The transactions registered from the device that the restore names. */
    private JSONArray restore(JSONObject device) {
        JSONArray restored = new JSONArray();
        for (JSONObject transaction : transactions.values()) {
            if (transaction.optString("deviceId").equals(device.optString("deviceId"))) {
                restored.put(transaction);
            }
        }
        return restored;
    }

    /** The "items" of a data file; none when there is no such file. */
    private JSONArray items(String name) throws IOException, JSONException {
        File file = new File(data, name);
        return file.isFile() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getJSONArray("items")
                : new JSONArray();
    }

    /**
     * data/path.json, or data/path as it is (a page as HTML); a JSON file's "items" are paged by offset and limit,
     * after a search's text ("text" or "key") kept those that hold it. An id asked (such as modalId) that the file's
     * object names otherwise is not found.
     */
    private void serveFile(HttpExchange exchange, String path, Map<String, String> query) throws IOException, JSONException {
        File file = new File(data, path + ".json");
        if (!file.isFile()) {
            file = new File(data, path);
        }
        if (!file.isFile()) {
            send(exchange, 404, error("not_found", "Nothing at /" + path));
        } else if (!file.getName().endsWith(".json")) {
            byte[] body = Files.readAllBytes(file.toPath());
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(body));
            send(exchange, 200, type == null ? "application/octet-stream" : type, body);
        } else {
            Object content = new JSONTokener(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).nextValue();
            for (Map.Entry<String, String> asked : query.entrySet()) {
                if (asked.getKey().endsWith("Id") && content instanceof JSONObject && ((JSONObject) content).has(asked.getKey())
                        && !asked.getValue().equals(((JSONObject) content).getString(asked.getKey()))) {
                    send(exchange, 404, error("not_found", "No " + asked.getKey() + " " + asked.getValue() + " at /" + path));
                    return;
                }
            }
            JSONArray items = content instanceof JSONObject ? ((JSONObject) content).optJSONArray("items") : null;
            String text = query.getOrDefault("text", query.get("key"));
            if (items != null && text != null) {
                items = found(items, text.toLowerCase(Locale.ROOT), "TITLE".equals(query.get("type")));
            }
            if (items != null) {
                int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
                int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(items.length())));
                JSONArray page = new JSONArray();
                for (int i = offset; i < items.length() && i - offset < limit; i++) {
                    page.put(items.get(i));
                }
                ((JSONObject) content).put("items", page).put("totalItems", items.length());
            }
            send(exchange, 200, ok(content));
        }
    }

    /** A search's items that hold the text (in a "title" only, for a title search), each with its pages that hold it. */
    private static JSONArray found(JSONArray items, String text, boolean titles) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            Object item = items.get(i);
            JSONArray pages = item instanceof JSONObject ? ((JSONObject) item).optJSONArray("pages") : null;
            if (pages != null) {
                ((JSONObject) item).put("pages", found(pages, text, titles));
            }
            if (holds(item, null, text, titles)) {
                found.put(item);
            }
        }
        return found;
    }

    private static boolean holds(Object value, String key, String text, boolean titles) throws JSONException {
        if (value instanceof JSONObject) {
            for (Iterator<String> names = ((JSONObject) value).keys(); names.hasNext(); ) {
                String name = names.next();
                if (holds(((JSONObject) value).get(name), name, text, titles)) {
                    return true;
                }
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                if (holds(((JSONArray) value).get(i), key, text, titles)) {
                    return true;
                }
            }
        }
        return value instanceof String && (!titles || "title".equals(key)) && ((String) value).toLowerCase(Locale.ROOT).contains(text);
    }

    /**
     * The token of a new session and the user's profile without the password and code, when the credentials match one
     * in users.json (its username and password, or its one-time code) or are the token of a live session.
     */
    private String login(JSONObject credentials) throws IOException, JSONException {
        JSONObject live = sessions.get(credentials.optString("accessToken"));
        if (live != null) {
            return session(live);
        }
        JSONArray users = new JSONArray(new String(Files.readAllBytes(new File(data, "users.json").toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < users.length(); i++) {
            JSONObject profile = new JSONObject(users.getJSONObject(i).toString());
            Object password = profile.remove("password");
            Object code = profile.remove("code");
            if (profile.getString("username").equals(credentials.optString("username")) && password.equals(credentials.optString("password"))
                    || code != null && code.equals(credentials.optString("code"))) {
                return session(profile);
            }
        }
        return error("invalid_credentials", "Wrong username or password");
    }

    private String session(JSONObject profile) throws JSONException {
        String token = UUID.randomUUID().toString();
        sessions.put(token, profile);
        return ok(new JSONObject(profile.toString()).put("token", token));
    }

    private static JSONObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException("The body is not a JSON object: " + e.getMessage());
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String ok(Object data) {
        return new JSONObject(Map.of("error", false, "data", data)).toString();
    }

    private static String error(String code, String message) {
        return new JSONObject(Map.of("error", true, "errorCode", code, "errorMessage", String.valueOf(message))).toString();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }
}
