/*
 * End-to-end tests for the hiring side. Guests and farmers search for CHCs near a point, open
 * their implements, call them, book, and list, cancel and rate bookings, all driven through the UI
 * against the ChcServer that offeringServer seeds. The rule tests bypass the UI and call the
 * server through post, which encrypts the JSON with a session key and decrypts the reply, to check
 * the radius, implement filtering and cancellation rules. Users, implements and bookings are put
 * on the server before the app starts, so the first screens load them. The only instance state the
 * helpers share is the application field.
 */
package app.caltevik.com.caltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import app.caltevik.com.caltevik.activity.CalteVikActivity;
import app.caltevik.com.caltevik.activity.FullImageActivity;
import app.caltevik.com.caltevik.activity.LoginActivity;
import app.caltevik.com.caltevik.activity.SelectLanguage;
import chcserver.ChcServer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import fragment.AllImplementsFragment;
import fragment.ChcDashboardFragment;
import fragment.FarmerBookingListFragment;
import fragment.FarmerFeedBackFragment;
import fragment.FarmerBookingFragment;
import fragment.ImplementFragment;
import fragment.OtherLoginFragment;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import utils.DatePickerFragment2;

/** Guests and farmers find CHCs, see their implements, call, book, follow and rate bookings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class HiringJobsTest {

    /**
     * GUEST has no farmer record until a test adds one. FARMER is the mobile the farmer tests
     * register, and it is also that farmer's password.
     */
    static final String GUEST = "9812345670", FARMER = "9812345671";
    /** The guest stands in Hazratganj, Lucknow: 0.5 km from the government CHC, 25 km from its Malihabad branch. */
    static final double HERE_LAT = 26.8500, HERE_LNG = 80.9499;

    private final Application app = RuntimeEnvironment.getApplication();

    // ---------------------------------------------------------------- jobs

    @Test
    public void aGuestSearchesNearTheCurrentLocationAndAMarkerTapScrollsToItsRow() {
        // Implement Seed Drill has no entry in offeringServer, so the 5 km current-location search
        // finds no CHC.
        ChcServer server = offeringServer();
        OtherLoginFragment search = guestSearch(server, "Ravi Kumar");

        // the mistake: no seed drill is hired out within 5 km
        pickImplement(search, "Seed Drill");
        click(search, R.id.currentlocation);
        click(search, R.id.centralRb);
        click(search, R.id.btn_near_chc);
        sees("No CHC is found within the selected distance.");
        Host.tapDialogButton("OK");

        pickImplement(search, "Tractor");
        // Tractor with the 50 km radius finds the two Lucknow-area CHCs.
        click(search, R.id.fiftykmRb);
        click(search, R.id.btn_near_chc);
        RecyclerView list = search.getView().findViewById(R.id.rv_neerby_chc_list);
        Host.idleUntil("the CHC list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // the two within 50 km, nearest first; Kanpur (75 km) is left out
        assertEquals(2, list.getAdapter().getItemCount());
        String rows = Host.texts(list);
        assertTrue(rows, rows.indexOf("Govt CHC Lucknow") < rows.indexOf("Govt CHC Malihabad"));
        // 600 is the Lucknow CHC's hourly tractor rate, and 0.52 is its distance from the phone in
        // km.
        assertTrue(rows, rows.contains("Krishi Bhawan, Lucknow") && rows.contains("600") && rows.contains("0.52") && rows.contains("NA"));
        assertTrue(rows, !rows.contains("Kanpur"));

        List<Marker> markers = chcMarkers(search);
        assertEquals(2, markers.size());
        assertEquals("Govt CHC Malihabad . Block Office, Malihabad", markers.get(1).getTitle());
        LinearLayoutManager shownRows = (LinearLayoutManager) list.getLayoutManager();
        // Before the tap only the first row is fully visible. The marker click must scroll the
        // list until the second row, index 1, is.
        assertEquals(0, shownRows.findLastCompletelyVisibleItemPosition());
        map(search).performMarkerClick(markers.get(1));
        Host.idleUntil("the list to bring the row into view", () -> shownRows.findLastCompletelyVisibleItemPosition() == 1);
    }

    @Test
    public void aGuestSearchesNearAChosenVillage() {
        ChcServer server = offeringServer();
        OtherLoginFragment search = guestSearch(server, "Ravi Kumar");
        // A location-based search centres on the chosen village rather than on the GPS fix.
        click(search, R.id.locationbased);
        choose(search, R.id.stateSpinner, "Uttar Pradesh");
        choose(search, R.id.districtSpinner, "Lucknow");
        choose(search, R.id.subdistrictSpinner, "Malihabad");
        choose(search, R.id.villageSpinner, "Kasmandi");
        click(search, R.id.fiftykmRb);
        click(search, R.id.btn_near_chc);
        RecyclerView list = search.getView().findViewById(R.id.rv_neerby_chc_list);
        Host.idleUntil("the CHC list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // 50 km around Kasmandi, the geocoder's point for the address, not the phone's: the branch first
        assertEquals(2, list.getAdapter().getItemCount());
        String rows = Host.texts(list);
        // Around Kasmandi the Malihabad branch is 1.57 km away, so it comes first.
        assertTrue(rows, rows.indexOf("Govt CHC Malihabad") < rows.indexOf("Govt CHC Lucknow") && rows.contains("1.57"));
        List<Marker> markers = chcMarkers(search);
        assertEquals(2, markers.size());
        assertEquals("Govt CHC Malihabad . Block Office, Malihabad", markers.get(0).getTitle());

        // the sub-district's first village can be chosen as well
        choose(search, R.id.villageSpinner, "Rahimabad");
        // The radius stays at 50 km, and a second search redraws the list for the newly chosen
        // village.
        click(search, R.id.btn_near_chc);
        Host.settle();
        assertTrue(Host.texts(list), Host.texts(list).contains("7.03"));

        // a name typed in the search box leaves the farther CHC's row alone, and tapping it opens that CHC's implements
        type(search, R.id.editTextSearch, "Lucknow");
        Host.idleUntil("the filtered list", () -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        String offered = Host.texts(implementsOf(search));
        assertTrue(offered, offered.contains("600") && !offered.contains("550"));
    }

    @Test
    public void aGuestCallsACHCOpensItsImplementsAndTheirPhoto() {
        ChcServer server = offeringServer();
        // Stores bytes under tractor1.png, the photo name of implement 61, so the server has a
        // picture to serve.
        server.photos.put("tractor1.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        OtherLoginFragment search = guestSearch(server, "Ravi Kumar");
        click(search, R.id.currentlocation);
        click(search, R.id.stateRb);
        click(search, R.id.btn_near_chc);
        RecyclerView list = search.getView().findViewById(R.id.rv_neerby_chc_list);
        Host.idleUntil("the CHC list", () -> list.getAdapter() != null && list.getChildCount() > 0);

        // The call icon must start ACTION_CALL to the row's mobile. CALL_PHONE was granted in
        // guestSearch.
        list.getChildAt(0).findViewById(R.id.callImg).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:9000000001", dial.getDataString());

        // Back, twice, before the implements arrive: their reply finds the screen gone
        list.getChildAt(0).performClick();
        Host.backTwiceBeforeItLoads(search.getActivity());
        // After the late reply is handled, the search screen must still be visible.
        assertTrue(search.isVisible());

        list.getChildAt(0).performClick();
        RecyclerView implementsList = implementsOf(search);
        String rows = Host.texts(implementsList);
        assertTrue(rows, rows.contains("Tractor") && rows.contains("Rotavator") && rows.contains("45 HP with trolley") && rows.contains("600"));

        // The first implement's photo opens FullImageActivity. Its IU extra is the uploads URL
        // joined with the stored photo name.
        implementsList.getChildAt(0).findViewById(R.id.iv_profile_image).performClick();
        FullImageActivity photo = Host.follow(FullImageActivity.class);
        assertEquals("http://images.example/uploads/tractor1.png", photo.getIntent().getStringExtra("IU"));
        assertNotNull(photo.findViewById(R.id.imgDisplay));
    }

    @Test
    public void aGuestWhoBooksIsToldToRegisterOrIsLoggedInAsTheFarmer() {
        ChcServer server = offeringServer();
        OtherLoginFragment search = guestSearch(server, "Ravi Kumar");
        RecyclerView implementsList = openFirstChc(search);

        // the mistake: this mobile is no farmer yet
        implementsList.getChildAt(0).findViewById(R.id.booking).performClick();
        sees("Please Logout and Register yourself as Farmer/User for Booking!");
        Host.tapDialogButton("OK");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectLanguage.class.getName(), next.getComponent().getClassName());
        assertEquals("F", next.getStringExtra("CL"));

        // the same mobile, registered as a farmer meanwhile, books: logged in without a password
        farmer(server, GUEST, "Ravi Kumar");
        // With the farmer record now under GUEST, a new guest login followed by a booking switches
        // straight to the farmer's home.
        search = guestSearch(server, "Ravi Kumar");
        openFirstChc(search).getChildAt(0).findViewById(R.id.booking).performClick();
        CalteVikActivity farmerHome = Host.follow(CalteVikActivity.class);
        sees("Do you want to continue your search !");
        Host.tapDialogButton("OK");
        Host.idleUntil("the booking search", () -> shown(farmerHome) instanceof FarmerBookingFragment);
        // The session is kept in the CHC preferences: the login flag, the user type, and a token
        // that the server maps back to this farmer's id.
        assertEquals("login", pref().getString("Login", null));
        assertEquals("Farmer", pref().getString("user_type", null));
        assertEquals(server.tokens.get(pref().getString("AccessToken", "")), Integer.valueOf(farmerId(server, GUEST)));
    }

    @Test
    public void aFarmerSearchesNearTheRegisteredAddressAndBooks() {
        ChcServer server = offeringServer();
        farmer(server, FARMER, "Sita Devi");
        CalteVikActivity home = farmerHome();
        click(shown(home), R.id.implementationBookingll);
        Fragment search = open(home, FarmerBookingFragment.class);

        pickImplement(search, "Rotavator");
        choose(search, R.id.cropdetailsSpinner, "Wheat");
        click(search, R.id.btn_near_chc);
        RecyclerView list = search.getView().findViewById(R.id.rv_neerby_chc_list);
        Host.idleUntil("the CHC list", () -> list.getAdapter() != null && list.getChildCount() > 0);
        // 5 km around Kasmandi, the registered village: only the Malihabad branch
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("Govt CHC Malihabad"));

        // the mistake: booking before choosing a CHC
        click(search, R.id.btn_submit);
        sees(app.getString(R.string.select_the_chc));
        Host.tapDialogButton("OK");

        // Dates are typed in the day() format, starting tomorrow, so that no past date is sent.
        type(search, R.id.et_from_date, day(1));
        type(search, R.id.et_to_date, day(2));
        type(search, R.id.et_from_time, "09:00");
        type(search, R.id.et_to_time, "13:00");
        type(search, R.id.et_landarea, "2");
        type(search, R.id.et_purpose, "Ploughing before sowing");
        // The CHC is chosen through the radio button in its row.
        list.getChildAt(0).findViewById(R.id.radiobtn_chc).performClick();
        click(search, R.id.btn_submit);

        Fragment chosen = open(home, AllImplementsFragment.class);
        TextView name = chosen.getView().findViewById(R.id.tv_implement_name);
        Host.idleUntil("the implement detail", () -> "Rotavator".contentEquals(name.getText()));
        // 350 is the branch's hourly rotavator rate from offer 64.
        assertEquals("350", ((EditText) chosen.getView().findViewById(R.id.tv_detail_cost)).getText().toString());
        click(chosen, R.id.btn_submit);
        sees("Your booking has been sent to the CHC.");
        Host.tapDialogButton("OK");
        // Waiting for the booking list shows the app moved on before the stored booking is
        // checked.
        open(home, FarmerBookingListFragment.class);

        assertEquals(1, server.bookings.size());
        JsonObject booked = server.bookings.values().iterator().next();
        assertEquals("Pending", booked.get("BookingStatus").getAsString());
        // Farmer id 70 comes from the farmer helper, and branch 2 from the chosen Malihabad row.
        assertEquals(70, booked.get("FarmerID").getAsInt());
        assertEquals("2", booked.get("ChcBranchId").getAsString());
        assertEquals("Rotavator", booked.getAsJsonArray("objFarmerImplementsBookingDetails").get(0).getAsJsonObject().get("ImplementName").getAsString());
        assertEquals("Wheat", booked.get("CropNm").getAsString());
        // The expected date is day(1) passed through the app's own date conversion, so it matches
        // whatever format the app sends.
        assertEquals(new DatePickerFragment2().getProperDateInFormate(day(1)), booked.get("ServiceDateFrom").getAsString());
        assertEquals(2.0, booked.get("LandAreatobeOperated").getAsDouble(), 0);
    }

    @Test
    public void aFarmerListsFiltersCallsAndCancelsBookings() {
        ChcServer server = offeringServer();
        farmer(server, FARMER, "Sita Devi");
        // id % 10 gives these bookings added-date days ending in 1 and 2, so 202 is newer and
        // listed first.
        booking(server, 201, "Pending", "2", "Govt CHC Malihabad", "9000000002");
        booking(server, 202, "Confirm", "0", "Govt CHC Lucknow", "9000000001");
        CalteVikActivity home = farmerHome();
        click(shown(home), R.id.BookingListll);
        Fragment bookings = open(home, FarmerBookingListFragment.class);
        RecyclerView list = bookings.getView().findViewById(R.id.rv_implementhiringlist);
        Host.idleUntil("the bookings", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        String cards = Host.texts(list);
        assertTrue(cards, cards.contains("Govt CHC Lucknow") && cards.contains("Confirm") && cards.contains("4321") && cards.contains("Wheat"));
        // the newest first: the confirmed one, which cannot be cancelled
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.mRejectIv).getVisibility());

        list.getChildAt(0).findViewById(R.id.dialerImg).performClick();
        assertEquals("tel:9000000001", shadowOf(app).getNextStartedActivity().getDataString());

        // The Pending filter leaves only the Malihabad booking, whose cancel icon is visible.
        choose(bookings, R.id.filterSpinner, "Pending");
        Host.idleUntil("the pending bookings", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(Host.texts(list).contains("Govt CHC Malihabad"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.mRejectIv).getVisibility());
        list.getChildAt(0).findViewById(R.id.mRejectIv).performClick();
        sees("Booking cancelled successfully.");
        Host.tapDialogButton("Ok");
        // The server records the cancellation, and records that the farmer was the side who
        // cancelled.
        assertEquals("Cancelled", server.bookings.get(201).get("BookingStatus").getAsString());
        assertEquals("Farmer", server.bookings.get(201).get("CanceledByUserType").getAsString());

        // the list is reloaded under the same filter: nothing is pending any more
        sees("No booking found.");
    }

    @Test
    public void aFarmerRatesAClosedBookingFromTheLoginPrompt() {
        ChcServer server = offeringServer();
        farmer(server, FARMER, "Sita Devi");
        booking(server, 203, "Closed", "2", "Govt CHC Malihabad", "9000000002");
        // Logs in directly instead of through farmerHome, so the feedback prompt for closed
        // booking 203 is met before the dashboard.
        CalteVikActivity home = Host.login(Host.startApp(), R.id.farmerRb, 0, FARMER, FARMER);
        sees("Kindly provide the feedback to the previous closed Booking before proceeding !");
        Host.tapDialogButton("OK");
        Fragment feedback = open(home, FarmerFeedBackFragment.class);
        Spinner bookings = feedback.getView().findViewById(R.id.implementbookingSpinner);
        // The first submit waits until the spinner holds exactly two entries.
        Host.idleUntil("the bookings to rate", () -> bookings.getAdapter() != null && bookings.getAdapter().getCount() == 2);

        // the mistake: no booking chosen
        click(feedback, R.id.btn_submit);
        sees(app.getString(R.string.select_implement_booking));
        Host.tapDialogButton("OK");

        // Selecting entry 1 shows the rating section, which the wait below checks is visible.
        bookings.setSelection(1);
        Host.idleUntil("the rating section", () -> feedback.getView().findViewById(R.id.feedback_ll).getVisibility() == View.VISIBLE);
        click(feedback, R.id.timelydeleveryyesrdBtn);
        click(feedback, R.id.qualityexcelentrdbtn);
        click(feedback, R.id.totalrentyesrdbtn);
        click(feedback, R.id.behaviourgoodRdBtn);
        ((RatingBar) feedback.getView().findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) feedback.getView().findViewById(R.id.et_remarks)).setText("Came on time");
        click(feedback, R.id.btn_submit);
        sees("Feedback submitted successfully.");
        Host.tapDialogButton("OK");
        open(home, ChcDashboardFragment.class);

        JsonObject given = server.feedback.values().iterator().next();
        assertEquals(203, given.get("BookingID").getAsInt());
        // The rating bar's value of 4 is stored as the float string 4.0.
        assertEquals("4.0", given.get("Rating").getAsString());
        assertEquals("excellent", given.get("FBQualityOfImplements").getAsString());
        assertEquals("yes", given.get("FBDeliveryTimely").getAsString());
        assertEquals("Came on time", given.get("Remark").getAsString());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void theSearchKeepsTheCHCsWithinTheRadiusNearestFirstWithTheirRating() throws Exception {
        ChcServer server = offeringServer();
        // Booking 203 was closed at the Lucknow CHC and rated 3.0 in feedback 300. That gives the
        // nearest CHC the rating that the first row must carry at every radius.
        booking(server, 203, "Closed", "0", "Govt CHC Lucknow", "9000000001");
        server.feedback.put(300, record("Id", "300", "Side", "Farmer", "BookingID", "203", "Rating", "3.0"));
        // Radius and expected names alternate, nearest first. 5 and 20 km hold only Lucknow, 50 km
        // adds Malihabad, and 200 and 500 km add Kanpur.
        String[] expected = {"5", "Govt CHC Lucknow", "20", "Govt CHC Lucknow", "50", "Govt CHC Lucknow,Govt CHC Malihabad",
                "200", "Govt CHC Lucknow,Govt CHC Malihabad,Kisan CHC Kanpur", "500", "Govt CHC Lucknow,Govt CHC Malihabad,Kisan CHC Kanpur"};
        for (int i = 0; i < expected.length; i += 2) {
            JsonObject reply = search(server, expected[i], "0");
            List<String> names = new ArrayList<>();
            for (JsonElement e : reply.getAsJsonArray("Data")) names.add(e.getAsJsonObject().get("Name").getAsString());
            assertEquals(expected[i] + " km", expected[i + 1], String.join(",", names));
            assertEquals("3.0", reply.getAsJsonArray("Data").get(0).getAsJsonObject().get("Rating").getAsString());
        }
        // Implement 4 is offered by no CHC, so even the search itself reports Failure.
        assertEquals("Failure", search(server, "5", "4").get("Status").getAsString());
    }

    @Test
    public void theSearchKeepsOnlyTheCHCsOfferingTheImplementWithItsRates() throws Exception {
        ChcServer server = offeringServer();
        // Rotavators come from CHC 1 at 400 and from its branch at 350, in that order. Kanpur
        // offers none.
        JsonArray rotavators = search(server, "200", "2").getAsJsonArray("Data");
        assertEquals(2, rotavators.size());
        assertEquals("400", rotavators.get(0).getAsJsonObject().get("cost_per_hour").getAsString());
        assertEquals("350", rotavators.get(1).getAsJsonObject().get("cost_per_hour").getAsString());
        // All three CHCs hire out tractors. The third, Kanpur, charges 1000 per acre.
        JsonArray tractors = search(server, "200", "1").getAsJsonArray("Data");
        assertEquals(3, tractors.size());
        assertEquals("1000", tractors.get(2).getAsJsonObject().get("cost_per_acre").getAsString());
    }

    @Test
    public void onlyTheFarmersOwnPendingBookingCanBeCancelled() throws Exception {
        ChcServer server = offeringServer();
        farmer(server, FARMER, "Sita Devi");
        booking(server, 201, "Pending", "2", "Govt CHC Malihabad", "9000000002");
        booking(server, 202, "Confirm", "0", "Govt CHC Lucknow", "9000000001");
        // Tokens map to user ids, so farmer-token acts as farmer 70 and other-token as farmer 71.
        server.tokens.put("farmer-token", 70);
        server.users.put(71, record("Id", "71", "Role", "Farmer", "FarmerName", "Gopal", "MobileNo", "9812345672"));
        server.tokens.put("other-token", 71);
        // Booking 202 is confirmed, so cancelling it is refused and its status stays Confirm.
        assertEquals("Only a pending booking can be cancelled.", cancel(server, "farmer-token", 202).get("Message").getAsString());
        assertEquals("Confirm", server.bookings.get(202).get("BookingStatus").getAsString());
        // Another farmer cannot find booking 201. Its owner can cancel it once, and a second
        // attempt is refused because it is no longer pending.
        assertEquals("Booking not found.", cancel(server, "other-token", 201).get("Message").getAsString());
        assertEquals("Success", cancel(server, "farmer-token", 201).get("Status").getAsString());
        assertEquals("Only a pending booking can be cancelled.", cancel(server, "farmer-token", 201).get("Message").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    /** The seed's government CHC and its branch hire out implements; a private CHC in Kanpur too. */
    private ChcServer offeringServer() {
        ChcServer server = Host.server();
        // Kanpur sits about 75 km from the guest, beyond 50 km but within the 200 km radius.
        JsonObject kanpur = record("Id", "50", "Role", "CHC", "CatType", "F", "MobileNo", "9000000050", "CHCName", "Kisan CHC Kanpur",
                "ContactPersonMobile", "9000000050", "Address", "Naubasta, Kanpur", "latitude", "26.4499", "longitude", "80.3319");
        server.users.put(50, kanpur);
        // CHC 1 without a branch (BranchId 0) hires out a tractor at 600/1200 and a rotavator at
        // 400. Branch 2 charges 550/1100 and 350. CHC 50 charges 500/1000 for a tractor.
        offer(server, 61, "1", "0", 1, "600", "1200", "tractor1.png");
        offer(server, 62, "1", "0", 2, "400", "", "");
        offer(server, 63, "1", "2", 1, "550", "1100", "");
        offer(server, 64, "1", "2", 2, "350", "", "");
        offer(server, 65, "50", "0", 1, "500", "1000", "");
        return server;
    }

    /** An implement for hire, as Implement/CHCImplement stores it. */
    private static void offer(ChcServer server, int id, String chc, String branch, int implement, String perHour, String perAcre, String photo) {
        // implement is an index into this name table, so it must be between 1 and 4.
        String name = new String[]{"", "Tractor", "Rotavator", "Seed Drill", "Combine Harvester"}[implement];
        // Every value is a string. HiringCost equals the hourly rate and the unit is Hour.
        server.implementsForHire.put(id, record("Id", "" + id, "ChcId", chc, "BranchId", branch, "ImplementID", "" + implement, "CHCImplementID", "" + implement,
                "ImplementName", name, "Specification", implement == 1 ? "45 HP with trolley" : "6 feet", "NoOfImplements", "2",
                "cost_per_hour", perHour, "cost_per_acre", perAcre, "HiringCost", perHour, "UnitName", "Hour",
                "ImplementPhoto", photo, "ImplementPhotoPath", photo, "AddedDate", "2024-02-01T10:00:00"));
    }

    /** A farmer, as Account/FarmerRegistration stores one (password = the mobile number). */
    private static void farmer(ChcServer server, String mobile, String name) {
        // The password is stored as ChcServer.md5 of the mobile, so typing the mobile at login
        // matches it. The record always takes id 70, so a second call replaces the first farmer.
        server.users.put(70, record("Id", "70", "Role", "Farmer", "PwdChangeFlag", "true", "FarmerName", name, "MobileNo", mobile,
                "Password", ChcServer.md5(mobile), "StateCode", "9", "DistrictCode", "162", "SubDistrictCode", "901", "VillageCode", "5002",
                "BlockCode", "0", "Address", "Kasmandi Kalan", "LG_Flag", "R", "latitude", "26.9310", "longitude", "80.7000"));
    }

    private static int farmerId(ChcServer server, String mobile) {
        // Returns the id of the first farmer with this mobile, or -1 if there is none.
        for (JsonObject u : server.users.values())
            if ("Farmer".equals(u.get("Role").getAsString()) && mobile.equals(u.get("MobileNo").getAsString())) return u.get("Id").getAsInt();
        return -1;
    }

    private static JsonObject record(String... kv) {
        JsonObject o = new JsonObject();
        // Reads the arguments as key/value pairs and stores every value as a JSON string. An odd
        // count throws on the missing value.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** A farmer on the phone (which lets the app place calls) logs in with the password, the mobile number. */
    private CalteVikActivity farmerHome() {
        // CALL_PHONE is granted so that the dialer icon in the booking list can place its call.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        CalteVikActivity home = Host.login(Host.startApp(), R.id.farmerRb, 0, FARMER, FARMER);
        Host.idleUntil("the dashboard", () -> shown(home) instanceof ChcDashboardFragment);
        return home;
    }

    /** A booking of the farmer (id 70), as Implement/FarmerImplementBooking stores it. */
    private static void booking(ChcServer server, int id, String status, String branch, String chcName, String chcMobile) {
        // The day digit of AddedDate is id % 10, so ids 201 to 203 give days 1 to 3 and a higher
        // id is newer.
        JsonObject b = record("BookingID", "" + id, "BookingPIN", "4321", "BookingStatus", status, "AddedDate", "2024-03-0" + (id % 10) + "T10:00:00",
                "CHCID", "1", "ChcBranchId", branch, "CHCName", chcName, "CHCAddress", "Lucknow", "CHCMobileNo", chcMobile,
                "FarmerID", "70", "FarmerName", "Sita Devi", "FarmerMobileNo", FARMER, "FarmerAddress", "Kasmandi Kalan", "FarmerVillage", "Kasmandi",
                "Distance", "1.57", "ServiceDateFrom", "2024-03-10", "ServiceDateTo", "2024-03-11", "TimeofServicefrom", "09:00", "TimeofSericeto", "13:00",
                "LandAreatobeOperated", "2", "CropID", "1", "CropNm", "Wheat", "DescriptionOfActivity", "Ploughing");
        JsonArray items = new JsonArray();
        // A single rotavator line at 350 per hour. Its item id is the booking id plus 1000.
        items.add(record("ID", "" + (id + 1000), "Fk_BookingID", "" + id, "ImplementID", "2", "ImplementName", "Rotavator", "HiringCost", "350",
                "HiringUnit", "1", "UnitName", "Hour", "cost_per_hour", "350", "cost_per_acre", ""));
        b.add("objFarmerImplementsBookingDetails", items);
        server.bookings.put(id, b);
    }

    /** The CHC search as the guest screen sends it, from Hazratganj. */
    private static JsonObject search(ChcServer server, String radius, String implement) throws Exception {
        // Fixed at HERE_LAT/HERE_LNG with empty hours and land. The caller supplies the radius and
        // the implement id, and the id is sent as a one-element array.
        JsonObject req = record("LanguageCode", "1", "NearByCHC", radius, "TotalHr", "", "TotalLand", "", "Latitude", "" + HERE_LAT, "Longitude", "" + HERE_LNG);
        JsonArray ids = new JsonArray();
        ids.add(implement);
        req.add("CHCImplementID", ids);
        return post(server, "Master/CHCListBYImplementsOther", req);
    }

    private static JsonObject cancel(ChcServer server, String token, int bookingId) throws Exception {
        // Cancels as the user the token maps to. The name fields are filled only to complete the
        // request.
        return post(server, "Implement/BookingCancelByFarmer", record("token", token, "BookingID", "" + bookingId, "ImplementName", "Rotavator", "ChcName", "", "FarmerName", ""));
    }

    /** One request in the app's protocol, from a device that holds a session key. */
    private static JsonObject post(ChcServer server, String path, JsonObject req) throws Exception {
        // Registers the session key under a device id, so the server can decrypt requests that
        // name that id.
        server.keys.put("rule-device", "rule-key");
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Host.PORT + "/chcapp/" + path).openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        // The body is a single form field: the encrypted JSON followed by @ and the device id,
        // URL-encoded as a whole.
        c.getOutputStream().write(("EncryptedRequest=" + URLEncoder.encode(ChcServer.encrypt(req.toString(), "rule-key") + "@rule-device", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        // The reply is a JSON string literal holding the ciphertext. Gson unwraps it before it is
        // decrypted with the same key.
        String reply = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), String.class);
        return new Gson().fromJson(ChcServer.decrypt(reply, "rule-key"), JsonObject.class);
    }

    /** Waits for the newest dialog on screen to say this. */
    static void sees(String message) {
        // Matches a substring of all the dialog's texts, and only in a dialog that is still
        // showing.
        Host.idleUntil("a dialog saying " + message, () -> Host.latestDialog() != null && Host.latestDialog().isShowing()
                && Host.texts(Host.latestDialog().getWindow().getDecorView()).contains(message));
    }

    /** Waits for the screen to open in the activity's container. */
    static Fragment open(CalteVikActivity home, Class<? extends Fragment> screen) {
        // Polls until a fragment of this class is on top, then returns that fragment.
        Host.idleUntil(screen.getSimpleName(), () -> screen.isInstance(shown(home)));
        return shown(home);
    }

    static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    /** The day so many days from today, as the date picker writes it (dd-MM-yyyy). */
    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        // Calendar months start at zero, so 1 is added. For example, day 5 of month index 2
        // becomes 05-03 followed by the four-digit year.
        return String.format(Locale.US, "%02d-%02d-%04d", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
    }

    /** A phone with a GPS fix in Hazratganj and the permissions granted; a new user logs in as a guest with OTP and name. */
    private OtherLoginFragment guestSearch(ChcServer server, String name) {
        // Grants every permission the guest and booking flows ask for, so that no permission
        // dialog interrupts them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(HERE_LAT);
        fix.setLongitude(HERE_LNG);
        fix.setTime(System.currentTimeMillis());
        // The fix is set as the last known GPS location before the app starts.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        LoginActivity login = Host.startApp();
        Host.tap(login, R.id.others);
        Host.type(login, R.id.et_user_id_mobile, GUEST);
        Host.tap(login, R.id.resendotp);
        // Requesting the OTP fills login.OTP. The test then types the server's own OTP for this
        // mobile.
        Host.idleUntil("the OTP", () -> login.OTP != null);
        Host.type(login, R.id.otp_pass, server.otpOf(GUEST));
        Host.type(login, R.id.name, name);
        Host.tap(login, R.id.mLoginTv);
        CalteVikActivity home = Host.follow(CalteVikActivity.class);
        Host.idleUntil("the guest search", () -> shown(home) instanceof OtherLoginFragment);
        OtherLoginFragment search = (OtherLoginFragment) shown(home);
        Spinner implement = search.getView().findViewById(R.id.implementmasterdropdown);
        // The search is handed back only once the implement spinner holds more than one entry.
        Host.idleUntil("the implements", () -> implement.getAdapter() != null && implement.getAdapter().getCount() > 1);
        return search;
    }

    private RecyclerView openFirstChc(OtherLoginFragment search) {
        // The state radius is chosen so that the first row of the resulting list can be opened.
        click(search, R.id.currentlocation);
        click(search, R.id.stateRb);
        click(search, R.id.btn_near_chc);
        RecyclerView list = search.getView().findViewById(R.id.rv_neerby_chc_list);
        Host.idleUntil("the CHC list", () -> list.getAdapter() != null && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return implementsOf(search);
    }

    private static RecyclerView implementsOf(Fragment from) {
        // A one-element array lets the lambda keep the fragment it found for use after the wait.
        Fragment[] open = new Fragment[1];
        Host.idleUntil("the implements screen", () -> (open[0] = shown((CalteVikActivity) from.getActivity())) instanceof ImplementFragment);
        RecyclerView list = open[0].getView().findViewById(R.id.rv_implementhiringlist);
        Host.idleUntil("the implement rows", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The fragment on top in the activity's container. */
    static Fragment shown(CalteVikActivity activity) {
        // Walks getFragments and keeps the last visible one in the container, so the topmost wins.
        // It returns null if none is visible.
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f != null && f.getId() == R.id.fragment_container && f.isVisible()) top = f;
        return top;
    }

    static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        // Idles the main looper so the click's handlers and any posted work run before the caller
        // continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks the spinner entry with this text, waiting for it to be offered. */
    static void choose(Fragment fragment, int id, String text) {
        Spinner spinner = fragment.getView().findViewById(id);
        // Holds the index found inside the wait. Unlike indexOf in BranchJobsTest, the last
        // matching entry wins here.
        int[] at = {-1};
        Host.idleUntil(text + " in the list", () -> {
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
                if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) at[0] = i;
            return at[0] >= 0;
        });
        spinner.setSelection(at[0]);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void pickImplement(Fragment fragment, String name) {
        choose(fragment, R.id.implementmasterdropdown, name);
    }

    static GoogleMap map(Fragment fragment) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Host.idleUntil("the map", () -> map[0] != null);
        return map[0];
    }

    /** The red markers, one per CHC found (titled "name . address"). */
    static List<Marker> chcMarkers(Fragment fragment) {
        List<Marker> out = new ArrayList<>();
        // Keeps only markers whose title contains " . ", the name-and-address form used for CHCs.
        for (Marker m : map(fragment).getMarkers()) if (m.getTitle() != null && m.getTitle().contains(" . ")) out.add(m);
        return out;
    }

    private android.content.SharedPreferences pref() {
        // The app's own preferences file, where the tests read the stored login state and access
        // token.
        return app.getSharedPreferences("CHC", Context.MODE_PRIVATE);
    }
}
