/*
 * Shows implements for hire as RecyclerView rows, and turns a tap on a row's booking view into a
 * farmer check followed by a login. onBindViewHolder fills each row from
 * ImplementationAndHiringData and wires the image, booking and row clicks. The booking click asks
 * the server whether the stored mobile number is a farmer, then either sends the user to language
 * selection after wiping preferences or calls userLogin. userLogin saves the returned profile and
 * opens CalteVikActivity. pref, editor, cmnBehv, mobileno and langugaeId are outer fields that
 * only the ViewHolder constructor sets, so they are null until the first holder exists.
 */
package adapter;

import Model.ImplementationAndHiringData;
import Model.RegistationPojo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;
import app.caltevik.com.caltevik.activity.CalteVikActivity;
import app.caltevik.com.caltevik.activity.FullImageActivity;
import app.caltevik.com.caltevik.activity.SelectLanguage;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import fragment.ImplementFragment;

import interfaces.GetPositionInterface;

import java.util.List;

import org.json.JSONObject;

import requestpojo.FarmerExistPojo;
import requestpojo.LoginPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

public class ImplementHiringRecyclerAdapterOthers extends RecyclerView.Adapter<ImplementHiringRecyclerAdapterOthers.ViewHolder> implements View.OnClickListener {


    private Context context;
    /**
     * Read by index in onBindViewHolder and by size in getItemCount; the constructor stores the
     * caller's list itself.
     */
    private List<ImplementationAndHiringData> dataList;
    private OnItemSelectedListener onItemSelectedListener;

    ImplementFragment fragment;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    CommomBehav cmnBehv;
    /**
     * Read once in the constructor and sent with every userLogin request.
     */
    private String token;
    public String langugaeId;
    /**
     * Taken from the "mobile" preference key; both the farmer check and the login request identify
     * the user by it.
     */
    String mobileno;
    /**
     * A single dialog per adapter; userLogin shows it and every outcome of the login call
     * dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Receives the row position on a row tap; when it is null, row taps do nothing.
     */
    private GetPositionInterface mGetPositionInterface;

