/*
 * Pages through images full screen in a ViewPager, one page per file name in _imagePaths.
 * instantiateItem inflates a page and uses Glide to load the image into a zoomable TouchImageView.
 * The image address is a fixed upload base address followed by the file name. The page is then
 * added to the pager, and destroyItem removes that same view. The page view itself is the key
 * object, which isViewFromObject compares by identity.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.caltevik.com.caltevik.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import utils.TouchImageView;

public class FullScreenImageAdapter extends PagerAdapter {

    private Activity _activity;
    private ArrayList<String> _imagePaths;
    private LayoutInflater inflater;

    public FullScreenImageAdapter(Activity activity, ArrayList<String> imagePaths) {
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the page layout's root to be a RelativeLayout; otherwise it throws
        // ClassCastException.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container,
                false);

        TouchImageView imageView = (TouchImageView) viewLayout.findViewById(R.id.imgDisplay);

        // The stored path is appended to the base address unchanged, so entries must be file names
        // relative to that folder.
        Glide.with(_activity).load("http://images.example/uploads/"+_imagePaths.get(position)).into(imageView);

        ((ViewPager) container).addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
