/*
 * Shows a list of implement records as rows with a numbered bold name, optional per-acre and
 * per-hour costs, a specification, an implement count and a photo loaded through Glide.
 * onCreateViewHolder inflates a row, the ViewHolder fills its fields through ButterKnife, and
 * onBindViewHolder then writes the record at that position into them. A tap on a row goes to the
 * listener set with setOnItemSelectedListener. The delete icon asks for confirmation before
 * calling the fragment's deleteImplement with the row position. getItemCount reads the size of the
 * list passed to the constructor on each call.
 */
package adapter;

import Model.ImplementationAndHiringData;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fragment.ImplementHiringFragment;

import java.util.List;

public class ImplementHiringRecyclerAdapter extends RecyclerView.Adapter<ImplementHiringRecyclerAdapter.ViewHolder> {

    private List<ImplementationAndHiringData> dataList;
    private Context context;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Receives the deleteImplement call once the user confirms a row's delete dialog.
     */
    ImplementHiringFragment fragment;
    public ImplementHiringRecyclerAdapter(Context context, ImplementHiringFragment fragment, List<ImplementationAndHiringData> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.fragment = fragment;
    }

    /**
     * The listener field is read at click time, not when the handler is attached, so a listener
     * set after binding still gets taps, and with none set a tap does nothing.
     */
    private void initItemClickedListener(View view, final int position) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    // Every position uses its own view type
    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders by view type, so a holder is only reused for the same
        // position; onCreateViewHolder ignores viewType and inflates one layout for all of them.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ImplementationAndHiringData machinaryData = dataList.get(position);
        // Numbering is one-based, so a first record named Plough shows as a bold "1 . Plough".
        String name = "<b>" + (position + 1) + "</b>" + " . " + "<b>" + machinaryData.getImplementName() + "</b>";
        holder.tvName.setText(Html.fromHtml(name));


        // A null, empty or whitespace-only cost counts as absent, and its view is hidden rather
        // than showing an empty label.
        if (machinaryData.getCost_per_acre() != null && machinaryData.getCost_per_acre().trim().length() > 0) {
            String cost = "<font color='#696969'>" + context.getString(R.string.per_acre)
                    + "</font>  : <b>" + machinaryData.getCost_per_acre() + "</b>";
            // By the code, tv_cost_per_unit carries the per-acre cost and tv_cost_per_acre the
            // per-hour cost below.
            holder.tv_cost_per_unit.setText(Html.fromHtml(cost));
        } else {
            holder.tv_cost_per_unit.setVisibility(View.GONE);
        }

        if (machinaryData.getCost_per_hour() != null && machinaryData.getCost_per_hour().trim().length() > 0) {
            String cost = "<font color='#696969'>" + context.getString(R.string.per_hour)
                    + "</font>  : <b>" + machinaryData.getCost_per_hour() + "</b>";
            holder.tv_cost_per_acre.setText(Html.fromHtml(cost));
        } else {
            holder.tv_cost_per_acre.setVisibility(View.GONE);
        }

        holder.tv_govtName.setVisibility(View.GONE);
        String spec = "<font color='#696969'>" + context.getString(R.string.specification_str)
                + "</font>  : <b>" + machinaryData.getSpecification() + "</b>";
        holder.specification.setText(Html.fromHtml(spec));
        // If building or setting the count text throws, the exception is logged and the bind goes
        // on, leaving that view's text unchanged.
        try{
            String noOfImplement = "<font color='#696969'>" + context.getString(R.string.txt_number_of_machinery)
                    + "</font>  : <b>" + machinaryData.getNoOfImplements() + "</b>";
            holder.no_of_implement.setText(Html.fromHtml(noOfImplement));
        }catch (Exception e ){
            Log.d("TAG", " "+e);
        }

        // The photo value is a file name appended to a fixed base path; a null or empty value sets
        // the camera drawable as the background instead of loading.
        if (machinaryData.getImplementPhoto() != null && !machinaryData.getImplementPhoto().equals("") && !machinaryData.getImplementPhoto().equals(null)) {
            Glide.with(context)
                    .load("http://img-host.example/files/"+machinaryData.getImplementPhoto())
                    .into(holder.iv_profile_image);
        } else {
            holder.iv_profile_image.setBackgroundResource(R.drawable.ic_menu_camera);
        }


        holder.deleteImplement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setCancelable(false) keeps back presses and outside touches from closing the
                // dialog, so one of its two buttons must be chosen.
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.information))
                        .setMessage(context.getString(R.string.implement_delete_alert))
                        .setCancelable(false)
                        .setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The position is the one captured when this row was last bound;
                                // the "no" button below closes the dialog without any action.
                                fragment.deleteImplement(position);
                            }
                        })
                        .setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .setIcon(R.mipmap.information)
                        .show();
            }
        });
        // The whole row is the click target, so a tap anywhere in it that no child view consumes
        // reports this position.
        initItemClickedListener(holder.rootView,position);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_implementhiring, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces any earlier listener; passing null makes row taps do nothing.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cost_per_unit)
        TextView tv_cost_per_unit;
        @BindView(R.id.tv_cost_per_acre)
        TextView tv_cost_per_acre;
        @BindView(R.id.tv_govtName)
        TextView tv_govtName;
        @BindView(R.id.iv_profile_image)
        ImageView iv_profile_image;

        @BindView(R.id.no_of_implement)
        TextView no_of_implement;
        @BindView(R.id.deleteImplement)
        ImageView deleteImplement;

        @BindView(R.id.specification)
        TextView specification;


        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
