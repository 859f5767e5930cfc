/*
 * Binds the close button and email text of a DialogContactUs to views found by id in source;
 * unbind() clears its reference and both fields, throwing if run twice.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogContactUs_ViewBinding implements Unbinder {
  private DialogContactUs target;

  public DialogContactUs_ViewBinding(DialogContactUs target, View source) {
    this.target = target;

    // Either lookup throws IllegalStateException if its id is missing or the view has the wrong
    // type.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogContactUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tvEmail = null;
  }
}
