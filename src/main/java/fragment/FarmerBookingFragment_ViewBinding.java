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
import butterknife.a.b;

/**
 * Binds the booking screen's widgets; a layout variant without any one of these ids makes
 * construction fail.
 */
public class FarmerBookingFragment_ViewBinding implements Unbinder {
  private FarmerBookingFragment target;

  /**
   * Lookups run in declaration order and stop at the first missing or mistyped view, leaving the
   * fields before it bound and the ones after it null.
   */
  public FarmerBookingFragment_ViewBinding(FarmerBookingFragment target, View source) {
    this.target = target;

    target.rv_neerby_chc_list = b.a(source, R.id.rv_neerby_chc_list, "field 'rv_neerby_chc_list'", RecyclerView.class);
    target.implementneeded = b.a(source, R.id.implementneeded, "field 'implementneeded'", TextView.class);
    target.pan_india_implements = b.a(source, R.id.pan_india_implements, "field 'pan_india_implements'", TextView.class);
    target.cropdetailsSpinner = b.a(source, R.id.cropdetailsSpinner, "field 'cropdetailsSpinner'", Spinner.class);
    target.subdistrictSpinner = b.a(source, R.id.subdistrictSpinner, "field 'subdistrictSpinner'", Spinner.class);
    target.sd_ll = b.a(source, R.id.sd_ll, "field 'sd_ll'", LinearLayout.class);
    // Several fields here, including the date and time inputs, search field and address selector,
    // use names that differ from their ids, so an id rename must be copied here by hand.
    target.etDate = b.a(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.etFromDate = b.a(source, R.id.et_from_date, "field 'etFromDate'", EditText.class);
    target.etTodate = b.a(source, R.id.et_to_date, "field 'etTodate'", EditText.class);
    target.searchField = b.a(source, R.id.editTextSearch, "field 'searchField'", EditText.class);
    target.ettime = b.a(source, R.id.et_time, "field 'ettime'", EditText.class);
    target.etFromtime = b.a(source, R.id.et_from_time, "field 'etFromtime'", EditText.class);
    target.etTotime = b.a(source, R.id.et_to_time, "field 'etTotime'", EditText.class);
    target.et_landarea = b.a(source, R.id.et_landarea, "field 'et_landarea'", EditText.class);
    target.et_purpose = b.a(source, R.id.et_purpose, "field 'et_purpose'", EditText.class);
    // This widget comes from the design support library, so the layout must use that same class
    // for the type check to pass.
    target.til_purpose = b.a(source, R.id.til_purpose, "field 'til_purpose'", TextInputLayout.class);
    target.btn_submit = b.a(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.villageSpinner = b.a(source, R.id.villageSpinner, "field 'villageSpinner'", Spinner.class);
    target.et_address = b.a(source, R.id.et_address, "field 'et_address'", EditText.class);
    // The two scheme groups and the radio buttons near them are bound on their own, so each one
    // needs its own id in the layout.
    target.underSchemeRg = b.a(source, R.id.underSchemeRg, "field 'underSchemeRg'", RadioGroup.class);
    target.underSchemeRg2 = b.a(source, R.id.underSchemeRg2, "field 'underSchemeRg2'", RadioGroup.class);
    target.beyondtwohundredkmRb = b.a(source, R.id.beyondtwohundredkmRb, "field 'beyondtwohundredkmRb'", RadioButton.class);
    // Bound as a CardView, so the layout element for this id must be a CardView or a subclass.
    target.searchBox = b.a(source, R.id.search_box, "field 'searchBox'", CardView.class);
    target.centralRb = b.a(source, R.id.centralRb, "field 'centralRb'", RadioButton.class);
    target.stateRb = b.a(source, R.id.stateRb, "field 'stateRb'", RadioButton.class);
    target.btn_near_chc = b.a(source, R.id.btn_near_chc, "field 'btn_near_chc'", Button.class);
    target.selectAddress = b.a(source, R.id.address_select, "field 'selectAddress'", RadioGroup.class);
    target.layouturban = b.a(source, R.id.layouturban, "field 'layouturban'", RelativeLayout.class);
    target.locationurban = b.a(source, R.id.locationurban, "field 'locationurban'", RadioGroup.class);
    target.urban = b.a(source, R.id.urban, "field 'urban'", RadioButton.class);
    target.rural = b.a(source, R.id.rural, "field 'rural'", RadioButton.class);
    target.registred_address = b.a(source, R.id.registred_address, "field 'registred_address'", RadioButton.class);
    target.customAddress = b.a(source, R.id.custom_address, "field 'customAddress'", RadioButton.class);
    target.parentLayout = b.a(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.implementmasterdropdown = b.a(source, R.id.implementmasterdropdown, "field 'implementmasterdropdown'", Spinner.class);
    target.note = b.a(source, R.id.note, "field 'note'", TextView.class);
    target.districtSpinner = b.a(source, R.id.districtSpinner, "field 'districtSpinner'", Spinner.class);
    target.d_ll = b.a(source, R.id.d_ll, "field 'd_ll'", LinearLayout.class);
    target.llTown = b.a(source, R.id.llTown, "field 'llTown'", LinearLayout.class);
    target.llVillage = b.a(source, R.id.llVillage, "field 'llVillage'", LinearLayout.class);
    target.townSpinner = b.a(source, R.id.townSpinner, "field 'townSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    FarmerBookingFragment target = this.target;
    // Calling unbind() after bindings are cleared is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so the binding cannot be reused even if a later assignment
    // fails.
    this.target = null;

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
