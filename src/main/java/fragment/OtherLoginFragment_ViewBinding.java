/*
 * Connects the fragment's fields to the views of its inflated layout, and later disconnects them.
 * The constructor looks up each view by resource id under the given source view, checks it against
 * the field's type, and writes it straight into the fragment's field. unbind drops the fragment
 * reference and sets every one of those same fields to null. The two methods share only the target
 * reference, which records whether the bindings are live. The constructor must run first, and
 * unbind succeeds only once per instance. Through the ButterKnife Unbinder interface, a holder can
 * release the bindings without knowing the fragment's type.
 */
package fragment;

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

import utils.MyTextView;

public class OtherLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set back to null by unbind. That null is what unbind checks to
     * refuse a second call.
     */
    private OtherLoginFragment target;

    /**
     * source must be a view whose hierarchy contains every id listed below. findRequiredViewAsType
     * fails with an exception when an id is missing or the view is not of the requested class, and
     * the quoted field description is used in the error. Lookups run in textual order, so a
     * failure partway leaves the earlier fields set and the later ones untouched.
     */
    public OtherLoginFragment_ViewBinding(OtherLoginFragment target, View source) {
        this.target = target;

        // Each lookup is independent of the others, so the order of these lines has no effect
        // beyond where a failure stops.
        target.underSchemeRg = Utils.findRequiredViewAsType(source, R.id.underSchemeRg, "field 'underSchemeRg'", RadioGroup.class);
        target.btn_near_chc = Utils.findRequiredViewAsType(source, R.id.btn_near_chc, "field 'btn_near_chc'", Button.class);
        target.implementmasterdropdown = Utils.findRequiredViewAsType(source, R.id.implementmasterdropdown, "field 'implementmasterdropdown'", Spinner.class);
        target.rv_neerby_chc_list = Utils.findRequiredViewAsType(source, R.id.rv_neerby_chc_list, "field 'rv_neerby_chc_list'", RecyclerView.class);
        // These fields are typed as the project's MyTextView, so the views at these ids must be
        // MyTextView instances or the type check fails.
        target.currentstate = Utils.findRequiredViewAsType(source, R.id.currentstate, "field 'currentstate'", MyTextView.class);
        target.currentaddress = Utils.findRequiredViewAsType(source, R.id.currentaddress, "field 'currentaddress'", MyTextView.class);
        target.currentpincode = Utils.findRequiredViewAsType(source, R.id.currentpincode, "field 'currentpincode'", MyTextView.class);
        // km2, km and kmbeyond are all bound as LinearLayout, so the views at these ids must be
        // LinearLayouts.
        target.km2 = Utils.findRequiredViewAsType(source, R.id.km2, "field 'km2'", LinearLayout.class);
        target.km = Utils.findRequiredViewAsType(source, R.id.km, "field 'km'", LinearLayout.class);
        target.kmbeyond = Utils.findRequiredViewAsType(source, R.id.kmbeyond, "field 'kmbeyond'", LinearLayout.class);
        target.subdistricttext = Utils.findRequiredViewAsType(source, R.id.subdistricttext, "field 'subdistricttext'", MyTextView.class);
        target.subdistrictlayout = Utils.findRequiredViewAsType(source, R.id.subdistrictlayout, "field 'subdistrictlayout'", LinearLayout.class);
        target.villagetext = Utils.findRequiredViewAsType(source, R.id.villagetext, "field 'villagetext'", MyTextView.class);
        target.villagelayout = Utils.findRequiredViewAsType(source, R.id.villagelayout, "field 'villagelayout'", LinearLayout.class);
        target.blocktext = Utils.findRequiredViewAsType(source, R.id.blocktext, "field 'blocktext'", MyTextView.class);
        target.blocklayout = Utils.findRequiredViewAsType(source, R.id.blocklayout, "field 'blocklayout'", LinearLayout.class);
        target.districttext = Utils.findRequiredViewAsType(source, R.id.districttext, "field 'districttext'", MyTextView.class);
        target.districtlayout = Utils.findRequiredViewAsType(source, R.id.districtlayout, "field 'districtlayout'", LinearLayout.class);
        target.towntext = Utils.findRequiredViewAsType(source, R.id.towntext, "field 'towntext'", MyTextView.class);
        target.townlayout = Utils.findRequiredViewAsType(source, R.id.townlayout, "field 'townlayout'", LinearLayout.class);
        target.statetext = Utils.findRequiredViewAsType(source, R.id.statetext, "field 'statetext'", MyTextView.class);
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", LinearLayout.class);
        // layouturban is a RelativeLayout, while the sibling location containers above are
        // LinearLayouts. The requested class must match what the layout declares at each id.
        target.layouturban = Utils.findRequiredViewAsType(source, R.id.layouturban, "field 'layouturban'", RelativeLayout.class);
        target.locationurban = Utils.findRequiredViewAsType(source, R.id.locationurban, "field 'locationurban'", RadioGroup.class);
        target.underSchemeRg2 = Utils.findRequiredViewAsType(source, R.id.underSchemeRg2, "field 'underSchemeRg2'", RadioGroup.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", RadioGroup.class);
        target.urban = Utils.findRequiredViewAsType(source, R.id.urban, "field 'urban'", RadioButton.class);
        target.rural = Utils.findRequiredViewAsType(source, R.id.rural, "field 'rural'", RadioButton.class);
        target.currentlocation = Utils.findRequiredViewAsType(source, R.id.currentlocation, "field 'currentlocation'", RadioButton.class);
        target.locationbased = Utils.findRequiredViewAsType(source, R.id.locationbased, "field 'locationbased'", RadioButton.class);
        target.centralRb = Utils.findRequiredViewAsType(source, R.id.centralRb, "field 'centralRb'", RadioButton.class);
        target.stateRb = Utils.findRequiredViewAsType(source, R.id.stateRb, "field 'stateRb'", RadioButton.class);
        target.fiftykmRb = Utils.findRequiredViewAsType(source, R.id.fiftykmRb, "field 'fiftykmRb'", RadioButton.class);
        target.twohundredkmRb = Utils.findRequiredViewAsType(source, R.id.twohundredkmRb, "field 'twohundredkmRb'", RadioButton.class);
        target.beyondtwohundredkmRb = Utils.findRequiredViewAsType(source, R.id.beyondtwohundredkmRb, "field 'beyondtwohundredkmRb'", RadioButton.class);
        // pan_india_implements is requested as a plain TextView rather than MyTextView, so either
        // class satisfies the check at this id.
        target.pan_india_implements = Utils.findRequiredViewAsType(source, R.id.pan_india_implements, "field 'pan_india_implements'", TextView.class);
        target.chcTextvw = Utils.findRequiredViewAsType(source, R.id.chcTextvw, "field 'chcTextvw'", MyTextView.class);
        target.farmerTextvw = Utils.findRequiredViewAsType(source, R.id.farmerTextvw, "field 'farmerTextvw'", MyTextView.class);
        target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
        target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.districtSpinner, "field 'districtSpinner'", Spinner.class);
        target.subdistrictSpinner = Utils.findRequiredViewAsType(source, R.id.subdistrictSpinner, "field 'subdistrictSpinner'", Spinner.class);
        target.villageSpinner = Utils.findRequiredViewAsType(source, R.id.villageSpinner, "field 'villageSpinner'", Spinner.class);
        target.blockSpinner = Utils.findRequiredViewAsType(source, R.id.blockSpinner, "field 'blockSpinner'", Spinner.class);
        // The id townSpinner and the field townspinner differ in case. The description string
        // follows the field name, so an error here reports 'townspinner' even though the layout id
        // is spelled differently.
        target.townspinner = Utils.findRequiredViewAsType(source, R.id.townSpinner, "field 'townspinner'", Spinner.class);
        // The field names here differ from the layout ids: search_box becomes searchBox and
        // editTextSearch becomes searchField. Renaming an id in the layout therefore means editing
        // the R.id reference here, not the field.
        target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", CardView.class);
        target.searchField = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'searchField'", EditText.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    }

    /**
     * Releases the fragment's references to its views. Afterwards, fragment code that reads any of
     * these fields gets null.
     */
    @Override
    public void unbind() {
        // The reference is copied to a local before this.target is cleared, so the fields can
        // still be reached and nulled below.
        OtherLoginFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked as spent before any field is touched, so from this point the
        // instance cannot be unbound again.
        this.target = null;

        // This list mirrors the constructor's assignments field for field. A field bound there but
        // left out here keeps its view referenced after unbind.
        target.underSchemeRg = null;
        target.btn_near_chc = null;
        target.implementmasterdropdown = null;
        target.rv_neerby_chc_list = null;
        target.currentstate = null;
        target.currentaddress = null;
        target.currentpincode = null;
        target.km2 = null;
        target.km = null;
        target.kmbeyond = null;
        target.subdistricttext = null;
        target.subdistrictlayout = null;
        target.villagetext = null;
        target.villagelayout = null;
        target.blocktext = null;
        target.blocklayout = null;
        target.districttext = null;
        target.districtlayout = null;
        target.towntext = null;
        target.townlayout = null;
        target.statetext = null;
        target.statelayout = null;
        target.layouturban = null;
        target.locationurban = null;
        target.underSchemeRg2 = null;
        target.location = null;
        target.urban = null;
        target.rural = null;
        target.currentlocation = null;
        target.locationbased = null;
        target.centralRb = null;
        target.stateRb = null;
        target.fiftykmRb = null;
        target.twohundredkmRb = null;
        target.beyondtwohundredkmRb = null;
        target.pan_india_implements = null;
        target.chcTextvw = null;
        target.farmerTextvw = null;
        target.stateSpinner = null;
        target.districtSpinner = null;
        target.subdistrictSpinner = null;
        target.villageSpinner = null;
        target.blockSpinner = null;
        target.townspinner = null;
        target.searchBox = null;
        target.searchField = null;
        // The last assignment clears parentLayout, completing the set of fields the constructor
        // bound. No other state remains on this instance after it.
        target.parentLayout = null;
    }
}
