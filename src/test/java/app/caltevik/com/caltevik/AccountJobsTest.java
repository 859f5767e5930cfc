/*
 * Robolectric tests that drive the app's account flows: registration, login by password or SMS
 * OTP, password reset and change, logout, the prompts after login, and which drawer items each
 * role sees. The static helpers fake the phone around the app by granting permissions, setting a
 * GPS fix, broadcasting an SMS and answering a camera request. Other helpers fill forms, wait on
 * dialogs and fragments, and seed the ChcServer with accounts. Each test first gets the server
 * from Host.server(), then sets up phone state and seeded records, then starts the app. It checks
 * both what the screens show and what the server's users, photos and bookings maps hold
 * afterwards.
 */
package app.caltevik.com.caltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import app.caltevik.com.caltevik.activity.CalteVikActivity;
import app.caltevik.com.caltevik.activity.LoginActivity;
import app.caltevik.com.caltevik.activity.SelectLanguage;
import app.caltevik.com.caltevik.activity.UserType;
import chcserver.ChcServer;
import com.google.gson.JsonObject;
import fragment.ChcDashboardFragment;
import fragment.ChcUpdateProfileFragment;
import fragment.FarmerFeedBackFragment;
import fragment.OtherLoginFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registration, login, passwords, logout and the prompts after login. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    // ------------------------------------------------------------ the phone around the app

    /** Grants the location permissions and gives the phone a GPS fix. */
    static void phoneAt(double lat, double lng) {
        // Grants both location permissions on the application shadow, so a permission check for
        // fine or coarse location succeeds before any fix is read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Stamps the fix with the current time, so it is not old when its time is compared against
        // the clock.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is switched on first and then given this fix as its last known location; the
        // registration test expects the latitude 26.85 to reach the stored account.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Waits until the server has sent the mobile an OTP and the app has its reply. */
    static void otpSent(ChcServer server, String mobile) {
        // Both conditions must hold: the server has an OTP for the number, and no ProgressDialog
        // is showing. The second means the app has handled the server's reply, not just that the
        // server made a code. With no dialog at all the instanceof test is false, so only the OTP
        // is awaited.
        Host.idleUntil("the OTP", () -> server.otpOf(mobile) != null && !(Host.latestDialog() instanceof ProgressDialog && Host.latestDialog().isShowing()));
    }

    /** An SMS (a GSM SMS-DELIVER PDU in the default 7-bit alphabet) arrives, as the phone broadcasts it. */
    static void smsArrives(String text) {
        // Each character takes seven bits, rounded up to whole bytes: a 10-character text needs
        // (70 + 7) / 8 = 9 bytes.
        byte[] ud = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            // c keeps the low seven bits of the character; at is the byte where its first bit
            // lands and bit is the offset inside that byte. For i = 3, 21 bits precede it, so at =
            // 2 and bit = 5.
            int c = text.charAt(i) & 0x7f, bit = i * 7 % 8, at = i * 7 / 8;
            // Shifts the character up to its offset; the cast to byte drops whatever passes bit 7,
            // and that part is written into the next byte below.
            ud[at] |= (byte) (c << bit);
            // At offset 0 or 1 all seven bits end by bit 6 or 7 and fit in one byte. From offset 2
            // they spill over. For i = 3 (offset 5), three bits go into byte 2 and c >> 3 puts the
            // other four into byte 3.
            if (bit > 1) {
                ud[at + 1] |= (byte) (c >> (8 - bit));
            }
        }
        // The header bytes stay exactly as given. Only the last one is computed: the character
        // count, which for this packing differs from ud.length (10 characters, 9 bytes).
        byte[] head = {0x00, 0x04, 0x0a, (byte) 0x81, 0x08, 0x08, 0x08, 0x08, 0x08, 0x00, 0x00, 0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, (byte) text.length()};
        byte[] pdu = new byte[head.length + ud.length];
        System.arraycopy(head, 0, pdu, 0, head.length);
        System.arraycopy(ud, 0, pdu, head.length, ud.length);
        // Broadcasts the single PDU under "pdus" with format "3gpp", the extras that Telephony's
        // getMessagesFromIntent reads when rebuilding messages.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp"));
        // The condition is true from the start, so nothing is awaited beyond what Host.idleUntil
        // does before its first check.
        Host.idleUntil("the SMS", () -> true);
    }

    /** The user takes a picture with the camera app that the screen opened. */
    static void cameraShot(Activity activity) {
        // Takes the start-for-result request off the activity's shadow and checks that the screen
        // asked for an image capture.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // off the list of started activities too, where Host.follow would otherwise find it later
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Answers with RESULT_OK and a 60 by 40 bitmap under "data", the extra in which
        // ACTION_IMAGE_CAPTURE returns a thumbnail when no output location is given.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)));
        Host.idleUntil("the picture", () -> true);
    }

    /** Waits, as a user would, for the screen to settle with the label in the spinner's list, then picks it. */
    static void pick(View root, int spinnerId, String label) {
        // Settles the screen before the lookup, so the spinner found is the one on the current
        // layout.
        Host.settle();
        Spinner spinner = root.findViewById(spinnerId);
        // A one-element array, because the lambda can only capture effectively final locals. It
        // stays -1 until the label is found.
        int[] at = {-1};
        Host.idleUntil(label + " in the list", () -> {
            // The adapter is read again on each pass and may be null or short at first, so a list
            // that fills later is still waited for.
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                // Items are compared through String.valueOf, so a match depends on each item's
                // toString; the first equal item wins.
                if (label.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        // the framework's own path, as the dropdown takes it
        spinner.setSelection(at[0], false);
        // Moves on only once the spinner reports the chosen position.
        Host.idleUntil("the choice", () -> spinner.getSelectedItemPosition() == at[0]);
    }

    /**
     * Casts the view to EditText and replaces its whole text; an empty string clears the field,
     * which the password-rule cases rely on.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Returns the field's current text, used to see whether an OTP from the SMS was filled in.
     */
    static String text(View root, int id) {
        return ((EditText) root.findViewById(id)).getText().toString();
    }

    static Fragment shown(CalteVikActivity home) {
        // Waits for any fragment in the container, not a particular one, so callers check the kind
        // with instanceof and get whatever is shown at that moment.
        Host.idleUntil("a screen", () -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The server's account of the role with this mobile number. */
    static JsonObject account(ChcServer server, String role, String mobile) {
        // Scans every stored user and returns the first whose Role and MobileNo both equal the
        // given strings.
        for (JsonObject u : server.users.values()) {
            if (role.equals(u.get("Role").getAsString()) && mobile.equals(u.get("MobileNo").getAsString())) {
                return u;
            }
        }
        // Fails the test with the role and number when no account matches.
        throw new AssertionError("no " + role + " " + mobile);
    }

    /** A registered farmer, as Account/FarmerRegistration stores one. */
    static JsonObject farmer(ChcServer server, int id, String mobile, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("Id", id);
        u.addProperty("Role", "Farmer");
        u.addProperty("PwdChangeFlag", "true");
        u.addProperty("FarmerName", "Shyam Lal");
        u.addProperty("MobileNo", mobile);
        // Stores the ChcServer.md5 hash of the password, not the plain text, so tests log in with
        // the plain text and compare stored values through md5.
        u.addProperty("Password", ChcServer.md5(password));
        u.addProperty("Address", "Near the well, Rahimabad");
        u.addProperty("StateCode", "9");
        u.addProperty("DistrictCode", "162");
        u.addProperty("SubDistrictCode", "901");
        u.addProperty("VillageCode", "5001");
        u.addProperty("TownCode", "0");
        u.addProperty("LG_Flag", "R");
        u.addProperty("latitude", "26.85");
        u.addProperty("longitude", "80.95");
        // Keyed by id, so a second put with the same id replaces the record; the tests use
        // distinct ids from 501 to 510.
        server.users.put(id, u);
        return u;
    }

    /** A registered private CHC of the category, as Account/CHCRegistrationGroupWise stores one; photo may be null. */
    static JsonObject chc(ChcServer server, int id, String category, String mobile, String password, String photo) {
        JsonObject u = new JsonObject();
        u.addProperty("Id", id);
        u.addProperty("Role", "CHC");
        // The tests pair CatType "S" with the societychcRb login and "E" with enterprenourchcRb.
        u.addProperty("CatType", category);
        u.addProperty("PwdChangeFlag", "true");
        u.addProperty("MobileNo", mobile);
        u.addProperty("ContactPersonMobile", mobile);
        u.addProperty("Password", ChcServer.md5(password));
        u.addProperty("CHCName", "Sahkari Samiti CHC");
        u.addProperty("ContactPersonName", "Suresh");
        u.addProperty("Address", "Mandi road, Malihabad");
        u.addProperty("EstblshmntBy", "5");
        u.addProperty("CHCTypeID", "1");
        u.addProperty("State_CODE", "9");
        u.addProperty("District_CODE", "162");
        u.addProperty("SubDistrict_CODE", "901");
        u.addProperty("Village_CODE", "5001");
        u.addProperty("TownCode", "0");
        u.addProperty("LG_Flag", "R");
        u.addProperty("latitude", "26.85");
        u.addProperty("longitude", "80.95");
        // Without a photo, CHCCenterPhoto is left out entirely; the prompts test logs such a CHC
        // in and expects the profile-update prompt.
        if (photo != null) {
            u.addProperty("CHCCenterPhoto", photo);
            // A one-byte body is enough for the photo name to be present in the photos map.
            server.photos.put(photo, new byte[]{1});
        }
        server.users.put(id, u);
        return u;
    }

    /** Taps the view of the newest dialog. */
    static void tapInDialog(int id) {
        // Acts on the newest dialog only, so a caller that needs an older dialog keeps its own
        // reference, as the reset tests do.
        Host.latestDialog().findViewById(id).performClick();
        Host.idleUntil("the tap", () -> true);
    }

    /** Logs out through the drawer; ends on the login screen. */
    static LoginActivity logout(CalteVikActivity home) {
        // Confirms the logout question with Yes, then follows SelectLanguage and then
        // LoginActivity in the order the screens open.
        openDrawerItem(home, R.id.nav_logout);
        tapInDialog(R.id.mTvYes);
        Host.follow(SelectLanguage.class);
        return Host.follow(LoginActivity.class);
    }

    /** Picks the drawer item, as the user does in the open drawer. */
    static void openDrawerItem(CalteVikActivity home, int id) {
        Host.settle();
        // Calls the activity's navigation listener with the menu item directly, without opening
        // the drawer.
        home.onNavigationItemSelected(drawer(home).findItem(id));
        Host.idleUntil("the drawer item", () -> true);
    }

    static String header(CalteVikActivity home) {
        // Collects the texts of the first header view, where the tests look for the logged-in
        // name.
        return Host.texts(((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0));
    }

    static Menu drawer(CalteVikActivity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
    }

    /** The newest dialog shows the message. */
    static void assertShown(String message) {
        // Skips ProgressDialogs, so a loading indicator is never taken for the message.
        Host.idleUntil("a message", () -> Host.latestDialog() != null && Host.latestDialog().isShowing() && !(Host.latestDialog() instanceof ProgressDialog));
        String shown = Host.dialogText();
        // Uses contains, so the message may sit inside longer text; on failure the whole dialog
        // text is reported.
        assertTrue("shown: " + shown, shown.contains(message));
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** From the login screen's registration link to the registration form of the chosen user type. */
    static View registrationForm(LoginActivity login, int userType) {
        // Taps the registration link, picks the user type on the UserType screen, and returns the
        // root view of the fragment then shown in CalteVikActivity.
        Host.tap(login, R.id.mRehistrationTv);
        UserType type = Host.follow(UserType.class);
        Host.tap(type, userType);
        return shown(Host.follow(CalteVikActivity.class)).getView();
    }

    // ------------------------------------------------------------ the jobs

    @Test
    public void farmerRegistersWithTheSmsOtpAndLogsInWithTheChosenPassword() {
        ChcServer server = Host.server();
        phoneAt(26.85, 80.95);
        LoginActivity login = Host.startApp();
        View form = registrationForm(login, R.id.farmerTextvw);
        // Submitting the empty form must stop at the first check, the missing farmer name.
        form.findViewById(R.id.btn_submit).performClick();
        assertShown(string(R.string.enter_farmer_name));
        Host.tapDialogButton(string(R.string.ok));

        type(form, R.id.et_chc_name, "Ram Singh");
        type(form, R.id.et_mobileno, "9123456780");
        // Requests the OTP. The SMS below carries the server's code, and the next assertion shows
        // the app copied it into et_otp.
        form.findViewById(R.id.et_resend).performClick();
        otpSent(server, "9123456780");
        smsArrives("Your OTP is " + server.otpOf("9123456780"));
        assertEquals(server.otpOf("9123456780"), text(form, R.id.et_otp));
        // State, district, subdistrict and village are picked in this order; each pick waits until
        // its label is in the list.
        pick(form, R.id.stateSpinner, "Uttar Pradesh");
        pick(form, R.id.districtSpinner, "Lucknow");
        pick(form, R.id.subdistrictSpinner, "Malihabad");
        pick(form, R.id.villageSpinner, "Kasmandi");
        type(form, R.id.et_address, "Near the temple, Kasmandi");
        type(form, R.id.et_password, "Kisan@2025");
        // The confirmation differs by one digit to raise the mismatch message before the
        // successful submit.
        type(form, R.id.et_confirm_password, "Kisan@2026");
        form.findViewById(R.id.btn_submit).performClick();
        assertShown(string(R.string.password_match_with_confirm_password));
        Host.tapDialogButton(string(R.string.ok));
        type(form, R.id.et_confirm_password, "Kisan@2025");
        form.findViewById(R.id.btn_submit).performClick();
        // Success brings two messages in a row, each closed with OK.
        assertShown("Farmer registered successfully.");
        Host.tapDialogButton(string(R.string.ok));
        assertShown(string(R.string.registration_msg));
        Host.tapDialogButton(string(R.string.ok));

        JsonObject farmer = account(server, "Farmer", "9123456780");
        assertEquals("Ram Singh", farmer.get("FarmerName").getAsString());
        // The stored village code and latitude come from the picked village and the phoneAt fix.
        assertEquals("5002", farmer.get("VillageCode").getAsString());
        assertEquals("26.85", farmer.get("latitude").getAsString());
        // 0 stands for no sub-type, which the farmer role does not have.
        CalteVikActivity home = Host.login(Host.follow(LoginActivity.class), R.id.farmerRb, 0, "9123456780", "Kisan@2025");
        assertTrue(drawer(home).findItem(R.id.nav_booking_list).isVisible());
    }

    @Test
    public void privateChcRegistersInTwoStepsAndLogsInAsAFarmerChc() {
        ChcServer server = Host.server();
        phoneAt(26.85, 80.95);
        // Storage permission is granted as well before the app starts; step two of this form takes
        // photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity login = Host.startApp();
        View form = registrationForm(login, R.id.chcTextvw);
        // The form's context is its hosting activity, needed for the camera answers and for
        // finding step two.
        CalteVikActivity home = (CalteVikActivity) form.getContext();
        pick(form, R.id.stateSpinner, "Uttar Pradesh");
        // Next with only the state chosen must ask for the established-by choice.
        form.findViewById(R.id.btn_next).performClick();
        assertShown(string(R.string.select_established_by));
        Host.tapDialogButton(string(R.string.ok));

        pick(form, R.id.establishedBySpinner, "Farmer");
        type(form, R.id.et_chc_name, "Kisan Seva Kendra");
        type(form, R.id.et_contactperson_name, "Mohan Lal");
        type(form, R.id.et_mobileno, "9123456781");
        form.findViewById(R.id.et_resend).performClick();
        otpSent(server, "9123456781");
        smsArrives("OTP " + server.otpOf("9123456781"));
        pick(form, R.id.districtSpinner, "Lucknow");
        pick(form, R.id.subdistrictSpinner, "Malihabad");
        pick(form, R.id.vilageSpinner, "Rahimabad");
        type(form, R.id.et_address, "Main road, Rahimabad");
        // The second Next replaces step one with step two in the same activity's container.
        form.findViewById(R.id.btn_next).performClick();

        View step2 = shown(home).getView();
        type(step2, R.id.et_password, "Kisan@2024");
        type(step2, R.id.et_confirm_password, "Kisan@2024");
        type(step2, R.id.et_gstn_no, "09ABCDE1234F1Z5");
        pick(step2, R.id.yearSpinner, "2020");
        pick(step2, R.id.monthSpinner, "5");
        step2.findViewById(R.id.mSelectPhotoBtn).performClick();
        // The first camera answer serves the centre photo; the one after browseBtn serves the ID
        // proof.
        cameraShot(home);
        ((RadioButton) step2.findViewById(R.id.privateRb)).setChecked(true);
        pick(step2, R.id.idProofSpinner, "PAN");
        step2.findViewById(R.id.browseBtn).performClick();
        cameraShot(home);
        ((CheckBox) step2.findViewById(R.id.checkbox_terms)).setChecked(true);
        step2.findViewById(R.id.btn_submit).performClick();
        assertShown("CHC registered successfully.");
        Host.tapDialogButton(string(R.string.ok));
        // Two OK taps close the success message and the dialog that follows it.
        Host.tapDialogButton(string(R.string.ok));

        JsonObject chc = account(server, "CHC", "9123456781");
        // Choosing "Farmer" as established-by is stored as category "F"; both image names are then
        // checked against the photos map.
        assertEquals("F", chc.get("CatType").getAsString());
        assertEquals("Kisan Seva Kendra", chc.get("CHCName").getAsString());
        assertTrue(server.photos.containsKey(chc.get("CHCCenterPhoto").getAsString()));
        assertTrue(server.photos.containsKey(chc.get("IdTypeDocName").getAsString()));
        // The account then logs in under the farmerchcRb sub-type.
        home = Host.login(Host.follow(LoginActivity.class), R.id.chcRb, R.id.farmerchcRb, "9123456781", "Kisan@2024");
        assertTrue(drawer(home).findItem(R.id.nav_sale_purchase).isVisible());
    }

    @Test
    public void governmentChcLogsInWithPasswordAfterPickingItsCategory() {
        // Number 9000000001 is never added by this test, so it belongs to the server's starting
        // data.
        Host.server();
        LoginActivity login = Host.startApp();
        ((RadioButton) login.findViewById(R.id.chcRb)).setChecked(true);
        Host.type(login, R.id.et_user_id_mobile, "9000000001");
        Host.type(login, R.id.et_password, "Govt@1234");
        Host.tap(login, R.id.mLoginTv);
        assertShown(string(R.string.select_chc_type));
        Host.tapDialogButton(string(R.string.ok));

        CalteVikActivity home = Host.login(login, R.id.chcRb, R.id.govtchcRb, "9000000001", "Govt@1234");
        assertTrue(shown(home) instanceof ChcDashboardFragment);
        assertTrue(header(home).contains("Govt CHC Lucknow"));
    }

    @Test
    public void farmerLogsInWithTheOtpFromTheSms() {
        ChcServer server = Host.server();
        // The password equals the mobile number, but only OTP login is used here.
        farmer(server, 501, "9123456782", "9123456782");
        LoginActivity login = Host.startApp();
        ((RadioButton) login.findViewById(R.id.otpradio)).setChecked(true);
        Host.type(login, R.id.et_user_id_mobile, "9123456782");
        // Login before any OTP was requested must report "Invalid OTP.".
        Host.tap(login, R.id.mLoginTv);
        assertShown("Invalid OTP.");
        Host.tapDialogButton(string(R.string.ok));

        Host.tap(login, R.id.resendotp);
        otpSent(server, "9123456782");
        smsArrives("Your login OTP is " + server.otpOf("9123456782"));
        // The OTP from the SMS must appear in the login screen's otp_pass field.
        assertEquals(server.otpOf("9123456782"), text(login.getWindow().getDecorView(), R.id.otp_pass));
        Host.tap(login, R.id.mLoginTv);
        CalteVikActivity home = Host.follow(CalteVikActivity.class);
        assertTrue(shown(home) instanceof ChcDashboardFragment);
        assertTrue(header(home).contains("Shyam Lal"));
    }

    @Test
    public void guestLogsInWithOtpAndNameAndLandsOnTheSearch() {
        ChcServer server = Host.server();
        LoginActivity login = Host.startApp();
        ((RadioButton) login.findViewById(R.id.others)).setChecked(true);
        Host.type(login, R.id.et_user_id_mobile, "9123456783");
        Host.tap(login, R.id.mLoginTv);
        // A guest who taps login before requesting an OTP is asked to generate one.
        assertShown("Please generate OTP.");
        Host.tapDialogButton(string(R.string.ok));

        Host.tap(login, R.id.resendotp);
        otpSent(server, "9123456783");
        smsArrives("Your OTP is " + server.otpOf("9123456783"));
        // The name field is shown once the OTP has arrived.
        assertEquals(View.VISIBLE, login.findViewById(R.id.namelayout).getVisibility());
        Host.type(login, R.id.name, "Geeta Devi");
        Host.tap(login, R.id.mLoginTv);
        CalteVikActivity home = Host.follow(CalteVikActivity.class);
        assertTrue(shown(home) instanceof OtherLoginFragment);
        assertTrue(header(home).contains("Guest"));
        // The guest is stored with Role "Other" and the typed name.
        assertEquals("Geeta Devi", account(server, "Other", "9123456783").get("Name").getAsString());
    }

    @Test
    public void farmerResetsAForgottenPasswordAndIsAskedToChangeIt() {
        ChcServer server = Host.server();
        farmer(server, 502, "9123456784", "Old@12345");
        LoginActivity login = Host.startApp();
        Host.tap(login, R.id.forgetPasswordTv);
        // Keeps the forgot-password dialog, since the messages that follow become the newest
        // dialog.
        Dialog forgot = Host.latestDialog();
        // Yes with no user type chosen must ask for one.
        tapInDialog(R.id.mTvYes);
        assertShown(string(R.string.select_user_type));
        Host.tapDialogButton(string(R.string.ok));

        ((RadioButton) forgot.findViewById(R.id.farmerRdBtn)).setChecked(true);
        ((EditText) forgot.findViewById(R.id.et_reason_edText)).setText("9123456784");
        forgot.findViewById(R.id.mTvYes).performClick();
        assertShown("OTP has been sent");
        // The SMS arrives while "OTP has been sent" is shown; after OK, the newest dialog is the
        // OTP entry with the code already filled in.
        smsArrives("OTP for password reset " + server.otpOf("9123456784"));
        Host.tapDialogButton(string(R.string.ok));
        assertEquals(server.otpOf("9123456784"), ((EditText) Host.latestDialog().findViewById(R.id.et_otp_edittext)).getText().toString());
        tapInDialog(R.id.mTvYesOtp);
        assertShown("Your new password is ");
        String shown = Host.dialogText();
        // 21 is the length of "Your new password is "; the password is the first
        // whitespace-separated token after it, e.g. "Ab@12345" from "...is Ab@12345 Please...".
        String password = shown.substring(shown.indexOf("Your new password is ") + 21).split("\\s")[0];
        Host.tapDialogButton(string(R.string.ok));

        Host.login(login, R.id.farmerRb, 0, "9123456784", password);
        // Logging in with the issued password brings the advice to change it.
        assertShown("Its Recommended to change your pwd");
        Host.tapDialogButton(string(R.string.ok));
    }

    @Test
    public void farmerChangesThePasswordFromTheDrawerAndLogsInAgain() {
        ChcServer server = Host.server();
        farmer(server, 503, "9123456785", "Old@12345");
        CalteVikActivity home = Host.login(Host.startApp(), R.id.farmerRb, 0, "9123456785", "Old@12345");
        openDrawerItem(home, R.id.change_password);
        View form = shown(home).getView();
        type(form, R.id.et_old_password, "Old@12345");
        type(form, R.id.et_new_password, "New@12345");
        // The confirmation is one character short, to raise the mismatch message first.
        type(form, R.id.et_confirm_password, "New@1234");
        form.findViewById(R.id.btn_submit).performClick();
        assertShown(string(R.string.password_match_with_confirm_password));
        Host.tapDialogButton(string(R.string.ok));

        type(form, R.id.et_confirm_password, "New@12345");
        form.findViewById(R.id.btn_submit).performClick();
        assertShown("Password changed successfully.");
        Host.tapDialogButton(string(R.string.ok));
        // After a successful change the app leaves for SelectLanguage and then the login screen.
        Host.follow(SelectLanguage.class);
        assertEquals(ChcServer.md5("New@12345"), account(server, "Farmer", "9123456785").get("Password").getAsString());
        Host.login(Host.follow(LoginActivity.class), R.id.farmerRb, 0, "9123456785", "New@12345");
    }

    @Test
    public void farmerLogsOutFromTheDrawerAndTheDashboard() {
        ChcServer server = Host.server();
        farmer(server, 504, "9123456786", "Old@12345");
        CalteVikActivity home = Host.login(Host.startApp(), R.id.farmerRb, 0, "9123456786", "Old@12345");
        openDrawerItem(home, R.id.nav_logout);
        // The drawer's logout question shows logout_message; No closes it and the session stays,
        // so the dashboard's own logout row is tried next.
        assertTrue(Host.texts(Host.latestDialog().getWindow().getDecorView()).contains(string(R.string.logout_message)));
        tapInDialog(R.id.mTvNo);
        shown(home).getView().findViewById(R.id.logoutll).performClick();
        Host.idleUntil("the logout question", () -> Host.latestDialog().isShowing());
        tapInDialog(R.id.mTvYes);
        Host.follow(SelectLanguage.class);
        LoginActivity login = Host.follow(LoginActivity.class);
        // After logout the "CHC" preferences hold no AccessToken.
        assertEquals(null, RuntimeEnvironment.getApplication().getSharedPreferences("CHC", Context.MODE_PRIVATE).getString("AccessToken", null));

        // A second login and logout, through the drawer, shows the cycle still works.
        home = Host.login(login, R.id.farmerRb, 0, "9123456786", "Old@12345");
        openDrawerItem(home, R.id.nav_logout);
        tapInDialog(R.id.mTvYes);
        Host.follow(SelectLanguage.class);
        Host.follow(LoginActivity.class);
    }

    // ------------------------------------------------------------ the rules they rest on

    @Test
    public void promptsAfterLoginLeadToTheScreenThatIsDue() {
        ChcServer server = Host.server();
        farmer(server, 505, "9123456787", "Old@12345");
        // A closed booking of farmer 505 is seeded, so that farmer's login leads to the feedback
        // prompt and FarmerFeedBackFragment.
        JsonObject closed = new JsonObject();
        closed.addProperty("BookingID", 900);
        closed.addProperty("FarmerID", 505);
        closed.addProperty("CHCID", 1);
        closed.addProperty("ChcBranchId", "2");
        closed.addProperty("BookingStatus", "Closed");
        server.bookings.put(900, closed);
        LoginActivity login = Host.startApp();
        CalteVikActivity home = Host.login(login, R.id.farmerRb, 0, "9123456787", "Old@12345");
        assertShown("Kindly provide the feedback");
        Host.tapDialogButton(string(R.string.ok));
        assertTrue(shown(home) instanceof FarmerFeedBackFragment);

        // A society CHC without a centre photo is sent to ChcUpdateProfileFragment.
        chc(server, 506, "S", "9123456788", "Chc@12345", null);
        home = Host.login(logout(home), R.id.chcRb, R.id.societychcRb, "9123456788", "Chc@12345");
        assertShown("Please complete your profile, before proceeding.");
        Host.tapDialogButton(string(R.string.ok));
        assertTrue(shown(home) instanceof ChcUpdateProfileFragment);

        // An enterprise CHC with a photo is asked to add an implement instead.
        chc(server, 507, "E", "9123456789", "Chc@12345", "chc507.png");
        Host.login(logout(home), R.id.chcRb, R.id.enterprenourchcRb, "9123456789", "Chc@12345");
        assertShown("Please add at least one implement before proceeding.");
    }

    @Test
    public void aWrongPasswordIsRefused() {
        Host.server();
        LoginActivity login = Host.startApp();
        ((RadioButton) login.findViewById(R.id.chcRb)).setChecked(true);
        ((RadioButton) login.findViewById(R.id.govtchcRb)).setChecked(true);
        Host.type(login, R.id.et_user_id_mobile, "9000000001");
        Host.type(login, R.id.et_password, "Govt@12345");
        Host.tap(login, R.id.mLoginTv);
        assertShown("Invalid User ID or Password.");
        // No activity was started, so a wrong password leaves the user on the login screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aMistypedOtpIsRefusedOnRegistrationAndPasswordReset() {
        ChcServer server = Host.server();
        phoneAt(26.85, 80.95);
        farmer(server, 508, "9123456790", "Old@12345");
        LoginActivity login = Host.startApp();
        Host.tap(login, R.id.forgetPasswordTv);
        Dialog forgot = Host.latestDialog();
        ((RadioButton) forgot.findViewById(R.id.farmerRdBtn)).setChecked(true);
        ((EditText) forgot.findViewById(R.id.et_reason_edText)).setText("9123456790");
        forgot.findViewById(R.id.mTvYes).performClick();
        assertShown("OTP has been sent");
        Host.tapDialogButton(string(R.string.ok));
        Dialog otp = Host.latestDialog();
        ((EditText) otp.findViewById(R.id.et_otp_edittext)).setText("000000".equals(server.otpOf("9123456790")) ? "111111" : "000000");
        otp.findViewById(R.id.mTvYesOtp).performClick();
        assertShown(string(R.string.enter_valid_otp));
        // The refused OTP leaves the stored password hash unchanged.
        assertEquals(ChcServer.md5("Old@12345"), account(server, "Farmer", "9123456790").get("Password").getAsString());
        Host.tapDialogButton(string(R.string.ok));
        // No closes the OTP dialog before the registration part begins.
        otp.findViewById(R.id.mTvNoOtp).performClick();

        View form = registrationForm(login, R.id.farmerTextvw);
        type(form, R.id.et_chc_name, "Ram Singh");
        type(form, R.id.et_mobileno, "9123456791");
        form.findViewById(R.id.et_resend).performClick();
        otpSent(server, "9123456791");
        // On registration the wrong code is typed by hand, and the message asks for the OTP again.
        type(form, R.id.et_otp, "000000".equals(server.otpOf("9123456791")) ? "111111" : "000000");
        form.findViewById(R.id.btn_submit).performClick();
        assertShown(string(R.string.enter_otp));
    }

    @Test
    public void thePasswordRulesOfChangePassword() {
        ChcServer server = Host.server();
        farmer(server, 509, "9123456792", "Old@12345");
        CalteVikActivity home = Host.login(Host.startApp(), R.id.farmerRb, 0, "9123456792", "Old@12345");
        openDrawerItem(home, R.id.change_password);
        View form = shown(home).getView();
        // Each row gives the old password, the new one (also typed as confirmation) and the
        // expected message. Each new password breaks exactly one rule: "Ne@1234" has a capital, a
        // small letter, a digit and @, but only seven characters.
        String[][] cases = {
                {"", "New@12345", string(R.string.enter_old_password)},
                {"Old@12345", "", string(R.string.enter_new_password)},
                {"Old@12345", "Ne@1234", string(R.string.password_atleast_minumum_eigth_characters)},
                {"Old@12345", "new@12345", string(R.string.password_contains_one_capital_letter)},
                {"Old@12345", "NEW@12345", string(R.string.password_must_contains_atleast_one_small_letter)},
                {"Old@12345", "New@abcde", string(R.string.password_must_contain_one_number)},
                {"Old@12345", "New123456", string(R.string.password_must_contain_atleast_one_special_character)},
        };
        for (String[] c : cases) {
            type(form, R.id.et_old_password, c[0]);
            type(form, R.id.et_new_password, c[1]);
            type(form, R.id.et_confirm_password, c[1]);
            form.findViewById(R.id.btn_submit).performClick();
            assertShown(c[2]);
            Host.tapDialogButton(string(R.string.ok));
        }
        // A wrong old password with a valid new one and an empty confirmation is caught on the
        // screen first; once confirmed, the server refuses the old password.
        type(form, R.id.et_old_password, "Wrong@123");
        type(form, R.id.et_new_password, "New@12345");
        type(form, R.id.et_confirm_password, "");
        form.findViewById(R.id.btn_submit).performClick();
        assertShown(string(R.string.enter_confirm_password));
        Host.tapDialogButton(string(R.string.ok));
        type(form, R.id.et_confirm_password, "New@12345");
        form.findViewById(R.id.btn_submit).performClick();
        assertShown("Old password is incorrect.");
        // The refused change leaves the stored hash as it was.
        assertEquals(ChcServer.md5("Old@12345"), account(server, "Farmer", "9123456792").get("Password").getAsString());
    }

    @Test
    public void eachRoleGetsItsDrawerItems() {
        ChcServer server = Host.server();
        farmer(server, 510, "9123456793", "Old@12345");
        chc(server, 511, "S", "9123456794", "Chc@12345", "chc511.png");
        CalteVikActivity farmer = Host.login(Host.startApp(), R.id.farmerRb, 0, "9123456793", "Old@12345");
        // Each logout returns the login screen that the next login starts from.
        CalteVikActivity chc = Host.login(logout(farmer), R.id.chcRb, R.id.societychcRb, "9123456794", "Chc@12345");
        CalteVikActivity govt = Host.login(logout(chc), R.id.chcRb, R.id.govtchcRb, "9000000001", "Govt@1234");
        // One digit per item in this order: 1 visible, 0 hidden.
        int[] items = {R.id.nav_implement_booking, R.id.nav_booking_list, R.id.nav_implement_hiring, R.id.nav_booking_received,
                R.id.nav_booking_closure, R.id.nav_add_chc, R.id.nav_sale_purchase, R.id.nav_update_profile, R.id.nav_profile_registration};
        // The farmer sees implement booking, booking list, sale/purchase and update profile.
        assertEquals("110000110", visible(drawer(farmer), items));
        // The society CHC sees hiring, bookings received, closure, sale/purchase and update
        // profile; the government CHC sees add CHC instead of sale/purchase.
        assertEquals("001110110", visible(drawer(chc), items));
        assertEquals("001111010", visible(drawer(govt), items));

        LoginActivity login = logout(govt);
        ((RadioButton) login.findViewById(R.id.others)).setChecked(true);
        Host.type(login, R.id.et_user_id_mobile, "9123456795");
        Host.tap(login, R.id.resendotp);
        otpSent(server, "9123456795");
        // The OTP is typed from the server rather than delivered by SMS.
        Host.type(login, R.id.otp_pass, server.otpOf("9123456795"));
        Host.type(login, R.id.name, "Geeta Devi");
        Host.tap(login, R.id.mLoginTv);
        Menu guest = drawer(Host.follow(CalteVikActivity.class));
        // The guest sees none of the nine items, and of home, change password and logout only
        // logout.
        assertEquals("000000000", visible(guest, items));
        assertEquals("001", visible(guest, new int[]{R.id.home, R.id.change_password, R.id.nav_logout}));
    }

    static String visible(Menu menu, int[] items) {
        // Builds one character per id in order, e.g. {home, change_password, nav_logout} with only
        // logout visible gives "001".
        StringBuilder out = new StringBuilder();
        for (int id : items) {
            out.append(menu.findItem(id).isVisible() ? '1' : '0');
        }
        return out.toString();
    }
}
