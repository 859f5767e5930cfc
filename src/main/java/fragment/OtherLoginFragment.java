/*
 * Lets a user find nearby CHC providers for a chosen implement, either around the device's current
 * location or around a place picked from cascading state, district, sub-district, village or town
 * spinners. onCreateView wires the views, starts the location lookup and fires the first encrypted
 * requests: two implement lists and the state list. Each spinner's selection fetches the next
 * level. The search button turns the chosen place into coordinates and calls
 * getCHCListBYImplements, whose callback refills chcList, draws map markers and attaches one of
 * two list adapters. Tapping a row stores its ids in shared preferences and opens
 * ImplementFragment over this fragment. The static lattitude/longitude, chcList/shownList and the
 * parallel name/id lists, each with a prompt row at index 0, are the state these callbacks share.
 */
package fragment;

import Model.CommonCHCPojo;
import Model.CommonPojo;
import Model.ImlementModel;
import Model.ImlementModelOthers;
import Model.ImplementHiringDAO;
import Model.StatePojo;

import adapter.NearByCHCRecyclerAdapterOthers;
import adapter.NearByCHCRecyclerAdapterOthersRPU;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import interfaces.GetPositionInterface;
import interfaces.OnCallButtonListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import requestpojo.BlockMasterPojo;
import requestpojo.CHCListBYImplementsPojo;
import requestpojo.DistrictMasterPojo;
import requestpojo.LanguageCodePojo;
import requestpojo.SubDistrictMasterPojo;
import requestpojo.TownMasterPojo;
import requestpojo.VillageMasterPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;
import service.networkmodel.ImplementMaster;
import service.networkmodel.ImplementMasterOthers;

import utils.CommomBehav;
import utils.GetAddressAsyncTask;
import utils.MyTextView;

/**
 * One instance serves as the location, map-ready, marker, list-position and call-button callback
 * at once. The adapters and the map get this object itself rather than separate listener classes,
 * so every callback reads and writes the same fields.
 */
