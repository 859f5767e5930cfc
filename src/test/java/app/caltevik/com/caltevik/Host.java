package app.caltevik.com.caltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import app.caltevik.com.caltevik.activity.CalteVikActivity;
import app.caltevik.com.caltevik.activity.LoginActivity;
import app.caltevik.com.caltevik.activity.SelectLanguage;
import app.caltevik.com.caltevik.activity.SplashScreen;
import chcserver.ChcServer;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The machine around the app under test: the loopback port that its replacement server answers on
 * (the app's settings point the API, the store page and the image hosts there), and the system's
 * part of starting the activities that the app asks for.
 */
public final class Host {
    public static final int PORT = freePort();
    private static ChcServer server;

    static {
        String here = "http://127.0.0.1:" + PORT;
        System.setProperty("chc.baseUrl", here + "/chcapp/");
        System.setProperty("chc.storeUrl", here + "/store/apps/details?id=");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(PORT));
    }

    private Host() {
    }

    /** A fresh replacement server, holding only its seed data, on the app's port. */
    public static ChcServer server() {
        if (server != null) {
            server.stop();
        }
        server = ChcServer.start(PORT);
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper (Retrofit replies, AsyncTask results, posted work) until done holds. */
    public static void idleUntil(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits, as a user does, until the screen has finished loading: no progress dialog up and no
     * request of the app's on its way (OkHttp names the thread that runs a call after its URL), at
     * two looks in a row, for a call that is just being handed to a thread.
     */
    public static void settle() {
        int[] quiet = {0};
        idleUntil("the screen to finish loading", () -> (quiet[0] = loading() ? 0 : quiet[0] + 1) >= 2);
    }

    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The user opened a screen (its transaction is still pending) and presses Back twice before it
     * has loaded: the first closes its wait dialog, the second leaves it; then its replies come.
     */
    public static void backTwiceBeforeItLoads(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        latestDialog().cancel();
        activity.getSupportFragmentManager().popBackStackImmediate();
        settle();
    }

    /** Plays the system's part: waits for the app to start an activity, checks it, and starts it. */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent[] next = new Intent[1];
        idleUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** The text of the newest dialog on screen, waiting for it to appear. */
    public static String dialogText() {
        idleUntil("a dialog", () -> latestDialog() != null && latestDialog().isShowing());
        return texts(latestDialog().getWindow().getDecorView());
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the dialog's button with this text. */
    public static void tapDialogButton(String label) {
        View button = find(latestDialog().getWindow().getDecorView(), label);
        assertNotNull("no button " + label + " in " + dialogText(), button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text under the view, one a line. */
    public static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("\n", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A new user's start: SplashScreen, the language list (the first language picked), Next; ends on the login screen. */
    public static LoginActivity startApp() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        SelectLanguage languages = follow(SelectLanguage.class);
        RecyclerView list = languages.findViewById(R.id.mListVw);
        idleUntil("the language list", () -> list.getAdapter() != null && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.mLanguageNameRb).performClick();
        tap(languages, R.id.btn_next);
        return follow(LoginActivity.class);
    }

    /**
     * Logs in on the login screen with a password: role is R.id.farmerRb or R.id.chcRb, category
     * one of the CHC category buttons (R.id.govtchcRb, ...) or 0; ends on the role's main screen.
     */
    public static CalteVikActivity login(LoginActivity login, int role, int category, String mobile, String password) {
        ((RadioButton) login.findViewById(role)).setChecked(true);
        if (category != 0) {
            ((RadioButton) login.findViewById(category)).setChecked(true);
        }
        type(login, R.id.et_user_id_mobile, mobile);
        type(login, R.id.et_password, password);
        tap(login, R.id.mLoginTv);
        return follow(CalteVikActivity.class);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
