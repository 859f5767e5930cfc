/*
 * Wires the views of one received-booking list row into the holder's fields, and later clears
 * them. The constructor looks up each view by its resource id inside the row's root view using
 * ButterKnife's Utils.findRequiredViewAsType. That call throws if a view is missing or has the
 * wrong type, and the quoted field name is used in the error message. unbind releases the holder
 * reference and nulls every field. It can succeed only once per binding, because the cleared
 * reference marks it as done.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookingReceiverRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BookingReceiverRecyclerAdapter.ViewHolder target;

  public BookingReceiverRecyclerAdapter$ViewHolder_ViewBinding(BookingReceiverRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required, so a row layout that lacks any of these ids, or uses a
    // different widget type for one, fails at construction rather than later at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_booking_date = Utils.findRequiredViewAsType(source, R.id.tv_booking_date, "field 'tv_booking_date'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_implement_name = Utils.findRequiredViewAsType(source, R.id.tv_implement_name, "field 'tv_implement_name'", TextView.class);
    // The reject, accept and dialer views are ImageViews. Declaring one as a TextView in the
    // layout would make this cast check fail.
    target.mRejectIv = Utils.findRequiredViewAsType(source, R.id.mRejectIv, "field 'mRejectIv'", ImageView.class);
    target.mAcceptIv = Utils.findRequiredViewAsType(source, R.id.mAcceptIv, "field 'mAcceptIv'", ImageView.class);
    target.dialerImg = Utils.findRequiredViewAsType(source, R.id.dialerImg, "field 'dialerImg'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_village = Utils.findRequiredViewAsType(source, R.id.tv_village, "field 'tv_village'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_booking_id = Utils.findRequiredViewAsType(source, R.id.tv_booking_id, "field 'tv_booking_id'", TextView.class);
    target.tv_from_date = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'tv_from_date'", TextView.class);
    target.tv_to_date = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'tv_to_date'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_crop = Utils.findRequiredViewAsType(source, R.id.tv_crop, "field 'tv_crop'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_hiring_cost = Utils.findRequiredViewAsType(source, R.id.tv_hiring_cost, "field 'tv_hiring_cost'", TextView.class);
    target.tv_hiring_cost1 = Utils.findRequiredViewAsType(source, R.id.tv_hiring_cost1, "field 'tv_hiring_cost1'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingReceiverRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding gives up the holder
    // even though the holder itself stays alive.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer keeps the row's
    // views reachable through these fields.
    target.tvName = null;
    target.tv_booking_date = null;
    target.tv_distance = null;
    target.tv_implement_name = null;
    target.mRejectIv = null;
    target.mAcceptIv = null;
    target.dialerImg = null;
    target.tv_address = null;
    target.tv_village = null;
    target.tv_status = null;
    target.tv_booking_id = null;
    target.tv_from_date = null;
    target.tv_to_date = null;
    target.tv_desc = null;
    target.tv_crop = null;
    target.tv_area = null;
    target.tv_hiring_cost = null;
    target.tv_hiring_cost1 = null;
  }
}
