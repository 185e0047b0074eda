// Replacement for the merchant REST API that can't be had here (see the class comment below).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.MerchantState.Category;
import server.MerchantState.Line;
import server.MerchantState.OptionGroup;
import server.MerchantState.Order;
import server.MerchantState.Sku;
import server.MerchantState.Transaction;

/**
 * Replacement for the merchant REST API that can't be had here: a small local server that answers
 * the paths, methods and JSON shapes of merchant.api.RestaurantApi, FinanceApi, SkuApi and
 * DynamicUrlApi, so the app can run against it. One server serves all four hosts (api, finance,
 * plus, cdn); their paths do not collide. It binds to 127.0.0.1 only and keeps its state in memory
 * (MerchantState), computed from the requests it gets.
 *
 * Log in with username merchant@example.com and password merchant123 (the login form checks for an
 * e-mail address). The server takes both values as sent or Base64-encoded. Every call except
 * login, refresh, app validation, core config and file downloads needs "Authorization: Bearer
 * <token>"; failures answer HTTP 200 with auth "false" and code 1006 (no token), 1004 (unknown
 * token), 1002 (replaced by a newer login) or 1001 (expired).
 *
 * Start: main(port) (default 8089), or new MerchantApiServer().start(0) for a free port. Tests and
 * the runner add incoming orders with addIncomingOrder(); takePushMessages() hands out the push
 * payloads the real service would have sent (poll_new, fin_rep, outlet_status_change,
 * debug_data_push).
 */
public final class MerchantApiServer {

    public static final String USERNAME = MerchantState.USERNAME;
    public static final String PASSWORD = MerchantState.PASSWORD;
    private static final String BANK_ACCOUNT = "000123454321";
    /** The one SKU with a photo (a 1x1 opaque orange GIF served under /files/), for the image viewer. */
    private static final int SKU_WITH_IMAGE = 101;
    private static final String SKU_IMAGE = "sku-101.gif";

    private interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private record Route(String method, Pattern pattern, boolean auth, Handler handler) {
    }

    private record Reply(int status, String type, byte[] body) {
    }

    private record Request(HttpExchange exchange, Matcher path, Map<String, String> params, String body) {
        String param(String name) {
            return params.get(name);
        }

        Integer intParam(String name) {
            String value = params.get(name);
            try {
                return value == null ? null : Integer.valueOf(value.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int pathId() {
            return Integer.parseInt(path.group(1));
        }

        String host() {
            String host = exchange.getRequestHeaders().getFirst("Host");
            return host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
    }

    private final MerchantState state = new MerchantState();
    private boolean outletStatusLocked;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public MerchantApiServer() {
        // api host (RestaurantApi)
        route("POST", "/v1/login", false, this::login);
        route("POST", "/v1/login/refresh", false, this::refreshToken);
        route("POST", "/v1/logout", true, this::logout);
        route("GET", "/v1/app/validate", false, this::validateApp);
        route("GET", "/v2/user/restaurant/core_config", false, this::coreConfig);
        route("GET", "/v2.1/user/restaurant/profile", true, this::profile);
        route("GET", "/v1/user/config", true, r -> json(success(profileConfig())));
        route("POST", "/v1/user/config", true, this::updateProfileConfig);
        route("GET", "/v1/cancel_reasons", true, this::cancelReasons);
        route("GET", "/v2/user/orders/reject_reasons", true, r -> json(success(rejectReasons())));
        route("GET", "/v2/user/restaurant/status", true, r -> json(success(obj("status", state.open ? 1 : 0, "timestamp", state.statusChangedAt,
                "last_sync_timestamp", state.statusChangedAt))));
        route("POST", "/v2/user/restaurant/status", true, this::updateRestaurantStatus);
        route("GET", "/v3/user/orders", true, this::orders);
        route("GET", "/v3/order/(\\d+)", true, this::orderDetail);
        route("GET", "/v3.1/user/order/history/(\\d+)", true, this::orderDetail);
        route("POST", "/v2/user/order/status_update", true, this::updateOrderStatus);
        route("POST", "/v3/order/(\\d+)/extend_preptime", true, this::extendPrepTime);
        route("POST", "/v3/order/(\\d+)/update_capacity", true, this::updateCapacity);
        route("POST", "/v1/order_modification/(\\d+)", true, this::modifyOrder);
        route("PUT", "/v3/user/driver/temp", true, this::driverTemperature);
        route("POST", "/orderHistoryList", true, this::orderHistory);
        route("GET", "/v[23]/user/menu/list", true, r -> json(success(menuItems())));
        route("GET", "/v[23]/user/menu/cat", true, r -> json(success(menuCategories())));
        route("POST", "/v[23]/user/menu/item", true, this::updateMenuItem);
        route("GET", "/v2/user/statistics", true, this::statistics);
        route("POST", "/v1/device/token", true, this::deviceToken);
        route("GET", "/v1/app/debug/push_test", true, this::pushTest);
        // Registration is not offered here: the path the core config's registration_url points to
        // answers only a fixed plain-text notice, where the real partner service would host a
        // sign-up flow.
        route("GET", "/register", false, r -> new Reply(200, "text/plain; charset=utf-8",
                "Partner registration is not available on the replacement server.".getBytes(StandardCharsets.UTF_8)));
        // finance host (FinanceApi)
        route("POST", "/v2/user/transaction/summery", true, this::financeSummary);
        route("POST", "/v2/user/transaction/list", true, this::transactions);
        route("POST", "/v2/user/account/detail", true, r -> json(success(obj("user",
                obj("account_number", BANK_ACCOUNT, "name", MerchantState.MERCHANT_NAME + " Ltd", "bank_name", "Example Bank")))));
        route("POST", "/v2/user/account/transfer", true, this::transfer);
        route("POST", "/v2/user/finance/report", true, this::financeReport);
        // plus host (SkuApi)
        route("GET", "/v2/sku/list", true, this::skuList);
        route("GET", "/v1.0/sku/category/list", true, this::skuCategories);
        route("GET", "/v1.0/sku/(\\d+)", true, this::skuDetail);
        route("GET", "/v2.0/sku/(\\d+)/associations", true, this::skuAssociations);
        route("PUT", "/v1.0/sku/merchant_status", true, this::skuStatus);
        route("GET", "/v1.0/outlet/([^/]+)/skus", true, this::outletSkus);
        // cdn host (DynamicUrlApi fetches the absolute URLs the finance report hands out)
        route("GET", "/files/([^/]+)", false, this::file);
        // The only file present at start is this one-pixel image, decoded into the in-memory file
        // map. Finance reports added later sit in the same map. Nothing is kept on disk or fetched
        // from a real CDN, so every file is gone once the process ends.
        state.files.put(SKU_IMAGE, Base64.getDecoder().decode("R0lGODlhAQABAIAAAOZRAAAAACwAAAAAAQABAAACAkQBADs="));
    }

    private void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), auth, handler));
    }

