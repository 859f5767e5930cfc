package app.caltevik.com.caltevik.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.caltevik.com.caltevik.R;

/**
 * Lists further portal pages; a tap opens the page in the browser, as the login screen opens its
 * external pages.
 */
public class OtherLinks extends AppCompatActivity {

    // In the order of the names in R.array.other_links.
    String[] urls = {"https://farm-portal.example/",
            "https://farm-portal.example/Master/User/StateWiseNoduleOfficerReport"};
    /**
     * Positions in this list index urls directly.
     */
    ListView linksList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_links);
        linksList = (ListView) findViewById(R.id.linksList);
        linksList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.other_links)));
        linksList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes urls, so urls needs an entry for every name in
                // R.array.other_links, in the same order, or the tap throws.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position])));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The login screen finished itself when it opened this one, so it is started again.
        startActivity(new Intent(this, LoginActivity.class));
        // Finishes so this screen is not left under the new login screen.
        finish();
    }
}