public class OtherLoginFragment extends android.support.v4.app.Fragment implements LocationListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, AdapterView.OnItemClickListener, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener, OnMapReadyCallback, GetPositionInterface, OnCallButtonListener {
    /*Use For GPS Tarking*/
    LocationManager locationManager;
    /**
     * isGPS and isNetwork are read once from the provider status in onCreateView, and getLocation
     * picks GPS first, then network, then a 0,0 fallback.
     */
    boolean isGPS = false;
    boolean isNetwork = false;
    /**
     * Gates the whole of getLocation. It starts true and this class never assigns it again, so the
     * "Can't get location" branch is only reachable if something outside the class clears it.
     */
    boolean canGetLocation = true;
    /**
     * Last fix obtained by getLocation. It stays null when no provider had a last-known location,
     * and onMapReady dereferences it inside its try block.
     */
    Location loc;
    /**
     * List adapter used when implementval is 0. filter only pushes filtered rows into this
     * adapter, not into chcRecyclerAdapter1.
     */
    NearByCHCRecyclerAdapterOthers chcRecyclerAdapter;
    /**
     * List adapter used when a specific implement is chosen (implementval not 0). It is built over
     * chcList itself, so clearing chcList empties it too.
     */
    NearByCHCRecyclerAdapterOthersRPU chcRecyclerAdapter1;
    /* The minimum distance to change Updates in meters */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters
    /* The minimum time between updates in milliseconds */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute
    @BindView(R.id.btn_near_chc)
    Button btn_near_chc;
    SupportMapFragment supportMapFragment;
    @BindView(R.id.root_search_layout_two)
    CardView searchBox;
    @BindView(R.id.searchField)
    EditText searchField;
    @BindView(R.id.rv_neerby_chc_list)
    RecyclerView rv_neerby_chc_list;
    /**
     * First radius group. Its listener maps centralRb, stateRb, fiftykmRb and twohundredkmRb to
     * the radius strings "5", "20", "50" and "200" in mNearByCHC.
     */
    @BindView(R.id.underSchemeRg)
    RadioGroup underSchemeRg;
    /**
     * Second radius group, shown only when the selected implement has distanceflag "1" and a
     * location mode is checked. Any choice in it sets mNearByCHC to "500".
     */
    @BindView(R.id.underSchemeRg2)
    RadioGroup underSchemeRg2;
    /**
     * Rural/urban toggle. Rural shows the sub-district and village spinners; urban shows the town
     * spinner instead. The district listener reads urban to decide which of the two lists to load.
     */
    @BindView(R.id.underSchemeRg3)
    RadioGroup locationurban;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.centralRb)
    RadioButton centralRb;
    /**
     * Although bound to R.id.googleMap, this is a TextView; getCHCImplementListPANForFormer writes
     * the joined implement names into it.
     */
    @BindView(R.id.googleMap)
    TextView pan_india_implements;
    /**
     * Chooses between searching around the current fix (currentlocation) and around a place picked
     * from the spinners (locationbased).
     */
    @BindView(R.id.location)
    RadioGroup location;
    @BindView(R.id.currentlocationaddress)
    MyTextView currentaddress;
    @BindView(R.id.currentlocation)
    RadioButton currentlocation;
    @BindView(R.id.locationbased)
    RadioButton locationbased;
    @BindView(R.id.currentstate)
    MyTextView currentstate;
    @BindView(R.id.currentpincode)
    MyTextView currentpincode;
    @BindView(R.id.block_spinner)
    Spinner blockSpinner;

    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;
    @BindView(R.id.districtSpinner)
    Spinner districtSpinner;
    @BindView(R.id.townspinner)
    Spinner townspinner;
    @BindView(R.id.subdistrictSpinner)
    Spinner subdistrictSpinner;
    @BindView(R.id.villageSpinner)
    Spinner villageSpinner;
    @BindView(R.id.rural)
    RadioButton rural;
    @BindView(R.id.FarmersUiLayout)
    RelativeLayout layouturban;
    @BindView(R.id.urban)
    RadioButton urban;
    @BindView(R.id.statetext)
    MyTextView statetext;
    @BindView(R.id.statelayout)
    LinearLayout statelayout;
    @BindView(R.id.blocktext)
    MyTextView blocktext;
    @BindView(R.id.districttext)
    MyTextView districttext;
    @BindView(R.id.towntext)
    MyTextView towntext;
    @BindView(R.id.town_name)
    LinearLayout townlayout;
    @BindView(R.id.block_name)
    LinearLayout blocklayout;
    @BindView(R.id.subdistricttext)
    MyTextView subdistricttext;
    @BindView(R.id.subdistrict_name)
    LinearLayout subdistrictlayout;
    @BindView(R.id.districtlayout)
    LinearLayout districtlayout;

    @BindView(R.id.villagetext)
    MyTextView villagetext;
    @BindView(R.id.village_name)
    LinearLayout villagelayout;
    /**
     * km and km2 are the containers for the two radius groups; both location modes make them
     * visible.
     */
    @BindView(R.id.km)
    LinearLayout km;
    @BindView(R.id.km1)
    LinearLayout km2;

    /**
     * Comma-joined place names built by the search button in rural or urban mode. It is geocoded
     * into TotaladdressLatLng and becomes the title of the origin marker.
     */
    private String Totaladdress;
    private LatLng TotaladdressLatLng;
    /**
     * Display names of the current selections. A change at a higher level sets the lower names
     * back to null so stale names are not joined into Totaladdress.
     */
    String statename, blockname, districtname, townname, subdistrictname, villagename;
    /**
     * Server ids of the current selections, held as strings. "0" marks the prompt row or a cleared
     * level, matching the "0" ids the lists keep at index 0.
     */
    public String stringstateId, stringdistId, stringsubdistId, stringtownId, stringblockId, stringvillageId;
    @BindView(R.id.stateRb)
    RadioButton stateRb;
    @BindView(R.id.fiftykmRb)
    RadioButton fiftykmRb;
    @BindView(R.id.twohundredkmRb)
    RadioButton twohundredkmRb;
    @BindView(R.id.beyondtwohundredkmRb)
    RadioButton beyondtwohundredkmRb;
    @BindView(R.id.km3)
    LinearLayout kmbeyond;
    @BindView(R.id.farmer_text)
    MyTextView farmerTextvw;
    @BindView(R.id.chc_text)
    MyTextView chcTextvw;
    private Menu mMenu;
    String items1;
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    ProgressDialog progressDialog;
    private SharedPreferences.Editor editor;
    private String langugaeId;
    /**
     * Guard for the two radius groups. It is false only while one group's listener clears the
     * other, so the nested callback cannot clear the first group in turn.
     */
    private boolean isChecking = true;
    /**
     * Last radio button checked in either radius group. It starts at centralRb, which is
     * consistent with the default radius "5" in mNearByCHC.
     */
    private int mCheckedId = R.id.centralRb;

    /**
     * The one list instance that the adapters, shownList and the search button's marker listener
     * all point at. A successful search clears and refills it in place instead of replacing it.
     */
    List<ImplementHiringDAO> chcList = new ArrayList<>();
    // Rows currently shown by the list adapter, in display order.
    List<ImplementHiringDAO> shownList = chcList;

    /**
     * Search origin, static so it is shared by every instance of this class. The search button or
     * the current-location branch sets it before getCHCListBYImplements calls toString on both,
     * and a null value there throws into that method's catch.
     */
    public static Double lattitude, longitude;
    /**
     * Coordinates of the device fix, written at the end of updateUI. They stay null until a
     * reverse geocode in updateUI succeeds.
     */
    Double currentlat, currentlong;
    GetPositionInterface mGetPositionInterface;
    /**
     * Radius string sent in the search request. The two radio-group listeners change it; "5" is
     * the default before any radio is touched.
     */
    private String mNearByCHC = "5";
    Geocoder geocoder;
    String address;
    List<Address> addresses;
    View rootView;
    View hView;
    NavigationView navigationView;
    private com.google.android.gms.maps.GoogleMap mMap;
    /**
     * Implement id chosen in the dropdown, 0 for the "Select All Implements" prompt. It decides
     * which adapter the search uses and is saved to preferences on a row click.
     */
    int implementval;


    /**
     * Flag copied from the selected implement. "1" allows the second radius group to be shown; "0"
     * is the value for the prompt row.
     */
    String distanceflag = "0";
    /**
     * Row index last reported by the adapter through clickPosition or clickView. It starts at -1,
     * which is not a valid index.
     */
    int selectedRBpos = -1;

    TextView mHeaderTypeTv;
    TextView mHeaderTv;
    String market_code;

    String dated;
    int i = 0;

    @BindView(R.id.ddl_main)
    Spinner implementmasterdropdown;

    /**
     * Labels for the implement dropdown. Index i here matches index i of cHCImplementList, which
     * the selection listener relies on.
     */
    String[] items = null;

    final ArrayList<String> itemsSelected = new ArrayList<>();
    /**
     * Implement ids sent with the search. The dropdown listener clears it on every selection and
     * leaves exactly one entry: the chosen id, or "0" for the prompt.
     */
    ArrayList<String> implementSelected = new ArrayList<>();

    /**
     * Implement models in dropdown order, so a spinner position indexes straight into this list.
     */
    List<ImlementModelOthers> cHCImplementList = new ArrayList<>();

    /**
     * stateList/stateId and each pair below are parallel lists: the name at index n and the id at
     * index n describe the same place, and index 0 holds the prompt with id "0". A spinner
     * position is used as an index into both lists of a pair.
     */
    ArrayList<String> stateList = new ArrayList<>();
    ArrayList<String> distList = new ArrayList<>();
    ArrayList<String> stateId = new ArrayList<>();
    ArrayList<String> distId = new ArrayList<>();
    ArrayList<String> Subdist = new ArrayList<>();
    ArrayList<String> SubdistId = new ArrayList<>();
    ArrayList<String> blockList = new ArrayList<>();
    ArrayList<String> blockListId = new ArrayList<>();
    ArrayList<String> vilageList = new ArrayList<>();
    ArrayList<String> vilageListid = new ArrayList<>();
    ArrayList<String> townlist = new ArrayList<>();
    ArrayList<String> townListid = new ArrayList<>();
    /**
     * Number to dial, set by onCallClicked before call() runs. It starts empty, so call() dials
     * nothing until a number arrives.
     */
    String callingMob = "";


    public OtherLoginFragment() {
        // Required empty public constructor
    }

    /**
     * Linear, case-insensitive scan that returns the first index whose name matches, or -1. For a
     * list ["Tractor", "Rotavator"] and "rotavator" it returns 1. The marker listener passes the
     * part of a marker title before the first period, so a name that itself contains a period is
     * cut at that period and may not match.
     */
    private int getImplementPosition(List<ImplementHiringDAO> list, String implName) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equalsIgnoreCase(implName))
                return i;
        }
        return -1;
    }

    /**
     * Registers this fragment for updates from the preferred provider (one minute or 10 m apart),
     * then takes the provider's last known fix right away so the UI has a value without waiting.
     * With neither provider enabled it feeds a 0,0 location to updateUI. A missing location
     * permission throws SecurityException, which is only printed, so no location is set in that
     * case.
     */
    private void getLocation() {
        try {
            if (canGetLocation) {
                Log.d("PlusOneDummyView", "Can get location");
                // GPS is tried before the network provider; only one of them is registered per
                // call.
                if (isGPS) {
                    Log.d("PlusOneDummyView", "GPS on");
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    if (locationManager != null) {
                        loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (loc != null)
                            updateUI(loc);
                    }
                } else if (isNetwork) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    if (locationManager != null) {
                        loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (loc != null)
                            updateUI(loc);
                    }
                } else {
                    // An existing loc object is reused and only its coordinates are overwritten
                    // with 0,0.
                    if (loc == null) {
                        loc = new Location("");
                    }
                    loc.setLatitude(0);
                    loc.setLongitude(0);
                    updateUI(loc);
                }
            } else {
                Log.d("PlusOneDummyView", "Can't get location");
            }
        } catch (SecurityException e) {
            // Without the runtime location permission the calls above throw here, leaving loc and
            // the coordinates as they were.
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the listener that getLocation added, so the LocationManager no longer holds this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Copies the fix into the static search coordinates first, then reverse-geocodes one address
     * and shows its first line. Any exception, such as an empty result list (addresses.get(0)
     * throws) or a geocoder I/O failure, is swallowed. Because currentlat and currentlong are
     * assigned after the geocode, a failed lookup leaves them at their previous values, null on
     * first use.
     */
    private void updateUI(Location loc) {
        Log.d("PlusOneDummyView", "updateUI");
        lattitude = loc.getLatitude();
        longitude = loc.getLongitude();
        try {
            // Asks for at most one result; the lines below always read index 0.
            addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
            String address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();

            // The leading "" turns a null address line into the text "null" instead of throwing.
            currentstate.setText("" + address);

            // The local address shadows the field; this line writes the field, using the local
            // value.
            this.address = "Address : " + address + ", " + city + ", " + state;

            TotaladdressLatLng = cmnBehv.getLocationFromAddress(getActivity(), "Andhra Pradesh , Anantapur , Gooty");
            Double Totallatitude = TotaladdressLatLng.latitude;
            Double Totallongitude = TotaladdressLatLng.longitude;

            // Set only after every geocoder step above has succeeded, so currentlat/currentlong
            // describe a fix that was also resolved to an address.
            this.currentlat = loc.getLatitude();
            this.currentlong = loc.getLongitude();


        } catch (Exception e) {
        }
    }


    /**
     * Request code 14 ties this to onRequestPermissionsResult, which calls this method again after
     * the user grants it. The dial happens only when the permission is granted and the number is
     * not blank.
     */
    public void call() {
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 14);
        } else {
            Log.e("DB", "PERMISSION GRANTED");
            if (!callingMob.trim().isEmpty() && !callingMob.equalsIgnoreCase(null)) {
                cmnBehv.setCall(callingMob);
            }
        }
    }

    /**
     * Only records the row; navigation happens in clickView.
     */
    @Override
    public void clickPosition(int position) {
        selectedRBpos = position;
    }

    /**
     * Reads the tapped row from shownList, which after a filter is the filtered list, so the
     * position matches what the user sees. Both branches save the same four values and open
     * ImplementFragment the same way; they differ only in the log line. Any exception, including
     * an out-of-range position, ends the click without feedback.
     */
    @Override
    public void clickView(int position) {
        selectedRBpos = position;
        try {
            if (implementval == 0) {
                Log.e("PlusOneDummyView", "clickView: FIRST");
                // selectedRBpos must be a valid index into shownList. An out-of-range position
                // throws, and the catch below ignores the click.
                String chcid = shownList.get(selectedRBpos).getId();
                String chctrid = shownList.get(selectedRBpos).getCHCTransactionId();
                String chcurid = shownList.get(selectedRBpos).getCHCUsertypeID();

                // commit writes the preferences synchronously, so the values are stored before the
                // fragment transaction below is committed.
                editor.putString("implementval", Integer.toString(implementval));
                editor.putString("chcid", chcid);
                editor.putString("chctrid", chctrid);
                editor.putString("chcurid", chcurid);
                editor.commit();
                // ImplementFragment is added on top and this fragment is only hidden, not removed,
                // so its views, lists and map survive and pressing back shows them again.
                android.support.v4.app.FragmentTransaction fragmentTransaction =
                        getFragmentManager().beginTransaction().addToBackStack(null);
                fragmentTransaction.add(R.id.fragment_container, new ImplementFragment());
                fragmentTransaction.hide(this);
                fragmentTransaction.addToBackStack(OtherLoginFragment.class.getName());
                // commitAllowingStateLoss does not throw when the activity has already saved its
                // state; the transaction may then be lost if the activity is recreated.
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                // Same steps as the branch above, for the adapter used when a specific implement
                // is chosen.
                String chcid = shownList.get(selectedRBpos).getId();
                String chctrid = shownList.get(selectedRBpos).getCHCTransactionId();
                String chcurid = shownList.get(selectedRBpos).getCHCUsertypeID();
                Log.e("PlusOneDummyView", "clickView: " + chctrid);

                editor.putString("implementval", Integer.toString(implementval));
                editor.putString("chcid", chcid);
                editor.putString("chctrid", chctrid);
                editor.putString("chcurid", chcurid);
                editor.commit();
                android.support.v4.app.FragmentTransaction fragmentTransaction =
                        getFragmentManager().beginTransaction().addToBackStack(null);
                fragmentTransaction.add(R.id.fragment_container, new ImplementFragment());
                fragmentTransaction.hide(this);
                fragmentTransaction.addToBackStack(OtherLoginFragment.class.getName());
                fragmentTransaction.commitAllowingStateLoss();

            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a new list of rows whose name contains the text, scanning the full chcList every time
     * so deleting characters widens the result again. The match is case-sensitive: "Trac" keeps
     * "Tractor" but not "tractor", and empty text keeps every row. Only chcRecyclerAdapter
     * receives the result; while chcRecyclerAdapter1 is on screen the visible rows do not change.
     */
    void filter(String text) {
        List<ImplementHiringDAO> temp = new ArrayList();
        for (ImplementHiringDAO d : chcList) {
            if (d.getName().contains(text)) {
                temp.add(d);
            }
        }
        //update recyclerview
        if (chcRecyclerAdapter != null) {
            chcRecyclerAdapter.updateList(temp);
            // shownList switches to the filtered rows only when this adapter is attached, so
            // clickView keeps indexing the rows actually displayed.
            if (rv_neerby_chc_list.getAdapter() == chcRecyclerAdapter) {
                shownList = temp;
            }
        }
    }

    /**
     * Setup order matters: cmnBehv, pref and langugaeId must exist before the network calls,
     * geocoder before getLocation (updateUI uses it), and progressDialog before
     * getCHCImplementListPANForFormer shows it. The returned view is the one bound by ButterKnife,
     * so every field annotated with BindView refers into rootView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.searchfragment, container, false);
        // Declares that this fragment contributes to the options menu; the class has no
        // onCreateOptionsMenu of its own.
        setHasOptionsMenu(true);
        // Binds every field annotated with BindView to views inside rootView; those fields are
        // null before this line.
        ButterKnife.bind(this, rootView);

        cmnBehv = new CommomBehav(getActivity());
        cmnBehv.setupUI(parentLayout, getActivity());
        // This second bind targets the activity, not this fragment's fields.
        ButterKnife.bind(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);


        // Language id sent with every request; it is null when the preference was never written,
        // and that null is passed on as is.
        langugaeId = pref.getString("langugaeId", null);


        chcTextvw.setOnClickListener(this);


        // Created before getLocation below, because updateUI reverse-geocodes through this field.
        geocoder = new Geocoder(getActivity(), Locale.getDefault());


        locationManager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);

        // getting GPS status
        isGPS = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        // getting network status
        isNetwork = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Handed to both list adapters as their position callback, so their
        // clickPosition/clickView calls land on this fragment.
        mGetPositionInterface = (GetPositionInterface) this;

        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {

            @Override protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // The map fragment lives in this fragment's child manager. getMapAsync delivers onMapReady
        // later, so mMap stays null until then and the map view stays hidden until a location mode
        // or a search shows it.
        supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
        supportMapFragment.getView().setVisibility(View.GONE);

        // Runs before the map is ready, so onMapReady normally finds loc already set.
        getLocation();
        // These two requests run in parallel. Only the second shows the progress dialog, and
        // either response may dismiss it first.
        getCHCImplementListForFormer();
        getCHCImplementListPANForFormer();


        TotaladdressLatLng = cmnBehv.getLocationFromAddress(getActivity(), Totaladdress);
        farmerTextvw.setOnClickListener(this);

        // Seeds the prompt rows so each list has index 0 before any response. getState clears
        // these lists again when it runs below.
        distList.add(0, getString(R.string.select_district));
        distId.add(0, "0");
        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");
        blockList.add(0, getString(R.string.select_block));
        blockListId.add(0, "0");
        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks through the activity for all seven permissions if any one is missing. The
            // result goes to the activity's callback with code 11; this fragment's
            // onRequestPermissionsResult acts only on code 14.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                android.support.v4.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);

            }
        }

        // The state list is the root of the spinner chain; without a connection only an alert is
        // shown and the chain stays empty.
        if (CommomBehav.checkConnection(getActivity())) {
            getState();

        } else {
            CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
        }
        // Position 0 resets every lower level to its prompt and sets stringstateId to "0". Any
        // other position takes the id at the same index of stateId and loads that state's
        // districts.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    stringstateId = "0";
                    clearDistrict();
                    clearSubDistrict();
                    clearBlock();
                    clearVillage();
                    clearTown();


                } else {
                    // Position n indexes stateId and stateList alike; for example, with the prompt
                    // at 0, the first state from the server is at position 1.
                    String stateCode = stateId.get(i);
                    stringstateId = stateId.get(i);
                    statename = stateList.get(i);
                    // Lower names are cleared so a later search cannot join a district or village
                    // chosen under the previous state.
                    districtname = subdistrictname = villagename = townname = null;
                    if (CommomBehav.checkConnection(getActivity())) {
                        getDistic(langugaeId, stateCode);
                    } else {
                        CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // Every edit filters the list; only afterTextChanged does any work.
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //after the change calling the method and passing the search input
                filter(s.toString());
            }


        });


        // Switches the form between the two location modes. Current location shows the address and
        // map and centres it on the device fix; location-based shows the place spinners and clears
        // the results list.
        location.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Both radius containers are shown in either mode; the second radius group appears
                // only for implements whose distanceflag is "1".
                if (currentlocation.isChecked()) {
                    currentstate.setVisibility(View.VISIBLE);
                    km.setVisibility(View.VISIBLE);
                    km2.setVisibility(View.VISIBLE);
                    if (distanceflag.equals("1")) {
                        underSchemeRg2.setVisibility(View.VISIBLE);
                    } else {
                        underSchemeRg2.setVisibility(View.GONE);
                    }
                    layouturban.setVisibility(View.GONE);
                    statetext.setVisibility(View.GONE);
                    statelayout.setVisibility(View.GONE);
                    districtlayout.setVisibility(View.GONE);
                    districttext.setVisibility(View.GONE);
                    towntext.setVisibility(View.GONE);
                    townlayout.setVisibility(View.GONE);
                    blocklayout.setVisibility(View.GONE);
                    blocktext.setVisibility(View.GONE);
                    villagelayout.setVisibility(View.GONE);
                    villagetext.setVisibility(View.GONE);
                    subdistrictlayout.setVisibility(View.GONE);
                    subdistricttext.setVisibility(View.GONE);
                    // Unchecks urban so the rural/urban toggle restarts from rural the next time
                    // location-based is chosen.
                    urban.setChecked(false);

                    // The map is shown here even if onMapReady has not run yet; the calls that use
                    // mMap below are inside the try.
                    supportMapFragment.getView().setVisibility(View.VISIBLE);

                    try
                    {
                        if (mMap!=null)
                        {
                            mMap.clear();
                        }
                        // Double.valueOf unboxes currentlat; if updateUI never stored a fix it is
                        // null, this throws and the catch only logs it. The same happens if mMap
                        // is still null at the animateCamera calls.
                        LatLng latLng = new LatLng(Double.valueOf(currentlat), Double.valueOf(currentlong));
                        // Passes the device coordinates and a request URL built from the
                        // API_ADDRES and mapApiKey strings plus the latlng pair to
                        // GetAddressAsyncTask.
                        new GetAddressAsyncTask(getActivity(), mMap, currentlat, currentlong).
                                execute(getString(R.string.API_ADDRES) + getString(R.string.mapApiKey) + "&latlng=" + currentlat + "," + currentlong);


                        // A new camera animation interrupts the running one, so of these calls
                        // only the last one decides the final view: zoom 10, bearing 90 and tilt
                        // 40 when fine location is granted, otherwise zoom 5.
                        mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng));
                        mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 5));
                        if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(currentlat, currentlong), 12));
                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                    .target(new LatLng(currentlat, currentlong))
                                    .zoom(10)
                                    .bearing(90)
                                    .tilt(40)
                                    .build();
                            mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));
                            // The search origin is set to the device fix here only when fine
                            // location is granted; the search button also copies
                            // currentlat/currentlong when this mode is checked.
                            lattitude = currentlat;
                            longitude = currentlong;
                        }
                    }catch (Exception e)
                    {
                        Log.e("PlusOneDummyView", "onCheckedChanged: "+e );

                    }

                } else if (locationbased.isChecked()) {
                    // Location-based mode shows the state, district, sub-district and village
                    // levels and hides the map and current results.
                    km2.setVisibility(View.VISIBLE);
                    km.setVisibility(View.VISIBLE);
                    if (distanceflag.equals("1")) {
                        underSchemeRg2.setVisibility(View.VISIBLE);
                    } else {
                        underSchemeRg2.setVisibility(View.GONE);
                    }
                    currentstate.setVisibility(View.GONE);
                    layouturban.setVisibility(View.VISIBLE);
                    // Checking rural fires the locationurban listener when rural was not already
                    // checked, and that listener resets the state spinner.
                    rural.setChecked(true);
                    villagelayout.setVisibility(View.VISIBLE);
                    villagetext.setVisibility(View.VISIBLE);
                    statetext.setVisibility(View.VISIBLE);
                    statelayout.setVisibility(View.VISIBLE);
                    districtlayout.setVisibility(View.VISIBLE);
                    districttext.setVisibility(View.VISIBLE);

                    towntext.setVisibility(View.GONE);
                    townlayout.setVisibility(View.GONE);

                    subdistrictlayout.setVisibility(View.VISIBLE);
                    subdistricttext.setVisibility(View.VISIBLE);


                    supportMapFragment.getView().setVisibility(View.GONE);
                    // Removing the adapter clears the visible results; chcList and shownList keep
                    // their rows until the next search.
                    rv_neerby_chc_list.setAdapter(null);


                }
            }
        });

        // Switching between rural and urban rebuilds the state spinner from stateList and selects
        // the prompt, so the chain restarts at the state level with the set of levels that matches
        // the new mode.
        locationurban.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Rural shows state, district, sub-district and village, and hides the town level.
                if (rural.isChecked()) {

                    subdistrictlayout.setVisibility(View.VISIBLE);
                    subdistricttext.setVisibility(View.VISIBLE);

                    statelayout.setVisibility(View.VISIBLE);
                    statetext.setVisibility(View.VISIBLE);
                    statelayout.setVisibility(View.VISIBLE);
                    districtlayout.setVisibility(View.VISIBLE);
                    districttext.setVisibility(View.VISIBLE);
                    villagelayout.setVisibility(View.VISIBLE);
                    villagetext.setVisibility(View.VISIBLE);
                    towntext.setVisibility(View.GONE);
                    townlayout.setVisibility(View.GONE);


                    supportMapFragment.getView().setVisibility(View.GONE);
                    rv_neerby_chc_list.setAdapter(null);

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_item, stateList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    stateSpinner.setAdapter(adapter);
                    // Selecting the prompt row routes through the state listener's reset branch,
                    // which clears the lower levels.
                    stateSpinner.setSelection(0);
                } else if (urban.isChecked()) {

                    // Urban hides sub-district, village and block and shows the town level; the
                    // district listener then loads towns instead of sub-districts.
                    subdistrictlayout.setVisibility(View.GONE);
                    subdistricttext.setVisibility(View.GONE);
                    villagelayout.setVisibility(View.GONE);
                    villagetext.setVisibility(View.GONE);
                    blocklayout.setVisibility(View.GONE);
                    blocktext.setVisibility(View.GONE);


                    statetext.setVisibility(View.VISIBLE);
                    statelayout.setVisibility(View.VISIBLE);
                    districtlayout.setVisibility(View.VISIBLE);
                    districttext.setVisibility(View.VISIBLE);
                    towntext.setVisibility(View.VISIBLE);
                    townlayout.setVisibility(View.VISIBLE);


                    supportMapFragment.getView().setVisibility(View.GONE);
                    rv_neerby_chc_list.setAdapter(null);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_item, stateList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    stateSpinner.setAdapter(adapter);
                    stateSpinner.setSelection(0);
                }
            }
        });


        // When a button here is checked, the other group is cleared, which fires that group's
        // listener with -1 and sets mNearByCHC to "500". Control then returns here, and the
        // mapping below runs last and overwrites it, for example to "50" for fiftykmRb. A -1
        // arriving here from the other group's clear matches no branch and leaves mNearByCHC
        // alone.
        underSchemeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // very important to make sure
                // this is only one radio group that's checked

                if (checkedId != -1 && isChecking) {
                    // Lowered before clearCheck so the nested callback from the other group skips
                    // its own clear step.
                    isChecking = false;
                    underSchemeRg2.clearCheck();
                    mCheckedId = checkedId;
                }
                // Restored straight away, so the guard is down only while the nested clear runs.
                isChecking = true;
                // A radio button that is not listed below leaves mNearByCHC at its previous value.
                if (checkedId == R.id.centralRb) {
                    mNearByCHC = "5";
                } else if (checkedId == R.id.stateRb) {
                    mNearByCHC = "20";
                } else if (checkedId == R.id.fiftykmRb) {
                    mNearByCHC = "50";
                } else if (checkedId == R.id.twohundredkmRb) {
                    mNearByCHC = "200";
                }
            }
        });
        // Mirror of the first group. Clearing the first group fires its listener with -1, which
        // matches none of its branches, so the "500" set here is what remains.
        underSchemeRg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // very important to make sure
                // this is only one radio group that's checked
                if (checkedId != -1 && isChecking) {
                    isChecking = false;
                    underSchemeRg.clearCheck();
                    mCheckedId = checkedId;
                }
                isChecking = true;
                // Runs for every event of this group, including the -1 from being cleared; the
                // first group's listener sets its own radius after that clear.
                mNearByCHC = "500";
            }
        });

        // Sets the search origin for the checked mode, shows the map, starts the search and then
        // points marker taps at the matching list row. Any exception, such as a null coordinate or
        // a failed geocode, is only logged, and no request is sent if it happens before
        // getCHCListBYImplements.
        btn_near_chc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("IMS: ", String.valueOf(implementSelected.size()));
                // latlngnew is built only for logging.
                String latlngnew = null;
                try {

                    // In current-location mode the origin is the device fix from updateUI, which
                    // may still be null.
                    if (currentlocation.isChecked()) {
                        lattitude = currentlat;
                        longitude = currentlong;
                    }
                    else {
                        // With neither rural nor urban checked in location-based mode, the static
                        // coordinates keep whatever the previous search or fix left in them.
                        if (rural.isChecked()) {
                            // The rural address is joined from the chosen names. Any level the
                            // user did not pick since the last state or district change appears
                            // as "null".
                            Totaladdress = statename + "," + districtname + "," + subdistrictname + "," + villagename;
                            TotaladdressLatLng = cmnBehv.getLocationFromAddress(getActivity(), Totaladdress);
                            lattitude = TotaladdressLatLng.latitude;
                            longitude = TotaladdressLatLng.longitude;
                            latlngnew = lattitude + "," + longitude;
                            Log.e("LTLNG ", latlngnew);
                        } else if (urban.isChecked()) {
                            // The urban address joins state, district and town, for example
                            // "S,D,T"; a town not picked since the last district change appears as
                            // "null".
                            Totaladdress = statename + "," + districtname + "," + townname;
                            TotaladdressLatLng = cmnBehv.getLocationFromAddress(getActivity(), Totaladdress);
                            lattitude = TotaladdressLatLng.latitude;
                            longitude = TotaladdressLatLng.longitude;
                            latlngnew = lattitude + "," + longitude;
                            Log.e("LTLNG ", latlngnew);
                        }
                    }

                    supportMapFragment.getView().setVisibility(View.VISIBLE);
                    // The request is asynchronous, so test is the shared chcList reference and not
                    // yet the new results. The callback refills that same list, so by the time a
                    // marker is tapped test holds the rows of this search.
                    List<ImplementHiringDAO> test = getCHCListBYImplements(currentlocation.isChecked());
                    // Replaces any earlier marker listener on the map, so only the latest search's
                    // listener handles taps.
                    mMap.setOnMarkerClickListener(new com.google.android.gms.maps.GoogleMap.OnMarkerClickListener() {

                        @Override
                        public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
                            // CHC markers are titled "name . address"; the origin marker's title
                            // is the address text, which usually finds no match and yields -1.
                            String name = marker.getTitle();
                            if (name != null && name.length() > 0) {
                                String implName = name.split("\\.")[0].trim();
                                Log.e("PlusOneDummyView", "Name: " + implName);
                                // The position comes from the full, unfiltered list, while the
                                // list on screen may be a filtered one.
                                int pos = getImplementPosition(test, implName);
                                // do your scrolling
                                ((LinearLayoutManager) rv_neerby_chc_list.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                            }
                            // Returning false keeps the map's default marker behaviour: the info
                            // window opens and the camera moves to the marker.
                            return false;
                        }
                    });
                } catch (Exception e) {
                    Log.d("TAG", " " + e);
                }

            }
        });

        return rootView;
    }


    /**
     * Posts the language id as JSON, encrypted with CommomBehav.key and suffixed with "@" and the
     * device id, and decrypts the reply. On success it fills items and cHCImplementList in the
     * same order and installs the dropdown listener that drives implementSelected, implementval
     * and distanceflag. A network failure reaches onFailure, which does nothing, so the dropdown
     * then has no adapter.
     */
    public void getCHCImplementListForFormer() {
        try {
            Service apiService = ApiUtils.getAPIService();
            LanguageCodePojo languageCodePojo = new LanguageCodePojo(langugaeId);
            // Every request in this class uses this same envelope: encrypted JSON, then "@", then
            // the device id.
            Call<String> call = apiService.getCHCImplementListForFormer(CommomBehav.Encrypt(new com.google.gson.Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {


                        if (response.body() != null) {
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("PlusOneDummyView", "onResponse: "+resonce );
                            // Any decrypt or parse failure in this block jumps to the catch, which
                            // shows the exit alert.
                            ImplementMasterOthers implementMasterdata = new com.google.gson.Gson().fromJson(resonce, ImplementMasterOthers.class);
                            List<ImplementMasterOthers.Implement> name = implementMasterdata.getData();
                            ImplementMasterOthers implementMaster = new ImplementMasterOthers();

                            // Builds the prompt entry with id 0 through an inner-class instance;
                            // placed at index 0, it makes dropdown position 0 mean "all
                            // implements".
                            ImplementMasterOthers.Implement yourClassList = implementMaster.new Implement();
                            yourClassList.setImplementID(0);
                            yourClassList.setImplementName("Select All Implements");
                            name.add(0, yourClassList);

                            // The prompt entry is inserted before the status check, so it is
                            // present whenever the items are built.
                            if (implementMasterdata.getStatus().equals("Success")) {
                                // The array is sized from name, which now includes the prompt, so
                                // position n in the dropdown is element n of both items and
                                // cHCImplementList.
                                items = new String[name.size()];
                                // The loop reads getData() and name at the same index; the label
                                // in items[i] and the model at index i therefore describe the same
                                // entry.
                                for (int i = 0; i < implementMasterdata.getData().size(); i++) {

                                    ImlementModelOthers implementMaster1 = new ImlementModelOthers(implementMasterdata.getData().get(i).getImplementID(),implementMasterdata.getData().get(i).getImplementCategoryID(),implementMasterdata.getData().get(i).getImplementName(),implementMasterdata.getData().get(i).getDistance_flag());
                                    implementMaster1.setImplementName(name.get(i).getImplementName());
                                    items[i] = name.get(i).getImplementName();
                                    cHCImplementList.add(implementMaster1);

                                }

                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, items);
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                implementmasterdropdown.setAdapter(arrayAdapter);
                                // Each selection rebuilds implementSelected as a single entry. For
                                // example, position 2 sends the id of the model at index 2, and
                                // position 0 sends "0" together with implementval 0 and
                                // distanceflag "0".
                                implementmasterdropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                        implementSelected.clear();
                                        // The selected model is looked up by the spinner's current
                                        // position, which equals i here.
                                        if (i != 0) {
                                            String implID = "" + cHCImplementList.get(implementmasterdropdown.getSelectedItemPosition()).getImplementID();
                                            implementSelected.add(implID.trim());
                                            implementval = cHCImplementList.get(implementmasterdropdown.getSelectedItemPosition()).getImplementID();
                                            distanceflag = cHCImplementList.get(implementmasterdropdown.getSelectedItemPosition()).getDistance_flag();
                                            String Length = distanceflag;
                                            // The second radius group is revealed only while one
                                            // of the two location modes is checked; the location
                                            // listener applies the same rule when the mode changes
                                            // later.
                                            if (distanceflag.equals("1")) {
                                                if (currentlocation.isChecked() || locationbased.isChecked()) {
                                                    underSchemeRg2.setVisibility(View.VISIBLE);
                                                }

                                            } else {
                                                underSchemeRg2.setVisibility(View.GONE);
                                            }
                                        }
                                        // The prompt always hides the second radius group, since
                                        // its flag is "0".
                                        if (i == 0) {
                                            implementSelected.add("0");
                                            implementval = 0;
                                            distanceflag = "0";
                                            underSchemeRg2.setVisibility(View.GONE);
                                        }

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });


                            } else {
                                // A status other than "Success" shows the server's message and
                                // leaves the dropdown without an adapter.
                                CommomBehav.showAlert(implementMasterdata.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();

                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                // Failures are ignored here; this method never shows the progress dialog itself.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            Log.d("EXCEPTION", " " + e);
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }

    }

    /**
     * Shows the progress dialog, fetches the list of implements that can be searched nationwide
     * and writes all their names, joined with " , ", into pan_india_implements. For names A, B and
     * C, items1 becomes "A , B , C". The per-item model objects built in the loop are not stored
     * anywhere.
     */
    public void getCHCImplementListPANForFormer() {
        try {
            // The only one of the two startup implement requests that shows the dialog; either
            // response may dismiss it.
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            LanguageCodePojo languageCodePojo = new LanguageCodePojo(langugaeId);
            Call<String> call = apiService.getCHCImplementPanListForFormer(CommomBehav.Encrypt(new com.google.gson.Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {


                        if (response.body() != null) {
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("CHC List: ", resonce);
                            ImplementMaster implementMasterdata = new com.google.gson.Gson().fromJson(resonce, ImplementMaster.class);
                            List<ImplementMaster.Implement> name = implementMasterdata.getData();
                            // The status check comes before the loop, so a non-success reply shows
                            // the server message and leaves the text unchanged.
                            if (implementMasterdata.getStatus().equals("Success")) {
                                for (int i = 0; i < implementMasterdata.getData().size(); i++) {
                                    ImlementModel implementMaster1 = new ImlementModel(implementMasterdata.getData().get(i).getImplementID(), implementMasterdata.getData().get(i).getImplementCategoryID(), implementMasterdata.getData().get(i).getImplementName(), implementMasterdata.getData().get(i).getDistance_flag());
                                    implementMaster1.setImplementName(name.get(i).getImplementName());

                                    // The first name starts items1 and each later one is appended
                                    // with the separator, so no separator leads the text.
                                    if (i == 0){
                                        items1 = name.get(i).getImplementName();
                                    }  else {
                                         items1 = items1 + " , " +name.get(i).getImplementName();
                                    }

                                }

                                pan_india_implements.setText("PAN India search of CHC can be done for the Implements "+ items1);

                            } else {
                                CommomBehav.showAlert(implementMasterdata.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();

                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            Log.d("EXCEPTION", " " + e);
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }

    }

    /**
     * Starts the search and returns chcList at once, before the reply arrives. The callback later
     * clears and refills that same list, so callers holding the returned reference see the new
     * rows only after the response. The request carries the language id, implementSelected, the
     * stored access token, the radius, two empty strings and the static coordinates as text.
     */
    public List<ImplementHiringDAO> getCHCListBYImplements(boolean isCurrentLocation) {
        try {
            // The dialog stays until a response, a failure or an exception in this method
            // dismisses it.
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            // lattitude.toString() throws when no origin is set, which lands in the outer catch
            // and shows the exit alert without sending a request.
            CHCListBYImplementsPojo languageCodePojo = new CHCListBYImplementsPojo(langugaeId, implementSelected, pref.getString("AccessToken", null), mNearByCHC, "", "", lattitude.toString(), longitude.toString());
            Call<String> call = apiService.getCHCListBYImplementsOther(CommomBehav.Encrypt(new com.google.gson.Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("PlusOneDummyView", "OCHC " + resonce);


                            CommonCHCPojo rMassage = new com.google.gson.Gson().fromJson(resonce, CommonCHCPojo.class);
                            if (rMassage.getStatus().equals("Success")) {
                                // The list is cleared in place so the adapters and the marker
                                // listener, which share it, see the new rows.
                                chcList.clear();
                                // Resets shownList to the full list, so clickView does not index a
                                // filtered list from an earlier search.
                                shownList = chcList;
                                // Removes the previous search's markers before drawing the new
                                // ones. mMap must be ready here; if it is null the outer catch
                                // shows the exit alert.
                                mMap.clear();
                                LatLng latLng = new LatLng(Double.valueOf(lattitude), Double.valueOf(longitude));
                                // In current-location mode the origin marker comes from
                                // GetAddressAsyncTask; otherwise a marker titled with the geocoded
                                // address is placed at the origin.
                                if (isCurrentLocation) {
                                    new GetAddressAsyncTask(getActivity(), mMap, currentlat, currentlong).
                                            execute(getString(R.string.API_ADDRES) + getString(R.string.mapApiKey) + "&latlng=" + currentlat + "," + currentlong);

                                } else {
                                    // blue marker at the searched address
                                    mMap.addMarker(new MarkerOptions()
                                            .position(new LatLng(Double.valueOf(lattitude), Double.valueOf(longitude)))
                                                    .title(Totaladdress)
                                                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(240.0F)));
                                }

                                // As in the location listener, each animation interrupts the
                                // previous one, so the camera ends at zoom 10, bearing 90 and tilt
                                // 40 only when fine location is granted, and at zoom 5 otherwise.
                                mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng));
                                mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 5));
                                if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(lattitude, longitude), 12));
                                    CameraPosition cameraPosition = new CameraPosition.Builder()
                                            .target(new LatLng(lattitude, longitude))
                                            .zoom(10)
                                            .bearing(90)
                                            .tilt(40)
                                            .build();
                                    mMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));

                                }

                                // i is incremented before the reads, so get(i - 1) walks indices 0
                                // to size - 1. For three rows, i becomes 1, 2 and 3 and reads rows
                                // 0, 1 and 2.
                                int i = 0;
                                while (i < rMassage.getData().size()) {
                                    i++;
                                    ImplementHiringDAO farmerImplements = new ImplementHiringDAO(
                                            rMassage.getData().get(i - 1).getName(),
                                            rMassage.getData().get(i - 1).getCHC_UserId(),
                                            rMassage.getData().get(i - 1).getLatitude(),
                                            rMassage.getData().get(i - 1).getLongitude(),
                                            rMassage.getData().get(i - 1).getHiringCost(),
                                            rMassage.getData().get(i - 1).getMobileNo(),
                                            rMassage.getData().get(i - 1).getAddress(),
                                            rMassage.getData().get(i - 1).getDistance(),
                                            rMassage.getData().get(i - 1).getRating(),
                                            rMassage.getData().get(i - 1).getRatePerUnit(),
                                            rMassage.getData().get(i - 1).getUnitName(),
                                            rMassage.getData().get(i - 1).getCost_per_hour(),
                                            rMassage.getData().get(i - 1).getCost_per_acre(),
                                            rMassage.getData().get(i - 1).getCHCTransactionId(),
                                            rMassage.getData().get(i - 1).getCHCUsertypeID());


                                    chcList.add(farmerImplements);
                                }
                                Log.e("PlusOneDummyView", "onResponse: " + implementval);
                                // implementval 0 ("Select All Implements") picks
                                // NearByCHCRecyclerAdapterOthers; any specific implement picks the
                                // RPU adapter. Both get chcList itself, mGetPositionInterface and
                                // this fragment as the last argument.
                                if (implementval == 0) {
                                    chcRecyclerAdapter = new NearByCHCRecyclerAdapterOthers(getActivity(), chcList, mGetPositionInterface, implementval,OtherLoginFragment.this);
                                    LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                    rv_neerby_chc_list.setLayoutManager(staggeredGridLayoutManager);
                                    rv_neerby_chc_list.setAdapter(chcRecyclerAdapter);
                                } else {

                                    chcRecyclerAdapter1 = new NearByCHCRecyclerAdapterOthersRPU(getActivity(), chcList, mGetPositionInterface, implementval,OtherLoginFragment.this);
                                    LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                    rv_neerby_chc_list.setLayoutManager(staggeredGridLayoutManager);
                                    rv_neerby_chc_list.setAdapter(chcRecyclerAdapter1);
                                }

                                // A row whose coordinates fail to parse stops the loop; markers
                                // added before it stay, and the exit alert appears.
                                try {
                                    for (int i1 = 0; i1 < chcList.size(); i1++) {
                                        ImplementHiringDAO k = chcList.get(i1);
                                        // red marker per CHC
                                        mMap.addMarker(new MarkerOptions()
                                                .position(new LatLng(Double.valueOf(k.getLatitude()), Double.valueOf(k.getLongitude())))
                                                .title(k.getName() + " . " + k.getAddress())
                                                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(0.0F)));
                                    }
                                } catch (Exception e) {
                                    progressDialog.dismiss();
                                    e.getMessage();
                                    CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                                }

                            } else {
                                // A non-success reply empties the shared list and notifies
                                // whichever adapters exist, so the old rows disappear, then shows
                                // the server message.
                                chcList.clear();
                                if (chcRecyclerAdapter != null) {
                                    chcRecyclerAdapter.notifyDataSetChanged();
                                }
                                if (chcRecyclerAdapter1 != null) {
                                    chcRecyclerAdapter1.notifyDataSetChanged();
                                }
                                CommomBehav.showAlert(rMassage.getMessage(), getActivity());
                            }

                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Log.d("TAG", "Error " + e.getMessage());
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                // On a network failure only the dialog is dismissed; chcList and the map keep the
                // previous search's results.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Log.d("TAG", "Error " + e.getMessage());
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }

        // This is the list as it stands when the call is queued, not the search results.
        return chcList;
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * mMap is assigned first. If loc is still null, the camera setup throws and the error is only
     * logged, but later map calls can still use mMap.
     */
    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        mMap = googleMap;
        try {
            LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .title("I am here!")
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(240.0F));
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 5));
            googleMap.addMarker(markerOptions);
            // Zoom buttons and compass are enabled once; later searches only move the camera and
            // markers.
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);

            // normal map type
            googleMap.setMapType(1);
            LocationManager locationManager = (LocationManager)
                    getActivity().getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            // With fine location granted, the later animation replaces the zoom-5 one with a
            // tilted view at zoom 10; without it the camera stays at zoom 5.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(loc.getLatitude(), loc.getLongitude()), 12));
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(loc.getLatitude(), loc.getLongitude()))
                        .zoom(10)
                        .bearing(90)
                        .tilt(40)
                        .build();
                googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));
            }

        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Shows the marker title as a toast and returns false so the default marker behaviour still
     * runs.
     */
    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        Toast.makeText(getActivity(), marker.getTitle(), Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Clears all twelve name/id lists, including the prompt rows seeded in onCreateView, then
     * loads the states. On success the server rows are added first and the prompt is then inserted
     * at 0, so server row k ends up at spinner position k + 1, for example row 0 at position 1.
     */
    public void getState() {
        try {
            stateList.clear();
            stateId.clear();
            distList.clear();
            distId.clear();
            Subdist.clear();
            SubdistId.clear();
            blockList.clear();
            blockListId.clear();
            vilageList.clear();
            vilageListid.clear();
            townlist.clear();
            townListid.clear();
            // The dialog is dismissed on every path below, including failure and exceptions.
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            LanguageCodePojo languageCodePojo = new LanguageCodePojo(langugaeId);
            Call<String> call = apiService.getState(CommomBehav.Encrypt(new com.google.gson.Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            StatePojo rMassage = new com.google.gson.Gson().fromJson(resonce, StatePojo.class);
                            // Unlike the implement request, these list requests compare the status
                            // without regard to case.
                            if (rMassage.getStatus().equalsIgnoreCase("Success")) {
                                int i = 0;
                                while (i < rMassage.getData().size()) {
                                    stateList.add(rMassage.getData().get(i).getState_Name());
                                    stateId.add(rMassage.getData().get(i).getState_Code());
                                    i++;
                                }
                                stateList.add(0, getString(R.string.select_state));
                                stateId.add(0, "0");

                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_item, stateList);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // The new adapter wraps stateList itself, so the state listener's
                                // index lookups read the same list the spinner shows.
                                stateSpinner.setAdapter(adapter);
                            } else {
                                CommomBehav.showAlert(rMassage.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Loads the districts of one state into distList/distId with the prompt at 0, then clears the
     * sub-district, block and village lists and installs the district listener. The town lists are
     * not touched here; they are cleared when the district listener runs gettown.
     */
    public void getDistic(String languageId, String StateCode) {
        try {
            // Cleared before the request, so the district lists are empty while it runs.
            distList.clear();
            distId.clear();
            progressDialog.show();
            DistrictMasterPojo languageCodePojo = new DistrictMasterPojo(languageId, StateCode);
            Service apiService = ApiUtils.getAPIService();
            Call<String> call = apiService.getDistic(CommomBehav.Encrypt(new com.google.gson.Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo rMassage = new com.google.gson.Gson().fromJson(resonce, CommonPojo.class);
                            if (rMassage.getStatus().equalsIgnoreCase("Success")) {
                                int i = 0;
                                while (i < rMassage.getData().size()) {
                                    distList.add(rMassage.getData().get(i).getValue());
                                    distId.add(rMassage.getData().get(i).getKey());
                                    i++;
                                }
                                distList.add(0, getString(R.string.select_district));
                                distId.add(0, "0");
                                // Only the lists are emptied; the lower spinners keep their
                                // current adapters until the district listener or a clear method
                                // gives them new ones.
                                Subdist.clear();
                                SubdistId.clear();
                                blockList.clear();
                                blockListId.clear();
                                vilageList.clear();
                                vilageListid.clear();


                                ArrayAdapter<String> adapterL = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_item, distList);
                                adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                districtSpinner.setAdapter(adapterL);
                                // A new listener is installed on each load; it captures nothing
                                // from this response and reads the fields directly.
                                districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // The prompt row resets every level below district,
                                        // including town, and sets stringdistId to "0".
                                        if (position == 0) {
                                            stringdistId = "0";
                                            clearSubDistrict();
                                            clearBlock();
                                            clearVillage();
                                            clearTown();

                                        } else {
                                            // Position n indexes distId and distList alike, with
                                            // the prompt occupying position 0.
                                            String distCode = distId.get(position);
                                            stringdistId = distId.get(position);
                                            districtname = distList.get(position);
                                            // Lower names are cleared so an earlier sub-district,
                                            // village or town is not joined into Totaladdress
                                            // under this district.
                                            subdistrictname = villagename = townname = null;
                                            if (CommomBehav.checkConnection(getActivity())) {

                                                // The rural/urban toggle decides which list follows
                                                // a district: towns in urban mode, sub-districts
                                                // otherwise.
                                                if (urban.isChecked()) {
                                                    gettown(langugaeId, distCode);
                                                } else {
                                                    getSubDist(langugaeId, distCode);
                                                }

                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            } else {
                                CommomBehav.showAlert(rMassage.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Loads the sub-districts of a district with the prompt at 0, then clears the block and
     * village lists and installs the sub-district listener. A selection there loads villages
     * directly, with block "0".
     */
    public void getSubDist(String languageId, String districtCode) {
        try {
            Subdist.clear();
            SubdistId.clear();
            progressDialog.show();
            SubDistrictMasterPojo languageCodePojo = new SubDistrictMasterPojo(languageId, districtCode);
            Service apiService = ApiUtils.getAPIService();
            Call<String> call = apiService.getSubDistrictMaster(CommomBehav.Encrypt(new com.google.gson.Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo rMassage = new com.google.gson.Gson().fromJson(resonce, CommonPojo.class);
                            if (rMassage.getStatus().equalsIgnoreCase("Success")) {
                                int i = 0;
                                while (i < rMassage.getData().size()) {
                                    Subdist.add(rMassage.getData().get(i).getValue());
                                    SubdistId.add(rMassage.getData().get(i).getKey());
                                    i++;
                                }
                                // The prompt is inserted after the server rows, so server row k
                                // sits at position k + 1.
                                Subdist.add(0, getString(R.string.select_subdistrict));
                                SubdistId.add(0, "0");
                                blockList.clear();
                                blockListId.clear();
                                vilageList.clear();
                                vilageListid.clear();

                                ArrayAdapter<String> adapterL = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_item, Subdist);
                                adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                subdistrictSpinner.setAdapter(adapterL);
                                // Position 0 resets block and village; any other position stores
                                // the id and name and loads the villages of that sub-district.
                                subdistrictSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (position == 0) {
                                            clearBlock();
                                            clearVillage();
                                            stringsubdistId = "0";

                                        } else {
                                            String distCode = SubdistId.get(position);
                                            stringsubdistId = SubdistId.get(position);
                                            subdistrictname = Subdist.get(position);
                                            if (CommomBehav.checkConnection(getActivity())) {
                                                // The sub-district code goes into getVillage's
                                                // districtCode parameter and "0" into blockCode.
                                                getVillage(langugaeId, distCode, "0");

                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            } else {
                                CommomBehav.showAlert(rMassage.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Loads blocks for a district and sub-district. An empty success result still gets the prompt
     * row, and a non-success result falls back to loading villages with the current stringblockId
     * before showing the server message. Choosing a block loads the villages of the sub-district
     * for that block id.
     */
    public void getBlock(String languageId, String districtCode, String subdistrictCode) {
        try {
            blockList.clear();
            blockListId.clear();
            progressDialog.show();
            BlockMasterPojo languageCodePojo = new BlockMasterPojo(languageId, districtCode, subdistrictCode);
            Service apiService = ApiUtils.getAPIService();
            Call<String> call = apiService.getBlockMaster(CommomBehav.Encrypt(new com.google.gson.Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo rMassage = new com.google.gson.Gson().fromJson(resonce, CommonPojo.class);
                            if (rMassage.getStatus().equalsIgnoreCase("Success")) {
                                // Both branches end with the prompt at index 0; only a non-empty
                                // result adds rows before it.
                                if (rMassage.getData().size() != 0) {
                                    int i = 0;
                                    while (i < rMassage.getData().size()) {
                                        blockList.add(rMassage.getData().get(i).getValue());
                                        blockListId.add(rMassage.getData().get(i).getKey());
                                        i++;
                                    }
                                    blockList.add(0, getString(R.string.select_block));
                                    blockListId.add(0, "0");

                                } else {
                                    blockList.add(0, getString(R.string.select_block));
                                    blockListId.add(0, "0");
                                }
                                // The village lists are emptied so no village from a previous
                                // block remains selectable.
                                vilageList.clear();
                                vilageListid.clear();


                                ArrayAdapter<String> adapterL = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_item, blockList);
                                adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                blockSpinner.setAdapter(adapterL);
                                blockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (position == 0) {
                                            stringblockId = "0";
                                            clearVillage();
                                        } else {
                                            // The block id is passed to getVillage together with
                                            // subdistrictCode captured from this call's arguments,
                                            // not from the current field.
                                            String distCode = blockListId.get(position);
                                            stringblockId = blockListId.get(position);
                                            blockname = blockList.get(position);
                                            if (CommomBehav.checkConnection(getActivity())) {

                                                getVillage(langugaeId, subdistrictCode, stringblockId);

                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            } else {
                                // The village request here runs before the alert is shown, so the
                                // user sees the message while the villages load.
                                if (CommomBehav.checkConnection(getActivity())) {
                                    getVillage(langugaeId, subdistrictCode, stringblockId);

                                } else {
                                    CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                }

                                CommomBehav.showAlert(rMassage.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Loads the villages for a code and block into vilageList/vilageListid and installs the
     * village listener. A non-success reply, a null body, a failure and any exception each end in
     * clearVillage, so the spinner always shows at least the prompt row after the reply.
     */
    public void getVillage(String languageId, String districtCode, String blockCode) {
        try {
            progressDialog.show();
            vilageList.clear();
            vilageListid.clear();


            // The pojo takes the block code before the district code, the reverse of this method's
            // parameter order.
            VillageMasterPojo languageCodePojo = new VillageMasterPojo(languageId, blockCode, districtCode);
            Service apiService = ApiUtils.getAPIService();
            Call<String> call = apiService.getVillageMaster(CommomBehav.Encrypt(new com.google.gson.Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo rMassage = new com.google.gson.Gson().fromJson(resonce, CommonPojo.class);
                            if (rMassage.getStatus().equalsIgnoreCase("Success")) {
                                // Both an empty and a non-empty result get the prompt row at
                                // index 0.
                                if (rMassage.getData().size() != 0) {
                                    for (int i = 0; i < rMassage.getData().size(); i++) {
                                        vilageList.add(rMassage.getData().get(i).getValue());
                                        vilageListid.add(rMassage.getData().get(i).getKey());
                                    }
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");
                                } else {
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");
                                }
                                ArrayAdapter<String> adapterL = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_item, vilageList);
                                adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                villageSpinner.setAdapter(adapterL);
                                // Position 0 only sets the id to "0"; villagename keeps its last
                                // value until a state, district or sub-district change sets it
                                // back to null.
                                villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (position == 0) {
                                            stringvillageId = "0";
                                        } else {
                                            // Position n indexes both village lists, the prompt
                                            // being position 0.
                                            stringvillageId = vilageListid.get(position);
                                            villagename = vilageList.get(position);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            } else {
                                // The alert tells the user the search can still go ahead;
                                // clearVillage leaves just the prompt row.
                                CommomBehav.showAlert("No Village is found for selected district, still you could search the CHC on the basis of District.", getActivity());
                                clearVillage();
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            clearVillage();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        clearVillage();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    clearVillage();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            clearVillage();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Loads towns for a district. The prompt is the literal "--Select Town--" rather than a string
     * resource, here and in clearTown. Non-success, a null body, a failure and any exception each
     * end in clearTown.
     */
    public void gettown(String languageId, String districtCode) {
        try {
            townlist.clear();
            townListid.clear();
            progressDialog.show();
            TownMasterPojo languageCodePojo = new TownMasterPojo(languageId, districtCode);
            Service apiService = ApiUtils.getAPIService();
            Call<String> call = apiService.getTownMaster(CommomBehav.Encrypt(new com.google.gson.Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("res: ", resonce);
                            CommonPojo rMassage = new com.google.gson.Gson().fromJson(resonce, CommonPojo.class);
                            if (rMassage.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < rMassage.getData().size(); i++) {
                                    townlist.add(rMassage.getData().get(i).getValue());
                                    townListid.add(rMassage.getData().get(i).getKey());
                                }
                                // As with the other lists, the prompt is inserted after the server
                                // rows, so server row k sits at position k + 1.
                                townlist.add(0, "--Select Town--");
                                townListid.add(0, "0");

                                ArrayAdapter<String> adapterL = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_item, townlist);
                                adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                townspinner.setAdapter(adapterL);
                                townspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Choosing the prompt changes nothing, so a town picked
                                        // earlier stays in townname and stringtownId.
                                        if (position == 0) {

                                        } else {
                                            // Position n indexes both town lists; townname is the
                                            // value the urban search joins into Totaladdress.
                                            String distCode = townListid.get(position);
                                            stringtownId = townListid.get(position);
                                            townname = townlist.get(position);

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            } else {
                                // Same fallback as for villages: the user is told to search by
                                // district, and the town spinner drops back to the prompt.
                                CommomBehav.showAlert("No Town is found for selected district, still you could search the CHC on the basis of District.", getActivity());
                                clearTown();
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            clearTown();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        clearTown();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    clearTown();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            clearTown();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Each clear method resets one level to only its prompt row, sets its id field to "0" and
     * gives its spinner a new adapter. None of them touch the matching name field, so blockname,
     * districtname and the rest keep their values until a higher-level selection sets them to
     * null.
     */
    public void clearBlock() {
        blockList.clear();
        blockListId.clear();
        stringblockId = "0";
        blockList.add(0, getString(R.string.select_block));
        blockListId.add(0, "0");

        ArrayAdapter<String> adapterL = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, blockList);
        adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blockSpinner.setAdapter(adapterL);
    }

    /**
     * Used by the state listener's prompt branch; districtname is set back to null only when
     * another state is chosen.
     */
    public void clearDistrict() {
        distId.clear();
        distList.clear();
        stringdistId = "0";
        distList.add(0, getString(R.string.select_district));
        distId.add(0, "0");

        ArrayAdapter<String> adapterL = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, distList);
        adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(adapterL);
    }

    /**
     * Called when the state or district is reset; subdistrictname stays as it was.
     */
    public void clearSubDistrict() {
        Subdist.clear();
        SubdistId.clear();
        stringsubdistId = "0";
        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");

        ArrayAdapter<String> adapterL = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, Subdist);
        adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subdistrictSpinner.setAdapter(adapterL);
    }

    /**
     * Also called from each failure path in getVillage, so a failed village load leaves just the
     * prompt selectable.
     */
    public void clearVillage() {
        vilageList.clear();
        vilageListid.clear();
        stringvillageId = "0";
        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");

        ArrayAdapter<String> adapterL = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, vilageList);
        adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        villageSpinner.setAdapter(adapterL);
    }

    /**
     * Also called from each failure path in gettown; the prompt text matches the one used there.
     */
    public void clearTown() {
        townlist.clear();
        townListid.clear();
        stringtownId = "0";
        townlist.add(0, "--Select Town--");
        townListid.add(0, "0");

        ArrayAdapter<String> adapterL = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, townlist);
        adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        townspinner.setAdapter(adapterL);
    }

    /**
     * The adapter calls this with a row's number; it is stored first because call() may have to
     * wait for the permission result and then reads the field.
     */
    @Override
    public void onCallClicked(String callingMob) {
        this.callingMob = callingMob;
        call();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 14 is handled; the code-11 request in onCreateView was made through
        // the activity and other codes fall through without effect.
        switch (requestCode) {
            // A grant for code 14 calls call() again. A denial ends the request.
            case 14:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                }
                break;
        }
    }
}
