/*
 * Shows a single-choice list of languages from a LanguagePojo, each row with a name, a regional
 * name and a radio button. Tapping a row only reports its position through GetPositionInterface.
 * Tapping the radio also makes that row the only checked one and writes the chosen language's code
 * and ISO value to the SharedPreferences obtained from CommomBehav. Selection lives only in
 * selectedPosition, which every bind compares against the row's position.
 */
package adapter;

import Model.LanguagePojo;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import interfaces.GetPositionInterface;

import utils.CommomBehav;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    CommomBehav cmnBehv;
    private Context context;
    private LanguagePojo dataList;
    private GetPositionInterface mGetPositionInterface;
    private int selectedPosition = -1;// no selection by default
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;


    public LanguageAdapter(Context context, LanguagePojo dataList, GetPositionInterface mGetPositionInterface) {
        this.context = context;
        this.dataList = dataList;
        cmnBehv = new CommomBehav(context);
        pref = cmnBehv.getSharedPref();
        // One editor is kept for the adapter's life and reused by every radio click.
        editor = pref.edit();
        this.mGetPositionInterface = mGetPositionInterface;
    }

    private void initItemClickedListener(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row callback is optional; with a null listener, row taps do nothing.
                if (mGetPositionInterface != null) {
                    mGetPositionInterface.clickPosition(position);
                }
            }
        });
    }

    private void initItemRadioClickedListener(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mark the new selection and refresh all rows
                selectedPosition = position;
                mGetPositionInterface.clickPosition(position);
                // notifyDataSetChanged rebinds every row, so setChecked in onBindViewHolder moves
                // the check: with row 1 checked, tapping row 3 sets selectedPosition to 3 and only
                // row 3 stays checked.
                notifyDataSetChanged();
                // Persist the chosen language
                editor.putString("langugaeId", dataList.getData().get(position).getLanguageCode());
                // Surrounding whitespace is trimmed and inner spaces dropped, so a value " x y "
                // is stored as "xy".
                editor.putString("language_load", dataList.getData().get(position).getISO().trim().replace(" ", ""));
                // commit writes the two values synchronously before the click handler returns.
                editor.commit();
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.getData().size();
    }

    @Override
    public int getItemViewType(int position) {

        // Each position becomes its own view type, so RecyclerView reuses a holder only for the
        // same position; onCreateViewHolder ignores the type and inflates the same row layout.
        return position;
    }

    @Override
    public void onBindViewHolder(LanguageAdapter.ViewHolder holder, int position) {


        LanguagePojo feed = dataList;
        holder.mLanguageName.setText(feed.getData().get(position).getLanguage());
        holder.mRegionalLanguageName.setText(feed.getData().get(position).getReginalLanguage());
        // Only the row whose position equals selectedPosition is checked, and while it is -1 none
        // is.
        holder.mLanguageNameRb.setChecked(selectedPosition == position);

        // Listeners are attached on each bind because each one captures the position as a final
        // value at that moment.
        initItemClickedListener(holder.rootView, position);
        initItemRadioClickedListener(holder.mLanguageNameRb, position);


    }

    @Override
    public LanguageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_row, viewGroup, false);
        return new LanguageAdapter.ViewHolder(v);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.mLanguageName)
        TextView mLanguageName;
        @BindView(R.id.mRegionalLanguageName)
        TextView mRegionalLanguageName;
        @BindView(R.id.mLanguageNameRb)
        RadioButton mLanguageNameRb;

        public ViewHolder(View v) {
            super(v);
            // rootView is the whole row and receives the row-click listener.
            this.rootView = v;
            ButterKnife.bind(this, v);

        }
    }

}
