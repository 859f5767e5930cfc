/*
 * Drives the app's sale and purchase screens under Robolectric against the replacement server that
 * Host starts. Each test seeds users, posts and comments straight into the server's maps, logs in
 * through the real start screens, acts by taps, then checks both what the screen shows and the
 * records the server now holds. Seeding must come before logging in or opening a list, because the
 * screens fetch their data when they open. Waits all run the main looper through Host.idleUntil; a
 * showing progress dialog is taken to mean a request is still outstanding.
 */
package app.caltevik.com.caltevik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import app.caltevik.com.caltevik.activity.CalteVikActivity;
import app.caltevik.com.caltevik.activity.FullScreenImageDisplay;
import chcserver.ChcServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import fragment.PurchaseDetailsFragment;
import fragment.PurchaseListFragment;
import fragment.SaleCommentListFragment;
import fragment.SellDetailsEntryFragment;
import fragment.SellListFragment;
import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Used implements for sale, for a farmer and for a CHC. */
@RunWith(RobolectricTestRunner.class)
public class SaleJobsTest {

    /**
     * Each number is also that account's initial password.
     */
    private static final String FARMER = "9111111111", CHC = "9222222222";
    /**
     * accounts() sets server and logIn() sets home, so every helper below needs those two called
     * first, in that order.
     */
    private ChcServer server;
    private CalteVikActivity home;

    /** A fresh server holding a farmer near Lucknow and a farmers' CHC 25 km away, in the form their registrations store them. */
    private void accounts() {
        // Host.server() stops any earlier server, so each test starts from seed data plus only the
        // records added here.
        server = Host.server();
        // The first %s takes the mobile number and the second the hash that record() passes as its
        // second argument.
        server.users.put(500, record("{Id:500,Role:'Farmer',PwdChangeFlag:'false',FarmerName:'Ram Kumar',MobileNo:'%s',Password:'%s',Address:'Village Bakshi',"
                + "StateCode:'9',DistrictCode:'162',SubDistrictCode:'901',BlockCode:'0',VillageCode:'5001',TownCode:'',LG_Flag:'R',latitude:'26.8467',longitude:'80.9462'}", FARMER));
        // %1$s repeats the mobile number without moving the ordinary argument index, so the
        // following Password:'%s' still receives the hash (argument two).
        server.users.put(600, record("{Id:600,Role:'CHC',CatType:'F',PwdChangeFlag:'true',CHCName:'Kisan CHC',ContactPersonName:'Shyam Lal',ContactPersonMobile:'%s',MobileNo:'%1$s',"
                + "Password:'%s',Address:'Malihabad',CHCCenterPhoto:'kisan.png',CHCTypeID:'1',EstblshmntBy:'6',CHC_CatTypeID:'F',LG_Flag:'R',"
                + "State_CODE:'9',District_CODE:'162',SubDistrict_CODE:'901',Block_CODE:'301',Village_CODE:'5002',latitude:'26.9200',longitude:'80.7100'}", CHC));
    }

    /**
     * The stored password is ChcServer.md5 of the number, and logIn types the plain number as the
     * password.
     */
    private static JsonObject record(String json, String mobile) {
        return new Gson().fromJson(String.format(json, mobile, ChcServer.md5(mobile)), JsonObject.class);
    }

    /** Logs in on the login screen (the initial password is the mobile number) and opens the sale/purchase tile. */
    private void logIn(int role, int category, String mobile) {
        // startApp goes from the splash screen through the language list to the login screen; the
        // mobile number doubles as the password.
        home = Host.login(Host.startApp(), role, category, mobile, mobile);
        // Granted before any screen asks for them, so the photo, location and call actions later
        // in the tests find the permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        // The sale/purchase tile leads to the Sell and Purchase buttons that the helpers below
        // tap.
        Host.tap(home, R.id.sellPurchaseLayout);
    }

