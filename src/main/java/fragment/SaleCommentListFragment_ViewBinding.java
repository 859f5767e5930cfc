/*
 * Fills the three view fields of SaleCommentListFragment from its inflated layout and nulls them
 * again on unbind. ButterKnife.bind in the fragment's onCreateView yields this binding, and the
 * fragment's onDestroyView calls unbind on it.
 */
package fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import utils.MyTextView;

public class SaleCommentListFragment_ViewBinding implements Unbinder {
  private SaleCommentListFragment target;

  public SaleCommentListFragment_ViewBinding(SaleCommentListFragment target, View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", MyTextView.class);
    // Field and id names differ here: listComment comes from R.id.list_comment. A missing or
    // mistyped view throws at once, before the fragment uses the field.
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", RecyclerView.class);
    target.txtNoRecords = Utils.findRequiredViewAsType(source, R.id.txt_no_records, "field 'txtNoRecords'", MyTextView.class);
  }

  @Override
  public void unbind() {
    SaleCommentListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all three fields so that the fragment stops holding its destroyed views.
    target.mType = null;
    target.listComment = null;
    target.txtNoRecords = null;
  }
}
