/*
 * Pages through a list of image names in a ViewPager, one page per name. Each page inflates
 * pager_item, puts a fixed base address in front of the name and lets Glide load the result into
 * the page's ImageView; destroyItem removes the page again.
 */
package adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.caltevik.com.caltevik.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdapterCustomAdapter extends PagerAdapter {

    LayoutInflater mLayoutInflater;
    Context mContext;
    private String fullScreenInd;
    List<String> imageList = new ArrayList<>();

    public AdapterCustomAdapter(Context context, List<String> imageList) {
        this.mContext = context;
        this.imageList = imageList;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the inflated view itself, so pager_item's root must be a LinearLayout
        // or this cast and the one in destroyItem throw ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);

        String img_full_url = "http://images.example/chcapp/" + imageList.get(position);

        Glide.with(mContext).load(img_full_url).into(imageView);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
