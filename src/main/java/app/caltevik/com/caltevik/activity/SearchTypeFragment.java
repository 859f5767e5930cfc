/*
 * Runs a screen that searches for CHC entries offering a chosen implement around a point, then
 * lists them and marks them on a map. On start it reads the device's last known position, loads
 * the implement and state lists from the server and asks for any missing runtime permissions. The
 * user then searches from the current position or from a place picked through cascading state,
 * district, sub-district, block and village (rural) or town (urban) spinners. Each pick loads the
 * next level and resets the levels below. The search button turns the choice into the shared
 * static lattitude and longitude, and getCHCListBYImplements fills the list and markers.
 */
package app.caltevik.com.caltevik.activity;

import Model.CommonCHCPojo;
import Model.CommonPojo;
import Model.ImlementModel;
import Model.ImplementHiringDAO;
import Model.StatePojo;

import adapter.NearByCHCRecyclerAdapter;

import android.app.ProgressDialog;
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
import android.support.v7.app.AppCompatActivity;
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
import com.google.android.gms.maps.GoogleMap;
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

import utils.CommomBehav;
import utils.MyTextView;

/**
 * Acts as its own LocationListener (registered in getLocation), as the map-ready callback (given
 * to getMapAsync), and as the call and position listener (both handed to NearByCHCRecyclerAdapter
 * on each search). Every server method here follows one pattern: build a request object, turn it
 * into JSON with Gson, pass it through cmnBehv.Encrypt with cmnBehv.key, append "@" and the device
 * id, and enqueue it. The reply body is then decrypted with the same key and parsed with Gson.
 */
public class SearchTypeFragment extends AppCompatActivity implements LocationListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, com.google.android.gms.maps.OnMapReadyCallback, GetPositionInterface, OnCallButtonListener {
    @BindView(R.id.location)
    RadioGroup location;
    @BindView(R.id.urban)
    RadioButton urban;
    @BindView(R.id.rural)
    RadioButton rural;
    @BindView(R.id.locationurban)
    RadioGroup locationurban;
    @BindView(R.id.layouturban)
    RelativeLayout layouturban;
    @BindView(R.id.statetext)
    MyTextView statetext;
    @BindView(R.id.statelayout)
    LinearLayout statelayout;
    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;
    @BindView(R.id.districttext)
    MyTextView districttext;
    @BindView(R.id.districtlayout)
    LinearLayout districtlayout;
    @BindView(R.id.districtSpinner)
    Spinner districtSpinner;
    @BindView(R.id.blocktext)
    MyTextView blocktext;
    @BindView(R.id.blocklayout)
    LinearLayout blocklayout;
    @BindView(R.id.blockSpinner)
    Spinner blockSpinner;
    @BindView(R.id.villagelayout)
    LinearLayout villagelayout;
    @BindView(R.id.villagetext)
    MyTextView villagetext;
    @BindView(R.id.villageSpinner)
    Spinner villageSpinner;
    @BindView(R.id.townspinner)
    Spinner townspinner;
    @BindView(R.id.townlayout)
    LinearLayout townlayout;
    @BindView(R.id.towntext)
    MyTextView towntext;
    @BindView(R.id.currentstate)
    MyTextView currentstate;
    @BindView(R.id.rv_neerby_chc_list)
    RecyclerView rv_neerby_chc_list;
    @BindView(R.id.currentlocation)
    RadioButton currentlocation;
    @BindView(R.id.locationbased)
    RadioButton locationbased;
    @BindView(R.id.btn_near_chc)
    Button btn_near_chc;
    @BindView(R.id.implementmasterdropdown)
    Spinner implementmasterdropdown;
    @BindView(R.id.underSchemeRg)
    RadioGroup underSchemeRg;
    @BindView(R.id.currentaddress)
    MyTextView currentaddress;
    @BindView(R.id.currentpincode)
    MyTextView currentpincode;
    @BindView(R.id.km)
    LinearLayout km;
    @BindView(R.id.subdistricttext)
    MyTextView subdistricttext;
    @BindView(R.id.subdistrictlayout)
    LinearLayout subdistrictlayout;
    @BindView(R.id.subdistrictSpinner)
    Spinner subdistrictSpinner;
    TextView mHeaderTv;
    /**
     * Built anew after each successful search. When a search fails, chcList, which was passed to
     * it, is cleared and the adapter is told to redraw.
     */
    NearByCHCRecyclerAdapter chcRecyclerAdapter;
    /**
     * Rows of the latest search, one per entry in the server reply and in reply order; the result
     * markers are drawn from this same list.
     */
    List<ImplementHiringDAO> chcList = new ArrayList<>();
    TextView mHeaderTypeTv;
    CommomBehav cmnBehv;
    /**
     * Obtained once in onCreate. This activity is registered on it for updates in getLocation and
     * removed from it in onDestroy.
     */
    LocationManager locationManager;
    /**
     * Comma-joined area names built by the search button and geocoded into TotaladdressLatLng.
     */
    private String Totaladdress;
    private LatLng TotaladdressLatLng;
    /**
     * Device position as read once in getLocation. It holds the last known GPS or network fix, a
     * point at 0,0 when neither provider is on, or null when no fix is known or the permission was
     * refused.
     */
    Location loc;
    /**
     * Value sent in the search request. The underSchemeRg listener sets it to "5", "20" or "50";
     * it starts at "5", so a search made before any radio change sends "5".
     */
    private String mNearByCHC = "5";
    @BindView(R.id.farmerTextvw)
    MyTextView farmerTextvw;
    @BindView(R.id.chcTextvw)
    MyTextView chcTextvw;
    SupportMapFragment supportMapFragment;
    /**
     * Labels for the implement spinner. Entry i is the name of cHCImplementList entry i, with the
     * "Select All Implements" row first.
     */
    String[] items = null;
    final ArrayList<String> itemsSelected = new ArrayList<>();
    /**
     * Ids sent with the search. The implement spinner clears it on each pick and adds one id
     * unless position 0 is picked, so it holds zero or one entry.
     */
    ArrayList<String> implementSelected = new ArrayList<>();
    /**
     * Implement models built from the server reply in spinner order, so spinner position i reads
     * the model at index i. Nothing in this class clears it; each load only appends.
     */
    List<ImlementModel> cHCImplementList = new ArrayList<>();
    /**
     * Static, so the coordinates outlive this instance and are shared by every instance. updateUI
     * writes them from the device fix, the search button overwrites them with geocoded or device
     * coordinates, and getCHCListBYImplements reads them as strings.
     */
    public static Double lattitude;
    public static Double longitude;
    /**
     * Provider states are read once in onCreate. Turning a provider on or off later does not
     * change which branch getLocation takes.
     */
    boolean isGPS = false;
    boolean isNetwork = false;
    /**
     * Nothing in this class sets it to false, so here getLocation goes on to the provider checks.
     */
    boolean canGetLocation = true;
    /**
     * One dialog shared by every server call. Each call path, whether success, error status,
     * network failure or exception, dismisses it.
     */
    ProgressDialog progressDialog;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Menu mMenu;
    GetPositionInterface mGetPositionInterface;
    private GoogleMap mMap;
    Geocoder geocoder;
    List<Address> addresses;
    View hView;

