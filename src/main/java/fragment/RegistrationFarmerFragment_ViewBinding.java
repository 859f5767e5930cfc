/*
 * Binds the views of a farmer registration layout to the fields of a RegistrationFarmerFragment
 * and clears them on unbind. The layout covers the urban/rural choice, the location spinners and
 * their containers, the name, contact and password fields, the regional-language fields, and the
 * OTP section. The constructor assigns every field from the given root before returning. unbind
 * nulls them all and refuses to run a second time.
 */
package fragment;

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

public class RegistrationFarmerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private RegistrationFarmerFragment target;

  /**
   * Each Utils.findRequiredViewAsType call throws IllegalStateException, naming the quoted field,
   * when the id is missing from source or the view has another class. Binding therefore fails at
   * the first layout mismatch.
   */
  public RegistrationFarmerFragment_ViewBinding(RegistrationFarmerFragment target, View source) {
    this.target = target;

    target.typeRg = Utils.findRequiredViewAsType(source, R.id.typeRg, "field 'typeRg'", RadioGroup.class);
    target.urban = Utils.findRequiredViewAsType(source, R.id.urban, "field 'urban'", RadioButton.class);
    target.rural = Utils.findRequiredViewAsType(source, R.id.rural, "field 'rural'", RadioButton.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.districtSpinner, "field 'districtSpinner'", Spinner.class);
    target.subdistrictSpinner = Utils.findRequiredViewAsType(source, R.id.subdistrictSpinner, "field 'subdistrictSpinner'", Spinner.class);
    // This layout uses R.id.villageSpinner, spelled differently from the vilageSpinner id that
    // RegistrationChcFragment's binding expects, so each fragment needs its own layout ids.
    target.villageSpinner = Utils.findRequiredViewAsType(source, R.id.villageSpinner, "field 'villageSpinner'", Spinner.class);
    target.blockSpinner = Utils.findRequiredViewAsType(source, R.id.blockSpinner, "field 'blockSpinner'", Spinner.class);
    target.subdistrictlayout = Utils.findRequiredViewAsType(source, R.id.subdistrictlayout, "field 'subdistrictlayout'", LinearLayout.class);
    target.blocklayout = Utils.findRequiredViewAsType(source, R.id.blocklayout, "field 'blocklayout'", LinearLayout.class);
    target.villagelayout = Utils.findRequiredViewAsType(source, R.id.villagelayout, "field 'villagelayout'", LinearLayout.class);
    // townlayout is read from R.id.town, so that id has to stay on a LinearLayout in the farmer
    // layout.
    target.townlayout = Utils.findRequiredViewAsType(source, R.id.town, "field 'townlayout'", LinearLayout.class);
    target.townspinner = Utils.findRequiredViewAsType(source, R.id.townspinner, "field 'townspinner'", Spinner.class);
    // et_farmer_name is looked up by R.id.et_chc_name, so the farmer layout has to carry an
    // EditText under that id.
    target.et_farmer_name = Utils.findRequiredViewAsType(source, R.id.et_chc_name, "field 'et_farmer_name'", EditText.class);
    target.et_mobileno = Utils.findRequiredViewAsType(source, R.id.et_mobileno, "field 'et_mobileno'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    target.et_regional_address = Utils.findRequiredViewAsType(source, R.id.et_regional_address, "field 'et_regional_address'", EditText.class);
    target.et_regional_chc_name = Utils.findRequiredViewAsType(source, R.id.et_regional_chc_name, "field 'et_regional_chc_name'", EditText.class);
    target.et_regional_father_name = Utils.findRequiredViewAsType(source, R.id.et_regional_father_name, "field 'et_regional_father_name'", EditText.class);
    target.et_otp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'et_otp'", EditText.class);
    target.otpLl = Utils.findRequiredViewAsType(source, R.id.otpLl, "field 'otpLl'", LinearLayout.class);
    // et_resend must be a Button in the layout, whatever its prefix suggests, since Button.class
    // is the type checked.
    target.et_resend = Utils.findRequiredViewAsType(source, R.id.et_resend, "field 'et_resend'", Button.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below be cleared after target is nulled. Nulling target first
    // makes any later call throw at the check.
    RegistrationFarmerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 26 fields assigned in the constructor is set back to null here. A field added
    // there also needs a line here, or it keeps its view after unbind.
    target.typeRg = null;
    target.urban = null;
    target.rural = null;
    target.btn_submit = null;
    target.stateSpinner = null;
    target.districtSpinner = null;
    target.subdistrictSpinner = null;
    target.villageSpinner = null;
    target.blockSpinner = null;
    target.subdistrictlayout = null;
    target.blocklayout = null;
    target.villagelayout = null;
    target.townlayout = null;
    target.townspinner = null;
    target.et_farmer_name = null;
    target.et_mobileno = null;
    target.et_address = null;
    target.et_password = null;
    target.et_confirm_password = null;
    target.et_regional_address = null;
    target.et_regional_chc_name = null;
    target.et_regional_father_name = null;
    target.et_otp = null;
    target.otpLl = null;
    target.et_resend = null;
    target.parentLayout = null;
  }
}
