/*
 * Before each test, starts an in-process HTTP server on a free loopback port and points the
 * api.base.url system property at it, so the app's requests reach this handler; after each test,
 * stops it. Tests fill answers first and then call startHome, which builds MainActivity and polls
 * the main looper until the header tabs and the home list both have rows. row, item and
 * nextStartedActivity then read back laid-out views and launched intents.
 */
package com.cloud.android;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shrewd.incommensurate.plunder.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the home screen against a backend on 127.0.0.1: a path set in answers gets that JSON, any
 * other path the file of the backend stand-in's data folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase implements HttpHandler {
    /**
     * Keyed by the request path without its leading slash, for example "cartoon/index". It must be
     * filled before the activity is started, since the handler reads it when each request arrives.
     */
    public final Map<String, String> answers = new HashMap<>();
    public HttpServer server;

    @Before
    public void startBackend() throws Exception {
        // Port 0 asks the system for any free port, and a backlog of 0 takes the system default,
        // so tests never clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
        // Set only after start, so the real bound port is known. The property stays set in the JVM
        // until the next test overwrites it here.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopBackend() {
        // A delay of 0 stops the server at once, without waiting for exchanges still open.
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws java.io.IOException {
        // For example, /cartoon/index becomes cartoon/index. getPath excludes the query string, so
        // query parameters never change which answer is chosen.
        String path = exchange.getRequestURI().getPath().substring(1);
        // Resolved against the working directory, so tests must run from the folder that holds
        // stubs/backend/data.
        Path file = Paths.get("stubs/backend/data", path);
        // An entry in answers wins over a file; a path with neither gives null, which becomes a
        // 404.
        byte[] body = answers.containsKey(path) ? answers.get(path).getBytes(StandardCharsets.UTF_8)
                : Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        // A length of -1 sends the 404 with no body. For a 200 the exact length is sent, although
        // an empty file gives 0, which HttpServer treats as a chunked response.
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        // Closing the response stream ends the exchange, so it is closed even when there is no
        // body.
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /**
     * Runs the main looper until the condition holds, for five seconds at most.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Up to 100 rounds of 50 ms. The condition is checked before each sleep, so one that
        // already holds returns without idling the looper at all.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // Checked once more after the last idle, so a condition met in the final round still
        // passes.
        assertTrue("timed out", condition.call());
    }

    /**
     * Launches the app's home screen and waits for the header and the home list.
     */
    public MainActivity startHome() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both counts are needed because the header and the home list load through separate
        // requests that can finish in either order.
        await(() -> activity.adapter.getItemCount() > 0 && activity.header.tabsAdapter.getItemCount() > 0);
        return activity;
    }

    public static View row(MainActivity activity, int position) {
        return item((RecyclerView) activity.findViewById(R.id.home_list), position);
    }

    public static View item(RecyclerView recyclerView, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so an
        // off-screen position throws NullPointerException here.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent nextStartedActivity() {
        // Takes the oldest intent from Robolectric's queue of started activities, which gives null
        // once it is empty; tests rely on that to prove a click started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
