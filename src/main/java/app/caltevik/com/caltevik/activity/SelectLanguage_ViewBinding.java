/*
 * Connects SelectLanguage's button and list fields to the views with the matching ids, and clears
 * them again on unbind.
 */
package app.caltevik.com.caltevik.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectLanguage_ViewBinding implements Unbinder {
  private SelectLanguage target;

  public SelectLanguage_ViewBinding(SelectLanguage target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLanguage_ViewBinding(SelectLanguage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // that drops either view fails at bind time.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.mListVw = Utils.findRequiredViewAsType(source, R.id.mListVw, "field 'mListVw'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectLanguage target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.mListVw = null;
  }
}
