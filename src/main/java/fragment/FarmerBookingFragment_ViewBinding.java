/*
 * Connects a FarmerBookingFragment to the views of its booking layout. The constructor looks up
 * every view by id inside source, casts it to the declared widget type, including the
 * support-library RecyclerView, CardView and TextInputLayout, and writes it into the fragment's
 * matching field. unbind() then clears its own reference and nulls each of those fields so the
 * fragment no longer holds the view tree. The two methods must stay in step, each field assigned
 * in one being cleared in the other, and unbind() may run only once.
 */
package fragment;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FarmerBookingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind(); a null here is what makes a second
   * unbind() throw.
   */
  private FarmerBookingFragment target;

  public FarmerBookingFragment_ViewBinding(FarmerBookingFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException when the id is missing from
    // source or the view is not an instance of the given class. Because lookups are sequential, a
    // failure partway leaves earlier fields assigned and later ones untouched, with no binding
    // returned to undo them.
    target.rv_neerby_chc_list = Utils.findRequiredViewAsType(source, R.id.rv_neerby_chc_list, "field 'rv_neerby_chc_list'", RecyclerView.class);
    target.implementneeded = Utils.findRequiredViewAsType(source, R.id.implementneeded, "field 'implementneeded'", TextView.class);
    target.pan_india_implements = Utils.findRequiredViewAsType(source, R.id.pan_india_implements, "field 'pan_india_implements'", TextView.class);
    target.cropdetailsSpinner = Utils.findRequiredViewAsType(source, R.id.cropdetailsSpinner, "field 'cropdetailsSpinner'", Spinner.class);
    target.subdistrictSpinner = Utils.findRequiredViewAsType(source, R.id.subdistrictSpinner, "field 'subdistrictSpinner'", Spinner.class);
    target.sd_ll = Utils.findRequiredViewAsType(source, R.id.sd_ll, "field 'sd_ll'", LinearLayout.class);
    // From here several ids differ from field names (et_date to etDate, et_from_date to
    // etFromDate, editTextSearch to searchField); the string argument only names the field in
    // error text, while the R.id alone decides which view is found.
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.etFromDate = Utils.findRequiredViewAsType(source, R.id.et_from_date, "field 'etFromDate'", EditText.class);
    target.etTodate = Utils.findRequiredViewAsType(source, R.id.et_to_date, "field 'etTodate'", EditText.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'searchField'", EditText.class);
    target.ettime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'ettime'", EditText.class);
    target.etFromtime = Utils.findRequiredViewAsType(source, R.id.et_from_time, "field 'etFromtime'", EditText.class);
    target.etTotime = Utils.findRequiredViewAsType(source, R.id.et_to_time, "field 'etTotime'", EditText.class);
    target.et_landarea = Utils.findRequiredViewAsType(source, R.id.et_landarea, "field 'et_landarea'", EditText.class);
    target.et_purpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'et_purpose'", EditText.class);
    // til_purpose must be a TextInputLayout at its own id, looked up separately from the EditText
    // bound to et_purpose.
    target.til_purpose = Utils.findRequiredViewAsType(source, R.id.til_purpose, "field 'til_purpose'", TextInputLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.villageSpinner = Utils.findRequiredViewAsType(source, R.id.villageSpinner, "field 'villageSpinner'", Spinner.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.underSchemeRg = Utils.findRequiredViewAsType(source, R.id.underSchemeRg, "field 'underSchemeRg'", RadioGroup.class);
    target.underSchemeRg2 = Utils.findRequiredViewAsType(source, R.id.underSchemeRg2, "field 'underSchemeRg2'", RadioGroup.class);
    target.beyondtwohundredkmRb = Utils.findRequiredViewAsType(source, R.id.beyondtwohundredkmRb, "field 'beyondtwohundredkmRb'", RadioButton.class);
    // search_box is cast to the support-library CardView class, so a layout using another card
    // class at this id fails the type check.
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", CardView.class);
    target.centralRb = Utils.findRequiredViewAsType(source, R.id.centralRb, "field 'centralRb'", RadioButton.class);
    target.stateRb = Utils.findRequiredViewAsType(source, R.id.stateRb, "field 'stateRb'", RadioButton.class);
    target.btn_near_chc = Utils.findRequiredViewAsType(source, R.id.btn_near_chc, "field 'btn_near_chc'", Button.class);
    // address_select and custom_address feed selectAddress and customAddress; one is cast to
    // RadioGroup and the other to RadioButton, so each layout view must match its own type.
    target.selectAddress = Utils.findRequiredViewAsType(source, R.id.address_select, "field 'selectAddress'", RadioGroup.class);
    target.layouturban = Utils.findRequiredViewAsType(source, R.id.layouturban, "field 'layouturban'", RelativeLayout.class);
    target.locationurban = Utils.findRequiredViewAsType(source, R.id.locationurban, "field 'locationurban'", RadioGroup.class);
    target.urban = Utils.findRequiredViewAsType(source, R.id.urban, "field 'urban'", RadioButton.class);
    target.rural = Utils.findRequiredViewAsType(source, R.id.rural, "field 'rural'", RadioButton.class);
    target.registred_address = Utils.findRequiredViewAsType(source, R.id.registred_address, "field 'registred_address'", RadioButton.class);
    target.customAddress = Utils.findRequiredViewAsType(source, R.id.custom_address, "field 'customAddress'", RadioButton.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.implementmasterdropdown = Utils.findRequiredViewAsType(source, R.id.implementmasterdropdown, "field 'implementmasterdropdown'", Spinner.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.districtSpinner, "field 'districtSpinner'", Spinner.class);
    target.d_ll = Utils.findRequiredViewAsType(source, R.id.d_ll, "field 'd_ll'", LinearLayout.class);
    target.llTown = Utils.findRequiredViewAsType(source, R.id.llTown, "field 'llTown'", LinearLayout.class);
    target.llVillage = Utils.findRequiredViewAsType(source, R.id.llVillage, "field 'llVillage'", LinearLayout.class);
    target.townSpinner = Utils.findRequiredViewAsType(source, R.id.townSpinner, "field 'townSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing this.target lets the fields below still be
    // reached, while any later call sees null and throws.
    FarmerBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were assigned; the order itself has no effect, only
    // that none is missed.
    target.rv_neerby_chc_list = null;
    target.implementneeded = null;
    target.pan_india_implements = null;
    target.cropdetailsSpinner = null;
    target.subdistrictSpinner = null;
    target.sd_ll = null;
    target.etDate = null;
    target.etFromDate = null;
    target.etTodate = null;
    target.searchField = null;
    target.ettime = null;
    target.etFromtime = null;
    target.etTotime = null;
    target.et_landarea = null;
    target.et_purpose = null;
    target.til_purpose = null;
    target.btn_submit = null;
    target.villageSpinner = null;
    target.et_address = null;
    target.underSchemeRg = null;
    target.underSchemeRg2 = null;
    target.beyondtwohundredkmRb = null;
    target.searchBox = null;
    target.centralRb = null;
    target.stateRb = null;
    target.btn_near_chc = null;
    target.selectAddress = null;
    target.layouturban = null;
    target.locationurban = null;
    target.urban = null;
    target.rural = null;
    target.registred_address = null;
    target.customAddress = null;
    target.parentLayout = null;
    target.implementmasterdropdown = null;
    target.note = null;
    target.districtSpinner = null;
    target.d_ll = null;
    target.llTown = null;
    target.llVillage = null;
    target.townSpinner = null;
  }
}
