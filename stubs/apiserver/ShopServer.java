/*
 * A stand-in for the shop's REST API server, which can't be had. It serves the endpoints the app
 * calls (as the app's services/APIService defines them) from in-memory state seeded from
 * seed.json, on 127.0.0.1 only, with every image that the state names answered by placeholder.png.
 *
 * Two parts are not real:
 * - Facebook sign-in is not verified: facebook/login takes any non-empty facebook_access_token
 *   as the identity of one customer account (found by that exact string, or made for it).
 * - The payment gateway is a stand-in that never settles a payment: transaction/pay returns a
 *   server-made snap token and client key, and nothing in the server marks a transaction paid.
 *   Only test code does that, by writing State.Transaction.status.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import apiserver.State.Account;
import apiserver.State.Group;
import apiserver.State.Line;
import apiserver.State.Message;
import apiserver.State.Notification;
import apiserver.State.Product;
import apiserver.State.Rating;
import apiserver.State.Room;
import apiserver.State.Store;
import apiserver.State.SubCategory;
import apiserver.State.Transaction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShopServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int PAGE_SIZE = 20;

    private final String clientId = System.getProperty("sydabex.client.id", "2");
    private final String clientSecret = System.getProperty("sydabex.client.secret", "YOUR_CLIENT_SECRET");
    private final String facebookSecret = System.getProperty("sydabex.facebook.secret", "YOUR_FACEBOOK_CLIENT_SECRET");
    private final String clientKey = System.getProperty("sydabex.payment.client.key", "stand-in-" + random());
    private final HttpServer http;
    private final State state = State.load();
    private final byte[] png;
    private final String publicUrl;

    /** A failed request: answered with this status and {"message": text}. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ShopServer(int port) throws IOException {
        InputStream in = ShopServer.class.getResourceAsStream("placeholder.png");
        if (in == null) {
            throw new IllegalStateException("placeholder.png is not on the class path");
        }
        png = readAll(in);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        publicUrl = System.getProperty("sydabex.server.publicUrl", baseUrl());
    }

    public static ShopServer start(int port) {
        try {
            ShopServer server = new ShopServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ShopServer server = start(Integer.getInteger("sydabex.server.port", 8089));
        System.out.println("Shop API stand-in listening on " + server.baseUrl());
    }

    // ---- HTTP plumbing ----

    private static final class Req {
        final String method;
        final String[] seg;
        final Map<String, String> query;
        Map<String, String> form = new HashMap<String, String>();
        JsonObject json;
        final String auth;
        String arg;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            seg = ex.getRequestURI().getRawPath().substring(1).split("/", -1);
            for (int i = 0; i < seg.length; i++) {
                seg[i] = decode(seg[i].replace("+", "%2B"));
            }
            query = parse(ex.getRequestURI().getRawQuery());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).contains("json")) {
                try {
                    JsonElement e = new JsonParser().parse(body);
                    json = e.isJsonObject() ? e.getAsJsonObject() : null;
                } catch (RuntimeException e) {
                    json = null;
                }
            } else {
                form = parse(body);
            }
            auth = ex.getRequestHeaders().getFirst("Authorization");
        }

        /** Matches method and path exactly; a "*" segment matches any one segment, kept in arg. */
        boolean is(String m, String pattern) {
            String[] p = pattern.split("/", -1);
            if (!method.equals(m) || p.length != seg.length) {
                return false;
            }
            String a = null;
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) {
                    a = seg[i];
                } else if (!p[i].equals(seg[i])) {
                    return false;
                }
            }
            arg = a;
            return true;
        }

        String field(String key) {
            return form.get(key);
        }

        JsonObject body() {
            if (json == null) {
                throw new Fail(400, "Body JSON tidak valid");
            }
            return json;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(ex);
            synchronized (state) {
                if (r.is("GET", "img/*") && state.holdsImage(r.arg)) {
                    out = png;
                    type = "image/png";
                } else {
                    out = GSON.toJson(route(r)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Fail f) {
            code = f.code;
            out = GSON.toJson(message(f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(message("Server error")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonElement route(Req r) {
        if (r.is("POST", "login")) return login(r);
        if (r.is("POST", "facebook/login")) return facebookLogin(r);
        if (r.is("POST", "register/device")) return registerDevice(r);
        if (r.is("POST", "register")) return register(r);
        if (r.is("POST", "refresh/token")) return refresh(r);
        if (r.is("POST", "forgot/password")) return forgotPassword(r);
        if (r.is("POST", "firebase/token/store")) return deviceToken(r, me(r));
        if (r.is("POST", "unauthorized/firebase/token")) return deviceToken(r, null);
        if (r.is("GET", "user")) return user(me(r));
        if (r.is("GET", "user/notification")) return notifications(me(r));
        if (r.is("GET", "user/notification/unread/counter")) return unread(me(r));
        if (r.is("GET", "banners")) return banners();
        if (r.is("GET", "material/group/*")) return subCategories(r.arg);
        if (r.is("GET", "products/*")) return products(r.arg);
        if (r.is("GET", "product/search/*")) return search(r.arg);
        if (r.is("GET", "nearest/store/")) return nearest(r);
        if (r.is("POST", "order")) return order(r, false);
        if (r.is("POST", "automatic/choose/store/order")) return order(r, true);
        if (r.is("GET", "transactions/*")) return customerTransactions(r);
        if (r.is("GET", "store/transactions/*")) return storeTransactions(r);
        if (r.is("GET", "transaction/*")) return transactionDetail(r);
        if (r.is("POST", "store/transaction/available/update")) return review(r);
        if (r.is("PUT", "store/transaction/reject")) return reject(r);
        if (r.is("POST", "transaction/confirm")) return confirm(r);
        if (r.is("POST", "store/transaction/finalize")) return finalizeOrder(r);
        if (r.is("POST", "transaction/pay")) return pay(r);
        if (r.is("POST", "store/transaction/send")) return send(r);
        if (r.is("POST", "transaction/rating")) return rating(r);
        if (r.is("GET", "review/store/*")) return storeReviews(r);
        if (r.is("GET", "chat/room")) return chatRoom(r);
        if (r.is("POST", "chat/send")) return chatSend(r);
        if (r.is("GET", "chat/conversation/*")) return conversation(r);
        throw new Fail(404, "Not found");
    }

    // ---- accounts and tokens ----

    private JsonElement login(Req r) {
        client(r, clientSecret);
        Account a = state.account(r.field("username"));
        if (a == null || a.password == null || !a.password.equals(r.field("password"))) {
            throw new Fail(401, "The user credentials were incorrect.");
        }
        return tokens(a);
    }

    private JsonElement facebookLogin(Req r) {
        client(r, facebookSecret);
        String token = r.field("facebook_access_token");
        if (blank(token)) {
            throw new Fail(401, "The Facebook token is missing.");
        }
        for (Account a : state.accounts) {
            if (token.equals(a.facebookToken)) {
                return tokens(a);
            }
        }
        Account a = state.newAccount();
        a.name = "Facebook user";
        a.facebookToken = token;
        return tokens(a);
    }

    private JsonElement registerDevice(Req r) {
        client(r, clientSecret);
        String device = r.field("device_id");
        Account a = state.account(r.field("email"));
        if (a != null && !"user".equals(a.role)) {
            throw new Fail(401, "Email ini milik akun toko");
        }
        if (a == null && !blank(device)) {
            for (Account u : state.accounts) {
                if ("user".equals(u.role) && device.equals(u.deviceId)) {
                    a = u;
                }
            }
        }
        if (a == null) {
            a = state.newAccount();
            a.email = blank(r.field("email")) ? "" : r.field("email").trim();
        }
        if (!blank(device)) {
            a.deviceId = device;
        }
        if (a.name.isEmpty() && !blank(r.field("name"))) {
            a.name = r.field("name").trim();
        }
        if (a.phone.isEmpty() && !blank(r.field("phone"))) {
            a.phone = r.field("phone").trim();
        }
        if (!blank(r.field("firebase_token"))) {
            state.deviceTokens.put(a.id + "/" + device, r.field("firebase_token"));
        }
        return tokens(a);
    }

    private JsonElement register(Req r) {
        String name = r.field("name"), email = r.field("email"), password = r.field("password");
        if (blank(name)) {
            throw new Fail(400, "Nama wajib diisi");
        }
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail(400, "Format email tidak valid");
        }
        if (state.account(email) != null) {
            throw new Fail(400, "Email sudah terdaftar");
        }
        if (password == null || password.length() < 3) {
            throw new Fail(400, "Password minimal 3 karakter");
        }
        if (!password.equals(r.field("password_confirmation"))) {
            throw new Fail(400, "Konfirmasi password tidak sama");
        }
        Account a = state.newAccount();
        a.name = name.trim();
        a.email = email.trim();
        a.password = password;
        return message("Registrasi berhasil");
    }

    private JsonElement refresh(Req r) {
        client(r, clientSecret);
        String access = r.field("refresh_token") == null ? null : state.refreshTokens.remove(r.field("refresh_token"));
        Account a = access == null ? null : state.accessTokens.remove(access);
        if (a == null) {
            throw new Fail(401, "The refresh token is invalid.");
        }
        return tokens(a);
    }

    private JsonElement forgotPassword(Req r) {
        if (blank(r.field("email"))) {
            throw new Fail(400, "Email wajib diisi");
        }
        if (state.account(r.field("email")) == null) {
            throw new Fail(404, "Email tidak terdaftar");
        }
        return message("Petunjuk untuk mengatur ulang password telah dikirim ke " + r.field("email").trim());
    }

    private JsonElement deviceToken(Req r, Account a) {
        String device = r.field("device_id");
        if (blank(device)) {
            throw new Fail(400, "device_id wajib diisi");
        }
        state.deviceTokens.put((a == null ? "" : a.id + "/") + device, r.field("firebase_token") == null ? "" : r.field("firebase_token"));
        return message("OK");
    }

    private JsonElement user(Account a) {
        JsonObject o = obj("id", a.id, "name", a.name, "image", url(a.image), "phone", a.phone,
                "email", a.email, "role", a.role, "address", a.address);
        Store s = state.storeOf(a);
        if (s != null) {
            o.addProperty("successTransaction", doneCount(s));
            o.addProperty("rating", averageRating(s));
        }
        return data(o);
    }

    private JsonElement notifications(Account a) {
        JsonArray rows = new JsonArray();
        for (int i = state.notifications.size() - 1; i >= 0; i--) {
            Notification n = state.notifications.get(i);
            if (n.account == a) {
                n.read = true;
                rows.add(obj("id", n.id, "subject", n.subject, "description", n.description, "date", n.date));
            }
        }
        return data(rows);
    }

    private JsonElement unread(Account a) {
        int count = 0;
        for (Notification n : state.notifications) {
            if (n.account == a && !n.read) {
                count++;
            }
        }
        return data(count);
    }

    // ---- catalogue ----

    private JsonElement banners() {
        JsonArray rows = new JsonArray();
        for (State.Banner b : state.banners) {
            rows.add(obj("id", b.id, "image", url(b.image), "title", b.title));
        }
        return data(rows);
    }

    private JsonElement subCategories(String id) {
        JsonArray rows = new JsonArray();
        Group g = state.group(number(id));
        if (g != null) {
            for (SubCategory c : g.subCategories) {
                rows.add(obj("id", c.id, "name", c.name, "image", url(c.image)));
            }
        }
        return data(rows);
    }

    private JsonElement products(String id) {
        SubCategory c = state.subCategory(number(id));
        return productRows(c == null ? new ArrayList<Product>() : c.products, "");
    }

    private JsonElement search(String keyword) {
        return productRows(state.products(), keyword.toLowerCase(Locale.ROOT));
    }

    private JsonElement productRows(List<Product> products, String keyword) {
        JsonArray rows = new JsonArray();
        for (Product p : products) {
            if (p.name.toLowerCase(Locale.ROOT).contains(keyword)) {
                rows.add(obj("id", p.id, "name", p.name, "image", url(p.image), "price", p.price, "size", p.size));
            }
        }
        return data(rows);
    }

    private JsonElement nearest(Req r) {
        me(r);
        double lat = coordinate(r.query.get("latitude"), 90), lon = coordinate(r.query.get("longitude"), 180);
        JsonArray rows = new JsonArray();
        for (Store s : byDistance(lat, lon)) {
            rows.add(obj("id", s.id, "name", s.name, "address", s.address, "image", url(s.image),
                    "distance", (int) Math.round(distance(lat, lon, s)), "latitude", s.latitude, "longitude", s.longitude));
        }
        return data(rows);
    }

    // ---- transactions ----

    private JsonElement order(Req r, boolean automatic) {
        Account me = me(r, "user");
        JsonObject b = r.body();
        Store store;
        if (automatic) {
            double lat = coordinate(text(b.get("latitude")), 90), lon = coordinate(text(b.get("longitude")), 180);
            store = byDistance(lat, lon).get(0);
        } else {
            store = state.store(number(text(b.get("store_id"))));
            if (store == null) {
                throw new Fail(400, "Toko tidak dikenal");
            }
        }
        JsonElement items = b.get("product");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new Fail(400, "Keranjang belanja kosong");
        }
        Transaction t = new Transaction();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            Product p = state.product(whole(item.get("product_size_id")));
            Integer quantity = whole(item.get("quantity"));
            if (p == null) {
                throw new Fail(400, "Produk tidak dikenal");
            }
            if (quantity == null || quantity < 1) {
                throw new Fail(400, "Jumlah produk tidak valid");
            }
            t.lines.add(line(p, quantity, null));
        }
        t.id = state.newId();
        t.code = String.format(Locale.ROOT, "TRX-%06d", t.id);
        t.date = now();
        t.customer = me;
        t.store = store;
        String address = text(b.get("address"));
        t.address = address == null ? "" : address;
        state.transactions.add(t);
        state.notify(store.account, "Pesanan baru", "Pesanan " + t.code + " dari " + me.name + " menunggu tinjauan.", t.date);
        JsonObject reply = message("Pesanan dibuat");
        reply.add("data", obj("id", t.id, "code", t.code));
        return reply;
    }

    private JsonElement customerTransactions(Req r) {
        Account me = me(r, "user");
        JsonArray rows = new JsonArray();
        for (int i = state.transactions.size() - 1; i >= 0; i--) {
            Transaction t = state.transactions.get(i);
            if (t.customer == me && (r.arg.isEmpty() || r.arg.equalsIgnoreCase(t.status))) {
                rows.add(obj("id", t.id, "code", t.code, "status", t.status, "store", t.store.name, "date", t.date,
                        "payable", t.payable, "total", t.total(), "flow", t.flow));
            }
        }
        return data(data(rows));
    }

    private JsonElement storeTransactions(Req r) {
        Account me = me(r, "Store");
        JsonArray rows = new JsonArray();
        for (int i = state.transactions.size() - 1; i >= 0; i--) {
            Transaction t = state.transactions.get(i);
            if (t.store.account == me && (r.arg.isEmpty() || r.arg.equalsIgnoreCase(t.status))) {
                rows.add(obj("id", t.id, "code", t.code, "status", t.status, "user", t.customer.name, "date", t.date,
                        "total", t.total()));
            }
        }
        return data(data(rows));
    }

    private JsonElement transactionDetail(Req r) {
        Account me = me(r);
        Transaction t = state.transaction(number(r.arg));
        if (t == null || (t.customer != me && t.store.account != me)) {
            throw new Fail(404, "Transaksi tidak ditemukan");
        }
        JsonArray items = new JsonArray();
        for (Line l : t.lines) {
            items.add(obj("item_id", l.id, "name", l.product.name, "image", url(l.product.image), "size", l.product.size,
                    "total", l.total, "quantity", l.quantity, "available", l.available));
        }
        JsonObject detail = obj("id", t.id, "code", t.code, "address", t.address, "total", t.total(), "store", t.store.name,
                "store_user_id", t.store.account.id, "user", t.customer.name, "user_id", t.customer.id,
                "status", t.status, "flow", t.flow, "payable", t.payable, "date", t.date);
        return data(obj("transactions", detail, "item", items));
    }

    /** Store review: line availability and prices, and products the store adds. */
    private JsonElement review(Req r) {
        Account me = me(r, "Store");
        JsonObject b = r.body();
        Transaction t = storeTransaction(me, text(b.get("transaction_id")));
        if (!"request".equalsIgnoreCase(t.status) || t.payable) {
            throw new Fail(400, "Transaksi tidak bisa diubah lagi");
        }
        JsonArray items = array(b, "items"), added = array(b, "new_product");
        for (int pass = 0; pass < 2; pass++) {
            for (JsonElement e : items) {
                JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                Line l = null;
                Integer id = whole(item.get("item_id"));
                for (Line x : t.lines) {
                    if (id != null && x.id == id) {
                        l = x;
                    }
                }
                if (l == null) {
                    throw new Fail(400, "Item tidak dikenal");
                }
                String available = text(item.get("available"));
                boolean keep = available == null || available.isEmpty() || available.equals("null");
                if (!keep && !available.equals("1") && !available.equals("0")) {
                    throw new Fail(400, "Nilai available tidak valid");
                }
                Integer total = whole(item.get("total"));
                if (pass == 1) {
                    if (!keep) {
                        l.available = Integer.valueOf(available);
                    }
                    if (total != null && total >= 0) {
                        l.total = total;
                    }
                }
            }
            for (JsonElement e : added) {
                JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                Product p = state.product(whole(item.get("new_product_size_id")));
                Integer quantity = whole(item.get("new_quantity"));
                if (p == null || quantity == null || quantity < 1) {
                    throw new Fail(400, "Produk tambahan tidak valid");
                }
                if (pass == 1) {
                    t.lines.add(line(p, quantity, 1));
                }
            }
        }
        boolean reviewed = true;
        for (Line l : t.lines) {
            reviewed &= l.available != null;
        }
        if (reviewed) {
            t.flow = "saved";
            state.notify(t.customer, "Pesanan ditinjau", t.store.name + " telah meninjau pesanan " + t.code
                    + ". Silakan konfirmasi.", now());
        }
        return message("OK");
    }

    private JsonElement reject(Req r) {
        Transaction t = storeTransaction(me(r, "Store"), r.field("transaction_id"));
        if (!"request".equalsIgnoreCase(t.status) || t.payable) {
            throw new Fail(400, "Transaksi tidak bisa ditolak");
        }
        t.status = "expired";
        state.notify(t.customer, "Pesanan ditolak", t.store.name + " menolak pesanan " + t.code + ".", now());
        return message("OK");
    }

    private JsonElement confirm(Req r) {
        Transaction t = customerTransaction(me(r, "user"), r.field("transaction_id"));
        if (!"request".equalsIgnoreCase(t.status)) {
            throw new Fail(400, "Transaksi tidak menunggu konfirmasi");
        }
        if (!"saved".equals(t.flow)) {
            throw new Fail(400, "new".equals(t.flow) ? "Toko belum selesai meninjau pesanan" : "Transaksi sudah dikonfirmasi");
        }
        t.flow = "confirmed";
        state.notify(t.store.account, "Pesanan dikonfirmasi", "Pembeli telah mengonfirmasi pesanan " + t.code + ".", now());
        return message("OK");
    }

    private JsonElement finalizeOrder(Req r) {
        Transaction t = storeTransaction(me(r, "Store"), r.field("transaction_id"));
        if (!"request".equalsIgnoreCase(t.status) || !"confirmed".equals(t.flow)) {
            throw new Fail(400, "Pembeli perlu melakukan konfirmasi transaksi");
        }
        t.payable = true;
        t.flow = "finalized";
        state.notify(t.customer, "Pesanan siap dibayar", "Pesanan " + t.code + " siap dibayar.", now());
        return message("OK");
    }

    private JsonElement pay(Req r) {
        Account me = me(r, "user");
        Transaction t = r.field("transaction_code") == null ? null : state.transactionByCode(r.field("transaction_code"));
        if (t == null || t.customer != me) {
            throw new Fail(404, "Transaksi tidak ditemukan");
        }
        boolean open = "request".equalsIgnoreCase(t.status) || "pending".equalsIgnoreCase(t.status);
        if (!open || !t.payable || "saved".equals(t.flow)) {
            throw new Fail(400, "Transaksi belum bisa dibayar");
        }
        t.snapToken = random();
        return data(obj("snap_token", t.snapToken, "client_key", clientKey));
    }

    private JsonElement send(Req r) {
        Transaction t = storeTransaction(me(r, "Store"), r.field("transaction_id"));
        if (!"paid".equalsIgnoreCase(t.status)) {
            throw new Fail(400, "Transaksi belum dibayar");
        }
        if ("sent".equals(t.flow)) {
            throw new Fail(400, "Barang sudah dikirim");
        }
        t.flow = "sent";
        state.notify(t.customer, "Pesanan dikirim", "Pesanan " + t.code + " sedang dikirim.", now());
        return message("OK");
    }

    private JsonElement rating(Req r) {
        Account me = me(r, "user");
        Transaction t = customerTransaction(me, r.field("transaction_id"));
        if ("done".equalsIgnoreCase(t.status)) {
            throw new Fail(400, "Transaksi sudah direview");
        }
        if (!"paid".equalsIgnoreCase(t.status) || !"sent".equals(t.flow)) {
            throw new Fail(400, "Barang belum dikirim");
        }
        double value;
        try {
            value = Double.parseDouble(r.field("rating"));
        } catch (RuntimeException e) {
            value = 0;
        }
        if (!(value > 0 && value <= 5)) {
            throw new Fail(400, "Rating tidak valid");
        }
        if (blank(r.field("review"))) {
            throw new Fail(400, "Ulasan wajib diisi");
        }
        Rating rating = new Rating();
        rating.store = t.store;
        rating.user = me.name;
        rating.review = r.field("review").trim();
        rating.time = now();
        rating.rating = value;
        state.ratings.add(rating);
        t.status = "done";
        state.notify(t.store.account, "Ulasan baru", me.name + " memberi ulasan untuk pesanan " + t.code + ".", rating.time);
        return message("OK");
    }

    private JsonElement storeReviews(Req r) {
        me(r);
        Store s = null;
        for (Store x : state.stores) {
            if (x.account.id == number(r.arg)) {
                s = x;
            }
        }
        if (s == null) {
            throw new Fail(404, "Toko tidak ditemukan");
        }
        JsonArray rows = new JsonArray();
        for (int i = state.ratings.size() - 1; i >= 0; i--) {
            Rating x = state.ratings.get(i);
            if (x.store == s) {
                rows.add(obj("user", x.user, "review", x.review, "time", x.time, "rating", (int) Math.round(x.rating)));
            }
        }
        return data(obj("reviews", rows, "success_transaction", doneCount(s), "rating", averageRating(s)));
    }

    // ---- chat ----

    private JsonElement chatRoom(Req r) {
        Account me = me(r);
        Transaction t = state.transaction(number(r.query.get("transaction_id")));
        if (t == null || (t.customer != me && t.store.account != me)) {
            throw new Fail(404, "Chat tidak ditemukan");
        }
        for (Room room : state.rooms) {
            if (room.transaction == t) {
                return data(room.id);
            }
        }
        Room room = new Room();
        room.id = state.newId();
        room.transaction = t;
        state.rooms.add(room);
        return data(room.id);
    }

    private JsonElement chatSend(Req r) {
        Account me = me(r);
        Room room = participantRoom(me, r.field("chat_room_id"));
        if (blank(r.field("message"))) {
            throw new Fail(400, "Pesan kosong");
        }
        Message m = new Message();
        m.id = state.newId();
        m.sender = me;
        m.text = r.field("message");
        m.time = now();
        room.messages.add(m);
        Transaction t = room.transaction;
        Account other = me == t.customer ? t.store.account : t.customer;
        state.notify(other, "Pesan baru", me.name + " mengirim pesan tentang pesanan " + t.code + ".", m.time);
        return message("OK");
    }

    private JsonElement conversation(Req r) {
        Account me = me(r);
        Room room = participantRoom(me, r.arg);
        int page = Math.min(Math.max(1, number(r.query.get("page"))), 1000000);
        int count = room.messages.size();
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(count, page * PAGE_SIZE); i++) {
            Message m = room.messages.get(count - 1 - i);
            rows.add(obj("id", m.id, "message", m.text, "time", m.time, "type", m.sender == me ? "me" : "other"));
        }
        JsonObject chat = obj("data", rows, "last_page", Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE));
        return data(obj("chat", chat));
    }

    // ---- helpers ----

    private void client(Req r, String secret) {
        if (!clientId.equals(r.field("client_id")) || !secret.equals(r.field("client_secret"))) {
            throw new Fail(401, "Client authentication failed.");
        }
    }

    private JsonObject tokens(Account a) {
        String access = random(), refresh = random();
        state.accessTokens.put(access, a);
        state.refreshTokens.put(refresh, access);
        return obj("token_type", "Bearer", "expires_in", 31536000, "access_token", access, "refresh_token", refresh);
    }

    private Account me(Req r) {
        Account a = null;
        if (r.auth != null && r.auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            a = state.accessTokens.get(r.auth.substring(7).trim());
        }
        if (a == null) {
            throw new Fail(401, "Unauthenticated.");
        }
        return a;
    }

    private Account me(Req r, String role) {
        Account a = me(r);
        if (!role.equals(a.role)) {
            throw new Fail(403, "Forbidden.");
        }
        return a;
    }

    private Transaction customerTransaction(Account me, String id) {
        Transaction t = state.transaction(number(id));
        if (t == null || t.customer != me) {
            throw new Fail(404, "Transaksi tidak ditemukan");
        }
        return t;
    }

    private Transaction storeTransaction(Account me, String id) {
        Transaction t = state.transaction(number(id));
        if (t == null || t.store.account != me) {
            throw new Fail(404, "Transaksi tidak ditemukan");
        }
        return t;
    }

    private Room participantRoom(Account me, String id) {
        Room room = state.room(number(id));
        if (room == null || (room.transaction.customer != me && room.transaction.store.account != me)) {
            throw new Fail(404, "Chat tidak ditemukan");
        }
        return room;
    }

    private Line line(Product p, int quantity, Integer available) {
        Line l = new Line();
        l.id = state.newId();
        l.product = p;
        l.quantity = quantity;
        l.total = p.price * quantity;
        l.available = available;
        return l;
    }

    private int doneCount(Store s) {
        int count = 0;
        for (Transaction t : state.transactions) {
            if (t.store == s && "done".equalsIgnoreCase(t.status)) {
                count++;
            }
        }
        return count;
    }

    private String averageRating(Store s) {
        double sum = 0;
        int count = 0;
        for (Rating x : state.ratings) {
            if (x.store == s) {
                sum += x.rating;
                count++;
            }
        }
        return count == 0 ? "0" : String.format(Locale.ROOT, "%.1f", sum / count);
    }

    private List<Store> byDistance(final double lat, final double lon) {
        List<Store> sorted = new ArrayList<Store>(state.stores);
        Collections.sort(sorted, new Comparator<Store>() {
            @Override
            public int compare(Store a, Store b) {
                return Double.compare(distance(lat, lon, a), distance(lat, lon, b));
            }
        });
        return sorted;
    }

    /** Great-circle (haversine) distance in km. */
    private static double distance(double lat, double lon, Store s) {
        double dLat = Math.toRadians(s.latitude - lat), dLon = Math.toRadians(s.longitude - lon);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(s.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static double coordinate(String value, double limit) {
        try {
            double d = Double.parseDouble(value.trim());
            if (Math.abs(d) <= limit) {
                return d;
            }
        } catch (RuntimeException e) {
            // falls through to the 400 below
        }
        throw new Fail(400, "Koordinat tidak valid");
    }

    private String url(String image) {
        return blank(image) ? "" : image.startsWith("http") ? image : publicUrl + "img/" + image;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return new JsonArray();
        }
        if (!e.isJsonArray()) {
            throw new Fail(400, key + " harus berupa array");
        }
        return e.getAsJsonArray();
    }

    /** A JSON primitive as text (numbers included); null for a missing or null value. */
    private static String text(JsonElement e) {
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** A whole number sent as a JSON number or numeric text; null otherwise. */
    private static Integer whole(JsonElement e) {
        String s = text(e);
        try {
            return s == null ? null : new BigDecimal(s.trim()).intValueExact();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString());
            o.add((String) keysAndValues[i], e);
        }
        return o;
    }

    private static JsonObject data(Object value) {
        return obj("data", value);
    }

    private static JsonObject message(String text) {
        return obj("message", text);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    private static String random() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<String, String>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new Fail(400, "Bad request encoding");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
