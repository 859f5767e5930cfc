/*
 * Binds the widgets of a sell-details form to fields of SellDetailsEntryFragment and sends clicks
 * on the image buttons, image slots, select layouts, radio buttons and submit button to the
 * fragment's one onViewClicked method. The constructor finds each view in the given source view by
 * resource id, casts it to the field's widget type and assigns it to the fragment. For each
 * clickable view it also keeps the view in a private field here and installs a
 * DebouncingOnClickListener. unbind reverses this by nulling every fragment field, detaching each
 * listener and dropping the kept views, and it works only once per binding.
 */
package fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder; the whole lifecycle is one constructor call followed by at
 * most one successful unbind call.
 */
public class SellDetailsEntryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value here means the bindings have
   * already been cleared.
   */
  private SellDetailsEntryFragment target;

  /**
   * These 21 fields keep every view that received a click listener, so unbind can still reach
   * those views and remove their listeners after the fragment's own fields are nulled.
   */
  private View btnImgOneView;
  private View btnSelectImgOneView;
  private View btnImgTwoView;
  private View btnSelectImgTwoView;
  private View btnImgThreeView;
  private View btnSelectImgThreeView;
  private View btnImgFourView;
  private View btnSelectImgFourView;
  private View hypotheticationYesView;
  private View hypotheticationNoView;
  private View govtSubsidyYesView;
  private View govtSubsidyNoView;
  private View btnImplementSubmitView;
  private View imgOneView;
  private View layoutSelectImgOneView;
  private View imgTwoView;
  private View layoutSelectImgTwoView;
  private View imgThreeView;
  private View layoutSelectImgThreeView;
  private View imgFourView;
  private View layoutSelectImgFourView;

  /**
   * Every id looked up here must exist in source with the expected widget type, or the ButterKnife
   * Utils lookup or cast fails and the quoted description string names the field in the error; a
   * layout lacking any one of these views cannot be bound.
   */
  public SellDetailsEntryFragment_ViewBinding(final SellDetailsEntryFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, holding it untyped between the lookup, the
    // cast and the listener setup.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // only need a field and no listener.
    target.autocomplete_implement = Utils.findRequiredViewAsType(source, R.id.autocomplete_implement, "field 'autocomplete_implement'", AutoCompleteTextView.class);
    target.edt_company_name = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edt_company_name'", EditText.class);
    target.edt_make = Utils.findRequiredViewAsType(source, R.id.edt_make, "field 'edt_make'", EditText.class);
    target.edt_model = Utils.findRequiredViewAsType(source, R.id.edt_model, "field 'edt_model'", EditText.class);
    target.edt_year_manufacture = Utils.findRequiredViewAsType(source, R.id.edt_year_manufacture, "field 'edt_year_manufacture'", EditText.class);
    // The field is named purchase but bound to the id edt_year_purchase, so renaming either the
    // field or the id must keep this pair matched.
    target.purchase = Utils.findRequiredViewAsType(source, R.id.edt_year_purchase, "field 'purchase'", EditText.class);
    target.edt_selling_price = Utils.findRequiredViewAsType(source, R.id.edt_selling_price, "field 'edt_selling_price'", EditText.class);
    target.edt_implement_details = Utils.findRequiredViewAsType(source, R.id.edt_implement_details, "field 'edt_implement_details'", EditText.class);
    // Clickable views are fetched untyped first because the same View is needed three times: cast
    // into the fragment field, kept in btnImgOneView for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_img_one, "field 'btn_img_one' and method 'onViewClicked'");
    target.btn_img_one = Utils.castView(view, R.id.btn_img_one, "field 'btn_img_one'", ImageView.class);
    btnImgOneView = view;
    // The debouncing listener suppresses a rapid repeat click before passing the event on through
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the final target parameter, not this.target, and passes the
        // clicked view, so onViewClicked has to tell all 21 sources apart by the view it receives,
        // for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    // The select button for the first image is wired the same way as btn_img_one and reaches the
    // same handler, so both ids must be handled there.
    view = Utils.findRequiredView(source, R.id.btn_select_img_one, "field 'btn_select_img_one' and method 'onViewClicked'");
    target.btn_select_img_one = Utils.castView(view, R.id.btn_select_img_one, "field 'btn_select_img_one'", Button.class);
    btnSelectImgOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img_two, "field 'btn_img_two' and method 'onViewClicked'");
    target.btn_img_two = Utils.castView(view, R.id.btn_img_two, "field 'btn_img_two'", ImageView.class);
    btnImgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_img_two, "field 'btn_select_img_two' and method 'onViewClicked'");
    target.btn_select_img_two = Utils.castView(view, R.id.btn_select_img_two, "field 'btn_select_img_two'", Button.class);
    btnSelectImgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The third and fourth image buttons and their select buttons repeat the same find, cast, keep
    // and listen pattern with their own ids.
    view = Utils.findRequiredView(source, R.id.btn_img_three, "field 'btn_img_three' and method 'onViewClicked'");
    target.btn_img_three = Utils.castView(view, R.id.btn_img_three, "field 'btn_img_three'", ImageView.class);
    btnImgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_img_three, "field 'btn_select_img_three' and method 'onViewClicked'");
    target.btn_select_img_three = Utils.castView(view, R.id.btn_select_img_three, "field 'btn_select_img_three'", Button.class);
    btnSelectImgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img_four, "field 'btn_img_four' and method 'onViewClicked'");
    target.btn_img_four = Utils.castView(view, R.id.btn_img_four, "field 'btn_img_four'", ImageView.class);
    btnImgFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_img_four, "field 'btn_select_img_four' and method 'onViewClicked'");
    target.btn_select_img_four = Utils.castView(view, R.id.btn_select_img_four, "field 'btn_select_img_four'", Button.class);
    btnSelectImgFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The radio buttons are clickable sources too, so a yes or no choice for hypothetication
    // reaches onViewClicked like any button press.
    view = Utils.findRequiredView(source, R.id.hypothetication_yes, "field 'hypothetication_yes' and method 'onViewClicked'");
    target.hypothetication_yes = Utils.castView(view, R.id.hypothetication_yes, "field 'hypothetication_yes'", RadioButton.class);
    hypotheticationYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hypothetication_no, "field 'hypothetication_no' and method 'onViewClicked'");
    target.hypothetication_no = Utils.castView(view, R.id.hypothetication_no, "field 'hypothetication_no'", RadioButton.class);
    hypotheticationNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The enclosing RadioGroup is bound only as a field without a listener, so its checked state
    // is available to the fragment but changes to it raise no callback here.
    target.radio_group_hypothetication = Utils.findRequiredViewAsType(source, R.id.radio_group_hypothetication, "field 'radio_group_hypothetication'", RadioGroup.class);
    // The government subsidy yes and no buttons follow the same pattern as the hypothetication
    // pair, each with its own kept view.
    view = Utils.findRequiredView(source, R.id.govt_subsidy_yes, "field 'govt_subsidy_yes' and method 'onViewClicked'");
    target.govt_subsidy_yes = Utils.castView(view, R.id.govt_subsidy_yes, "field 'govt_subsidy_yes'", RadioButton.class);
    govtSubsidyYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.govt_subsidy_no, "field 'govt_subsidy_no' and method 'onViewClicked'");
    target.govt_subsidy_no = Utils.castView(view, R.id.govt_subsidy_no, "field 'govt_subsidy_no'", RadioButton.class);
    govtSubsidyNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like the hypothetication group, this RadioGroup is only bound as a field and gets no
    // listener.
    target.radio_group_govt_subsidy = Utils.findRequiredViewAsType(source, R.id.radio_group_govt_subsidy, "field 'radio_group_govt_subsidy'", RadioGroup.class);
    // The submit button shares onViewClicked with every other clickable view, so a submit is
    // recognised only by the id of the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_implement_submit, "field 'btn_implement_submit' and method 'onViewClicked'");
    target.btn_implement_submit = Utils.castView(view, R.id.btn_implement_submit, "field 'btn_implement_submit'", Button.class);
    btnImplementSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The card view and both spinners get no listener here, so spinner selections have to be read
    // or observed by the fragment itself.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.spinnerManufacture = Utils.findRequiredViewAsType(source, R.id.spinner_manufacture, "field 'spinnerManufacture'", Spinner.class);
    target.spinnerPurchase = Utils.findRequiredViewAsType(source, R.id.spinner_purchase, "field 'spinnerPurchase'", Spinner.class);
    // A second set of image views, img_one to img_four, separate from btn_img_one to btn_img_four;
    // both sets are clickable and send their clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.img_one, "field 'imgOne' and method 'onViewClicked'");
    target.imgOne = Utils.castView(view, R.id.img_one, "field 'imgOne'", ImageView.class);
    imgOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each image slot's LinearLayout is clickable as well, so a tap on the layout and a tap on its
    // image arrive as two different ids.
    view = Utils.findRequiredView(source, R.id.layout_select_img_one, "field 'layoutSelectImgOne' and method 'onViewClicked'");
    target.layoutSelectImgOne = Utils.castView(view, R.id.layout_select_img_one, "field 'layoutSelectImgOne'", LinearLayout.class);
    layoutSelectImgOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_two, "field 'imgTwo' and method 'onViewClicked'");
    target.imgTwo = Utils.castView(view, R.id.img_two, "field 'imgTwo'", ImageView.class);
    imgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_img_two, "field 'layoutSelectImgTwo' and method 'onViewClicked'");
    target.layoutSelectImgTwo = Utils.castView(view, R.id.layout_select_img_two, "field 'layoutSelectImgTwo'", LinearLayout.class);
    layoutSelectImgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_three, "field 'imgThree' and method 'onViewClicked'");
    target.imgThree = Utils.castView(view, R.id.img_three, "field 'imgThree'", ImageView.class);
    imgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_img_three, "field 'layoutSelectImgThree' and method 'onViewClicked'");
    target.layoutSelectImgThree = Utils.castView(view, R.id.layout_select_img_three, "field 'layoutSelectImgThree'", LinearLayout.class);
    layoutSelectImgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_four, "field 'imgFour' and method 'onViewClicked'");
    target.imgFour = Utils.castView(view, R.id.img_four, "field 'imgFour'", ImageView.class);
    imgFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_img_four, "field 'layoutSelectImgFour' and method 'onViewClicked'");
    target.layoutSelectImgFour = Utils.castView(view, R.id.layout_select_img_four, "field 'layoutSelectImgFour'", LinearLayout.class);
    layoutSelectImgFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The branch spinner, its layout and the terms checkbox are bound only as fields, with no
    // listeners.
    target.spinnerBranch = Utils.findRequiredViewAsType(source, R.id.spinner_branch, "field 'spinnerBranch'", Spinner.class);
    target.branchLayout = Utils.findRequiredViewAsType(source, R.id.branch_layout, "field 'branchLayout'", LinearLayout.class);
    target.checkbox_terms = Utils.findRequiredViewAsType(source, R.id.checkbox_terms, "field 'checkbox_terms'", CheckBox.class);
  }

  /**
   * unbind can run only once, and it has to come after the constructor, because it dereferences
   * every kept view field without a null check.
   */
  @Override
  public void unbind() {
    SellDetailsEntryFragment target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so the cleared state is recorded at the start of
    // the first call.
    this.target = null;

    // Nulling every fragment field, 37 in all and matching the constructor's assignments, leaves
    // the fragment with no references to views from the unbound layout.
    target.autocomplete_implement = null;
    target.edt_company_name = null;
    target.edt_make = null;
    target.edt_model = null;
    target.edt_year_manufacture = null;
    target.purchase = null;
    target.edt_selling_price = null;
    target.edt_implement_details = null;
    target.btn_img_one = null;
    target.btn_select_img_one = null;
    target.btn_img_two = null;
    target.btn_select_img_two = null;
    target.btn_img_three = null;
    target.btn_select_img_three = null;
    target.btn_img_four = null;
    target.btn_select_img_four = null;
    target.hypothetication_yes = null;
    target.hypothetication_no = null;
    target.radio_group_hypothetication = null;
    target.govt_subsidy_yes = null;
    target.govt_subsidy_no = null;
    target.radio_group_govt_subsidy = null;
    target.btn_implement_submit = null;
    target.cardView = null;
    target.spinnerManufacture = null;
    target.spinnerPurchase = null;
    target.imgOne = null;
    target.layoutSelectImgOne = null;
    target.imgTwo = null;
    target.layoutSelectImgTwo = null;
    target.imgThree = null;
    target.layoutSelectImgThree = null;
    target.imgFour = null;
    target.layoutSelectImgFour = null;
    target.spinnerBranch = null;
    target.branchLayout = null;
    target.checkbox_terms = null;

    // Each anonymous listener holds the fragment through its captured target, so removing it from
    // the view ensures a view that outlives this binding no longer calls onViewClicked on that
    // fragment.
    btnImgOneView.setOnClickListener(null);
    btnImgOneView = null;
    btnSelectImgOneView.setOnClickListener(null);
    btnSelectImgOneView = null;
    btnImgTwoView.setOnClickListener(null);
    btnImgTwoView = null;
    btnSelectImgTwoView.setOnClickListener(null);
    btnSelectImgTwoView = null;
    btnImgThreeView.setOnClickListener(null);
    btnImgThreeView = null;
    btnSelectImgThreeView.setOnClickListener(null);
    btnSelectImgThreeView = null;
    btnImgFourView.setOnClickListener(null);
    btnImgFourView = null;
    btnSelectImgFourView.setOnClickListener(null);
    btnSelectImgFourView = null;
    hypotheticationYesView.setOnClickListener(null);
    hypotheticationYesView = null;
    hypotheticationNoView.setOnClickListener(null);
    hypotheticationNoView = null;
    govtSubsidyYesView.setOnClickListener(null);
    govtSubsidyYesView = null;
    govtSubsidyNoView.setOnClickListener(null);
    govtSubsidyNoView = null;
    btnImplementSubmitView.setOnClickListener(null);
    btnImplementSubmitView = null;
    // The second image set and its layouts are detached last, in the same order in which the
    // constructor attached them.
    imgOneView.setOnClickListener(null);
    imgOneView = null;
    layoutSelectImgOneView.setOnClickListener(null);
    layoutSelectImgOneView = null;
    imgTwoView.setOnClickListener(null);
    imgTwoView = null;
    layoutSelectImgTwoView.setOnClickListener(null);
    layoutSelectImgTwoView = null;
    imgThreeView.setOnClickListener(null);
    imgThreeView = null;
    layoutSelectImgThreeView.setOnClickListener(null);
    layoutSelectImgThreeView = null;
    imgFourView.setOnClickListener(null);
    imgFourView = null;
    layoutSelectImgFourView.setOnClickListener(null);
    layoutSelectImgFourView = null;
  }
}
