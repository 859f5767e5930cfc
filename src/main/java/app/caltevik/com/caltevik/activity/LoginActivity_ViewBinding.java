/*
 * Ties LoginActivity's view fields to its layout. The constructor looks up each id under a root
 * view, checks the view's class and stores it in the matching field, and unbind() sets every one
 * of those fields back to null. A binding can be cleared only once, and binding needs the layout
 * already in place.
 */
package app.caltevik.com.caltevik.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import utils.MyTextView;

/**
 * Assigns the bound views of LoginActivity and clears them again on unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set while the views are bound; null after unbind, which marks the binding as cleared.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's setContentView must already have
    // run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups work on any view tree that holds these ids.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent under source or the view is
    // not of the given class; the quoted text only names the field in that error. Fields assigned
    // before the failing lookup stay set.
    target.helpvideo = Utils.findRequiredViewAsType(source, R.id.helpvideo, "field 'helpvideo'", MyTextView.class);
    // The OtheLinks field takes the view with id links; the field name and the id differ only
    // here.
    target.OtheLinks = Utils.findRequiredViewAsType(source, R.id.links, "field 'OtheLinks'", MyTextView.class);
    target.Disclamier = Utils.findRequiredViewAsType(source, R.id.Disclamier, "field 'Disclamier'", MyTextView.class);
    target.PrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.PrivacyPolicy, "field 'PrivacyPolicy'", MyTextView.class);
    target.passradio = Utils.findRequiredViewAsType(source, R.id.passradio, "field 'passradio'", RadioButton.class);
    target.passwordlayout = Utils.findRequiredViewAsType(source, R.id.passwordlayout, "field 'passwordlayout'", LinearLayout.class);
    target.otpradio = Utils.findRequiredViewAsType(source, R.id.otpradio, "field 'otpradio'", RadioButton.class);
    target.otplayout = Utils.findRequiredViewAsType(source, R.id.otplayout, "field 'otplayout'", LinearLayout.class);
    target.farmerchcRb = Utils.findRequiredViewAsType(source, R.id.farmerchcRb, "field 'farmerchcRb'", RadioButton.class);
    target.societychcRb = Utils.findRequiredViewAsType(source, R.id.societychcRb, "field 'societychcRb'", RadioButton.class);
    target.enterprenourchcRb = Utils.findRequiredViewAsType(source, R.id.enterprenourchcRb, "field 'enterprenourchcRb'", RadioButton.class);
    target.govtchcRb = Utils.findRequiredViewAsType(source, R.id.govtchcRb, "field 'govtchcRb'", RadioButton.class);
    target.typechcRdGrp = Utils.findRequiredViewAsType(source, R.id.typechcRdGrp, "field 'typechcRdGrp'", RadioGroup.class);
    target.namelayout = Utils.findRequiredViewAsType(source, R.id.namelayout, "field 'namelayout'", LinearLayout.class);
    target.faqTv = Utils.findRequiredViewAsType(source, R.id.faqTv, "field 'faqTv'", MyTextView.class);
    target.nametext = Utils.findRequiredViewAsType(source, R.id.nametext, "field 'nametext'", MyTextView.class);
    target.mRehistrationTv = Utils.findRequiredViewAsType(source, R.id.mRehistrationTv, "field 'mRehistrationTv'", MyTextView.class);
    target.mLoginTv = Utils.findRequiredViewAsType(source, R.id.mLoginTv, "field 'mLoginTv'", MyTextView.class);
    target.et_user_id_mobile = Utils.findRequiredViewAsType(source, R.id.et_user_id_mobile, "field 'et_user_id_mobile'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.otp_pass = Utils.findRequiredViewAsType(source, R.id.otp_pass, "field 'otp_pass'", EditText.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.lang = Utils.findRequiredViewAsType(source, R.id.lang, "field 'lang'", MyTextView.class);
    target.dash = Utils.findRequiredViewAsType(source, R.id.dash, "field 'dash'", MyTextView.class);
    target.otptext = Utils.findRequiredViewAsType(source, R.id.otptext, "field 'otptext'", MyTextView.class);
    target.pass2 = Utils.findRequiredViewAsType(source, R.id.pass2, "field 'pass2'", MyTextView.class);
    target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", RadioButton.class);
    target.typelogin = Utils.findRequiredViewAsType(source, R.id.typelogin, "field 'typelogin'", RadioGroup.class);
    target.chcRb = Utils.findRequiredViewAsType(source, R.id.chcRb, "field 'chcRb'", RadioButton.class);
    target.farmerRb = Utils.findRequiredViewAsType(source, R.id.farmerRb, "field 'farmerRb'", RadioButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.typeRg = Utils.findRequiredViewAsType(source, R.id.typeRg, "field 'typeRg'", RadioGroup.class);
    target.pswdtext = Utils.findRequiredViewAsType(source, R.id.pswdtext, "field 'pswdtext'", MyTextView.class);
    // resendotp is typed as a plain Button, unlike the text links typed as MyTextView. If the
    // layout gives this id another class, the lookup throws.
    target.resendotp = Utils.findRequiredViewAsType(source, R.id.resendotp, "field 'resendotp'", Button.class);
    target.usermanual = Utils.findRequiredViewAsType(source, R.id.usermanual, "field 'usermanual'", MyTextView.class);
    target.forgetPasswordTv = Utils.findRequiredViewAsType(source, R.id.forgetPasswordTv, "field 'forgetPasswordTv'", MyTextView.class);
    target.chctypeRdGrpLayout = Utils.findRequiredViewAsType(source, R.id.chctypeRdGrpLayout, "field 'chctypeRdGrpLayout'", RelativeLayout.class);
  }

  /**
   * Clears the binding made in the constructor; call it once, when the activity no longer needs
   * its views.
   */
  @Override
  public void unbind() {
    // Kept in a local, so the fields can still be nulled after the member is cleared.
    LoginActivity target = this.target;
    // A second call finds target null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the check above.
    this.target = null;

    // Nulls the same fields the constructor set, in the same order, so the activity holds no view
    // references after unbinding.
    target.helpvideo = null;
    target.OtheLinks = null;
    target.Disclamier = null;
    target.PrivacyPolicy = null;
    target.passradio = null;
    target.passwordlayout = null;
    target.otpradio = null;
    target.otplayout = null;
    target.farmerchcRb = null;
    target.societychcRb = null;
    target.enterprenourchcRb = null;
    target.govtchcRb = null;
    target.typechcRdGrp = null;
    target.namelayout = null;
    target.faqTv = null;
    target.nametext = null;
    target.mRehistrationTv = null;
    target.mLoginTv = null;
    target.et_user_id_mobile = null;
    target.et_password = null;
    target.otp_pass = null;
    target.parentLayout = null;
    target.lang = null;
    target.dash = null;
    target.otptext = null;
    target.pass2 = null;
    target.others = null;
    target.typelogin = null;
    target.chcRb = null;
    target.farmerRb = null;
    target.name = null;
    target.typeRg = null;
    target.pswdtext = null;
    target.resendotp = null;
    target.usermanual = null;
    target.forgetPasswordTv = null;
    target.chctypeRdGrpLayout = null;
  }
}
