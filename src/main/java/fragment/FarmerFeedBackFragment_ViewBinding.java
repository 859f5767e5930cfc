/*
 * Connects each annotated view field of FarmerFeedBackFragment to its view in the inflated layout
 * and clears those fields again. ButterKnife.bind in the fragment creates this object with the
 * fragment and its root view, and the constructor looks up each id in that view and casts it to
 * the field's type. findRequiredViewAsType fails if an id is missing or has the wrong type, so the
 * layout must contain every one of these views. unbind clears the stored target first and then
 * nulls every field, so it can succeed only once.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FarmerFeedBackFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; null after unbind.
   */
  private FarmerFeedBackFragment target;

  public FarmerFeedBackFragment_ViewBinding(FarmerFeedBackFragment target, View source) {
    this.target = target;

    // Every lookup passes a field description that ButterKnife puts in its error message when the
    // view is missing or has the wrong type.
    target.timelydeleveryradioGrp = Utils.findRequiredViewAsType(source, R.id.timelydeleveryradioGrp, "field 'timelydeleveryradioGrp'", RadioGroup.class);
    target.qualityImplementrdGrp = Utils.findRequiredViewAsType(source, R.id.qualityImplementrdGrp, "field 'qualityImplementrdGrp'", RadioGroup.class);
    target.totalrentRdGrp = Utils.findRequiredViewAsType(source, R.id.totalrentRdGrp, "field 'totalrentRdGrp'", RadioGroup.class);
    target.behaviourRdGrp = Utils.findRequiredViewAsType(source, R.id.behaviourRdGrp, "field 'behaviourRdGrp'", RadioGroup.class);
    target.timelydeleveryyesrdBtn = Utils.findRequiredViewAsType(source, R.id.timelydeleveryyesrdBtn, "field 'timelydeleveryyesrdBtn'", RadioButton.class);
    target.timelydeleverynordBtn = Utils.findRequiredViewAsType(source, R.id.timelydeleverynordBtn, "field 'timelydeleverynordBtn'", RadioButton.class);
    target.qualitygoodrdbtn = Utils.findRequiredViewAsType(source, R.id.qualitygoodrdbtn, "field 'qualitygoodrdbtn'", RadioButton.class);
    target.qualityexcelentrdbtn = Utils.findRequiredViewAsType(source, R.id.qualityexcelentrdbtn, "field 'qualityexcelentrdbtn'", RadioButton.class);
    target.totalrentyesrdbtn = Utils.findRequiredViewAsType(source, R.id.totalrentyesrdbtn, "field 'totalrentyesrdbtn'", RadioButton.class);
    target.totalrentnordbtn = Utils.findRequiredViewAsType(source, R.id.totalrentnordbtn, "field 'totalrentnordbtn'", RadioButton.class);
    target.behaviouraverageRdBtn = Utils.findRequiredViewAsType(source, R.id.behaviouraverageRdBtn, "field 'behaviouraverageRdBtn'", RadioButton.class);
    target.behaviourgoodRdBtn = Utils.findRequiredViewAsType(source, R.id.behaviourgoodRdBtn, "field 'behaviourgoodRdBtn'", RadioButton.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // The field name and the layout id differ here: feedackLL is bound to feedback_ll.
    target.feedackLL = Utils.findRequiredViewAsType(source, R.id.feedback_ll, "field 'feedackLL'", LinearLayout.class);
    target.im_ar_ll = Utils.findRequiredViewAsType(source, R.id.im_ar_ll, "field 'im_ar_ll'", LinearLayout.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.implementbookingSpinner = Utils.findRequiredViewAsType(source, R.id.implementbookingSpinner, "field 'implementbookingSpinner'", Spinner.class);
    target.qualityaveragerdbtn = Utils.findRequiredViewAsType(source, R.id.qualityaveragerdbtn, "field 'qualityaveragerdbtn'", RadioButton.class);
    target.behaviourexcellentRdBtn = Utils.findRequiredViewAsType(source, R.id.behaviourexcellentRdBtn, "field 'behaviourexcellentRdBtn'", RadioButton.class);
    // implArrived is bound to the implementarrivedradioGrp id, the same view whose listener sets
    // the arrival answer.
    target.implArrived = Utils.findRequiredViewAsType(source, R.id.implementarrivedradioGrp, "field 'implArrived'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    FarmerFeedBackFragment target = this.target;
    // A second unbind call, or one after the target was cleared, throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer refers to the
    // fragment even though the fragment object stays in use.
    this.target = null;

    target.timelydeleveryradioGrp = null;
    target.qualityImplementrdGrp = null;
    target.totalrentRdGrp = null;
    target.behaviourRdGrp = null;
    target.timelydeleveryyesrdBtn = null;
    target.timelydeleverynordBtn = null;
    target.qualitygoodrdbtn = null;
    target.qualityexcelentrdbtn = null;
    target.totalrentyesrdbtn = null;
    target.totalrentnordbtn = null;
    target.behaviouraverageRdBtn = null;
    target.behaviourgoodRdBtn = null;
    target.ratingBar = null;
    target.feedackLL = null;
    target.im_ar_ll = null;
    target.et_remarks = null;
    target.btn_submit = null;
    target.implementbookingSpinner = null;
    target.qualityaveragerdbtn = null;
    target.behaviourexcellentRdBtn = null;
    target.implArrived = null;
  }
}
