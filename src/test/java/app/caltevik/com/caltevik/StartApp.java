package app.caltevik.com.caltevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import app.caltevik.com.caltevik.activity.SplashScreen;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test; run it with -Dtest=StartApp): starts the replacement
 * server and the app at SplashScreen, launches each activity the app starts until nothing more
 * happens for 5 s, then prints the visible texts of the screen the user lands on and saves a
 * screenshot of it to target/StartApp.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server must be up before SplashScreen starts sending requests.
        Host.server();
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        long quietSince = System.currentTimeMillis();
        // Every newly launched activity resets the 5 s window, so the loop ends only after 5 s
        // with no new one.
        while (System.currentTimeMillis() - quietSince < 5000) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                quietSince = System.currentTimeMillis();
            } else if (next != null) {
                System.out.println("The app opens outside itself: " + next.getDataString());
            }
            Thread.sleep(20);
        }

        View view = screen.getWindow().getDecorView();
        // Drops blank and whitespace-only lines: "A\n  \nB" becomes "A\nB".
        System.out.println("Screen: " + screen.getClass().getSimpleName() + "\n" + Host.texts(view).replaceAll("\n\\s+(?=\n)", ""));
        if (Host.latestDialog() != null && Host.latestDialog().isShowing()) {
            System.out.println("Dialog:\n" + Host.texts(Host.latestDialog().getWindow().getDecorView()));
        }
        // Needs the laid-out size from setup(); a zero width or height would make createBitmap
        // throw.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        File file = new File("target/StartApp.png");
        // Creates target/ if it is not there yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
