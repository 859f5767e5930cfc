/*
 * Fills and clears ImplementFragment's single RecyclerView field. The constructor requires the
 * rv_implementhiringlist view to exist in source, and unbind nulls the field, working only once.
 */
package fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImplementFragment_ViewBinding implements Unbinder {
  private ImplementFragment target;

  @UiThread
  public ImplementFragment_ViewBinding(ImplementFragment target, View source) {
    this.target = target;

    target.rv_implementhiringlist = Utils.findRequiredViewAsType(source, R.id.rv_implementhiringlist, "field 'rv_implementhiringlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImplementFragment target = this.target;
    // Throws if the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_implementhiringlist = null;
  }
}
