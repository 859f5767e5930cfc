/*
 * Connects the sixteen annotated view fields of BookingReceiverDetailsFragment to their views in
 * the fragment's layout and disconnects them later. ButterKnife.bind in the fragment creates this
 * object, whose constructor fills all sixteen fields at once. cancel_confirm_layout and
 * et_booking_detail are not set here; the fragment looks them up itself.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookingReceiverDetailsFragment_ViewBinding implements Unbinder {
  private BookingReceiverDetailsFragment target;

  public BookingReceiverDetailsFragment_ViewBinding(BookingReceiverDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the stated class; ButterKnife throws if the
    // view is absent or of another type, naming the field from the quoted text.
    target.et_date = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'et_date'", EditText.class);
    target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", EditText.class);
    target.et_from_date = Utils.findRequiredViewAsType(source, R.id.et_from_date, "field 'et_from_date'", EditText.class);
    target.et_from_time = Utils.findRequiredViewAsType(source, R.id.et_from_time, "field 'et_from_time'", EditText.class);
    target.et_to_date = Utils.findRequiredViewAsType(source, R.id.et_to_date, "field 'et_to_date'", EditText.class);
    target.et_to_time = Utils.findRequiredViewAsType(source, R.id.et_to_time, "field 'et_to_time'", EditText.class);
    target.et_chc_name = Utils.findRequiredViewAsType(source, R.id.et_chc_name, "field 'et_chc_name'", EditText.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.et_chc_address = Utils.findRequiredViewAsType(source, R.id.et_chc_address, "field 'et_chc_address'", EditText.class);
    target.et_chc_village = Utils.findRequiredViewAsType(source, R.id.et_chc_village, "field 'et_chc_village'", EditText.class);
    target.et_time_diffrence = Utils.findRequiredViewAsType(source, R.id.et_time_diffrence, "field 'et_time_diffrence'", EditText.class);
    target.et_booking_id = Utils.findRequiredViewAsType(source, R.id.et_booking_id, "field 'et_booking_id'", EditText.class);
    target.et_distance = Utils.findRequiredViewAsType(source, R.id.et_distance, "field 'et_distance'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BookingReceiverDetailsFragment target = this.target;
    // Because the target is cleared right after this check, calling unbind() twice throws instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views after unbinding; code that
    // uses them afterwards gets null.
    target.et_date = null;
    target.et_time = null;
    target.et_from_date = null;
    target.et_from_time = null;
    target.et_to_date = null;
    target.et_to_time = null;
    target.et_chc_name = null;
    target.btn_cancel = null;
    target.btn_submit = null;
    target.et_remarks = null;
    target.et_chc_address = null;
    target.et_chc_village = null;
    target.et_time_diffrence = null;
    target.et_booking_id = null;
    target.et_distance = null;
    target.rootLayout = null;
  }
}
