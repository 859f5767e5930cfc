/*
 * Lists bookings for closure and opens the details screen for the one tapped. onCreateView uses
 * the stored "user_type" and "CHCType" to decide whether to load the list at once or first load a
 * branch list into a spinner; choosing a branch sets CHCBranchId and loads the list for it.
 * getBookingCloserList and getTheGovtBranches each send an encrypted request built from the stored
 * access token and language id, decrypt the reply, and fill the RecyclerView or the spinner.
 * CHCBranchId, the two parallel name and id lists, and the last decoded booking reply are shared
 * between these methods and their callbacks.
 */
package fragment;

import Model.BookingCloserPojo;
import Model.BookingDAO;
import Model.GovernmentDetailResponse;

import adapter.BookingCloseRecyclerAdapter;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import requestpojo.GetBookingListByStatusPojo;
import requestpojo.GetGovtBranchesPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;
import utils.MyTextView;

public class BookingCloserFragment extends Fragment {

    @BindView(R.id.rv_lieu_listview)
    RecyclerView rv_implementhiringlist;
    BookingCloseRecyclerAdapter bookingCloseRecyclerAdapter;
    View rootView;
    @BindView(R.id.list_heading)
    MyTextView mListHeading;
    @BindView(R.id.govtlayout)
    LinearLayout govtLayout;

    /**
     * Latest decoded list reply; the item listener indexes its data by tapped position, so it must
     * stay paired with the adapter built from it, and each successful load replaces both together.
     */
    BookingCloserPojo mBookingReceivedPojo;

    /**
     * Read once in onCreateView and used by getTheGovtBranches, while getBookingCloserList reads
     * the preference again; null if never stored.
     */
    public  String langugaeId ;

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    CommomBehav cmnBehv;
    ProgressDialog progressDialog;
    @BindView(R.id.status_dropdown_container)
    LinearLayout statusdropdownContainer;

    @BindView(R.id.govtbranchesspinner)
    Spinner govtbranchesspinner;

    List<BookingDAO> bookingList = new ArrayList<>();

    /**
     * Parallel lists where index i of the names matches index i of the ids; after a load, index 0
     * holds the select-branch prompt with id "0".
     */
    ArrayList<String> govtnameslist = new ArrayList<>();
    ArrayList<String> govtidslist = new ArrayList<>();

    /**
     * Branch filter sent with the list request and passed on to the details screen; it is "0"
     * until a branch other than the prompt is chosen.
     */
    private String CHCBranchId = "0";

