/*
 * Lets the user pick one of two account kinds. The choice is saved under "user_type" with "name"
 * emptied, and the main activity opens. Back returns to language selection.
 */
package app.caltevik.com.caltevik.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import utils.CommomBehav;
import utils.MyTextView;

public class UserType extends Activity implements View.OnClickListener {


    CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    @BindView(R.id.chcTextvw)
    MyTextView chcTextvw;
    @BindView(R.id.farmerTextvw)
    MyTextView farmerTextvw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_type);
        cmnBehv = new CommomBehav(this);
        ButterKnife.bind(this);
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        chcTextvw.setOnClickListener(this);
        farmerTextvw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Both branches differ only in the stored value, "chc" or "farmer". commit writes
            // synchronously, so the value is saved before CalteVikActivity starts.
            case R.id.chcTextvw:
                editor.putString("name", "");
                editor.putString("user_type", "chc");
                editor.commit();
                intent = new Intent(UserType.this, CalteVikActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.farmerTextvw:

                editor.putString("name", "");
                editor.putString("user_type", "farmer");
                editor.commit();
                intent = new Intent(UserType.this, CalteVikActivity.class);
                startActivity(intent);
                finish();

                break;
        }
    }
@Override
    public void onBackPressed() {
        // Starts SelectLanguage explicitly, so back leads to the language list rather than to
        // whatever screen lies under this one. finish and super.onBackPressed both close this
        // activity.
        Intent intent = new Intent(UserType.this, SelectLanguage.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
