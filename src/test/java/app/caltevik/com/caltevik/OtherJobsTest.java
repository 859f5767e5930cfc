/*
 * Drives the app end to end under Robolectric against the replacement server that Host starts.
 * Each test seeds accounts into server.users and walks from the splash screen to login. It then
 * checks which dashboard tiles and drawer items each role sees, that tiles and drawer items open
 * the right fragments, how push tokens and messages are handled, and which intents the
 * login-screen links, Contact Us and FAQ hand on. The helpers read state from Robolectric shadows
 * (started activities and services, notifications, dialogs) and from the fragment in
 * R.id.fragment_container. They wait through Host.idleUntil so server replies run on the main
 * looper before any assertion. Each test begins with Host.server(), which stops any running server
 * and starts a new one.
 */
package app.caltevik.com.caltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import app.caltevik.com.caltevik.activity.CalteVikActivity;
import app.caltevik.com.caltevik.activity.LoginActivity;
import app.caltevik.com.caltevik.activity.OtherLinks;
import app.caltevik.com.caltevik.activity.SelectLanguage;
import app.caltevik.com.caltevik.activity.SplashScreen;
import app.caltevik.com.caltevik.activity.UserType;
import app.caltevik.com.caltevik.activity.WebView;
import chcserver.ChcServer;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import fragment.AllGovernmentBranchesFragment;
import fragment.BookingCloserFragment;
import fragment.BookingReceiverFragment;
import fragment.ChangePasswordFragment;
import fragment.ChcDashboardFragment;
import fragment.ChcUpdateProfileFragment;
import fragment.DialogContactUs;
import fragment.FarmerBookingFragment;
import fragment.FarmerBookingListFragment;
import fragment.FarmerFeedBackFragment;
import fragment.FeedbackRatingFragment;
import fragment.ImplementHiringFragment;
import fragment.ImplementSellPurchaseFragment;
import fragment.RegistrationFarmerFragment;
import fragment.UpdateFarmerProfileFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {
    /**
     * Both the login screen's WebView activity and the in-app FAQ fragment must load exactly this
     * string; the redirect check later appends a query parameter to it.
     */
    private static final String FAQ = "https://docs.google.com/gview?embedded=true&url=https://farm-portal.example/Files/FAQ_CHC_MobAPP.pdf";
    /**
     * tiles() reports labels in this order and looks up every id on the dashboard view, so each id
     * must exist in the dashboard layout, or getVisibility would be called on null.
     */
    private static final int[] TILES = {R.id.profileRegistrationll, R.id.updateProfile, R.id.implementationandhiringll, R.id.implementationBookingll,
            R.id.BookingListll, R.id.bookingReceivedll, R.id.bookingClosurell, R.id.feedbackandRatingll, R.id.addBranchLayout,
            R.id.sellPurchaseLayout, R.id.change_password_layout, R.id.logoutll};

    /** A farmer as Account/FarmerRegistration stores one; the first password is the mobile number. */
    private static void farmer(ChcServer server, int id, String mobile) {
        // The stored Password is ChcServer.md5 of the mobile number, so logging in with the mobile
        // as the password matches. The map key is the same id as the record's Id field.
        server.users.put(id, json("{Id:" + id + ",Role:'Farmer',PwdChangeFlag:'false',FarmerName:'Ram Kumar',MobileNo:'" + mobile
                + "',Password:'" + ChcServer.md5(mobile) + "',Address:'Gram Sabha Road',LG_Flag:'R',StateCode:'9',DistrictCode:'162',"
                + "SubDistrictCode:'901',BlockCode:'0',VillageCode:'5001',TownCode:'0',latitude:'26.85',longitude:'80.95'}"));
    }

    /** A farmers' CHC as Account/CHCRegistrationGroupWise stores one. */
    private static void privateChc(ChcServer server, int id, String mobile, String password) {
        // Unlike farmer(), the password is a separate argument and PwdChangeFlag is 'true'; the
        // test below logs this account in through the R.id.farmerchcRb category button.
        server.users.put(id, json("{Id:" + id + ",Role:'CHC',CatType:'F',MobileNo:'" + mobile + "',PwdChangeFlag:'true',CHCName:'Kisan CHC',"
                + "ContactPersonName:'Shyam Lal',ContactPersonMobile:'" + mobile + "',Password:'" + ChcServer.md5(password) + "',EstblshmntBy:'6',"
                + "Address:'Mandi Road',CHCCenterPhoto:'kisan.png',LG_Flag:'R',State_CODE:'9',District_CODE:'162',SubDistrict_CODE:'901',Village_CODE:'5001'}"));
    }

    /**
     * Gson's fromJson(String) reads leniently, which is what lets the records above use unquoted
     * keys and single-quoted values.
     */
    private static JsonObject json(String text) {
        return new Gson().fromJson(text, JsonObject.class);
    }

    /** The location permission that the screens with a map or GPS ask for, as a returning user has granted it. */
    private static void grantLocation() {
        // Granting the permissions before login means any permission check on the map or GPS
        // screens succeeds.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * getNextStartedActivity removes and returns the oldest recorded start, so earlier unread
     * intents come out first; the assertion message names the missing hand-off instead of a later
     * NullPointerException.
     */
    private static Intent nextIntent() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no intent was handed on", intent);
        return intent;
    }

    /**
     * Returns whatever fragment occupies the container, not a particular one; callers that need a
     * given screen wait on its class themselves.
     */
    private static Fragment shown(FragmentActivity activity) {
        Host.idleUntil("the screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Settling first lets any wait dialog and request finish before the item is chosen; the
     * always-true wait below just idles the main looper once, so the item's fragment transaction
     * has run before returning.
     */
    private static void drawer(CalteVikActivity activity, int item) {
        Host.settle();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        Host.idleUntil("the drawer item", () -> true);
    }

    /** The labels of the dashboard tiles on screen, in their order. */
    private static List<String> tiles(FragmentActivity activity) {
        // Assumes the dashboard fragment is the one shown; each visible tile contributes its texts
        // joined by newlines, which for a tile with only a label is that one label.
        View dashboard = shown(activity).getView();
        List<String> out = new ArrayList<>();
        for (int id : TILES)
            if (dashboard.findViewById(id).getVisibility() == View.VISIBLE) out.add(Host.texts(dashboard.findViewById(id)));
        return out;
    }

    /** The titles of the drawer items on screen, in their order. */
    private static List<String> drawerItems(CalteVikActivity activity) {
        // Hidden items stay in the Menu with isVisible false, so they are filtered out; the order
        // is the menu's own.
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).isVisible()) out.add(menu.getItem(i).getTitle().toString());
        return out;
    }

    /**
     * The shadow NotificationManager keeps every notification posted during the test, so callers
     * can check the count as well as the contents.
     */
    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Taps Yes in the logout confirmation; the app then starts SelectLanguage and after it
     * LoginActivity, each started and checked by Host.follow. The new login screen is returned for
     * the next login.
     */
    private static LoginActivity logOutFromDrawer(CalteVikActivity home) {
        drawer(home, R.id.nav_logout);
        Host.tapDialogButton("Yes");
        Host.follow(SelectLanguage.class);
        return Host.follow(LoginActivity.class);
    }

    /** Each {tile, drawer item (0: none), screen}: the tile opens the screen, Home returns, the drawer item opens it too. */
    private static void opens(CalteVikActivity home, Object[][] screens) {
        // Each row is {tile id, drawer item id or 0, expected fragment class}; returning through
        // the Home drawer item after each screen puts the dashboard back for the next tile click.
        for (Object[] screen : screens) {
            shown(home).getView().findViewById((Integer) screen[0]).performClick();
            // The tile click does not swap the fragment at once, so this waits on the expected
            // class rather than asserting it.
            Host.idleUntil("the tile's screen", () -> screen[2].equals(shown(home).getClass()));
            drawer(home, R.id.home);
            assertEquals(ChcDashboardFragment.class, shown(home).getClass());
            // 0 means the row has no drawer item to check, as in every row of the government CHC
            // run below.
            if ((Integer) screen[1] != 0) {
                drawer(home, (Integer) screen[1]);
                Host.idleUntil("the drawer item's screen", () -> screen[2].equals(shown(home).getClass()));
                drawer(home, R.id.home);
            }
        }
    }

    @Test
    public void farmerOpensEachScreenFromItsDashboardTileAndFromTheDrawer() {
        // Farmer 901's password equals its mobile, per farmer(), which is why login passes the
        // same number twice.
        farmer(Host.server(), 901, "9111111111");
        // Granted before login, because some screens opened below ask for location.
        grantLocation();
        CalteVikActivity home = Host.login(Host.startApp(), R.id.farmerRb, 0, "9111111111", "9111111111");
        opens(home, new Object[][]{{R.id.updateProfile, R.id.nav_update_profile, UpdateFarmerProfileFragment.class},
                {R.id.implementationBookingll, R.id.nav_implement_booking, FarmerBookingFragment.class},
                {R.id.BookingListll, R.id.nav_booking_list, FarmerBookingListFragment.class},
                {R.id.feedbackandRatingll, R.id.nav_feedback_rating, FarmerFeedBackFragment.class},
                {R.id.sellPurchaseLayout, R.id.nav_sale_purchase, ImplementSellPurchaseFragment.class},
                {R.id.change_password_layout, R.id.change_password, ChangePasswordFragment.class}});
    }

    @Test
    public void dashboardAndDrawerShowTheItemsOfTheUsersRole() {
        // One server serves all three logins, so both seeded users remain through each logout.
        ChcServer server = Host.server();
        farmer(server, 901, "9111111111");
        privateChc(server, 902, "9222222222", "Kisan@123");
        grantLocation();
        LoginActivity login = Host.startApp();

        // The farmer sees 7 of the 12 TILES entries; the tiles missing are the registration,
        // hiring, received, closure and branch ones.
        CalteVikActivity home = Host.login(login, R.id.farmerRb, 0, "9111111111", "9111111111");
        assertEquals(Arrays.asList("Update profile", "Book an implement", "My bookings", "Feedback and rating", "Sell / purchase", "Change password", "Logout"), tiles(home));
        assertEquals(Arrays.asList("Home", "Update Profile", "Book Implements", "My Bookings", "Feedback and Rating", "Sale / Purchase of Implements",
                "Change Password", "Change Language", "FAQ", "Contact Us", "Logout"), drawerItems(home));
        login = logOutFromDrawer(home);

        // The farmers' CHC differs from the farmer in its hiring, bookings received and booking
        // closure items, and still has Sell / purchase.
        home = Host.login(login, R.id.chcRb, R.id.farmerchcRb, "9222222222", "Kisan@123");
        assertEquals(Arrays.asList("Update profile", "Implements for hire", "Bookings received", "Booking closure", "Feedback and rating", "Sell / purchase",
                "Change password", "Logout"), tiles(home));
        assertEquals(Arrays.asList("Home", "Update Profile", "Implements for Hire", "Bookings Received", "Booking Closure", "Feedback and Rating",
                "Sale / Purchase of Implements", "Change Password", "Change Language", "FAQ", "Contact Us", "Logout"), drawerItems(home));
        login = logOutFromDrawer(home);

        // This government CHC account is not put by this test, so it must come from the server's
        // seed data; it gets the branch tile and drawer item in place of Sell / purchase.
        home = Host.login(login, R.id.chcRb, R.id.govtchcRb, "9000000001", "Govt@1234");
        assertEquals(Arrays.asList("Update profile", "Implements for hire", "Bookings received", "Booking closure", "Feedback and rating", "Add CHC branch",
                "Change password", "Logout"), tiles(home));
        assertEquals(Arrays.asList("Home", "Update Profile", "Implements for Hire", "Bookings Received", "Booking Closure", "Feedback and Rating",
                "CHC Branches", "Change Password", "Change Language", "FAQ", "Contact Us", "Logout"), drawerItems(home));
        // Every row passes 0, so only the tiles are checked for this role, each returning through
        // Home.
        opens(home, new Object[][]{{R.id.updateProfile, 0, ChcUpdateProfileFragment.class}, {R.id.implementationandhiringll, 0, ImplementHiringFragment.class},
                {R.id.bookingReceivedll, 0, BookingReceiverFragment.class}, {R.id.bookingClosurell, 0, BookingCloserFragment.class},
                {R.id.feedbackandRatingll, 0, FeedbackRatingFragment.class}, {R.id.addBranchLayout, 0, AllGovernmentBranchesFragment.class}});
        login = logOutFromDrawer(home);

        // Not logged in: a new farmer on the registration screen, then the dashboard.
        Host.tap(login, R.id.mRehistrationTv);
        // Choosing the farmer type in UserType starts CalteVikActivity without a login, opening on
        // the farmer registration fragment.
        Host.tap(Host.follow(UserType.class), R.id.farmerTextvw);
        CalteVikActivity visitor = Host.follow(CalteVikActivity.class);
        assertEquals(RegistrationFarmerFragment.class, shown(visitor).getClass());
        // Without a login the drawer has the extra Registration item and keeps the farmer's other
        // items.
        assertEquals(Arrays.asList("Home", "Registration", "Update Profile", "Book Implements", "My Bookings", "Feedback and Rating",
                "Sale / Purchase of Implements", "Change Password", "Change Language", "FAQ", "Contact Us", "Logout"), drawerItems(visitor));
        // Without a login, FAQ from the drawer shows a dialog instead of the page.
        drawer(visitor, R.id.nav_faq);
        assertTrue(Host.dialogText().contains("Please login first."));
        // Places the dashboard fragment directly through utils.CommomBehav, since this visitor has
        // no login that would lead there.
        new utils.CommomBehav(visitor).fragmentCall(new ChcDashboardFragment(), visitor.getSupportFragmentManager());
        Host.idleUntil("the dashboard", () -> shown(visitor).getClass() == ChcDashboardFragment.class);
        // The visitor's dashboard adds the Profile registration tile ahead of the farmer's tiles.
        assertEquals(Arrays.asList("Profile registration", "Update profile", "Book an implement", "My bookings", "Feedback and rating", "Sell / purchase",
                "Change password", "Logout"), tiles(visitor));
        // A booking tile is refused with the same login dialog, while the registration tile below
        // is allowed through.
        shown(visitor).getView().findViewById(R.id.implementationBookingll).performClick();
        assertTrue(Host.dialogText().contains("Please login first."));
        shown(visitor).getView().findViewById(R.id.profileRegistrationll).performClick();
        Host.idleUntil("the registration screen", () -> shown(visitor).getClass() == RegistrationFarmerFragment.class);
    }

    @Test
    public void tokenReachesTheServerAtLoginAndWhenItChangesAndAMessageShowsANotificationThatOpensTheApp() {
        ChcServer server = Host.server();
        // The government CHC is seeded under id 1, which is where the token is read back at the
        // next line.
        Host.login(Host.startApp(), R.id.chcRb, R.id.govtchcRb, "9000000001", "Govt@1234");
        // getToken returns the same token the login sent, so equality shows the login uploaded it.
        String first = FirebaseInstanceId.getInstance().getToken();
        assertEquals(first, server.users.get(1).get("NotificationToken").getAsString());

        // Firebase replaces the token of this install and tells the app's service.
        app().getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE).edit().clear().commit();
        // With the Firebase preferences cleared, getToken produces a different token and starts
        // the app's token service.
        String fresh = FirebaseInstanceId.getInstance().getToken();
        Intent refresh = null;
        // Drains every started service intent and keeps the last one, to hand to the service as
        // the system would.
        for (Intent next; (next = shadowOf(app()).getNextStartedService()) != null; ) refresh = next;
        // startCommand delivers that intent to a service built by Robolectric, the way the system
        // would start it.
        Robolectric.buildService(utils.MyFirebaseInstanceIDService.class, refresh).create().startCommand(0, 1);
        // The upload is asynchronous, so this waits until the server's record carries the new
        // token.
        Host.idleUntil("the new token on the server", () -> fresh.equals(server.users.get(1).get("NotificationToken").getAsString()));

        // The message carries only a data payload under "message" and no title.
        Robolectric.setupService(utils.MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("chc-server", Collections.singletonMap("message", "Your booking 12 is accepted."), null));
        // Exactly one notification appears, with the app's fixed title and the message text as its
        // body.
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals("CHC Farm Machinery", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your booking 12 is accepted.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(utils.MyFirebaseMessagingService.NOTIFICATION_CHANNEL_ID, shown.getChannelId());
        // The notification's tap intent targets SplashScreen, so opening it goes through the app's
        // normal start.
        assertEquals(SplashScreen.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noNotificationWhileLoggedOut() {
        Host.server();
        CalteVikActivity home = Host.login(Host.startApp(), R.id.chcRb, R.id.govtchcRb, "9000000001", "Govt@1234");
        // After logout the same kind of message, this time with a title, must post nothing.
        logOutFromDrawer(home);
        Robolectric.setupService(utils.MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("chc-server", Collections.singletonMap("message", "Your booking 12 is accepted."), "Booking accepted"));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void contactUsShowsTheAddressAndItsTapOpensTheMailApp() {
        Host.server();
        CalteVikActivity home = Host.login(Host.startApp(), R.id.chcRb, R.id.govtchcRb, "9000000001", "Govt@1234");
        // Clears activity starts recorded during login, so nextIntent below returns the mail
        // intent.
        shadowOf(app()).clearNextStartedActivities();
        drawer(home, R.id.nav_contact_us);
        assertTrue(Host.dialogText().contains("support@farm-portal.example"));
        // The Contact Us dialog is a fragment added under the tag "DialogContactUs".
        DialogContactUs dialog = (DialogContactUs) home.getSupportFragmentManager().findFragmentByTag("DialogContactUs");
        dialog.getDialog().findViewById(R.id.tvEmail).performClick();
        // Tapping the address starts an ACTION_SENDTO intent whose data is the same mailto
        // address.
        Intent mail = nextIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@farm-portal.example", mail.getDataString());
        Host.tapDialogButton("Close");
        // Close dismisses the dialog fragment, so it is no longer added to the activity.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void faqOpensFromTheLoginScreenAndTheDrawerAndItsMailLinkOpensTheMailApp() {
        Host.server();
        LoginActivity login = Host.startApp();
        Host.tap(login, R.id.faqTv);
        // The FAQ link on the login screen opens the app's WebView activity, not the drawer's
        // fragment.
        WebView faq = Host.follow(WebView.class);
        android.webkit.WebView page = (android.webkit.WebView) faq.findViewById(R.id.webview);
        assertEquals(FAQ, shadowOf(page).getLastLoadedUrl());
        // The page's client claims mailto links (returns true) and hands them on as an intent to
        // the mail app.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:help@farm-portal.example"));
        assertEquals("mailto:help@farm-portal.example", nextIntent().getDataString());

        // Logs in from the same login screen, which stays under the FAQ activity.
        CalteVikActivity home = Host.login(login, R.id.chcRb, R.id.govtchcRb, "9000000001", "Govt@1234");
        drawer(home, R.id.nav_faq);
        android.webkit.WebView inApp = (android.webkit.WebView) shown(home).getView().findViewById(R.id.webview);
        assertEquals(FAQ, shadowOf(inApp).getLastLoadedUrl());

        // a redirect starts a second page before the first has finished: no wait dialog stays up
        android.webkit.WebViewClient client = shadowOf(inApp).getWebViewClient();
        // Two starts before one finish mimic a redirect; after the final finish no progress dialog
        // may remain showing.
        client.onPageStarted(inApp, FAQ, null);
        client.onPageStarted(inApp, FAQ + "&r=1", null);
        client.onPageFinished(inApp, FAQ + "&r=1");
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            assertFalse(d instanceof android.app.ProgressDialog && d.isShowing());

        // the phone turned: the screen is made anew and opens the FAQ again
        home.recreate();
        // Settling lets the new instance reload the FAQ page.
        Host.settle();
        // The instance made by recreate is read from the shadow's controller field, because home
        // still refers to the old one.
        CalteVikActivity turned = (CalteVikActivity) ((org.robolectric.android.controller.ActivityController<?>)
                org.robolectric.util.ReflectionHelpers.getField(shadowOf(home), "controller")).get();
        assertEquals(FAQ, shadowOf((android.webkit.WebView) shown(turned).getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void loginScreenLinksOpenTheirPages() {
        Host.server();
        LoginActivity login = Host.startApp();
        // The dashboard link opens the in-app WebView activity, passing the page in the "url"
        // extra instead of as intent data.
        Host.tap(login, R.id.dash);
        Intent report = nextIntent();
        assertEquals(WebView.class.getName(), report.getComponent().getClassName());
        assertEquals("https://farm-portal.example/Report/Report/CHCMobileDashboard", report.getStringExtra("url"));
        // links and pages are parallel arrays: the link at index i must start an ACTION_VIEW for
        // the page at index i.
        int[] links = {R.id.helpvideo, R.id.Disclamier, R.id.PrivacyPolicy, R.id.usermanual};
        String[] pages = {"https://farm-portal.example/Files/CHCVideo.mp4", "https://farm-portal.example/index/CHCMobAppDisclaimer",
                "https://farm-portal.example/index/chcmobappprivacypolicyanddeclaration", "https://farm-portal.example/Files/CHCAPP.pdf"};
        for (int i = 0; i < links.length; i++) {
            Host.tap(login, links[i]);
            Intent page = nextIntent();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }

        Host.tap(login, R.id.links);
        OtherLinks others = Host.follow(OtherLinks.class);
        ListView list = (ListView) others.findViewById(R.id.linksList);
        // The list shows two rows; item 1 is the second row, whose tap starts a view intent for
        // its page.
        assertEquals("Portal home page\nState-wise nodal officers", Host.texts(list));
        shadowOf(list).performItemClick(1);
        assertEquals("https://farm-portal.example/Master/User/StateWiseNoduleOfficerReport", nextIntent().getDataString());
        // Back from OtherLinks starts LoginActivity again, which follow() checks and builds as the
        // new login screen.
        others.onBackPressed();
        login = Host.follow(LoginActivity.class);

        Host.tap(login, R.id.lang);
        // The language link starts SelectLanguage with the "CL" extra set to "T" and finishes the
        // login screen.
        Intent languages = nextIntent();
        assertEquals(SelectLanguage.class.getName(), languages.getComponent().getClassName());
        assertEquals("T", languages.getStringExtra("CL"));
        assertTrue(login.isFinishing());
    }
}
