/*
 * Inflates the layout, finds the TouchImageView and has Glide fetch the URL from the IU extra into
 * it in the background. Without that extra, Glide is handed null.
 */
package app.caltevik.com.caltevik.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.caltevik.com.caltevik.R;

import com.bumptech.glide.Glide;

import utils.TouchImageView;

/**
 * Shows the one image whose full URL comes in the "IU" extra, zoomable.
 */
public class FullImageActivity extends AppCompatActivity {

    TouchImageView imgDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        imgDisplay = (TouchImageView) findViewById(R.id.imgDisplay);
        Glide.with(this).load(getIntent().getStringExtra("IU")).into(imgDisplay);
    }
}
