/*
 * Binds the photo, scheme, month and year, password, GSTN, terms and ID proof views of a layout to
 * the fields of a RegistrationChcOneFragment, and releases them again. The constructor must run
 * with the inflated root before the fragment touches any of these fields. unbind clears them and
 * may be called only once.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import utils.MyTextView;

public class RegistrationChcOneFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. It is set to null by unbind, which uses that null to refuse a second
   * call.
   */
  private RegistrationChcOneFragment target;

  /**
   * Lookups run top to bottom and stop at the first missing or mistyped view, because
   * Utils.findRequiredViewAsType throws IllegalStateException, leaving the later fields unset.
   */
  public RegistrationChcOneFragment_ViewBinding(RegistrationChcOneFragment target, View source) {
    this.target = target;

    // mSelectPhoto is filled from R.id.mSelectPhotoBtn. The field and id names differ, so renaming
    // either one means changing this line.
    target.mSelectPhoto = Utils.findRequiredViewAsType(source, R.id.mSelectPhotoBtn, "field 'mSelectPhoto'", Button.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.mShowImage = Utils.findRequiredViewAsType(source, R.id.mShowImage, "field 'mShowImage'", ImageView.class);
    target.schemeSpinner = Utils.findRequiredViewAsType(source, R.id.schemeSpinner, "field 'schemeSpinner'", Spinner.class);
    target.monthSpinner = Utils.findRequiredViewAsType(source, R.id.monthSpinner, "field 'monthSpinner'", Spinner.class);
    target.yearSpinner = Utils.findRequiredViewAsType(source, R.id.yearSpinner, "field 'yearSpinner'", Spinner.class);
    target.underSchemeRg = Utils.findRequiredViewAsType(source, R.id.underSchemeRg, "field 'underSchemeRg'", RadioGroup.class);
    // The three radio buttons are bound apart from their RadioGroup at underSchemeRg, so the
    // fragment can read or set each one directly.
    target.centralRb = Utils.findRequiredViewAsType(source, R.id.centralRb, "field 'centralRb'", RadioButton.class);
    target.stateRb = Utils.findRequiredViewAsType(source, R.id.stateRb, "field 'stateRb'", RadioButton.class);
    target.privateRb = Utils.findRequiredViewAsType(source, R.id.privateRb, "field 'privateRb'", RadioButton.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_gstn_no = Utils.findRequiredViewAsType(source, R.id.et_gstn_no, "field 'et_gstn_no'", EditText.class);
    target.checkbox_terms = Utils.findRequiredViewAsType(source, R.id.checkbox_terms, "field 'checkbox_terms'", CheckBox.class);
    target.et_establishmentby = Utils.findRequiredViewAsType(source, R.id.et_establishmentby, "field 'et_establishmentby'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    target.underSchemeSpinner = Utils.findRequiredViewAsType(source, R.id.underSchemeSpinner, "field 'underSchemeSpinner'", Spinner.class);
    target.scheme_text = Utils.findRequiredViewAsType(source, R.id.scheme_text, "field 'scheme_text'", TextView.class);
    // mTerms is the project's own MyTextView, while termsLink below is a plain TextView. Each
    // lookup checks against the class given, so the layout must use exactly these types.
    target.mTerms = Utils.findRequiredViewAsType(source, R.id.mTerms, "field 'mTerms'", MyTextView.class);
    target.browseBtn = Utils.findRequiredViewAsType(source, R.id.browseBtn, "field 'browseBtn'", Button.class);
    target.idProofSpinner = Utils.findRequiredViewAsType(source, R.id.idProofSpinner, "field 'idProofSpinner'", Spinner.class);
    target.termsLink = Utils.findRequiredViewAsType(source, R.id.termsLink, "field 'termsLink'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Keeping a local copy and then nulling target makes any later unbind call hit the check below
    // and throw.
    RegistrationChcOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 22 fields the constructor set, so the fragment drops its references to these
    // views.
    target.mSelectPhoto = null;
    target.btn_submit = null;
    target.mShowImage = null;
    target.schemeSpinner = null;
    target.monthSpinner = null;
    target.yearSpinner = null;
    target.underSchemeRg = null;
    target.centralRb = null;
    target.stateRb = null;
    target.privateRb = null;
    target.et_password = null;
    target.et_gstn_no = null;
    target.checkbox_terms = null;
    target.et_establishmentby = null;
    target.et_confirm_password = null;
    target.underSchemeSpinner = null;
    target.scheme_text = null;
    target.mTerms = null;
    target.browseBtn = null;
    target.idProofSpinner = null;
    target.termsLink = null;
    target.parentLayout = null;
  }
}
