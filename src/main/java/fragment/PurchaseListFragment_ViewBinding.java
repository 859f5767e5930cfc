/*
 * Binds PurchaseListFragment to its layout. The constructor looks up each required view in source,
 * assigns it to the fragment's field and wires the submit button to onViewClicked. unbind clears
 * those fields and the click listener, so the fragment no longer refers to views once its view is
 * destroyed.
 */
package fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import utils.MyTextView;

public class PurchaseListFragment_ViewBinding implements Unbinder {
  private PurchaseListFragment target;

  /**
   * Holds the submit button so that unbind can remove its click listener.
   */
  private View view2131296351;

  public PurchaseListFragment_ViewBinding(final PurchaseListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
    target.spinnerRange = Utils.findRequiredViewAsType(source, R.id.spinner_range, "field 'spinnerRange'", Spinner.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.autocompleteImplement = Utils.findRequiredViewAsType(source, R.id.autocomplete_implement_name, "field 'autocompleteImplement'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_serach_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.btn_serach_submit, "field 'submit'", Button.class);
    view2131296351 = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the first one is
    // processed, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtNoRecords = Utils.findRequiredViewAsType(source, R.id.txt_no_records, "field 'txtNoRecords'", MyTextView.class);
  }

  @Override
  public void unbind() {
    PurchaseListFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerRange = null;
    target.list = null;
    target.autocompleteImplement = null;
    target.submit = null;
    target.txtNoRecords = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
