/*
 * Binds the eight view fields of an ImplementHiringRecyclerAdapter row holder to views looked up
 * by id under the row's root view, and clears them again in unbind. All lookups happen in the
 * constructor, so the holder's fields are set before any bind code reads them.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImplementHiringRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private ImplementHiringRecyclerAdapter.ViewHolder target;

  public ImplementHiringRecyclerAdapter$ViewHolder_ViewBinding(
      ImplementHiringRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is a required one, so a row layout lacking any of these ids fails here instead
    // of leaving a null field on the holder.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_cost_per_unit = Utils.findRequiredViewAsType(source, R.id.tv_cost_per_unit, "field 'tv_cost_per_unit'", TextView.class);
    target.tv_cost_per_acre = Utils.findRequiredViewAsType(source, R.id.tv_cost_per_acre, "field 'tv_cost_per_acre'", TextView.class);
    target.tv_govtName = Utils.findRequiredViewAsType(source, R.id.tv_govtName, "field 'tv_govtName'", TextView.class);
    target.iv_profile_image = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'iv_profile_image'", ImageView.class);
    target.no_of_implement = Utils.findRequiredViewAsType(source, R.id.no_of_implement, "field 'no_of_implement'", TextView.class);
    target.deleteImplement = Utils.findRequiredViewAsType(source, R.id.deleteImplement, "field 'deleteImplement'", ImageView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
  }

  @Override
  public void unbind() {
    ImplementHiringRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance reaches this throw, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv_cost_per_unit = null;
    target.tv_cost_per_acre = null;
    target.tv_govtName = null;
    target.iv_profile_image = null;
    target.no_of_implement = null;
    target.deleteImplement = null;
    target.specification = null;
  }
}
