/*
 * Connects a ChcDashboardFragment to the views of its inflated layout and later disconnects it.
 * The constructor looks up each view by resource id inside the given root view, casts it to the
 * declared type and stores it straight into the fragment's package-visible fields, so the fragment
 * can use them once construction returns. unbind() reverses this by clearing its own fragment
 * reference and then setting every one of those fields to null, and it may run only once per
 * binding.
 */
package fragment;

import android.view.View;
import android.widget.LinearLayout;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import utils.MyTextView;

public class ChcDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind(); a null here is how unbind() detects a
   * second call.
   */
  private ChcDashboardFragment target;

  public ChcDashboardFragment_ViewBinding(ChcDashboardFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException if the id is absent from source or
    // the view is not of the given class; the quoted field text only feeds that error message.
    // Lookups run in order, so a failure here leaves earlier fields already assigned on the
    // fragment and returns no binding object to clear them.
    target.profileRegistrationll = Utils.findRequiredViewAsType(source, R.id.profileRegistrationll, "field 'profileRegistrationll'", LinearLayout.class);
    target.implementationandhiringll = Utils.findRequiredViewAsType(source, R.id.implementationandhiringll, "field 'implementationandhiringll'", LinearLayout.class);
    target.implementationBookingll = Utils.findRequiredViewAsType(source, R.id.implementationBookingll, "field 'implementationBookingll'", LinearLayout.class);
    target.bookingReceivedll = Utils.findRequiredViewAsType(source, R.id.bookingReceivedll, "field 'bookingReceivedll'", LinearLayout.class);
    target.bookingClosurell = Utils.findRequiredViewAsType(source, R.id.bookingClosurell, "field 'bookingClosurell'", LinearLayout.class);
    target.feedbackandRatingll = Utils.findRequiredViewAsType(source, R.id.feedbackandRatingll, "field 'feedbackandRatingll'", LinearLayout.class);
    target.logoutll = Utils.findRequiredViewAsType(source, R.id.logoutll, "field 'logoutll'", LinearLayout.class);
    // mType and stateDistrictTextView are cast to MyTextView, so the layout must use that class or
    // a subclass at these ids, not a plain TextView.
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", MyTextView.class);
    target.updateProfile = Utils.findRequiredViewAsType(source, R.id.updateProfile, "field 'updateProfile'", LinearLayout.class);
    target.change_password_layout = Utils.findRequiredViewAsType(source, R.id.change_password_layout, "field 'change_password_layout'", LinearLayout.class);
    target.BookingListll = Utils.findRequiredViewAsType(source, R.id.BookingListll, "field 'BookingListll'", LinearLayout.class);
    target.stateDistrictTextView = Utils.findRequiredViewAsType(source, R.id.stateDistrictTextView, "field 'stateDistrictTextView'", MyTextView.class);
    target.addBranchLayout = Utils.findRequiredViewAsType(source, R.id.addBranchLayout, "field 'addBranchLayout'", LinearLayout.class);
    target.sellPurchaseLayout = Utils.findRequiredViewAsType(source, R.id.sellPurchaseLayout, "field 'sellPurchaseLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target keeps the fragment reachable for the nulling
    // below, while any later unbind() hits the null check and throws.
    ChcDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree; a field added to the
    // constructor must also be cleared here.
    target.profileRegistrationll = null;
    target.implementationandhiringll = null;
    target.implementationBookingll = null;
    target.bookingReceivedll = null;
    target.bookingClosurell = null;
    target.feedbackandRatingll = null;
    target.logoutll = null;
    target.mType = null;
    target.updateProfile = null;
    target.change_password_layout = null;
    target.BookingListll = null;
    target.stateDistrictTextView = null;
    target.addBranchLayout = null;
    target.sellPurchaseLayout = null;
  }
}