    /** A progress dialog is on screen: a request is under way. */
    private static boolean busy() {
        // Only a progress dialog that is still showing counts; alerts and closed dialogs do not.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The newest dialog says this; its OK is tapped. */
    private static void shows(String message) {
        // Waiting for the progress dialog to go first keeps dialogText from reading the progress
        // dialog while it is the newest one.
        Host.idleUntil("the reply", () -> !busy());
        String text = Host.dialogText();
        assertTrue(text, text.contains(message));
        // tapDialogButton also runs the main looper once, so work posted by the OK handler has run
        // before the caller continues.
        Host.tapDialogButton("OK");
    }

    /**
     * The caller's target type decides the cast; a mismatch fails with ClassCastException where
     * the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) home.findViewById(id);
    }

    private Fragment shown() {
        // The fragment currently in the container, or null before any has been added.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Sell, and the own posts once loaded. */
    private RecyclerView openSellList() {
        Host.tap(home, R.id.btn_sell);
        // The fragment appears before its request returns, so both the swap and the end of loading
        // are awaited before the list is read.
        Host.idleUntil("the sell list", () -> shown() instanceof SellListFragment && !busy());
        return view(R.id.list);
    }

    /** The entry form with its implement list and years loaded. */
    private void waitForForm() {
        // The purchase-year spinner holding more than one entry is taken as the sign that the
        // form's data has arrived.
        Host.idleUntil("the sale form", () -> shown() instanceof SellDetailsEntryFragment
                && ((Spinner) view(R.id.spinner_purchase)).getCount() > 1 && !busy());
    }

    /** Types the name and taps the first suggestion. */
    private void pickImplement(int field, String name) {
        // setText starts the adapter's filtering, which completes asynchronously; the wait below
        // covers it.
        AutoCompleteTextView implement = view(field);
        implement.setText(name);
        Host.idleUntil("the suggestions", () -> implement.getAdapter().getCount() > 0);
        // The dropdown must be shown before its popup can take a click; the popup is read from the
        // private mPopup field, and performItemClick(0) goes through the same item-click path as a
        // user's tap.
        implement.showDropDown();
        ((ListPopupWindow) ReflectionHelpers.getField(implement, "mPopup")).performItemClick(0);
    }

    /**
     * Items are compared with equals, so the entry's text must match exactly; with no match the
     * selection stays as it was. Also used for the range spinner with kilometre values.
     */
    private void pickYear(int spinner, String year) {
        Spinner s = view(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (year.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
            }
        }
    }

    /** Taps a photo slot, chooses Take Photo and hands back the camera's thumbnail as the system would. */
    private void takePhoto(int slot, int color) {
        // Tapping a slot opens a list dialog, and its first item is chosen.
        Host.tap(home, slot);
        shadowOf((AlertDialog) Host.latestDialog()).clickOnItem(0);
        // receiveResult is given the same intent the app started, so the result reaches its
        // onActivityResult with the matching request code.
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        // A small bitmap filled with one colour, so each slot's photo can be told apart.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        // The camera returns its thumbnail under the "data" extra.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    /** A post as CHCImplementSales stores it (price 300000, made 2020, bought 2021), with its photos uploaded. */
    private int post(int seller, int implement, String model, boolean open, String... photos) {
        // Ids count up from 800 by the number of sales held; the third seeded post gets 802.
        int id = 800 + server.sales.size();
        // All seeded posts share these fields, so each is priced 300000 with manufacture year 2020
        // and purchase year 2021.
        JsonObject p = new Gson().fromJson("{BranchId:'0',AddedDate:'2025-03-01T10:00:00',CompanyName:'Mahindra',Make:'Arjun',ImpDetailsSpecification:'Well kept',"
                + "ImpGovtSubsidy:false,SellerHypothentication:false,SellingPrice:300000.0,UserType:'Farmer',YearOfMenufacture:2020,YearofPurchase:2021}", JsonObject.class);
        p.addProperty("Id", id);
        p.addProperty("CHCUserID", String.valueOf(seller));
        p.addProperty("ImpelemntId", implement);
        // Implement ids are 1-based positions in the seed's implements array: id 1 reads element
        // 0, which the tests expect to be Tractor, and id 2 Rotavator.
        p.addProperty("ImpelementName", server.seed.getAsJsonArray("implements").get(implement - 1).getAsJsonObject().get("ImplementName").getAsString());
        p.addProperty("Model", model);
        p.addProperty("Open", open);
        // The nth name fills both ImpPhotoN and ImpPhotoNameN, and its bytes are stored as png(n),
        // so the first photo is shade 1 and the second shade 2.
        for (int n = 1; n <= photos.length; n++) {
            p.addProperty("ImpPhoto" + n, photos[n - 1]);
            p.addProperty("ImpPhotoName" + n, photos[n - 1]);
            server.photos.put(photos[n - 1], png(n));
        }
        server.sales.put(id, p);
        return id;
    }

    private static byte[] png(int shade) {
        // An 8 by 8 image with red set to 40 times the shade (40 for shade 1, 80 for shade 2), so
        // each shade gives different PNG bytes that the edit test can compare.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(40 * shade, 0, 0));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A comment (or a reply to parent) as CHCAddComment stores it. */
    private int comment(int post, int author, String name, String text, Integer parent) {
        // Comment ids count up from 900 by the number of comments held; the id is stored under
        // both Id and commentId.
        int id = 900 + server.comments.size();
        JsonObject c = new JsonObject();
        c.addProperty("Id", id);
        c.addProperty("commentId", id);
        c.addProperty("CHCImplementId", post);
        c.addProperty("CHCSellerUserId", server.sales.get(post).get("CHCUserID").getAsString());
        // A top-level comment's buyer is its author; a reply takes the buyer of the comment it
        // answers, so a whole thread keeps the first asker. The parent must already be held, or
        // this throws.
        c.addProperty("CHCBuyerUserId", parent == null ? String.valueOf(author) : server.comments.get(parent).get("CHCBuyerUserId").getAsString());
        c.addProperty("AuthorId", String.valueOf(author));
        c.addProperty("Name", name);
        c.addProperty("Comment", text);
        // For a top-level comment the null parent is stored as a JSON null under ReplyId.
        c.addProperty("IsReply", parent != null);
        c.addProperty("ReplyId", parent);
        // Every seeded comment carries the same fixed date.
        c.addProperty("CreatedDate", "2025-03-02T09:30:00");
        server.comments.put(id, c);
        return id;
    }

    /** The phone's location fix. */
    private static void standAt(double latitude, double longitude) {
        // Sets the shadow location manager's last known GPS fix; enabling the provider first makes
        // it report that fix.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamped with the current time so the fix is recent.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Purchase, with the implement list and the ranges loaded. */
    private void openPurchase() {
        Host.tap(home, R.id.btn_purchase);
        // The range spinner holding more than one entry marks the ranges as loaded.
        Host.idleUntil("the purchase search", () -> shown() instanceof PurchaseListFragment && ((Spinner) view(R.id.spinner_range)).getCount() > 1 && !busy());
    }

    /** Picks the range (and the implement, when given) and searches. */
    private RecyclerView search(String implement, String km) {
        // A null implement searches with no implement chosen.
        if (implement != null) {
            pickImplement(R.id.autocomplete_implement_name, implement);
        }
        // km must equal a range entry's text exactly, for example "50".
        pickYear(R.id.spinner_range, km);
        Host.tap(home, R.id.btn_serach_submit);
        Host.idleUntil("the search", () -> !busy());
        return view(R.id.list);
    }

    private static RecyclerView rows(RecyclerView list) {
        // Waits until an adapter is set and at least one row is laid out, so callers can read rows
        // by index.
        Host.idleUntil("the rows", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView only binds holders for positions that are laid out, so it scrolls first;
        // until then findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        Host.idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The reply the server holds to this comment, or null. */
    private JsonObject replyTo(int parent) {
        // IsReply is tested first so ReplyId, which is JSON null on top-level comments, is read as
        // an int only on replies; the first match is returned.
        for (JsonObject c : server.comments.values()) {
            if (c.get("IsReply").getAsBoolean() && c.get("ReplyId").getAsInt() == parent) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void farmerPostsAnImplementForSale() {
        accounts();
        logIn(R.id.farmerRb, 0, FARMER);
        openSellList();
        Host.tap(home, R.id.btn_add);
        waitForForm();
        // The first suggestion for Tractor is implement id 1, checked on the stored post below.
        pickImplement(R.id.autocomplete_implement, "Tractor");
        Host.type(home, R.id.edt_company_name, "Mahindra");
        Host.type(home, R.id.edt_make, "Arjun");
        Host.type(home, R.id.edt_model, "605 DI");
        pickYear(R.id.spinner_manufacture, "2022");
        pickYear(R.id.spinner_purchase, "2021");
        Host.type(home, R.id.edt_selling_price, "450000");
        Host.type(home, R.id.edt_implement_details, "55 HP, 1200 hours");
        // Hypothecation yes and subsidy no arrive as SellerHypothentication true and
        // ImpGovtSubsidy false.
        Host.tap(home, R.id.hypothetication_yes);
        Host.tap(home, R.id.govt_subsidy_no);
        takePhoto(R.id.btn_select_img_one, Color.RED);
        takePhoto(R.id.btn_select_img_two, Color.BLUE);
        Host.tap(home, R.id.checkbox_terms);
        Host.tap(home, R.id.btn_implement_submit);
        shows("The year of purchase cannot be before the year of manufacture.");

        pickYear(R.id.spinner_purchase, "2023");
        Host.tap(home, R.id.btn_implement_submit);
        shows("Sale details submitted successfully.");
        // Back on the own list with exactly the new post as its only row.
        Host.idleUntil("the own posts", () -> shown() instanceof SellListFragment && ((RecyclerView) view(R.id.list)).getChildCount() == 1);
        String card = Host.texts(((RecyclerView) view(R.id.list)).getChildAt(0));
        assertTrue(card, card.contains("Tractor") && card.contains("Mahindra") && card.contains("605 DI") && card.contains("2022"));

        // Exactly one post stored, so its first value is the new one.
        assertEquals(1, server.sales.size());
        JsonObject post = server.sales.values().iterator().next();
        assertEquals("500", post.get("CHCUserID").getAsString());
        assertEquals(1, post.get("ImpelemntId").getAsInt());
        assertEquals(2023, post.get("YearofPurchase").getAsInt());
        assertEquals(450000, post.get("SellingPrice").getAsDouble(), 0);
        assertTrue(post.get("SellerHypothentication").getAsBoolean());
        assertFalse(post.get("ImpGovtSubsidy").getAsBoolean());
        // The names stored in the post must match photos the server received; only the two filled
        // slots are named.
        assertTrue(server.photos.containsKey(post.get("ImpPhoto1").getAsString()));
        assertTrue(server.photos.containsKey(post.get("ImpPhoto2").getAsString()));
        assertFalse(post.has("ImpPhoto3"));
    }

    @Test
    public void chcListsItsOwnOpenPosts() {
        accounts();
        post(600, 1, "575 DI", true, "a1.png", "a2.png");
        post(600, 2, "RT 150", true, "b1.png", "b2.png", "b3.png");
        post(600, 3, "SD 9", false, "c1.png", "c2.png");
        post(500, 1, "Farmer's own", true, "d1.png", "d2.png");
        logIn(R.id.chcRb, R.id.farmerchcRb, CHC);
        RecyclerView list = rows(openSellList());
        assertEquals(2, list.getAdapter().getItemCount());
        String first = Host.texts(row(list, 0)), second = Host.texts(row(list, 1));
        // The price shows as 300000.0, the stored double printed as is.
        assertTrue(first, first.contains("Tractor") && first.contains("575 DI") && first.contains("300000.0"));
        assertTrue(second, second.contains("Rotavator") && second.contains("RT 150"));
        // The second post's pager has one page per photo, three.
        assertEquals(3, ((ViewPager) row(list, 1).findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void farmerEditsAPostAndItsPhotosComeBackFromTheServer() {
        accounts();
        int id = post(500, 1, "575 DI", true, "a1.png", "a2.png");
        logIn(R.id.farmerRb, 0, FARMER);
        RecyclerView list = rows(openSellList());
        list.getChildAt(0).findViewById(R.id.sell_card_view).performClick();
        waitForForm();
        // The form shows the name of implement id 1.
        assertEquals("Tractor", ((AutoCompleteTextView) view(R.id.autocomplete_implement)).getText().toString());
        assertFalse(view(R.id.edt_company_name).isEnabled());
        assertEquals("2020", ((Spinner) view(R.id.spinner_manufacture)).getSelectedItem());
        assertEquals("2021", ((Spinner) view(R.id.spinner_purchase)).getSelectedItem());
        Host.type(home, R.id.edt_selling_price, "");
        Host.tap(home, R.id.btn_implement_submit);
        shows("Please enter the selling price.");

        Host.type(home, R.id.edt_selling_price, "280000");
        Host.type(home, R.id.edt_model, "575 DI XP");
        Host.tap(home, R.id.btn_implement_submit);
        shows("Sale details updated successfully.");
        Host.idleUntil("the own posts", () -> shown() instanceof SellListFragment && ((RecyclerView) view(R.id.list)).getChildCount() == 1);
        assertTrue(Host.texts(view(R.id.list)).contains("575 DI XP"));

        JsonObject post = server.sales.get(id);
        assertEquals(280000, post.get("SellingPrice").getAsDouble(), 0);
        assertEquals("575 DI XP", post.get("Model").getAsString());
        // The first photo now has a new name, but its bytes equal png(1): the app fetched the
        // seeded photo from the server and uploaded it again.
        assertNotEquals("a1.png", post.get("ImpPhoto1").getAsString());
        assertArrayEquals(png(1), server.photos.get(post.get("ImpPhoto1").getAsString()));
        assertArrayEquals(png(2), server.photos.get(post.get("ImpPhoto2").getAsString()));
    }

    @Test
    public void farmerDeletesAPost() {
        accounts();
        int gone = post(500, 1, "575 DI", true, "a1.png", "a2.png");
        int kept = post(500, 2, "RT 150", true, "b1.png", "b2.png");
        logIn(R.id.farmerRb, 0, FARMER);
        RecyclerView list = rows(openSellList());
        list.getChildAt(0).findViewById(R.id.delete_layout).performClick();
        assertTrue(Host.dialogText().contains("Do you want to delete this implement?"));
        Host.tapDialogButton("No");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, server.sales.size());

        list.getChildAt(0).findViewById(R.id.delete_layout).performClick();
        Host.tapDialogButton("Yes");
        // Waits for the request to end and the adapter to shrink to one row.
        Host.idleUntil("the row to go", () -> !busy() && list.getAdapter().getItemCount() == 1);
        assertTrue(Host.texts(row(list, 0)).contains("RT 150"));
        assertFalse(server.sales.containsKey(gone));
        assertTrue(server.sales.containsKey(kept));
    }

    @Test
    public void chcMarksAPostSoldToABuyer() {
        accounts();
        int id = post(600, 1, "575 DI", true, "a1.png", "a2.png");
        logIn(R.id.chcRb, R.id.farmerchcRb, CHC);
        RecyclerView list = rows(openSellList());
        list.getChildAt(0).findViewById(R.id.close_layout).performClick();
        assertTrue(Host.dialogText().contains("Do you want to close this sale?"));
        Host.tapDialogButton("Yes");
        // After Yes the newest dialog is the buyer form; the same object is used again after the
        // error message.
        Dialog sold = Host.latestDialog();
        ((EditText) sold.findViewById(R.id.price)).setText("280000");
        ((EditText) sold.findViewById(R.id.mName)).setText("Mohan Singh");
        ((EditText) sold.findViewById(R.id.mMobile)).setText("98765");
        sold.findViewById(R.id.btn_close_implement).performClick();
        shows("Please enter a valid 10 digit mobile number.");

        ((EditText) sold.findViewById(R.id.mMobile)).setText("9876543210");
        sold.findViewById(R.id.btn_close_implement).performClick();
        shows("Implement closed as sold.");
        // A closed post leaves the open list, which is now empty.
        assertEquals(0, list.getAdapter().getItemCount());
        JsonObject post = server.sales.get(id);
        assertFalse(post.get("Open").getAsBoolean());
        assertEquals("Mohan Singh", post.get("PurchaserName").getAsString());
        // The server holds the buyer's name, mobile and price under the field names the app sends.
        assertEquals("9876543210", post.get("PuchaserMobileNo").getAsString());
        assertEquals(280000, post.get("ActualSellingPrice").getAsDouble(), 0);
    }

    /** The seller's comment screen of the first own post. */
    private RecyclerView openComments() {
        RecyclerView list = rows(openSellList());
        list.getChildAt(0).findViewById(R.id.img_comment_list).performClick();
        Host.idleUntil("the comments", () -> shown() instanceof SaleCommentListFragment && !busy());
        return rows(view(R.id.list_comment));
    }

    /**
     * Does not run the looper; the caller's shows() waits for the request and its reply.
     */
    private static void reply(View row, String text) {
        row.findViewById(R.id.btn_reply).performClick();
        ((EditText) row.findViewById(R.id.edit_reply)).setText(text);
        row.findViewById(R.id.btn_post_reply).performClick();
    }

    @Test
    public void chcReadsTheCommentsOnAPostAndReplies() {
        accounts();
        int id = post(600, 1, "575 DI", true, "a1.png", "a2.png");
        int asked = comment(id, 500, "Ram Kumar", "Is it still available?", null);
        logIn(R.id.chcRb, R.id.farmerchcRb, CHC);
        RecyclerView comments = openComments();
        String row = Host.texts(comments.getChildAt(0));
        assertTrue(row, row.contains("Ram Kumar") && row.contains("Is it still available?"));
        reply(comments.getChildAt(0), " ");
        shows("Please write a comment.");

        reply(comments.getChildAt(0), "Yes, come and see it.");
        shows("Comment posted successfully.");
        Host.idleUntil("the reply row", () -> Host.texts(comments).contains("Yes, come and see it."));
        // The new reply carries today's date, shown in the default locale's long date format.
        assertTrue(Host.texts(comments).contains(DateFormat.getDateInstance(DateFormat.LONG).format(new Date())));
        // The reply to the seeded comment, authored by user 600.
        JsonObject answer = replyTo(asked);
        assertEquals("600", answer.get("AuthorId").getAsString());
        assertEquals("Yes, come and see it.", answer.get("Comment").getAsString());
    }

    @Test
    public void farmerBrowsesPostsNearHimByImplement() {
        accounts();
        post(600, 1, "575 DI", true, "a1.png", "a2.png");
        post(600, 2, "RT 150", true, "b1.png", "b2.png");
        standAt(26.8467, 80.9462);
        logIn(R.id.farmerRb, 0, FARMER);
        openPurchase();
        Host.tap(home, R.id.btn_serach_submit);
        shows("Please select a range.");

        RecyclerView list = rows(search("Tractor", "50"));
        assertEquals(1, list.getAdapter().getItemCount());
        String card = Host.texts(list.getChildAt(0));
        assertTrue(card, card.contains("Tractor") && card.contains("575 DI") && card.contains("300000"));
        // A buyer's card hides the close and delete actions.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.close_layout).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.delete_layout).getVisibility());
        list.getChildAt(0).findViewById(R.id.btn_call).performClick();
        // The card's call button starts a tel: intent for the seller's number.
        assertEquals("tel:" + CHC, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void farmerOpensAPostSeesItsPhotosCallsTheSellerAndComments() {
        accounts();
        int id = post(600, 1, "575 DI", true, "a1.png", "a2.png");
        standAt(26.8467, 80.9462);
        logIn(R.id.farmerRb, 0, FARMER);
        openPurchase();
        rows(search(null, "50")).getChildAt(0).findViewById(R.id.sell_card_view).performClick();
        Host.idleUntil("the post", () -> shown() instanceof PurchaseDetailsFragment && !busy());
        // Expanding first makes the specification visible; texts() skips views that are not
        // visible.
        Host.tap(home, R.id.tv_show_less_more);
        String details = Host.texts(view(R.id.card_view));
        assertTrue(details, details.contains("Tractor") && details.contains("Mahindra") && details.contains("575 DI") && details.contains("Well kept"));

        Host.tap(home, R.id.call_btn);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + CHC, call.getDataString());

        ViewPager pager = view(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Waits until both photo pages are added to the pager, so getChildAt(1) is the second
        // page.
        Host.idleUntil("the photo pages", () -> pager.getChildCount() == 2);
        pager.setCurrentItem(1);
        pager.getChildAt(1).findViewById(R.id.imageView).performClick();
        // Full screen opens at the tapped photo, index 1 of two.
        FullScreenImageDisplay full = Host.follow(FullScreenImageDisplay.class);
        ViewPager photos = (ViewPager) full.findViewById(R.id.pager);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem());
        // The photo is fetched from the server asynchronously, so its drawable is awaited.
        Host.idleUntil("the photo from the server", () -> ((ImageView) photos.getChildAt(1).findViewById(R.id.imgDisplay)).getDrawable() != null);

        Host.tap(home, R.id.btn_comment);
        shows("Please write a comment.");
        Host.type(home, R.id.edit_comment, "Is it still available?");
        Host.tap(home, R.id.btn_comment);
        shows("Comment posted successfully.");
        assertTrue(Host.texts(view(R.id.list_comment)).contains("Is it still available?"));
        // No comments were seeded, so the only one held is the new one.
        JsonObject c = server.comments.values().iterator().next();
        assertEquals(id, c.get("CHCImplementId").getAsInt());
        assertEquals("500", c.get("AuthorId").getAsString());
        assertEquals("Ram Kumar", c.get("Name").getAsString());
    }

    @Test
    public void purchaseSearchKeepsToTheRangeAndLeavesOutSoldAndOwnPosts() {
        accounts();
        server.users.put(700, record("{Id:700,Role:'Farmer',FarmerName:'Agra Farmer',MobileNo:'%s',Password:'%s',latitude:'27.1767',longitude:'78.0081'}", "9333333333"));
        post(600, 1, "near", true, "a1.png", "a2.png");
        post(600, 1, "sold", false, "b1.png", "b2.png");
        post(700, 1, "far", true, "c1.png", "c2.png");
        post(500, 1, "own", true, "d1.png", "d2.png");
        standAt(26.8467, 80.9462);
        logIn(R.id.farmerRb, 0, FARMER);
        openPurchase();
        search(null, "10");
        shows("No records found.");

        RecyclerView list = rows(search(null, "100"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("near"));
    }

    @Test
    public void saleFormWantsTwoPhotosAndAcceptsAPurchaseInTheYearOfManufacture() {
        accounts();
        logIn(R.id.chcRb, R.id.farmerchcRb, CHC);
        openSellList();
        Host.tap(home, R.id.btn_add);
        waitForForm();
        pickImplement(R.id.autocomplete_implement, "Rotavator");
        Host.type(home, R.id.edt_company_name, "Shaktiman");
        Host.type(home, R.id.edt_make, "Regular");
        Host.type(home, R.id.edt_model, "RT 150");
        pickYear(R.id.spinner_manufacture, "2024");
        pickYear(R.id.spinner_purchase, "2024");
        Host.type(home, R.id.edt_selling_price, "90000");
        Host.type(home, R.id.edt_implement_details, "6 feet");
        Host.tap(home, R.id.checkbox_terms);
        takePhoto(R.id.btn_select_img_one, Color.GREEN);
        Host.tap(home, R.id.btn_implement_submit);
        shows("Please upload at least two images.");
        assertTrue(server.sales.isEmpty());

        takePhoto(R.id.btn_select_img_three, Color.YELLOW);
        Host.tap(home, R.id.btn_implement_submit);
        shows("Sale details submitted successfully.");
        JsonObject post = server.sales.values().iterator().next();
        assertEquals("600", post.get("CHCUserID").getAsString());
        assertEquals(2024, post.get("YearofPurchase").getAsInt());
        // Slots map straight to numbered fields with no closing of gaps: slots one and three give
        // ImpPhoto1 and ImpPhoto3.
        assertTrue(post.has("ImpPhoto1") && post.has("ImpPhoto3") && !post.has("ImpPhoto2"));
    }

    @Test
    public void aReplyStaysUnderItsComment() {
        accounts();
        int id = post(600, 1, "575 DI", true, "a1.png", "a2.png");
        comment(id, 500, "Ram Kumar", "Is it still available?", null);
        // The author id only fills the comment's fields; no user record is needed for it.
        int second = comment(id, 700, "Agra Farmer", "Last price?", null);
        logIn(R.id.chcRb, R.id.farmerchcRb, CHC);
        reply(row(openComments(), 1), "280000, final.");
        shows("Comment posted successfully.");

        // Going back and reopening the comments reloads them from the server, so the order checked
        // below is what the server returns.
        home.getSupportFragmentManager().popBackStackImmediate();
        Host.idleUntil("the sell list", () -> shown() instanceof SellListFragment && !busy());
        rows(view(R.id.list)).getChildAt(0).findViewById(R.id.img_comment_list).performClick();
        Host.idleUntil("the comments", () -> shown() instanceof SaleCommentListFragment && !busy());
        RecyclerView comments = rows(view(R.id.list_comment));
        assertFalse(Host.texts(row(comments, 0)).contains("280000, final."));
        assertTrue(Host.texts(row(comments, 1)).contains("280000, final."));
        // The server links the reply to the second comment.
        assertEquals("280000, final.", replyTo(second).get("Comment").getAsString());
    }
}
