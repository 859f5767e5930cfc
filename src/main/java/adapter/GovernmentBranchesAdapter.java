/*
 * Lists government branches in a RecyclerView, one row per GovernmentBranchesResponse.
 * onBindViewHolder writes labelled plain-text lines and loads the branch photo with Glide, falling
 * back to a camera icon when there is no photo. Row taps send their bind-time position to an
 * optional OnItemSelectedListener. The row views come from Butter Knife binding in ViewHolder.
 */
package adapter;

import Model.GovernmentBranchesResponse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fragment.AllGovernmentBranchesFragment;

import java.util.List;

public class GovernmentBranchesAdapter extends RecyclerView.Adapter<GovernmentBranchesAdapter.ViewHolder> {
    private List<GovernmentBranchesResponse> dataList;
    private OnItemSelectedListener onItemSelectedListener;
    private Context context;
    AllGovernmentBranchesFragment fragment;

    public GovernmentBranchesAdapter(Context context,AllGovernmentBranchesFragment fragment, List<GovernmentBranchesResponse> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.fragment = fragment;
    }

    private void initItemClickedListener(final View view, final int position) {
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

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder is reused only for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GovernmentBranchesResponse data = dataList.get(position);
        // The name line puts the login id in parentheses after the name, so name A with login 7
        // shows "A (7)" after the label.
        holder.chc_name.setText(context.getResources().getString(R.string.txt_name) + "  :" + data.getCHCName() + " (" + data.getLoginID() + ")");
        holder.tv_mobilenumber.setText(context.getResources().getString(R.string.txt_mobile_no) + " : " + data.getContactPersonMobile());
        holder.tv_address.setText(context.getResources().getString(R.string.txt_address) + "  :" + data.getContactPersonAddress());
        holder.created_date.setText(context.getResources().getString(R.string.created_on) + "  :" + data.getAddedDate());
        // A non-empty photo name is appended to the upload base address and loaded into the image
        // view. A null or empty name sets the camera drawable as the background instead.
        if (data.getBranchCenterPhoto() != null && !data.getBranchCenterPhoto().equals("") && !data.getBranchCenterPhoto().equals(null)) {
            Glide.with(context).load("http://images.example/uploads/" + data.getBranchCenterPhoto()).into(holder.iv_profile_image);
        } else {
            holder.iv_profile_image.setBackgroundResource(R.drawable.ic_menu_camera);
        }
        // Registered on every bind, replacing the previous click listener with one for the current
        // position.
        initItemClickedListener(holder.rootView, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.all_government_branches_adapter, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * Can be set after rows are bound, because the click handler reads this field when a tap
     * happens.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.chc_name)
        TextView chc_name;
        @BindView(R.id.tv_mobilenumber)
        TextView tv_mobilenumber;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.iv_profile_image)
        ImageView iv_profile_image;
        @BindView(R.id.created_date)
        TextView created_date;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }
}