    String address;
    private String langugaeId;
    /**
     * Names and ids are kept as parallel lists: index k of a name list and index k of its id list
     * describe the same place. After a load or a clear, index 0 of each is a placeholder whose id
     * is "0".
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
     * Names of the chosen places, joined into the search text by the search button. A level not
     * chosen is null, and choosing a new state or district sets the lower names back to null.
     */
    String statename, districtname, subdistrictname, blockname, villagename, townname;
    /**
     * Ids of the chosen places. The value "0" means the placeholder row; it is set by the clear
     * methods and by picking position 0.
     */
    public String stringstateId;
    public String stringdistId;
    public String stringsubdistId;
    public String stringblockId;
    public String stringvillageId;
    public String stringtownId;
    String dated;

    /**
     * Update limits for requestLocationUpdates: at least 10 meters of movement and 1000 * 60 * 1 =
     * 60000 ms between updates.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;
    String market_code;
    NavigationView navigationView;

    /**
     * Dials callingMob through cmnBehv.setCall when CALL_PHONE is granted. Otherwise it asks for
     * that one permission with request code 14. On a grant, onRequestPermissionsResult calls this
     * method again, and it reuses the stored number.
     */
    public void call() {
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(SearchTypeFragment.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Log.e("DB", "PERMISSION GRANTED");
            // An empty or blank number is not dialled.
            if (!callingMob.trim().isEmpty() && !callingMob.equalsIgnoreCase(null)) {
                cmnBehv.setCall(callingMob);
            }
        } else {
            android.support.v4.app.ActivityCompat.requestPermissions(SearchTypeFragment.this, new String[]{android.Manifest.permission.CALL_PHONE}, 14);
        }
    }

    /**
     * Number of the last row whose call button was pressed. It is kept in a field so it survives
     * the permission dialog.
     */
    String callingMob = "";

    /**
     * Called by the list adapter with a row's mobile number. Storing the number before call() lets
     * a later permission grant dial that same number.
     */
    @Override
    public void onCallClicked(String mobileNo) {
        callingMob = mobileNo;
        call();
    }

    @Override
    public void clickView(int pos) {

    }

    @Override
    public void clickPosition(int pos) {

    }

    /**
     * Loads the implement list for the spinner. Position 0 is a placeholder row with id 0, and
     * picking it leaves implementSelected empty; picking any other row puts that implement's id
     * into implementSelected for the next search. This call does not show progressDialog, but each
     * of its reply paths dismisses it.
     */
    public void getCHCImplementListForFormer() {
        try {

            Service service = ApiUtils.getAPIService();
            String sIGfargetoken = new com.google.gson.Gson().toJson(new LanguageCodePojo(langugaeId));
            // The request string is the encrypted JSON, then "@", then the device id.
            Call<String> call = service.getCHCImplementListForFormer(cmnBehv.Encrypt(sIGfargetoken, cmnBehv.key) + "@" + cmnBehv.getDeviceId());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String soapResult = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            ImplementMaster dataModel = new com.google.gson.Gson().fromJson(soapResult, ImplementMaster.class);
                            List<ImplementMaster.Implement> data = (List<ImplementMaster.Implement>) dataModel.getData();
                            // Implement is an inner class, so the empty row is made through an
                            // outer ImplementMaster instance and then given id 0 and the
                            // placeholder name.
                            ImplementMaster master = new ImplementMaster();
                            ImplementMaster.Implement implement = master.new Implement();
                            implement.setImplementID(0);
                            implement.setImplementName("Select All Implements");
                            // The placeholder goes in at index 0 before the status check, so on
                            // success every server row sits one place later. Example: with three
                            // rows from the server, items has four entries and the first server
                            // row is at position 1.
                            data.add(0, implement);
                            if (dataModel.getStatus().equals("Success")) {
                                items = new String[data.size()];
                                for (int cHCImplement = 0; cHCImplement < dataModel.getData().size(); cHCImplement++) {
                                    // Each model takes its id, category id, name and distance flag
                                    // from the same reply row; the name is then set again from
                                    // data at the same index.
                                    ImlementModel cModel = new ImlementModel(dataModel.getData().get(cHCImplement).getImplementID(), dataModel.getData().get(cHCImplement).getImplementCategoryID(), dataModel.getData().get(cHCImplement).getImplementName(), dataModel.getData().get(cHCImplement).getDistance_flag());
                                    cModel.setImplementName(data.get(cHCImplement).getImplementName());
                                    items[cHCImplement] = data.get(cHCImplement).getImplementName();
                                    // Models are appended in loop order, so entry i here matches
                                    // items[i] and the spinner row at position i.
                                    cHCImplementList.add(cModel);
                                }
                                ArrayAdapter<String> Adapter = new ArrayAdapter<String>(SearchTypeFragment.this, android.R.layout.simple_spinner_item, items);
                                Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // Setting the adapter replaces any implement list shown earlier in
                                // the spinner.
                                implementmasterdropdown.setAdapter(Adapter);
                                implementmasterdropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        implementSelected.clear();
                                        // Position 0 is the placeholder. Example: picking position
                                        // 2 adds the id of cHCImplementList entry 2, turned into a
                                        // trimmed string.
                                        if (i != 0) {
                                            implementSelected.add((cHCImplementList.get(implementmasterdropdown.getSelectedItemPosition()).getImplementID() + "").trim());
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {
                                    }
                                });
                            } else {
                                // A non-success status shows the server message and leaves the
                                // spinner as it was.
                                cmnBehv.showAlert(dataModel.getMessage(), SearchTypeFragment.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            // A reply with no body shows the HTTP status message instead.
                            cmnBehv.showAlert(response.message(), SearchTypeFragment.this);
                        }
                    } catch (Exception e) {
                        // Any failure while decrypting or parsing ends in showAlertExit with the
                        // invalid request text.
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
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
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
        }
    }


