/*
 * Shows a list of comments in a RecyclerView and lets the user post a reply under any of them.
 * onBindViewHolder fills each row's inflated views, shortens long text behind a read-more toggle,
 * wires the reply box buttons and attaches an AdapterReplyList for the row's existing replies.
 * Posting goes through postComment, which encrypts a request, sends it with Retrofit and, on a
 * Success status, appends the new reply to that row's entry and rebinds every row. The comment
 * list is shared with the caller and with these callbacks, while mCHCCommentReplyList and
 * adapter_2 are rewritten by each bind that has replies.
 */
package adapter;

import Model.UpdateSaleResPojo;
import Model.comment_list_pojo.MCHCCommentList;
import Model.comment_list_pojo.MCHCCommentReplyList;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import requestpojo.PostCommentReqPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;
import utils.MyTextView;

public class AdapterCommentList extends RecyclerView.Adapter<AdapterCommentList.ViewHolder> {

    private Context context;
    List<MCHCCommentList> mCommentList = new ArrayList<>();
    /**
     * Overwritten on every bind whose row has replies, so it refers to the reply list of the most
     * recently bound such row, not to any fixed row.
     */
    List<MCHCCommentReplyList> mCHCCommentReplyList = new ArrayList<>();
    /**
     * These three are set only inside postComment and stay null until the first post starts; the
     * response callback reads pref again for the user name.
     */
    private CommomBehav cmnBehv;
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    /**
     * A new dialog is created for each post, and the callbacks dismiss whatever dialog this field
     * holds when they run.
     */
    ProgressDialog progressDialog;
    AdapterReplyList adapter_2;

    public AdapterCommentList(Context context, List<MCHCCommentList> mCommentList) {
        this.context = context;
        // Keeps the caller's list object itself, so changes made by addNew and postComment are
        // visible to the caller, and changes made by the caller show up at the next notify.
        this.mCommentList = mCommentList;
    }

    /**
     * Looks up the row views once from row_comment_item so that binding and the click handlers
     * reach them through the holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ViewPager pager;
        MyTextView name, datetime, comment, read_more, first_letter;
        View line;
        LinearLayout layoutReply;
        ImageView btnReply, btnPostReply, btnCancel;
        EditText replyMsg;
        RecyclerView listReply;
        LinearLayout layoutAddReply;
        View rootView;

        public ViewHolder(View view) {
            super(view);

            pager = (ViewPager) view.findViewById(R.id.pager);
            name = (MyTextView) view.findViewById(R.id.txt_name);
            datetime = (MyTextView) view.findViewById(R.id.txt_date_time);
            comment = (MyTextView) view.findViewById(R.id.txt_msg);
            read_more = (MyTextView) view.findViewById(R.id.read_more);
            first_letter = (MyTextView) view.findViewById(R.id.first_letter);
            line = (View) view.findViewById(R.id.line);
            layoutReply = (LinearLayout) view.findViewById(R.id.layout_reply);
            btnReply = (ImageView) view.findViewById(R.id.btn_reply);
            btnPostReply = (ImageView) view.findViewById(R.id.btn_post_reply);
            btnCancel = (ImageView) view.findViewById(R.id.btn_cancel);
            replyMsg = (EditText) view.findViewById(R.id.edit_reply);
            listReply = (RecyclerView) view.findViewById(R.id.list_reply);
            rootView = view;
        }
    }

    /**
     * add puts the comment at the end of the shared list, so it appears as the last row after
     * every row is redrawn.
     */
    public void addNew(MCHCCommentList postComment){

        mCommentList.add(postComment);
        notifyDataSetChanged();
    }

