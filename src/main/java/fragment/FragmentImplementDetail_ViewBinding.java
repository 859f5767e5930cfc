/*
 * Links FragmentImplementDetail's six annotated fields to views in an inflated layout, and later
 * clears them. The constructor fills every field at once, and unbind sets the same six fields back
 * to null, working only once for each binding.
 */
package fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentImplementDetail_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, which marks that this
   * binding has been released.
   */
  private FragmentImplementDetail target;

  @UiThread
  public FragmentImplementDetail_ViewBinding(FragmentImplementDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.iv_detail_image = Utils.findRequiredViewAsType(source, R.id.iv_detail_image, "field 'iv_detail_image'", ImageView.class);
    target.tv_implement_name = Utils.findRequiredViewAsType(source, R.id.tv_implement_name, "field 'tv_implement_name'", EditText.class);
    target.tv_detail_specification = Utils.findRequiredViewAsType(source, R.id.tv_detail_specification, "field 'tv_detail_specification'", EditText.class);
    target.tv_detail_cost = Utils.findRequiredViewAsType(source, R.id.tv_detail_cost, "field 'tv_detail_cost'", EditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", EditText.class);
    target.et_number_of_machinery = Utils.findRequiredViewAsType(source, R.id.et_number_of_machinery, "field 'et_number_of_machinery'", EditText.class);
  }

  @Override
  public void unbind() {
    FragmentImplementDetail target = this.target;
    // A second unbind call fails here instead of clearing fields on a fragment that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // fragment reachable.
    this.target = null;

    target.iv_detail_image = null;
    target.tv_implement_name = null;
    target.tv_detail_specification = null;
    target.tv_detail_cost = null;
    target.unit = null;
    target.et_number_of_machinery = null;
  }
}
