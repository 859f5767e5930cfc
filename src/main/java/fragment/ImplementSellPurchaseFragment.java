/*
 * Shows two buttons that open either the sell list or the purchase list through
 * CommomBehav.fragmentCall. The views and the click handler are bound in onCreateView, while
 * cmnBehv and the preferences are created in onViewCreated, which runs before any click can
 * arrive. The Unbinder kept from binding releases the views in onDestroyView.
 */
package fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.CommomBehav;

public class ImplementSellPurchaseFragment extends Fragment {
    @BindView(R.id.btn_sell)
    LinearLayout sell;
    Unbinder unbinder;
    @BindView(R.id.btn_purchase)
    LinearLayout purchase;
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_implement_sell_purchase, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Bound to both buttons; any other id returns without navigating.
     */
    @OnClick({R.id.btn_sell, R.id.btn_purchase})
    public void onViewClicked(View view) {
        int id = view.getId();
        CommomBehav commomBehav;
        Fragment fragment;
        switch (id) {
            case R.id.btn_sell:
                // The switch only picks the target screen; the single fragmentCall after it does
                // the navigation.
                commomBehav = cmnBehv;
                fragment = new SellListFragment();

                break;
            case R.id.btn_purchase:
                commomBehav = cmnBehv;
                fragment = new PurchaseListFragment();

                break;
            default:
                return;
        }
        commomBehav.fragmentCall(fragment,
                getFragmentManager());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // cmnBehv is created here rather than in onCreateView, and clicks depend on it being set.
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
    }
}