    /**
     * The context is later cast to Activity to finish it, so it must be an Activity for the
     * booking and login flows.
     */
    public ImplementHiringRecyclerAdapterOthers(Context context, ImplementFragment fragment, List<ImplementationAndHiringData> dataList, GetPositionInterface mGetPositionInterface) {
        this.context = context;
        this.dataList = dataList;
        this.fragment = fragment;
        this.mGetPositionInterface = mGetPositionInterface;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(this.context.getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        // The default Firebase app is initialized first so that FirebaseInstanceId.getInstance()
        // on the next line has an app to read the token from.
        FirebaseApp.initializeApp(context);
        token = FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * The position is fixed when the row is bound, and a tap forwards that number to clickView.
     */
    private void initItemClickedListener(View itemView, final int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mGetPositionInterface != null) {
                    mGetPositionInterface.clickView(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position and a view hidden during binding stays hidden only on that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ImplementHiringRecyclerAdapterOthers.ViewHolder holder, final int position) {
        final ImplementationAndHiringData dao = dataList.get(position);
        // Rows are numbered from one: position 2 reads "3. ", then the implement_name label in
        // grey, then the implement name in bold.
        String name = "<font color='#696969'>" + (position + 1) + ". " + context.getString(R.string.implement_name) + "</font>" + "  : <b>" + dao.getImplementName() + "</b>";
        holder.tvName.setText(Html.fromHtml(name));
        // The per-acre line shows only for a non-null value that is non-blank after trimming; a
        // value of "  " trims to length 0 and hides the view.
        if (dao.getCost_per_acre() != null && dao.getCost_per_acre().trim().length() > 0) {
            String cost_per_unit = "<font color='#696969'>" + context.getString(R.string.per_acre) + "</font>" + "  : <b>" + dao.getCost_per_acre() + "</b>";
            holder.tv_cost_per_unit.setText(Html.fromHtml(cost_per_unit));
        } else {
            holder.tv_cost_per_unit.setVisibility(View.GONE);
        }

        // The per-hour cost is written into tv_govtName and follows the same blank rule as the
        // per-acre line.
        if (dao.getCost_per_hour() != null && dao.getCost_per_hour().trim().length() > 0) {
            String gv = "<font color='#696969'>" + context.getString(R.string.per_hour) + "</font>" + "  : <b>" + dao.getCost_per_hour() + "</b>";
            holder.tv_govtName.setText(Html.fromHtml(gv));
        } else {
            holder.tv_govtName.setVisibility(View.GONE);
        }
        // String concatenation turns a null specification into the text null rather than hiding
        // the line.
        String specification = "<font color='#696969'>" + context.getString(R.string.specification_str) + "</font>" + "  : <b>" + dao.getSpecification() + "</b>";
        holder.specification.setText(Html.fromHtml(specification));
        // Any exception while building the implement count is only logged, and binding goes on
        // with the image.
        try {
            String no_of_implement = "<font color='#696969'>" + context.getString(R.string.txt_number_of_machinery) + "</font>" + "  : <b>" + dao.getNoOfImplements() + "</b>";
            holder.no_of_implement.setText(Html.fromHtml(no_of_implement));
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
        // A non-empty photo path is appended to the uploads base URL and loaded by Glide. Without
        // a path, the camera drawable is set as the view's background instead.
        if (dao.getImplementPhotoPath() != null && !dao.getImplementPhotoPath().equals("") && !dao.getImplementPhotoPath().equals(null)) {
            String image = "http://images.example/uploads/" + dao.getImplementPhotoPath();
            Glide.with(context).load("http://images.example/uploads/" + dao.getImplementPhotoPath())
                    .into(holder.iv_profile_image);

        } else {
            holder.iv_profile_image.setBackgroundResource(R.drawable.ic_menu_camera);
        }
        // The full-screen view opens only under the same non-empty path condition, and receives
        // the complete URL in the "IU" extra.
        holder.iv_profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dao.getImplementPhotoPath() != null && !dao.getImplementPhotoPath().equals("")
                        && !dao.getImplementPhotoPath().equals(null)) {
                    Intent i = new Intent(context, FullImageActivity.class);
                    i.putExtra("IU", "http://images.example/uploads/" + dao.getImplementPhotoPath());
                    context.startActivity(i);
                }
            }
        });
        // A tap first checks with the server that mobileno belongs to a farmer. Only then does it
        // either reset the session for registration or log in directly.
        holder.booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Service mAPIService = ApiUtils.getAPIService();

                    // The check sends only mobileno, so it depends on a ViewHolder having already
                    // read the "mobile" key.
                    FarmerExistPojo loginPojo = new FarmerExistPojo(mobileno);
                    // Request body: encrypted JSON, then "@" and the device id
                    Call<String> loginResponseCall = mAPIService.getFarmerExist(cmnBehv.Encrypt(new Gson().toJson(loginPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
                    loginResponseCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, final Response<String> response) {
                            try {
                                // A null body ends the tap with nothing shown. Errors from
                                // decrypting or parsing, including a missing "UserExist" key, are
                                // caught below and dropped the same way.
                                if (response.body() != null) {
                                    String loginResponsedata = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                                    JSONObject jsonObject = new JSONObject(loginResponsedata);
                                    String data = jsonObject.getString("UserExist");
                                    // "0" means the number has no farmer account. Any other value
                                    // counts as existing and leads straight to userLogin.
                                    if (data.equals("0")) {
                                        new AlertDialog.Builder(context)

                                                .setTitle(context.getString(R.string.information))
                                                .setMessage("Please Logout and Register yourself as Farmer/User for Booking!")
                                                .setCancelable(false)
                                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.cancel();
                                                    }
                                                })
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        // SharedPreferences applies clear() before the puts
                                                        // when commit runs, and pref keeps returning the old
                                                        // values until then. As a result, the two language
                                                        // keys survive while every other key is wiped.
                                                        editor.clear();

                                                        String langugaeId = pref.getString("langugaeId", null);
                                                        String language = pref.getString("language_load", null);

                                                        editor.putString("langugaeId", langugaeId);
                                                        editor.putString("language_load", language);
                                                        editor.commit();
                                                        // The user restarts at language selection with "CL"
                                                        // set to "F", and the current activity is finished.
                                                        Intent intent = new Intent(context, SelectLanguage.class);
                                                        intent.putExtra("CL", "F");
                                                        context.startActivity(intent);
                                                        ((Activity) context).finish();
                                                    }
                                                }).setIcon(R.mipmap.information).show();

                                    } else {
                                        // This is the same reset as the OK button: the language
                                        // keys are read and rewritten, everything else is dropped,
                                        // and only then does userLogin store a fresh session.
                                        String langugaeId = pref.getString("langugaeId", null);
                                        String language = pref.getString("language_load", null);
                                        editor.clear();
                                        editor.putString("langugaeId", langugaeId);
                                        editor.putString("language_load", language);
                                        editor.commit();
                                        userLogin();
                                    }

                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // A network failure is only logged, and the user sees nothing.
                            Log.d("TAG", "Error " + t.getMessage());
                        }
                    });

                } catch (Exception e) {

                }


            }
        });

        // The row listener is set again on each bind so that the position it reports matches this
        // row.
        initItemClickedListener(holder.rootView, position);
    }

    /**
     * Every view type inflates the same list_item_others layout, so the per-position types affect
     * only holder reuse.
     */
    @Override
    public ImplementHiringRecyclerAdapterOthers.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_others, parent, false);
        return new ImplementHiringRecyclerAdapterOthers.ViewHolder(view);
    }

    /**
     * Shows msg in a custom dialog that back presses cannot dismiss. No just closes it. Yes closes
     * it, wipes all preferences when editormsg is "Y" in any case, and then ends the app process.
     */
    public void opendialogcustomdialog(Context mCurActivity, String msg, final String editormsg) {
        final Dialog dialog = new Dialog(mCurActivity, R.style.DialogFragmentTheme);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        // ColorDrawable(0) is fully transparent, so only the custom layout's own background is
        // drawn around its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView mTvNo = (TextView) dialog.findViewById(R.id.mTvNo);
        TextView mTvYes = (TextView) dialog.findViewById(R.id.mTvYes);

        TextView TVcustomdescriptiontext = (TextView) dialog.findViewById(R.id.TVcustomdescriptiontext);
        TVcustomdescriptiontext.setText(msg);

        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Any other editormsg value keeps the stored preferences across the exit.
                if (editormsg.equalsIgnoreCase("Y")) {
                    editor.clear().commit();
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        });
        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {

        this.onItemSelectedListener = onItemSelectedListener;

    }

    @Override
    public void onClick(View view) {

    }

    public interface OnItemSelectedListener {
        void onItemSelected(int p);
    }

    /**
     * Logs in as a farmer with the stored mobile number and saves the returned profile into
     * preferences. It then replaces the current activity with CalteVikActivity. Exceptions thrown
     * while building the request are swallowed.
     */
    public void userLogin() {
        try {

            // The dialog is shown before the request, and every branch of the callback below
            // dismisses it.
            progressDialog.show();
            Service mAPIService = ApiUtils.getAPIService();
            // The request carries mobileno, the type "Farmer", this device's id, the Firebase
            // token and langugaeId. The remaining arguments are fixed values.
            LoginPojo mRegisterRequestPojo = new LoginPojo(mobileno, "", "Farmer", CommomBehav.getDeviceId(context), "", token, langugaeId, "PWD", "", "", "true");
            Call<String> mCall = mAPIService.userLogin(cmnBehv.Encrypt(new Gson().toJson(mRegisterRequestPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            mCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String loginResponsedata = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            RegistationPojo loginResponsePojo = new Gson().fromJson(loginResponsedata, RegistationPojo.class);
                            // When the data field is "Error", the server message is shown.
                            // Otherwise a status of "Success", after trimming and in any case,
                            // saves the session, and any other status just closes the dialog. A
                            // null data or status field throws and lands in the catch below.
                            if (loginResponsePojo.getData().equalsIgnoreCase("Error")) {
                                CommomBehav.showAlert(loginResponsePojo.getMessage(), context);
                            } else if (loginResponsePojo.getStatus().trim().equalsIgnoreCase("Success")) {
                                // All these keys go out in one commit. If getUserName returns
                                // null, trim throws before the commit and no key is saved.
                                editor.putString("Login", "login");
                                editor.putString("AccessToken", loginResponsePojo.getAccessTokem());
                                editor.putString("user_type", "Farmer");
                                editor.putString("longitude", loginResponsePojo.getLongitude());
                                editor.putString("latitude", loginResponsePojo.getLatitude());
                                editor.putString("StateCode", loginResponsePojo.getStateCode());
                                editor.putString("DistrictCode", loginResponsePojo.getDistrictCode());
                                editor.putString("SubDistrictCode", loginResponsePojo.getSubDistrictCode());
                                editor.putString("Block", loginResponsePojo.getBlock());
                                editor.putString("StateName", loginResponsePojo.getStateName());
                                editor.putString("DistrictName", loginResponsePojo.getDistrictName());
                                editor.putString("SubDistrictName", loginResponsePojo.getSubDistrictName());
                                editor.putString("BlockName", loginResponsePojo.getBlockName());
                                editor.putString("getPwdChangeFlag", loginResponsePojo.getPwdChangeFlag());
                                editor.putString("UserName", loginResponsePojo.getUserName().trim());
                                editor.putString("CHCType", "");
                                editor.putString("MobileNo", loginResponsePojo.getMobileNo());
                                editor.putString("Email", loginResponsePojo.getEmail());
                                editor.putString("FeedbackStatus", loginResponsePojo.getFeedbackStatus());
                                editor.putString("LG_Flag", loginResponsePojo.getlG_Flag());
                                editor.putString("TownCode", loginResponsePojo.getTownCode());
                                editor.putString("TownName", loginResponsePojo.getTownName());
                                editor.commit();
                                // FeedbackStatus "1" adds the extra "CF" = "LFP". Both branches
                                // pass "FR" = "OL" and the password-change flag as "PS".
                                if (loginResponsePojo.getFeedbackStatus() != null && loginResponsePojo.getFeedbackStatus().equalsIgnoreCase("1")) {
                                    try {
                                        ((Activity) context).finish();
                                        Intent intent1 = new Intent(context, CalteVikActivity.class);
                                        intent1.putExtra("CF", "LFP");
                                        intent1.putExtra("FR", "OL");
                                        intent1.putExtra("PS", loginResponsePojo.getPwdChangeFlag());
                                        context.startActivity(intent1);
                                        Log.e("LR: ", "HERE");
                                    } catch (Exception e) {
                                        Log.e("onResponse: ", e.getMessage());
                                    }
                                } else {
                                    ((Activity) context).finish();
                                    Intent intent = new Intent(context, CalteVikActivity.class);
                                    intent.putExtra("PS", loginResponsePojo.getPwdChangeFlag());
                                    intent.putExtra("FR", "OL");
                                    context.startActivity(intent);
                                }
                                ((Activity) context).finish();
                            }
                            progressDialog.dismiss();
                        } else {
                            // With no body, Retrofit's HTTP status message is shown as the alert.
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), context);
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        Log.e("Error 1", e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A failed call only logs and closes the dialog, and the user stays on the
                    // current screen.
                    Log.e("Error 2", t.getMessage());
                    progressDialog.dismiss();
                }

            });
        } catch (Exception ex) {
            ex.getMessage();
        }

    }


    /**
     * Holds one row's views, filled by ButterKnife from the annotated ids. Its constructor also
     * loads the adapter's shared preference fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cost_per_unit)
        TextView tv_cost_per_unit;
        @BindView(R.id.tv_govtName)
        TextView tv_govtName;
        @BindView(R.id.booking)
        TextView booking;
        @BindView(R.id.iv_profile_image)
        ImageView iv_profile_image;
        @BindView(R.id.no_of_implement)
        TextView no_of_implement;
        @BindView(R.id.specification)
        TextView specification;
        public ViewHolder(View itemView) {
            super(itemView);
            // These assignments write the outer adapter's fields, so each new holder refreshes
            // cmnBehv, pref, editor, mobileno and langugaeId. The booking click and userLogin read
            // those values later.
            cmnBehv = new CommomBehav(itemView.getContext());
            rootView = itemView;
            pref = cmnBehv.getSharedPref();
            editor = pref.edit();
            mobileno = pref.getString("mobile", null);
            langugaeId = pref.getString("langugaeId", null);
            // ButterKnife fills the annotated fields through the ViewBinding class, which throws
            // if any required id is missing from the inflated layout.
            ButterKnife.bind(this, itemView);
        }

    }
}