    /**
     * Builds one reply row in code instead of from a layout: a divider above a horizontal row
     * holding a circled initial and a column with name and date over the text. The row goes into
     * the holder's layoutAddReply container. Margins and sizes passed below are raw pixel values,
     * since setMargins and TextView.setWidth take pixels.
     */
    @SuppressLint("ResourceType")
    @TargetApi(Build.VERSION_CODES.M)
    public void addReply(final ViewHolder holder, Integer pos, final MCHCCommentReplyList reply) {

        LinearLayout mainLayout, layoutCommentMain, layoutCommentText, layoutNameDate;
        RelativeLayout layoutInner;
        LinearLayout.LayoutParams layoutParams, innerLayoutParam, innerParam, commentLayoutParam;
        RelativeLayout.LayoutParams txtRedParam;

        mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        layoutCommentMain = new LinearLayout(context);
        layoutCommentMain.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutCommentMain.setOrientation(LinearLayout.HORIZONTAL);

        layoutCommentText = new LinearLayout(context);
        layoutCommentText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutCommentText.setOrientation(LinearLayout.VERTICAL);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(15, 0, 0, 0);

        innerLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        innerLayoutParam.setMargins(0, 5, 0, 0);

        innerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        innerParam.setMargins(40, 10, 0, 0);

        commentLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        commentLayoutParam.setMargins(0, 15, 0, 0);

        layoutNameDate = new LinearLayout(context);
        layoutNameDate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutNameDate.setOrientation(LinearLayout.HORIZONTAL);

        layoutInner = new RelativeLayout(context);
        layoutInner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        txtRedParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        View divider;
        divider = new View(context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
        divider.setBackgroundColor(context.getResources().getColor(R.color.grey3));

        // The initial is the first character of the name, so an empty name throws
        // StringIndexOutOfBoundsException here.
        String firstLatter = reply.getName().substring(0, 1);

        TextView first_letter1 = new TextView(context);
        first_letter1.setTextSize(20);
        first_letter1.setWidth(70);
        first_letter1.setHeight(70);
        first_letter1.setGravity(Gravity.CENTER);
        first_letter1.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        first_letter1.setText(firstLatter);
        first_letter1.setAllCaps(true);
        first_letter1.setBackground(context.getResources().getDrawable(R.drawable.circle));

        layoutCommentMain.addView(first_letter1);

        MyTextView myName = new MyTextView(context);
        myName.setTextSize(14);
        myName.setGravity(Gravity.LEFT);
        myName.setTextColor(context.getResources().getColor(R.color.black));
        myName.setTypeface(null, Typeface.BOLD);
        myName.setText(reply.getName());
        myName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

        MyTextView myDate = new MyTextView(context);
        myDate.setTextSize(12);
        myDate.setGravity(Gravity.RIGHT);
        myDate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

        // The reply date is read as year-month-day with the US locale and shown in the default
        // locale's long date style; text that does not start with that pattern throws
        // ParseException, which is printed and leaves the date view empty.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date1 = null;
        try {

            sdf.format(new Date());
            date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(reply.getCreatedDate());
            String pubdate = DateFormat.getDateInstance(DateFormat.LONG).format(date1);
            myDate.setText(pubdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        final MyTextView tvMsg = new MyTextView(context);
        tvMsg.setTextSize(12);
        // A fixed id lets the read-more label be placed below the message through the
        // RelativeLayout BELOW rule added a few lines down.
        tvMsg.setId(1);
        tvMsg.setGravity(Gravity.LEFT);

        tvMsg.setText(reply.getComment());

        final MyTextView tvReadMore = new MyTextView(context);
        tvReadMore.setTextSize(12);
        tvReadMore.setGravity(Gravity.RIGHT);
        tvReadMore.setText("Read More");
        tvReadMore.setTextColor(context.getResources().getColor(R.color.dodgerblue));

        txtRedParam.addRule(RelativeLayout.BELOW, tvMsg.getId());
        txtRedParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Text longer than 27 characters is cut to its first 27 plus two dots, so a 40-character
        // reply shows 27 characters, then "..", with Read More visible; 27 or fewer characters
        // show in full with the label hidden.
        if (reply.getComment().length() > 27) {
            String substringComment = reply.getComment().substring(0, 27);
            tvReadMore.setVisibility(View.VISIBLE);
            tvMsg.setText(substringComment + "..");
        } else {
            tvMsg.setText(reply.getComment());
            tvReadMore.setVisibility(View.GONE);
        }

        layoutNameDate.addView(myName);
        layoutNameDate.addView(myDate);

        layoutInner.addView(tvMsg, innerLayoutParam);
        layoutInner.addView(tvReadMore, txtRedParam);

        layoutCommentText.addView(layoutNameDate);
        layoutCommentText.addView(layoutInner);

        layoutCommentMain.addView(layoutCommentText, layoutParams);
        // The container gets the row with a 40-pixel left and 10-pixel top margin, which indents
        // replies under the comment.
        holder.layoutAddReply.addView(mainLayout, innerParam);
        mainLayout.addView(divider);
        mainLayout.addView(layoutCommentMain, commentLayoutParam);

        tvReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The branch is picked by comparing the label with fixed English words, but the
                // new label comes from string resources, so the toggle alternates only if
                // read_less and read_more trim to those words, ignoring case. Cutting again with
                // substring(0, 27) cannot overflow, because the label is visible only for text
                // over 27 characters.
                if (tvReadMore.getText().toString().trim().equalsIgnoreCase("Read More")) {
                    tvReadMore.setText(context.getResources().getString(R.string.read_less));
                    tvMsg.setText(reply.getComment());
                } else if (tvReadMore.getText().toString().trim().equalsIgnoreCase("Read Less")) {
                    tvReadMore.setText(context.getResources().getString(R.string.read_more));
                    String substringComment = reply.getComment().substring(0, 27);
                    tvMsg.setText(substringComment + "..");
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent supplies layout params, and false for attachToRoot leaves attaching the
        // row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is only
     * reused for the same position and keeps that row's reply box and reply list.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final MCHCCommentList mList = mCommentList.get(position);

        holder.name.setText(mList.getName());
        // Same first-character rule as addReply: an empty name throws here.
        String firstLatter = mList.getName().substring(0, 1);
        holder.first_letter.setText(firstLatter);

        String inputPattern = "yyyy-MM-dd";
        String cDate = mList.getCreatedDate();

        Date date = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);

        try {
            // DateFormat.parse(String) need not consume the whole text, so only the leading
            // year-month-day part has to match; on ParseException the date view keeps its earlier
            // text.
            date = inputFormat.parse(cDate);
            String pubdate = DateFormat.getDateInstance(DateFormat.LONG).format(date);
            holder.datetime.setText(pubdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Same 27-character cut as addReply; the click handler below restores the full text or
        // cuts it again.
        if (mList.getComment().length() > 27) {
            String substringComment = mList.getComment().substring(0, 27);
            holder.read_more.setVisibility(View.VISIBLE);
            holder.comment.setText(substringComment + "..");
        } else {
            holder.comment.setText(mList.getComment());
            holder.read_more.setVisibility(View.GONE);
        }

        // The listener captures this bind's mList and holder, and each bind replaces the listener
        // set by the previous one.
        holder.read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same label comparison as addReply, so it also depends on the read_less
                // and read_more resources matching those words.
                if (holder.read_more.getText().toString().trim().equalsIgnoreCase("Read More")) {
                    holder.read_more.setText(context.getResources().getString(R.string.read_less));
                    holder.comment.setText(mList.getComment());
                } else if (holder.read_more.getText().toString().trim().equalsIgnoreCase("Read Less")) {
                    holder.read_more.setText(context.getResources().getString(R.string.read_more));
                    String substringComment = mList.getComment().substring(0, 27);
                    holder.comment.setText(substringComment + "..");
                }
            }
        });

        // Opening the reply box hides the reply button; btnCancel and a successful post undo this.
        holder.btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.line.setVisibility(View.VISIBLE);
                holder.layoutReply.setVisibility(View.VISIBLE);
                holder.btnReply.setVisibility(View.GONE);
            }
        });

