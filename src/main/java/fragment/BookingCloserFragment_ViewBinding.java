/*
 * Connects the five view fields of BookingCloserFragment to their views in a layout, and
 * disconnects them later. The constructor fills the fields as soon as it is given the fragment and
 * its root view. unbind() must be called at most once, after which the fragment's view fields are
 * null again.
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

public class BookingCloserFragment_ViewBinding implements Unbinder {
  private BookingCloserFragment target;

  public BookingCloserFragment_ViewBinding(BookingCloserFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; ButterKnife throws if the
    // view is missing or has the wrong type, and the quoted field name goes into that error.
    target.mListHeading = Utils.findRequiredViewAsType(source, R.id.mListHeading, "field 'mListHeading'", MyTextView.class);
    target.rv_implementhiringlist = Utils.findRequiredViewAsType(source, R.id.rv_implementhiringlist, "field 'rv_implementhiringlist'", RecyclerView.class);
    target.govtLayout = Utils.findRequiredViewAsType(source, R.id.govtLayout, "field 'govtLayout'", LinearLayout.class);
    target.govtbranchesspinner = Utils.findRequiredViewAsType(source, R.id.govtbranchesspinner, "field 'govtbranchesspinner'", Spinner.class);
    target.statusdropdownContainer = Utils.findRequiredViewAsType(source, R.id.statusdropdownContainer, "field 'statusdropdownContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookingCloserFragment target = this.target;
    // Clearing the target first turns a second unbind() into this exception rather than a silent
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListHeading = null;
    target.rv_implementhiringlist = null;
    target.govtLayout = null;
    target.govtbranchesspinner = null;
    target.statusdropdownContainer = null;
  }
}
