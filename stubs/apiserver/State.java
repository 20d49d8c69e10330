/*
 * In-memory state of ShopServer, the stand-in for the shop's API server, which can't be had.
 * The catalogue, stores and seeded accounts come from seed.json; everything else (accounts,
 * tokens, transactions, ratings, notifications, chat) is made while the server runs and is lost
 * when it stops. Nothing here settles a payment: only test code moves a transaction to
 * "pending" or "paid", by writing Transaction.status directly.
 */
package apiserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class Account {
        public int id;
        public String name = "", email = "", phone = "", address = "", image = "", role = "user";
        /** Null for accounts made without a password (Facebook, register/device): they can't log in. */
        public String password;
        public String facebookToken, deviceId;
    }

    public static class Store {
        public int id;
        public String name, address, image;
        public double latitude, longitude;
        public Account account;
    }

    public static class Product {
        public int id, price;
        public String name, image, size;
    }

    public static class SubCategory {
        public int id;
        public String name, image;
        public List<Product> products = new ArrayList<Product>();
    }

    public static class Group {
        public int id;
        public String name;
        public List<SubCategory> subCategories = new ArrayList<SubCategory>();
    }

    public static class Banner {
        public int id;
        public String image, title;
    }

    /** One transaction line; available is 1, 0 or null (not yet reviewed by the store). */
    public static class Line {
        public int id, quantity, total;
        public Product product;
        public Integer available;
    }

    public static class Transaction {
        public int id;
        public String code, date, address;
        public Account customer;
        public Store store;
        /** request, pending, paid, expired or done. */
        public volatile String status = "request";
        /** new, saved, confirmed, finalized or sent. */
        public volatile String flow = "new";
        public volatile boolean payable;
        public String snapToken;
        public final List<Line> lines = new ArrayList<Line>();

        /** Sum of the line totals, leaving out lines the store marked unavailable. */
        public int total() {
            int sum = 0;
            for (Line l : lines) {
                if (l.available == null || l.available != 0) {
                    sum += l.total;
                }
            }
            return sum;
        }
    }

    public static class Rating {
        public Store store;
        public String user, review, time;
        public double rating;
    }

    public static class Notification {
        public int id;
        public Account account;
        public String subject, description, date;
        public boolean read;
    }

    public static class Message {
        public int id;
        public Account sender;
        public String text, time;
    }

    public static class Room {
        public int id;
        public Transaction transaction;
        public final List<Message> messages = new ArrayList<Message>();
    }

    /** Shape of seed.json. */
    static class Seed {
        List<Group> groups;
        List<Banner> banners;
        List<Store> stores;
        List<Account> users;
    }

    public final List<Account> accounts = new ArrayList<Account>();
    public final List<Store> stores;
    public final List<Group> groups;
    public final List<Banner> banners;
    public final List<Transaction> transactions = new ArrayList<Transaction>();
    public final List<Rating> ratings = new ArrayList<Rating>();
    public final List<Notification> notifications = new ArrayList<Notification>();
    public final List<Room> rooms = new ArrayList<Room>();
    final Map<String, Account> accessTokens = new HashMap<String, Account>();
    final Map<String, String> refreshTokens = new HashMap<String, String>();
    public final Map<String, String> deviceTokens = new HashMap<String, String>();
    private int nextId = 1000;

    State(Seed seed) {
        stores = seed.stores;
        groups = seed.groups;
        banners = seed.banners;
        accounts.addAll(seed.users);
        for (Store s : stores) {
            accounts.add(s.account);
        }
    }

    static State load() {
        InputStream in = ShopServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the class path");
        }
        return new State(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class));
    }

    int newId() {
        return nextId++;
    }

    /** Whether an account, store, banner, sub-category or product shows this image name. */
    boolean holdsImage(String name) {
        List<String> names = new ArrayList<String>();
        for (Account a : accounts) {
            names.add(a.image);
        }
        for (Store s : stores) {
            names.add(s.image);
        }
        for (Banner b : banners) {
            names.add(b.image);
        }
        for (Group g : groups) {
            for (SubCategory c : g.subCategories) {
                names.add(c.image);
                for (Product p : c.products) {
                    names.add(p.image);
                }
            }
        }
        return !name.isEmpty() && names.contains(name);
    }

    public Transaction transaction(int id) {
        for (Transaction t : transactions) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    public Transaction transactionByCode(String code) {
        for (Transaction t : transactions) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }

    /** The account with this e-mail address, ignoring case; null for a blank address. */
    public Account account(String email) {
        if (email == null || email.trim().isEmpty()) {
            return null;
        }
        for (Account a : accounts) {
            if (a.email.equalsIgnoreCase(email.trim())) {
                return a;
            }
        }
        return null;
    }

    Account newAccount() {
        Account a = new Account();
        a.id = newId();
        accounts.add(a);
        return a;
    }

    Store store(int id) {
        for (Store s : stores) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    Store storeOf(Account account) {
        for (Store s : stores) {
            if (s.account == account) {
                return s;
            }
        }
        return null;
    }

    Group group(int id) {
        for (Group g : groups) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    SubCategory subCategory(int id) {
        for (Group g : groups) {
            for (SubCategory c : g.subCategories) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        return null;
    }

    List<Product> products() {
        List<Product> all = new ArrayList<Product>();
        for (Group g : groups) {
            for (SubCategory c : g.subCategories) {
                all.addAll(c.products);
            }
        }
        return all;
    }

    Product product(Integer id) {
        for (Product p : products()) {
            if (id != null && p.id == id) {
                return p;
            }
        }
        return null;
    }

    Room room(int id) {
        for (Room r : rooms) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    void notify(Account to, String subject, String description, String date) {
        Notification n = new Notification();
        n.id = newId();
        n.account = to;
        n.subject = subject;
        n.description = description;
        n.date = date;
        notifications.add(n);
    }
}
