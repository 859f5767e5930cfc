/*
 * ButterKnife view binding for ImplementHiringDetailsFragment: the constructor finds each
 * annotated view by its id in the given root view and assigns it to the matching fragment field
 * with a type check. unbind clears those fields and the target so that the fragment no longer
 * holds the views. Each binding can be unbound once.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import utils.MyTextView;

public class ImplementHiringDetailsFragment_ViewBinding implements Unbinder {
  private ImplementHiringDetailsFragment target;

  /**
   * Every view is required: a missing id or wrong type fails with an error naming the field
   * description passed here.
   */
  public ImplementHiringDetailsFragment_ViewBinding(ImplementHiringDetailsFragment target,
      View source) {
    this.target = target;

    target.iv_detail_image = Utils.findRequiredViewAsType(source, R.id.iv_detail_image, "field 'iv_detail_image'", ImageView.class);
    target.tv_detail_specification = Utils.findRequiredViewAsType(source, R.id.tv_detail_specification, "field 'tv_detail_specification'", EditText.class);
    target.tv_detail_cost = Utils.findRequiredViewAsType(source, R.id.tv_detail_cost, "field 'tv_detail_cost'", EditText.class);
    target.tv_detail_cost_acre = Utils.findRequiredViewAsType(source, R.id.tv_detail_cost_acre, "field 'tv_detail_cost_acre'", EditText.class);
    target.tv_detail_underscheme = Utils.findRequiredViewAsType(source, R.id.tv_detail_underscheme, "field 'tv_detail_underscheme'", MyTextView.class);
    target.tv_implement_name = Utils.findRequiredViewAsType(source, R.id.tv_implement_name, "field 'tv_implement_name'", EditText.class);
    target.et_number_of_machinery = Utils.findRequiredViewAsType(source, R.id.et_number_of_machinery, "field 'et_number_of_machinery'", EditText.class);
    target.mSelectPhotoBtn = Utils.findRequiredViewAsType(source, R.id.mSelectPhotoBtn, "field 'mSelectPhotoBtn'", Button.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImplementHiringDetailsFragment target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields the constructor set, releasing the view references.
    target.iv_detail_image = null;
    target.tv_detail_specification = null;
    target.tv_detail_cost = null;
    target.tv_detail_cost_acre = null;
    target.tv_detail_underscheme = null;
    target.tv_implement_name = null;
    target.et_number_of_machinery = null;
    target.mSelectPhotoBtn = null;
    target.btn_update = null;
    target.parentLayout = null;
  }
}
