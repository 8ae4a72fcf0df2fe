// Stand-in for the app's own server, which can't be had: the five endpoints that config names,
// on 127.0.0.1, with the users and their two balances held in memory.
// Start: java stubs/server/AppServer.java [port]   (default 8080)
// Settings (system properties): spinPrice (default 10), adminUpi, adminName, adminCode,
// adminContact, payUrl. Point the app at it with the system property mainurl=http://127.0.0.1:<port>.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AppServer {

    private static class User {
        final String name;
        final String number;
        long wallet;
        long earnWallet;

        User(String name, String number) {
            this.name = name;
            this.number = number;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> idByNumber = new HashMap<>();
    private final long spinPrice = Long.getLong("spinPrice", 10);

    public static HttpServer start(int port) throws IOException {
        AppServer app = new AppServer();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", app::handle);
        http.start();
        return http;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("App server stand-in on http://127.0.0.1:" + port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        String body;
        synchronized (this) {
            switch (path.substring(path.lastIndexOf('/') + 1)) {
                case "register.php": body = register(q.get("name"), q.get("number")); break;
                case "splashdata.php": body = splashdata(users.get(q.get("userid"))); break;
                case "coins.php": body = coins(users.get(q.get("userid"))); break;
                case "coinskat.php": body = coinskat(users.get(q.get("userid"))); break;
                case "balanceadd.php": body = balanceadd(users.get(q.get("userid")), q.get("amount"), q.get("type")); break;
                default: body = null;
            }
        }
        // An unknown path, or an unknown user's data, is answered 404.
        boolean notFound = body == null || body.startsWith("{\"error\"");
        byte[] bytes = (body == null ? "{\"error\":\"Not found\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(notFound ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String register(String name, String number) {
        if (isEmpty(name) || isEmpty(number)) {
            return "{\"message\":\"Missing name or number\"}";
        }
        String id = idByNumber.get(number);
        if (id != null) {
            return "{\"message\":\"User already exists\",\"id\":\"" + id + "\"}";
        }
        id = String.valueOf(users.size() + 1);
        users.put(id, new User(name, number));
        idByNumber.put(number, id);
        return "{\"message\":\"New user created successfully\",\"id\":\"" + id + "\"}";
    }

    private String splashdata(User user) {
        if (user == null) {
            return "{\"error\":\"User not found\"}";
        }
        return "{\"user_wallet\":{\"wallet\":" + user.wallet + ",\"earn_wallet\":" + user.earnWallet
                + ",\"name\":" + json(user.name) + ",\"number\":" + json(user.number) + "},"
                + "\"admin_data\":[{\"upi\":" + json(System.getProperty("adminUpi", "admin@upi"))
                + ",\"name\":" + json(System.getProperty("adminName", "Admin"))
                + ",\"code\":" + json(System.getProperty("adminCode", "ADMIN"))
                + ",\"contact\":" + json(System.getProperty("adminContact", "0000000000"))
                + ",\"pay_url\":" + json(System.getProperty("payUrl", "https://payments.example/pay.php")) + "}]}";
    }

    private String coins(User user) {
        if (user == null) {
            return "{\"error\":\"User not found\"}";
        }
        return "{\"wallet\":" + user.wallet + ",\"earn_wallet\":" + user.earnWallet + "}";
    }

    private String coinskat(User user) {
        if (user == null) {
            return "{\"success\":false,\"error\":\"User not found\"}";
        }
        if (user.wallet < spinPrice) {
            return "{\"success\":false,\"error\":\"Insufficient balance\"}";
        }
        user.wallet -= spinPrice;
        return "{\"success\":true}";
    }

    private String balanceadd(User user, String amountText, String type) {
        if (user == null || isEmpty(amountText) || isEmpty(type)) {
            return error("Missing or unknown userid, amount or type");
        }
        long amount;
        try {
            amount = Long.parseLong(amountText.trim());
        } catch (NumberFormatException e) {
            return error("Invalid amount");
        }
        if ("wallet".equals(type)) {
            if (user.wallet + amount < 0) {
                return error("Insufficient balance");
            }
            user.wallet += amount;
        } else if ("earn_wallet".equals(type)) {
            if (user.earnWallet + amount < 0) {
                return error("Insufficient balance");
            }
            user.earnWallet += amount;
        } else {
            return error("Unknown type");
        }
        return "{\"status\":\"success\",\"message\":\"Balance updated\"}";
    }

    private static String error(String message) {
        return "{\"status\":\"error\",\"message\":" + json(message) + "}";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }
}
