package ua.galraro.fastfood;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * Starts the stand-in API server for one test and waits for the app's background work.
 */
public final class TestApp {

    private TestApp() {
    }

    public static ApiServer startServer() throws IOException {
        ApiServer server = new ApiServer();
        server.useAsProxy(server.start(0));
        return server;
    }

    /**
     * Lets the app's clock and main looper run on.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Picks an item of the toolbar's menu, as a tap on it does.
     */
    public static void menu(Activity activity, int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        idle(10);
    }

    /**
     * Runs the main looper until the condition holds; the app's requests run on real threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
