/*
 * Wires a LanguageAdapter.ViewHolder to its row views: ButterKnife.bind finds this class by the
 * holder's binary name plus "_ViewBinding". The constructor fills the holder's three view fields
 * from the inflated row, and unbind clears them again.
 */
package adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LanguageAdapter.ViewHolder target;

    public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // layout without it fails at bind time.
        target.mLanguageName = Utils.findRequiredViewAsType(source, R.id.mLanguageName, "field 'mLanguageName'", TextView.class);
        target.mRegionalLanguageName = Utils.findRequiredViewAsType(source, R.id.mRegionalLanguageName, "field 'mRegionalLanguageName'", TextView.class);
        target.mLanguageNameRb = Utils.findRequiredViewAsType(source, R.id.mLanguageNameRb, "field 'mLanguageNameRb'", RadioButton.class);
    }

    @Override
    public void unbind() {
        LanguageAdapter.ViewHolder target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLanguageName = null;
        target.mRegionalLanguageName = null;
        target.mLanguageNameRb = null;
    }
}
