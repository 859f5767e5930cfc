/*
 * Connects the 17 view fields of GovernmentChcBranchRegistrationFragment to the views in its
 * inflated layout and clears them again. The constructor resolves each id in source and casts the
 * view to the field's type: spinners for district, subdistrict, village, block and custom hiring,
 * edit texts for the contact and address entries, one TextInputLayout, a button and the parent
 * RelativeLayout. unbind must run at most once, and it nulls the same 17 fields in the same order
 * in which they were filled.
 */
package fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GovernmentChcBranchRegistrationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is nulled in unbind, and that null marks the binding as released.
   */
  private GovernmentChcBranchRegistrationFragment target;

  /**
   * Must run on the UI thread, and only after the layout holding all 17 ids has been inflated into
   * source; otherwise the first missing id throws.
   */
  @UiThread
  public GovernmentChcBranchRegistrationFragment_ViewBinding(
      GovernmentChcBranchRegistrationFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different class, and the quoted
    // field name appears in the message. A partly filled target is therefore possible if a later
    // id fails.
    target.et_state = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'et_state'", EditText.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.districtSpinner, "field 'districtSpinner'", Spinner.class);
    target.subdistrictSpinner = Utils.findRequiredViewAsType(source, R.id.subdistrictSpinner, "field 'subdistrictSpinner'", Spinner.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.vilageSpinner = Utils.findRequiredViewAsType(source, R.id.vilageSpinner, "field 'vilageSpinner'", Spinner.class);
    target.blockSpinner = Utils.findRequiredViewAsType(source, R.id.blockSpinner, "field 'blockSpinner'", Spinner.class);
    target.customHiringSpinner = Utils.findRequiredViewAsType(source, R.id.customHiringSpinner, "field 'customHiringSpinner'", Spinner.class);
    target.et_chc_name = Utils.findRequiredViewAsType(source, R.id.et_chc_name, "field 'et_chc_name'", EditText.class);
    target.et_contactperson_name = Utils.findRequiredViewAsType(source, R.id.et_contactperson_name, "field 'et_contactperson_name'", EditText.class);
    // The TextInputLayout is bound separately from the EditText it wraps, so code can work with
    // the wrapper and the text field on their own.
    target.til_contactperson_name = Utils.findRequiredViewAsType(source, R.id.til_contactperson_name, "field 'til_contactperson_name'", TextInputLayout.class);
    target.et_mobileno = Utils.findRequiredViewAsType(source, R.id.et_mobileno, "field 'et_mobileno'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_pincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'et_pincode'", EditText.class);
    target.et_chc_regional_address = Utils.findRequiredViewAsType(source, R.id.et_chc_regional_address, "field 'et_chc_regional_address'", EditText.class);
    target.et_regional_chc_name = Utils.findRequiredViewAsType(source, R.id.et_regional_chc_name, "field 'et_regional_chc_name'", EditText.class);
    // parentLayout must be a RelativeLayout in the layout; any other container type fails the cast
    // check.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GovernmentChcBranchRegistrationFragment target = this.target;
    // Calling unbind twice throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this object stops holding the fragment even if
    // clearing a field were to fail.
    this.target = null;

    target.et_state = null;
    target.districtSpinner = null;
    target.subdistrictSpinner = null;
    target.btn_next = null;
    target.vilageSpinner = null;
    target.blockSpinner = null;
    target.customHiringSpinner = null;
    target.et_chc_name = null;
    target.et_contactperson_name = null;
    target.til_contactperson_name = null;
    target.et_mobileno = null;
    target.et_email = null;
    target.et_address = null;
    target.et_pincode = null;
    target.et_chc_regional_address = null;
    target.et_regional_chc_name = null;
    target.parentLayout = null;
  }
}
