/*
 * Displays a list of image file names as swipeable pages, one image per page, loaded with Glide
 * from a fixed base address followed by the name. A tap on an image opens FullScreenImageDisplay
 * at the tapped page.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.caltevik.com.caltevik.R;
import app.caltevik.com.caltevik.activity.FullScreenImageDisplay;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdapterPager extends PagerAdapter {
    LayoutInflater mLayoutInflater;
    List<String> imageList = new ArrayList<>();
    Context mContext;

    private String fullScreenInd;

    public AdapterPager(Context context, List<String> imageList) {
        this.mContext = context;
        this.imageList = imageList;
        // Obtained once from the context and reused for every page that instantiateItem inflates.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the view instantiateItem returned, so an identity check pairs each page
        // with its view; the cast expects the pager_item root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        // The list holds bare names only; the base address is prefixed here and is not stored
        // back.
        final String url = "http://media.example/files/" + imageList.get(position);
        Glide.with(mContext).load(url).into(imageView);
        container.addView(itemView);

        // Each page gets its own listener holding its index, so a tap reports which page was
        // showing.
        imageView.setOnClickListener(new OnImageClickListener(position));
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    class OnImageClickListener implements View.OnClickListener {

        int _postion;

        // constructor
        public OnImageClickListener(int position) {
            this._postion = position;
        }

        @Override
        public void onClick(View v) {
            // on selecting an image
            // launch full screen activity
            Intent i = new Intent(mContext, FullScreenImageDisplay.class);
            i.putExtra("position", _postion);
            // The extras carry the bare names, not the prefixed addresses; the cast needs the
            // constructor's list to be an ArrayList.
            i.putStringArrayListExtra("imagePath", (ArrayList<String>) imageList);
            mContext.startActivity(i);
        }

    }

}
