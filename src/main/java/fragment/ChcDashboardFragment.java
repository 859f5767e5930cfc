/*
 * Builds a role-based home menu and routes each menu tap to the matching screen. onCreateView
 * binds the views and lets init_dashboard choose the visible entries from user_type and CHCType.
 * It hides the registration entry once Login is set, and may raise one blocking prompt, either for
 * an incomplete profile or for a missing implement. Every tap goes through onClick, which first
 * checks connectivity and then requires checkLogin for every entry except registration. Logout
 * goes through opendialogcustomdialog, which clears the stored session but keeps the language
 * keys.
 */
package fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;
import app.caltevik.com.caltevik.activity.SelectLanguage;

import butterknife.BindView;
import butterknife.ButterKnife;

import utils.CommomBehav;
import utils.MyTextView;

@SuppressLint("ValidFragment")
public class ChcDashboardFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.profileRegistrationll)
    LinearLayout profileRegistrationll;
    @BindView(R.id.implementationandhiringll)
    LinearLayout implementationandhiringll;
    @BindView(R.id.bookingClosurell)
    LinearLayout bookingClosurell;
    @BindView(R.id.bookingReceivedll)
    LinearLayout bookingReceivedll;
    @BindView(R.id.feedbackandRatingll)
    LinearLayout feedbackandRatingll;

    @BindView(R.id.implementationBookingll)
    LinearLayout implementationBookingll;

    @BindView(R.id.updateProfile)
    LinearLayout updateProfile;

    @BindView(R.id.logoutll)
    LinearLayout logoutll;
    @BindView(R.id.change_password_layout)
    LinearLayout change_password_layout;
    @BindView(R.id.BookingListll)
    LinearLayout BookingListll;
    @BindView(R.id.mType)
    MyTextView mType;

    @BindView(R.id.stateDistrictTextView)
    MyTextView stateDistrictTextView;
    @BindView(R.id.addBranchLayout)
    LinearLayout addBranchLayout;
    @BindView(R.id.sellPurchaseLayout)
    LinearLayout sellPurchaseLayout;
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Raw preference strings read in onCreateView. An IncompleteProfile of "1" or an
     * ImplementAddedcount of "0" triggers a prompt.
     */
    String incompleteProfile, implementAdded;
    /**
     * Set when the profile prompt is shown, so the implement prompt is skipped in the same
     * onCreateView run. It is reset to false at the start of each run.
     */
    private boolean isAlertActive;

    /**
     * Returns true only when the Login preference exists and equals "login" ignoring case. A
     * missing key or any other value gives false.
     */
    public boolean checkLogin() {
        boolean check = false;
        if (pref.getString("Login", null) != null) {
            if (pref.getString("Login", null).equalsIgnoreCase("login")) {
                check = true;
            }
        }
        return check;
    }

    /**
     * Chooses the visible entries from two preferences. user_type "chc" with a CHCType other than
     * "G" shows the hiring, closure, received and profile entries; a missing CHCType reads as
     * empty and counts here. "chc" with CHCType "G" also shows addBranchLayout and returns early.
     * Any other user_type gets the farmer entries. user_type is read with a null default and
     * dereferenced, so it must be stored before this runs.
     */
    public void init_dashboard() {
        if (pref.getString("user_type", null).equalsIgnoreCase("chc") && !pref.getString("CHCType", "").equalsIgnoreCase("G")) {
            mType.setText(getText(R.string.nav_chc) + ":" + pref.getString("UserName", ""));
            implementationandhiringll.setVisibility(View.VISIBLE);
            bookingClosurell.setVisibility(View.VISIBLE);
            bookingReceivedll.setVisibility(View.VISIBLE);
            BookingListll.setVisibility(View.GONE);
            implementationBookingll.setVisibility(View.GONE);
            addBranchLayout.setVisibility(View.GONE);
            updateProfile.setVisibility(View.VISIBLE);
        } else if (pref.getString("user_type", null).equalsIgnoreCase("chc") && pref.getString("CHCType", "").equalsIgnoreCase("G")) {
            mType.setText(getText(R.string.nav_chc) + ":" + pref.getString("UserName", ""));
            implementationandhiringll.setVisibility(View.VISIBLE);
            bookingClosurell.setVisibility(View.VISIBLE);
            bookingReceivedll.setVisibility(View.VISIBLE);
            BookingListll.setVisibility(View.GONE);
            implementationBookingll.setVisibility(View.GONE);
            addBranchLayout.setVisibility(View.VISIBLE);
            updateProfile.setVisibility(View.VISIBLE);
            sellPurchaseLayout.setVisibility(View.GONE);
            // Returning here skips the last line of the method, so this is the one branch where
            // sellPurchaseLayout stays hidden.
            return;
        } else {
            mType.setText(getText(R.string.farmer) + ":" + pref.getString("UserName", ""));
            implementationandhiringll.setVisibility(View.GONE);
            bookingClosurell.setVisibility(View.GONE);
            bookingReceivedll.setVisibility(View.GONE);
            BookingListll.setVisibility(View.VISIBLE);
            implementationBookingll.setVisibility(View.VISIBLE);
            addBranchLayout.setVisibility(View.GONE);
        }
        // Reached only by the non-G chc branch and the farmer branch.
        sellPurchaseLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Public no-argument constructor, which the framework needs when it recreates the fragment.
     */
    public ChcDashboardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.chc_dashboard, container, false);
        // Binding must come before init_dashboard and the listener setup, since both use the bound
        // views. pref and editor must also be set before init_dashboard, checkLogin and the click
        // handlers use them.
        ButterKnife.bind(this, rootView);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        isAlertActive = false;
        init_dashboard();
        profileRegistrationll.setOnClickListener(this);
        implementationandhiringll.setOnClickListener(this);
        bookingClosurell.setOnClickListener(this);
        bookingReceivedll.setOnClickListener(this);
        feedbackandRatingll.setOnClickListener(this);
        implementationBookingll.setOnClickListener(this);
        updateProfile.setOnClickListener(this);
        logoutll.setOnClickListener(this);
        change_password_layout.setOnClickListener(this);
        BookingListll.setOnClickListener(this);
        addBranchLayout.setOnClickListener(this);
        sellPurchaseLayout.setOnClickListener(this);

        // Same test as checkLogin. A logged-in user sees state and district but no registration
        // entry. A missing or different Login value keeps registration visible and leaves the
        // location text unset.
        if (pref.getString("Login", null) != null) {
            if (pref.getString("Login", null).equalsIgnoreCase("login")) {
                profileRegistrationll.setVisibility(View.GONE);
                stateDistrictTextView.setText(pref.getString("StateName", "") + "," + pref.getString("DistrictName", ""));
            } else {
                profileRegistrationll.setVisibility(View.VISIBLE);
            }
        } else {
            profileRegistrationll.setVisibility(View.VISIBLE);
        }
        incompleteProfile = pref.getString("IncompleteProfile", null);
        implementAdded = pref.getString("ImplementAddedcount", null);
        // The prompts apply only to chc users. For example, IncompleteProfile " 1 " trims to "1"
        // and opens the profile prompt; if ImplementAddedcount is also "0", only that first prompt
        // appears. Null or empty values raise no prompt.
        if (pref.getString("user_type", null).equalsIgnoreCase("chc")) {

            if (incompleteProfile != null && incompleteProfile.length() > 0) {
                if ((incompleteProfile.trim()).equalsIgnoreCase("1")) {
                    isAlertActive = true;
                    // setCancelable(false) blocks back and outside taps, so OK, which opens
                    // ChcUpdateProfileFragment, is the only way to close it.
                    new android.app.AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.information))
                            .setMessage("Please complete your profile, before proceeding.")
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    cmnBehv.fragmentCall(new ChcUpdateProfileFragment(), getActivity().getSupportFragmentManager());
                                }
                            })
                            .setIcon(R.mipmap.information)
                            .show();
                }
            }
            // Only ask for an implement when the profile alert is not already shown
            if (!isAlertActive) {
                if (implementAdded != null && implementAdded.length() > 0) {
                    if ((implementAdded.trim()).equalsIgnoreCase("0")) {
                        // Same non-cancelable pattern; OK opens AddImplementHiringFragment.
                        new android.app.AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.information))
                                .setMessage("Please add at least one implement before proceeding.")
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        cmnBehv.fragmentCall(new AddImplementHiringFragment(), getActivity().getSupportFragmentManager());
                                    }
                                })
                                .setIcon(R.mipmap.information)
                                .show();
                    }
                }
            }
        }

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Routes taps by view ID after a connectivity check. Without a connection, every entry shows
     * the same internet alert. IDs that match no case do nothing.
     */
    @Override
    public void onClick(View view) {

        if (cmnBehv.checkConnection()) {
            switch (view.getId()) {
                // Registration is the only entry reachable without login. The role chooses the chc
                // or the farmer registration form.
                case R.id.profileRegistrationll:
                    if (pref.getString("user_type", null).equalsIgnoreCase("chc")) {
                        cmnBehv.fragmentCall(new RegistrationChcFragment(), getFragmentManager());
                    } else {
                        cmnBehv.fragmentCall(new RegistrationFarmerFragment(), getFragmentManager());
                    }

                    break;
                case R.id.implementationandhiringll:
                    if (checkLogin()) {
                        cmnBehv.fragmentCall(new ImplementHiringFragment(), getFragmentManager());
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                    }
                    break;
                case R.id.bookingClosurell:
                    if (checkLogin()) {
                        cmnBehv.fragmentCall(new BookingCloserFragment(), getFragmentManager());
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                    }

                    break;
                case R.id.bookingReceivedll:
                    if (checkLogin()) {
                        cmnBehv.fragmentCall(new BookingReceiverFragment(), getFragmentManager());
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                    }
                    break;
                // Feedback, like profile update below, is split by role: chc users get the chc
                // screen and every other user_type gets the farmer one.
                case R.id.feedbackandRatingll:
                    if (checkLogin()) {
                        if (pref.getString("user_type", null).equalsIgnoreCase("chc")) {
                            cmnBehv.fragmentCall(new FeedbackRatingFragment(), getFragmentManager());
                        } else {
                            cmnBehv.fragmentCall(new FarmerFeedBackFragment(), getFragmentManager());
                        }
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                    }

                    break;
                case R.id.implementationBookingll:
                    if (checkLogin()) {
                        cmnBehv.fragmentCall(new FarmerBookingFragment(), getFragmentManager());
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                    }

                    break;
                case R.id.updateProfile:
                    if (checkLogin()) {
                        if (pref.getString("user_type", null).equalsIgnoreCase("chc")) {
                            cmnBehv.fragmentCall(new ChcUpdateProfileFragment(), getFragmentManager());
                        } else {
                            cmnBehv.fragmentCall(new UpdateFarmerProfileFragment(), getFragmentManager());
                        }
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                    }
                    break;

                case R.id.logoutll:

                    // Logout asks for confirmation through the custom dialog instead of clearing
                    // preferences here.
                    if (checkLogin()) {
                        opendialogcustomdialog();
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                    }
                    break;
                case R.id.BookingListll:
                    if (checkLogin()) {
                        cmnBehv.fragmentCall(new FarmerBookingListFragment(), getFragmentManager());
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                    }
                    break;

                case R.id.change_password_layout:
                    if (checkLogin()) {
                        cmnBehv.fragmentCall(new ChangePasswordFragment(), getFragmentManager());
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                    }
                    break;

                case R.id.addBranchLayout:
                    if (checkLogin()) {
                        cmnBehv.fragmentCall(new AllGovernmentBranchesFragment(), getFragmentManager());
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                    }
                    break;

                case R.id.sellPurchaseLayout:
                    if (checkLogin()) {
                        cmnBehv.fragmentCall(new ImplementSellPurchaseFragment(), getFragmentManager());
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.login_first));
                    }
                    break;

            }
        } else {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
        }
    }

    /**
     * Shows a non-cancelable confirmation dialog, centred, with a transparent window background.
     * No only closes it; Yes logs out.
     */
    public void opendialogcustomdialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentTheme);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView mTvNo = (TextView) dialog.findViewById(R.id.mTvNo);
        TextView mTvYes = (TextView) dialog.findViewById(R.id.mTvYes);
        TextView TVcustomdescriptiontext = (TextView) dialog.findViewById(R.id.TVcustomdescriptiontext);
        TVcustomdescriptiontext.setText(getActivity().getString(R.string.logout_message));

        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Log out but keep the chosen language
                editor.clear();
                // These reads still return the stored language because editor.clear() is applied
                // only at commit, and then before the puts. The language survives and every other
                // key is dropped.
                String languageID = pref.getString("langugaeId", null);
                String language = pref.getString("language_load", null);
                editor.putString("langugaeId",languageID);
                editor.putString("language_load",language);
                editor.commit();
                // The intent carries the CL extra set to F. Finishing the host activity afterwards
                // keeps it from being returned to with back.
                Intent i = new Intent(getActivity(), SelectLanguage.class);
                i.putExtra("CL", "F");
                startActivity(i);
                getActivity().finish();

            }
        });

        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
