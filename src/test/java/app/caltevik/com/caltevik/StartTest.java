/*
 * Drives the app's start under Robolectric, either against Host's server or against bare
 * HttpServers bound to the same port. It covers four paths: SplashScreen through the language
 * list, a language choice to the login screen, refusals and network failures to an exit alert, and
 * a differing store version to the update prompt. Host.follow opens the activity the previous
 * screen started. Host.idleUntil and assertShown run the main looper until an asynchronous reply
 * has changed the screen, so each check waits for its condition instead of testing it only once.
 */
package app.caltevik.com.caltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import app.caltevik.com.caltevik.activity.LoginActivity;
import app.caltevik.com.caltevik.activity.SelectLanguage;
import app.caltevik.com.caltevik.activity.SplashScreen;
import chcserver.ChcServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import utils.CommomBehav;

/** The start, from SplashScreen through the language list to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The application whose started activities and SharedPreferences the tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theStartLandsOnTheLanguageListTheServerHolds() {
        ChcServer server = Host.server();
        Robolectric.buildActivity(SplashScreen.class).setup();
        SelectLanguage languages = Host.follow(SelectLanguage.class);
        RecyclerView list = languages.findViewById(R.id.mListVw);
        // Rows appear only after the language request returns, so the test waits for them.
        Host.idleUntil("the language list", () -> list.getChildCount() > 0);

        String shown = Host.texts(list);
        for (JsonElement e : server.seed.getAsJsonArray("languages")) {
            assertTrue(shown, shown.contains(e.getAsJsonObject().get("Language").getAsString()));
            assertTrue(shown, shown.contains(e.getAsJsonObject().get("ReginalLanguage").getAsString()));
        }
        // The static CommomBehav.key holds the key the splash obtained, and it must be the one the
        // server issued for this device.
        assertEquals(server.keys.get(CommomBehav.getDeviceId(app)), CommomBehav.key);
    }

    @Test
    public void pickingALanguageAndNextOpensTheLoginScreenWithTheLanguageStored() {
        Host.server();
        Robolectric.buildActivity(SplashScreen.class).setup();
        SelectLanguage languages = Host.follow(SelectLanguage.class);
        RecyclerView list = languages.findViewById(R.id.mListVw);
        // It waits for at least two rows, because it picks the row at index 1.
        Host.idleUntil("the language list", () -> list.getChildCount() > 1);

        // Pressing Next with no language picked brings up an alert and starts nothing.
        Host.tap(languages, R.id.btn_next);
        assertShown(app.getString(R.string.select_language));
        Host.tapDialogButton(app.getString(R.string.ok));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Picks the second seeded language, which the test expects to be stored as id "2" with
        // locale "hi".
        list.getChildAt(1).findViewById(R.id.mLanguageNameRb).performClick();
        Host.tap(languages, R.id.btn_next);
        LoginActivity login = Host.follow(LoginActivity.class);

        SharedPreferences pref = app.getSharedPreferences("CHC", Context.MODE_PRIVATE);
        // The preference keys are read with the spellings the app stores them under.
        assertEquals("2", pref.getString("langugaeId", null));
        assertEquals("hi", pref.getString("language_load", null));
        // the bound views are set up: the farmer role is picked, the password row labelled
        assertTrue(((RadioButton) login.findViewById(R.id.farmerRb)).isChecked());
        assertTrue(Host.texts(login.findViewById(R.id.parentLayout)).contains("Password*"));
    }

    @Test
    public void aRefusedKeyOrNoNetworkEndsOnAnExitAlert() throws Exception {
        // a server that publishes the app's version but refuses the device a key
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // Frees the port so the substitute servers can bind it.
        Host.stopServer();
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", Host.PORT), 0);
        // Publishes the app's own version eight times in the page markup, so the version check
        // passes and the start goes on to ask for a key.
        refusing.createContext("/store", ex -> reply(ex, ("<div class=hAyfc><b class=htlgb>" + version + "</b></div>").repeat(8)));
        refusing.createContext("/chcapp/Account/GetKey", ex -> {
            // Skips the 17 characters of "EncryptedRequest=", URL-decodes the rest, and takes the
            // device id after the last '@'. The refusal is sealed with that id, the key a key
            // request's reply is read with.
            String field = URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).substring(17), "UTF-8");
            JsonObject no = new JsonObject();
            no.addProperty("Status", "Failure");
            no.addProperty("Message", "This device is blocked.");
            reply(ex, "\"" + ChcServer.encrypt(no.toString(), field.substring(field.lastIndexOf('@') + 1)) + "\"");
        });
        refusing.start();
        try {
            Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            assertShown("This device is blocked.");
            Host.tapDialogButton(app.getString(R.string.ok));
            // Pressing OK on the refusal closes the splash without opening any other screen.
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            refusing.stop(0);
        }

        // no store page to read, and the key request breaks off: the start goes on to the key and tells of the network
        HttpServer breaking = HttpServer.create(new InetSocketAddress("127.0.0.1", Host.PORT), 0);
        // Closing the exchange without a response makes the key request fail.
        breaking.createContext("/chcapp/Account/GetKey", ex -> ex.close());
        breaking.start();
        try {
            Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            assertShown(app.getString(R.string.internet_conection));
            Host.tapDialogButton(app.getString(R.string.ok));
            assertTrue(splash.isFinishing());
        } finally {
            breaking.stop(0);
        }

        // With no active network, the splash shows the same alert without calling any server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertShown(app.getString(R.string.internet_conection));
        Host.tapDialogButton(app.getString(R.string.ok));
        assertTrue(offline.isFinishing());
    }

    @Test
    public void aPublishedVersionThatDiffersBringsUpTheUpdatePrompt() {
        ChcServer server = Host.server();
        // Any version other than the app's own triggers the prompt.
        server.publishedVersion = "9.9";
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertShown(app.getString(R.string.update_version));
        // The prompt comes before the key request, so no key has been issued.
        assertTrue(server.keys.isEmpty());

        Host.tapDialogButton(app.getString(R.string.ok));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // OK opens the app's store listing and closes the splash.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(splash.isFinishing());
    }

    /** The newest dialog shows the message; waits for a showing dialog that holds it. */
    private static void assertShown(String message) {
        // Dialogs appear only after asynchronous replies, so this runs the looper until the newest
        // dialog is showing and contains the message.
        Host.idleUntil("a dialog saying " + message, () -> Host.latestDialog() != null && Host.latestDialog().isShowing()
                && Host.texts(Host.latestDialog().getWindow().getDecorView()).contains(message));
    }

    /**
     * Answers with status 200 and the exact byte length, then closes the body.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
