/*
 * Connects the farmer-profile fragment's view fields to views in an inflated layout, then clears
 * them again. The constructor looks up each view by id in the source view and writes it straight
 * into the target's fields, so those fields cannot be private. unbind sets all of them back to
 * null and may run only once for each binding.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpdateFarmerProfileFragment_ViewBinding implements Unbinder
{
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private fragment.UpdateFarmerProfileFragment target;

    public UpdateFarmerProfileFragment_ViewBinding(fragment.UpdateFarmerProfileFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class, and the quoted text names the field in that error. The farmer-name field is read
        // from the et_chc_name id.
        target.et_farmer_name = Utils.findRequiredViewAsType(source, R.id.et_chc_name, "field 'et_farmer_name'", EditText.class);
        target.et_mobileno = Utils.findRequiredViewAsType(source, R.id.et_mobileno, "field 'et_mobileno'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.vilageSpinner = Utils.findRequiredViewAsType(source, R.id.vilageSpinner, "field 'vilageSpinner'", Spinner.class);
        target.townSpinner = Utils.findRequiredViewAsType(source, R.id.townSpinner, "field 'townSpinner'", Spinner.class);
        target.btn_update_profile = Utils.findRequiredViewAsType(source, R.id.btn_update_profile, "field 'btn_update_profile'", Button.class);
       // The radio group and its two buttons are bound separately, so the fragment can read the
       // checked id or test each button directly.
       target.typeRg = Utils.findRequiredViewAsType(source, R.id.typeRg, "field 'typeRg'",RadioGroup.class);
       target.urban = Utils.findRequiredViewAsType(source, R.id.urban, "field 'urban'", RadioButton.class);
       target.rural = Utils.findRequiredViewAsType(source, R.id.rural, "field 'rural'",RadioButton.class);
       target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
        target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.districtSpinner, "field 'districtSpinner'", Spinner.class);
        target.subdistrictSpinner = Utils.findRequiredViewAsType(source, R.id.subdistrictSpinner, "field 'subdistrictSpinner'", Spinner.class);
        // These three are bound as LinearLayout, so a different container type under these ids
        // fails the type check.
        target.subdistrictlayout = Utils.findRequiredViewAsType(source, R.id.subdistrictlayout, "field 'subdistrictlayout'", LinearLayout.class);
        target.villagelayout = Utils.findRequiredViewAsType(source, R.id.villagelayout, "field 'villagelayout'", LinearLayout.class);
        target.townlayout = Utils.findRequiredViewAsType(source, R.id.townlayout, "field 'townlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        fragment.UpdateFarmerProfileFragment target = this.target;
        // A second call finds target null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views, so the old view tree is
        // not kept alive through the fragment.
        target.et_farmer_name = null;
        target.et_mobileno = null;
        target.et_address = null;
        target.vilageSpinner = null;
        target.townSpinner = null;
        target.btn_update_profile = null;
        target.typeRg = null;
        target.urban = null;
        target.rural = null;
        target.stateSpinner = null;
        target.districtSpinner = null;
        target.subdistrictSpinner = null;
        target.subdistrictlayout = null;
        target.villagelayout = null;
        target.townlayout = null;
    }
}
