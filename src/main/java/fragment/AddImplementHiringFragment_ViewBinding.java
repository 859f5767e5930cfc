/*
 * Wires the widgets of AddImplementHiringFragment's inflated layout into that fragment's fields,
 * and later clears them. The constructor looks up each view by resource id in the given root view
 * and casts it to the field's widget type. unbind nulls the same fields so the fragment stops
 * holding the views. The binding keeps the fragment in its own target field, and that field also
 * records whether unbind has already run, so unbind can succeed only once per binding.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the caller holds one object whose unbind releases every
 * field set in the constructor.
 */
public class AddImplementHiringFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; after that, null marks the binding as
   * spent.
   */
  private AddImplementHiringFragment target;

  /**
   * source must be the root of the inflated layout that holds every id looked up below.
   * findRequiredViewAsType fails with an exception naming the field if an id is absent or its view
   * has another type. A layout missing one of these views therefore fails at bind time rather than
   * at first use.
   */
  public AddImplementHiringFragment_ViewBinding(AddImplementHiringFragment target, View source) {
    this.target = target;

    target.et_specification = Utils.findRequiredViewAsType(source, R.id.et_specification, "field 'et_specification'", EditText.class);
    target.et_hiring_cost = Utils.findRequiredViewAsType(source, R.id.et_hiring_cost, "field 'et_hiring_cost'", EditText.class);
    target.et_hiring_cost_acre = Utils.findRequiredViewAsType(source, R.id.et_hiring_cost_acre, "field 'et_hiring_cost_acre'", EditText.class);
    target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.et_number_of_machinery = Utils.findRequiredViewAsType(source, R.id.et_number_of_machinery, "field 'et_number_of_machinery'", EditText.class);
    target.nameofimplement_Spinner = Utils.findRequiredViewAsType(source, R.id.nameofimplement_Spinner, "field 'nameofimplement_Spinner'", Spinner.class);
    target.govtLayout = Utils.findRequiredViewAsType(source, R.id.govtLayout, "field 'govtLayout'", LinearLayout.class);
    target.govtbranchesspinner = Utils.findRequiredViewAsType(source, R.id.govtbranchesspinner, "field 'govtbranchesspinner'", Spinner.class);
    target.mShowImage = Utils.findRequiredViewAsType(source, R.id.mShowImage, "field 'mShowImage'", ImageView.class);
    target.mSelectPhotoBtn = Utils.findRequiredViewAsType(source, R.id.mSelectPhotoBtn, "field 'mSelectPhotoBtn'", Button.class);
    target.select_unit_dropdown = Utils.findRequiredViewAsType(source, R.id.select_unit_dropdown, "field 'select_unit_dropdown'", Spinner.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.addchcasSpinner = Utils.findRequiredViewAsType(source, R.id.addchcasSpinner, "field 'addchcasSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released through the
    // local.
    AddImplementHiringFragment target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fourteen fields the constructor set. A field added to one list must also be
    // added to the other, or its view stays referenced.
    target.et_specification = null;
    target.et_hiring_cost = null;
    target.et_hiring_cost_acre = null;
    target.et_unit = null;
    target.btnSubmit = null;
    target.et_number_of_machinery = null;
    target.nameofimplement_Spinner = null;
    target.govtLayout = null;
    target.govtbranchesspinner = null;
    target.mShowImage = null;
    target.mSelectPhotoBtn = null;
    target.select_unit_dropdown = null;
    target.parentLayout = null;
    target.addchcasSpinner = null;
  }
}
