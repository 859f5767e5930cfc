/*
 * Drives the app under Robolectric as the seed's government CHC. Each test logs in at a simulated
 * GPS fix, moves between screens by tapping, and waits with Host.idleUntil until server replies
 * have been drawn. It then checks the views, or the JSON that the in-process ChcServer stored.
 * logIn must run first, because it sets the server and home fields that every other helper reads.
 * fillBranchForm fills page one and fillStepTwoAndSubmit continues from Next, so a test can insert
 * its own wrong input or dialog answers between them.
 */
package app.caltevik.com.caltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import app.caltevik.com.caltevik.activity.CalteVikActivity;
import chcserver.ChcServer;
import com.google.gson.JsonObject;
import fragment.AllGovernmentBranchesFragment;
import fragment.GovernmentChcBranchRegistrationFragment;
import fragment.GovernmentChcRegistrationOne;
import fragment.ImplementHiringFragment;
import fragment.UpdateGovernmentBranchFragment;
import java.lang.reflect.Field;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A government CHC manages its branches, and the branch picker of the CHC screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class BranchJobsTest {

    /**
     * The backend that Host.server() returns. Tests read its branches and photos maps to see what
     * the app actually sent.
     */
    private ChcServer server;
    /**
     * The activity reached after login. All view lookups, taps and menu clicks in the helpers go
     * through it.
     */
    private CalteVikActivity home;

    /** The seed's government CHC logs in through the login screen; the phone stands at lat/lon. */
    private void logIn(double lat, double lon) {
        // Taken before login, so later assertions inspect the same server instance that the app
        // talks to.
        server = Host.server();
        // Granted up front so that the location, gallery and camera code paths run without any
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        // A current timestamp keeps the fix from being treated as stale by code that checks how
        // old a location is.
        here.setTime(System.currentTimeMillis());
        // The fix is pushed before login, so the app measures distances from lat/lon. The
        // far-branch test depends on this for its five-km check.
        shadowOf(locations).simulateLocation(here);
        // Chooses the CHC role and its government sub-type, then enters the seed CHC's mobile and
        // password.
        home = Host.login(Host.startApp(), R.id.chcRb, R.id.govtchcRb, "9000000001", "Govt@1234");
    }

    /**
     * The fragment currently in the activity's container, or null if there is none.
     */
    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private <T extends Fragment> void waitFor(Class<T> screen) {
        // The simple class name is the label Host.idleUntil uses to describe what it was waiting
        // for.
        Host.idleUntil(screen.getSimpleName(), () -> screen.isInstance(shown()));
    }

    /** From the dashboard tile: the branch list, one row a branch. */
    private RecyclerView openBranches() {
        Host.tap(home, R.id.addBranchLayout);
        return branchList();
    }

    private RecyclerView branchList() {
        waitFor(AllGovernmentBranchesFragment.class);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_governmentbranches);
        // Waits until every adapter item has a child view, so getChildCount counts every row. For
        // example, the single seed branch gives one child, which listsItsBranches asserts.
        Host.idleUntil("the branch rows", () -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    /** Picks the entry with this label once the spinner holds it. */
    private static void pick(Activity activity, int spinnerId, String label) {
        Spinner spinner = (Spinner) activity.findViewById(spinnerId);
        // Spinners fill from server replies, so the label may not be there yet. The wait polls
        // indexOf until it returns a non-negative index.
        Host.idleUntil(label + " in the list", () -> indexOf(spinner, label) >= 0);
        spinner.setSelection(indexOf(spinner, label));
        // Idling the main looper runs the selection listener, so a dependent spinner can start
        // loading before the next pick waits on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int indexOf(Spinner spinner, String label) {
        // Compares against String.valueOf of each item and returns the first match. It returns -1
        // while the adapter is null or lacks the label.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the photo button and plays the camera's part, returning a picture. */
    private void takePhoto() {
        Host.tap(home, R.id.mSelectPhotoBtn);
        // The photo tap must have started an image-capture activity for result; otherwise the
        // assertion fails.
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Sends back a 320x240 bitmap in the data extra, which is how ACTION_IMAGE_CAPTURE returns
        // a thumbnail when no output URI is given.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest dialog shows this message (among its texts); it is closed with the button. */
    private static void answer(String message, String button) {
        // Matches a substring of all texts in the dialog's view tree, so the message can be part
        // of a longer dialog text.
        Host.idleUntil("a dialog saying " + message, () -> Host.latestDialog() != null && Host.latestDialog().isShowing()
                && Host.texts(Host.latestDialog().getWindow().getDecorView()).contains(message));
        Host.tapDialogButton(button);
    }

    private JsonObject branchNamed(String name) {
        // A linear scan by CHCName; if two branches share a name, the first one met is returned.
        for (JsonObject b : server.branches.values()) {
            if (name.equals(b.get("CHCName").getAsString())) {
                return b;
            }
        }
        throw new AssertionError("no branch " + name + " on the server");
    }

    /** The branch form's first page, filled in for a branch in Rahimabad (Malihabad block), up to Next. */
    private void fillBranchForm(String name) {
        // The add action in the branch list's menu opens the registration form.
        shadowOf(home).clickMenuItem(R.id.action_add);
        waitFor(GovernmentChcBranchRegistrationFragment.class);
        Host.type(home, R.id.et_chc_name, name);
        Host.type(home, R.id.et_contactperson_name, "Ram Prasad");
        Host.type(home, R.id.et_mobileno, "9000000003");
        // The picks must follow the order district, sub-district, block, village, because each one
        // waits for its own options to be offered.
        pick(home, R.id.districtSpinner, "Lucknow");
        pick(home, R.id.subdistrictSpinner, "Malihabad");
        pick(home, R.id.blockSpinner, "Malihabad Block");
        pick(home, R.id.vilageSpinner, "Rahimabad");
        Host.type(home, R.id.et_address, "Panchayat Bhawan, Rahimabad");
        Host.type(home, R.id.et_pincode, "226104");
    }

    /** The branch form's second page, filled in: established in month/year, a photo, SMAM with its first scheme, terms; then Submit. */
    private void fillStepTwoAndSubmit(String month, String year) {
        // Next validates page one; only when it passes does the second page replace it.
        Host.tap(home, R.id.btn_next);
        waitFor(GovernmentChcRegistrationOne.class);
        pick(home, R.id.yearSpinner, year);
        pick(home, R.id.monthSpinner, month);
        takePhoto();
        pick(home, R.id.underSchemeSpinner, "SMAM");
        // Choosing SMAM shows a dialog while the schemes load. Waiting for it to close makes sure
        // scheme_text opens a list that is already filled.
        Host.idleUntil("the schemes", () -> !Host.latestDialog().isShowing());
        Host.tap(home, R.id.scheme_text);
        ListView schemes = ((AlertDialog) Host.latestDialog()).getListView();
        Host.idleUntil("the scheme rows", () -> schemes.getChildCount() > 0);
        // Ticks the first scheme row. The add test expects this to be stored as SchemeTypeId [11].
        schemes.performItemClick(schemes.getChildAt(0), 0, 0);
        Host.tapDialogButton("Done");
        Host.tap(home, R.id.checkbox_terms);
        Host.tap(home, R.id.btn_submit);
    }

    @Test
    public void listsItsBranches() {
        logIn(26.93, 80.78);
        // The seed CHC has one branch, so one row is expected, showing the name with its login id,
        // the mobile and the address.
        RecyclerView list = openBranches();
        assertEquals(1, list.getChildCount());
        String row = Host.texts(list.getChildAt(0));
        assertTrue(row, row.contains("Govt CHC Malihabad (G9000000001B2)"));
        assertTrue(row, row.contains("9000000002"));
        assertTrue(row, row.contains("Block Office, Malihabad"));
    }

    @Test
    public void addsABranchInTwoSteps() {
        logIn(26.9350, 80.7800);
        openBranches();
        fillBranchForm("Govt CHC Rahimabad");
        // An address without an @ comes first, so that Next refuses it with the enter-email
        // message before the valid one is typed.
        Host.type(home, R.id.et_email, "rahimabad.chc.example");
        Host.tap(home, R.id.btn_next);
        answer(home.getString(R.string.enter_email_id), "OK");
        Host.type(home, R.id.et_email, "rahimabad@chc.example");
        fillStepTwoAndSubmit("3", "2024");

        // After the success dialog the app returns to the branch list, which now holds the seed
        // branch and the new one.
        answer("Branch registered successfully.", "OK");
        RecyclerView list = branchList();
        assertEquals(2, list.getChildCount());
        JsonObject added = branchNamed("Govt CHC Rahimabad");
        // The server generates the login id, so the expected row text is built from the stored
        // record.
        String login = added.get("LoginID").getAsString();
        assertTrue(Host.texts(list), Host.texts(list).contains("Govt CHC Rahimabad (" + login + ")"));
        assertEquals("5001", added.get("Village_CODE").getAsString());
        assertEquals("301", added.get("Block_CODE").getAsString());
        assertEquals("226104", added.get("Pincode").getAsString());
        assertEquals("rahimabad@chc.example", added.get("ContactPersonEmail").getAsString());
        assertEquals("2024", added.get("Year").getAsString());
        assertEquals("3", added.get("Month").getAsString());
        assertEquals("[11]", added.get("SchemeTypeId").toString());
        // No distance question was asked at this phone position, and the stored flag agrees: the
        // branch is not above five km.
        assertEquals("false", added.get("IsAbove5Km").getAsString());
        // The stored latitude matches the phone's 26.9350 to within 1e-6, so the branch is saved
        // at the device position.
        assertEquals(26.935, Double.parseDouble(added.get("latitude").getAsString()), 1e-6);
        // The photo name stored on the branch must be the key of an upload that the server
        // received.
        assertTrue(server.photos.containsKey(added.get("BranchCenterPhoto").getAsString()));
    }

    @Test
    public void aBlockListThatFailsToLoadKeepsNoVillageOfTheLastSubDistrict() {
        logIn(26.9350, 80.7800);
        openBranches();
        fillBranchForm("Govt CHC Nigohan");
        // With the server stopped, the change of sub-district cannot load blocks. The test expects
        // the village chosen for Malihabad to be dropped, so Next asks for a village.
        Host.stopServer();
        pick(home, R.id.subdistrictSpinner, "Mohanlalganj");
        // Lets the failed request finish before Next is tapped.
        Host.settle();
        Host.tap(home, R.id.btn_next);
        answer(home.getString(R.string.select_the_village), "OK");
    }

    @Test
    public void updatesABranchsVillageWithANewPhoto() {
        logIn(26.9350, 80.7800);
        RecyclerView list = openBranches();
        list.getChildAt(0).performClick();
        waitFor(UpdateGovernmentBranchFragment.class);
        Spinner villages = (Spinner) home.findViewById(R.id.vilageSpinner);
        // The update form fills asynchronously. The wait ends only when the village spinner shows
        // the branch's stored village, Kasmandi.
        Host.idleUntil("the branch's village", () -> "Kasmandi".equals(String.valueOf(villages.getSelectedItem())));
        assertEquals("Govt CHC Malihabad", ((EditText) home.findViewById(R.id.et_chc_name)).getText().toString());
        pick(home, R.id.vilageSpinner, "Rahimabad");
        // Changing the village without a new photo is refused with the prompt to update the
        // picture.
        Host.tap(home, R.id.btn_update_profile);
        answer(home.getString(R.string.pic_update_on_block_village_change), "OK");

        // Once a photo is taken, the same update is accepted.
        takePhoto();
        Host.tap(home, R.id.btn_update_profile);
        answer("Branch updated successfully.", "OK");
        branchList();
        // The updated branch is read from the server map under key 2.
        JsonObject branch = server.branches.get(2);
        assertEquals("5001", branch.get("Village_CODE").getAsString());
        assertEquals("301", branch.get("Block_CODE").getAsString());
        assertEquals("false", branch.get("IsAbove5Km").getAsString());
        assertEquals(26.935, Double.parseDouble(branch.get("latitude").getAsString()), 1e-6);
        // The photo name must differ from branch2.png, which shows that a fresh upload replaced
        // the old picture.
        assertFalse("branch2.png".equals(branch.get("BranchCenterPhoto").getAsString()));
        assertTrue(server.photos.containsKey(branch.get("BranchCenterPhoto").getAsString()));
    }

    @Test
    public void theBranchPickerListsTheBranchesAndTheImplementsAreTheChosenBranchs() {
        logIn(26.93, 80.78);
        // Two implements, one with BranchId 0 (the CHC itself) and one with BranchId 2. Only the
        // Tractor of branch 2 should appear once that branch is chosen.
        server.implementsForHire.put(201, implement(201, "0", "Rotavator"));
        server.implementsForHire.put(202, implement(202, "2", "Tractor"));
        Host.tap(home, R.id.implementationandhiringll);
        waitFor(ImplementHiringFragment.class);
        Spinner branches = (Spinner) home.findViewById(R.id.govtbranchesspinner);
        Host.idleUntil("the branch picker", () -> branches.getAdapter() != null);
        // The prompt entry plus one entry per branch gives two entries for the single seed branch.
        assertEquals(2, branches.getAdapter().getCount());
        assertEquals(home.getString(R.string.select_branch), branches.getAdapter().getItem(0));
        assertEquals("Govt CHC Malihabad", branches.getAdapter().getItem(1));

        pick(home, R.id.govtbranchesspinner, "Govt CHC Malihabad");
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_implementhiringlist);
        Host.idleUntil("the branch's implements", () -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        // Only the implement whose BranchId is 2 remains.
        assertEquals(1, list.getChildCount());
        assertTrue(Host.texts(list), Host.texts(list).contains("Tractor"));
    }

    /** An implement for hire as Implement/CHCImplement stores it, of the seed CHC or of its branch. */
    private static JsonObject implement(int id, String branch, String name) {
        // Mixes property types the way the stored JSON does: Id, NoOfImplements and HiringCost are
        // numbers, while the rates and BranchId are strings.
        JsonObject i = new JsonObject();
        i.addProperty("Id", id);
        i.addProperty("ChcId", "1");
        i.addProperty("BranchId", branch);
        i.addProperty("ImplementName", name);
        i.addProperty("Specification", "45 HP");
        i.addProperty("NoOfImplements", 1);
        i.addProperty("cost_per_hour", "500");
        i.addProperty("cost_per_acre", "800");
        i.addProperty("HiringCost", 500);
        i.addProperty("ImplementPhoto", "");
        return i;
    }

    @Test
    public void aBranchMoreThanFiveKmFromThePhoneNeedsTheUsersConfirmation() {
        // This phone position is more than five km from Rahimabad, so submitting asks the user to
        // confirm the distance.
        logIn(26.8467, 80.9462);
        openBranches();
        fillBranchForm("Govt CHC Far");
        fillStepTwoAndSubmit("3", "2024");
        String far = home.getString(R.string.distance_beyond_five_kms);
        // Answering No cancels the submission, so the server still holds only the seed branch.
        answer(far, "No");
        assertEquals(1, server.branches.size());

        // Submitting again asks the question again. Yes goes ahead, and the branch is stored with
        // IsAbove5Km true.
        Host.tap(home, R.id.btn_submit);
        answer(far, "Yes");
        answer("Branch registered successfully.", "OK");
        assertEquals("true", branchNamed("Govt CHC Far").get("IsAbove5Km").getAsString());
    }

    @Test
    public void anEstablishmentMonthLaterThanThisMonthIsRefused() throws Exception {
        // Only the year is used, so the year spinner offers an entry for the current year.
        LocalDate today = LocalDate.now();
        logIn(26.93, 80.78);
        openBranches();
        fillBranchForm("Govt CHC New");
        Host.tap(home, R.id.btn_next);
        waitFor(GovernmentChcRegistrationOne.class);
        // the screen read today's month when it opened; as if it had opened in March
        Field month = GovernmentChcRegistrationOne.class.getDeclaredField("month");
        month.setAccessible(true);
        // Setting the private field by reflection makes the check independent of the real
        // calendar: month 4 is later than 3, and month 3 is not.
        month.setInt(shown(), 3);
        pick(home, R.id.yearSpinner, String.valueOf(today.getYear()));
        pick(home, R.id.monthSpinner, "4");
        // Month 4 in the same year is refused as a future month.
        Host.tap(home, R.id.btn_submit);
        answer(home.getString(R.string.future_month_cannot_be_selected), "OK");
        pick(home, R.id.monthSpinner, "3");
        // Month 3 passes the month check, so validation moves on and stops at the missing ID-proof
        // photo. This shows the date rule no longer blocks submission.
        Host.tap(home, R.id.btn_submit);
        answer(home.getString(R.string.select_id_proof_pic), "OK");
    }
}
