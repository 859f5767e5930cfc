/*
 * Holds the screen that shows one implement's details: six input and image views bound by
 * ButterKnife, plus the chcid and implement id read from shared preferences when the view is
 * created. The view binding, the preferences and the progress dialog are all set up inside
 * onCreateView, so these fields stay null until that method has run.
 */
package fragment;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import utils.CommomBehav;

public class FragmentImplementDetail extends Fragment {
    @BindView(R.id.tv_detail_specification)
    EditText tv_detail_specification;

    @BindView(R.id.tv_implement_name)
    EditText tv_implement_name;

    @BindView(R.id.tv_detail_cost)
    EditText tv_detail_cost;

    @BindView(R.id.iv_detail_image)
    ImageView iv_detail_image;

    @BindView(R.id.unit)
    EditText unit;

    @BindView(R.id.et_number_of_machinery)
    EditText et_number_of_machinery;

    /**
     * Inflated layout, kept so that it can be returned to the fragment manager and used as the
     * binding source.
     */
    View rootView;
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    String langugaeId,chcid,implementid;
    ProgressDialog progressDialog;

    public FragmentImplementDetail() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.other_implement_details, container, false);
        // Binding has to come after inflation, because the bound fields are looked up inside
        // rootView; the Unbinder that bind returns is not stored.
        ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        // The editor is created here, so any later preference writes from this fragment share the
        // one instance.
        editor = pref.edit();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        // Each read returns null when that key has not yet been stored in the preferences.
        implementid=pref.getString("implementval", null);
        chcid=pref.getString("chcid", null);

        return rootView;
    }

}
