/*
 * Looks up UserType's two text views by id, assigns them to its fields, and nulls them on unbind.
 */
package app.caltevik.com.caltevik.activity;

import android.view.View;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import utils.MyTextView;

public class UserType_ViewBinding implements Unbinder {
  private UserType target;

  public UserType_ViewBinding(UserType target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserType_ViewBinding(UserType target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a MyTextView.
    target.chcTextvw = Utils.findRequiredViewAsType(source, R.id.chcTextvw, "field 'chcTextvw'", MyTextView.class);
    target.farmerTextvw = Utils.findRequiredViewAsType(source, R.id.farmerTextvw, "field 'farmerTextvw'", MyTextView.class);
  }

  @Override
  public void unbind() {
    UserType target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chcTextvw = null;
    target.farmerTextvw = null;
  }
}
