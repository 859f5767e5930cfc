/*
 * Sets and clears AllGovernmentBranchesFragment's single bound field, the branch list view, from
 * the fragment's inflated root. unbind may be called only once per binding, because it throws once
 * target has been nulled.
 */
package fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllGovernmentBranchesFragment_ViewBinding implements Unbinder {
  private AllGovernmentBranchesFragment target;

  public AllGovernmentBranchesFragment_ViewBinding(AllGovernmentBranchesFragment target,
      View source) {
    this.target = target;

    target.rv_governmentbranches = Utils.findRequiredViewAsType(source, R.id.rv_governmentbranches, "field 'rv_governmentbranches'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllGovernmentBranchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_governmentbranches = null;
  }
}
