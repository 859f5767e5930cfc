/*
 * Wires the name, date, distance and implement text views and the accept and reject icons of a
 * farmer booking row to BookingFarmerRecieverRecyclerAdapter.ViewHolder. The constructor fills
 * each field and fails if any id is missing or has another type. unbind may run once; after that
 * it throws.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookingFarmerRecieverRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookingFarmerRecieverRecyclerAdapter.ViewHolder target;

  public BookingFarmerRecieverRecyclerAdapter$ViewHolder_ViewBinding(
      BookingFarmerRecieverRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_booking_date = Utils.findRequiredViewAsType(source, R.id.tv_booking_date, "field 'tv_booking_date'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_implement_name = Utils.findRequiredViewAsType(source, R.id.tv_implement_name, "field 'tv_implement_name'", TextView.class);
    // Both icons are ImageViews; the adapter toggles their visibility by booking status and gives
    // each a click handler.
    target.mRejectIv = Utils.findRequiredViewAsType(source, R.id.mRejectIv, "field 'mRejectIv'", ImageView.class);
    target.mAcceptIv = Utils.findRequiredViewAsType(source, R.id.mAcceptIv, "field 'mAcceptIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookingFarmerRecieverRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind reach the check above.
    this.target = null;

    target.tvName = null;
    target.tv_booking_date = null;
    target.tv_distance = null;
    target.tv_implement_name = null;
    target.mRejectIv = null;
    target.mAcceptIv = null;
  }
}
