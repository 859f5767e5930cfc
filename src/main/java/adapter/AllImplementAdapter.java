/*
 * Shows a list of implement records as cards, one per ImplementationAndHiringData.
 * onCreateViewHolder inflates the row layout, and the holder binds its views through ButterKnife.
 * onBindViewHolder then fills each line as a grey label and a bold value built as HTML, hides the
 * cost lines that have no value, and loads the photo with Glide. The list is kept by reference, so
 * the caller owns it and must notify the adapter after changing it.
 */
package adapter;

import Model.ImplementationAndHiringData;

import android.content.Context;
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

public class AllImplementAdapter extends RecyclerView.Adapter<AllImplementAdapter.ViewHolder> {

    private Context context;
    private ImplementHiringRecyclerAdapter.OnItemSelectedListener onItemSelectedListener;
    private List<ImplementationAndHiringData> dataList;
    ImplementHiringFragment fragment;

    public AllImplementAdapter(Context context, ImplementHiringFragment fragment, List<ImplementationAndHiringData> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder created for one position is only rebound
        // to items at that same position.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImplementationAndHiringData data = dataList.get(position);

        // The label text comes from string resources and the value goes inside bold tags, so a
        // name of Plough shows as the grey label, a colon and Plough in bold.
        String chc_name = "<font color='#696969'>" + context.getString(R.string.chc_name) + "</font>  : <b>" + data.getImplementName() + "</b>";
        holder.tvName.setText(Html.fromHtml(chc_name));

        // A cost counts only when it is non-blank after trimming; a value made only of spaces
        // hides the line just as null does.
        if (data.getCost_per_acre() != null && data.getCost_per_acre().trim().length()>0) {
            String per_acre = "<font color='#696969'>" + context.getString(R.string.per_acre) + "</font>  : <b>" + data.getCost_per_acre() + "</b>";
            holder.tv_cost_per_unit.setText(Html.fromHtml(per_acre));
        } else {
            holder.tv_cost_per_unit.setVisibility(View.GONE);
        }
        if (data.getCost_per_hour() != null && data.getCost_per_hour().trim().length()>0) {
            String per_hour = "<font color='#696969'>" + context.getString(R.string.per_hour) + "</font>  : <b>" + data.getCost_per_hour() + "</b>";
            holder.tv_govtName.setText(Html.fromHtml(per_hour));
        } else {
            holder.tv_govtName.setVisibility(View.GONE);
        }

        String specifi = "<font color='#696969'>" + context.getString(R.string.specification_str) + "</font>  : <b>" + data.getSpecification() + "</b>";
        holder.specification.setText(Html.fromHtml(specifi));

        // Any failure while building the machinery count is logged and leaves that line's text as
        // it was.
        try {
            String totalImp = "<font color='#696969'>" + context.getString(R.string.txt_number_of_machinery) + "</font>  : <b>" + data.getNoOfImplements() + "</b>";
            holder.no_of_implement.setText(Html.fromHtml(totalImp));
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }

        // The photo is fetched from the portal base path plus the stored relative path; a null or
        // empty path shows the camera icon as the background instead.
        if (data.getImplementPhoto() != null && !data.getImplementPhoto().equals("") && !data.getImplementPhoto().equals(null)) {
            Glide.with(context).load("http://portal.example/chcapp/" + data.getImplementPhoto()).into(holder.iv_profile_image);
        } else {
            holder.iv_profile_image.setBackgroundResource(R.drawable.ic_menu_camera);
        }


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_implementhiring, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cost_per_unit)
        TextView tv_cost_per_unit;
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
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fills the annotated fields through the matching ViewBinding class; the fields must
            // not be private so that class can assign them.
            ButterKnife.bind(this, view);
        }
    }
}
