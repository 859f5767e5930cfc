/*
 * Robolectric tests drive the profile-update screen end to end, once for a farmer and once for a
 * CHC, against the in-process server from Host, using helpers from AccountJobsTest. Each test
 * seeds an account, logs in, opens the update-profile drawer item, waits for the saved village to
 * load, then checks the dialogs shown and the fields the server stored. The CHC test edits the
 * static Places.KNOWN map to move Rahimabad, so the After method puts it back.
 */
package app.caltevik.com.caltevik;

import static app.caltevik.com.caltevik.AccountJobsTest.account;
import static app.caltevik.com.caltevik.AccountJobsTest.assertShown;
import static app.caltevik.com.caltevik.AccountJobsTest.drawer;
import static app.caltevik.com.caltevik.AccountJobsTest.header;
import static app.caltevik.com.caltevik.AccountJobsTest.openDrawerItem;
import static app.caltevik.com.caltevik.AccountJobsTest.phoneAt;
import static app.caltevik.com.caltevik.AccountJobsTest.pick;
import static app.caltevik.com.caltevik.AccountJobsTest.shown;
import static app.caltevik.com.caltevik.AccountJobsTest.string;
import static app.caltevik.com.caltevik.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import app.caltevik.com.caltevik.activity.CalteVikActivity;
import chcserver.ChcServer;
import com.google.gson.JsonObject;
import fragment.ChcDashboardFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A farmer and a CHC update their profiles. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class ProfileJobsTest {

    /**
     * Places.KNOWN is static, so the CHC test's move of Rahimabad would otherwise stay in effect
     * for any later test that looks it up.
     */
    @After
    public void restoreRahimabad() {
        Places.KNOWN.put("Rahimabad", new double[]{26.9300, 80.7800});
    }

    @Test
    public void farmerMovesToAnotherVillageAndRenamesThroughTheProfile() {
        ChcServer server = Host.server();
        // The phone is placed at 26.85, 80.95; the CHC test measures its five-kilometre rule from
        // this point.
        phoneAt(26.85, 80.95);
        AccountJobsTest.farmer(server, 601, "9123456800", "Old@12345");
        CalteVikActivity home = Host.login(Host.startApp(), R.id.farmerRb, 0, "9123456800", "Old@12345");
        openDrawerItem(home, R.id.nav_update_profile);
        View form = shown(home).getView();
        Spinner village = form.findViewById(R.id.vilageSpinner);
        // The profile fills in asynchronously, so typing before the spinner shows the saved
        // village could be overwritten by the loaded values.
        Host.idleUntil("the saved village", () -> "Rahimabad".equals(String.valueOf(village.getSelectedItem())));
        assertEquals("9123456800", ((EditText) form.findViewById(R.id.et_mobileno)).getText().toString());
        // An empty name must be refused with the enter-farmer-name dialog before anything is sent,
        // which the later assertion on the stored name depends on.
        type(form, R.id.et_chc_name, "");
        form.findViewById(R.id.btn_update_profile).performClick();
        assertShown(string(R.string.enter_farmer_name));
        Host.tapDialogButton(string(R.string.ok));

        type(form, R.id.et_chc_name, "Shyam Lal Verma");
        pick(form, R.id.vilageSpinner, "Kasmandi");
        type(form, R.id.et_address, "School road, Kasmandi");
        form.findViewById(R.id.btn_update_profile).performClick();
        assertShown("Profile updated successfully.");
        Host.tapDialogButton(string(R.string.ok));
        // Dismissing the success dialog returns to the dashboard, and the drawer header must
        // already show the new name.
        assertTrue(shown(home) instanceof ChcDashboardFragment);
        assertTrue(header(home).contains("Shyam Lal Verma"));
        JsonObject farmer = account(server, "Farmer", "9123456800");
        assertEquals("Shyam Lal Verma", farmer.get("FarmerName").getAsString());
        // 5002 is the code the server holds for Kasmandi, so this proves the spinner choice was
        // saved as a code and not as text.
        assertEquals("5002", farmer.get("VillageCode").getAsString());
        assertEquals("School road, Kasmandi", farmer.get("Address").getAsString());
    }

    @Test
    public void chcChangesItsAddressWithANewPhotoWithinFiveKilometres() {
        ChcServer server = Host.server();
        phoneAt(26.85, 80.95);
        // Without these grants the photo button could not reach the camera shot taken below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AccountJobsTest.chc(server, 602, "S", "9123456801", "Chc@12345", "chc602.png");
        CalteVikActivity home = Host.login(Host.startApp(), R.id.chcRb, R.id.societychcRb, "9123456801", "Chc@12345");
        // A newly made CHC with no implements is prompted on login, and the dialog must be closed
        // before the drawer can be used.
        assertShown("Please add at least one implement");
        Host.tapDialogButton(string(R.string.ok));

        // Back, twice, before the profile has loaded: what comes later finds the screen gone
        Fragment before = shown(home);
        home.onNavigationItemSelected(drawer(home).findItem(R.id.nav_update_profile));
        Host.backTwiceBeforeItLoads(home);
        assertSame(before, shown(home));

        openDrawerItem(home, R.id.nav_update_profile);
        View form = shown(home).getView();
        Spinner village = form.findViewById(R.id.vilageSpinner);
        Host.idleUntil("the saved village", () -> "Rahimabad".equals(String.valueOf(village.getSelectedItem())));
        type(form, R.id.et_address, "Mandi road, Rahimabad");
        form.findViewById(R.id.btn_update_profile).performClick();
        // Changing the address without a new photo is refused with this message.
        assertShown(string(R.string.pic_update_on_block_village_change));
        Host.tapDialogButton(string(R.string.ok));

        form.findViewById(R.id.mSelectPhotoBtn).performClick();
        AccountJobsTest.cameraShot(home);
        form.findViewById(R.id.btn_update_profile).performClick();
        // Rahimabad at 26.93, 80.78 lies about 8.9 km north and 16.9 km east of the phone, roughly
        // 19 km, so the save is refused.
        assertShown(string(R.string.distance_beyond_five_kms));
        Host.tapDialogButton("Ok");
        // After the refusal the server must still hold the old address.
        assertTrue(!"Mandi road, Rahimabad".equals(account(server, "CHC", "9123456801").get("Address").getAsString()));

        // Moved to 26.86, 80.96, Rahimabad is about 1.5 km from the phone, so the same form with
        // the same photo now passes.
        Places.KNOWN.put("Rahimabad", new double[]{26.86, 80.96});
        form.findViewById(R.id.btn_update_profile).performClick();
        assertShown("Profile updated successfully.");
        JsonObject chc = account(server, "CHC", "9123456801");
        assertEquals("5001", chc.get("Village_CODE").getAsString());
        assertEquals("Mandi road, Rahimabad", chc.get("Address").getAsString());
        // The new photo must have been uploaded under a fresh name, replacing chc602.png.
        assertTrue(server.photos.containsKey(chc.get("CHCCenterPhoto").getAsString()));
        assertTrue(!"chc602.png".equals(chc.get("CHCCenterPhoto").getAsString()));
    }
}
