/*
 * Runs a search screen that finds CHC entries offering a chosen implement near a point, then lists
 * them and marks them on a map. The point comes either from the device's last known GPS or network
 * location, or from place names picked in cascading spinners: State, District, Sub-district, Block
 * and Village in rural mode, or State, District and Town in urban mode. Each lookup sends an
 * encrypted request. Its callback fills a pair of parallel name and id lists, puts a placeholder
 * at index 0 and installs the listener that requests the next level. The chosen ids and names are
 * kept in fields, and the static lattitude and longitude carry the coordinates into the final
 * search request.
 */
package app.caltevik.com.caltevik.activity;

import Model.CommonCHCPojo;
import Model.CommonPojo;
import Model.ImlementModel;
import Model.ImplementHiringDAO;
import Model.StatePojo;

import adapter.NearByCHCRecyclerAdapter;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.e;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.c;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.i;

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

import utils.CommomBehav;
import utils.MyTextView;

/**
 * The activity serves as its own listener for several roles: location updates, navigation-drawer
 * selections, view clicks, the map-ready callback, and the position and call callbacks it hands to
 * NearByCHCRecyclerAdapter. Only onMapReady and onCallClicked do any work. The other callbacks
 * have empty bodies, or, for the drawer, return false.
 */
public class SearchType extends e implements LocationListener, NavigationView.a_2, View.OnClickListener, com.google.android.gms.maps.e, GetPositionInterface, OnCallButtonListener {
    @BindView
    RadioButton currentlocation;
    @BindView
    MyTextView currentaddress;
    @BindView
    MyTextView currentpincode;
    @BindView
    MyTextView currentstate;
    @BindView
    RadioGroup location;
    @BindView
    RadioGroup underSchemeRg;
    @BindView
    RadioButton rural;
    @BindView
    RadioButton locationbased;
    @BindView
    RadioButton urban;
    @BindView
    LinearLayout blocklayout;
    @BindView
    RadioGroup locationurban;
    @BindView
    RelativeLayout layouturban;
    @BindView
    MyTextView towntext;
    @BindView
    MyTextView districttext;
    @BindView
    MyTextView villagetext;
    @BindView
    MyTextView blocktext;
    @BindView
    MyTextView chcTextvw;
    @BindView
    MyTextView farmerTextvw;
    @BindView
    Spinner stateSpinner;
    @BindView
    Spinner districtSpinner;
    @BindView
    Spinner subdistrictSpinner;
    @BindView
    Spinner townspinner;
    @BindView
    Spinner blockSpinner;
    @BindView
    Spinner villageSpinner;
    /**
     * Spinner of implement names, filled by getCHCImplementListForFormer. Its first entry is a
     * placeholder, and the selected position decides what goes into implementSelected.
     */
    @BindView
    Spinner implementmasterdropdown;
    @BindView
    LinearLayout statelayout;
    @BindView
    LinearLayout districtlayout;
    @BindView
    LinearLayout subdistrictlayout;
    @BindView
    LinearLayout townlayout;
    @BindView
    LinearLayout villagelayout;
    /**
     * Row shown in both current-location and location-based modes; the mode switch never hides it.
     */
    @BindView
    LinearLayout km;
    @BindView
    MyTextView statetext;
    @BindView
    MyTextView subdistricttext;
    @BindView
    Button btn_near_chc;
    /**
     * Result list for the search. Its adapter is replaced after each successful search and set to
     * null whenever the location mode or the rural/urban choice changes.
     */
    @BindView
    RecyclerView rv_neerby_chc_list;
    NavigationView navigationView;
    View hView;
    TextView mHeaderTv, mHeaderTypeTv;
    SupportMapFragment supportMapFragment;
    LocationManager locationManager;
    /**
     * Set to this activity in onCreate and passed to NearByCHCRecyclerAdapter, together with this
     * as the call listener.
     */
    GetPositionInterface mGetPositionInterface;
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * langugaeId is read once from shared preferences in onCreate and sent with every request.
     * Totaladdress is the comma-joined place-name string that the search button builds in
     * location-based mode.
     */
    private String langugaeId, Totaladdress;
    private LatLng TotaladdressLatLng;
    List<ImplementHiringDAO> chcList = new ArrayList<>();
    ProgressDialog progressDialog;
    /**
     * Device location used for current-location searches and in the map callbacks. getLocation
     * sets it from the chosen provider's last known fix, or to 0,0 when neither provider is
     * enabled. It stays null when a provider is enabled but has no last known fix.
     */
    Location loc;
    /**
     * Map object stored by onMapReady. It is null until that callback runs, and the marker code in
     * getCHCListBYImplements depends on it.
     */
    private c mMap;
    /**
     * Sent as the nearby-CHC parameter of the search request. It starts at "5", the same value the
     * centralRb choice sets, and underSchemeRg changes it to "20" or "50".
     */
    private String mNearByCHC = "5";
    /**
     * Implement names shown by the implement spinner. The "Select All Implements" placeholder is
     * inserted into the data list before this array is filled.
     */
    String[] items = null;
    final ArrayList<String> itemsSelected = new ArrayList<>();
    /**
     * Holds at most one implement id, because the spinner listener clears the list before adding
     * to it. When the placeholder at position 0 is selected, the search sends an empty list.
     */
    ArrayList<String> implementSelected = new ArrayList<>();
    /**
     * Built in the same loop that fills items, one entry per index. The spinner listener therefore
     * uses the selected position directly as an index into this list.
     */
    List<ImlementModel> cHCImplementList = new ArrayList<>();
    private Menu mMenu;
    /**
     * isGPS and isNetwork are snapshots of provider state taken in onCreate; getLocation chooses
     * its provider from them and never checks again. canGetLocation starts true and nothing in
     * this class assigns it again, so getLocation always takes its first branch.
     */
    boolean isGPS = false;
    boolean isNetwork = false;
    boolean canGetLocation = true;
    /**
     * Each level keeps a name list and an id list of equal length. Index 0 holds a placeholder
     * name with id "0", and server entries follow from index 1. The spinner listeners depend on
     * this pairing: a selected position p reads the name and the id at the same p in both lists.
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

    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute
    Geocoder geocoder;
    String address;
    List<Address> addresses;
    /**
     * Codes of the current selection at each level. "0" means the placeholder is selected or a
     * clear helper has reset the level.
     */
    public String stringstateId, stringdistId, stringsubdistId, stringblockId, stringvillageId, stringtownId;
    /**
     * Names of the current picks, which the search button joins into Totaladdress. They are
     * assigned only when a non-placeholder item is chosen, and no code in this class ever resets
     * them.
     */
    String statename, districtname, subdistrictname, blockname, villagename, townname;
    String market_code;
    String dated;
    NearByCHCRecyclerAdapter chcRecyclerAdapter;
    /**
     * Static coordinates shared by every instance of this activity. updateUI and the search button
     * write them, and getCHCListBYImplements sends them as strings, so they must be non-null when
     * a search runs.
     */
    public static Double lattitude;
    public static Double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before any view lookup. cmnBehv is created before pref because the
        // shared preferences come from it. langugaeId and the dialog must exist before the first
        // request is sent further down this method.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_type);
        cmnBehv = new CommomBehav(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ButterKnife.a(this);
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        android.support.v7.app.b toggle = new android.support.v7.app.b(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.a(toggle);
        toggle.a();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        hView = navigationView.c(0);
        mHeaderTv = (TextView) hView.findViewById(R.id.mHeaderTv);
        mHeaderTypeTv = (TextView) hView.findViewById(R.id.mHeaderTypeTv);
        // 0 = unlocked drawer
        drawer.setDrawerLockMode(0);
        // Only the header's type label is filled here, using the farmer string resource.
        mHeaderTypeTv.setText(getString(R.string.nav_farmer));
        mMenu = navigationView.getMenu();
        // One ProgressDialog is shared by every request. Touching outside it does not close it, so
        // the request callbacks and error paths are what dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        // Null when no "langugaeId" entry was stored; the value goes unchanged into every request
        // pojo.
        langugaeId = pref.getString("langugaeId", null);
        chcTextvw.setOnClickListener(this);
        // Reverse geocoding in updateUI uses the device's default locale for the address text.
        geocoder = new Geocoder(this, Locale.getDefault());
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Provider availability is read only here. getLocation, called just below, picks GPS
        // first, then the network provider, and otherwise falls back to 0,0.
        isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetwork = locationManager.isProviderEnabled(locationManager.NETWORK_PROVIDER);

        mGetPositionInterface = this;

        supportMapFragment = (SupportMapFragment) getSupportFragmentManager().a(R.id.map);
        supportMapFragment.a(this);

        // The map stays hidden until the user picks current-location mode or runs a search; both
        // paths make the fragment view visible again.
        supportMapFragment.getView().setVisibility(View.GONE);
        // getLocation runs first. It fills loc and the static coordinates that a current-location
        // search later sends.
        getLocation();
        // Loads the implement spinner. Unlike the getState call below, this request does not check
        // connectivity first.
        getCHCImplementListForFormer();

        TotaladdressLatLng = cmnBehv.getLocationFromAddress(this, Totaladdress);
        farmerTextvw.setOnClickListener(this);

        // Placeholder entries give the lower-level spinners an index 0 before any server data
        // arrives. The town lists are not seeded here; they first get their placeholder from
        // clearTown or gettown.
        distList.add(0, getString(R.string.select_district));
        distId.add(0, "0");

        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");

        blockList.add(0, getString(R.string.select_block));
        blockListId.add(0, "0");

        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");

        // On API 23 and later, if any one of the seven permissions is missing, all seven are
        // requested together with request code 11. getLocation has already run by this point. If
        // location permission was missing, its SecurityException was caught and printed there.
        if (Build.VERSION.SDK_INT >= 23) {
            if (android.support.v4.a.b.b(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED || android.support.v4.a.b.b(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || android.support.v4.a.b.b(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || android.support.v4.a.b.b(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || android.support.v4.a.b.b(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || android.support.v4.a.b.b(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || android.support.v4.a.b.b(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                android.support.v4.app.a_2.a(this,
                        new String[]{

                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }
                        , 11);

            }
        }

        // The state list starts the whole cascade. It is requested only when a connection exists;
        // otherwise an alert is shown and no state list is loaded.
        if (CommomBehav.checkConnection(SearchType.this)) {
            getState();
        } else {
            CommomBehav.showAlert(getString(R.string.internet_conection), SearchType.this);
        }


        // State selection drives the cascade. Position 0 sets stringstateId to "0" and resets
        // every lower level, town included. Any other position records the state's code and name
        // and requests its districts. The rural/urban handler below swaps in a fresh adapter and
        // selects position 0 again.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    stringstateId = "0";
                    clearDistrict();
                    clearSubDistrict();
                    clearBlock();
                    clearVillage();
                    clearTown();

                    return;
                } else {
                    // Both values come from stateId at the same position, because stateList and
                    // stateId are kept parallel. For example, position 2 is the second state the
                    // server returned, since index 0 is the placeholder.
                    final String selectedNamestringcode = stateId.get(position);
                    stringstateId = stateId.get(position);
                    statename = stateList.get(position);
                    if (CommomBehav.checkConnection(SearchType.this)) {
                        getDistic(langugaeId, selectedNamestringcode);
                    } else {
                        CommomBehav.showAlert(getString(R.string.internet_conection), SearchType.this);
                    }
                }

            }

            // Each clear helper rebuilds its two lists as just the placeholder with id "0" and
            // resets the level's selected code to "0". It then installs a new adapter so the
            // spinner shows only that placeholder.
            public void clearDistrict() {
                distId.clear();
                distList.clear();
                stringdistId = "0";
                distList.add(0, getString(R.string.select_district));
                distId.add(0, "0");
                ArrayAdapter<String> dataAdapterdist = new ArrayAdapter<String>(SearchType.this,
                        android.R.layout.simple_spinner_item, distList);
                dataAdapterdist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                districtSpinner.setAdapter(dataAdapterdist);
            }

            // Here and in gettown, the town placeholder is a literal string, while the other
            // levels take theirs from string resources.
            public void clearTown() {
                townlist.clear();
                townListid.clear();
                stringtownId = "0";
                townlist.add(0, "--Select Town--");
                townListid.add(0, "0");
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(SearchType.this,
                        android.R.layout.simple_spinner_item, townlist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                townspinner.setAdapter(adapter);

            }

            void clearSubDistrict() {
                Subdist.clear();
                SubdistId.clear();
                stringsubdistId = "0";
                Subdist.add(0, getString(R.string.select_subdistrict));
                SubdistId.add(0, "0");
                ArrayAdapter<String> dataAdapterSubDistrict = new ArrayAdapter<String>(SearchType.this,
                        android.R.layout.simple_spinner_item, Subdist);
                dataAdapterSubDistrict.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subdistrictSpinner.setAdapter(dataAdapterSubDistrict);
            }

            void clearBlock() {
                blockList.clear();
                blockListId.clear();
                stringblockId = "0";
                blockList.add(0, getString(R.string.select_block));
                blockListId.add(0, "0");
                ArrayAdapter<String> dataAdapterblock = new ArrayAdapter<String>(SearchType.this,
                        android.R.layout.simple_spinner_item, blockList);
                dataAdapterblock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                blockSpinner.setAdapter(dataAdapterblock);
            }

            void clearVillage() {
                vilageList.clear();
                vilageListid.clear();
                stringvillageId = "0";
                vilageList.add(0, getString(R.string.select_village));
                vilageListid.add(0, "0");
                ArrayAdapter<String> dataAdapterVillage = new ArrayAdapter<String>(SearchType.this,
                        android.R.layout.simple_spinner_item, vilageList);
                dataAdapterVillage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                villageSpinner.setAdapter(dataAdapterVillage);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Switches between two modes. Current-location mode hides all place rows and shows the
        // map; location-based mode shows the rural place rows and hides the map. The search button
        // later reads the same radio buttons to decide where the coordinates come from.
        location.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // In current-location mode, the address text and the km row are shown. Every place
                // row, its label and the urban/rural group are hidden, and the map becomes visible
                // even before any search.
                if (currentlocation.isChecked()) {
                    currentstate.setVisibility(View.VISIBLE);
                    km.setVisibility(View.VISIBLE);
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
                    supportMapFragment.getView().setVisibility(View.VISIBLE);

                } else if (locationbased.isChecked()) {
                    km.setVisibility(View.VISIBLE);
                    currentstate.setVisibility(View.GONE);
                    layouturban.setVisibility(View.VISIBLE);
                    // Forcing rural here also fires the rural/urban listener when the choice
                    // actually changes. That listener rebuilds the state adapter and selects the
                    // placeholder.
                    rural.setChecked(true);
                    villagelayout.setVisibility(View.VISIBLE);
                    villagetext.setVisibility(View.VISIBLE);
                    blocklayout.setVisibility(View.VISIBLE);
                    blocktext.setVisibility(View.VISIBLE);
                    statetext.setVisibility(View.VISIBLE);
                    statelayout.setVisibility(View.VISIBLE);
                    districtlayout.setVisibility(View.VISIBLE);
                    districttext.setVisibility(View.VISIBLE);
                    towntext.setVisibility(View.GONE);
                    townlayout.setVisibility(View.GONE);
                    subdistrictlayout.setVisibility(View.VISIBLE);
                    subdistricttext.setVisibility(View.VISIBLE);
                    supportMapFragment.getView().setVisibility(View.GONE);
                    // Clearing the adapter removes the previous search's results from the list.
                    rv_neerby_chc_list.setAdapter(null);
                }

            }
        });
        // Rural shows the state, district, block and village rows and hides the town row. Urban
        // shows state, district and town and hides sub-district, block and village. Both branches
        // rebuild the state adapter from the already loaded stateList and select position 0. The
        // state listener's branch for that position clears every lower level.
        locationurban.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rural.isChecked()) {
                    statetext.setVisibility(View.VISIBLE);
                    statelayout.setVisibility(View.VISIBLE);

                    districtlayout.setVisibility(View.VISIBLE);
                    districttext.setVisibility(View.VISIBLE);

                    blocklayout.setVisibility(View.VISIBLE);
                    blocktext.setVisibility(View.VISIBLE);

                    villagelayout.setVisibility(View.VISIBLE);
                    villagetext.setVisibility(View.VISIBLE);

                    towntext.setVisibility(View.GONE);
                    townlayout.setVisibility(View.GONE);

                    supportMapFragment.getView().setVisibility(View.GONE);
                    rv_neerby_chc_list.setAdapter(null);

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(SearchType.this,
                            android.R.layout.simple_spinner_item, stateList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    stateSpinner.setAdapter(dataAdapter);
                    stateSpinner.setSelection(0);

                } else if (urban.isChecked()) {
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


                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(SearchType.this,
                            android.R.layout.simple_spinner_item, stateList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    stateSpinner.setAdapter(dataAdapter);
                    stateSpinner.setSelection(0);


                }

            }
        });
        // Maps the three radio ids to the string sent as mNearByCHC. Any other id leaves the
        // previous value in place.
        underSchemeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.centralRb) {
                    mNearByCHC = "5";
                } else if (id == R.id.stateRb) {
                    mNearByCHC = "20";
                } else if (id == R.id.fiftykmRb) {
                    mNearByCHC = "50";
                }
            }
        });
        // Chooses coordinates by mode, then runs the search. Rural location-based mode geocodes
        // "state,district,sub-district,block,village", urban mode geocodes "state,district,town",
        // and current-location mode copies loc. When loc is null in current-location mode, the
        // static coordinates keep whatever they last held.
        btn_near_chc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The rural and urban branches apply only in location-based mode.
                    // Current-location mode always falls through to the loc branch.
                    if (locationbased.isChecked() && rural.isChecked()) {
                        // The names are joined by plain string concatenation, so a level never
                        // picked contributes the text null. For example, state A and district B
                        // with nothing below gives "A,B,null,null,null".
                        Totaladdress = statename + "," + districtname + "," + subdistrictname + "," + blockname + "," + villagename;

                        // If the geocoding helper returns null, reading its coordinates on the
                        // next line throws. The catch below logs the exception and no search is
                        // sent.
                        TotaladdressLatLng = cmnBehv.getLocationFromAddress(SearchType.this, Totaladdress);
                        lattitude = TotaladdressLatLng.a;
                        longitude = TotaladdressLatLng.b;


                    } else if (locationbased.isChecked() && urban.isChecked()) {
                        Totaladdress = statename + "," + districtname + "," + townname;
                        TotaladdressLatLng = cmnBehv.getLocationFromAddress(SearchType.this, Totaladdress);
                        lattitude = TotaladdressLatLng.a;
                        longitude = TotaladdressLatLng.b;
                    } else if (loc != null) {
                        lattitude = loc.getLatitude();
                        longitude = loc.getLongitude();
                    }
                    // In current-location mode, the coordinates from the device location are
                    // used.
                    supportMapFragment.getView().setVisibility(View.VISIBLE);
                    // Runs in every mode; the request reads the static lattitude and longitude
                    // just set above.
                    getCHCListBYImplements();

                } catch (Exception e) {
                    // Exceptions from the geocoding steps end up here and are only logged, so the
                    // map is not shown and no request is sent. getCHCListBYImplements catches its
                    // own errors.
                    Log.d("TAG", " " + e);
                }


            }
        });

    }

    /**
     * Registers this activity for location updates from the first enabled provider, GPS before
     * network, and copies that provider's last known fix into loc. Updates arrive in
     * onLocationChanged, which is empty, so loc reflects only the fix read here. With neither
     * provider enabled, loc becomes a 0,0 location and updateUI still runs.
     */
    private void getLocation() {
        try {
            if (canGetLocation == true) {
                Log.d("PlusOneDummyView", "Can get location");

                if (isGPS) {
                    // from GPS
                    Log.d("PlusOneDummyView", "GPS on");
                    // This call needs location permission. Without it, a SecurityException is
                    // thrown here before loc is assigned, and the catch at the end of the method
                    // handles it.
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                    if (locationManager != null) {
                        loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        // A provider can be enabled yet have no last fix. In that case loc stays
                        // null and updateUI is skipped, so this call sets neither the address text
                        // nor the static coordinates.
                        if (loc != null) {
                            updateUI(loc);
                        }
                    }
                } else if (isNetwork) {
                    // from Network Provider

                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                    if (locationManager != null) {
                        loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (loc != null) {
                            updateUI(loc);
                        }
                    }
                } else {
                    // no provider enabled: fall back to 0,0
                    if (loc == null) {
                        // A new Location is created only when none exists; an existing one is
                        // changed in place to 0,0.
                        loc = new Location("");
                    }
                    loc.setLatitude(0);
                    loc.setLongitude(0);
                    updateUI(loc);
                }
            } else {
                Log.d("PlusOneDummyView", "Can't get location");
            }
        } catch (SecurityException se) {
            // Only the stack trace is printed; loc keeps the value it had before the call.
            se.printStackTrace();
        }
    }

    /**
     * Writes the static coordinates first, so they are set even if reverse geocoding then fails.
     * It asks the Geocoder for at most one address and shows that address's first line in
     * currentstate. An empty result makes addresses.get(0) throw, and the empty catch leaves the
     * text unchanged.
     */
    private void updateUI(Location loc) {
        Log.d("PlusOneDummyView", "updateUI");
        lattitude = loc.getLatitude();
        longitude = loc.getLongitude();
        try {
            // getFromLocation can also throw on I/O problems; the same empty catch absorbs that
            // case.
            addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1); // 1 is the maximum number of results

            String fulladdress = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();

            currentstate.setText("" + fulladdress);
            address = "Address : " + fulladdress + ", " + city + ", " + state;
            TotaladdressLatLng = cmnBehv.getLocationFromAddress(this, "Andhra Pradesh , Anantapur , Gooty");
            Double lat = TotaladdressLatLng.a;
            Double lng = TotaladdressLatLng.b;
        } catch (Exception e) {

        }


    }


    /**
     * This method is used to get the nearby CHC list for the selected implement
     */
    public void getCHCListBYImplements() {
        // Builds the search request from langugaeId, implementSelected, the AccessToken
        // preference, mNearByCHC, two empty strings and the static coordinates as text. The
        // request object is turned into a string, encrypted with CommomBehav.key and suffixed with
        // "@" and the device id. Every request in this class uses the same framing.
        try {
            progressDialog.show();

            Service apiService = ApiUtils.getAPIService();
            // lattitude.toString() throws when no coordinates were ever set. The outer catch then
            // dismisses the dialog and shows the invalid-request exit alert.
            CHCListBYImplementsPojo chcListBYImplementsPojo = new CHCListBYImplementsPojo(langugaeId, implementSelected, pref.getString("AccessToken", null), mNearByCHC, "", "", lattitude.toString(), longitude.toString());

            com.google.gson.e gson = new com.google.gson.e();
            String json = gson.a(chcListBYImplementsPojo);
            // For example, an encrypted payload P and a device id D are sent as the single string
            // "P@D".
            String jsonData = cmnBehv.Encrypt(json, CommomBehav.key) + "@" + cmnBehv.getDeviceId();

            // The call is asynchronous. This method returns at once with the dialog showing, and
            // the dialog stays up until the callback below dismisses it.
            apiService.getCHCListBYImplementsOther(jsonData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // A null body covers responses without content, such as a non-successful
                        // HTTP status. In that case the response's status message is shown.
                        if (response.body() != null) {
                            // The body is decrypted with the same key used to encrypt the request,
                            // and only then read into CommonCHCPojo.
                            String decrypted = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            com.google.gson.e gson = new com.google.gson.e();
                            CommonCHCPojo chcsget = gson.a(decrypted, CommonCHCPojo.class);
                            // The status is compared case-sensitively here, unlike the location
                            // lookups, which use equalsIgnoreCase.
                            if (chcsget.getStatus().equals("Success")) {
                                // The shared chcList is cleared and refilled with one
                                // ImplementHiringDAO per returned row, in server order, before a
                                // new adapter is built on it.
                                chcList.clear();
                                for (int i = 0; i < chcsget.getData().size(); i++) {
                                    ImplementHiringDAO nearbyCHCListDAO = new ImplementHiringDAO(chcsget.getData().get(i).getName(),
                                            chcsget.getData().get(i).getCHC_UserId(),
                                            chcsget.getData().get(i).getLatitude(),
                                            chcsget.getData().get(i).getLongitude(),
                                            chcsget.getData().get(i).getHiringCost(),
                                            chcsget.getData().get(i).getMobileNo(),
                                            chcsget.getData().get(i).getAddress(),
                                            chcsget.getData().get(i).getDistance(),
                                            chcsget.getData().get(i).getRating(),
                                            chcsget.getData().get(i).getRatePerUnit(),
                                            chcsget.getData().get(i).getUnitName(),
                                            chcsget.getData().get(i).getCost_per_hour(),
                                            chcsget.getData().get(i).getCost_per_acre(),
                                            chcsget.getData().get(i).getCHCTransactionId(),
                                            chcsget.getData().get(i).getCHCUsertypeID());
                                    chcList.add(nearbyCHCListDAO);

                                }
                                // Each success installs a fresh adapter and a vertical
                                // LinearLayoutManager. This activity is passed as both the
                                // position interface and the call listener.
                                chcRecyclerAdapter = new NearByCHCRecyclerAdapter(SearchType.this, chcList, mGetPositionInterface, SearchType.this);
                                // 1 = vertical orientation
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(SearchType.this, 1, false);
                                rv_neerby_chc_list.setLayoutManager(mLayoutManager);
                                rv_neerby_chc_list.setAdapter(chcRecyclerAdapter);
                                // Map drawing is kept apart from the list. An exception here, such
                                // as a coordinate Double.valueOf cannot parse or mMap still null
                                // before onMapReady, leaves the list in place. It still dismisses
                                // the dialog and shows the invalid-request exit alert.
                                try {
                                    mMap.a();
                                    if (loc != null)
                                        mMap.a(new i().a(new LatLng(loc.getLatitude(), loc.getLongitude())).a("I am here!"));
                                    // Goes through chcList in list order. Each entry's stored
                                    // latitude and longitude become a LatLng, which is passed to
                                    // the map together with the entry's name.
                                    for (int j = 0; j < chcList.size(); j++) {
                                        ImplementHiringDAO dao = chcList.get(j);
                                        Double dlatitude = Double.valueOf(dao.getLatitude());
                                        Double dlongitude = Double.valueOf(dao.getLongitude());
                                        LatLng chcCordinates = new LatLng(dlatitude, dlongitude);
                                        mMap.a(new i().a(chcCordinates).a(dao.getName())
                                                .a(com.google.android.gms.maps.model.b.a(0.0F)));
                                    }


                                } catch (Exception e) {
                                    progressDialog.dismiss();
                                    e.getMessage();
                                    CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
                                }

                            } else {
                                // A non-success status empties the list and refreshes the existing
                                // adapter, if an earlier search built one, then shows the server's
                                // message.
                                chcList.clear();
                                if (chcRecyclerAdapter != null) {
                                    chcRecyclerAdapter.notifyDataSetChanged();
                                }
                                CommomBehav.showAlert(chcsget.getMessage(), SearchType.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchType.this);

                        }
                    } catch (Exception e) {

                    }
                }


                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network failures are logged and the dialog is dismissed; the user sees no
                    // alert.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    // il n'a pas pu communiquer avec le serveur
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while the request is built or enqueued, for example null
            // coordinates.
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
        }

    }

    /**
     * This method is used to get implement names spinner data
     */
    public void getCHCImplementListForFormer() {
        // Loads the implement names. A placeholder with id 0 and the name "Select All Implements"
        // is put at index 0 of the response's data list, and items and cHCImplementList are filled
        // from that data. The spinner listener turns the chosen position into implementSelected.
        try {

            Service apiService = ApiUtils.getAPIService();
            LanguageCodePojo languagePojo = new LanguageCodePojo(langugaeId);
            com.google.gson.e gson = new com.google.gson.e();
            String json = gson.a(languagePojo);
            String jsonData = cmnBehv.Encrypt(json, CommomBehav.key) + "@" + cmnBehv.getDeviceId();

            apiService.getCHCImplementListForFormer(jsonData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            // Decrypted with CommomBehav.key before being read into
                            // ImplementMaster.
                            String decrypted = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);

                            com.google.gson.e gson = new com.google.gson.e();
                            ImplementMaster implementMaster = gson.a(decrypted, ImplementMaster.class);
                            List<ImplementMaster.Implement> dataList = implementMaster.getData();
                            ImplementMaster dataReorder = new ImplementMaster();
                            ImplementMaster.Implement data = dataReorder.new Implement();
                            data.setImplementID(0);
                            data.setImplementName("Select All Implements");
                            // The placeholder is inserted before the status check, so a response
                            // whose data list is null throws here and ends in the invalid-request
                            // exit alert.
                            dataList.add(0, data);

                            if (implementMaster.getStatus().equals("Success")) {
                                // items is sized from dataList, which now includes the
                                // placeholder. Each name is read from dataList at the same index
                                // as the loop, so entry 0 is the placeholder name.
                                items = new String[dataList.size()];

                                for (int i = 0; i < implementMaster.getData().size(); i++) {
                                    final ImlementModel cHCImplement = new ImlementModel(implementMaster.getData().get(i).getImplementID(), implementMaster.getData().get(i).getImplementCategoryID(), implementMaster.getData().get(i).getImplementName(), implementMaster.getData().get(i).getDistance_flag());
                                    cHCImplement.setImplementName(dataList.get(i).getImplementName());
                                    items[i] = dataList.get(i).getImplementName();
                                    cHCImplementList.add(cHCImplement);
                                }

                                // The adapter wraps the items array; the listener below is
                                // attached only after this success path has filled it.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(SearchType.this, android.R.layout.simple_spinner_item, items);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                implementmasterdropdown.setAdapter(adapter);
                                implementmasterdropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // The list is cleared on every selection, so it holds at
                                        // most one id. For example, choosing position 3 sends the
                                        // single trimmed id of cHCImplementList entry 3, while
                                        // position 0 sends an empty list.
                                        implementSelected.clear();
                                        if (position != 0) {
                                            implementSelected.add(("" + cHCImplementList.get(implementmasterdropdown.getSelectedItemPosition()).getImplementID()).trim());

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });


                            } else {
                                // On a non-success status the server message is shown and the
                                // implement spinner gets no adapter.
                                CommomBehav.showAlert(implementMaster.getMessage(), SearchType.this);

                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchType.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
                    }
                }

                // A network failure is ignored here: nothing is logged, no alert appears, and the
                // implement spinner is left without an adapter.
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            Log.d("EXCEPTION", " " + e);
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
        }
    }

    /**
     * This method is used to get state list
     */

    public void getState() {
        // Clears every name and id list before the request, including the placeholders that
        // onCreate added to the lower levels. They come back when the clear helpers or the
        // lower-level loaders run again.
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

            // The dialog is shown once the lists are cleared, and every response and error path
            // below dismisses it.
            progressDialog.show();

            Service apiService = ApiUtils.getAPIService();
            LanguageCodePojo languagePojo = new LanguageCodePojo(langugaeId);
            com.google.gson.e gson = new com.google.gson.e();
            String json = gson.a(languagePojo);
            String jsonData = cmnBehv.Encrypt(json, CommomBehav.key) + "@" + cmnBehv.getDeviceId();

            apiService.getState(jsonData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decrypted = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            com.google.gson.e gson = new com.google.gson.e();
                            StatePojo cHCModel = gson.a(decrypted, StatePojo.class);
                            if (cHCModel.getStatus().equalsIgnoreCase("Success")) {

                                // Server rows are appended first and the placeholder is inserted
                                // at index 0 afterwards, which moves each row up by one. The third
                                // state returned ends at spinner position 3, the same index in
                                // stateId.
                                for (int i = 0; i < cHCModel.getData().size(); i++) {
                                    stateList.add(cHCModel.getData().get(i).getState_Name());
                                    stateId.add(cHCModel.getData().get(i).getState_Code());
                                }
                                stateList.add(0, getString(R.string.select_state));
                                stateId.add(0, "0");

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(SearchType.this,
                                        android.R.layout.simple_spinner_item, stateList);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // Only the adapter is replaced; the listener attached in onCreate
                                // stays on the spinner.
                                stateSpinner.setAdapter(dataAdapter);
                            } else {
                                // A non-success status shows the server message and leaves both
                                // state lists empty.
                                CommomBehav.showAlert(cHCModel.getMessage(), SearchType.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchType.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    // il n'a pas pu communiquer avec le serveur
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
        }
    }

    /**
     * This method is used to get district list
     */

    public void getDistic(String languageId, String selectedNameString) {
        // Loads districts for a state code. On success it also empties the sub-district, block and
        // village lists, without placeholders, and attaches a new district listener. That listener
        // checks the urban radio button to decide whether to load towns or sub-districts for the
        // chosen district.
        try {
            distList.clear();
            distId.clear();
            // Only the district lists are cleared before the request; the lower levels are emptied
            // in the success path.
            progressDialog.show();

            Service apiService = ApiUtils.getAPIService();
            DistrictMasterPojo districtpojo = new DistrictMasterPojo(languageId, selectedNameString);
            com.google.gson.e gson = new com.google.gson.e();
            String json = gson.a(districtpojo);
            String jsonData = cmnBehv.Encrypt(json, CommomBehav.key) + "@" + cmnBehv.getDeviceId();

            apiService.getDistic(jsonData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decrypted = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            com.google.gson.e gson = new com.google.gson.e();
                            CommonPojo districtcode = gson.a(decrypted, CommonPojo.class);
                            // Status is matched ignoring case. Rows are appended in server order,
                            // then the placeholder goes to index 0, so server row k lands at
                            // position k+1.
                            if (districtcode.getStatus().equalsIgnoreCase("Success")) {

                                for (int i = 0; i < districtcode.getData().size(); i++) {
                                    distList.add(districtcode.getData().get(i).getValue());
                                    distId.add(districtcode.getData().get(i).getKey());
                                }
                                distList.add(0, getString(R.string.select_district));
                                distId.add(0, "0");

                                //subdistrict  clear list
                                Subdist.clear();
                                SubdistId.clear();

                                // block clear
                                blockList.clear();
                                blockListId.clear();

                                //village

                                vilageList.clear();
                                vilageListid.clear();

                                ArrayAdapter<String> dataAdapterdist = new ArrayAdapter<String>(SearchType.this,
                                        android.R.layout.simple_spinner_item, distList);
                                dataAdapterdist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // Each successful district load attaches a new listener, replacing
                                // the previous one together with the helpers it carries.
                                districtSpinner.setAdapter(dataAdapterdist);
                                // Spinner click listener
                                districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Choosing the placeholder resets sub-district, block and
                                        // village through the local clear helpers; the town level
                                        // is left as it was.
                                        if (position == 0) {
                                            stringdistId = "0";
                                            clearSubDistrict();
                                            clearBlock();
                                            clearVillage();

                                            return;
                                        } else {
                                            // This local shadows the method parameter of the same
                                            // name and holds the chosen district's code. The
                                            // request uses the field langugaeId, which is also the
                                            // value the state listener passes in as languageId.
                                            String selectedNameString = distId.get(position);
                                            stringdistId = distId.get(position);
                                            districtname = distList.get(position);
                                            if (CommomBehav.checkConnection(SearchType.this)) {
                                                if (urban.isChecked()) {
                                                    gettown(langugaeId, selectedNameString);
                                                } else {
                                                    getSubDist(langugaeId, selectedNameString);
                                                }
                                            } else {
                                                CommomBehav.showAlert(getString(R.string.internet_conection), SearchType.this);
                                            }
                                        }

                                    }

                                    // Local copies of the state listener's clear helpers. Java
                                    // needs them because those are members of a different
                                    // anonymous class.
                                    public void clearSubDistrict() {
                                        Subdist.clear();
                                        SubdistId.clear();
                                        stringsubdistId = "0";
                                        Subdist.add(0, getString(R.string.select_subdistrict));
                                        SubdistId.add(0, "0");
                                        ArrayAdapter<String> dataAdapterSubDistrict = new ArrayAdapter<String>(SearchType.this,
                                                android.R.layout.simple_spinner_item, Subdist);
                                        dataAdapterSubDistrict.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        subdistrictSpinner.setAdapter(dataAdapterSubDistrict);
                                    }

                                    void clearBlock() {
                                        blockList.clear();
                                        blockListId.clear();
                                        stringblockId = "0";
                                        blockList.add(0, getString(R.string.select_block));
                                        blockListId.add(0, "0");
                                        ArrayAdapter<String> dataAdapterblock = new ArrayAdapter<String>(SearchType.this,
                                                android.R.layout.simple_spinner_item, blockList);
                                        dataAdapterblock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        blockSpinner.setAdapter(dataAdapterblock);
                                    }

                                    void clearVillage() {
                                        vilageList.clear();
                                        vilageListid.clear();
                                        stringvillageId = "0";
                                        vilageList.add(0, getString(R.string.select_village));
                                        vilageListid.add(0, "0");
                                        ArrayAdapter<String> dataAdapterVillage = new ArrayAdapter<String>(SearchType.this,
                                                android.R.layout.simple_spinner_item, vilageList);
                                        dataAdapterVillage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        villageSpinner.setAdapter(dataAdapterVillage);

                                    }


                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });


                            } else {
                                CommomBehav.showAlert(districtcode.getMessage(), SearchType.this);
                            }
                            // The dialog is dismissed on both the success and non-success status
                            // paths.
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchType.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    // il n'a pas pu communiquer avec le serveur
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
        }
    }

    /**
     * This method is used to get Block list
     */

    public void getBlock(String languageId, String selectedNameString, final String subDistCode) {
        // Loads blocks for a district code and a sub-district code. An empty success still yields
        // a one-item list holding only the placeholder. subDistCode is final because the block
        // listener passes it on to getVillage.
        try {
            blockList.clear();
            blockListId.clear();
            progressDialog.show();

            Service apiService = ApiUtils.getAPIService();
            BlockMasterPojo blockpojo = new BlockMasterPojo(languageId, selectedNameString, subDistCode);
            com.google.gson.e gson = new com.google.gson.e();
            String json = gson.a(blockpojo);
            String jsonData = cmnBehv.Encrypt(json, CommomBehav.key) + "@" + cmnBehv.getDeviceId();

            apiService.getBlockMaster(jsonData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decrypted = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            com.google.gson.e gson = new com.google.gson.e();
                            CommonPojo blockcode = gson.a(decrypted, CommonPojo.class);
                            if (blockcode.getStatus().equalsIgnoreCase("Success")) {

                                // Both branches end with the placeholder at index 0 with id "0",
                                // so blockListId lines up with blockList.
                                if (blockcode.getData().size() != 0) {
                                    for (int i = 0; i < blockcode.getData().size(); i++) {
                                        blockList.add(blockcode.getData().get(i).getValue());
                                        blockListId.add(blockcode.getData().get(i).getKey());
                                    }
                                    blockList.add(0, getString(R.string.select_block));
                                    blockListId.add(0, "0");
                                } else {
                                    blockList.add(0, getString(R.string.select_block));
                                    blockListId.add(0, "0");
                                }


                                //clear village
                                vilageList.clear();
                                // Villages are emptied without a placeholder; the block listener's
                                // clear helper or getVillage fills them again.
                                vilageListid.clear();


                                ArrayAdapter<String> dataAdapterblock = new ArrayAdapter<String>(SearchType.this,
                                        android.R.layout.simple_spinner_item, blockList);
                                dataAdapterblock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                blockSpinner.setAdapter(dataAdapterblock);
                                // A new listener is attached for each successful block load. It
                                // captures this call's subDistCode.
                                blockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (position == 0) {
                                            // Choosing the placeholder resets only the village
                                            // level.
                                            stringblockId = "0";
                                            clearVillage();
                                            return;
                                        } else {
                                            final String selectedBlockIdString = blockListId.get(position);
                                            stringblockId = blockListId.get(position);
                                            blockname = blockList.get(position);
                                            if (CommomBehav.checkConnection(SearchType.this)) {
                                                // getVillage receives the sub-district code captured
                                                // from this method and the block code just stored in
                                                // stringblockId.
                                                getVillage(langugaeId, subDistCode, stringblockId);
                                            } else {
                                                CommomBehav.showAlert(getString(R.string.internet_conection), SearchType.this);
                                            }
                                        }

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }

                                    void clearVillage() {
                                        vilageList.clear();
                                        vilageListid.clear();
                                        stringvillageId = "0";
                                        vilageList.add(0, getString(R.string.select_village));
                                        vilageListid.add(0, "0");
                                        ArrayAdapter<String> dataAdapterVillage = new ArrayAdapter<String>(SearchType.this,
                                                android.R.layout.simple_spinner_item, vilageList);
                                        dataAdapterVillage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        villageSpinner.setAdapter(dataAdapterVillage);

                                    }

                                });


                            } else {
                                // A non-success status still requests villages, using the captured
                                // sub-district code and whatever stringblockId holds at that
                                // moment. It then shows the server message.
                                if (CommomBehav.checkConnection(SearchType.this)) {
                                    getVillage(langugaeId, subDistCode, stringblockId);
                                } else {
                                    CommomBehav.showAlert(getString(R.string.internet_conection), SearchType.this);
                                }
                                CommomBehav.showAlert(blockcode.getMessage(), SearchType.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchType.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    // il n'a pas pu communiquer avec le serveur
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
        }
    }

    /**
     * This method is used to get subdistrict list
     */

    public void getSubDist(String languageId, final String selectedNameString) {
        // Loads sub-districts for a district code. selectedNameString is final because the
        // sub-district listener passes the district code on to getBlock, along with the chosen
        // sub-district code.
        try {
            Subdist.clear();
            SubdistId.clear();
            progressDialog.show();

            Service apiService = ApiUtils.getAPIService();
            SubDistrictMasterPojo Subdistpojo = new SubDistrictMasterPojo(languageId, selectedNameString);
            com.google.gson.e gson = new com.google.gson.e();
            String json = gson.a(Subdistpojo);
            String jsonData = cmnBehv.Encrypt(json, CommomBehav.key) + "@" + cmnBehv.getDeviceId();

            apiService.getSubDistrictMaster(jsonData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decrypted = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            com.google.gson.e gson = new com.google.gson.e();
                            CommonPojo Subdistcode = gson.a(decrypted, CommonPojo.class);
                            if (Subdistcode.getStatus().equalsIgnoreCase("Success")) {

                                // Rows are appended in server order, then the placeholder is
                                // inserted at index 0, keeping Subdist and SubdistId parallel.
                                for (int i = 0; i < Subdistcode.getData().size(); i++) {
                                    Subdist.add(Subdistcode.getData().get(i).getValue());
                                    SubdistId.add(Subdistcode.getData().get(i).getKey());
                                }

                                Subdist.add(0, getString(R.string.select_subdistrict));
                                SubdistId.add(0, "0");

                                // block clear
                                blockList.clear();
                                // Block and village lists are emptied without placeholders. The
                                // clear helpers of the new listener, or the later loaders, fill
                                // them again.
                                blockListId.clear();

                                //village

                                vilageList.clear();
                                vilageListid.clear();


                                ArrayAdapter<String> dataAdapterSubDistrict = new ArrayAdapter<String>(SearchType.this,
                                        android.R.layout.simple_spinner_item, Subdist);
                                dataAdapterSubDistrict.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                subdistrictSpinner.setAdapter(dataAdapterSubDistrict);
                                // This listener's helpers are copies of the district listener's
                                // clearBlock and clearVillage, which live in another anonymous
                                // class.
                                subdistrictSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Choosing the placeholder clears block and village and
                                        // sets stringsubdistId to "0". These three steps touch
                                        // separate fields, so their order does not change the
                                        // outcome.
                                        if (position == 0) {
                                            clearBlock();
                                            clearVillage();
                                            stringsubdistId = "0";
                                            return;
                                        } else {
                                            final String selectedSubdistIdString = SubdistId.get(position);
                                            stringsubdistId = SubdistId.get(position);
                                            subdistrictname = Subdist.get(position);
                                            if (CommomBehav.checkConnection(SearchType.this)) {
                                                getBlock(langugaeId, selectedNameString, selectedSubdistIdString);
                                            } else {
                                                CommomBehav.showAlert(getString(R.string.internet_conection), SearchType.this);
                                            }
                                        }

                                    }

                                    void clearVillage() {
                                        vilageList.clear();
                                        vilageListid.clear();
                                        stringvillageId = "0";
                                        vilageList.add(0, getString(R.string.select_village));
                                        vilageListid.add(0, "0");
                                        ArrayAdapter<String> dataAdapterVillage = new ArrayAdapter<String>(SearchType.this,
                                                android.R.layout.simple_spinner_item, vilageList);
                                        dataAdapterVillage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        villageSpinner.setAdapter(dataAdapterVillage);

                                    }


                                    void clearBlock() {
                                        blockList.clear();
                                        blockListId.clear();
                                        stringblockId = "0";
                                        blockList.add(0, getString(R.string.select_block));
                                        blockListId.add(0, "0");
                                        ArrayAdapter<String> dataAdapterblock = new ArrayAdapter<String>(SearchType.this,
                                                android.R.layout.simple_spinner_item, blockList);
                                        dataAdapterblock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        blockSpinner.setAdapter(dataAdapterblock);
                                    }


                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });


                            } else {
                                CommomBehav.showAlert(Subdistcode.getMessage(), SearchType.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchType.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    // il n'a pas pu communiquer avec le serveur
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
        }
    }

    /**
     * This method is used to get village list
     */

    public void getVillage(String languageId, String subDistCode, String blockCode) {
        // Loads villages for a sub-district and a block. VillageMasterPojo takes the block code
        // before the sub-district code, the reverse of this method's parameter order.
        try {
            progressDialog.show();
            vilageList.clear();
            vilageListid.clear();

            Service apiService = ApiUtils.getAPIService();
            VillageMasterPojo villagepojo = new VillageMasterPojo(languageId, blockCode, subDistCode);
            com.google.gson.e gson = new com.google.gson.e();
            String json = gson.a(villagepojo);
            String jsonData = cmnBehv.Encrypt(json, CommomBehav.key) + "@" + cmnBehv.getDeviceId();

            apiService.getVillageMaster(jsonData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decrypted = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            com.google.gson.e gson = new com.google.gson.e();
                            CommonPojo villagecode = gson.a(decrypted, CommonPojo.class);
                            if (villagecode.getStatus().equalsIgnoreCase("Success")) {

                                // Empty and non-empty results both end with the placeholder at
                                // index 0, so the village spinner has at least one entry after any
                                // successful response.
                                if (villagecode.getData().size() != 0) {
                                    for (int i = 0; i < villagecode.getData().size(); i++) {
                                        vilageList.add(villagecode.getData().get(i).getValue());
                                        vilageListid.add(villagecode.getData().get(i).getKey());
                                    }
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");

                                } else {
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");
                                }

                                final ArrayAdapter<String> dataAdaptervillage = new ArrayAdapter<String>(SearchType.this,
                                        android.R.layout.simple_spinner_item, vilageList);
                                dataAdaptervillage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                villageSpinner.setAdapter(dataAdaptervillage);
                                // Village is the last rural level, so this listener only records
                                // the choice and sends no further request.
                                villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // The chosen village's code and name are only stored here.
                                        // villagename feeds the rural address string that the
                                        // search button builds.
                                        if (position == 0) {
                                            stringvillageId = "0";
                                            return;
                                        } else {
                                            stringvillageId = vilageListid.get(position);
                                            villagename = vilageList.get(position);
                                        }

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });


                            } else {
                                CommomBehav.showAlert(villagecode.getMessage(), SearchType.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchType.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    // il n'a pas pu communiquer avec le serveur
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
        }
    }

    /**
     * This method is used to get town list
     */

    public void gettown(String languageId, String selectedNameString) {
        // Loads towns for a district code. This runs only when the urban radio button is checked
        // at the moment a district is chosen.
        try {
            townlist.clear();
            townListid.clear();
            progressDialog.show();

            Service apiService = ApiUtils.getAPIService();
            TownMasterPojo townpojo = new TownMasterPojo(languageId, selectedNameString);
            com.google.gson.e gson = new com.google.gson.e();
            String json = gson.a(townpojo);
            String jsonData = cmnBehv.Encrypt(json, CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            apiService.getTownMaster(jsonData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decrypted = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            com.google.gson.e gson = new com.google.gson.e();
                            CommonPojo towncode = gson.a(decrypted, CommonPojo.class);
                            if (towncode.getStatus().equalsIgnoreCase("Success")) {

                                // Rows are appended in server order, then the literal placeholder
                                // is inserted at index 0, keeping townlist and townListid
                                // parallel.
                                for (int i = 0; i < towncode.getData().size(); i++) {
                                    townlist.add(towncode.getData().get(i).getValue());
                                    townListid.add(towncode.getData().get(i).getKey());
                                }
                                townlist.add(0, "--Select Town--");
                                townListid.add(0, "0");


                                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(SearchType.this,
                                        android.R.layout.simple_spinner_item, townlist);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                townspinner.setAdapter(adapter);
                                townspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Choosing the placeholder returns without touching
                                        // stringtownId or townname, so a town chosen earlier stays
                                        // in effect for the search.
                                        if (position == 0) {
                                            return;
                                        } else {
                                            final String selectedIdString = townListid.get(position);
                                            stringtownId = townListid.get(position);
                                            townname = townlist.get(position);
                                        }

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });


                            } else {
                                CommomBehav.showAlert(towncode.getMessage(), SearchType.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchType.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    // il n'a pas pu communiquer avec le serveur
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchType.this);
        }
    }

    /**
     * Position callback required by GetPositionInterface; nothing happens on it here.
     */
    @Override
    public void clickPosition(int position) {

    }

    /**
     * Second GetPositionInterface callback, also with an empty body.
     */
    @Override
    public void clickView(int position) {

    }

    /**
     * Passes the phone number from the list's call action on to CommomBehav.setCall.
     */
    @Override
    public void onCallClicked(String phoneNumber) {
        cmnBehv.setCall(phoneNumber);
    }

    /**
     * chcTextvw and farmerTextvw send their clicks here, but the switch has no cases, so clicks on
     * them change nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Called with the map once the fragment is ready. mMap is stored inside the try, but only
     * after the steps above it that depend on loc have run. When fine-location permission is
     * granted, the camera steps below read loc directly, so a null loc there throws and the catch
     * only logs it.
     */
    @Override
    public void onMapReady(c googleMap) {
        if (loc != null) {
            LatLng homeLatLong = new LatLng(loc.getLatitude(), loc.getLongitude());
            i markerOptions = new i().a(homeLatLong).a("I am here!");
            googleMap.b(com.google.android.gms.maps.b.a(homeLatLong));
            googleMap.b(com.google.android.gms.maps.b.a(homeLatLong, 5));
            googleMap.a(markerOptions);
        }


        try {
            mMap = googleMap;
            mMap.b().a(true);
            mMap.b().b(true);

            // 1 = normal map type
            googleMap.a(1);
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            // Without fine-location permission the camera steps are skipped, and the map keeps
            // whatever position the earlier lines gave it.
            if (android.support.v4.a.b.b(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            } else {
                googleMap.b(com.google.android.gms.maps.b.a(new LatLng(loc.getLatitude(), loc.getLongitude()), 12));
                CameraPosition cameraPosition = new CameraPosition.a_2()
                        .a(new LatLng(loc.getLatitude(), loc.getLongitude()))      // Sets the center of the map to location user
                        .a(10)
                        .c(90)
                        .b(40)
                        .a();               // Creates a CameraPosition from the builder
                googleMap.b(com.google.android.gms.maps.b.a(cameraPosition));
            }

        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Returning false tells the navigation view not to mark the tapped item as selected; no drawer
     * item triggers any action here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Back opens SelectLanguage and finishes this activity before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, SelectLanguage.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    /**
     * Stops the location updates requested in getLocation, which were registered with this
     * activity as the listener, before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Updates requested in getLocation arrive here and are discarded, so they never refresh loc or
     * the static coordinates.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Provider status callbacks are empty, so provider changes after onCreate never change isGPS
     * or isNetwork.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
