/*
 * Links each view field of BookingCloserDetailsFragment to its view in the inflated layout and
 * clears the links again. The constructor looks up eleven views by id through
 * Utils.findRequiredViewAsType, and unbind nulls the same eleven fields.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookingCloserDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are written; unbind sets it to null so that a second call can be
   * detected.
   */
  private BookingCloserDetailsFragment target;

  public BookingCloserDetailsFragment_ViewBinding(BookingCloserDetailsFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // has another type.
    target.et_chc_name = Utils.findRequiredViewAsType(source, R.id.et_chc_name, "field 'et_chc_name'", EditText.class);
    target.et_bill_date = Utils.findRequiredViewAsType(source, R.id.et_bill_date, "field 'et_bill_date'", EditText.class);
    target.et_hour = Utils.findRequiredViewAsType(source, R.id.et_hour, "field 'et_hour'", EditText.class);
    target.et_cost = Utils.findRequiredViewAsType(source, R.id.et_cost, "field 'et_cost'", EditText.class);
    target.et_landcoverd = Utils.findRequiredViewAsType(source, R.id.et_landcoverd, "field 'et_landcoverd'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.et_chc_address = Utils.findRequiredViewAsType(source, R.id.et_chc_address, "field 'et_chc_address'", EditText.class);
    target.et_chc_village = Utils.findRequiredViewAsType(source, R.id.et_chc_village, "field 'et_chc_village'", EditText.class);
    target.et_booking_id = Utils.findRequiredViewAsType(source, R.id.et_booking_id, "field 'et_booking_id'", EditText.class);
    target.et_booking_pin = Utils.findRequiredViewAsType(source, R.id.et_booking_pin, "field 'et_booking_pin'", EditText.class);
    target.et_distance = Utils.findRequiredViewAsType(source, R.id.et_distance, "field 'et_distance'", EditText.class);
  }

  @Override
  public void unbind() {
    BookingCloserDetailsFragment target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the fragment.
    this.target = null;

    target.et_chc_name = null;
    target.et_bill_date = null;
    target.et_hour = null;
    target.et_cost = null;
    target.et_landcoverd = null;
    target.btn_submit = null;
    target.et_chc_address = null;
    target.et_chc_village = null;
    target.et_booking_id = null;
    target.et_booking_pin = null;
    target.et_distance = null;
  }
}
