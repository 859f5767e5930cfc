/*
 * Shows one purchase listing passed in under the "DETAIL" argument, with its photos in a pager, a
 * call button and a comment thread. onCreateView inflates and binds the views. onActivityCreated
 * then builds the shared CommomBehav, preferences and progress dialog, attaches the comment
 * adapter, fills the fields from the argument and finally loads comments from the server. Posting
 * and loading both send a Gson-serialized PostCommentReqPojo encrypted with cmnBehv.key and
 * followed by "@" and the device id, then decrypt the string reply before parsing it. implementID
 * and chcSellerUserId, set from the argument, tie both requests to the shown listing, and
 * mCommentList is the list the comment adapter is built over.
 */
package fragment;

import Model.UpdateSaleResPojo;
import Model.comment_list_pojo.CommentListResPojo;
import Model.comment_list_pojo.MCHCCommentList;
import Model.comment_list_pojo.MCHCCommentReplyList;
import Model.res_purchase_list.Datum;

import adapter.AdapterCommentList;
import adapter.AdapterPager;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import requestpojo.PostCommentReqPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;
import utils.MyTextView;

public class PurchaseDetailsFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.mType)
    MyTextView mType;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.txt_company_name)
    MyTextView txtCompanyName;
    @BindView(R.id.txt_model)
    MyTextView txtModel;
    @BindView(R.id.txt_manufacture)
    MyTextView txtManufacture;
    @BindView(R.id.txt_selling_price)
    MyTextView txtSellingPrice;
    @BindView(R.id.call_btn)
    ImageView callBtn;
    @BindView(R.id.dot1)
    View dot1;
    @BindView(R.id.dot2)
    View dot2;
    @BindView(R.id.dot3)
    View dot3;
    @BindView(R.id.dot4)
    View dot4;
    @BindView(R.id.txt_description)
    MyTextView txtDescription;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.btn_comment)
    Button comment;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.list_comment)
    RecyclerView listComment;
    @BindView(R.id.txt_no_records)
    MyTextView txtNoRecords;
    @BindView(R.id.txt_imp_name)
    MyTextView txtImpName;
    @BindView(R.id.tv_show_less_more)
    MyTextView tvShowLessMore;
    @BindView(R.id.details)
    LinearLayout details;

    /**
     * Replaced by each bindCommentList call, so a reference kept from an earlier call points at an
     * adapter no longer attached to listComment.
     */
    AdapterCommentList adapter;
    /**
     * Stays 0, and chcSellerUserId stays empty, when no "DETAIL" argument is given; both are still
     * sent in the comment requests.
     */
    int implementID = 0;
    String chcSellerUserId = "";
    private CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    /**
     * Created in onActivityCreated and not cancelable, so each request path must dismiss it, which
     * every callback and catch block below does.
     */
    ProgressDialog progressDialog;

    /**
     * A successful comment load replaces this reference rather than refilling the list, so
     * bindCommentList has to run afterwards for the adapter to use the new list.
     */
    List<MCHCCommentList> mCommentList = new ArrayList<>();

    public PurchaseDetailsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_purchase_details, container, false);
        // ButterKnife finds PurchaseDetailsFragment_ViewBinding for this class, fills the
        // @BindView fields from the inflated view and attaches its click handlers.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These must be set before getCommentsList runs at the end of this method, because it
        // reads pref, cmnBehv and progressDialog.
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable((false));
        // Attaches the adapter over the still-empty mCommentList before any server reply arrives.
        bindCommentList();

        if (getArguments() != null) {
            Datum data = (Datum) getArguments().getSerializable("DETAIL");
            txtImpName.setText(data.getImpelementName());
            txtCompanyName.setText(data.getCompanyName());
            txtModel.setText(data.getModel());
            txtManufacture.setText(String.valueOf(data.getYearOfMenufacture()));
            txtSellingPrice.setText(String.valueOf(data.getSellingPrice()));
            txtDescription.setText(data.getImpDetailsSpecification());
            implementID = data.getId();
            chcSellerUserId = data.getCHCUserID();
            List<String> imgList = new ArrayList<>();
            // Only non-null, non-blank photo values are kept, in order, so the pager gets no empty
            // pages. With photo 2 blank and photo 3 set, photo 3 becomes page index 1.
            if (data.getImpPhoto1() != null && !data.getImpPhoto1().toString().trim().equals(""))
                imgList.add(data.getImpPhoto1());
            if (data.getImpPhoto2() != null && !data.getImpPhoto2().toString().trim().equals(""))
                imgList.add(data.getImpPhoto2());
            if (data.getImpPhoto3() != null && !data.getImpPhoto3().toString().trim().equals(""))
                imgList.add(data.getImpPhoto3());
            if (data.getImpPhoto4() != null && !data.getImpPhoto4().toString().trim().equals(""))
                imgList.add(data.getImpPhoto4());

            // Each kept photo shows one dot. For example, three photos show dot1 to dot3 and hide
            // dot4. With no photos no branch runs, and the dots keep their layout visibility.
            if (imgList.size() == 1) {
                dot1.setVisibility(View.VISIBLE);
                dot2.setVisibility(View.GONE);
                dot3.setVisibility(View.GONE);
                dot4.setVisibility(View.GONE);
            } else if (imgList.size() == 2) {
                dot1.setVisibility(View.VISIBLE);
                dot2.setVisibility(View.VISIBLE);
                dot3.setVisibility(View.GONE);
                dot4.setVisibility(View.GONE);
            } else if (imgList.size() == 3) {
                dot1.setVisibility(View.VISIBLE);
                dot2.setVisibility(View.VISIBLE);
                dot3.setVisibility(View.VISIBLE);
                dot4.setVisibility(View.GONE);
            } else if (imgList.size() == 4) {
                dot1.setVisibility(View.VISIBLE);
                dot2.setVisibility(View.VISIBLE);
                dot3.setVisibility(View.VISIBLE);
                dot4.setVisibility(View.VISIBLE);
            }

            AdapterPager adapterPager = new AdapterPager(getContext(), imgList);
            pager.setAdapter(adapterPager);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {


                }

                @Override
                public void onPageSelected(int i) {
                    // Page index i highlights dot i+1 and resets the other three to default_dot.
                    // Since no dot background is set before a page is selected, the highlight only
                    // changes from the layout's look after the first selection.
                    switch (i) {
                        case 0:
                            dot1.setBackground(getResources().getDrawable(R.drawable.selected_dot));
                            dot2.setBackground(getResources().getDrawable(R.drawable.default_dot));
                            dot3.setBackground(getResources().getDrawable(R.drawable.default_dot));
                            dot4.setBackground(getResources().getDrawable(R.drawable.default_dot));
                            break;
                        case 1:
                            dot1.setBackground(getResources().getDrawable(R.drawable.default_dot));
                            dot2.setBackground(getResources().getDrawable(R.drawable.selected_dot));
                            dot3.setBackground(getResources().getDrawable(R.drawable.default_dot));
                            dot4.setBackground(getResources().getDrawable(R.drawable.default_dot));
                            break;
                        case 2:
                            dot1.setBackground(getResources().getDrawable(R.drawable.default_dot));
                            dot2.setBackground(getResources().getDrawable(R.drawable.default_dot));
                            dot3.setBackground(getResources().getDrawable(R.drawable.selected_dot));
                            dot4.setBackground(getResources().getDrawable(R.drawable.default_dot));
                            break;
                        case 3:
                            dot1.setBackground(getResources().getDrawable(R.drawable.default_dot));
                            dot2.setBackground(getResources().getDrawable(R.drawable.default_dot));
                            dot3.setBackground(getResources().getDrawable(R.drawable.default_dot));
                            dot4.setBackground(getResources().getDrawable(R.drawable.selected_dot));
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }


        // This listener replaces the debounced one the binding put on call_btn, so a tap goes
        // straight to call().
        callBtn.setOnClickListener(view1 -> call());
        // Runs after implementID and chcSellerUserId have been read from the argument, so the
        // request names the shown listing.
        getCommentsList();
    }

    /**
     * Builds a new LinearLayoutManager and adapter over the current mCommentList reference each
     * time it is called; getCommentsList calls it again after swapping that reference.
     */
    public void bindCommentList() {
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getContext());
        listComment.setLayoutManager(mLayoutManager);
        listComment.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterCommentList(getContext(), mCommentList);
        listComment.setAdapter(adapter);
    }

    public void call() {
        // Without CALL_PHONE the method asks for it with request code 14 and returns. If the user
        // grants it, onRequestPermissionsResult calls call() again, and that second pass reaches
        // the dialing branch.
        if (ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 14);
            return;
        } else {
            Log.e("DB", "PERMISSION GRANTED");
            if (getArguments() != null) {
                Datum data = (Datum) getArguments().getSerializable("DETAIL");
                // The number comes from the same "DETAIL" argument; a null or blank number dials
                // nothing.
                String phoneNum = data.getMobileNo();
                if (phoneNum != null && !phoneNum.trim().isEmpty()) {
                    cmnBehv.setCall(phoneNum);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 14:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                }
                break;
        }
    }

    @OnClick(R.id.tv_show_less_more)
    public void onViewClicked() {
        // The toggle state is read from the label text. "Hide Details", in any letter case, hides
        // the details and switches the label to show_details; any other text shows them and
        // switches it to hide_details.
        if (tvShowLessMore.getText().toString().equalsIgnoreCase("Hide Details")) {
            details.setVisibility(View.GONE);
            tvShowLessMore.setText(getContext().getResources().getString(R.string.show_details));
        } else {
            details.setVisibility(View.VISIBLE);
            tvShowLessMore.setText(getContext().getResources().getString(R.string.hide_details));
        }
    }

    @OnClick(R.id.btn_comment)
    public void onViewClicked(View view) {
        // The binding also routes call_btn taps to this method, so the id check keeps those from
        // posting a comment.
        if (view.getId() == R.id.btn_comment) {
            // Whitespace-only input counts as empty: an alert is shown, focus returns to the box
            // and no request is sent.
            if (editComment.getText().toString().trim().isEmpty()) {
                cmnBehv.showAlert(getResources().getString(R.string.write_comment_error), getContext());
                editComment.requestFocus();
                return;
            } else {
                postComment();
            }
        }
    }

    /**
     * Sends the typed comment for the current listing. On a "Success" status it appends a local
     * copy to the list instead of reloading every comment.
     */
    public void postComment() {
        try {
            progressDialog.show();
            Service apiSerivce = ApiUtils.getAPIService();
            PostCommentReqPojo pojo = new PostCommentReqPojo();
            // The buyer id is sent empty. The token is read from "AccessToken" in preferences and
            // is null when that key is absent.
            pojo.setCHCBuyerUserId("");
            pojo.setCHCImplementId(implementID);
            pojo.setCHCSellerUserId(chcSellerUserId);
            pojo.setComment(editComment.getText().toString().trim());
            pojo.setToken(pref.getString("AccessToken", null));

            String body = cmnBehv.Encrypt(new Gson().toJson(pojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId();
            // Wire format is the encrypted JSON, then "@", then the device id; the reply string is
            // decrypted with the same key.
            apiSerivce.postComment(
                    cmnBehv.Encrypt(new Gson().toJson(pojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId()
            ).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decrypted = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            UpdateSaleResPojo resPojo = new Gson().fromJson(
                                    decrypted,
                                    UpdateSaleResPojo.class
                            );
                            String msg = "";
                            // Status is compared case-insensitively. A missing status throws here,
                            // and the catch below turns that into the failure alert.
                            if (resPojo.getStatus().equalsIgnoreCase("Success")) {
                                txtNoRecords.setVisibility(View.GONE);
                                listComment.setVisibility(View.VISIBLE);
                                List<MCHCCommentReplyList> nestComment = new ArrayList<>();
                                // The local entry mirrors the request: the server row id from
                                // commentRowId, an empty reply list, the current time in the
                                // pattern below, and the name stored under "UserName".
                                MCHCCommentList commentList = new MCHCCommentList();
                                commentList.setCHCBuyerUserId("");
                                commentList.setMCHCCommentReplyList(nestComment);
                                commentList.setCHCImplementId(implementID);
                                commentList.setId(resPojo.getCommentRowId());
                                commentList.setCHCSellerUserId(chcSellerUserId);
                                // Reads the comment text before it is cleared a few lines below;
                                // swapping those steps would store an empty comment.
                                commentList.setComment(editComment.getText().toString().trim());
                                Date createdDate = Calendar.getInstance().getTime();
                                String commentDateTime = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(createdDate);
                                commentList.setCreatedDate(commentDateTime);
                                commentList.setName(pref.getString("UserName", null));
                                adapter.addNew(commentList);
                                editComment.setText("");
                                // Scrolls to the last index of mCommentList so the new entry is in
                                // view.
                                listComment.scrollToPosition(mCommentList.size() - 1);
                                msg = getResources().getString(R.string.success_post_comment);
                            } else {
                                msg = getResources().getString(R.string.failed_post_comment);
                            }
                            cmnBehv.showAlert(msg, getContext());
                        } else {
                            cmnBehv.showAlert(getResources().getString(R.string.failed_post_comment),
                                    getContext());
                        }

                    } catch (Exception e) {
                        cmnBehv.showAlert(getResources().getString(R.string.failed_post_comment),
                                getContext());
                    }
                    // Reached after both the success path and the caught-exception path of
                    // onResponse, so the dialog closes either way.
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<String> call, Throwable t) {
                    cmnBehv.showAlert(getResources().getString(R.string.failed_post_comment),
                            getContext());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            cmnBehv.showAlert(getResources().getString(R.string.failed_post_comment),
                    getContext());
            progressDialog.dismiss();
        }
    }

    /**
     * Loads the comment thread for the listing. The request mirrors postComment but also sets the
     * reply flag to false and carries the current box text.
     */
    public void getCommentsList() {
        try {
            progressDialog.show();
            Service apiSerivce = ApiUtils.getAPIService();
            PostCommentReqPojo pojo = new PostCommentReqPojo();
            pojo.setCHCBuyerUserId("");
            pojo.setReply(false);
            pojo.setCHCImplementId(implementID);
            pojo.setCHCSellerUserId(chcSellerUserId);
            pojo.setComment(editComment.getText().toString().trim());
            pojo.setToken(pref.getString("AccessToken", null));

            String body = cmnBehv.Encrypt(new Gson().toJson(pojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId();
            apiSerivce.getCommentList(
                    cmnBehv.Encrypt(new Gson().toJson(pojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId()
            ).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decrypted = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            // Cleared before parsing. A reply with a non-"Success" status leaves
                            // the list empty without changing which of the list and the empty text
                            // is visible. A parse error instead goes to the catch, which shows the
                            // empty text.
                            mCommentList.clear();
                            CommentListResPojo resPojo = new Gson().fromJson(
                                    decrypted,
                                    CommentListResPojo.class
                            );
                            if (resPojo.getStatus().equalsIgnoreCase("Success")) {
                                // The field now points to the server's list. notifyDataSetChanged
                                // goes to the adapter still attached, and bindCommentList then
                                // attaches a fresh adapter over the new list.
                                mCommentList = resPojo.getData().getMCHCCommentList();
                                if (resPojo.getData().getMCHCCommentList().size() > 0) {
                                    listComment.setVisibility(View.VISIBLE);
                                    txtNoRecords.setVisibility(View.GONE);
                                    adapter.notifyDataSetChanged();
                                    bindCommentList();
                                } else {
                                    txtNoRecords.setVisibility(View.VISIBLE);
                                    listComment.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            txtNoRecords.setVisibility(View.VISIBLE);
                            listComment.setVisibility(View.GONE);
                        }
                        progressDialog.dismiss();
                    } catch (Exception e1) {
                        // The null check covers a reply that arrives after onDestroyView has
                        // unbound the views.
                        if (txtNoRecords != null) {
                            txtNoRecords.setVisibility(View.VISIBLE);
                            listComment.setVisibility(View.GONE);
                        }
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, Throwable t) {
                    if (txtNoRecords != null) {
                        txtNoRecords.setVisibility(View.VISIBLE);
                        listComment.setVisibility(View.GONE);
                    }
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Reached if building or enqueueing the request throws, for example inside the
            // encryption step.
            txtNoRecords.setVisibility(View.VISIBLE);
            listComment.setVisibility(View.GONE);
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and removes the binding's click listeners; callbacks that
        // run later cannot rely on the views existing.
        unbinder.unbind();
    }
}
