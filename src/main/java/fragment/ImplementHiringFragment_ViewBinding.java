/*
 * Finds the four views that ImplementHiringFragment uses in its inflated layout and assigns them
 * to its fields; unbind sets those fields back to null.
 */
package fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImplementHiringFragment_ViewBinding implements Unbinder {
  private ImplementHiringFragment target;

  public ImplementHiringFragment_ViewBinding(ImplementHiringFragment target, View source) {
    this.target = target;

    // A missing view or a view of another type makes findRequiredViewAsType throw, and the message
    // includes the named field.
    target.rv_implementhiringlist = Utils.findRequiredViewAsType(source, R.id.rv_implementhiringlist, "field 'rv_implementhiringlist'", RecyclerView.class);
    target.govtLayout = Utils.findRequiredViewAsType(source, R.id.govtLayout, "field 'govtLayout'", LinearLayout.class);
    target.govtbranchesspinner = Utils.findRequiredViewAsType(source, R.id.govtbranchesspinner, "field 'govtbranchesspinner'", Spinner.class);
    target.statusdropdownContainer = Utils.findRequiredViewAsType(source, R.id.statusdropdownContainer, "field 'statusdropdownContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImplementHiringFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_implementhiringlist = null;
    target.govtLayout = null;
    target.govtbranchesspinner = null;
    target.statusdropdownContainer = null;
  }
}
