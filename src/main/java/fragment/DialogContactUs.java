/*
 * A dialog that shows the contact e-mail address from the string resources. ButterKnife binds its
 * views in onCreateView, and one click listener serves both the address and the Close button. The
 * binding is released when the view is destroyed.
 */
package fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the contact e-mail address; a tap on it opens the mail app, Close dismisses the dialog.
 */
public class DialogContactUs extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_contact_us, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvEmail.setText(R.string.contact_email);
        tvEmail.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvEmail:
                // The address is read back from the text view, so the mailto link follows whatever
                // contact_email holds. ACTION_SENDTO with a mailto URI is the form that mail apps
                // answer to.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + tvEmail.getText().toString())));
                break;
            case R.id.btnClose:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so the fields stop referring to views of the
        // destroyed layout.
        unbinder.unbind();
    }
}
