package com.galderen.oapsschool;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.Activity.MainActivity;
import com.galderen.oapsschool.sharepreference.SharePreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import erpserver.ErpServer;

/**
 * Runs the app under Robolectric against the stand-in ERP server, started once in-process on a free
 * port and shared by all tests (each test adds and removes only rows of its own), through a front
 * that lets a test make chosen requests fail.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static final int ADMIN_ROLE = 1;
    static final int STUDENT_ROLE = 3;
    static final int STUDENT_ID = 101;

    /** Query keys that the front answers with 500 instead of passing the request on, set by a test. */
    static final Set<String> failing = ConcurrentHashMap.newKeySet();
    private static String front;

    @Before
    public void startServerAndForgetLogin() throws Exception {
        if (front == null) {
            String server = System.getProperty("erp.url") != null ? System.getProperty("erp.url") : ErpServer.start(0).url();
            front = startFront(server);
            System.setProperty("erp.url", front);
            System.setProperty("tracking.url", front.substring(0, front.length() - 1));
        }
        failing.clear();
        // SharePreferences keeps its instance in a static field, bound to the previous test's application.
        Field instance = SharePreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A front to the server that the app talks to: it passes each request on, with the server's links
     * pointed at itself, unless the request's query holds a key of {@link #failing}. */
    private static String startFront(String server) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", exchange -> {
            String query = "&" + exchange.getRequestURI().getRawQuery();
            if (failing.stream().anyMatch(key -> query.contains("&" + key + "="))) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            HttpURLConnection request = (HttpURLConnection) new URL(server + exchange.getRequestURI().toString().substring(1)).openConnection();
            int status = request.getResponseCode();
            byte[] body = (status < 400 ? request.getInputStream() : request.getErrorStream()).readAllBytes();
            if (request.getContentType() != null) {
                body = new String(body, StandardCharsets.UTF_8).replace(server, url).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", request.getContentType());
            }
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        return url;
    }

    /** Stores a login as LoginActivity does after a good answer. */
    static void storeLogin(int roleId, int studentId) {
        SharePreferences.getInstance().setIsLogin(true);
        SharePreferences.getInstance().setStudentId(studentId);
        SharePreferences.getInstance().setUserName(roleId == ADMIN_ROLE ? "School Admin" : "Asha Verma");
        SharePreferences.getInstance().setRoleId(String.valueOf(roleId));
    }

    /** The main screen of a stored login, once its drawer menu has come from the server. */
    static MainActivity startMain(int roleId, int studentId) {
        storeLogin(roleId, studentId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup drawerMenu = main.findViewById(R.id.expandablePlaceHolder);
        waitFor(() -> drawerMenu.getChildCount() > 0);
        return main;
    }

    /** Taps the drawer entry with this name, as the user does. */
    static void tapMenu(MainActivity main, String name) {
        for (TextView entry : texts(main.findViewById(R.id.expandablePlaceHolder))) {
            if (entry.getId() == R.id.child_name && entry.getText().toString().equals(name)) {
                entry.performClick();
                idle();
                return;
            }
        }
        fail("no drawer entry " + name);
    }

    /** Waits until no ProgressDialog shows, so each request that a screen sent has been answered. */
    static void waitUntilLoaded() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).noneMatch(Dialog::isShowing));
    }

    static Fragment shown(MainActivity main) {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The texts that the screen's list shows, a line a row, once it has at least minRows rows. */
    static List<String> rows(View screen, int minRows) {
        RecyclerView list = screen.findViewById(R.id.recyclerViewList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= minRows
                && list.getChildCount() >= minRows);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(line(list.getChildAt(i)));
        }
        return rows;
    }

    /** The rows that the shown screen's list has laid out, a line each. */
    static List<String> shownRows(MainActivity main) {
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        RecyclerView list = screen == null || screen.getView() == null ? null : screen.getView().findViewById(R.id.recyclerViewList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(line(list.getChildAt(i)));
        }
        return rows;
    }

    /** Waits until the shown list has loaded with, or without, a row that holds this text. */
    static void waitForRow(MainActivity main, String text, boolean there) {
        waitFor(() -> !shownRows(main).isEmpty()
                && shownRows(main).stream().anyMatch(row -> row.contains(text)) == there);
    }

    /** Taps one cell of the shown list's row that holds this text. */
    static void tapCell(MainActivity main, String rowText, int cell) {
        RecyclerView list = shown(main).getView().findViewById(R.id.recyclerViewList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (line(list.getChildAt(i)).contains(rowText)) {
                list.getChildAt(i).findViewById(cell).performClick();
                idle();
                return;
            }
        }
        fail("no row " + rowText);
    }

    /** The visible texts of a row or a heading, blank cells left out, joined by " | ". A visible cell
     * that was laid out 0 px wide would show nothing, so it fails here. */
    static String line(View row) {
        StringBuilder line = new StringBuilder();
        for (TextView cell : texts(row)) {
            assertTrue("cell '" + cell.getText() + "' shows nothing", cell.getVisibility() != View.VISIBLE || cell.getWidth() > 0);
            if (cell.getVisibility() == View.VISIBLE && cell.getText().length() > 0) {
                line.append(line.length() == 0 ? "" : " | ").append(cell.getText());
            }
        }
        return line.toString();
    }

    static List<TextView> texts(View view) {
        List<TextView> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the main looper run (server answers, layouts) until the condition holds, at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
    }
}