    /**
     * Runs the search with the current language, implementSelected, the stored AccessToken,
     * mNearByCHC and the static coordinates. On success it replaces chcList, builds a fresh
     * adapter, clears the map, and draws the device marker plus one marker per result. On a
     * non-success status it empties the list and shows the server message.
     */
    public void getCHCListBYImplements() {

        try {
            progressDialog.show();
            Service service = ApiUtils.getAPIService();
            // lattitude and longitude are turned into strings here, so both must be set before the
            // search. While either is null, toString throws and the outer catch shows the exit
            // alert.
            String sIGfargetoken = new com.google.gson.Gson().toJson(new CHCListBYImplementsPojo(langugaeId,
                    implementSelected, pref.getString("AccessToken", null),
                    mNearByCHC, "", "", lattitude.toString(), longitude.toString())
            );
            Call<String> call = service.getCHCListBYImplementsOther(cmnBehv.Encrypt(sIGfargetoken, cmnBehv.key) + "@" + cmnBehv.getDeviceId());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String soapResult = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            CommonCHCPojo pojo = new com.google.gson.Gson().fromJson(soapResult, CommonCHCPojo.class);
                            if (pojo.getStatus().equals("Success")) {
                                // Results replace the previous list and its markers (the
                                // phone's own marker is put back), never append to them.
                                chcList.clear();
                                // Each DAO copies fifteen fields from one reply row, in the
                                // constructor's argument order, and reply order is kept.
                                for (int chcNum = 0; chcNum < pojo.getData().size(); chcNum++) {
                                    ImplementHiringDAO dao = new ImplementHiringDAO(
                                            pojo.getData().get(chcNum).getName(),
                                            pojo.getData().get(chcNum).getCHC_UserId(),
                                            pojo.getData().get(chcNum).getLatitude(),
                                            pojo.getData().get(chcNum).getLongitude(),
                                            pojo.getData().get(chcNum).getHiringCost(),
                                            pojo.getData().get(chcNum).getMobileNo(),
                                            pojo.getData().get(chcNum).getAddress(),
                                            pojo.getData().get(chcNum).getDistance(),
                                            pojo.getData().get(chcNum).getRating(),
                                            pojo.getData().get(chcNum).getRatePerUnit(),
                                            pojo.getData().get(chcNum).getUnitName(),
                                            pojo.getData().get(chcNum).getCost_per_hour(),
                                            pojo.getData().get(chcNum).getCost_per_acre(),
                                            pojo.getData().get(chcNum).getCHCTransactionId(),
                                            pojo.getData().get(chcNum).getCHCUsertypeID()
                                    );
                                    chcList.add(dao);
                                }
                                // The adapter gets this activity both as the position listener
                                // (through mGetPositionInterface) and as the call listener, so
                                // onCallClicked runs when a row's call button is used.
                                chcRecyclerAdapter = new NearByCHCRecyclerAdapter(SearchTypeFragment.this, chcList, mGetPositionInterface, SearchTypeFragment.this);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(SearchTypeFragment.this, LinearLayout.VERTICAL, false);
                                rv_neerby_chc_list.setLayoutManager(mLayoutManager);
                                rv_neerby_chc_list.setAdapter(chcRecyclerAdapter);
                                try {
                                    // If onMapReady has not run yet, mMap is null and this throws.
                                    // The catch then shows the exit alert and no markers are
                                    // drawn, although the list above is already in place.
                                    mMap.clear();
                                    // The device marker is drawn only when loc is set, so in area
                                    // mode with no device fix only the result markers appear.
                                    if (loc != null)
                                        mMap.addMarker(new MarkerOptions().position(new LatLng(loc.getLatitude(), loc.getLongitude())).title("I am here!"));
                                    for (int i = 0; i < chcList.size(); i++) {
                                        ImplementHiringDAO dao = chcList.get(i);
                                        // Result coordinates arrive as strings and are parsed with
                                        // Double.valueOf; a value that does not parse throws into
                                        // the catch below. Hue 0 gives the default marker in red.
                                        mMap.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(dao.getLatitude()), Double.valueOf(dao.getLongitude()))).title(dao.getName())
                                                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(0.0f)));
                                    }
                                } catch (Exception e) {
                                    progressDialog.dismiss();
                                    e.getMessage();
                                    CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
                                }
                            } else {
                                // On a non-success status the old rows are removed from chcList
                                // and the existing adapter, if any, is redrawn, so stale rows
                                // leave the list; the map markers are left as they were.
                                chcList.clear();
                                if (chcRecyclerAdapter != null) {
                                    chcRecyclerAdapter.notifyDataSetChanged();
                                }
                                cmnBehv.showAlert(pojo.getMessage(), SearchTypeFragment.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            cmnBehv.showAlert(response.message(), SearchTypeFragment.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure only logs and hides the dialog. No alert is shown and the
                    // previous results stay.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Reached synchronously, for example when the coordinates are still null or the
            // request cannot be built.
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
        }
    }


    /**
     * Sets up the screen in a fixed order: layout, toolbar, view binding, preferences and dialog,
     * location manager and map. Then it reads the device position and starts the first server
     * loads, asks for permissions, and attaches the listeners for the spinners, radio groups and
     * search button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_type);

        cmnBehv = new CommomBehav(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Binding must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);

        // pref has to be read before langugaeId below, and langugaeId before the first server
        // call, because every request carries it.
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        langugaeId = pref.getString("langugaeId", null);
        chcTextvw.setOnClickListener(this);
        // Uses the device locale for the address text shown by updateUI.
        geocoder = new Geocoder(this, Locale.getDefault());

        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

        isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // getting network status
        isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // The adapter receives this activity through this field as its GetPositionInterface.
        mGetPositionInterface = this;
        supportMapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
        // The map loads in the background and calls onMapReady later. Its view stays hidden until
        // current-location mode or a search shows it.
        supportMapFragment.getMapAsync(this);
        supportMapFragment.getView().setVisibility(View.GONE);

        // On a first run the location permission may not be granted yet. requestLocationUpdates
        // then throws SecurityException, which getLocation catches, and loc stays null until
        // request code 11 runs getLocation again.
        getLocation();
        // Runs before permissions are asked; it needs only the network and langugaeId.
        getCHCImplementListForFormer();
        TotaladdressLatLng = cmnBehv.getLocationFromAddress(SearchTypeFragment.this, Totaladdress);
        farmerTextvw.setOnClickListener(this);
        // Seeds each lower level with its placeholder row and id "0". When a connection is
        // present, getState below clears these lists again before its reply arrives.
        distList.add(0, getString(R.string.select_district));
        distId.add(0, "0");
        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");
        blockList.add(0, getString(R.string.select_block));
        blockListId.add(0, "0");
        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");
        // Runtime permissions exist only from API 23. A single request asks for all seven
        // permissions if any one is missing. Request code 11 reads the location again in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (
                    android.support.v4.content.ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED
                            || android.support.v4.content.ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
                            || android.support.v4.content.ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
                            || android.support.v4.content.ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED
                            || android.support.v4.content.ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED
                            || android.support.v4.content.ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                            || android.support.v4.content.ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {


                android.support.v4.app.ActivityCompat.requestPermissions(SearchTypeFragment.this, new String[]{
                                android.Manifest.permission.CALL_PHONE,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.READ_PHONE_STATE,
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        11);
            }
        }


        // Without a connection the state spinner stays empty and only the alert is shown.
        if (CommomBehav.checkConnection(SearchTypeFragment.this)) {
            getState();

        } else {
            CommomBehav.showAlert(getString(R.string.internet_conection), SearchTypeFragment.this);
        }
        // Picking a state loads its districts; picking the placeholder clears every lower level
        // and the town list. The listener is attached after getState is enqueued, which works
        // because the reply is handled later on the main thread.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {


                // Position 0 is the placeholder, so no district request is made and each lower
                // spinner is reset to its own placeholder.
                if (pos == 0) {
                    stringstateId = "0";
                    clearDistrict();
                    clearSubDistrict();
                    clearBlock();
                    clearVillage();
                    clearTown();
                } else {
                    // stateId and stateList are parallel, with the placeholder at 0. Example:
                    // after a reply of three states, position 2 is the second state, and its code
                    // is stateId.get(2).
                    String stateCode = stateId.get(pos);
                    stringstateId = stateId.get(pos);
                    statename = stateList.get(pos);
                    // Names below the state are reset, so an older district or village name does
                    // not carry into the next search text.
                    districtname = subdistrictname = blockname = villagename = townname = null;
                    if (CommomBehav.checkConnection(SearchTypeFragment.this)) {
                        getDistic(langugaeId, stateCode);
                    } else {
                        CommomBehav.showAlert(getString(R.string.internet_conection), SearchTypeFragment.this);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

            // Declared inside the listener, so only this listener can call it. It clears the
            // district lists and asks the server for the state's districts. On success it puts the
            // placeholder first, clears the lower lists' data and installs the district spinner
            // with its own listener.
            public void getDistic(String langCode, String stateCode) {
                try {
                    distList.clear();
                    distId.clear();
                    progressDialog.show();
                    DistrictMasterPojo districtMasterPojo = new DistrictMasterPojo(langCode, stateCode);
                    Service service = ApiUtils.getAPIService();
                    String sIGfargetoken = new com.google.gson.Gson().toJson(districtMasterPojo);
                    Call<String> call = service.getDistic(cmnBehv.Encrypt(sIGfargetoken, cmnBehv.key) + "@" + cmnBehv.getDeviceId());

                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                if (response.body() != null) {
                                    String soapResult = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                                    CommonPojo commonPOJO = new com.google.gson.Gson().fromJson(soapResult, CommonPojo.class);
                                    if (commonPOJO.getStatus().equalsIgnoreCase("Success")) {
                                        for (int i = 0; i < commonPOJO.getData().size(); i++) {
                                            distList.add(commonPOJO.getData().get(i).getValue());
                                            distId.add(commonPOJO.getData().get(i).getKey());
                                        }
                                        // The placeholder is added at index 0 after the loop,
                                        // shifting every district one place down to match the
                                        // spinner positions.
                                        distList.add(0, getString(R.string.select_district));
                                        distId.add(0, "0");
                                        // Only the lower lists' contents are cleared here. Their
                                        // spinners keep their adapters until a clear method or a
                                        // new load sets one.
                                        Subdist.clear();
                                        SubdistId.clear();
                                        blockList.clear();
                                        blockListId.clear();
                                        vilageList.clear();
                                        vilageListid.clear();
                                        ArrayAdapter<String> Adapter = new ArrayAdapter<String>(SearchTypeFragment.this, android.R.layout.simple_spinner_item, distList);
                                        Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        districtSpinner.setAdapter(Adapter);
                                        // A new listener is attached on every district load. It
                                        // reads distList and distId at pick time, so it sees the
                                        // latest load.
                                        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                                // The placeholder resets the sub-district, block and
                                                // village levels but not the town list.
                                                if (i == 0) {
                                                    stringdistId = "0";
                                                    clearSubDistrict();
                                                    clearBlock();
                                                    clearVillage();
                                                } else {
                                                    String distCode = distId.get(i);
                                                    stringdistId = distId.get(i);
                                                    districtname = distList.get(i);
                                                    subdistrictname = blockname = villagename = townname = null;
                                                    if (CommomBehav.checkConnection(SearchTypeFragment.this)) {
                                                        // Urban mode loads towns for the district and rural
                                                        // mode loads sub-districts. The mode is read at the
                                                        // moment the district is picked.
                                                        if (urban.isChecked()) {
                                                            gettown(langugaeId, distCode);
                                                        } else {
                                                            getSubDist(langugaeId, distCode);
                                                        }
                                                    } else {
                                                        CommomBehav.showAlert(getString(R.string.internet_conection), SearchTypeFragment.this);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> adapterView) {

                                            }
                                        });
                                    } else {
                                        // A non-success status shows the server message, and the
                                        // district lists stay cleared.
                                        CommomBehav.showAlert(commonPOJO.getMessage(), SearchTypeFragment.this);
                                    }
                                    progressDialog.dismiss();
                                } else {
                                    progressDialog.dismiss();
                                    CommomBehav.showAlert(response.message(), SearchTypeFragment.this);
                                }
                            } catch (Exception e) {
                                progressDialog.dismiss();
                                e.getMessage();
                                CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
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
                    CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
                }
            }
        });
        // Switches between current-location mode and area mode by showing or hiding the pickers,
        // the distance row and the map.
        location.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Current-location mode hides every area picker and shows the device address and
                // the map; the search then uses loc.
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
                    // Area mode shows the rural pickers and hides the town row and the map. It
                    // also removes the adapter from the result list, so old results disappear.
                    km.setVisibility(View.VISIBLE);
                    currentstate.setVisibility(View.GONE);
                    layouturban.setVisibility(View.VISIBLE);
                    // Rural is checked on each switch into area mode, so area mode starts in
                    // rural.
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
                    rv_neerby_chc_list.setAdapter(null);
                }
            }
        });

        // Switches the area pickers between rural (sub-district, block, village) and urban (town)
        // and restarts the choice from the state spinner.
        locationurban.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Rural mode hides the town row and removes the map and old results from view.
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
                    // A fresh adapter over stateList with position 0 selected restarts the
                    // cascade, so the state must be picked again after a mode change.
                    ArrayAdapter<String> Adapter = new ArrayAdapter<String>(SearchTypeFragment.this, android.R.layout.simple_spinner_item, stateList);
                    Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    stateSpinner.setAdapter(Adapter);
                    stateSpinner.setSelection(0);
                } else if (urban.isChecked()) {
                    // Urban mode hides the rural pickers, shows the town row, and resets the state
                    // spinner the same way as rural mode.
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
                    ArrayAdapter<String> Adapter = new ArrayAdapter<String>(SearchTypeFragment.this, android.R.layout.simple_spinner_item, stateList);
                    Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    stateSpinner.setAdapter(Adapter);
                    stateSpinner.setSelection(0);
                }


            }
        });
        // Sets mNearByCHC from the checked radio: centralRb gives "5", stateRb gives "20",
        // fiftykmRb gives "50". Any other id leaves the value as it was.
        underSchemeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.centralRb) {
                    mNearByCHC = "5";
                } else if (i == R.id.stateRb) {
                    mNearByCHC = "20";
                } else if (i == R.id.fiftykmRb) {
                    mNearByCHC = "50";
                }
            }
        });
        // Picks the search point, shows the map, then starts the search. In area mode the point
        // comes from geocoding the chosen area names; in current-location mode it comes from loc.
        btn_near_chc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Example: with only state A and district B picked, the text is
                    // A,B,null,null,null.
                    if (locationbased.isChecked() && rural.isChecked()) {

                        // The rural search text is built from the names chosen so far. Any level
                        // not chosen since the last state or district change shows as "null" in
                        // the text.
                        Totaladdress = statename + "," + districtname + "," + subdistrictname + "," + blockname + "," + villagename;
                        TotaladdressLatLng = cmnBehv.getLocationFromAddress(SearchTypeFragment.this, Totaladdress);
                        // The geocoded point replaces the shared static coordinates. If geocoding
                        // returns null, the catch below shows an alert, and no search is made.
                        lattitude = TotaladdressLatLng.latitude;
                        longitude = TotaladdressLatLng.longitude;

                    } else if (locationbased.isChecked() && urban.isChecked()) {
                        // The urban text has three parts, the state, district and town names
                        // joined by commas. As in the rural branch, a null result from geocoding
                        // throws into the catch.
                        Totaladdress = statename + "," + districtname + "," + townname;
                        TotaladdressLatLng = cmnBehv.getLocationFromAddress(SearchTypeFragment.this, Totaladdress);
                        lattitude = TotaladdressLatLng.latitude;
                        longitude = TotaladdressLatLng.longitude;
                    } else if (loc != null) {
                        // When loc is null here, the coordinates keep their last values. If those
                        // are still null, getCHCListBYImplements ends in its exit alert.
                        lattitude = loc.getLatitude();
                        longitude = loc.getLongitude();
                    }
                    // In current-location mode the search uses the device location.
                    supportMapFragment.getView().setVisibility(View.VISIBLE);
                    getCHCListBYImplements();

                } catch (Exception e) {
                    // Errors before the search starts, such as a failed geocode, show a plain
                    // alert rather than the exit alert.
                    Log.d("TAG", " " + e);
                    CommomBehav.showAlert(getString(R.string.invalid_request), SearchTypeFragment.this);
                }
            }
        });

    }

    /**
     * Back opens SelectLanguage and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(SearchTypeFragment.this, SelectLanguage.class));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the location updates set up in getLocation before the activity goes away.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    /**
     * Loads the sub-districts of distCode. On success the placeholder goes first, block and
     * village data are cleared, and the sub-district spinner gets a listener that loads the blocks
     * for the picked sub-district.
     */
    public void getSubDist(String langCode, String distCode) {
        try {
            Subdist.clear();
            SubdistId.clear();
            progressDialog.show();
            SubDistrictMasterPojo dRequest = new SubDistrictMasterPojo(langCode, distCode);
            Service service = ApiUtils.getAPIService();
            String sIGfargetoken = new com.google.gson.Gson().toJson(dRequest);
            Call<String> call = service.getSubDistrictMaster(cmnBehv.Encrypt(sIGfargetoken, cmnBehv.key) + "@" + cmnBehv.getDeviceId());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String soapResult = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            CommonPojo commonPOJO = new com.google.gson.Gson().fromJson(soapResult, CommonPojo.class);
                            if (commonPOJO.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPOJO.getData().size(); i++) {

                                    Subdist.add(commonPOJO.getData().get(i).getValue());
                                    SubdistId.add(commonPOJO.getData().get(i).getKey());
                                }
                                Subdist.add(0, getString(R.string.select_subdistrict));
                                SubdistId.add(0, "0");
                                blockList.clear();
                                blockListId.clear();
                                vilageList.clear();
                                vilageListid.clear();
                                ArrayAdapter<String> Adapter = new ArrayAdapter<String>(SearchTypeFragment.this, android.R.layout.simple_spinner_item, Subdist);
                                Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                subdistrictSpinner.setAdapter(Adapter);
                                subdistrictSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                        // The placeholder resets the block and village spinners
                                        // and the sub-district id.
                                        if (i == 0) {
                                            clearBlock();
                                            clearVillage();
                                            stringsubdistId = "0";
                                        } else {
                                            String subdistCode = SubdistId.get(i);
                                            stringsubdistId = SubdistId.get(i);
                                            // The name is kept for the rural search text.
                                            // blockname and villagename are not reset here, unlike
                                            // after a state or district change.
                                            subdistrictname = Subdist.get(i);
                                            if (CommomBehav.checkConnection(SearchTypeFragment.this)) {
                                                // distCode is captured from the outer call, so
                                                // blocks are always asked for under the district
                                                // that loaded this list.
                                                getBlock(langugaeId, distCode, subdistCode);
                                            } else {
                                                CommomBehav.showAlert(getString(R.string.internet_conection), SearchTypeFragment.this);
                                            }
                                        }
                                    }


                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                CommomBehav.showAlert(commonPOJO.getMessage(), SearchTypeFragment.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchTypeFragment.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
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
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
        }

    }

    /**
     * Resets the sub-district level to only its placeholder with id "0" and puts a new adapter on
     * the spinner. The other clear methods follow the same steps for their own level.
     */
    public void clearSubDistrict() {
        Subdist.clear();
        SubdistId.clear();
        stringsubdistId = "0";
        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");
        ArrayAdapter<String> Adapter = new ArrayAdapter<String>(SearchTypeFragment.this, android.R.layout.simple_spinner_item, Subdist);
        Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subdistrictSpinner.setAdapter(Adapter);
    }

    /**
     * Used when the state placeholder is picked.
     */
    public void clearDistrict() {
        distId.clear();
        distList.clear();
        stringdistId = "0";
        distList.add(0, getString(R.string.select_district));
        distId.add(0, "0");
        ArrayAdapter<String> Adapter = new ArrayAdapter<String>(SearchTypeFragment.this,
                android.R.layout.simple_spinner_item, distList);
        Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(Adapter);
    }

    /**
     * Uses the fixed label "--Select Town--", the same label gettown puts at index 0.
     */
    public void clearTown() {
        townlist.clear();
        townListid.clear();
        stringtownId = "0";
        townlist.add(0, "--Select Town--");
        townListid.add(0, "0");
        ArrayAdapter<String> townempty = new ArrayAdapter<String>(SearchTypeFragment.this,
                android.R.layout.simple_spinner_item, townlist);
        townempty.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        townspinner.setAdapter(townempty);
    }

    /**
     * Loads the states. Every place list, towns included, is emptied first. On success the states
     * fill stateList and stateId with the placeholder at index 0, and the spinner gets a new
     * adapter; the state listener from onCreate is kept.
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
            progressDialog.show();

            Service service = ApiUtils.getAPIService();
            String sIGfargetoken = new com.google.gson.Gson().toJson(new LanguageCodePojo(langugaeId));
            Call<String> call = service.getState(cmnBehv.Encrypt(sIGfargetoken, cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String soapResult = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            StatePojo statePOJO = new com.google.gson.Gson().fromJson(soapResult, StatePojo.class);
                            if (statePOJO.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < statePOJO.getData().size(); i++) {
                                    stateList.add(statePOJO.getData().get(i).getState_Name());
                                    stateId.add(statePOJO.getData().get(i).getState_Code());
                                }
                                // Added after the loop, so server state k (counting from 0) ends
                                // up at position k + 1.
                                stateList.add(0, getString(R.string.select_state));
                                stateId.add(0, "0");
                                ArrayAdapter<String> Adapter = new ArrayAdapter<String>(SearchTypeFragment.this,
                                        android.R.layout.simple_spinner_item, stateList);
                                Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                stateSpinner.setAdapter(Adapter);
                            } else {
                                CommomBehav.showAlert(statePOJO.getMessage(), SearchTypeFragment.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchTypeFragment.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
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
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
        }
    }

    /**
     * Resets the block level; called when a sub-district or state placeholder is picked.
     */
    public void clearBlock() {
        blockList.clear();
        blockListId.clear();
        stringblockId = "0";
        blockList.add(0, getString(R.string.select_block));
        blockListId.add(0, "0");
        ArrayAdapter<String> Adapter = new ArrayAdapter<String>(SearchTypeFragment.this,
                android.R.layout.simple_spinner_item, blockList);
        Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blockSpinner.setAdapter(Adapter);
    }

    /**
     * Resets the village level; called from every higher level's placeholder branch.
     */
    public void clearVillage() {
        vilageList.clear();
        vilageListid.clear();
        stringvillageId = "0";
        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");
        ArrayAdapter<String> Adapter = new ArrayAdapter<String>(SearchTypeFragment.this,
                android.R.layout.simple_spinner_item, vilageList);
        Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        villageSpinner.setAdapter(Adapter);
    }

    /**
     * Loads the towns of a district for urban mode and installs the town spinner with a listener
     * that records the picked town.
     */
    public void gettown(String langCode, final String stringDist) {
        try {
            townlist.clear();
            townListid.clear();
            progressDialog.show();
            TownMasterPojo townMasterPojo = new TownMasterPojo(langCode, stringDist);
            Service service = ApiUtils.getAPIService();
            String sIGfargetoken = new com.google.gson.Gson().toJson(townMasterPojo);
            Call<String> call = service.getTownMaster(cmnBehv.Encrypt(sIGfargetoken, cmnBehv.key) + "@" + cmnBehv.getDeviceId());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String soapResult = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            CommonPojo commonPOJO = new com.google.gson.Gson().fromJson(soapResult, CommonPojo.class);
                            if (commonPOJO.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPOJO.getData().size(); i++) {
                                    townlist.add(commonPOJO.getData().get(i).getValue());
                                    townListid.add(commonPOJO.getData().get(i).getKey());

                                }
                                townlist.add(0, "--Select Town--");
                                townListid.add(0, "0");
                                ArrayAdapter<String> townAdapter = new ArrayAdapter<String>(SearchTypeFragment.this,
                                        android.R.layout.simple_spinner_item, townlist);
                                townAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                townspinner.setAdapter(townAdapter);
                                townspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // The placeholder returns without changing anything, so a
                                        // town picked earlier keeps its id and name.
                                        if (i == 0) {
                                            return;
                                        }
                                        String townCode = townListid.get(i);
                                        stringtownId = townListid.get(i);
                                        townname = townlist.get(i);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            } else {
                                CommomBehav.showAlert(commonPOJO.getMessage(), SearchTypeFragment.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchTypeFragment.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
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
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
        }
    }

    /**
     * Loads the blocks for a district and sub-district. On success the placeholder goes first,
     * even for an empty reply, village data are cleared, and the block spinner gets a listener
     * that loads villages.
     */
    public void getBlock(String languageId, String distCode, final String subdisCode) {
        try {
            blockList.clear();
            blockListId.clear();
            progressDialog.show();
            BlockMasterPojo blockMasterPojo = new BlockMasterPojo(languageId, distCode, subdisCode);
            Service service = ApiUtils.getAPIService();
            String sIGfargetoken = new com.google.gson.Gson().toJson(blockMasterPojo);
            Call<String> call = service.getBlockMaster(cmnBehv.Encrypt(sIGfargetoken, cmnBehv.key) + "@" + cmnBehv.getDeviceId());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String soapResult = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);

                            CommonPojo commonPOJO = new com.google.gson.Gson().fromJson(soapResult, CommonPojo.class);
                            if (commonPOJO.getStatus().equalsIgnoreCase("Success")) {
                                // Both branches leave the placeholder at index 0, so after a
                                // success the spinner has at least one entry even when the reply
                                // has no rows.
                                if (commonPOJO.getData().size() != 0) {
                                    for (int i = 0; i < commonPOJO.getData().size(); i++) {
                                        blockList.add(commonPOJO.getData().get(i).getValue());
                                        blockListId.add(commonPOJO.getData().get(i).getKey());
                                    }
                                    blockList.add(0, getString(R.string.select_block));
                                    blockListId.add(0, "0");
                                } else {
                                    blockList.add(0, getString(R.string.select_block));
                                    blockListId.add(0, "0");
                                }
                                vilageList.clear();
                                vilageListid.clear();
                                ArrayAdapter<String> Adapter = new ArrayAdapter<String>(SearchTypeFragment.this, android.R.layout.simple_spinner_item, blockList);
                                Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                blockSpinner.setAdapter(Adapter);
                                blockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // The placeholder resets the village level and the block
                                        // id.
                                        if (i == 0) {
                                            stringblockId = "0";
                                            clearVillage();
                                        } else {
                                            String blockCode = blockListId.get(i);
                                            stringblockId = blockListId.get(i);
                                            blockname = blockList.get(i);
                                            if (CommomBehav.checkConnection(SearchTypeFragment.this)) {
                                                // Villages are asked for with the sub-district
                                                // captured when this block list was loaded and with
                                                // the picked block id.
                                                getVillage(langugaeId, subdisCode, stringblockId);
                                            } else {
                                                CommomBehav.showAlert(getString(R.string.internet_conection), SearchTypeFragment.this);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                // On a non-success status the village list is still requested with
                                // the last stored block id, and then the server message is shown.
                                if (CommomBehav.checkConnection(SearchTypeFragment.this)) {
                                    getVillage(langugaeId, subdisCode, stringblockId);
                                } else {
                                    CommomBehav.showAlert(getString(R.string.internet_conection), SearchTypeFragment.this);
                                }
                                CommomBehav.showAlert(commonPOJO.getMessage(), SearchTypeFragment.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchTypeFragment.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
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
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
        }
    }


    /**
     * Loads the villages for a block and sub-district and installs the village spinner. Its
     * listener only records the picked id and name; the village is the last level and starts no
     * request.
     */
    public void getVillage(String lang, String subDisCode, final String blockCode) {
        try {
            progressDialog.show();
            vilageList.clear();
            vilageListid.clear();
            VillageMasterPojo villageMasterPojo = new VillageMasterPojo(lang, blockCode, subDisCode);
            Service service = ApiUtils.getAPIService();
            String sIGfargetoken = new com.google.gson.Gson().toJson(villageMasterPojo);
            Call<String> call = service.getVillageMaster(cmnBehv.Encrypt(sIGfargetoken, cmnBehv.key) + "@" + cmnBehv.getDeviceId());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String soapResult = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            CommonPojo commonPOJO = new com.google.gson.Gson().fromJson(soapResult, CommonPojo.class);
                            if (commonPOJO.getStatus().equalsIgnoreCase("Success")) {
                                // An empty reply still leaves the placeholder, so position 0
                                // exists after every successful load.
                                if (commonPOJO.getData().size() != 0) {
                                    for (int i = 0; i < commonPOJO.getData().size(); i++) {
                                        vilageList.add(commonPOJO.getData().get(i).getValue());
                                        vilageListid.add(commonPOJO.getData().get(i).getKey());
                                    }
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");
                                } else {
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");

                                }
                                ArrayAdapter<String> vilageAdapter = new ArrayAdapter<String>(SearchTypeFragment.this, android.R.layout.simple_spinner_item, vilageList);
                                vilageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                villageSpinner.setAdapter(vilageAdapter);
                                villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                        // Picking the placeholder resets the id but keeps
                                        // villagename, so a village name picked earlier can still
                                        // appear in the search text.
                                        if (i == 0) {
                                            stringvillageId = "0";
                                        } else {
                                            stringvillageId = vilageListid.get(i);
                                            villagename = vilageList.get(i);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            } else {
                                CommomBehav.showAlert(commonPOJO.getMessage(), SearchTypeFragment.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SearchTypeFragment.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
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
            CommomBehav.showAlertExit(getString(R.string.invalid_request), SearchTypeFragment.this);
        }
    }

    @Override
    public void onClick(View view) {

        view.getId();

    }

    /**
     * Reads a one-off device position. GPS is preferred over the network provider; with either
     * one, this activity is registered for updates and loc takes that provider's last known fix.
     * When neither provider is on, loc becomes 0,0. updateUI runs only when loc is non-null.
     */
    private void getLocation() {
        try {
            if (canGetLocation) {
                Log.d("PlusOneDummyView", "Can get location");
                if (isGPS) {
                    Log.d("PlusOneDummyView", "GPS on");
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES,
                            this);
                    if (locationManager == null) {
                        return;
                    }
                    // A null last known fix ends the method with loc null, so updateUI does not
                    // run and the search button cannot take coordinates from loc.
                    loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (loc == null) {
                        return;
                    }
                    updateUI(loc);
                } else if (isNetwork) {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES,
                            this);
                    if (locationManager == null) {
                        return;
                    }
                    loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (loc == null) {
                        return;
                    }
                    updateUI(loc);
                } else {
                    // no provider enabled: fall back to a zero position
                    if (loc == null) {
                        // A new Location is made only when loc is null; an existing one is reset
                        // to 0,0 in place.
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
            e.printStackTrace();
        }
    }

    /**
     * Copies the fix into the static coordinates and shows the first geocoded address line in
     * currentstate. If the geocoder fails or returns an empty list, the exception is swallowed and
     * the text stays as it was, while the coordinates are already set.
     */
    private void updateUI(Location loc) {
        Log.d("PlusOneDummyView", "updateUI");
        this.lattitude = loc.getLatitude();
        this.longitude = loc.getLongitude();

        try {

            // Asks for at most one address for the point.
            addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
            String Address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String area = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            currentstate.setText(Address + "");
            address = "Address : " + Address + ", " + city + ", " + area;
            TotaladdressLatLng = cmnBehv.getLocationFromAddress(SearchTypeFragment.this, "Andhra Pradesh , Anantapur , Gooty");
            Double lat = Double.valueOf(TotaladdressLatLng.latitude);
            Double lon = Double.valueOf(TotaladdressLatLng.longitude);
        } catch (Exception e) {
        }
    }

    /**
     * Fixes that arrive here are not stored; loc changes only in getLocation.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Centres the map on loc when it is known, adds the device marker, and turns on the zoom
     * controls and compass. mMap is set inside the try, so the search can draw on it later.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The marker and camera steps run only when a fix was found or the provider fallback ran.
        if (loc != null) {
            LatLng myPos = new LatLng(loc.getLatitude(), loc.getLongitude());
            MarkerOptions mMarker = new MarkerOptions().position(myPos).title("I am here!");
            // Each animateCamera call starts a new move toward the same point; this first one uses
            // zoom 5.
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(myPos));
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(myPos, 5));
            googleMap.addMarker(mMarker);
        }
        try {
            // Assigned before the camera steps below, so a failure in them still leaves mMap
            // available to getCHCListBYImplements.
            mMap = googleMap;
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            // Type 1 is GoogleMap.MAP_TYPE_NORMAL.
            googleMap.setMapType(1);
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            // With fine location granted, the camera moves to loc at zoom 12 and then to a tilted
            // view at zoom 10. If loc is null here, the call throws and the catch only logs it.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(loc.getLatitude(), loc.getLongitude()), 12.0f));
                googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(new LatLng(loc.getLatitude(), loc.getLongitude()))      // Centers the map on the user's location
                        .zoom(10)                   // Sets the zoom
                        .bearing(90)
                        .tilt(40)
                        .build()));
            }
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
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

    /**
     * Returning false leaves the item unselected; no navigation item starts any action here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Routes permission results by request code: 14 comes from call() and 11 from onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 14:
                // call() asks for a single permission, so only grantResults[0] is checked. An
                // empty array means the request was cancelled.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                }
                break;
            case 11:
                // Runs getLocation whatever was granted. If location is still refused, it throws
                // SecurityException again, and getLocation catches it again.
                getLocation();
                break;
        }
    }
}
