/*
 * Connects PurchaseDetailsFragment to its inflated layout. The constructor looks up each view by
 * id, casts it to the field's type and stores it on the fragment, and it puts debounced click
 * listeners on call_btn, btn_comment and tv_show_less_more. unbind undoes all of this once,
 * nulling the fragment's view fields and removing those listeners so the fragment no longer holds
 * the views.
 */
package fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import utils.MyTextView;

public class PurchaseDetailsFragment_ViewBinding implements Unbinder {
  private PurchaseDetailsFragment target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View callBtnView;
  private View commentBtnView;
  private View tvShowLessMoreView;

  public PurchaseDetailsFragment_ViewBinding(final PurchaseDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing from the layout or the view has another type.
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", MyTextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txtCompanyName'", MyTextView.class);
    target.txtModel = Utils.findRequiredViewAsType(source, R.id.txt_model, "field 'txtModel'", MyTextView.class);
    target.txtManufacture = Utils.findRequiredViewAsType(source, R.id.txt_manufacture, "field 'txtManufacture'", MyTextView.class);
    target.txtSellingPrice = Utils.findRequiredViewAsType(source, R.id.txt_selling_price, "field 'txtSellingPrice'", MyTextView.class);
    // Lookup and cast are done as separate steps so the raw View can also be kept and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'callBtn' and method 'onViewClicked'");
    target.callBtn = Utils.castView(view, R.id.call_btn, "field 'callBtn'", ImageView.class);
    callBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routes to onViewClicked(View), which acts only on btn_comment; the fragment later sets
        // its own listener on this view.
        target.onViewClicked(p0);
      }
    });
    target.dot1 = Utils.findRequiredView(source, R.id.dot1, "field 'dot1'");
    target.dot2 = Utils.findRequiredView(source, R.id.dot2, "field 'dot2'");
    target.dot3 = Utils.findRequiredView(source, R.id.dot3, "field 'dot3'");
    target.dot4 = Utils.findRequiredView(source, R.id.dot4, "field 'dot4'");
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", MyTextView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.btn_comment, "field 'comment'", Button.class);
    commentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", RecyclerView.class);
    target.txtNoRecords = Utils.findRequiredViewAsType(source, R.id.txt_no_records, "field 'txtNoRecords'", MyTextView.class);
    target.txtImpName = Utils.findRequiredViewAsType(source, R.id.txt_imp_name, "field 'txtImpName'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_less_more, "field 'tvShowLessMore' and method 'onViewClicked'");
    target.tvShowLessMore = Utils.castView(view, R.id.tv_show_less_more, "field 'tvShowLessMore'", MyTextView.class);
    tvShowLessMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which is the show and hide details toggle.
        target.onViewClicked();
      }
    });
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseDetailsFragment target = this.target;
    // A second unbind throws here instead of failing on already-nulled fields; target is cleared
    // first so this check holds for the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.pager = null;
    target.txtCompanyName = null;
    target.txtModel = null;
    target.txtManufacture = null;
    target.txtSellingPrice = null;
    target.callBtn = null;
    target.dot1 = null;
    target.dot2 = null;
    target.dot3 = null;
    target.dot4 = null;
    target.txtDescription = null;
    target.editComment = null;
    target.comment = null;
    target.cardView = null;
    target.listComment = null;
    target.txtNoRecords = null;
    target.txtImpName = null;
    target.tvShowLessMore = null;
    target.details = null;

    // Removing the listeners drops their references to the fragment, which each anonymous listener
    // holds through target.
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
    tvShowLessMoreView.setOnClickListener(null);
    tvShowLessMoreView = null;
  }
}
