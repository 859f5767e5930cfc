package adapter;

import Model.comment_list_pojo.MCHCCommentReplyList;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.caltevik.com.caltevik.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import utils.CommomBehav;
import utils.MyTextView;

/**
 * Lists replies with the author's name and initial, a long form date and a comment cut to 27
 * characters with a Read More toggle.
 */
public class AdapterReplyList extends RecyclerView.Adapter<AdapterReplyList.ViewHolder> {

    private Context context;
    List<MCHCCommentReplyList> mCommentList = new ArrayList<>();
    private CommomBehav cmnBehv;
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    ProgressDialog progressDialog;

    public AdapterReplyList(Context context, List<MCHCCommentReplyList> commentList) {
        this.context = context;
        this.mCommentList = commentList;
    }

    /**
     * Your holder should contain and initialize a member variable
     * for any view that will be set as you render a row
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        MyTextView name, datetime, comment, read_more;
        ImageView btnReply, btnPostReply, btnCancel;
        RecyclerView listReply;
        EditText replyMsg;
        LinearLayout layoutReply, layoutAddReply;
        View rootView;
        MyTextView first_letter;
        View line;

        // We also create a constructor that accepts the entire item row and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            name = (MyTextView) itemView.findViewById(R.id.txt_name);
            datetime = (MyTextView) itemView.findViewById(R.id.txt_date_time);
            comment = (MyTextView) itemView.findViewById(R.id.txt_msg);
            read_more = (MyTextView) itemView.findViewById(R.id.read_more);
            first_letter = (MyTextView) itemView.findViewById(R.id.first_letter);
            line = (View) itemView.findViewById(R.id.line);

            this.rootView = itemView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets its own view type, so holders are never shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return mCommentList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.row_reply, parent, false);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MCHCCommentReplyList mList = mCommentList.get(position);

        holder.name.setText(mList.getName());

        // Takes the first character as the initial; an empty name would throw
        // StringIndexOutOfBoundsException.
        String letter = mList.getName().substring(0, 1);

        holder.first_letter.setText(letter);

        String dateTime = mList.getCreatedDate();

        // Only the date part is read, since parse ignores trailing text; "2020-03-05 10:00" gives
        // "March 5, 2020" in a US locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        try {
            Date mDate = simpleDateFormat.parse(dateTime);
            dateTime = DateFormat.getDateInstance(DateFormat.LONG).format(mDate);

            holder.datetime.setText(dateTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Comments longer than 27 characters show the first 27 followed by "..", plus the toggle.
        if (mList.getComment().length() > 27) {
            String comment = mList.getComment().substring(0, 27);
            holder.read_more.setVisibility(View.VISIBLE);
            holder.comment.setText(comment + "..");
        } else {
            holder.comment.setText(mList.getComment());
            holder.read_more.setVisibility(View.GONE);
        }

        holder.read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle compares its shown text with English words, so translated read_more
                // or read_less strings would match neither branch.
                if (holder.read_more.getText().toString().trim().equalsIgnoreCase("Read More")) {
                    holder.read_more.setText(context.getResources().getString(R.string.read_less));
                    holder.comment.setText(mList.getComment());
                } else if (holder.read_more.getText().toString().trim().equalsIgnoreCase("Read Less")) {
                    holder.read_more.setText(context.getResources().getString(R.string.read_more));
                    holder.comment.setText(mList.getComment().substring(0, 27) + "..");
                }
            }
        });
    }
}
