/*
 * Looks up each view of a CHC registration layout inside a given root view, stores it in the
 * matching field of a RegistrationChcFragment, and clears those fields again on unbind. The
 * constructor does every lookup at once, so the fragment's fields can be used as soon as it
 * returns. unbind is the only way back, and it may run just once per instance. Between the two
 * calls this object holds the fragment through target, and unbind also uses that field to tell
 * whether clearing has already happened.
 */
package fragment;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import utils.MyTextView;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps one handle that undoes every field
 * assignment made in the constructor.
 */
public class RegistrationChcFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled. unbind sets it to null, and that null then marks the
   * bindings as already cleared.
   */
  private RegistrationChcFragment target;

  /**
   * Each lookup uses ButterKnife's Utils.findRequiredViewAsType. It throws an
   * IllegalStateException naming the quoted field if the id is absent from source or the view is
   * not of the given class. A layout change that drops or retypes any of these views therefore
   * fails here, and the fields after it stay unset.
   */
  public RegistrationChcFragment_ViewBinding(RegistrationChcFragment target, View source) {
    this.target = target;

    target.subdistrictlayout = Utils.findRequiredViewAsType(source, R.id.subdistrictlayout, "field 'subdistrictlayout'", LinearLayout.class);
    target.blocklayout = Utils.findRequiredViewAsType(source, R.id.blocklayout, "field 'blocklayout'", LinearLayout.class);
    target.villagelayout = Utils.findRequiredViewAsType(source, R.id.villagelayout, "field 'villagelayout'", LinearLayout.class);
    // The townlayout field is filled from R.id.town, not from an id of its own name, so the layout
    // must keep that id on a LinearLayout.
    target.townlayout = Utils.findRequiredViewAsType(source, R.id.town, "field 'townlayout'", LinearLayout.class);
    target.townspinner = Utils.findRequiredViewAsType(source, R.id.townspinner, "field 'townspinner'", Spinner.class);
    target.typeRg = Utils.findRequiredViewAsType(source, R.id.typeRg, "field 'typeRg'", RadioGroup.class);
    target.urban = Utils.findRequiredViewAsType(source, R.id.urban, "field 'urban'", RadioButton.class);
    target.rural = Utils.findRequiredViewAsType(source, R.id.rural, "field 'rural'", RadioButton.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", MyTextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.districtSpinner, "field 'districtSpinner'", Spinner.class);
    target.subdistrictSpinner = Utils.findRequiredViewAsType(source, R.id.subdistrictSpinner, "field 'subdistrictSpinner'", Spinner.class);
    target.vilageSpinner = Utils.findRequiredViewAsType(source, R.id.vilageSpinner, "field 'vilageSpinner'", Spinner.class);
    target.blockSpinner = Utils.findRequiredViewAsType(source, R.id.blockSpinner, "field 'blockSpinner'", Spinner.class);
    target.customHiringSpinner = Utils.findRequiredViewAsType(source, R.id.customHiringSpinner, "field 'customHiringSpinner'", Spinner.class);
    target.et_chc_name = Utils.findRequiredViewAsType(source, R.id.et_chc_name, "field 'et_chc_name'", EditText.class);
    target.et_contactperson_name = Utils.findRequiredViewAsType(source, R.id.et_contactperson_name, "field 'et_contactperson_name'", EditText.class);
    target.til_contactperson_name = Utils.findRequiredViewAsType(source, R.id.til_contactperson_name, "field 'til_contactperson_name'", TextInputLayout.class);
    target.et_mobileno = Utils.findRequiredViewAsType(source, R.id.et_mobileno, "field 'et_mobileno'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.establishedBySpinner = Utils.findRequiredViewAsType(source, R.id.establishedBySpinner, "field 'establishedBySpinner'", Spinner.class);
    target.societyNameLayout = Utils.findRequiredViewAsType(source, R.id.societyNameLayout, "field 'societyNameLayout'", LinearLayout.class);
    target.et_society_name = Utils.findRequiredViewAsType(source, R.id.et_society_name, "field 'et_society_name'", EditText.class);
    target.addchcasSpinner = Utils.findRequiredViewAsType(source, R.id.addchcasSpinner, "field 'addchcasSpinner'", Spinner.class);
    target.et_chc_regional_address = Utils.findRequiredViewAsType(source, R.id.et_chc_regional_address, "field 'et_chc_regional_address'", EditText.class);
    target.et_regional_chc_name = Utils.findRequiredViewAsType(source, R.id.et_regional_chc_name, "field 'et_regional_chc_name'", EditText.class);
    target.et_otp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'et_otp'", EditText.class);
    target.otpLl = Utils.findRequiredViewAsType(source, R.id.otpLl, "field 'otpLl'", LinearLayout.class);
    // et_resend is looked up as a Button. The class argument, not the field's prefix, decides the
    // type the view must have.
    target.et_resend = Utils.findRequiredViewAsType(source, R.id.et_resend, "field 'et_resend'", Button.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the clearing below still reaches the
    // fragment after this instance has let it go.
    RegistrationChcFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment stops holding the views. A
    // field added to the constructor without a matching line here would keep its view alive after
    // unbind.
    target.subdistrictlayout = null;
    target.blocklayout = null;
    target.villagelayout = null;
    target.townlayout = null;
    target.townspinner = null;
    target.typeRg = null;
    target.urban = null;
    target.rural = null;
    target.mType = null;
    target.btn_next = null;
    target.stateSpinner = null;
    target.districtSpinner = null;
    target.subdistrictSpinner = null;
    target.vilageSpinner = null;
    target.blockSpinner = null;
    target.customHiringSpinner = null;
    target.et_chc_name = null;
    target.et_contactperson_name = null;
    target.til_contactperson_name = null;
    target.et_mobileno = null;
    target.et_address = null;
    target.establishedBySpinner = null;
    target.societyNameLayout = null;
    target.et_society_name = null;
    target.addchcasSpinner = null;
    target.et_chc_regional_address = null;
    target.et_regional_chc_name = null;
    target.et_otp = null;
    target.otpLl = null;
    target.et_resend = null;
    target.parentLayout = null;
  }
}
