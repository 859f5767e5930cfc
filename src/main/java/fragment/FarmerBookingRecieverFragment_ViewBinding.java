/*
 * Binds FarmerBookingRecieverFragment's single RecyclerView field by its id inside a root view and
 * clears it on unbind; Utils.findRequiredViewAsType checks that the view exists and has the
 * expected class.
 */
package fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FarmerBookingRecieverFragment_ViewBinding implements Unbinder {
  private FarmerBookingRecieverFragment target;

  public FarmerBookingRecieverFragment_ViewBinding(FarmerBookingRecieverFragment target,
      View source) {
    this.target = target;

    target.rv_implementhiringlist = Utils.findRequiredViewAsType(source, R.id.rv_implementhiringlist, "field 'rv_implementhiringlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FarmerBookingRecieverFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_implementhiringlist = null;
  }
}
