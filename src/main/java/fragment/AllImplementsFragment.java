/*
 * Shows the details of one implement and lets the user submit a booking for it. The implement
 * query, the booking payload and a distance text arrive through the three-argument constructor. On
 * view creation, if online, the query is sent encrypted and the decrypted reply fills the form,
 * hides cost fields that came back empty and loads the photo. Tapping the photo opens it full
 * screen once details have arrived. The submit button posts the stored booking payload and, on
 * success, leads to FarmerBookingListFragment. Both requests share one progress dialog that every
 * outcome path dismisses.
 */
package fragment;

import Model.CommonPojo;
import Model.GetImplementDetail;
import Model.ImplementDetailResponse;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;
import app.caltevik.com.caltevik.activity.FullImageActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import requestpojo.FarmerImplementBookingPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

/**
 * Lint warns because this fragment has a non-default constructor; the platform rebuilds it through
 * the empty constructor, so these constructor values are lost on recreation.
 */
@SuppressLint("ValidFragment")
public class AllImplementsFragment extends Fragment implements View.OnClickListener {



    public static boolean playpauseClicked;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.iv_detail_image)
    ImageView iv_detail_image;
    @BindView(R.id.tv_implement_name)
    EditText tv_implement_name;
    @BindView(R.id.tv_detail_specification)
    EditText tv_detail_specification;
    @BindView(R.id.tv_detail_cost)
    EditText tv_detail_cost;
    @BindView(R.id.unit)
    EditText unit;
    @BindView(R.id.et_number_of_machinery)
    EditText et_number_of_machinery;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.distance)
    EditText distance;
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    ProgressDialog progressDialog;
    /**
     * Holds the last implement-details reply and is null until getTheImplements parses one; the
     * photo click handler checks for that.
     */
    ImplementDetailResponse mCommonPojo;
    View rootView;
    /**
     * Booking payload that the submit button posts as-is; nothing in this class edits it.
     */
    FarmerImplementBookingPojo farmerImplementBookingPojo;
    /**
     * Request body for the details query; it stays null when the fragment was built with the empty
     * constructor.
     */
    GetImplementDetail getImplementDetail;
    /**
     * Shown verbatim in the distance field and not sent in either request.
     */
    private String distanceStr;

    /**
     * Used when the platform recreates the fragment; the three constructor-supplied fields then
     * stay null.
     */
    public AllImplementsFragment() {
    }

    public AllImplementsFragment(GetImplementDetail getImplementDetail, FarmerImplementBookingPojo farmerImplementBookingPojo, String distanceStr) {
        this.getImplementDetail = getImplementDetail;
        this.farmerImplementBookingPojo = farmerImplementBookingPojo;
        this.distanceStr = distanceStr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.all_implement_fragment_layout, container, false);
        ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);
        // The note text is the two string resources joined with no separator between them.
        note.setText(getString(R.string.note) + getString(R.string.for_transport_charges));

        // Submit clicks are routed to this fragment's own onClick.
        btn_submit.setOnClickListener(this);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        if (CommomBehav.checkConnection(getActivity()))
            getTheImplements();
        else
            cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());

        iv_detail_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // details may not be loaded yet
                if (mCommonPojo == null || mCommonPojo.getData() == null) {
                    return;
                }
                // Only a non-null, non-empty photo name opens the viewer. The viewer gets the
                // fixed upload-host prefix plus that name under the "IU" extra.
                if (mCommonPojo.getData().getImplementPhoto() != null && !mCommonPojo.getData().getImplementPhoto().equals("") && !mCommonPojo.getData().getImplementPhoto().equals(null)) {
                    Intent intent = new Intent(getActivity(), FullImageActivity.class);
                    intent.putExtra("IU", "http://images.example/uploads/" + mCommonPojo.getData().getImplementPhoto());
                    startActivity(intent);
                }
            }
        });
        return rootView;
    }

    /**
     * Posts the given payload and reports the server's answer. On a Success status the message
     * appears in a dialog that continues to FarmerBookingListFragment; otherwise the server
     * message or HTTP status text appears in a plain alert.
     */
    public void addFarmerImplementBooking(FarmerImplementBookingPojo farmerImplementBookingPojo) {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            // request body: encrypted JSON, then '@' and the device id
            apiService.addFarmerImplementBooking(cmnBehv.Encrypt(new Gson().toJson(farmerImplementBookingPojo), CommomBehav.key) + ("@" + cmnBehv.getDeviceId())).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String strResponse = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            // This local shadows the field of the same name, so a booking reply
                            // never replaces the implement details used by the photo click
                            // handler.
                            CommonPojo mCommonPojo = new Gson().fromJson(strResponse, CommonPojo.class);
                            if (mCommonPojo.getStatus().equalsIgnoreCase("Success")) {
                                cmnBehv.getAlertDialogFragmentCall("" + mCommonPojo.getMessage(), new FarmerBookingListFragment(), getFragmentManager());
                            } else
                                CommomBehav.showAlert(mCommonPojo.getMessage(), getActivity());

                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        // A decrypt or parse failure shows the generic invalid-request exit alert,
                        // not the exception text.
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
     * Fetches details for getImplementDetail and fills the form. The call is asynchronous, so the
     * fields stay empty until onResponse runs.
     */
    public void getTheImplements() {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            apiService.getImplementsDetail_by_CHCAndImplements(cmnBehv.Encrypt(new Gson().toJson(getImplementDetail), CommomBehav.key) + ("@" + cmnBehv.getDeviceId())).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String strResponse = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            // Logs the full decrypted reply at error level.
                            Log.e("onResponse: ", strResponse);
                            // Assigned before the status check, so the photo handler can see a
                            // reply whose status was not Success. The handler still requires data
                            // to be non-null.
                            mCommonPojo = new Gson().fromJson(strResponse, ImplementDetailResponse.class);
                            if (mCommonPojo.getStatus().equalsIgnoreCase("Success")) {
                                tv_implement_name.setText(mCommonPojo.getData().getCHCImplementName());
                                tv_detail_specification.setText(mCommonPojo.getData().getSpecification());
                                // A cost is shown only when it is non-null and non-empty;
                                // otherwise its field is hidden. For example, a reply with only a
                                // per-acre cost hides tv_detail_cost and shows that cost in unit.
                                if (mCommonPojo.getData().getCost_per_hour() != null && mCommonPojo.getData().getCost_per_hour().length() > 0) {
                                    tv_detail_cost.setText(mCommonPojo.getData().getCost_per_hour());
                                } else {
                                    tv_detail_cost.setVisibility(View.GONE);
                                }
                                if (mCommonPojo.getData().getCost_per_acre() != null && mCommonPojo.getData().getCost_per_acre().length() > 0) {
                                    unit.setText(mCommonPojo.getData().getCost_per_acre());
                                } else {
                                    unit.setVisibility(View.GONE);
                                }
                                // Passing the count through String.valueOf means setText receives
                                // text, so the number is never read as a resource id.
                                et_number_of_machinery.setText(String.valueOf(mCommonPojo.getData().getNoOfImplements()));
                                distance.setText(distanceStr);
                                // With no photo name, the camera icon becomes the background and
                                // nothing is loaded into the image; taps on it are then ignored.
                                if (mCommonPojo.getData().getImplementPhoto() != null && !mCommonPojo.getData().getImplementPhoto().equals("") && !mCommonPojo.getData().getImplementPhoto().equals(null)) {
                                    Glide.with(getActivity()).load("http://images.example/uploads/" + mCommonPojo.getData().getImplementPhoto()).into(iv_detail_image);
                                } else {
                                    iv_detail_image.setBackgroundResource(R.drawable.ic_menu_camera);
                                }
                            } else
                                CommomBehav.showAlert(mCommonPojo.getMessage(), getActivity());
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


    @Override
    public void onClick(View view) {
        // Only the submit button is routed here; any other id falls through the switch with no
        // effect.
        switch (view.getId()) {

            case R.id.btn_submit:
                // Offline, a single-button dialog is shown and no request is sent.
                if (cmnBehv.checkConnection())
                    addFarmerImplementBooking(farmerImplementBookingPojo);
                else
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                break;
        }
    }
}
