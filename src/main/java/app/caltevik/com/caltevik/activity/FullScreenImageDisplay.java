/*
 * Sets a FullScreenImageAdapter over the imagePath list on the ViewPager, then opens the page
 * given by the position extra, which defaults to 0.
 */
package app.caltevik.com.caltevik.activity;

import adapter.FullScreenImageAdapter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import app.caltevik.com.caltevik.R;

/**
 * Pages through the images named in the "imagePath" extra, starting at the one at "position".
 */
public class FullScreenImageDisplay extends AppCompatActivity {

    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_display);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FullScreenImageAdapter(this, getIntent().getStringArrayListExtra("imagePath")));
        // Must follow setAdapter, because ViewPager ignores setCurrentItem while it has no adapter
        // or no pages. An out-of-range position is clamped to the first or last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
