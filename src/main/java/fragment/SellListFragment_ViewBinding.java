/*
 * Connects SellListFragment's view fields to views in its inflated layout and later undoes that
 * link. The constructor looks up each required view by id, casts it to the field's type, stores it
 * on the fragment, and wires the add button's click to onViewClicked through a debouncing
 * listener. Calling unbind clears the fields and the click listener.
 */
package fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import utils.MyTextView;

public class SellListFragment_ViewBinding implements Unbinder {
  private SellListFragment target;

  /**
   * Keeps the add button so that unbind can remove its click listener.
   */
  private View view2131296338;

  public SellListFragment_ViewBinding(final SellListFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.btn_add, "field 'add'", ImageView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.branchLayout = Utils.findRequiredViewAsType(source, R.id.branch_layout, "field 'branchLayout'", LinearLayout.class);
    target.spinnerBranch = Utils.findRequiredViewAsType(source, R.id.spinner_branch, "field 'spinnerBranch'", Spinner.class);
    target.txtNoRecords = Utils.findRequiredViewAsType(source, R.id.txt_no_records, "field 'txtNoRecords'", MyTextView.class);
  }

  @Override
  public void unbind() {
    SellListFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
    target.list = null;
    target.branchLayout = null;
    target.spinnerBranch = null;
    target.txtNoRecords = null;

    // Removing the listener stops a late click from reaching a fragment whose fields are now null.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
