/*
 * Connects FeedbackRatingFragment's annotated view fields to views in the inflated layout and
 * later clears them. The constructor looks up each id in source and casts it to the field's type,
 * with the field name passed in for the error message. unbind nulls every field and works only
 * once per binding.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import utils.MyTextView;

public class FeedbackRatingFragment_ViewBinding implements Unbinder {
  /**
   * target is set in the constructor and nulled by unbind, and that null is how a second unbind
   * call is detected.
   */
  private FeedbackRatingFragment target;

  public FeedbackRatingFragment_ViewBinding(FeedbackRatingFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing or of another
    // type, so the layout must contain all thirteen ids.
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", MyTextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.implementbookingSpinner = Utils.findRequiredViewAsType(source, R.id.implementbookingSpinner, "field 'implementbookingSpinner'", Spinner.class);
    target.et_chc_name = Utils.findRequiredViewAsType(source, R.id.et_chc_name, "field 'et_chc_name'", EditText.class);
    target.et_farmer_name = Utils.findRequiredViewAsType(source, R.id.et_farmer_name, "field 'et_farmer_name'", EditText.class);
    target.et_implement_name = Utils.findRequiredViewAsType(source, R.id.et_implement_name, "field 'et_implement_name'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.farmerinputRdGrp = Utils.findRequiredViewAsType(source, R.id.farmerinputRdGrp, "field 'farmerinputRdGrp'", RadioGroup.class);
    target.timelylandRdgrp = Utils.findRequiredViewAsType(source, R.id.timelylandRdgrp, "field 'timelylandRdgrp'", RadioGroup.class);
    target.paymentRecevedRdGrp = Utils.findRequiredViewAsType(source, R.id.paymentRecevedRdGrp, "field 'paymentRecevedRdGrp'", RadioGroup.class);
    target.govtLayout = Utils.findRequiredViewAsType(source, R.id.govtLayout, "field 'govtLayout'", LinearLayout.class);
    target.govtbranchesspinner = Utils.findRequiredViewAsType(source, R.id.govtbranchesspinner, "field 'govtbranchesspinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    FeedbackRatingFragment target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views of the layout that was
    // bound.
    target.mType = null;
    target.btn_submit = null;
    target.implementbookingSpinner = null;
    target.et_chc_name = null;
    target.et_farmer_name = null;
    target.et_implement_name = null;
    target.ratingBar = null;
    target.et_remarks = null;
    target.farmerinputRdGrp = null;
    target.timelylandRdgrp = null;
    target.paymentRecevedRdGrp = null;
    target.govtLayout = null;
    target.govtbranchesspinner = null;
  }
}
