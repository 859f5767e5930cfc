/*
 * Connects a ChcUpdateProfileFragment to the widgets of its layout: the constructor finds each
 * view by id inside source, casts it and assigns it to the fragment's field, and unbind() later
 * clears the binding reference and nulls those same fields. The fragment therefore has usable
 * buttons, text fields, spinners, radio controls and layout containers only between construction
 * and unbind(), and unbind() throws if called a second time.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChcUpdateProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); that null state is the only guard against
   * a repeat call.
   */
  private ChcUpdateProfileFragment target;

  public ChcUpdateProfileFragment_ViewBinding(ChcUpdateProfileFragment target, View source) {
    this.target = target;

    // The field name and layout id differ here (mSelectPhoto vs mSelectPhotoBtn); only the R.id
    // decides which view is found. Any failing lookup throws IllegalStateException and aborts
    // construction with the earlier fields already set on the fragment.
    target.mSelectPhoto = Utils.findRequiredViewAsType(source, R.id.mSelectPhotoBtn, "field 'mSelectPhoto'", Button.class);
    target.mShowImage = Utils.findRequiredViewAsType(source, R.id.mShowImage, "field 'mShowImage'", ImageView.class);
    target.btn_update_profile = Utils.findRequiredViewAsType(source, R.id.btn_update_profile, "field 'btn_update_profile'", Button.class);
    target.et_chc_name = Utils.findRequiredViewAsType(source, R.id.et_chc_name, "field 'et_chc_name'", EditText.class);
    target.et_contactperson_name = Utils.findRequiredViewAsType(source, R.id.et_contactperson_name, "field 'et_contactperson_name'", EditText.class);
    target.et_mobileno = Utils.findRequiredViewAsType(source, R.id.et_mobileno, "field 'et_mobileno'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_pincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'et_pincode'", EditText.class);
    // chc_type and establishedBy are bound as EditText, so the views at those ids must be EditText
    // or a subclass, or the type check throws.
    target.chc_type = Utils.findRequiredViewAsType(source, R.id.chc_type, "field 'chc_type'", EditText.class);
    target.establishedBy = Utils.findRequiredViewAsType(source, R.id.establishedBy, "field 'establishedBy'", EditText.class);
    target.et_gstn_no = Utils.findRequiredViewAsType(source, R.id.et_gstn_no, "field 'et_gstn_no'", EditText.class);
    target.vilageSpinner = Utils.findRequiredViewAsType(source, R.id.vilageSpinner, "field 'vilageSpinner'", Spinner.class);
    target.townSpinner = Utils.findRequiredViewAsType(source, R.id.townSpinner, "field 'townSpinner'", Spinner.class);
    // typeRg, urban and rural are looked up independently by their own ids; nothing here checks
    // how the buttons relate to the group.
    target.typeRg = Utils.findRequiredViewAsType(source, R.id.typeRg, "field 'typeRg'", RadioGroup.class);
    target.urban = Utils.findRequiredViewAsType(source, R.id.urban, "field 'urban'", RadioButton.class);
    target.rural = Utils.findRequiredViewAsType(source, R.id.rural, "field 'rural'", RadioButton.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.districtSpinner, "field 'districtSpinner'", Spinner.class);
    target.subdistrictSpinner = Utils.findRequiredViewAsType(source, R.id.subdistrictSpinner, "field 'subdistrictSpinner'", Spinner.class);
    // Each container id must resolve to a LinearLayout or subclass; a layout change to another
    // container type breaks this cast.
    target.subdistrictlayout = Utils.findRequiredViewAsType(source, R.id.subdistrictlayout, "field 'subdistrictlayout'", LinearLayout.class);
    target.villagelayout = Utils.findRequiredViewAsType(source, R.id.villagelayout, "field 'villagelayout'", LinearLayout.class);
    target.townlayout = Utils.findRequiredViewAsType(source, R.id.townlayout, "field 'townlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taking the reference into a local before nulling this.target keeps the fragment reachable
    // for the clearing below while making a repeat call fail at once.
    ChcUpdateProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must be added here
    // too, or the fragment keeps that view after unbind.
    target.mSelectPhoto = null;
    target.mShowImage = null;
    target.btn_update_profile = null;
    target.et_chc_name = null;
    target.et_contactperson_name = null;
    target.et_mobileno = null;
    target.et_email = null;
    target.et_address = null;
    target.et_pincode = null;
    target.chc_type = null;
    target.establishedBy = null;
    target.et_gstn_no = null;
    target.vilageSpinner = null;
    target.townSpinner = null;
    target.typeRg = null;
    target.urban = null;
    target.rural = null;
    target.stateSpinner = null;
    target.districtSpinner = null;
    target.subdistrictSpinner = null;
    target.subdistrictlayout = null;
    target.villagelayout = null;
    target.townlayout = null;
  }
}
