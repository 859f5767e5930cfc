/*
 * Binds and releases the nine widgets AllImplementsFragment uses: the submit button, the photo
 * view, six detail fields and the note. Each is looked up by id in the fragment's inflated root
 * and cast to its field type, failing at bind time if absent. unbind nulls the same fields and
 * throws on a second call, because target is cleared first.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllImplementsFragment_ViewBinding implements Unbinder {
  private AllImplementsFragment target;

  public AllImplementsFragment_ViewBinding(AllImplementsFragment target, View source) {
    this.target = target;

    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.iv_detail_image = Utils.findRequiredViewAsType(source, R.id.iv_detail_image, "field 'iv_detail_image'", ImageView.class);
    target.tv_implement_name = Utils.findRequiredViewAsType(source, R.id.tv_implement_name, "field 'tv_implement_name'", EditText.class);
    target.tv_detail_specification = Utils.findRequiredViewAsType(source, R.id.tv_detail_specification, "field 'tv_detail_specification'", EditText.class);
    target.tv_detail_cost = Utils.findRequiredViewAsType(source, R.id.tv_detail_cost, "field 'tv_detail_cost'", EditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", EditText.class);
    target.et_number_of_machinery = Utils.findRequiredViewAsType(source, R.id.et_number_of_machinery, "field 'et_number_of_machinery'", EditText.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", EditText.class);
  }

  @Override
  public void unbind() {
    AllImplementsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared in the same order the constructor set them, so the two lists can be compared field
    // by field when the layout changes.
    target.btn_submit = null;
    target.iv_detail_image = null;
    target.tv_implement_name = null;
    target.tv_detail_specification = null;
    target.tv_detail_cost = null;
    target.unit = null;
    target.et_number_of_machinery = null;
    target.note = null;
    target.distance = null;
  }
}
