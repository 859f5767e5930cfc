/*
 * Runs the app under Robolectric against a local ChcServer reached through Host. setUp must first
 * call GetKey, which stores the phone's encryption key, before it registers and logs in the CHC
 * over HTTP. Each test seeds implements and bookings through the server's endpoints with offer,
 * book and chcPost, then drives the CHC's screens. It checks both the dialogs and rows on screen
 * and the server's maps directly. The farmer is registered lazily, on the first booking of a test.
 */
package app.caltevik.com.caltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import app.caltevik.com.caltevik.activity.CalteVikActivity;
import chcserver.ChcServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import fragment.AddImplementHiringFragment;
import fragment.BookingCloserDetailsFragment;
import fragment.BookingReceiverDetailsFragment;
import fragment.BookingReceiverFragment;
import fragment.ChcDashboardFragment;
import fragment.FeedbackRatingFragment;
import fragment.ImplementHiringDetailsFragment;
import fragment.ImplementHiringFragment;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A private CHC offers implements for hire and handles the bookings farmers send it.
 * The CHC and the farmer are registered, and the farmer's bookings made, through the server's own
 * endpoints, as their screens send them; the CHC's part is played on its screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ChcJobsTest {
    /**
     * The farmer's mobile number also serves as its password, hashed with md5 as the screens send
     * it.
     */
    private static final String CHC_MOBILE = "9100000001", CHC_PASSWORD = "Kisan@123", FARMER_MOBILE = "9200000001";
    /**
     * Device id sent after '@' in every request; the server keeps the phone's key under this id in
     * server.keys.
     */
    private static final String PHONE = "farmer-phone";

    private ChcServer server;
    /**
     * chcId and chcToken come from the login in setUp. farmerToken stays null until book first
     * registers the farmer in a test.
     */
    private String chcId, chcToken, farmerToken;

    @Before
    public void setUp() {
        // The same server object is read directly by the assertions, through its
        // implementsForHire, bookings, feedback, photos and keys maps.
        server = Host.server();
        // Must run first: post encrypts this call with PHONE itself and every later call with the
        // key the server stores here.
        post("Account/GetKey", "{}");
        // The registration sends the md5 of the password, as the screen does; loginChc later types
        // the plain password into the login form.
        post("Account/CHCRegistrationGroupWise", "{\"CHC_CatTypeID\":\"F\",\"EstblshmntBy\":\"6\",\"CHCName\":\"Kisan Seva CHC\","
                + "\"ContactPersonName\":\"Ram Kumar\",\"ContactPersonMobile\":\"" + CHC_MOBILE + "\",\"Password\":\"" + ChcServer.md5(CHC_PASSWORD) + "\","
                + "\"Address\":\"Main Road, Rahimabad\",\"LG_Flag\":\"R\",\"State_CODE\":\"9\",\"District_CODE\":\"162\",\"SubDistrict_CODE\":\"901\","
                + "\"Block_CODE\":\"301\",\"Village_CODE\":\"5001\",\"latitude\":\"26.85\",\"longitude\":\"80.95\",\"CHCCenterPhoto\":\"centre.png\"}");
        // The reply's UserId and AccessTokem fields become the CHC id and token used by offer,
        // book and chcPost.
        JsonObject chc = post("Account/Login", "{\"UserID\":\"" + CHC_MOBILE + "\",\"Password\":\"" + ChcServer.md5(CHC_PASSWORD)
                + "\",\"LoginType\":\"CHC\",\"CHC_CatType\":\"F\",\"LoginFlag\":\"PWD\"}");
        chcId = chc.get("UserId").getAsString();
        chcToken = chc.get("AccessTokem").getAsString();
    }

    @After
    public void tearDown() {
        // Stops the server after every test, so each test begins from its own setUp.
        Host.stopServer();
    }

    // ---------------------------------------------------------------- implements for hire

    @Test
    public void listsTheImplementsForHire() {
        // Offers are seeded before login, so the list fetched on opening the screen already holds
        // them; the second offer has no per-acre cost.
        offer("1", 2, "500", "1200", "45 HP");
        offer("2", 1, "300", "", "6 feet");
        CalteVikActivity home = loginChc();

        Host.tap(home, R.id.implementationandhiringll);

        // Rows are numbered by list position, so the first offer shows as "1 . Tractor".
        String list = rows(home, 2);
        assertTrue(list, list.contains("1 . Tractor") && list.contains("Per Hour : 500") && list.contains("Per Acre : 1200")
                && list.contains("45 HP") && list.contains("Number of Machinery : 2"));
        assertTrue(list, list.contains("2 . Rotavator") && list.contains("Per Hour : 300"));
    }

    @Test
    public void updatesAnImplement() {
        // The returned id keys the offer in server.implementsForHire, which is checked after the
        // update.
        int id = offer("1", 2, "500", "1200", "45 HP");
        CalteVikActivity home = loginChc();
        Host.tap(home, R.id.implementationandhiringll);
        // Waits for the list to load before clicking, since row needs an adapter with that
        // position.
        rows(home, 1);
        row(home, 0).performClick();
        shown(home, ImplementHiringDetailsFragment.class);
        assertEquals("45 HP", text(home, R.id.tv_detail_specification));

        // An empty specification is refused on screen, and its dialog must be dismissed before the
        // next tap reaches the form.
        Host.type(home, R.id.tv_detail_specification, "");
        Host.tap(home, R.id.btn_update);
        shows("Please enter the specification.");
        Host.tapDialogButton("OK");

        Host.type(home, R.id.tv_detail_specification, "50 HP, 4WD");
        Host.type(home, R.id.tv_detail_cost, "550");
        Host.type(home, R.id.tv_detail_cost_acre, "1300");
        Host.type(home, R.id.et_number_of_machinery, "3");
        // Supplies a 320x240 camera thumbnail, which the update uploads as the implement's photo.
        takePhoto(home, R.id.mSelectPhotoBtn);
        Host.tap(home, R.id.btn_update);

        // A successful update goes back to the list, which is reloaded with the new specification.
        shown(home, ImplementHiringFragment.class);
        assertTrue(rows(home, 1).contains("50 HP, 4WD"));
        JsonObject saved = server.implementsForHire.get(id);
        assertEquals("50 HP, 4WD", saved.get("Specification").getAsString());
        assertEquals("550", saved.get("cost_per_hour").getAsString());
        assertEquals("1300", saved.get("cost_per_acre").getAsString());
        assertEquals(3, saved.get("NoOfImplements").getAsInt());
        // The stored photo name has the form implement plus digits plus .png, and the uploaded
        // file is kept in server.photos under that name.
        assertTrue(saved.get("ImplementPhoto").getAsString().matches("implement\\d+\\.png"));
        assertTrue(server.photos.containsKey(saved.get("ImplementPhoto").getAsString()));
    }

    @Test
    public void deletesAnImplementAfterConfirming() {
        int tractor = offer("1", 2, "500", "1200", "45 HP");
        int rotavator = offer("2", 1, "300", "", "6 feet");
        CalteVikActivity home = loginChc();
        Host.tap(home, R.id.implementationandhiringll);
        rows(home, 2);

        // The delete icon sits inside the row; answering No must leave the offer on the server.
        row(home, 0).findViewById(R.id.deleteImplement).performClick();
        shows("Do you want to delete this implement?");
        Host.tapDialogButton("No");
        assertTrue(server.implementsForHire.containsKey(tractor));

        // Row 0 is still the tractor, since No left the list unchanged.
        row(home, 0).findViewById(R.id.deleteImplement).performClick();
        shows("Do you want to delete this implement?");
        Host.tapDialogButton("Yes");

        String list = rows(home, 1);
        // Numbering follows position, so the rotavator moves up to "1 . ".
        assertTrue(list, list.contains("1 . Rotavator") && !list.contains("Tractor"));
        assertFalse(server.implementsForHire.containsKey(tractor));
        assertTrue(server.implementsForHire.containsKey(rotavator));
    }

    @Test
    public void addsAnImplementWhenTheDashboardAsksForOne() {
        // With no implements offered, the dashboard asks for one right after login and the OK
        // button opens the add screen.
        CalteVikActivity home = loginChc();
        shows("Please add at least one implement before proceeding.");
        Host.tapDialogButton("OK");
        shown(home, AddImplementHiringFragment.class);
        Spinner implement = (Spinner) home.findViewById(R.id.nameofimplement_Spinner), unit = (Spinner) home.findViewById(R.id.select_unit_dropdown);
        // Both spinners fill asynchronously, so selection waits until they hold 5 and 3 entries.
        Host.idleUntil("the implement and unit lists", () -> implement.getCount() == 5 && unit.getCount() == 3);

        Host.type(home, R.id.et_specification, "9 tyne, 2 m");
        // Submitting with only a specification is refused because no implement is selected.
        Host.tap(home, R.id.btn_submit);
        shows("Please select the implement.");
        Host.tapDialogButton("OK");

        // Per the assertions below, position 3 becomes ImplementID "3" and shows as "Seed Drill".
        implement.setSelection(3);
        unit.setSelection(1);
        Host.type(home, R.id.et_hiring_cost, "400");
        Host.type(home, R.id.et_hiring_cost_acre, "900");
        Host.type(home, R.id.et_number_of_machinery, "2");
        takePhoto(home, R.id.mSelectPhotoBtn);
        Host.tap(home, R.id.btn_submit);
        shows("Implement added successfully.");
        Host.tapDialogButton("OK");

        shown(home, ImplementHiringFragment.class);
        String list = rows(home, 1);
        assertTrue(list, list.contains("1 . Seed Drill") && list.contains("9 tyne, 2 m"));
        // Only one implement exists on the server, so the first value is the one just added.
        JsonObject saved = server.implementsForHire.values().iterator().next();
        assertEquals(chcId, saved.get("ChcId").getAsString());
        assertEquals("3", saved.get("ImplementID").getAsString());
        assertEquals("400", saved.get("cost_per_hour").getAsString());
        assertEquals("900", saved.get("cost_per_acre").getAsString());
        assertEquals(2, saved.get("NoOfImplements").getAsInt());
        assertTrue(server.photos.containsKey(saved.get("ImplementPhoto").getAsString()));
        // After a successful add the app records the count "1" in its private "CHC" preferences.
        assertEquals("1", home.getSharedPreferences("CHC", Activity.MODE_PRIVATE).getString("ImplementAddedcount", null));
    }

    @Test
    public void aCentreOffersOneToTwentyFiveMachinesOfAnImplement() {
        int id = offer("1", 2, "500", "1200", "45 HP");
        CalteVikActivity home = loginChc();
        Host.tap(home, R.id.implementationandhiringll);
        rows(home, 1);
        row(home, 0).performClick();
        shown(home, ImplementHiringDetailsFragment.class);
        for (String count : new String[]{"0", "26"}) {
            Host.type(home, R.id.et_number_of_machinery, count);
            Host.tap(home, R.id.btn_update);
            shows("The number of machinery must be from 1 to 25.");
            Host.tapDialogButton("OK");
        }
        assertEquals(2, server.implementsForHire.get(id).get("NoOfImplements").getAsInt());
        Host.type(home, R.id.et_number_of_machinery, "25");
        Host.tap(home, R.id.btn_update);
        shown(home, ImplementHiringFragment.class);
        assertEquals(25, server.implementsForHire.get(id).get("NoOfImplements").getAsInt());

        // The add menu item opens the same add screen the dashboard opens.
        shadowOf(home).clickMenuItem(R.id.action_add);
        shown(home, AddImplementHiringFragment.class);
        Spinner implement = (Spinner) home.findViewById(R.id.nameofimplement_Spinner);
        Host.idleUntil("the implement list", () -> implement.getCount() == 5);
        implement.setSelection(2);
        Host.type(home, R.id.et_specification, "6 feet");
        Host.type(home, R.id.et_hiring_cost, "300");
        Host.type(home, R.id.et_number_of_machinery, "26");
        Host.tap(home, R.id.btn_submit);
        shows("The number of machinery must be from 1 to 25.");
        // A size of 1 means the refused add stored nothing.
        assertEquals(1, server.implementsForHire.size());
    }

    // ---------------------------------------------------------------- bookings received

    @Test
    public void filtersTheBookingsReceivedAndAcceptsAPendingOne() {
        // Both bookings start Pending; the first is confirmed through the CHC's own endpoint, so
        // the list shows one Confirm and one Pending.
        int accepted = book("1"), pending = book("2");
        chcPost("Implement/CHCUpdateBookingDetails", accepted, "\"Status\":\"true\"");
        CalteVikActivity home = loginChc();
        Host.tap(home, R.id.bookingReceivedll);
        String list = rows(home, 2);
        assertTrue(list, list.contains("Farmer Name : Mohan Lal") && list.contains("Status : Pending") && list.contains("Status : Confirm"));

        ((Spinner) home.findViewById(R.id.filterSpinner)).setSelection(1);
        // Filter position 1 leaves only the pending booking, the rotavator one.
        list = rows(home, 1);
        assertTrue(list, list.contains("Booking ID : " + pending) && list.contains("Rotavator"));

        // Accepting from the row's icon goes through a Yes/No dialog first.
        row(home, 0).findViewById(R.id.mAcceptIv).performClick();
        shows("Do you want to accept this booking?");
        Host.tapDialogButton("Yes");

        // The acceptance request runs in the background, so the test waits on the server's status
        // instead of the screen.
        Host.idleUntil("the booking confirmed", () -> "Confirm".equals(status(pending)));
        // Once accepted, the pending filter has no rows left and says so.
        shows("No booking found.");
    }

    @Test
    public void rejectingABookingNeedsRemarks() {
        int booking = book("1");
        CalteVikActivity home = loginChc();
        Host.tap(home, R.id.bookingReceivedll);
        rows(home, 1);

        // Answering Yes with an empty remarks field is refused, and the status stays Pending.
        row(home, 0).findViewById(R.id.mRejectIv).performClick();
        shows("Do you want to reject this booking?");
        Host.tapDialogButton("Yes");
        shows("Please enter the remarks.");
        Host.tapDialogButton("OK");
        assertEquals("Pending", status(booking));

        row(home, 0).findViewById(R.id.mRejectIv).performClick();
        // The remarks field lives inside the confirmation dialog, so it is found through the
        // latest dialog.
        EditText reason = Host.latestDialog().findViewById(R.id.et_reason_edText);
        reason.setText("Tractor under repair");
        Host.tapDialogButton("Yes");

        Host.idleUntil("the booking rejected", () -> "Rejected".equals(status(booking)));
        assertEquals("Tractor under repair", server.bookings.get(booking).get("ReasonofCancelation").getAsString());
        // The row count is read again on each poll because the list reloads asynchronously after
        // the rejection.
        Host.idleUntil("the list reloaded", () -> rows(home, 1).contains("Status : Rejected"));
    }

    @Test
    public void aBookingCardOpensItsDetailsWhereItCanBeRejectedWithRemarks() {
        int booking = book("1");
        CalteVikActivity home = loginChc();
        Host.tap(home, R.id.bookingReceivedll);
        rows(home, 1);

        // Tapping the card body, not an icon, opens the details, filled from the booking: its id,
        // the numbered implement and the farmer's address.
        row(home, 0).performClick();
        shown(home, BookingReceiverDetailsFragment.class);
        assertEquals(String.valueOf(booking), text(home, R.id.et_booking_id));
        assertEquals("1 . Tractor", text(home, R.id.et_booking_detail));
        assertEquals("Village Road, Kasmandi", text(home, R.id.et_chc_address));

        // The details screen's cancel button rejects the booking and also requires remarks first.
        Host.tap(home, R.id.btn_cancel);
        shows("Please enter the remarks.");
        Host.tapDialogButton("OK");
        Host.type(home, R.id.et_remarks, "No operator on those days");
        Host.tap(home, R.id.btn_cancel);
        shows("Booking rejected.");
        Host.tapDialogButton("OK");

        // After rejecting, the app returns to the bookings list.
        shown(home, BookingReceiverFragment.class);
        assertEquals("Rejected", status(booking));
        assertEquals("No operator on those days", server.bookings.get(booking).get("ReasonofCancelation").getAsString());
    }

    @Test
    public void onlyAPendingBookingCanBeAcceptedOrRejected() {
        int confirmed = book("1"), pending = book("2");
        chcPost("Implement/CHCUpdateBookingDetails", confirmed, "\"Status\":\"true\"");
        CalteVikActivity home = loginChc();
        Host.tap(home, R.id.bookingReceivedll);
        rows(home, 2);
        // the newest booking comes first: the pending one, then the confirmed one
        assertEquals(View.VISIBLE, row(home, 0).findViewById(R.id.mAcceptIv).getVisibility());
        // A confirmed row keeps its accept and reject icons INVISIBLE, so they hold their space
        // but cannot be tapped.
        assertEquals(View.INVISIBLE, row(home, 1).findViewById(R.id.mAcceptIv).getVisibility());
        assertEquals(View.INVISIBLE, row(home, 1).findViewById(R.id.mRejectIv).getVisibility());
        row(home, 1).performClick();
        shown(home, BookingReceiverDetailsFragment.class);
        // The details of a non-pending booking hide the whole accept/reject area.
        assertEquals(View.GONE, home.findViewById(R.id.cancel_confirm_layout).getVisibility());
        // Pops synchronously back to the list; rows then waits for the list to reload.
        home.getSupportFragmentManager().popBackStackImmediate();
        rows(home, 2);

        // The farmer cancels on the server while the list still shows the booking as Pending, so
        // its accept icon stays visible.
        post("Implement/BookingCancelByFarmer", "{\"token\":\"" + farmerToken + "\",\"BookingID\":\"" + pending + "\"}");
        row(home, 0).findViewById(R.id.mAcceptIv).performClick();
        shows("Do you want to accept this booking?");
        Host.tapDialogButton("Yes");
        // The server refuses the stale acceptance and the app shows its message; the status stays
        // Cancelled.
        shows("This booking is no longer pending.");
        assertEquals("Cancelled", status(pending));
    }

    @Test
    public void closesAConfirmedBookingWithTheFarmersPin() {
        int booking = book("1");
        // Only confirmed bookings appear under closure, so the booking is confirmed through the
        // endpoint first.
        chcPost("Implement/CHCUpdateBookingDetails", booking, "\"Status\":\"true\"");
        CalteVikActivity home = loginChc();
        Host.tap(home, R.id.bookingClosurell);
        rows(home, 1);
        row(home, 0).performClick();
        shown(home, BookingCloserDetailsFragment.class);
        assertEquals("Mohan Lal", text(home, R.id.et_chc_name));
        assertEquals("2500", text(home, R.id.et_cost));

        // The correct PIN is read from the server's booking. Working hours are still empty, so
        // that check fails next.
        Host.type(home, R.id.et_booking_pin, pin(booking));
        Host.tap(home, R.id.btn_submit);
        shows("Please enter the working hours.");
        Host.tapDialogButton("OK");

        Host.type(home, R.id.et_hour, "4");
        // The typed cost replaces the 2500 shown, and it is what the server stores as TotalCost.
        Host.type(home, R.id.et_cost, "2000");
        Host.tap(home, R.id.btn_submit);
        shows("Booking closed successfully.");
        // This dialog's button reads "Ok", so the label passed differs from the other dialogs'
        // "OK".
        Host.tapDialogButton("Ok");

        // Closing a booking leads straight to the feedback screen.
        shown(home, FeedbackRatingFragment.class);
        JsonObject closed = server.bookings.get(booking);
        assertEquals("Closed", closed.get("BookingStatus").getAsString());
        assertEquals("4", closed.get("ActualHoursofService").getAsString());
        assertEquals("2000", closed.get("TotalCost").getAsString());
    }

    @Test
    public void aBookingClosesOnlyWithTheFarmersPin() {
        int booking = book("1");
        chcPost("Implement/CHCUpdateBookingDetails", booking, "\"Status\":\"true\"");
        CalteVikActivity home = loginChc();
        Host.tap(home, R.id.bookingClosurell);
        rows(home, 1);
        row(home, 0).performClick();
        shown(home, BookingCloserDetailsFragment.class);
        Host.type(home, R.id.et_hour, "4");

        Host.tap(home, R.id.btn_submit);
        shows("Please enter the booking PIN.");
        Host.tapDialogButton("OK");
        // Chooses a PIN that cannot match: "1111" when the real one is "0000", otherwise "0000".
        Host.type(home, R.id.et_booking_pin, pin(booking).equals("0000") ? "1111" : "0000");
        Host.tap(home, R.id.btn_submit);
        shows("The booking PIN is incorrect.");
        Host.tapDialogButton("OK");

        assertEquals("Confirm", status(booking));
        // No BookingCloserDate means the server recorded no closure.
        assertNull(server.bookings.get(booking).get("BookingCloserDate"));
    }

    @Test
    public void ratesTheFarmer() {
        int booking = book("1");
        chcPost("Implement/CHCUpdateBookingDetails", booking, "\"Status\":\"true\"");
        // The booking is confirmed and closed through endpoints, so the feedback spinner can offer
        // it.
        chcPost("Implement/BookingCLoser", booking, "\"ActualHoursofService\":\"4\",\"ActualAreaOperated\":\"2.5\"");
        CalteVikActivity home = loginChc();
        Host.tap(home, R.id.feedbackandRatingll);
        shown(home, FeedbackRatingFragment.class);
        Spinner bookings = (Spinner) home.findViewById(R.id.implementbookingSpinner);
        // Waits for the spinner to load; position 1 is then the closed booking, whose farmer name
        // appears below.
        Host.idleUntil("the closed bookings", () -> bookings.getCount() == 2);
        bookings.setSelection(1);
        // Runs the queued selection callback, which fills in the farmer's name.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mohan Lal", text(home, R.id.et_farmer_name));

        Host.tap(home, R.id.btn_submit);
        shows("Please give a rating.");
        Host.tapDialogButton("OK");

        ((RatingBar) home.findViewById(R.id.ratingBar)).setRating(4);
        // Tapping this button sends "no" for timely payment; the untouched question about correct
        // input is sent as "yes".
        Host.tap(home, R.id.paymentrecevednordbtn);
        Host.type(home, R.id.et_remarks, "Paid a week late");
        Host.tap(home, R.id.btn_submit);
        shows("Feedback submitted successfully.");
        Host.tapDialogButton("OK");

        shown(home, ChcDashboardFragment.class);
        JsonObject given = server.feedback.values().iterator().next();
        assertEquals("CHC", given.get("Side").getAsString());
        assertEquals(String.valueOf(booking), given.get("BookingID").getAsString());
        // The rating bar's float value reaches the server as "4.0".
        assertEquals("4.0", given.get("Rating").getAsString());
        assertEquals("no", given.get("FBPaymentReceivedTimely").getAsString());
        assertEquals("yes", given.get("FBFARCorrectInput").getAsString());
        assertEquals("Paid a week late", given.get("Remark").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    private CalteVikActivity loginChc() {
        // Logs in through the screens with the CHC and farmer-CHC radio buttons and the plain
        // password.
        return Host.login(Host.startApp(), R.id.chcRb, R.id.farmerchcRb, CHC_MOBILE, CHC_PASSWORD);
    }

    /** The CHC offers a master implement for hire, as its add screen sends it; returns its id. */
    private int offer(String implementId, int count, String perHour, String perAcre, String specification) {
        // The JSON is built by concatenation with no escaping, so the values passed must hold no
        // quotes. NoOfImplements is sent as a number, the rest as strings.
        post("Implement/CHCImplement", "{\"Token\":\"" + chcToken + "\",\"CHCBranchId\":\"0\",\"CHCImplementID\":\"" + implementId + "\",\"NoOfImplements\":" + count
                + ",\"cost_per_hour\":\"" + perHour + "\",\"cost_per_acre\":\"" + perAcre + "\",\"Specification\":\"" + specification + "\",\"ImplementPhoto\":\"\"}");
        // Takes the largest key in implementsForHire as the id of the offer just made.
        return server.implementsForHire.keySet().stream().mapToInt(Integer::intValue).max().getAsInt();
    }

    /** A farmer (registered once) books the implement of the CHC, as the booking screen sends it; returns the booking id. */
    private int book(String implementId) {
        // Reuses an existing offer of the same implement; otherwise it first offers one with
        // default prices.
        if (server.implementsForHire.values().stream().noneMatch(i -> i.get("ImplementID").getAsString().equals(implementId))) {
            offer(implementId, 2, "500", "1000", "standard");
        }
        if (farmerToken == null) {
            // Registration needs an OTP, so one is generated and then read back from the server
            // with otpOf.
            post("Master/GenerateMobileOTP", "{\"MobileNumber\":\"" + FARMER_MOBILE + "\"}");
            post("Account/FarmerRegistration", "{\"FarmerName\":\"Mohan Lal\",\"MobileNo\":\"" + FARMER_MOBILE + "\",\"OTP\":\"" + server.otpOf(FARMER_MOBILE)
                    + "\",\"Password\":\"" + ChcServer.md5(FARMER_MOBILE) + "\",\"LG_Flag\":\"R\",\"StateCode\":\"9\",\"DistrictCode\":\"162\",\"SubDistrictCode\":\"901\","
                    + "\"VillageCode\":\"5002\",\"Address\":\"Village Road, Kasmandi\",\"latitude\":\"26.90\",\"longitude\":\"80.80\"}");
            farmerToken = post("Account/Login", "{\"UserID\":\"" + FARMER_MOBILE + "\",\"Password\":\"" + ChcServer.md5(FARMER_MOBILE)
                    + "\",\"LoginType\":\"Farmer\",\"LoginFlag\":\"PWD\"}").get("AccessTokem").getAsString();
        }
        JsonObject reply = post("Implement/FarmerImplementBooking", "{\"token\":\"" + farmerToken + "\",\"CHCUserId\":\"" + chcId + "\",\"CHCTransactionId\":\"0\","
                + "\"CHCUsertypeID\":\"1\",\"ImplementList\":[\"" + implementId + "\"],\"ServiceDateFrom\":\"2025-07-10\",\"ServiceDateTo\":\"2025-07-10\","
                + "\"TimeofServicefrom\":\"09:00\",\"TimeofSericeto\":\"13:00\",\"LandAreatobeOperated\":\"2.5\",\"CropID\":\"1\",\"Distance\":\"7.5\","
                + "\"DescriptionOfActivity\":\"Ploughing before sowing\",\"Address\":\"Village Road, Kasmandi\"}");
        // The whole reply serves as the failure message, so a refused booking shows the server's
        // answer.
        assertEquals(reply.toString(), "Success", reply.get("Status").getAsString());
        // Takes the largest booking key as the id of the booking just made.
        return server.bookings.keySet().stream().mapToInt(Integer::intValue).max().getAsInt();
    }

    private void chcPost(String path, int booking, String fields) {
        // The fields are inserted raw after BookingID, so they must already be valid JSON members
        // separated by commas.
        JsonObject reply = post(path, "{\"token\":\"" + chcToken + "\",\"BookingID\":\"" + booking + "\"," + fields + "}");
        assertEquals(reply.toString(), "Success", reply.get("Status").getAsString());
    }

    /** One request to the server in the app's protocol (encrypted form field), from the farmer's phone. */
    private JsonObject post(String path, String json) {
        try {
            // GetKey is encrypted with PHONE as its key; every later path uses the key the server
            // stored for PHONE, which is null before GetKey.
            String key = path.equals("Account/GetKey") ? PHONE : server.keys.get(PHONE);
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Host.PORT + "/chcapp/" + path).openConnection(Proxy.NO_PROXY);
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                // The form body is EncryptedRequest= followed by the URL-encoded cipher text, then
                // '@' and the device id.
                out.write(("EncryptedRequest=" + URLEncoder.encode(ChcServer.encrypt(json, key) + "@" + PHONE, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // The reply is a JSON string literal. Gson unquotes it, the text is decrypted with
                // the same key, and the result is parsed as an object.
                String reply = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), String.class);
                return new Gson().fromJson(ChcServer.decrypt(reply, key), JsonObject.class);
            }
        } catch (Exception e) {
            // Any failure, a non-2xx status included, becomes an AssertionError labelled with the
            // path and fails the test.
            throw new AssertionError(path, e);
        }
    }

    /** Waits for a dialog on screen with this message (a progress dialog may come first). */
    private static void shows(String message) {
        // Checks only the latest dialog, so a progress dialog on top just delays the match until
        // the message dialog replaces it.
        Host.idleUntil("a dialog saying " + message, () -> Host.latestDialog() != null && Host.latestDialog().isShowing()
                && Host.texts(Host.latestDialog().getWindow().getDecorView()).contains(message));
    }

    private String status(int booking) {
        return server.bookings.get(booking).get("BookingStatus").getAsString();
    }

    private String pin(int booking) {
        return server.bookings.get(booking).get("BookingPIN").getAsString();
    }

    private static <T extends Fragment> T shown(CalteVikActivity home, Class<T> type) {
        // One-element array so the lambda can keep the last fragment it found for the cast after
        // waiting.
        Fragment[] now = new Fragment[1];
        // Waits until the container fragment is of the asked type, since screen changes complete
        // on later looper passes.
        Host.idleUntil(type.getSimpleName(), () -> type.isInstance(now[0] = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        return type.cast(now[0]);
    }

    private static RecyclerView list(CalteVikActivity home) {
        // All list screens here share this RecyclerView id, so rows and row work on any of them.
        return (RecyclerView) home.findViewById(R.id.rv_implementhiringlist);
    }

    /** Waits for the list on screen to hold this many rows; returns their text. */
    private static String rows(CalteVikActivity home, int count) {
        Host.idleUntil(count + " rows", () -> list(home) != null && list(home).getAdapter() != null && list(home).getAdapter().getItemCount() == count);
        StringBuilder text = new StringBuilder();
        // Goes through row for each position so that rows beyond the screen are scrolled in and
        // bound before their text is read.
        for (int i = 0; i < count; i++) text.append(Host.texts(row(home, i))).append('\n');
        return text.toString();
    }

    /** The row at the position, scrolled onto the screen. */
    private static View row(CalteVikActivity home, int position) {
        // Scrolling takes effect on the next layout pass, so the view holder is awaited before
        // use.
        list(home).scrollToPosition(position);
        Host.idleUntil("row " + position, () -> list(home).findViewHolderForAdapterPosition(position) != null);
        return list(home).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        // Only for EditText fields; any other view type fails the cast.
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** Takes a photo with the camera from the photo button's chooser; the camera hands back its thumbnail. */
    private static void takePhoto(Activity activity, int button) {
        // Grants the permissions up front so tapping the button opens the chooser and not a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.tap(activity, button);
        Host.dialogText();
        // Item 0 of the chooser is the camera entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Answers the camera intent the app started with RESULT_OK and a bitmap in the "data"
        // extra, the shape of a camera thumbnail result.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)));
    }
}