        holder.btnPostReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Blank or whitespace-only input is refused with an alert and nothing is sent.
                // Otherwise the untrimmed text goes to postComment with this row's implement id
                // and the row's own id as the reply target, and position tells postComment which
                // entry receives the new reply.
                if (holder.replyMsg.getText().toString().trim().isEmpty()) {
                    CommomBehav.showAlert(context.getResources().getString(R.string.write_comment_error)
                            , context);
                } else {
                    try {
                        postComment(holder, position, holder.replyMsg.getText().toString(),
                                mList.getCHCImplementId(), mList.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.line.setVisibility(View.GONE);
                holder.layoutReply.setVisibility(View.GONE);
                holder.replyMsg.setText("");
                holder.btnReply.setVisibility(View.VISIBLE);
            }
        });

        // A row with a null or empty reply list leaves listReply as it is; otherwise a new
        // AdapterReplyList over that row's list replaces any earlier adapter, which is how a reply
        // added by postComment shows up after notifyDataSetChanged.
        if (mList.getMCHCCommentReplyList() != null && mList.getMCHCCommentReplyList().size() > 0) {

            mCHCCommentReplyList = mList.getMCHCCommentReplyList();

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            holder.listReply.setLayoutManager(mLayoutManager);
            holder.listReply.setItemAnimator(new DefaultItemAnimator());
            adapter_2 = new AdapterReplyList(context, mCHCCommentReplyList);
            holder.listReply.setAdapter(adapter_2);
        }
    }

    @Override
    public int getItemCount() {
        return mCommentList.size();
    }

    /**
     * Sends msg as a reply to comment replyId and, when the server answers Success, adds it
     * locally to entry pos. A non-cancelable progress dialog covers the call. A network failure, a
     * null body, a non-Success status, an exception while reading the answer and an exception
     * before the call is queued each show the failed_post_comment alert and dismiss the dialog.
     */
    public void postComment(final ViewHolder holder, final Integer pos, final String msg,
                            int HCId, final int replyId) {

        try {

            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Preferences come from CommomBehav and supply the access token here and the user name
            // for the local reply; a missing key yields null.
            cmnBehv = new CommomBehav(context);
            pref = cmnBehv.getSharedPref();
            editor = pref.edit();
            Service apiService = ApiUtils.getAPIService();

            // Buyer and seller ids are sent empty and the reply flag is set, so the request marks
            // msg as a reply to replyId on implement HCId.
            PostCommentReqPojo postCommentReqPojo = new PostCommentReqPojo();
            postCommentReqPojo.setCHCBuyerUserId("");
            postCommentReqPojo.setReply(true);
            postCommentReqPojo.setReplyId(replyId);
            postCommentReqPojo.setCHCImplementId(HCId);
            postCommentReqPojo.setCHCSellerUserId("");
            postCommentReqPojo.setComment(msg);
            postCommentReqPojo.setToken(pref.getString("AccessToken", null));

            String auth = cmnBehv.Encrypt(new Gson().toJson(postCommentReqPojo),
                    CommomBehav.key) + "@" + cmnBehv.getDeviceId();

            // The request body is the JSON of the request encrypted with CommomBehav.key, followed
            // by "@" and the device id; the same key decrypts the answer below.
            apiService.postComment(cmnBehv.Encrypt(new Gson().toJson(postCommentReqPojo),
                    CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    CommomBehav.showAlert(context.getResources().
                            getString(R.string.failed_post_comment), context);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    try {

                        String responseString;
                        Date date = null;

                        if (response.body() != null) {

                            // A null status or JSON that does not parse throws, and the catch
                            // below reports it as a failed post.
                            String s = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);

                            UpdateSaleResPojo res = new Gson().fromJson(s, UpdateSaleResPojo.class);

                            if (res.getStatus().equalsIgnoreCase("Success")) {

                                try {
                                    // Today's date is formatted with the default locale and read
                                    // back with the US pattern, giving today at midnight as the
                                    // local reply's created date.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    String c_date = sdf.format(new Date());
                                    date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(c_date);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                MCHCCommentReplyList mReply = new MCHCCommentReplyList();
                                // The reply text is taken from the reply box as it stands when the
                                // answer arrives, and the name from the stored user name.
                                mReply.setComment(holder.replyMsg.getText().toString());
                                mReply.setIsReply(true);
                                mReply.setToken("");
                                mReply.setName(pref.getString("UserName", null));
                                String createdDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
                                mReply.setCreatedDate(createdDate);

                                // Appends to the original row's reply list, creating it first if
                                // that row had no reply list.
                                if (mCommentList.get(pos).getMCHCCommentReplyList() == null) {
                                    mCommentList.get(pos).setMCHCCommentReplyList(new ArrayList<MCHCCommentReplyList>());
                                }
                                mCommentList.get(pos).getMCHCCommentReplyList().add(mReply);

                                // Rebinding every row lets onBindViewHolder build a new reply
                                // adapter over the grown list, so the new reply appears without
                                // reloading.
                                notifyDataSetChanged();

                                // The reply box is then closed and cleared the same way btnCancel
                                // does it.
                                holder.line.setVisibility(View.GONE);
                                holder.layoutReply.setVisibility(View.GONE);
                                holder.replyMsg.setText("");
                                holder.btnReply.setVisibility(View.VISIBLE);

                                responseString = context.getResources().getString(R.string.success_post_comment);
                            } else {

                                responseString = context.getResources().getString(R.string.failed_post_comment);
                            }
                            CommomBehav.showAlert(responseString, context);
                            progressDialog.dismiss();
                        } else {

                            CommomBehav.showAlert(context.getResources().
                                    getString(R.string.failed_post_comment), context);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        CommomBehav.showAlert(context.getResources().
                                getString(R.string.failed_post_comment), context);
                        progressDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            CommomBehav.showAlert(context.getResources().
                    getString(R.string.failed_post_comment), context);
            progressDialog.dismiss();
        }

    }

}