    public BookingCloserFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_implementhiring, container, false);
        ButterKnife.bind(this, rootView);

        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();

        langugaeId = pref.getString("langugaeId", null);


        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);



        try {

            // When offline neither request is sent, and the alert hands over to
            // ChcDashboardFragment through the helper.
            if (cmnBehv.checkConnection()) {
                // Non-government CHC users see their own bookings; others pick a branch first
                if (pref.getString("user_type", null).equalsIgnoreCase("chc") && !pref.getString("CHCType",
                        "").equalsIgnoreCase("G")) {

                    // Only a "chc" user whose CHCType is not "G" skips the branch picker and loads
                    // the list at once; a null user_type throws before this point, and the outer
                    // handler only logs it.
                    govtLayout.setVisibility(View.GONE);
                    getBookingCloserList();
                } else {
                    govtLayout.setVisibility(View.VISIBLE);
                    // Every other user must pick a branch first; the list loads only once a
                    // spinner item other than the prompt is selected.
                    getTheGovtBranches();
                }

            } else {
                cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(),
                        getFragmentManager());
            }

            // Both loads finish asynchronously, so on a fresh view the adapter is still null here;
            // the listener the list actually uses is set in getBookingCloserList after each load.
            if (bookingCloseRecyclerAdapter != null) {
                bookingCloseRecyclerAdapter.setOnItemSelectedListener(new BookingCloseRecyclerAdapter.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int pos) {
                        moveToDetailScreen(bookingList.get(pos));
                    }
                });
            }


        }
        catch(Exception e){
            Log.d("TAG", " "+e);

        }

        // The layout is shared with another screen, so its status dropdown is hidden and the
        // heading set to booking closure.
        statusdropdownContainer.setVisibility(View.GONE);
        mListHeading.setText(R.string.nav_booking_closure);

        // Setting the spinner adapter selects position 0, which only resets the id, so no list
        // request is made until the user chooses a branch.
        govtbranchesspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the prompt: the filter returns to "0" without reloading, so the
                // previous branch's list stays on screen.
                if (position == 0) {

                    CHCBranchId = "0";

                }
                else {
                    // For example, branches A with key "7" and B with key "9" give names [prompt,
                    // A, B] and ids ["0", "7", "9"]; picking position 2 sets "9" and reloads.
                    CHCBranchId = govtidslist.get(position);
                    getBookingCloserList();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return rootView;
    }



    /**
     * Requests bookings with status CommomBehav.BookingStatusConfirm for the current CHCBranchId;
     * each successful reply builds a new adapter and listener rather than updating the old ones.
     */
    public void getBookingCloserList() {
        try {
            progressDialog.show();

            GetBookingListByStatusPojo pojo = new GetBookingListByStatusPojo
                (pref.getString("AccessToken", null), pref.getString("langugaeId", null),
                        CommomBehav.BookingStatusConfirm,CHCBranchId);


            Service apiService = ApiUtils.getAPIService();
            // The request body is the encrypted JSON, then "@", then the device id.
            apiService.getBookingCloserList(cmnBehv.Encrypt(new Gson().toJson(pojo), CommomBehav.key)
                            + "@" + cmnBehv.getDeviceId())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // On a network failure only a log entry is written and any earlier
                            // list stays shown.
                            Log.d("TAG", "Error " + t.getMessage());
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                if (response.body() != null) {
                                    String str_json = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                                    mBookingReceivedPojo = new Gson().fromJson(str_json, BookingCloserPojo.class);
                                    if (mBookingReceivedPojo.getStatus().equalsIgnoreCase("Success")) {
                                        // The adapter receives the fragment itself and the reply's
                                        // data list.
                                        bookingCloseRecyclerAdapter = new BookingCloseRecyclerAdapter(getActivity(),
                                            BookingCloserFragment.this, mBookingReceivedPojo.getData());
                                        rv_implementhiringlist.setHasFixedSize(true);
                                        rv_implementhiringlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        rv_implementhiringlist.setItemAnimator(new DefaultItemAnimator());
                                        rv_implementhiringlist.setAdapter(bookingCloseRecyclerAdapter);
                                        // The tapped position indexes the same data list the
                                        // adapter was given.
                                        bookingCloseRecyclerAdapter.setOnItemSelectedListener(new BookingCloseRecyclerAdapter.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(int pos) {
                                                Fragment frag;
                                                frag = new BookingCloserDetailsFragment();
                                                if (frag != null) {
                                                    Bundle args = new Bundle();
                                                    args.putString("CHCBRANCHID", CHCBranchId);
                                                    // The chosen item and the current branch go under
                                                    // the keys the details fragment reads; the item must
                                                    // be Serializable or this cast throws, and the
                                                    // details fragment casts it back to
                                                    // BookingCloserData.
                                                    args.putSerializable("BOOKINGCLOSERDETAILS",
                                                            (Serializable) mBookingReceivedPojo.getData().get(pos));
                                                    frag.setArguments(args);

                                                    // Added to the back stack, so Back returns to this
                                                    // list; the details screen replaces the content of
                                                    // fragment_container.
                                                    FragmentTransaction transaction2 = getFragmentManager()
                                                            .beginTransaction().addToBackStack(null);
                                                    transaction2.replace(R.id.fragment_container, frag);
                                                    transaction2.commit();
                                                }

                                            }
                                        });

                                    }else {
                                        // A non-success status shows the server message with no
                                        // follow-up fragment.
                                        cmnBehv.getAlertDialogFragmentCall(mBookingReceivedPojo.getMessage(),
                                                null, getFragmentManager());
                                    }
                                    progressDialog.dismiss();
                                } else {
                                    progressDialog.dismiss();
                                    cmnBehv.showAlert(response.message(),getActivity());
                                }
                            } catch (Exception e) {
                                // A decrypt failure, a parse failure or a null status ends here
                                // with the invalid-request alert.
                                progressDialog.dismiss();
                                e.getMessage();
                                cmnBehv.showAlertExit(getString(R.string.invalid_request),getActivity());
                            }

                        }
                    });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            cmnBehv.showAlertExit(getString(R.string.invalid_request),getActivity());

        }

    }


    /**
     * Fetches branch key/value pairs and rebuilds the spinner; both lists are cleared before the
     * request so that repeated calls do not pile up entries.
     */
    public  void getTheGovtBranches() {
        try {
            progressDialog.show();
            govtnameslist.clear();
            govtidslist.clear();
            Service apiService = ApiUtils.getAPIService();
            // Uses the language id cached in onCreateView, not a fresh preference read.
            GetGovtBranchesPojo pojo = new GetGovtBranchesPojo(langugaeId, pref.getString("AccessToken", null));
            apiService.GetBrachListbyToken(cmnBehv.Encrypt(new Gson().toJson(pojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String str_json = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            GovernmentDetailResponse mGovtDetailPojo = new Gson().fromJson(str_json, GovernmentDetailResponse.class);
                            if (mGovtDetailPojo.getStatus().equalsIgnoreCase("Success")) {
                                // Each entry's value becomes a display name and its key an id at
                                // the same index, keeping the two lists aligned.
                                for (int i = 0; i < mGovtDetailPojo.getData().size(); i++){
                                    govtnameslist.add(mGovtDetailPojo.getData().get(i).getValue());
                                    govtidslist.add(mGovtDetailPojo.getData().get(i).getKey());
                                }

                                    // Placeholder entry at position 0 with id "0"
                                    govtnameslist.add(0,getString(R.string.select_branch));
                                    govtidslist.add(0,"0");

                                // A new adapter is built on each success; setting it selects
                                // position 0, the prompt.
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, govtnameslist);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                govtbranchesspinner.setAdapter(dataAdapter);
                            } else {
                                cmnBehv.showAlert(mGovtDetailPojo.getMessage(),getActivity());
                            }

                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            cmnBehv.showAlert(response.message(),getActivity());
                        }
                    } catch (Exception e) {
                        // Parse or decrypt failures hide the dialog and show the invalid-request
                        // alert.
                        progressDialog.dismiss();
                        e.getMessage();
                        cmnBehv.showAlertExit(getString(R.string.invalid_request),getActivity());

                    }

                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            cmnBehv.showAlertExit(getString(R.string.invalid_request),getActivity());

        }
    }


    /**
     * Opens a new BookingCloserDetailsFragment through the helper's fragmentCall with no Bundle
     * attached, so the details screen gets no booking and no branch id from here.
     */
    void moveToDetailScreen(BookingDAO value){
        cmnBehv.fragmentCall(new BookingCloserDetailsFragment(),getFragmentManager());
    }


}
