/*
 * Shows the comments posted on one sale listing in a RecyclerView, loaded from the server when the
 * fragment's activity is created. onCreateView inflates the layout and binds the views.
 * onActivityCreated builds the shared-preferences helper and progress dialog, attaches an adapter
 * over the empty list, reads the implement id and seller id from the "DETAIL" argument, and then
 * calls getCommentsList. That method sends an encrypted request; its callback either replaces
 * mCommentList and rebuilds the adapter or shows the no-records text. onDestroyView unbinds the
 * views, so they are null afterwards.
 */
package fragment;

import Model.comment_list_pojo.CommentListResPojo;
import Model.comment_list_pojo.MCHCCommentList;
import Model.sell_list.Datum;

import adapter.AdapterCommentList;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import requestpojo.PostCommentReqPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;
import utils.MyTextView;

public class SaleCommentListFragment extends Fragment {

    @BindView(R.id.mType)
    MyTextView mType;
    @BindView(R.id.list_comment)
    RecyclerView listComment;
    @BindView(R.id.txt_no_records)
    MyTextView txtNoRecords;

    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    private CommomBehav cmnBehv;
    AdapterCommentList adapter;
    ProgressDialog progressDialog;
    /**
     * implementID and sellerUserID stay at 0 and the empty string when the fragment has no
     * arguments, and are sent to the server that way.
     */
    Integer implementID = 0;
    String sellerUserID = "";
    /**
     * Starts empty, so the adapter attached in onActivityCreated has a list before any response
     * arrives. The success path later points this field at the response's own list.
     */
    List<MCHCCommentList> mCommentList = new ArrayList<>();
    Unbinder unbinder;


    /**
     * Builds a new vertical LinearLayoutManager and a new AdapterCommentList over whatever list
     * mCommentList holds at call time. It needs listComment bound, so it must run after
     * onCreateView.
     */
    public void bindCommentList() {
        listComment.removeAllViews();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        listComment.setLayoutManager(linearLayoutManager);
        listComment.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterCommentList(getContext(), mCommentList);
        listComment.setAdapter(adapter);
    }

    /**
     * Needs progressDialog, pref and cmnBehv to be set up, which onActivityCreated does before
     * calling it.
     */
    public void getCommentsList() {
        try {
            // Show loader
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            PostCommentReqPojo mPostCommentReqPojo = new PostCommentReqPojo();
            // Buyer id and comment text are sent empty; the implement id, seller id and token are
            // the values filled in. The token is null when no AccessToken is stored.
            mPostCommentReqPojo.setCHCBuyerUserId("");
            mPostCommentReqPojo.setCHCImplementId(implementID);
            mPostCommentReqPojo.setCHCSellerUserId(sellerUserID);
            mPostCommentReqPojo.setComment("");
            mPostCommentReqPojo.setToken(pref.getString("AccessToken", null));

            // The request JSON is encrypted with CommomBehav.key and sent as one string, with "@"
            // and the device id appended. The reply body is decrypted with the same key below.
            Call<String> call = apiService.getCommentList(cmnBehv.Encrypt(new Gson().toJson(mPostCommentReqPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String data = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            // Cleared before parsing, so the old entries are gone even when the
                            // status turns out not to be Success.
                            mCommentList.clear();
                            CommentListResPojo mCommentListResPojo = new Gson().fromJson(data, CommentListResPojo.class);
                            // Any status other than "Success" (case ignored) leaves both views as
                            // they were and only dismisses the dialog.
                            if (mCommentListResPojo.getStatus().equalsIgnoreCase("Success")) {
                                // Replaces the list reference instead of filling the old list, so
                                // only an adapter built after this line sees the new entries.
                                mCommentList = mCommentListResPojo.getData().getMCHCCommentList();
                                if (mCommentListResPojo.getData().getMCHCCommentList().size() > 0) {
                                    txtNoRecords.setVisibility(View.GONE);
                                    listComment.setVisibility(View.VISIBLE);
                                    adapter.notifyDataSetChanged();
                                    // Rebinding creates a fresh adapter over the new list. For
                                    // example, with 3 comments returned, the list becomes visible
                                    // and the new adapter holds those 3.
                                    bindCommentList();
                                } else {
                                    txtNoRecords.setVisibility(View.VISIBLE);
                                    listComment.setVisibility(View.GONE);
                                }
                            }
                            progressDialog.dismiss();
                        } else {
                            // A null body, which Retrofit gives for a non-success HTTP response,
                            // is shown like an empty result.
                            txtNoRecords.setVisibility(View.VISIBLE);
                            listComment.setVisibility(View.GONE);
                            progressDialog.dismiss();
                        }

                    } catch (Exception oEx) {

                        // Decryption or parsing errors only close the dialog, and the views keep
                        // their previous visibility.
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The views can already have been nulled by unbind in onDestroyView by the
                    // time a failure arrives, hence the check.
                    if (txtNoRecords != null && listComment != null) {
                        txtNoRecords.setVisibility(View.VISIBLE);
                        listComment.setVisibility(View.GONE);
                    }
                    progressDialog.dismiss();
                }
            });
        } catch (Exception oEx) {
            // Catches errors while building, encrypting or enqueuing the request, before any
            // callback can run.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //shared preferences
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        bindCommentList();

        // With no arguments the defaults above are sent. With arguments, "DETAIL" is read as a
        // serialized Datum that supplies both ids.
        if (getArguments() != null) {
            Datum _datum = (Datum) getArguments().getSerializable("DETAIL");
            implementID = _datum.getId();
            sellerUserID = _datum.getCHCUserID();
        }

        getCommentsList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sale_comment_list, container, false);
        // Keeps the Unbinder so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mType, listComment and txtNoRecords are null until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


}
