/*
 * Binds the 12 view fields of GovernmentChcRegistrationOne (spinners for scheme, month and year, a
 * photo button and preview, a terms checkbox and labels, and the submit button) to the views in
 * source, and releases them. Construction resolves and casts every view at once. unbind then nulls
 * all of them and can be called only once.
 */
package fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import utils.MyTextView;

public class GovernmentChcRegistrationOne_ViewBinding implements Unbinder {
  /**
   * Target fragment, held until unbind sets it to null.
   */
  private GovernmentChcRegistrationOne target;

  /**
   * source must already contain every id listed below, or construction stops with an exception at
   * the first one it cannot find.
   */
  @UiThread
  public GovernmentChcRegistrationOne_ViewBinding(GovernmentChcRegistrationOne target,
      View source) {
    this.target = target;

    target.termsLink = Utils.findRequiredViewAsType(source, R.id.termsLink, "field 'termsLink'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    // The field name and the resource id differ here: mSelectPhoto is filled from the view with id
    // mSelectPhotoBtn.
    target.mSelectPhoto = Utils.findRequiredViewAsType(source, R.id.mSelectPhotoBtn, "field 'mSelectPhoto'", Button.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.scheme_text = Utils.findRequiredViewAsType(source, R.id.scheme_text, "field 'scheme_text'", TextView.class);
    // The view must be declared in the layout as MyTextView or one of its subclasses; a plain
    // TextView with this id fails the type check.
    target.mTerms = Utils.findRequiredViewAsType(source, R.id.mTerms, "field 'mTerms'", MyTextView.class);
    target.underSchemeSpinner = Utils.findRequiredViewAsType(source, R.id.underSchemeSpinner, "field 'underSchemeSpinner'", Spinner.class);
    target.schemeSpinner = Utils.findRequiredViewAsType(source, R.id.schemeSpinner, "field 'schemeSpinner'", Spinner.class);
    target.mShowImage = Utils.findRequiredViewAsType(source, R.id.mShowImage, "field 'mShowImage'", ImageView.class);
    target.monthSpinner = Utils.findRequiredViewAsType(source, R.id.monthSpinner, "field 'monthSpinner'", Spinner.class);
    target.yearSpinner = Utils.findRequiredViewAsType(source, R.id.yearSpinner, "field 'yearSpinner'", Spinner.class);
    target.checkbox_terms = Utils.findRequiredViewAsType(source, R.id.checkbox_terms, "field 'checkbox_terms'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GovernmentChcRegistrationOne target = this.target;
    // A repeated unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks the binding as used up before the fields are nulled.
    this.target = null;

    target.termsLink = null;
    target.parentLayout = null;
    target.mSelectPhoto = null;
    target.btn_submit = null;
    target.scheme_text = null;
    target.mTerms = null;
    target.underSchemeSpinner = null;
    target.schemeSpinner = null;
    target.mShowImage = null;
    target.monthSpinner = null;
    target.yearSpinner = null;
    target.checkbox_terms = null;
  }
}
