/*
 * Binds purchase records to cards that show company, implement, model, year and price text, a
 * nested ViewPager of up to four photos with dot indicators, and delete, close and call buttons.
 * onBindViewHolder collects the record's non-blank photo names and sets one visible dot per photo.
 * It then hands the names to an AdapterCustomAdapter on the row's pager and forwards every tap to
 * the OnItemClickListener given to the constructor. The adapter only reads the caller's list, so
 * the caller must notify it after changing that list.
 */
package adapter;

import Model.res_purchase_list.Datum;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.caltevik.com.caltevik.R;

import java.util.ArrayList;
import java.util.List;

import utils.MyTextView;

public class AdapterPurchaseList extends RecyclerView.Adapter<AdapterPurchaseList.ViewHolder> {

    private Context context;
    /**
     * Receives every card, delete, close and call tap; each click calls it without a null check,
     * so it must be set.
     */
    private final OnItemClickListener mListener;
    /**
     * Replaced in the constructor by the caller's own list object, so both share the same records.
     */
    List<Datum> mDataList = new ArrayList<>();

    public AdapterPurchaseList(Context mContext, OnItemClickListener itemClick, List<Datum> list) {
        this.context = mContext;
        this.mListener =itemClick;
        this.mDataList = list;
    }
    /**
     * Your holder should contain and initialize a member variable
     * for any view that will be set as you render a row
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        ImageView btnCall;

        private LinearLayout close, delete;
        View rootView;
        CardView cardItem;
        ViewPager pager;
        /**
         * Indicator dots for pages 0 to 3, one per photo slot of a record.
         */
        private View dot1, dot2, dot3, dot4;

        /**
         * Text fields filled at the end of onBindViewHolder from the record's getters.
         */
        MyTextView companyName, implementName, model, yearManufacture, sellingPrice;

        // We also create a constructor that accepts the entire item row and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            btnCall = itemView.findViewById(R.id.btn_call);

            close = (LinearLayout) itemView.findViewById(R.id.close_layout);
            delete = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            cardItem = (CardView) itemView.findViewById(R.id.sell_card_view);

            pager = (ViewPager)itemView. findViewById(R.id.pager);

            dot1 = (View) itemView.findViewById(R.id.dot1);
            dot2 = (View) itemView.findViewById(R.id.dot2);
            dot3 = (View) itemView.findViewById(R.id.dot3);
            dot4 = (View) itemView.findViewById(R.id.dot4);

            companyName = (MyTextView) itemView. findViewById(R.id.txt_company_name);
            implementName = (MyTextView) itemView. findViewById(R.id.txt_implement_name);
            model = (MyTextView) itemView. findViewById(R.id.txt_model);
            yearManufacture = (MyTextView) itemView. findViewById(R.id.txt_manufacture);
            sellingPrice = (MyTextView) itemView. findViewById(R.id.txt_selling_price);
            this.rootView = itemView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position and calls onCreateViewHolder for each new position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the adding to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.row_purchase_item, parent, false);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Captured as final so the click listeners below can report this record.
        final Datum mList = mDataList.get(position);

        // Photo names for this row's pager, kept in slot order 1 to 4.
        List<String> list = new ArrayList<>();

        // A slot is kept only when non-blank after trimming, e.g. slots "a.jpg", "  ", "b.jpg", "
        // " give two names and pages 0 and 1; each getter must return non-null since toString is
        // called on it.
        if (!mList.getImpPhoto1().toString().trim().equals(""))
            list.add(mList.getImpPhoto1());
        if (!mList.getImpPhoto2().toString().trim().equals(""))
            list.add(mList.getImpPhoto2());
        if (!mList.getImpPhoto3().toString().trim().equals(""))
            list.add(mList.getImpPhoto3());
        if (!mList.getImpPhoto4().toString().trim().equals(""))
            list.add(mList.getImpPhoto4());

        // Shows one dot per photo and hides the rest; with no photos no branch runs and the dots
        // keep their layout visibility.
        if(list.size()==1){
            holder.dot1.setVisibility(View.VISIBLE);
            holder.dot2.setVisibility(View.GONE);
            holder.dot3.setVisibility(View.GONE);
            holder. dot4.setVisibility(View.GONE);
        }else if(list.size()==2){
            holder.dot1.setVisibility(View.VISIBLE);
            holder.dot2.setVisibility(View.VISIBLE);
            holder.dot3.setVisibility(View.GONE);
            holder. dot4.setVisibility(View.GONE);
        }
        else if(list.size()==3){
            holder.dot1.setVisibility(View.VISIBLE);
            holder.dot2.setVisibility(View.VISIBLE);
            holder.dot3.setVisibility(View.VISIBLE);
            holder. dot4.setVisibility(View.GONE);
        }
        else if(list.size()==4){
            holder.dot1.setVisibility(View.VISIBLE);
            holder.dot2.setVisibility(View.VISIBLE);
            holder.dot3.setVisibility(View.VISIBLE);
            holder. dot4.setVisibility(View.VISIBLE);
        }

        // A fresh pager adapter on every bind replaces whatever the pager showed for the holder's
        // previous record.
        AdapterCustomAdapter adapter = new AdapterCustomAdapter(context, list);
        holder.pager.setAdapter(adapter);

        holder.cardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row index as it was at bind time together with the whole record.
                mListener.onItemClick(position, mList);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete and close pass only the record id, leaving the action to the listener.
                mListener.onDeleteClicked(position, mList.getId());
            }
        });

        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCloseClicked(position, mList.getId());
            }
        });

        holder.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call button passes the record's mobile number string.
                mListener.onCallClicked(position, mList.getMobileNo());
            }
        });

        // A further page listener is added each time this holder is bound.
        holder.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Here position is the page index, which hides the row position; the selected
                // page's dot gets selected_dot and the other three default_dot, e.g. swiping to
                // page 2 highlights dot3 only.
                if (position == 0) {
                    holder.dot1.setBackground(context.getResources().getDrawable(R.drawable.selected_dot));
                    holder.dot2.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot3.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot4.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                } else if (position == 1) {
                    holder.dot1.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot2.setBackground(context.getResources().getDrawable(R.drawable.selected_dot));
                    holder.dot3.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder. dot4.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                } else if (position == 2) {
                    holder.dot1.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder. dot2.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot3.setBackground(context.getResources().getDrawable(R.drawable.selected_dot));
                    holder.dot4.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                } else if (position == 3) {
                    holder. dot1.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot2.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot3.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot4.setBackground(context.getResources().getDrawable(R.drawable.selected_dot));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        holder.implementName.setText(mList.getImpelementName());
        holder.companyName.setText(mList.getCompanyName());
        holder.model.setText(mList.getModel());
        // String.valueOf turns year and price into text, so setText does not take a number as a
        // string resource id.
        holder.yearManufacture.setText(String.valueOf(mList.getYearOfMenufacture()));
        holder.sellingPrice.setText(String.valueOf(mList.getSellingPrice()));
    }

    /**
     * Implemented by the hosting screen to act on row taps; each method gets the row index
     * captured when the row was bound.
     */
    public interface OnItemClickListener {

        void onItemClick(int position, Datum datum);

        /**
         * pid is the record's id from getId.
         */
        void onDeleteClicked(int position, int pid);

        void onCloseClicked(int position, int pid);

        /**
         * no is the record's mobile number, passed on unchanged.
         */
        void onCallClicked(int position, String no);


    }
}
