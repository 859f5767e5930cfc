package utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view that always loads the regular weight of the bundled font, whatever constructor the
 * layout inflater uses.
 */
public class MyTextView extends AppCompatTextView {
	
	
	public  MyTextView(Context context) {
	    super(context);
	    init();
	  }
	 public  MyTextView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    init();
	  }
	 public  MyTextView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    init();
	  }
	 
	 private void init() {
	    // The font file is read from assets on every construction; if the file is missing,
	    // creating the view fails.
	    Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "azosans-regular.ttf");
	    // This runs after super has applied the layout attributes, so this font replaces any
	    // typeface set there.
	    setTypeface(tf);
	  }
	
	
}
