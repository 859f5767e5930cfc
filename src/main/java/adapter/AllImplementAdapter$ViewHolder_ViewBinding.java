/*
 * Wires the views of one AllImplementAdapter row to the holder's fields, and clears them again.
 * ButterKnife.bind in the holder constructor finds this class by the holder's binary name plus
 * _ViewBinding and runs its constructor. unbind reverses that and may run only once.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllImplementAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private AllImplementAdapter.ViewHolder target;

  public AllImplementAdapter$ViewHolder_ViewBinding(AllImplementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the row
    // layout or belongs to another view type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_cost_per_unit = Utils.findRequiredViewAsType(source, R.id.tv_cost_per_unit, "field 'tv_cost_per_unit'", TextView.class);
    target.tv_govtName = Utils.findRequiredViewAsType(source, R.id.tv_govtName, "field 'tv_govtName'", TextView.class);
    target.iv_profile_image = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'iv_profile_image'", ImageView.class);
    target.no_of_implement = Utils.findRequiredViewAsType(source, R.id.no_of_implement, "field 'no_of_implement'", TextView.class);
    target.deleteImplement = Utils.findRequiredViewAsType(source, R.id.deleteImplement, "field 'deleteImplement'", ImageView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
  }

  @Override
  public void unbind() {
    AllImplementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv_cost_per_unit = null;
    target.tv_govtName = null;
    target.iv_profile_image = null;
    target.no_of_implement = null;
    target.deleteImplement = null;
    target.specification=null;
  }
}
