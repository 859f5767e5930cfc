/*
 * Binds sell-list records to cards, each with company, implement, model, year and price text, a
 * nested ViewPager of up to four photos with dot indicators, and delete, close and comment
 * buttons. onBindViewHolder gathers the record's non-null photo names, sets one visible dot per
 * photo and hands the names to an AdapterCustomAdapter on the row's pager. Every tap is forwarded
 * to the OnItemClicked listener given to the constructor. removeAt edits the shared list and
 * notifies RecyclerView, so rows after the removed one are rebound with their new indexes.
 */
package adapter;

import Model.sell_list.Datum;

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

public class AdapterSellList extends RecyclerView.Adapter<AdapterSellList.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's own list object after construction, so removeAt also removes from the
     * caller's list.
     */
    private List<Datum> mSellList = new ArrayList<>();
    /**
     * Gets every card, delete, close and comment tap without a null check, so it must be set.
     */
    private OnItemClicked mListener;

    public AdapterSellList(Context mContext, List<Datum> mSellList, OnItemClicked onItemClicked) {
        this.context = mContext;
        this.mSellList = mSellList;
        this.mListener = onItemClicked;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder is only reused for the same
        // position and onCreateViewHolder runs for each new position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mSellList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View contactView = inflater.inflate(R.layout.row_sell_item, parent, false);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Final so the click listeners below can report this record.
        final Datum mList = mSellList.get(position);

        // Unlike the purchase list, only null slots are skipped here; an empty or blank string is
        // still added and gets a page and a dot.
        List<String> list = new ArrayList<>();
        if (mList.getImpPhoto1() != null) list.add(mList.getImpPhoto1());
        if (mList.getImpPhoto2() != null) list.add(mList.getImpPhoto2());
        if (mList.getImpPhoto3() != null) list.add(mList.getImpPhoto3());
        if (mList.getImpPhoto4() != null) list.add(mList.getImpPhoto4());

        // One dot is shown per photo, e.g. three names show dot1 to dot3 and hide dot4; with no
        // photos no branch runs and the dots keep their layout visibility.
        if (list.size() == 1) {
            holder.dot1.setVisibility(View.VISIBLE);
            holder.dot2.setVisibility(View.GONE);
            holder.dot3.setVisibility(View.GONE);
            holder.dot4.setVisibility(View.GONE);
        } else if (list.size() == 2) {
            holder.dot1.setVisibility(View.VISIBLE);
            holder.dot2.setVisibility(View.VISIBLE);
            holder.dot3.setVisibility(View.GONE);
            holder.dot4.setVisibility(View.GONE);
        } else if (list.size() == 3) {
            holder.dot1.setVisibility(View.VISIBLE);
            holder.dot2.setVisibility(View.VISIBLE);
            holder.dot3.setVisibility(View.VISIBLE);
            holder.dot4.setVisibility(View.GONE);
        } else if (list.size() == 4) {
            holder.dot1.setVisibility(View.VISIBLE);
            holder.dot2.setVisibility(View.VISIBLE);
            holder.dot3.setVisibility(View.VISIBLE);
            holder.dot4.setVisibility(View.VISIBLE);
        }

        // A new pager adapter on each bind replaces the pages the holder showed for its previous
        // record.
        AdapterCustomAdapter adapter = new AdapterCustomAdapter(context, list);
        holder.pager.setAdapter(adapter);

        holder.cardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index passed is the one captured at bind time, which removeAt refreshes by
                // rebinding the shifted rows.
                mListener.onItemClick(position, mList);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete and close pass only the record id; removing the row is left to the
                // listener, which can call removeAt.
                mListener.onDeleteClicked(position, mList.getId());
            }
        });

        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCloseClicked(position, mList.getId());
            }
        });

        holder.btnCommentList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole record so the listener can open that record's comments.
                mListener.onCommentClicked(position, mList);
            }
        });

        // Another page listener is added on every bind of this holder.
        holder.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position here is the page index 0 to 3, hiding the row position; the chosen
                // page's dot gets selected_dot and the others default_dot, e.g. page 1 highlights
                // dot2.
                if (position == 0) {
                    holder.dot1.setBackground(context.getResources().getDrawable(R.drawable.selected_dot));
                    holder.dot2.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot3.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot4.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                } else if (position == 1) {
                    holder.dot1.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot2.setBackground(context.getResources().getDrawable(R.drawable.selected_dot));
                    holder.dot3.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot4.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                } else if (position == 2) {
                    holder.dot1.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot2.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot3.setBackground(context.getResources().getDrawable(R.drawable.selected_dot));
                    holder.dot4.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                } else if (position == 3) {
                    holder.dot1.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot2.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot3.setBackground(context.getResources().getDrawable(R.drawable.default_dot));
                    holder.dot4.setBackground(context.getResources().getDrawable(R.drawable.selected_dot));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        holder.implementName.setText(mList.getImplementName());
        holder.companyName.setText(mList.getCompanyName());
        holder.model.setText(mList.getModel());
        // String.valueOf makes year and price text, so setText does not treat a number as a string
        // resource id.
        holder.yearManufacture.setText(String.valueOf(mList.getYearOfMenufacture()));
        holder.sellingPrice.setText(String.valueOf(mList.getSellingPrice()));
    }

    /**
     * Removes a row and keeps the rest consistent; e.g. with five rows, removeAt(1) leaves four
     * and the rows formerly at 2 to 4 move to 1 to 3.
     */
    public void removeAt(int position) {
        mSellList.remove(position);
        // Lets RecyclerView animate the removal of that one row rather than redraw the whole list.
        notifyItemRemoved(position);
        // Rebinds the rows from the removed index onward so their click listeners capture their
        // new positions instead of the old ones.
        notifyItemRangeChanged(position, mSellList.size());
    }

    /**
     * Your holder should contain and initialize a member variable
     * for any view that will be set as you render a row
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        View rootView;

        private LinearLayout close, delete;
        CardView cardItem;
        ViewPager pager;
        /**
         * Indicator dots for pages 0 to 3, matching the four photo slots of a record.
         */
        private View dot1, dot2, dot3, dot4;
        MyTextView companyName, implementName, model, yearManufacture, sellingPrice;
        ImageView btnCommentList;

        // We also create a constructor that accepts the entire item row and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            // Comment button, the only action button that differs from the purchase row.
            btnCommentList = itemView.findViewById(R.id.img_comment_list);

            close = (LinearLayout) itemView.findViewById(R.id.close_layout);
            delete = (LinearLayout) itemView.findViewById(R.id.delete_layout);

            cardItem = (CardView) itemView.findViewById(R.id.sell_card_view);

            pager = (ViewPager) itemView.findViewById(R.id.pager);

            dot1 = (View) itemView.findViewById(R.id.dot1);
            dot2 = (View) itemView.findViewById(R.id.dot2);
            dot3 = (View) itemView.findViewById(R.id.dot3);
            dot4 = (View) itemView.findViewById(R.id.dot4);

            companyName = (MyTextView) itemView.findViewById(R.id.txt_company_name);
            implementName = (MyTextView) itemView.findViewById(R.id.txt_implement_name);
            model = (MyTextView) itemView.findViewById(R.id.txt_model);
            yearManufacture = (MyTextView) itemView.findViewById(R.id.txt_manufacture);
            sellingPrice = (MyTextView) itemView.findViewById(R.id.txt_selling_price);
            this.rootView = itemView;
        }
    }

    /**
     * Implemented by the hosting screen; every method gets the row index captured at bind time,
     * plus either the record or its id.
     */
    public interface OnItemClicked {
        void onItemClick(int position, Datum datum);

        /**
         * pid is the record's id from getId, used by both delete and close.
         */
        void onDeleteClicked(int position, int pid);

        void onCloseClicked(int position, int pid);

        void onCommentClicked(int position, Datum datum);
    }

}
