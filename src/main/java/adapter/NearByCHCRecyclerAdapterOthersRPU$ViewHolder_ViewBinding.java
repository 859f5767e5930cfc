/*
 * Fills the view fields of NearByCHCRecyclerAdapterOthersRPU.ViewHolder. The constructor looks up
 * each view by id in the row and stores it in the matching holder field. unbind clears those
 * fields and may run only once.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NearByCHCRecyclerAdapterOthersRPU$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which marks the binding as cleared.
   */
  private NearByCHCRecyclerAdapterOthersRPU.ViewHolder target;

  public NearByCHCRecyclerAdapterOthersRPU$ViewHolder_ViewBinding(
      NearByCHCRecyclerAdapterOthersRPU.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class.
    // The quoted string names the field in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.radiobtn_chc = Utils.findRequiredViewAsType(source, R.id.radiobtn_chc, "field 'radiobtn_chc'", RadioButton.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_rate_per_unit = Utils.findRequiredViewAsType(source, R.id.tv_rate_per_unit, "field 'tv_rate_per_unit'", TextView.class);
    target.rate_per_unit = Utils.findRequiredViewAsType(source, R.id.rate_per_unit, "field 'rate_per_unit'", TextView.class);
    target.callImg = Utils.findRequiredViewAsType(source, R.id.callImg, "field 'callImg'", ImageView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    // The RatingBar field tv_rating is bound from the id rating, not from an id named after the
    // field.
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'tv_rating'", RatingBar.class);
    target.rating_tv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'rating_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NearByCHCRecyclerAdapterOthersRPU.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.radiobtn_chc = null;
    target.tv_address = null;
    target.tv_rate_per_unit = null;
    target.rate_per_unit = null;
    target.callImg = null;
    target.tv_distance = null;
    target.tv_rating = null;
    target.rating_tv = null;
  }
}
