package com.melnelio.io;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpServer;

import server.AppServer;

/** Starts the server stand-in once for the whole test run, at the address config.mainurl names. */
public final class TestServer {

    public static final String URL = System.getProperty("mainurl");

    /** Does nothing more than load this class, which starts the server. */
    public static void start() {
    }

    private static HttpServer http;

    static {
        try {
            http = AppServer.start(URI.create(URL).getPort());
        } catch (BindException e) {
            // Started already, by a test class loaded in another Robolectric sandbox.
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private TestServer() {
    }

    public static JSONObject get(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(URL + pathAndQuery).openConnection();
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (InputStream body = in) {
            return new JSONObject(new String(body.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Until the returned call, the server answers this path with the given reply, as a broken server would. */
    public static AutoCloseable answer(String path, String reply) {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        http.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        return () -> http.removeContext(path);
    }

    /** The user's wallet or earn_wallet on the server. */
    public static long balance(String userId, String key) {
        try {
            return get("/coins.php?userid=" + userId).getLong(key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new user on the server with the given wallet, as the app's login would make it; gives the id. */
    public static String newUser(int wallet) throws Exception {
        String number = String.valueOf(6_000_000_000L + System.nanoTime() % 3_000_000_000L);
        String id = get("/register.php?name=Test&number=" + number).getString("id");
        if (wallet > 0) {
            get("/balanceadd.php?userid=" + id + "&amount=" + wallet + "&type=wallet");
        }
        return id;
    }

    /** Runs the main looper until the condition holds, for at most 10 s of real time. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 1000 && !reached; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached in time", reached);
    }
}
