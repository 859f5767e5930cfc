/*
 * Binds FarmerBookingListFragment's four annotated view fields to views found by id inside a given
 * root view, and clears them again on unbind. Utils.findRequiredViewAsType checks that each view
 * exists and has the expected class, and uses the quoted field text in its error message.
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

public class FarmerBookingListFragment_ViewBinding implements Unbinder {
  private FarmerBookingListFragment target;

  public FarmerBookingListFragment_ViewBinding(FarmerBookingListFragment target, View source) {
    this.target = target;

    target.mListHeading = Utils.findRequiredViewAsType(source, R.id.mListHeading, "field 'mListHeading'", MyTextView.class);
    target.rv_implementhiringlist = Utils.findRequiredViewAsType(source, R.id.rv_implementhiringlist, "field 'rv_implementhiringlist'", RecyclerView.class);
    target.filterSpinner = Utils.findRequiredViewAsType(source, R.id.filterSpinner, "field 'filterSpinner'", Spinner.class);
    target.statusdropdownContainer = Utils.findRequiredViewAsType(source, R.id.statusdropdownContainer, "field 'statusdropdownContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FarmerBookingListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are cleared, so the binder no longer
    // holds the fragment.
    this.target = null;

    target.mListHeading = null;
    target.rv_implementhiringlist = null;
    target.filterSpinner = null;
    target.statusdropdownContainer = null;
  }
}
