/*
 * Connects the government-branch fragment's view fields (a photo button and image, an update
 * button, text fields and two spinners) to views in an inflated layout. The constructor assigns
 * each found view directly into the target's fields, so those fields cannot be private. unbind
 * reverses every assignment and throws if it runs again after the first time.
 */
package fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpdateGovernmentBranchFragment_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind.
     */
    private fragment.UpdateGovernmentBranchFragment target;

    public UpdateGovernmentBranchFragment_ViewBinding(fragment.UpdateGovernmentBranchFragment target, View source) {
        this.target = target;

        // The photo button field is filled from the mSelectPhotoBtn id, not from an id that
        // matches the field name.
        target.mSelectPhoto = Utils.findRequiredViewAsType(source, R.id.mSelectPhotoBtn, "field 'mSelectPhoto'", Button.class);
        target.mShowImage = Utils.findRequiredViewAsType(source, R.id.mShowImage, "field 'mShowImage'", ImageView.class);
        target.btn_update_profile = Utils.findRequiredViewAsType(source, R.id.btn_update_profile, "field 'btn_update_profile'", Button.class);
        // State, district and subdistrict are bound as EditText here, so these ids must belong to
        // text fields in the layout or the lookup throws.
        target.et_state = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'et_state'", EditText.class);
        target.et_district = Utils.findRequiredViewAsType(source, R.id.et_district, "field 'et_district'", EditText.class);
        target.et_subdistrict = Utils.findRequiredViewAsType(source, R.id.et_subdistrict, "field 'et_subdistrict'", EditText.class);
        target.et_chc_name = Utils.findRequiredViewAsType(source, R.id.et_chc_name, "field 'et_chc_name'", EditText.class);
        target.et_contactperson_name = Utils.findRequiredViewAsType(source, R.id.et_contactperson_name, "field 'et_contactperson_name'", EditText.class);
        target.et_mobileno = Utils.findRequiredViewAsType(source, R.id.et_mobileno, "field 'et_mobileno'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.et_pincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'et_pincode'", EditText.class);
        // chc_type and establishedBy are also bound as EditText, so they must be text fields in
        // the layout too.
        target.chc_type = Utils.findRequiredViewAsType(source, R.id.chc_type, "field 'chc_type'", EditText.class);
        target.establishedBy = Utils.findRequiredViewAsType(source, R.id.establishedBy, "field 'establishedBy'", EditText.class);
        target.et_gstn_no = Utils.findRequiredViewAsType(source, R.id.et_gstn_no, "field 'et_gstn_no'", EditText.class);
        // Both spinners are required, so a layout without either id fails when the binding is
        // built.
        target.blockSpinner = Utils.findRequiredViewAsType(source, R.id.blockSpinner, "field 'blockSpinner'", Spinner.class);
        target.vilageSpinner = Utils.findRequiredViewAsType(source, R.id.vilageSpinner, "field 'vilageSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        fragment.UpdateGovernmentBranchFragment target = this.target;
        // Reading the field into a local and checking it first makes a repeated unbind fail
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is set back to null here, in the same order.
        target.mSelectPhoto = null;
        target.mShowImage = null;
        target.btn_update_profile = null;
        target.et_state = null;
        target.et_district = null;
        target.et_subdistrict = null;
        target.et_chc_name = null;
        target.et_contactperson_name = null;
        target.et_mobileno = null;
        target.et_email = null;
        target.et_address = null;
        target.et_pincode = null;
        target.chc_type = null;
        target.establishedBy = null;
        target.et_gstn_no = null;
        target.blockSpinner = null;
        target.vilageSpinner = null;
    }
}
