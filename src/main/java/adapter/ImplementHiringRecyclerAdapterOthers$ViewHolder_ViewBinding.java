/*
 * Connects each ViewHolder field to its view in a row and later releases those links. The
 * constructor looks up seven views by id inside source and stores them on target. unbind clears
 * the same seven fields and can run only once per binding.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImplementHiringRecyclerAdapterOthers$ViewHolder_ViewBinding implements Unbinder {
  private ImplementHiringRecyclerAdapterOthers.ViewHolder target;

  public ImplementHiringRecyclerAdapterOthers$ViewHolder_ViewBinding(
      ImplementHiringRecyclerAdapterOthers.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or its view has another type; the quoted
    // field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_cost_per_unit = Utils.findRequiredViewAsType(source, R.id.tv_cost_per_unit, "field 'tv_cost_per_unit'", TextView.class);
    target.tv_govtName = Utils.findRequiredViewAsType(source, R.id.tv_govtName, "field 'tv_govtName'", TextView.class);
    target.booking = Utils.findRequiredViewAsType(source, R.id.booking, "field 'booking'", TextView.class);
    target.iv_profile_image = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'iv_profile_image'", ImageView.class);
    target.no_of_implement = Utils.findRequiredViewAsType(source, R.id.no_of_implement, "field 'no_of_implement'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
  }

  @Override
  public void unbind() {
    ImplementHiringRecyclerAdapterOthers.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding allows at most one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv_cost_per_unit = null;
    target.tv_govtName = null;
    target.booking = null;
    target.iv_profile_image = null;
    target.no_of_implement = null;
    target.specification = null;
  }
}
