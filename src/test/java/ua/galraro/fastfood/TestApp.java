package ua.galraro.fastfood;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;
import ua.galraro.fastfood.untils.PreferenceUtils;

/**
 * Base of the tests that drive the app against the stand-in API server: one server a test, and
 * waits for the app's background work.
 */
public abstract class TestApp {

    protected final Context app = RuntimeEnvironment.getApplication();
    protected final PreferenceUtils preferences = new PreferenceUtils(app);
    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = new ApiServer();
        server.useAsProxy(server.start(0));
    }

    @After
    public void stopServer() {
        server.stop();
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
