/*
 * Wires the fourteen text views of a closed-booking row to BookingCloseRecyclerAdapter.ViewHolder
 * and clears them on unbind. The holder's ButterKnife.bind call reaches this constructor. unbind
 * throws if run a second time, and it drops the holder reference before nulling each field.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookingCloseRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings were cleared.
   */
  private BookingCloseRecyclerAdapter.ViewHolder target;

  public BookingCloseRecyclerAdapter$ViewHolder_ViewBinding(
      BookingCloseRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every id must exist in list_item_bookingcloser as a TextView, or the lookup fails with an
    // error naming the quoted field. The optional rows such as description, crop and area are
    // still required here and are only hidden later by the adapter.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_booking_date = Utils.findRequiredViewAsType(source, R.id.tv_booking_date, "field 'tv_booking_date'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_implement_name = Utils.findRequiredViewAsType(source, R.id.tv_implement_name, "field 'tv_implement_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_village = Utils.findRequiredViewAsType(source, R.id.tv_village, "field 'tv_village'", TextView.class);
    target.tv_booking_id = Utils.findRequiredViewAsType(source, R.id.tv_booking_id, "field 'tv_booking_id'", TextView.class);
    target.tv_from_date = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'tv_from_date'", TextView.class);
    target.tv_to_date = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'tv_to_date'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_crop = Utils.findRequiredViewAsType(source, R.id.tv_crop, "field 'tv_crop'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    // Two cost views: the adapter puts the per-hour rate in tv_hiring_cost and the per-acre rate
    // in tv_hiring_cost1.
    target.tv_hiring_cost = Utils.findRequiredViewAsType(source, R.id.tv_hiring_cost, "field 'tv_hiring_cost'", TextView.class);
    target.tv_hiring_cost1 = Utils.findRequiredViewAsType(source, R.id.tv_hiring_cost1, "field 'tv_hiring_cost1'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingCloseRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call hit the check above.
    this.target = null;

    target.tvName = null;
    target.tv_booking_date = null;
    target.tv_distance = null;
    target.tv_implement_name = null;
    target.tv_address = null;
    target.tv_village = null;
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
