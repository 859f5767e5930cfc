/*
 * Copies the six view fields of a BookingReceiverFragment from an inflated layout by id, and
 * clears them again on unbind. The constructor looks up each id and casts it to the field's type,
 * failing if a view is missing or has another type; the quoted field name is used in that error.
 */
package fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import utils.MyTextView;

public class BookingReceiverFragment_ViewBinding implements Unbinder {
    private BookingReceiverFragment target;

    /**
     * Runs when ButterKnife.bind(this, rootView) is called in the fragment's onCreateView.
     */
    public BookingReceiverFragment_ViewBinding(BookingReceiverFragment target, View source) {
        this.target = target;

        target.rv_implementhiringlist = Utils.findRequiredViewAsType(source, R.id.rv_implementhiringlist, "field 'rv_implementhiringlist'", RecyclerView.class);
        target.mListHeading = Utils.findRequiredViewAsType(source, R.id.mListHeading, "field 'mListHeading'", MyTextView.class);
        target.govtLayout = Utils.findRequiredViewAsType(source, R.id.govtLayout, "field 'govtLayout'", LinearLayout.class);
        target.govtbranchesspinner = Utils.findRequiredViewAsType(source, R.id.govtbranchesspinner, "field 'govtbranchesspinner'", Spinner.class);
        target.statusdropdownContainer = Utils.findRequiredViewAsType(source, R.id.statusdropdownContainer, "field 'statusdropdownContainer'", LinearLayout.class);
        target.filterSpinner = Utils.findRequiredViewAsType(source, R.id.filterSpinner, "field 'filterSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        BookingReceiverFragment target = this.target;
        // The target is cleared first, so a second unbind throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_implementhiringlist = null;
        target.mListHeading = null;
        target.govtLayout = null;
        target.govtbranchesspinner = null;
        target.statusdropdownContainer = null;
        target.filterSpinner = null;
    }
}