    /** Starts on 127.0.0.1 and returns the bound port; port 0 picks a free one. */
    public synchronized int start(int port) throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.createContext("/", this::handle);
            http.start();
        }
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** Adds a new incoming order (status 1) as a customer would, and returns its job id. */
    public synchronized int addIncomingOrder() {
        Order order = state.newOrder(System.currentTimeMillis());
        if (state.autoAccept) {
            state.confirm(order, order.createdAt);
        }
        push(obj("action", "poll_new", "timestamp", order.createdAt, "job_id", String.valueOf(order.id)));
        return order.id;
    }

    /** The customer cancels a new (status 1) order before the merchant takes it. */
    public synchronized void cancelIncomingOrder(int jobId) {
        Order order = state.findOrder(jobId);
        if (order != null && order.status == 1) {
            order.status = 5;
            order.finishedAt = System.currentTimeMillis();
            order.cancelOwner = "customer";
            order.cancelReason = "Cancelled by the customer";
        }
    }

    /** Lets the given minutes pass for an order being prepared; past its preparation time it is late. */
    public synchronized void agePreparingOrder(int jobId, int minutes) {
        Order order = state.findOrder(jobId);
        if (order != null && order.status == 2) {
            order.confirmedAt -= minutes * 60_000L;
        }
    }

    /** Marks a live order's total as one to update before it is ready, as POST /v1/order_modification does. */
    public synchronized void setOrderTotalUpdatable(int jobId) {
        Order order = state.findOrder(jobId);
        if (order != null && order.isLive()) {
            order.totalUpdatable = true;
        }
    }

    /** When true, app validation answers HTTP 400 with code 1005 and login answers code 1005. */
    public synchronized void setAppDeprecated(boolean deprecated) {
        state.appDeprecated = deprecated;
    }

    /** The merchant's auto-accept (off at start): the profile sends it, and while on new orders are confirmed as they come. */
    public synchronized void setAutoAccept(boolean autoAccept) {
        state.autoAccept = autoAccept;
    }

    /** 1: the merchant hands the order over to its rider, who picks it up once arrived. */
    public synchronized void setDeliveryMode(int jobId, int mode) {
        state.findOrder(jobId).deliveryMode = mode;
    }

    /** The rider of a live delivery order arrives at the outlet now. */
    public synchronized void letRiderArrive(int jobId) {
        Order order = state.findOrder(jobId);
        order.confirmedAt = Math.min(order.confirmedAt, System.currentTimeMillis() - 12 * 60_000L);
    }

    /** When true, the restaurant status can't be changed: the update answers failure 4302. */
    public synchronized void setOutletStatusLocked(boolean locked) {
        outletStatusLocked = locked;
    }

    /** Whether the outlet is online (open), as the restaurant status calls left it. */
    public synchronized boolean isOutletOpen() {
        return state.open;
    }

    /** The stored value of a profile config setting (ringtone_incoming, screensaver_*), or null. */
    /** Sends value for a core config key from now on, in place of its default. */
    public synchronized void setCoreConfig(String key, String value) {
        state.coreConfig.put(key, value);
    }

    public synchronized String profileConfig(String name) {
        return state.profileConfig.get(name);
    }

    /** How many orders were created on the day (yyyy-MM-dd), as the statistics call counts them. */
    public synchronized int ordersCreatedOn(String day) {
        int count = 0;
        for (Order o : state.orders) {
            count += MerchantState.day(o.createdAt).equals(day) ? 1 : 0;
        }
        return count;
    }

    /** The wallet balance the finance host reports, rounded to cents. */
    public synchronized double walletBalance() {
        return round(state.balance());
    }

    /** Credits the wallet now, as a settled payment would (the finance host shows it on its next call). */
    public synchronized void addCredit(String description, double amount) {
        state.transactions.add(new Transaction("CREDIT", description, null, System.currentTimeMillis(), amount));
    }

    /** The role the account logs in with (2 = merchant, the only one the app lets in). */
    public synchronized void setRole(int role) {
        state.role = role;
    }

    /** Lifetime of the access tokens issued from now on (default a day). */
    public synchronized void setTokenLifetime(long seconds) {
        state.tokenLifetimeSeconds = seconds;
    }

    /** Makes the refresh token issued last expire: a refresh then answers 401 with code 1009. */
    public synchronized void expireRefreshToken() {
        state.refreshToken = null;
    }

    /** The merchant status of an SKU (1 available, 2 sold out, 0 unavailable), as the status calls left it. */
    public synchronized int skuStatus(int id) {
        return state.findSku(id).status;
    }

    /** Adds an order the merchant has just confirmed (status 2, being prepared), and returns its job id. */
    public synchronized int addPreparingOrder(boolean delivery) {
        Order order = state.newOrder(System.currentTimeMillis());
        order.delivery = delivery;
        state.confirm(order, order.createdAt);
        return order.id;
    }

    /** Moves an order to a status (1, 2, 7 live; 3-6 past) as another device or the customer would have. */
    public synchronized void setOrderStatus(int id, int status) {
        state.findOrder(id).status = status;
    }

    /** An order as the server holds it: its detail JSON (status, default_preptime, ext_preptime, fare_details, ...) and cancel_reason_text. */
    public synchronized JsonObject order(int id) {
        Order o = state.findOrder(id);
        JsonObject detail = orderDetail(o, System.currentTimeMillis(), "127.0.0.1:" + http.getAddress().getPort());
        detail.addProperty("cancel_reason_text", o.cancelReason);
        detail.addProperty("rider_temperature", o.riderTemperature);
        return detail;
    }

    /** The push data payloads (JSON) produced since the last call, oldest first. */
    public synchronized List<String> takePushMessages() {
        List<String> messages = new ArrayList<>(state.pushes);
        state.pushes.clear();
        return messages;
    }

    public static void main(String[] args) throws IOException {
        int port = new MerchantApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Merchant API replacement server: http://127.0.0.1:" + port + "/ (log in as "
                + USERNAME + " / " + PASSWORD + ")");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            // Each request is handled under the server's own monitor, the same lock every public
            // test hook takes. Requests are therefore served strictly one at a time, unlike a
            // production API that serves clients in parallel. In return, a hook never sees an
            // order or token change half-applied.
            synchronized (this) {
                reply = dispatch(exchange);
            }
        } catch (Exception e) {
            reply = json(500, failure(500, String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        for (Route route : routes) {
            Matcher matcher = route.pattern().matcher(path);
            if (route.method().equals(exchange.getRequestMethod()) && matcher.matches()) {
                JsonObject denied = route.auth() ? checkToken(exchange.getRequestHeaders().getFirst("Authorization")) : null;
                return denied != null ? json(denied) : route.handler().handle(new Request(exchange, matcher, params, body));
            }
        }
        return json(404, failure(404, "No such endpoint: " + exchange.getRequestMethod() + " " + path));
    }

    private static void parseForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private JsonObject checkToken(String header) {
        if (header == null || !header.startsWith("Bearer ") || header.length() == 7) {
            return authFailure(1006, "Authorization token is missing.");
        }
        String token = header.substring(7);
        Long expiry = state.tokens.get(token);
        if (expiry != null) {
            return System.currentTimeMillis() / 1000 > expiry ? authFailure(1001, "Your session has expired. Please log in again.") : null;
        }
        if (state.replacedTokens.contains(token)) {
            return authFailure(1002, "You are already logged in from a different device.");
        }
        return authFailure(1004, "Invalid authorization token.");
    }

    // ---------------------------------------------------------------- JSON helpers

    /** Builds an object from name/value pairs; null values are left out, as the app's Gson does. */
    private static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String name = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) {
                object.add(name, (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty(name, (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty(name, (Boolean) value);
            } else if (value != null) {
                object.addProperty(name, value.toString());
            }
        }
        return object;
    }

    private static JsonObject success(JsonElement data) {
        return obj("req_status", "success", "auth", "true", "data", data);
    }

    /**
     * A failed call: the envelope's error {code,msg}, plus the same code and msg at the top level,
     * which is where the calls that read the raw body (extend prep time, capacity, ...) look.
     */
    private static JsonObject failure(int code, String message) {
        return obj("req_status", "failure", "auth", "true", "code", code, "msg", message,
                "error", obj("code", code, "msg", message));
    }

    /** A token failure: ApiInterceptor turns auth "false" with 1001/1002/1004/1006 into a logout. */
    private static JsonObject authFailure(int code, String message) {
        JsonObject body = failure(code, message);
        body.addProperty("req_status", "false");
        body.addProperty("auth", "false");
        return body;
    }

    private static Reply json(JsonObject body) {
        return json(200, body);
    }

    private static Reply json(int status, JsonObject body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonArray arr(JsonElement... elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) {
            array.add(element);
        }
        return array;
    }

    private void push(JsonObject payload) {
        state.pushes.add(payload.toString());
    }

    // ---------------------------------------------------------------- session, config, profile

    /** The value as sent, or Base64-decoded; the username ignores case. */
    private static boolean credentialMatches(String sent, String expected) {
        if (sent == null) {
            return false;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(sent.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            decoded = null;
        }
        for (String value : new String[]{sent, decoded}) {
            if (value != null && (expected.equals(USERNAME) ? value.equalsIgnoreCase(expected) : value.equals(expected))) {
                return true;
            }
        }
        return false;
    }

    private Reply login(Request r) {
        long now = System.currentTimeMillis();
        if (state.appDeprecated) {
            return json(failure(1005, "This version of the app is no longer supported. Please update."));
        }
        if (now < state.lockedUntil) {
            return json(failure(1007, "Too many failed attempts. Try again in a few minutes."));
        }
        if (!credentialMatches(r.param("userName"), USERNAME) || !credentialMatches(r.param("password"), PASSWORD)) {
            if (++state.failedLogins >= MerchantState.MAX_FAILED_LOGINS) {
                state.failedLogins = 0;
                state.lockedUntil = now + 5 * 60_000;
            }
            return json(failure(1003, "The username or password you entered is incorrect."));
        }
        state.failedLogins = 0;
        state.replacedTokens.addAll(state.tokens.keySet());
        state.tokens.clear();
        return json(success(issueTokens(obj("role", state.role, "restaurant_name", MerchantState.MERCHANT_NAME))));
    }

    /** Adds a new access token and a new refresh token to data (the keys AuthData and RefreshTokenResponse read). */
    private JsonObject issueTokens(JsonObject data) {
        // Tokens are random UUIDs kept only in the in-memory token map, with an expiry in epoch
        // seconds. They carry no signature or claims, so they are valid only against this running
        // instance and vanish on restart. A new login moves the old ones into replacedTokens,
        // which is what produces code 1002.
        String token = UUID.randomUUID().toString();
        long expiry = System.currentTimeMillis() / 1000 + state.tokenLifetimeSeconds;
        state.tokens.put(token, expiry);
        state.refreshToken = UUID.randomUUID().toString();
        data.addProperty("token", token);
        data.addProperty("refresh_token", state.refreshToken);
        data.addProperty("auth_token_expiry", expiry);
        return data;
    }

    private Reply refreshToken(Request r) {
        JsonElement sent = null;
        try {
            sent = JsonParser.parseString(r.body()).getAsJsonObject().get("refresh_token");
        } catch (RuntimeException ignored) {
            // a body that is not an object is a missing refresh token
        }
        if (sent == null || sent.isJsonNull() || state.refreshToken == null || !state.refreshToken.equals(sent.getAsString())) {
            return json(401, failure(1009, "Your session has expired. Please log in again."));
        }
        return json(success(issueTokens(new JsonObject())));
    }

    private Reply logout(Request r) {
        // the outlet goes offline with its merchant, as the app expects on logout
        state.tokens.clear();
        state.refreshToken = null;
        state.deviceToken = null;
        state.open = false;
        state.statusChangedAt = System.currentTimeMillis();
        return json(success(obj("is_open", false, "status", false)));
    }

    private Reply validateApp(Request r) {
        if (state.appDeprecated) {
            return json(400, failure(1005, "This version of the app is no longer supported. Please update."));
        }
        return json(success(obj("push_enabled", false, "timestamp", System.currentTimeMillis())));
    }

    private Reply coreConfig(Request r) {
        String[][] config = {
                {"search_debounce", "500"},
                {"poll_time", "10"},
                {"search_pending_order_max_idle", "60"},
                {"restaurant_check_poll", "60"},
                {"sku_usability", "true"},
                {"registration_url", "http://" + r.host() + "/register"},
                {"preptime_extension_slots", "[{\"label\":\"5 mins\",\"value\":300},{\"label\":\"10 mins\",\"value\":600},{\"label\":\"15 mins\",\"value\":900}]"},
                {"driver_temperature_values", "36.0,36.5,37.0,37.5,38.0"},
                {"preptime_extension_window", "300"},
                {"po_poll_delay", "false"},
                {"co_max_total", "500.0"},
                {"otc_max_addable", "50.0"},
                {"log_network_issues", "false"},
                {"pending_orders_search_enabled", "true"},
                {"pulse_max_idle", "120000"},
                {"token_refresh_time", "3600"},
                {"is_heartbeat_text_enabled", "true"},
                {"is_ready_to_deliver_enabled", "true"},
                {"order_delay_tone_gap", "60"},
                {"prep_time_extend_max_value", "30"},
                {"prep_time_decrement_min_value", "5"},
                {"prep_time_extension_counter_value", "5"},
                {"prep_time_extension_max_attempts", String.valueOf(MerchantState.MAX_PREP_EXTENSIONS)},
                {"money_transfer_enabled", "true"}};
        JsonArray items = new JsonArray();
        for (String[] item : config) {
            items.add(obj("key", item[0], "value", state.coreConfig.getOrDefault(item[0], item[1])));
        }
        return json(success(items));
    }

    private Reply profile(Request r) {
        JsonArray hours = new JsonArray();
        for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
            hours.add(obj("day", day, "business_hours", arr(obj("opening_time", "10:00:00", "closing_time", "22:00:00"))));
        }
        JsonObject merchant = obj("merchantId", MerchantState.MERCHANT_ID, "service_group_code", MerchantState.SERVICE_GROUP,
                "name", MerchantState.MERCHANT_NAME, "capacity_types", capacityTypes(), "merchant_rating", "4.6",
                "no_of_ratings", "128", "auto_accept", state.autoAccept, "currency_code", "USD", "imagePath", "",
                "status", state.open ? 1 : 0, "address", "1 Example Street, Springfield", "placePhone", "+15555550123",
                "openingHours", hours);
        return json(success(obj("account", obj("userEmail", USERNAME, "id", MerchantState.ACCOUNT_ID),
                "bank", obj("AccountNumber", BANK_ACCOUNT, "Name", MerchantState.MERCHANT_NAME + " Ltd", "Branch", "Main Street"),
                "merchant", merchant)));
    }

    private static JsonArray capacityTypes() {
        return arr(obj("id", 1, "label", "Regular", "desc", "Fits on a bike", "image", ""),
                obj("id", 2, "label", "Large order", "desc", "Needs a car", "image", ""));
    }

    private JsonArray profileConfig() {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, String> entry : state.profileConfig.entrySet()) {
            items.add(obj("client", 1, "key", entry.getKey(), "name", entry.getKey(), "value", entry.getValue()));
        }
        return items;
    }

    private Reply updateProfileConfig(Request r) {
        JsonArray items;
        try {
            items = JsonParser.parseString(r.body()).getAsJsonArray();
            for (JsonElement item : items) {
                JsonObject entry = item.getAsJsonObject();
                state.profileConfig.put(entry.get("name").getAsString(), entry.get("value").getAsString());
            }
        } catch (RuntimeException e) {
            return json(failure(4301, "Expected a JSON array of {client, name, value}."));
        }
        JsonObject body = success(profileConfig());
        body.addProperty("message", "Settings updated.");
        return json(body);
    }

    private Reply cancelReasons(Request r) {
        String[][] reasons = {
                {"1", "Item out of stock", "An ordered item has run out", "2"},
                {"2", "Kitchen closing early", "The kitchen cannot finish the order", "2"},
                {"3", "Customer did not show up", "Nobody collected the order", "3"},
                {"4", "Rider did not arrive", "No rider came for the order", "3"}};
        JsonArray items = new JsonArray();
        if (MerchantState.SERVICE_GROUP.equals(r.param("service_group"))) {
            for (String[] reason : reasons) {
                items.add(obj("id", Integer.parseInt(reason[0]), "reason", reason[1], "description", reason[2],
                        "country", MerchantState.SERVICE_GROUP, "status", Integer.parseInt(reason[3])));
            }
        }
        return json(success(items));
    }

    private static JsonArray rejectReasons() {
        return arr(obj("id", 1, "code", "BUSY", "description", "Kitchen too busy"),
                obj("id", 2, "code", "OUT_OF_STOCK", "description", "Item out of stock"),
                obj("id", 3, "code", "CLOSING", "description", "Closing soon"));
    }

    private static String rejectReason(Integer id) {
        for (JsonElement reason : rejectReasons()) {
            if (id != null && reason.getAsJsonObject().get("id").getAsInt() == id) {
                return reason.getAsJsonObject().get("description").getAsString();
            }
        }
        return "Rejected by the merchant";
    }

    private Reply updateRestaurantStatus(Request r) {
        Integer status = r.intParam("status");
        if (status == null || (status != 0 && status != 1)) {
            return json(failure(4302, "status must be 0 or 1."));
        }
        if (outletStatusLocked) {
            return json(failure(4302, "The outlet status can't be changed right now."));
        }
        state.open = status == 1;
        state.statusChangedAt = System.currentTimeMillis();
        push(obj("action", "outlet_status_change", "timestamp", state.statusChangedAt));
        return json(success(obj("is_open", state.open, "status", state.open)));
    }

    private Reply deviceToken(Request r) {
        String token = r.param("token");
        if (token == null || token.isEmpty()) {
            return json(failure(4303, "token is required."));
        }
        state.deviceToken = token;
        return json(success(null));
    }

    private Reply pushTest(Request r) {
        if (state.deviceToken == null) {
            return json(failure(3001, "No push token is registered for this device."));
        }
        push(obj("action", "debug_data_push", "timestamp", System.currentTimeMillis(), "code", r.param("code")));
        return json(success(null));
    }

    // ---------------------------------------------------------------- orders

    private static JsonObject serviceType(Order o) {
        return o.delivery ? obj("code", 1, "label", "Delivery") : obj("code", 2, "label", "Pick-up");
    }

    private static JsonObject orderCount(Order o) {
        return o.customerOrders == 1 ? obj("code", 1, "label", "New customer")
                : obj("code", 2, "label", o.customerOrders + " orders");
    }

    /** Rider ETA in minutes, -1 once arrived, null without a rider. */
    private static Integer eta(Order o, long now) {
        if (o.riderId == 0 || !o.isLive()) {
            return null;
        }
        // The rider's position is not tracked; the ETA is a fixed 12-minute countdown from
        // confirmation. For example, 5 minutes after confirmedAt it gives 12 - 5 = 7. From 12
        // minutes on it gives -1 (arrived), which is why letRiderArrive and agePreparingOrder work
        // by moving confirmedAt back rather than by moving a rider.
        long minutes = 12 - (now - o.confirmedAt) / 60_000;
        return minutes <= 0 ? -1 : (int) minutes;
    }

    /** A ready order of delivery mode 1 whose rider has arrived: it waits for the hand-over (status 4). */
    private static boolean handedOver(Order o, long now) {
        Integer eta = eta(o, now);
        return o.status == 7 && o.deliveryMode == 1 && eta != null && eta == -1;
    }

    private static long overdue(Order o, long now) {
        return o.status == 2 && now > o.prepDeadline() ? now - o.prepDeadline() : 0;
    }

    private static JsonObject orderRow(Order o, long now) {
        JsonObject row = obj("job_id", o.id, "num_item", o.itemCount(), "status", o.status, "created_at", o.createdAt,
                "merchant_grand_total", MerchantState.money(o.grandTotal()), "is_order_delivery", o.delivery,
                "order_service_type", serviceType(o), "customer_phone", o.customerPhone, "eta_mins", eta(o, now),
                "order_count", orderCount(o), "overdue_time", overdue(o, now), "is_viewed", o.viewed,
                "cancel_owner", o.cancelOwner, "cancel_reason_text", o.cancelReason, "is_custom", false,
                "order_total_updatable", o.totalUpdatable);
        if (o.status == 2) {
            long total = (o.prepSeconds + o.extendedSeconds) * 1000L;
            long left = o.prepDeadline() - now;
            long seconds = Math.abs(left) / 1000;
            String timer = String.format(Locale.US, "%02d:%02d %s", seconds / 60, seconds % 60, left >= 0 ? "left" : "late");
            int percentage = (int) Math.max(0, Math.min(100, (now - o.confirmedAt) * 100 / Math.max(1, total)));
            row.add("job_progress", obj("timer", timer, "percentage", percentage, "is_delay", left < 0,
                    "can_update_total", o.totalUpdatable));
        }
        return row;
    }

    /** host: where the item photos are fetched (the one SKU with a photo shows it on its order lines). */
    private static JsonObject orderDetail(Order o, long now, String host) {
        JsonArray items = new JsonArray();
        for (Line line : o.lines) {
            JsonArray options = new JsonArray();
            if (line.option != null) {
                options.add(obj("option_id", line.group.id, "name", line.group.name, "values",
                        arr(obj("id", String.valueOf(line.option.id), "value", line.option.name, "qty", 1,
                                "price", MerchantState.money(line.option.price)))));
            }
            String total = MerchantState.money(line.total());
            JsonArray photos = new JsonArray();
            if (line.sku.id == SKU_WITH_IMAGE) {
                photos.add("http://" + host + "/files/" + SKU_IMAGE);
            }
            items.add(obj("item_id", String.valueOf(line.sku.id), "name", line.sku.name, "qty", String.valueOf(line.qty),
                    "price", MerchantState.money(line.sku.price), "item_total", total, "row_total", total,
                    "original_total", total, "sp_ins", "", "image_urls", photos, "order_options", options));
        }
        String grand = MerchantState.money(o.grandTotal());
        JsonObject fare = obj("merchant_sub_total", MerchantState.money(o.subTotal()), "merchant_grand_total", grand,
                "merchant_discount", "0.00", "item_discount", "0.00", "price_amendment", MerchantState.money(o.amendment),
                "invoice_total", grand, "markups_list", arr(obj("name", "packaging", "value", "0.50",
                        "display_name", "Packaging fee", "description", "Paid by the customer", "merchant_showable", true)));
        // elapse_time is computed from two fixed windows: the confirm window counts down from
        // createdAt for a new order, and the preparation deadline counts down for an order being
        // prepared. Every other status reports 0, and the result is clamped at 0 below, so a late
        // order shows 0 here while overdue_time carries the lateness.
        long elapse = o.status == 1 ? MerchantState.CONFIRM_WINDOW_SECONDS - (now - o.createdAt) / 1000
                : o.status == 2 ? (o.prepDeadline() - now) / 1000 : 0;
        boolean extendable = o.extensionCount < MerchantState.MAX_PREP_EXTENSIONS;
        return obj("customer_name", o.customerName, "customer_phone", o.customerPhone, "rider_id", o.riderId,
                "rider_name", o.riderName, "rider_phone", o.riderPhone, "status", handedOver(o, now) ? 4 : o.status, "elapse_time", Math.max(0, elapse),
                "is_order_delivery", o.delivery, "eta_mins", eta(o, now), "created_at", o.createdAt,
                "default_preptime", o.prepSeconds, "ext_preptime", o.extendedSeconds, "preptime_ext_status", extendable ? 0 : 1,
                "prep_time_extended_count", o.extensionCount, "order_count", orderCount(o), "is_preptime_extendable", extendable,
                "overdue_time", overdue(o, now), "capacity_type", o.capacityType, "order_total_updatable", o.totalUpdatable,
                "order_service_type", serviceType(o), "is_dispatchable", o.delivery, "is_dispatch_ready", false,
                "delivery_mode", obj("value", o.deliveryMode),
                "job_data", obj("delivery_note", o.note, "is_custom", false, "order_items", items, "fare_details", fare,
                        "is_dispatched", o.riderId != 0));
    }

    private Reply orders(Request r) {
        long now = System.currentTimeMillis();
        JsonArray incoming = new JsonArray();
        JsonArray preparing = new JsonArray();
        JsonArray ready = new JsonArray();
        int today = 0;
        int delayed = 0;
        for (Order o : state.orders) {
            today += MerchantState.day(o.createdAt).equals(MerchantState.today()) ? 1 : 0;
            if (o.status == 1) {
                incoming.add(orderRow(o, now));
            } else if (o.status == 2) {
                preparing.add(orderRow(o, now));
                delayed += overdue(o, now) > 0 ? 1 : 0;
            } else if (o.status == 7) {
                ready.add(orderRow(o, now));
            }
        }
        JsonObject body = success(obj("order_counter", today, "timestamp", now,
                "prep_time", MerchantState.DEFAULT_PREP_SECONDS / 60, "new_order_list", incoming,
                "confirmed_order_list", preparing, "ready_pickup_order_list", ready));
        JsonArray banners = new JsonArray();
        if (delayed > 0) {
            banners.add(obj("type", "order_delay", "message", delayed + " order(s) are past their preparation time.", "level", "warn"));
        }
        body.add("banners", banners);
        return json(body);
    }

    private Reply orderDetail(Request r) {
        Order o = state.findOrder(r.pathId());
        if (o == null) {
            return json(failure(4404, "Order not found."));
        }
        o.viewed = true;
        return json(success(orderDetail(o, System.currentTimeMillis(), r.host())));
    }

    /** status 1 confirm, 2 reject, 3 ready (subTotal = amended amount), 4 picked up, 5 cancel. */
    private Reply updateOrderStatus(Request r) {
        Integer id = r.intParam("orderId");
        Integer status = r.intParam("status");
        Order o = id == null ? null : state.findOrder(id);
        int code = status != null && status >= 1 && status <= 5 ? 4000 + status : 4000;
        if (o == null || code == 4000) {
            return json(failure(code, o == null ? "Order not found." : "Unknown status."));
        }
        long now = System.currentTimeMillis();
        int[] from = {0, 1, 1, 2, 7, 2};
        if (o.status != from[status] && !(status == 5 && o.status == 7)) {
            return json(failure(code, "Order " + o.id + " can't take this action in its current state."));
        }
        String message;
        switch (status) {
            case 1: {
                String extra = r.param("extended_prep_time");
                long seconds = extra == null || extra.isEmpty() ? 0 : Long.parseLong(extra.trim());
                o.prepSeconds = Math.max(60, o.prepSeconds + seconds);
                state.confirm(o, now);
                message = "Order " + o.id + " confirmed.";
                break;
            }
            case 2:
                o.status = 6;
                o.finishedAt = now;
                o.cancelOwner = "merchant";
                o.cancelReason = rejectReason(r.intParam("reason_id"));
                message = "Order " + o.id + " rejected.";
                break;
            case 3: {
                String amended = r.param("subTotal");
                double delta = amended == null || amended.trim().isEmpty() ? 0 : Double.parseDouble(amended.trim());
                if (o.grandTotal() + delta <= 0) {
                    return json(failure(code, "The amended total must be above zero."));
                }
                o.amendment += delta;
                o.status = 7;
                message = "Order " + o.id + " is ready.";
                break;
            }
            case 4:
                o.status = 3;
                o.finishedAt = now;
                state.credit(o);
                message = "Order " + o.id + " picked up.";
                break;
            default: {
                Integer reasonId = r.intParam("cancel_reason_id");
                if (reasonId == null || reasonId < 1 || reasonId > 4) {
                    return json(failure(code, "Choose a cancel reason."));
                }
                String[] reasons = {"", "Item out of stock", "Kitchen closing early", "Customer did not show up", "Rider did not arrive"};
                o.status = 5;
                o.finishedAt = now;
                o.cancelOwner = "merchant";
                o.cancelReason = reasons[reasonId];
                message = "Order " + o.id + " cancelled.";
            }
        }
        return json(success(obj("order_id", o.id, "message", message)));
    }

    private Reply extendPrepTime(Request r) {
        Order o = state.findOrder(r.pathId());
        Integer seconds = r.intParam("prep_extended_time");
        if (o == null || o.status != 2) {
            return json(failure(4006, "Only an order being prepared can get more time."));
        }
        if (o.extensionCount >= MerchantState.MAX_PREP_EXTENSIONS || seconds == null || seconds <= 0) {
            return json(failure(4006, seconds == null || seconds <= 0 ? "prep_extended_time must be above zero." : "No more extensions are allowed."));
        }
        o.extendedSeconds += seconds;
        o.extensionCount++;
        return json(success(null));
    }

    private Reply updateCapacity(Request r) {
        Order o = state.findOrder(r.pathId());
        Integer type = r.intParam("capacity_type");
        if (o == null || !o.isLive() || type == null || (type != 1 && type != 2)) {
            return json(failure(4007, "Unknown order or capacity type."));
        }
        o.capacityType = type;
        return json(success(null));
    }

    private Reply modifyOrder(Request r) {
        Order o = state.findOrder(r.pathId());
        if (o == null || !o.isLive()) {
            return json(failure(4008, "Only a live order can be changed."));
        }
        o.totalUpdatable = Boolean.parseBoolean(r.param("order_total_updatable"));
        return json(success(null));
    }

    private Reply driverTemperature(Request r) {
        String driver = r.param("driverId");
        String temperature = r.param("temperature");
        for (Order o : state.orders) {
            if (o.isLive() && o.riderId != 0 && String.valueOf(o.riderId).equals(driver) && temperature != null && !temperature.isEmpty()) {
                o.riderTemperature = temperature;
                return json(success(null));
            }
        }
        return json(failure(4009, "No rider " + driver + " on a live order, or no temperature."));
    }

    /** Past orders (statuses 3-6), newest first, 15 a page; filters [{"name":"orderId"|"date","value":..}]. */
    private Reply orderHistory(Request r) {
        int[] page = pagination(r);
        String orderId = null;
        String date = null;
        try {
            if (r.param("filters") != null) {
                for (JsonElement filter : JsonParser.parseString(r.param("filters")).getAsJsonArray()) {
                    String name = filter.getAsJsonObject().get("name").getAsString();
                    String value = filter.getAsJsonObject().get("value").getAsString();
                    if (name.equals("orderId")) {
                        orderId = value.trim();
                    } else if (name.equals("date")) {
                        date = value.trim();
                    }
                }
            }
        } catch (RuntimeException e) {
            return json(failure(4304, "filters must be a JSON array of {name, value}."));
        }
        List<JsonElement> rows = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            Order o = state.orders.get(i);
            if (!o.isLive() && (orderId == null || String.valueOf(o.id).contains(orderId))
                    && (date == null || MerchantState.day(o.createdAt).equals(date))) {
                rows.add(orderRow(o, now));
            }
        }
        return json(paged(rows, page[0], page[1]));
    }

    /** page_num (from 1) and count of the form field "pagination" ({"page_num":n,"count":15}). */
    private static int[] pagination(Request r) {
        int[] page = {1, 15};
        try {
            JsonObject p = JsonParser.parseString(r.param("pagination")).getAsJsonObject();
            page[0] = p.get("page_num").getAsInt();
            page[1] = Math.max(1, p.get("count").getAsInt());
        } catch (RuntimeException ignored) {
            // missing or unreadable: first page of 15
        }
        return page;
    }

    /** One page of rows with optional[0].pagination {next_page (-1 = last), previous_page, offset}. */
    private static JsonObject paged(List<JsonElement> rows, int page, int count) {
        if (page < 1) { // a page before the first (the app passes next_page -1 on): empty, and the last
            rows = List.of();
            page = 1;
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(rows.size(), page * count); i++) {
            data.add(rows.get(i));
        }
        JsonObject body = success(data);
        body.add("optional", arr(obj("pagination", obj("next_page", page * count < rows.size() ? page + 1 : -1,
                "previous_page", page > 1 ? page - 1 : null, "offset", (page - 1) * count))));
        return body;
    }

    private Reply statistics(Request r) {
        String date = r.param("date") != null ? r.param("date") : MerchantState.today();
        int total = 0;
        int done = 0;
        int cancelled = 0;
        int rejected = 0;
        int items = 0;
        double sales = 0;
        for (Order o : state.orders) {
            if (MerchantState.day(o.createdAt).equals(date)) {
                total++;
                if (o.status == 3 || o.status == 4) {
                    done++;
                    items += o.itemCount();
                    sales += o.grandTotal();
                }
                cancelled += o.status == 5 ? 1 : 0;
                rejected += o.status == 6 ? 1 : 0;
            }
        }
        JsonArray sections = new JsonArray();
        if (total > 0) {
            sections.add(obj("header", "Orders", "sections", arr(
                    obj("cards", arr(card("Total orders", total), card("Completed", done))),
                    obj("cards", arr(card("Cancelled", cancelled), card("Rejected", rejected))))));
            sections.add(obj("header", "Sales", "sections", arr(
                    obj("cards", arr(card("Gross sales", MerchantState.money(sales)),
                            card("Average order", MerchantState.money(done == 0 ? 0 : sales / done)))),
                    obj("cards", arr(card("Items sold", items))))));
        }
        return json(success(obj("is_empty", total == 0, "data", sections)));
    }

    private static JsonObject card(String label, Object value) {
        return obj("label", label, "value", String.valueOf(value));
    }

    // ---------------------------------------------------------------- legacy menu (api host)

    private JsonArray menuItems() {
        JsonArray items = new JsonArray();
        for (Sku s : state.skus) {
            if (s.sellable) {
                String status = String.valueOf(s.status);
                items.add(obj("id", s.id, "item_id", s.id, "item_name", s.name, "name", s.name, "description", s.name,
                        "price", s.price, "status", status, "item_status", status, "category", s.category.name,
                        "category_name", s.category.name, "is_option_available", !s.options.isEmpty(),
                        "schedules", new JsonArray()));
            }
        }
        return items;
    }

    private JsonArray menuCategories() {
        Set<Category> used = new HashSet<>();
        JsonArray categories = new JsonArray();
        for (Sku s : state.skus) {
            if (s.sellable && used.add(s.category)) {
                categories.add(obj("id", s.category.id, "name", s.category.name));
            }
        }
        return categories;
    }

    private Reply updateMenuItem(Request r) {
        Integer id = r.intParam("item_id");
        Integer status = r.intParam("status");
        Sku sku = id == null ? null : state.findSku(id);
        if (sku == null || !sku.sellable || status == null || status < 0 || status > 2) {
            return json(failure(4305, "Unknown item or status (0 unavailable, 1 available, 2 sold out)."));
        }
        sku.status = status;
        return json(success(obj("status", "success")));
    }

    // ---------------------------------------------------------------- finance host

    private Reply financeSummary(Request r) {
        double today = 0;
        for (Transaction t : state.transactions) {
            if ("CREDIT".equals(t.type) && MerchantState.day(t.time).equals(MerchantState.today())) {
                today += t.amount;
            }
        }
        return json(success(obj("wallet_balance", round(state.balance()), "daily_earnings", round(today))));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Transactions within start..end (yyyy-MM-dd, both optional, inclusive), newest first. */
    private List<Transaction> transactionsBetween(String start, String end) {
        List<Transaction> found = new ArrayList<>();
        for (Transaction t : state.transactions) {
            String day = MerchantState.day(t.time);
            if ((start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                found.add(t);
            }
        }
        found.sort((a, b) -> Long.compare(b.time, a.time));
        return found;
    }

    private Reply transactions(Request r) {
        int[] page = pagination(r);
        List<JsonElement> rows = new ArrayList<>();
        for (Transaction t : transactionsBetween(r.param("start_date"), r.param("end_date"))) {
            rows.add(obj("transaction_type", t.type, "description", t.description, "job_id", t.jobId != null ? t.jobId : 0L,
                    "date", MerchantState.minute(t.time), "amount", round(t.amount)));
        }
        return json(paged(rows, page[0], page[1]));
    }

    private Reply transfer(Request r) {
        double amount;
        try {
            amount = Double.parseDouble(r.param("amount").replace(",", "").trim());
        } catch (RuntimeException e) {
            return json(failure(4101, "Enter an amount to transfer."));
        }
        if (amount <= 0 || amount > round(state.balance())) { // the balance as shown, in cents
            return json(failure(4102, amount <= 0 ? "Enter an amount above zero." : "The amount is more than your wallet balance."));
        }
        long now = System.currentTimeMillis();
        state.transactions.add(new Transaction("DEBIT", "Transfer to bank account", null, now, amount));
        return json(success(obj("account_number", BANK_ACCOUNT, "amount", MerchantState.money(amount),
                "time", MerchantState.minute(now), "balance", MerchantState.money(state.balance()), "status", 1,
                "desc", "Transfer of " + MerchantState.money(amount) + " to your bank account requested.")));
    }

    /** Makes the report file (exportTypeId 0 PDF, else CSV), serves it under /files/ and announces it as a fin_rep push. */
    private Reply financeReport(Request r) {
        String start = r.param("startDate");
        String end = r.param("endDate");
        try {
            if (LocalDate.parse(start).isAfter(LocalDate.parse(end))) {
                return json(failure(4103, "The start date is after the end date."));
            }
        } catch (RuntimeException e) {
            return json(failure(4103, "startDate and endDate must be yyyy-MM-dd."));
        }
        boolean pdf = Integer.valueOf(0).equals(r.intParam("exportTypeId"));
        List<String> lines = new ArrayList<>();
        lines.add("date,type,description,job_id,amount");
        for (Transaction t : transactionsBetween(start, end)) {
            lines.add(MerchantState.minute(t.time) + "," + t.type + "," + t.description + ","
                    + (t.jobId == null ? "" : t.jobId) + "," + MerchantState.money(t.amount));
        }
        String name = "finance-report-" + start + "-" + end + "-" + (state.files.size() + 1) + (pdf ? ".pdf" : ".csv");
        // The report is built synchronously inside the request, and its fin_rep push is queued at
        // once. The file name gets the current file count plus one, so two requests for the same
        // dates never overwrite each other.
        state.files.put(name, pdf ? pdf(MerchantState.MERCHANT_NAME + " finance report " + start + " to " + end, lines)
                : String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
        String url = "http://" + r.host() + "/files/" + name;
        push(obj("action", "fin_rep", "timestamp", System.currentTimeMillis(), "downloadUrl", url, "fileName", name));
        return json(success(obj("download_url", url, "file_name", name)));
    }

    /** A one-page PDF with the title and up to 50 lines of Helvetica text. */
    private static byte[] pdf(String title, List<String> lines) {
        // This PDF is a minimal single-page text document: it holds the title plus at most 50
        // lines, and the CSV header row counts as one of those 50. Longer transaction lists are
        // cut off in the PDF, while the CSV variant keeps every row.
        StringBuilder text = new StringBuilder("BT /F1 9 Tf 40 800 Td 13 TL\n");
        List<String> shown = new ArrayList<>();
        shown.add(title);
        shown.addAll(lines.subList(0, Math.min(lines.size(), 50)));
        for (String line : shown) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private Reply file(Request r) {
        String name = r.path().group(1);
        byte[] content = state.files.get(name);
        if (content == null) {
            return json(404, failure(404, "No such file."));
        }
        return new Reply(200, name.endsWith(".pdf") ? "application/pdf" : "text/csv; charset=utf-8", content);
    }

    // ---------------------------------------------------------------- plus host (SKUs)

    private static JsonObject skuItem(Sku s) {
        return obj("id", s.id, "name", s.name, "ref_id", s.refId(), "price", s.price, "category", s.category.name,
                "merchantStatus", s.status, "px_available", s.shownToCustomer, "is_timely_available", !s.availableTimes.isEmpty(),
                "individuallySellable", s.sellable);
    }

    private static Reply payload(JsonObject payload) {
        return json(obj("req_status", "success", "auth", "true", "payload", payload));
    }

    /** offset is a page index (from 0), limit the page size; limit 0 (select all) gives every match. */
    private Reply skuList(Request r) {
        String name = r.param("name") == null ? null : r.param("name").trim().toLowerCase(Locale.ROOT);
        Integer categoryId = r.intParam("catId");
        Set<String> statuses = r.param("merchant_status") == null ? null : new HashSet<>(List.of(r.param("merchant_status").split(",")));
        String sellable = r.param("individually_sellable");
        String custom = r.param("custom_sku");
        List<Sku> matched = new ArrayList<>();
        for (Sku s : state.skus) {
            if ((name == null || name.isEmpty() || s.name.toLowerCase(Locale.ROOT).contains(name) || s.refId().toLowerCase(Locale.ROOT).contains(name))
                    && (categoryId == null || s.category.id == categoryId)
                    && (statuses == null || statuses.contains(String.valueOf(s.status)))
                    && (sellable == null || sellable.equals(s.sellable ? "1" : "0"))
                    && (custom == null || custom.equals(s.custom ? "1" : "0"))) {
                matched.add(s);
            }
        }
        Integer limitParam = r.intParam("limit");
        Integer offsetParam = r.intParam("offset");
        // limit 0 or below means select all: the page size becomes the match count, kept at least
        // 1 so the paging arithmetic stays valid on an empty result. For example, limit 0 with 7
        // matches and offset 0 returns all 7 on page 0, while limit 3 with offset 2 returns items
        // 6 to 8, which is only the seventh match.
        int limit = limitParam == null ? 10 : limitParam <= 0 ? Math.max(1, matched.size()) : limitParam;
        int page = offsetParam == null ? 0 : Math.max(0, offsetParam);
        JsonArray data = new JsonArray();
        for (int i = page * limit; i < Math.min(matched.size(), (page + 1) * limit); i++) {
            data.add(skuItem(matched.get(i)));
        }
        return payload(obj("count", matched.size(), "limit", limit, "offset", page, "data", data));
    }

    private Reply skuCategories(Request r) {
        JsonArray categories = new JsonArray();
        for (Category c : state.categories) {
            categories.add(obj("id", c.id, "name", c.name));
        }
        return payload(obj("data", categories));
    }

    private Reply skuDetail(Request r) {
        Sku s = state.findSku(r.pathId());
        if (s == null) {
            return json(failure(4201, "SKU not found."));
        }
        JsonArray times = new JsonArray();
        for (Map.Entry<String, String> slot : s.availableTimes.entrySet()) {
            String[] range = slot.getValue().split("-");
            times.add(obj("day", slot.getKey(), "time_slots", arr(obj("start_time", range[0], "end_time", range[1]))));
        }
        JsonArray groups = new JsonArray();
        for (OptionGroup g : s.options) {
            JsonArray members = new JsonArray();
            for (Sku member : g.skus) {
                members.add(skuItem(member));
            }
            groups.add(obj("id", g.id, "name", g.name, "skus", members));
        }
        return payload(obj("data", obj("id", s.id, "name", s.name, "category", s.category.name, "categoryId", s.category.id,
                "image", s.id == SKU_WITH_IMAGE ? "http://" + r.host() + "/files/" + SKU_IMAGE : "", "merchantStatus", s.status, "price", s.price, "refId", s.refId(),
                "individuallySellable", s.sellable, "custom", s.custom, "px_available", s.shownToCustomer,
                "availableTimes", times, "options", obj("option_list", groups))));
    }

    /** The SKUs whose option groups use this one. */
    private Reply skuAssociations(Request r) {
        Sku sku = state.findSku(r.pathId());
        if (sku == null) {
            return json(failure(4201, "SKU not found."));
        }
        JsonArray users = new JsonArray();
        for (Sku s : state.skus) {
            for (OptionGroup g : s.options) {
                if (g.skus.contains(sku)) {
                    users.add(obj("sku_id", s.id, "sku_name", s.name, "option_id", g.id, "option_name", g.name));
                }
            }
        }
        return json(success(users));
    }

    private Reply skuStatus(Request r) {
        JsonArray results = new JsonArray();
        try {
            for (JsonElement element : JsonParser.parseString(r.body()).getAsJsonArray()) {
                int id = element.getAsJsonObject().get("id").getAsInt();
                int status = element.getAsJsonObject().get("status").getAsInt();
                Sku sku = state.findSku(id);
                boolean ok = sku != null && status >= 0 && status <= 2;
                if (ok) {
                    sku.status = status;
                }
                results.add(obj("id", id, "is_success", ok));
            }
        } catch (RuntimeException e) {
            return json(failure(4202, "Expected a JSON array of {id, status}."));
        }
        return json(success(results));
    }

    private Reply outletSkus(Request r) {
        if (!String.valueOf(MerchantState.MERCHANT_ID).equals(r.path().group(1))) {
            return json(failure(4203, "Unknown outlet."));
        }
        JsonArray products = new JsonArray();
        for (String id : r.param("ids") == null ? new String[0] : r.param("ids").split(",")) {
            Sku s = id.trim().matches("\\d+") ? state.findSku(Integer.parseInt(id.trim())) : null;
            if (s != null) {
                products.add(obj("id", s.id, "name", s.name, "status", s.status, "is_individually_sellable", s.sellable));
            }
        }
        return json(success(products));
    }
}
