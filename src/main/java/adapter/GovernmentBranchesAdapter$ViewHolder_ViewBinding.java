/*
 * Copies the five views of a government-branch row into GovernmentBranchesAdapter.ViewHolder
 * fields and clears them again. The constructor requires each id to exist in source with the
 * expected type, and fails naming the field otherwise. unbind nulls the fields and the target.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GovernmentBranchesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GovernmentBranchesAdapter.ViewHolder target;

    public GovernmentBranchesAdapter$ViewHolder_ViewBinding(GovernmentBranchesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.chc_name = Utils.findRequiredViewAsType(source, R.id.chc_name, "field 'chc_name'", TextView.class);
        target.tv_mobilenumber = Utils.findRequiredViewAsType(source, R.id.tv_mobilenumber, "field 'tv_mobilenumber'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.iv_profile_image = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'iv_profile_image'", ImageView.class);
        target.created_date = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'created_date'", TextView.class);
    }

    @Override
    public void unbind() {
        GovernmentBranchesAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chc_name = null;
        target.tv_mobilenumber = null;
        target.tv_address = null;
        target.iv_profile_image = null;
        target.created_date = null;
    }
}
