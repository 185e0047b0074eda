// In-memory state of the replacement merchant API server (stubs/server), seeded the same on every start.
package server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * In-memory state of the replacement merchant API (see MerchantApiServer): the account and its
 * tokens, the outlet, the catalog (SKUs, categories, option groups), live and past orders, the
 * wallet's transactions, profile config and the files made for download. Seeded the same way on
 * every start; only the server's calls and its public methods change it.
 */
final class MerchantState {

    static final String USERNAME = "merchant@example.com";
    static final String PASSWORD = "merchant123";
    static final int MERCHANT_ID = 1001;
    static final int ACCOUNT_ID = 501;
    static final String SERVICE_GROUP = "FOOD";
    static final String MERCHANT_NAME = "Demo Kitchen";
    static final long TOKEN_LIFETIME_SECONDS = 24 * 3600;
    static final long DEFAULT_PREP_SECONDS = 900;
    static final long CONFIRM_WINDOW_SECONDS = 300;
    static final int MAX_PREP_EXTENSIONS = 2;
    static final int MAX_FAILED_LOGINS = 5;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ENGLISH);

    static final class Category {
        final int id;
        final String name;

        Category(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class OptionGroup {
        final int id;
        final String name;
        final List<Sku> skus = new ArrayList<>();

        OptionGroup(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Sku {
        final int id;
        final String name;
        final double price;
        final Category category;
        final boolean sellable;
        int status = 1;
        boolean custom;
        boolean shownToCustomer = true;
        /** day names with one "HH:mm-HH:mm" slot; empty = always available */
        final Map<String, String> availableTimes = new LinkedHashMap<>();
        final List<OptionGroup> options = new ArrayList<>();

        Sku(int id, String name, double price, Category category, boolean sellable) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.category = category;
            this.sellable = sellable;
        }

        String refId() {
            return "REF-" + id;
        }
    }

    static final class Line {
        final Sku sku;
        final int qty;
        final OptionGroup group;
        final Sku option;

        Line(Sku sku, int qty, OptionGroup group, Sku option) {
            this.sku = sku;
            this.qty = qty;
            this.group = group;
            this.option = option;
        }

        double total() {
            return qty * (sku.price + (option == null ? 0 : option.price));
        }
    }

    static final class Order {
        int id;
        /** 1 new, 2 preparing, 7 ready; past: 3 picked up, 4 completed, 5 cancelled, 6 rejected */
        int status;
        long createdAt;
        long confirmedAt;
        long finishedAt;
        boolean viewed;
        boolean delivery;
        /** 1: the merchant hands the order to its rider, who picks it up once arrived; 0 otherwise */
        int deliveryMode;
        String customerName;
        String customerPhone;
        String note = "";
        long riderId;
        String riderName;
        String riderPhone;
        String riderTemperature;
        long prepSeconds = DEFAULT_PREP_SECONDS;
        long extendedSeconds;
        int extensionCount;
        int capacityType = -1;
        boolean totalUpdatable;
        double amendment;
        String cancelOwner;
        String cancelReason;
        int customerOrders;
        final List<Line> lines = new ArrayList<>();

        double subTotal() {
            double sum = 0;
            for (Line line : lines) {
                sum += line.total();
            }
            return sum;
        }

        double grandTotal() {
            return subTotal() + amendment;
        }

        int itemCount() {
            int n = 0;
            for (Line line : lines) {
                n += line.qty;
            }
            return n;
        }

        long prepDeadline() {
            return confirmedAt + (prepSeconds + extendedSeconds) * 1000L;
        }

        boolean isLive() {
            return status == 1 || status == 2 || status == 7;
        }
    }

    static final class Transaction {
        final String type;
        final String description;
        final Long jobId;
        final long time;
        final double amount;

        Transaction(String type, String description, Long jobId, long time, double amount) {
            this.type = type;
            this.description = description;
            this.jobId = jobId;
            this.time = time;
            this.amount = amount;
        }
    }

    // session
    /** access tokens in use, with their expiry in epoch seconds; a refresh adds one, a login replaces all */
    final Map<String, Long> tokens = new LinkedHashMap<>();
    String refreshToken;
    long tokenLifetimeSeconds = TOKEN_LIFETIME_SECONDS;
    final Set<String> replacedTokens = new HashSet<>();
    int failedLogins;
    long lockedUntil;
    String deviceToken;
    boolean appDeprecated;
    /** the merchant's auto-accept: new incoming orders are confirmed as they come in */
    boolean autoAccept;
    /** the account's role; the app lets only merchants (2) in */
    int role = 2;

    // outlet
    boolean open = true;
    long statusChangedAt = System.currentTimeMillis();
    final Map<String, String> profileConfig = new LinkedHashMap<>();
    /** core config values that replace the defaults GET /v1/core/config sends */
    final Map<String, String> coreConfig = new LinkedHashMap<>();

    // catalog, orders, money
    final List<Category> categories = new ArrayList<>();
    final List<Sku> skus = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Transaction> transactions = new ArrayList<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final List<String> pushes = new ArrayList<>();
    private final Random random = new Random(42);
    private int nextOrderId = 10001;

    MerchantState() {
        profileConfig.put("ringtone_incoming", "legacy");
        profileConfig.put("screensaver_enabled", "true");
        profileConfig.put("screensaver_color", "noir");
        profileConfig.put("screensaver_idle_time", "300");
        seedCatalog();
        seedOrders();
    }

    private void seedCatalog() {
        Category mains = category(1, "Mains");
        Category sides = category(2, "Sides");
        Category drinks = category(3, "Drinks");
        Category desserts = category(4, "Desserts");
        Category addOns = category(5, "Add-ons");
        Sku burger = sku(101, "Classic Burger", 8.50, mains, true);
        Sku wrap = sku(102, "Chicken Wrap", 7.25, mains, true);
        sku(103, "Veggie Bowl", 9.00, mains, true);
        Sku pizza = sku(104, "Margherita Pizza", 11.00, mains, true);
        sku(105, "Beef Noodles", 10.50, mains, true);
        sku(106, "Fish Tacos", 9.75, mains, true);
        sku(107, "Chef's Special", 0, mains, true).custom = true;
        sku(201, "Fries", 3.00, sides, true);
        sku(202, "Onion Rings", 3.50, sides, true).status = 2;
        sku(203, "Side Salad", 4.00, sides, true);
        sku(204, "Garlic Bread", 3.25, sides, true);
        sku(301, "Cola", 1.80, drinks, true);
        sku(302, "Lemonade", 2.20, drinks, true);
        sku(303, "Iced Tea", 2.00, drinks, true).shownToCustomer = false;
        sku(304, "Sparkling Water", 1.50, drinks, true);
        Sku smoothie = sku(305, "Mango Smoothie", 4.50, drinks, true);
        sku(401, "Brownie", 3.80, desserts, true);
        sku(402, "Cheesecake", 4.20, desserts, true).status = 0;
        Sku iceCream = sku(403, "Ice Cream Cup", 2.90, desserts, true);
        Sku cheese = sku(501, "Extra Cheese", 0.80, addOns, false);
        Sku bacon = sku(502, "Bacon", 1.20, addOns, false);
        Sku avocado = sku(503, "Avocado", 1.50, addOns, false);
        Sku large = sku(504, "Large Size", 1.00, addOns, false);
        Sku spicy = sku(505, "Spicy Sauce", 0.50, addOns, false);
        sku(506, "Jalapenos", 0.60, addOns, false);
        group(burger, 11, "Extras", cheese, bacon, avocado);
        group(burger, 12, "Size", large);
        group(wrap, 21, "Extras", cheese, avocado, spicy);
        group(pizza, 41, "Extras", cheese, bacon);
        group(smoothie, 51, "Size", large);
        for (String day : new String[]{"friday", "saturday", "sunday"}) {
            iceCream.availableTimes.put(day, "12:00-22:00");
        }
        for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday"}) {
            findSku(105).availableTimes.put(day, "11:00-15:00");
        }
    }

    private Category category(int id, String name) {
        Category category = new Category(id, name);
        categories.add(category);
        return category;
    }

    private Sku sku(int id, String name, double price, Category category, boolean sellable) {
        Sku sku = new Sku(id, name, price, category, sellable);
        skus.add(sku);
        return sku;
    }

    private static void group(Sku owner, int id, String name, Sku... members) {
        OptionGroup group = new OptionGroup(id, name);
        group.skus.addAll(List.of(members));
        owner.options.add(group);
    }

    private void seedOrders() {
        long now = System.currentTimeMillis();
        long day = 24 * 3600 * 1000L;
        int[] pastStatuses = {3, 4, 4, 3, 5, 4, 6, 3};
        int n = 0;
        for (int d = 30; d >= 1; d--) {
            for (int k = 0; k < 1 + d % 2; k++) {
                Order order = newOrder(now - d * day + (11 + 4 * k) * 3600 * 1000L);
                order.viewed = true;
                order.confirmedAt = order.createdAt + 60_000;
                order.status = pastStatuses[n++ % pastStatuses.length];
                order.finishedAt = order.createdAt + 20 * 60_000;
                if (order.status == 5 || order.status == 6) {
                    order.cancelOwner = "merchant";
                    order.cancelReason = order.status == 5 ? "Item out of stock" : "Kitchen too busy";
                } else {
                    credit(order);
                }
            }
            if (d % 7 == 0) {
                transactions.add(new Transaction("DEBIT", "Transfer to bank account", null, now - d * day + 20 * 3600 * 1000L, 60.00));
            }
        }
        transactions.add(0, new Transaction("CREDIT", "Opening balance", null, now - 31 * day, 250.00));
        Order preparing = newOrder(now - 10 * 60_000);
        preparing.status = 2;
        preparing.viewed = true;
        preparing.confirmedAt = now - 8 * 60_000;
        assignRider(preparing);
        Order ready = newOrder(now - 25 * 60_000);
        ready.status = 7;
        ready.viewed = true;
        ready.delivery = true;
        ready.deliveryMode = 1;
        ready.confirmedAt = now - 9 * 60_000;
        assignRider(ready);
        newOrder(now - 3 * 60_000);
        newOrder(now - 60_000);
    }

    /** A new incoming order (status 1) with one to three lines from the sellable, available SKUs. */
    Order newOrder(long createdAt) {
        Order order = new Order();
        order.id = nextOrderId++;
        order.status = 1;
        order.createdAt = createdAt;
        order.delivery = order.id % 3 != 0;
        String[] names = {"Alex Kim", "Sam Lee", "Jordan Diaz", "Taylor Brown", "Morgan Chen", "Riley Patel"};
        order.customerName = names[random.nextInt(names.length)];
        order.customerPhone = "+1555010" + (1000 + random.nextInt(9000));
        order.customerOrders = 1 + random.nextInt(12);
        order.note = random.nextInt(3) == 0 ? "Please ring the bell" : "";
        List<Sku> choices = new ArrayList<>();
        for (Sku sku : skus) {
            if (sku.sellable && !sku.custom && sku.status == 1) {
                choices.add(sku);
            }
        }
        int count = 1 + random.nextInt(3);
        for (int i = 0; i < count; i++) {
            Sku sku = choices.get(random.nextInt(choices.size()));
            OptionGroup group = sku.options.isEmpty() ? null : sku.options.get(0);
            order.lines.add(new Line(sku, 1 + random.nextInt(2), group, group == null ? null : group.skus.get(0)));
        }
        orders.add(order);
        return order;
    }

    /** Confirms a new order as the merchant's accept does: being prepared from now, with its rider. */
    void confirm(Order order, long now) {
        order.status = 2;
        order.confirmedAt = now;
        order.viewed = true;
        assignRider(order);
    }

    void assignRider(Order order) {
        if (order.delivery && order.riderId == 0) {
            order.riderId = 7000 + order.id % 100;
            order.riderName = "Rider " + (order.id % 100);
            order.riderPhone = "+15550199" + String.format(Locale.US, "%03d", order.id % 1000);
        }
    }

    void credit(Order order) {
        transactions.add(new Transaction("CREDIT", "Order #" + order.id, (long) order.id, order.finishedAt, order.grandTotal()));
    }

    Order findOrder(int id) {
        for (Order order : orders) {
            if (order.id == id) {
                return order;
            }
        }
        return null;
    }

    Sku findSku(int id) {
        for (Sku sku : skus) {
            if (sku.id == id) {
                return sku;
            }
        }
        return null;
    }

    double balance() {
        double sum = 0;
        for (Transaction t : transactions) {
            sum += "CREDIT".equals(t.type) ? t.amount : -t.amount;
        }
        return sum;
    }

    static String day(long millis) {
        return DAY.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    static String minute(long millis) {
        return MINUTE.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    static String today() {
        return DAY.format(LocalDate.now());
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
