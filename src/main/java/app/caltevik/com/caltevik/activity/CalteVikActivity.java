/*
 * Runs the main screen: a navigation drawer over one fragment container, with the visible menu
 * items, the starting fragment and the back-button behaviour all chosen from values stored in
 * shared preferences. onCreate reads the intent extras and preferences, applies the saved locale
 * before inflating the layout, fills the drawer header, then shows either the guest login fragment
 * or a registration or dashboard fragment. Drawer clicks in onNavigationItemSelected gate most
 * screens behind checkLogin. The two dialog methods handle logout, which keeps only the language
 * and token preferences, and app exit, which kills the process.
 */
package app.caltevik.com.caltevik.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.ButterKnife;

import fragment.AllGovernmentBranchesFragment;
import fragment.AllImplementsFragment;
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
import fragment.OtherLoginFragment;
import fragment.RegistrationChcFragment;
import fragment.RegistrationFarmerFragment;
import fragment.UpdateFarmerProfileFragment;
import fragment.WebViewFragment;

import java.util.Locale;

import utils.CommomBehav;

/**
 * Acts as the drawer's item listener, so onNavigationItemSelected receives every menu tap; the
 * menu, header views and preferences are shared across all methods and are set up in onCreate.
 */
public class CalteVikActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    String namestr = "qbc";
    NavigationView navigationView;
    /**
     * Both are created in onCreate from the same preferences object, so writes through editor
     * affect what pref returns after commit.
     */
    private SharedPreferences pref;
    View headerView;
    private SharedPreferences.Editor editor;
    String loginName;
    TextView mHeaderTv,mHeaderTypeTv,stateTv,districtTv;
    String incompleteProfile, implementAdded;
    String  redirectFlag, cfFlag;
    String passwordStatus;
    CommomBehav cmnBehv;


    /**
     * Returns true only when the stored "Login" value equals "login" ignoring case; a missing
     * value gives false, so an absent or any other value counts as logged out.
     */
    public boolean checkLogin() {
        return pref.getString("Login", null) == null ? false : pref.getString("Login", null).equalsIgnoreCase("login") ? true : false;
    }


    /**
     * A null fragment is ignored, so the call with null in onNavigationItemSelected changes
     * nothing.
     */
    public void displayFragment(Fragment fm) {
        if (fm != null) {
            // The transaction goes on the back stack, so a back press can pop back to the previous
            // fragment.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction().addToBackStack(null);
            ft.replace(R.id.fragment_container, fm);
            ft.commit();
        }
    }

    /**
     * Assigned in onCreate from the navigation view; menu_for_farmer and menu_for_other need it
     * set first.
     */
    private Menu mMenu;

    /**
     * Sets item visibility for three cases: a chc user whose CHCType is not "G", a chc user whose
     * CHCType is "G", and any other user type. Requires a stored user_type. For example, with
     * user_type "CHC" and CHCType "g", the second branch shows add-chc and hides sale and
     * purchase, because both checks ignore case.
     */
    public void menu_for_farmer() {

        if(pref.getString("user_type", null).equalsIgnoreCase("chc") && !pref.getString("CHCType", "").equalsIgnoreCase("G")){
            mMenu.findItem(R.id.nav_update_profile).setVisible(true);
            mMenu.findItem(R.id.nav_implement_hiring).setVisible(true);
            mMenu.findItem(R.id.nav_booking_received).setVisible(true);
            mMenu.findItem(R.id.nav_booking_closure).setVisible(true);
            mMenu.findItem(R.id.nav_sale_purchase).setVisible(true);
            mMenu.findItem(R.id.nav_add_chc).setVisible(false);
            mMenu.findItem(R.id.nav_implement_booking).setVisible(false);
            mMenu.findItem(R.id.nav_booking_list).setVisible(false);
        }
        else if(pref.getString("user_type", null).equalsIgnoreCase("chc") && pref.getString("CHCType", "").equalsIgnoreCase("G")) {
            mMenu.findItem(R.id.nav_implement_hiring).setVisible(true);
            mMenu.findItem(R.id.nav_booking_received).setVisible(true);
            mMenu.findItem(R.id.nav_booking_closure).setVisible(true);
            mMenu.findItem(R.id.nav_add_chc).setVisible(true);
            mMenu.findItem(R.id.nav_update_profile).setVisible(true);
            mMenu.findItem(R.id.nav_sale_purchase).setVisible(false);
            mMenu.findItem(R.id.nav_implement_booking).setVisible(false);
            mMenu.findItem(R.id.nav_booking_list).setVisible(false);
        }
        else {
            mMenu.findItem(R.id.nav_update_profile).setVisible(true);
            mMenu.findItem(R.id.nav_implement_booking).setVisible(true);
            mMenu.findItem(R.id.nav_booking_list).setVisible(true);
            mMenu.findItem(R.id.nav_sale_purchase).setVisible(true);
            mMenu.findItem(R.id.nav_implement_hiring).setVisible(false);
            mMenu.findItem(R.id.nav_booking_received).setVisible(false);
            mMenu.findItem(R.id.nav_booking_closure).setVisible(false);
            mMenu.findItem(R.id.nav_add_chc).setVisible(false);
        }
        // The registration item is shown only while checkLogin would return false; the condition
        // is the same test written out.
        if (pref.getString("Login", null)==null || !pref.getString("Login",null).equalsIgnoreCase("login")) {
            mMenu.findItem(R.id.nav_profile_registration).setVisible(true);
        }else{
            mMenu.findItem(R.id.nav_profile_registration).setVisible(false);
        }
    }
    /**
     * Only turns the logout item on; it hides nothing.
     */
    public void menu_for_other(){
        mMenu.findItem(R.id.nav_logout).setVisible(true);
    }

    /**
     * The lint check is suppressed because most paths show a dialog, pop the stack or start
     * another activity instead of calling the superclass.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The current fragment decides the outcome. On the guest login screen, back always asks to
        // exit. A logged-in user whose getPwdChangeFlag is "true" also gets the exit prompt,
        // except on AllImplementsFragment. Everyone else gets back-stack handling.
        Fragment fm = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if(!(fm instanceof OtherLoginFragment)){
            if (pref.getString("Login", null) != null && pref.getString("getPwdChangeFlag", null) != null && pref.getString("Login", "").equalsIgnoreCase("login") && pref.getString("getPwdChangeFlag", "").equalsIgnoreCase("true")) {
                if(!(fm instanceof AllImplementsFragment)){
                    // "N" tells the exit dialog not to clear preferences before the process is
                    // killed.
                    opendialogcustomdialog(this,getString(R.string.exit_message),"N");
                    Log.e("onBackPressed: ","HERE1");
                }else{
                    super.onBackPressed();
                }
            } else {
                if (!(fm instanceof ChcDashboardFragment)) {
                    // From either registration screen, back leaves this activity for the user-type
                    // chooser and finishes it, so pressing back again there does not return here.
                    if (!(fm instanceof RegistrationChcFragment) && !(fm instanceof RegistrationFarmerFragment)) {
                        // getSupportFragmentManager().getBackStackEntryCount() is compared to the back stack depth. If
                        // entries remain, one is popped; an empty stack loads the dashboard
                        // instead of leaving. The final else branch can only run for a negative
                        // count.
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            getSupportFragmentManager().popBackStack();
                        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                            cmnBehv.fragmentCall(new ChcDashboardFragment(),getSupportFragmentManager());
                        } else {
                            super.onBackPressed();
                        }
                    } else {
                        startActivity(new Intent(this, UserType.class));
                        finish();
                    }

                } else {
                    // On the dashboard, back offers to exit instead of popping further.
                    opendialogcustomdialog(this,getString(R.string.exit_message),"N");
                }
            }
        }else{
            opendialogcustomdialog(this,getString(R.string.exit_message),"N");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because the preferences object comes from it.
        cmnBehv = new CommomBehav(CalteVikActivity.this);
        ButterKnife.bind(this);
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        isAlertActive = false;
        Intent intent = getIntent();
        // The three extras select start-up prompts. A non-empty "FR" takes priority and skips the
        // other two. Otherwise "PS" equal to "false" and "CF" equal to "LFP" can each show a
        // dialog, so both may appear together.
        cfFlag = intent.getStringExtra("CF");
        passwordStatus = intent.getStringExtra("PS");
        redirectFlag = intent.getStringExtra("FR");
        if (redirectFlag != null && redirectFlag.length() > 0) {
            Log.e("HERE: ", redirectFlag);
            if (redirectFlag.trim().equalsIgnoreCase("OL")) {
                // The dialog cannot be cancelled, so the user only leaves it through OK, which
                // opens the farmer booking fragment.
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.information))
                        .setMessage("Do you want to continue your search !")
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                cmnBehv.fragmentCall(new FarmerBookingFragment(),getSupportFragmentManager());
                            }
                        })
                        .setIcon(R.mipmap.information)
                        .show();
            }
        } else {
            if (passwordStatus != null && passwordStatus.length() > 0 && passwordStatus.trim().equalsIgnoreCase("false")) {
                Log.e("HERE: ", passwordStatus);
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.information))
                        .setMessage("Its Recommended to change your pwd for more security !")
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                cmnBehv.fragmentCall(new ChangePasswordFragment(),getSupportFragmentManager());
                            }
                        })
                        .setIcon(R.mipmap.information)
                        .show();

            }
            if (cfFlag != null && cfFlag.length() > 0 && cfFlag.trim().equalsIgnoreCase("LFP")) {
                Log.e("HERE: ", cfFlag);
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.information))
                        .setMessage("Kindly provide the feedback to the previous closed Booking before proceeding !")
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                cmnBehv.fragmentCall(new FarmerFeedBackFragment(),getSupportFragmentManager());
                            }
                        })
                        .setIcon(R.mipmap.information)
                        .show();
            }

        }
        incompleteProfile = pref.getString("IncompleteProfile", null);
        implementAdded = pref.getString("ImplementAddedcount", null);
        languageToLoad = pref.getString("language_load", null);

        // Falls back to English when no language is stored or the stored value is empty.
        if (languageToLoad == null || languageToLoad.equalsIgnoreCase(""))
            languageToLoad = "en";
        // The layout is inflated only after the resources configuration carries the chosen locale,
        // so strings in the views resolve in that language. Every findViewById below depends on
        // this setContentView having run.
        if (languageToLoad != null) {
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_caltevik);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        headerView = navigationView.getHeaderView(0);
        mHeaderTv = (TextView) headerView.findViewById(R.id.mHeaderTv);
        mHeaderTypeTv = (TextView) headerView.findViewById(R.id.mHeaderTypeTv);
        stateTv = (TextView) headerView.findViewById(R.id.stateTv);
        districtTv = (TextView) headerView.findViewById(R.id.districtTv);
        // The header greeting and the "state,district" line are filled only when a user name is
        // stored.
        if (pref.getString("UserName", null) != null) {
            mHeaderTv.setText(getString(R.string.welcome_str) + " " + pref.getString("UserName", "") + " !");
            stateTv.setText(pref.getString("StateName", "") +","+ pref.getString("DistrictName", ""));
        }
        // Compares the stored user type with the chc_b string resource, not the literal "chc" used
        // elsewhere.
        if (pref.getString("user_type", null).equalsIgnoreCase(getString(R.string.chc_b)))
            mHeaderTypeTv.setText(getString(R.string.nav_chc));
        else
            mHeaderTypeTv.setText(getString(R.string.nav_farmer));

        mMenu=navigationView.getMenu();
        loginName = pref.getString("name", "");

        // A stored "name" of "login" puts the screen in guest mode. Almost every drawer item is
        // hidden, the header type reads "Guest" and the login fragment is shown; logout is not
        // hidden here.
        if (loginName.equals("login")) {

            String userName = pref.getString("UserName", "");
            mHeaderTv.setText(getString(R.string.welcome_str) + "  " + userName +" !");
            mHeaderTypeTv.setText("Guest");
            mMenu.findItem(R.id.home).setVisible(false);
            mMenu.findItem(R.id.nav_update_profile).setVisible(false);
            mMenu.findItem(R.id.nav_implement_hiring).setVisible(false);
            mMenu.findItem(R.id.nav_booking_received).setVisible(false);
            mMenu.findItem(R.id.nav_booking_closure).setVisible(false);
            mMenu.findItem(R.id.nav_sale_purchase).setVisible(false);
            mMenu.findItem(R.id.nav_add_chc).setVisible(false);
            mMenu.findItem(R.id.nav_implement_booking).setVisible(false);
            mMenu.findItem(R.id.nav_booking_list).setVisible(false);
            mMenu.findItem(R.id.nav_profile_registration).setVisible(false);
            mMenu.findItem(R.id.nav_change_language).setVisible(false);
            mMenu.findItem(R.id.nav_feedback_rating).setVisible(false);
            mMenu.findItem(R.id.nav_contact_us).setVisible(false);
            mMenu.findItem(R.id.change_password).setVisible(false);
            mMenu.findItem(R.id.nav_faq).setVisible(false);
            mMenu.findItem(R.id.nav_change_language).setVisible(false);
            // The fragment is added only on a fresh start, because after a recreation the fragment
            // manager restores the existing one and adding again would stack a duplicate.
            if (savedInstanceState == null)
                displayFragment(new OtherLoginFragment());

        } else {
            Fragment fragment;
            // With no stored "Login", the user type picks the registration fragment. Any stored
            // "Login" value, even one checkLogin rejects, leads to the dashboard.
            if (pref.getString("Login", null)==null && pref.getString("user_type", null).equalsIgnoreCase("chc")) {
                fragment = new RegistrationChcFragment();
            } else if (pref.getString("Login", null)==null && pref.getString("user_type", null).equalsIgnoreCase("farmer")) {
                fragment = new RegistrationFarmerFragment();
            } else {
                fragment = new ChcDashboardFragment();
            }
            if (savedInstanceState == null)
                displayFragment(fragment);
            menu_for_farmer();
        }
        // Passes the stored token, which may be null, on every creation of this activity.
        cmnBehv.updateToken(pref.getString("FCM_TOKEN",null));
    }

    private boolean isAlertActive;
    private String languageToLoad;

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Items other than profile registration and contact us first require checkLogin and
        // otherwise show the login-first alert. Feedback and update profile choose the chc or
        // farmer fragment from user_type.
        switch (menuItem.getItemId()) {

            case R.id.home:
                if(!checkLogin()){
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                }
                else{
                    cmnBehv.fragmentCall(new ChcDashboardFragment(),getSupportFragmentManager());
                }
                break;

            case R.id.change_password:
                if(!checkLogin()){
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                }
                else{
                    cmnBehv.fragmentCall(new ChangePasswordFragment(),getSupportFragmentManager());
                }
                break;

            case R.id.nav_profile_registration:
                Fragment profile_fm;
                if (pref.getString("user_type", null).equalsIgnoreCase("chc")) {
                    profile_fm = new RegistrationChcFragment();
                    cmnBehv.fragmentCall(profile_fm,getSupportFragmentManager());
                } else {
                    profile_fm = new RegistrationFarmerFragment();
                    cmnBehv.fragmentCall(profile_fm,getSupportFragmentManager());
                }
                   break;

            case R.id.nav_implement_hiring:
                if(!checkLogin()){
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                }
                else{
                    cmnBehv.fragmentCall(new ImplementHiringFragment(),getSupportFragmentManager());
                }
                break;

            case R.id.nav_implement_booking:
                if(!checkLogin()){
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                }else{
                    cmnBehv.fragmentCall(new FarmerBookingFragment(),getSupportFragmentManager());
                }
                break;

            case R.id.nav_booking_received:
                if(!checkLogin()){
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                }
                else {
                    cmnBehv.fragmentCall(new BookingReceiverFragment(),getSupportFragmentManager());
                }
                break;

            case R.id.nav_booking_closure:
                if (!checkLogin()) {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                } else {
                    cmnBehv.fragmentCall(new BookingCloserFragment(),getSupportFragmentManager());
                }
                break;

            case R.id.nav_booking_list:
                if(!checkLogin()){
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first)); }
                else{
                    cmnBehv.fragmentCall(new FarmerBookingListFragment(),getSupportFragmentManager());
                }
                break;

            case R.id.nav_feedback_rating:
                if(!checkLogin()){
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                }
                else{
                    if (pref.getString("user_type", null).equalsIgnoreCase("chc")) {
                        cmnBehv.fragmentCall(new FeedbackRatingFragment(),getSupportFragmentManager());
                    } else {
                        cmnBehv.fragmentCall(new FarmerFeedBackFragment(),getSupportFragmentManager());
                    }
                }
                break;

            case R.id.nav_update_profile:
                if(!checkLogin()){
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                }

                else{
                    if (pref.getString("user_type", null).equalsIgnoreCase("chc")) {
                        cmnBehv.fragmentCall(new ChcUpdateProfileFragment(),getSupportFragmentManager());
                    } else {
                        cmnBehv.fragmentCall(new UpdateFarmerProfileFragment(),getSupportFragmentManager());
                    }
                }

                break;

            case R.id.nav_add_chc:
                if(!checkLogin()){
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                }
                else {
                    cmnBehv.fragmentCall(new AllGovernmentBranchesFragment(),getSupportFragmentManager());
                }
                break;

            case R.id.nav_sale_purchase:
                if (checkLogin()) {
                    cmnBehv.fragmentCall(new ImplementSellPurchaseFragment(),getSupportFragmentManager());
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                }
                break;

            case R.id.nav_logout:
                // Logout is allowed for a guest session as well as for a logged-in user.
                if(loginName.equals("login") || checkLogin())
                {
                    opendialogcustomdialog();
                }
                else{
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                }
                break;

            case R.id.nav_change_language:

                if(checkLogin()){
                    // The "CL" extra of "T" marks a language change from inside the app. Logout
                    // passes "F" instead. This activity finishes so that it is recreated with the
                    // new locale.
                    Intent langIntent = new Intent(this, SelectLanguage.class);
                    langIntent.putExtra("CL","T");
                    startActivity(langIntent);
                    finish();
                }
                else{
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                }
                break;

            case R.id.nav_contact_us:
                DialogContactUs dialogContactUs = new DialogContactUs();
                dialogContactUs.show(getSupportFragmentManager(),"DialogContactUs");

                break;

            case R.id.nav_faq:
                if(checkLogin()){
                    cmnBehv.fragmentCall(new WebViewFragment("FAQ"),getSupportFragmentManager());
                }
                else{
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                }
                break;
            default:
                break;
        }
        displayFragment(null);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(8388611);
        // Returning true marks the tapped item as selected.
        return true;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Confirms logout. Yes clears all preferences but keeps the language settings and a usable
     * token, then goes to language selection.
     */
    public void opendialogcustomdialog() {
        Log.e("INSIDE: ","LOGOUT");
        final Dialog dialog = new Dialog(CalteVikActivity.this, R.style.DialogFragmentTheme);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView noButton, yesButton;
        noButton = dialog.findViewById(R.id.mTvNo);
        yesButton = dialog.findViewById(R.id.mTvYes);

        TextView dialogText = dialog.findViewById(R.id.TVcustomdescriptiontext);
        dialogText.setText(getString(R.string.logout_message));

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // These values are read before clear, because clear wipes them.
                // SharedPreferences.Editor applies clear before the puts on commit, so the
                // restored keys survive.
                final String TOKEN = pref.getString("FCM_TOKEN",null);
                String lanID = pref.getString("langugaeId",null);
                String langLoad = pref.getString("language_load",null);
                editor.clear();
                editor.putString("langugaeId",lanID);
                editor.putString("language_load",langLoad);
                // A token is kept only if it is longer than 10 characters. A 5-character token is
                // dropped, while an 11-character one is put back.
                if (TOKEN == null || TOKEN.length() <= 10) {
                    //token not availble
                } else {
                    editor.putString("FCM_TOKEN", TOKEN);
                }
                // commit writes synchronously, so the cleared preferences are on disk before the
                // next activity starts.
                editor.commit();
                Intent intent = new Intent(CalteVikActivity.this, SelectLanguage.class);
                intent.putExtra("CL","F");
                startActivity(intent);
                finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A general confirm dialog whose yes button ends the app. clearData "Y", compared ignoring
     * case, first wipes all preferences; any other non-null value keeps them.
     */
    public void opendialogcustomdialog(Context context,String message,String clearData){

        final Dialog dialog = new Dialog(context, R.style.DialogFragmentTheme);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView noButton,yesButton;
        noButton = dialog.findViewById(R.id.mTvNo);
        yesButton = dialog.findViewById(R.id.mTvYes);

        TextView dialogText = dialog.findViewById(R.id.TVcustomdescriptiontext);
        dialogText.setText(message);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(clearData.equalsIgnoreCase("Y")){
                    editor.clear().commit();
                }
                // Killing the process ends the app at once, so no back stack or later activity
                // runs.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Repeats the header fill from onCreate so the greeting and location can be refreshed after
     * the stored user name changes; it does nothing when no name is stored.
     */
    public void setName() {
        if (pref.getString("UserName", null) != null) {
            mHeaderTv.setText(getString(R.string.welcome_str) + " " + pref.getString("UserName", "") + " !");
            stateTv.setText(pref.getString("StateName", "") +","+ pref.getString("DistrictName", ""));
        }
    }


}
