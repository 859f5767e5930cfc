/*
 * Finds the sell and purchase views of ImplementSellPurchaseFragment, assigns them to its fields
 * and sends their clicks to onViewClicked. The views are kept in their own fields so unbind can
 * remove the listeners after the fragment's fields are cleared.
 */
package fragment;

import android.view.View;
import android.widget.LinearLayout;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImplementSellPurchaseFragment_ViewBinding implements Unbinder {
  private ImplementSellPurchaseFragment target;

  private View sellView;

  private View purchaseView;

  public ImplementSellPurchaseFragment_ViewBinding(final ImplementSellPurchaseFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view throws, and the message names both the field and the click method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.btn_sell, "field 'sell' and method 'onViewClicked'");
    target.sell = Utils.castView(view, R.id.btn_sell, "field 'sell'", LinearLayout.class);
    sellView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_purchase, "field 'purchase' and method 'onViewClicked'");
    target.purchase = Utils.castView(view, R.id.btn_purchase, "field 'purchase'", LinearLayout.class);
    purchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImplementSellPurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sell = null;
    target.purchase = null;

    // The listeners are removed so the views no longer call into the fragment after unbinding.
    sellView.setOnClickListener(null);
    sellView = null;
    purchaseView.setOnClickListener(null);
    purchaseView = null;
  }
}
