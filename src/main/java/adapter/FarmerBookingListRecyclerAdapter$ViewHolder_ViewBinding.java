/*
 * Copies each child view of a booking row into the fields of a
 * FarmerBookingListRecyclerAdapter.ViewHolder, and later clears them again. The constructor looks
 * up every view by its resource id through Butter Knife's Utils.findRequiredViewAsType. That call
 * fails, naming the quoted field, when a view is absent or has the wrong type, so the row layout
 * must contain all twenty ids. unbind nulls the same fields and the stored target so the holder
 * drops its view references.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FarmerBookingListRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private FarmerBookingListRecyclerAdapter.ViewHolder target;

    /**
     * source is the inflated row view, and every lookup searches its hierarchy, so each id must
     * sit somewhere inside that view.
     */
    public FarmerBookingListRecyclerAdapter$ViewHolder_ViewBinding(FarmerBookingListRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tv_booking_date = Utils.findRequiredViewAsType(source, R.id.tv_booking_date, "field 'tv_booking_date'", TextView.class);
        // The field name differs from the id here: the view with id tv_chc_address goes into the
        // field chc_address.
        target.chc_address = Utils.findRequiredViewAsType(source, R.id.tv_chc_address, "field 'chc_address'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_implement_name = Utils.findRequiredViewAsType(source, R.id.tv_implement_name, "field 'tv_implement_name'", TextView.class);
        target.mRejectIv = Utils.findRequiredViewAsType(source, R.id.mRejectIv, "field 'mRejectIv'", ImageView.class);
        target.mAcceptIv = Utils.findRequiredViewAsType(source, R.id.mAcceptIv, "field 'mAcceptIv'", ImageView.class);
        target.dialerImg = Utils.findRequiredViewAsType(source, R.id.dialerImg, "field 'dialerImg'", ImageView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_village = Utils.findRequiredViewAsType(source, R.id.tv_village, "field 'tv_village'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_hiring_cost = Utils.findRequiredViewAsType(source, R.id.tv_hiring_cost, "field 'tv_hiring_cost'", TextView.class);
        target.tv_hiring_cost1 = Utils.findRequiredViewAsType(source, R.id.tv_hiring_cost1, "field 'tv_hiring_cost1'", TextView.class);
        target.tv_booking_pin = Utils.findRequiredViewAsType(source, R.id.tv_booking_pin, "field 'tv_booking_pin'", TextView.class);
        target.tv_booking_id = Utils.findRequiredViewAsType(source, R.id.tv_booking_id, "field 'tv_booking_id'", TextView.class);
        target.tv_from_date = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'tv_from_date'", TextView.class);
        target.tv_to_date = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'tv_to_date'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_crop = Utils.findRequiredViewAsType(source, R.id.tv_crop, "field 'tv_crop'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    }

    @Override
    public void unbind() {
        FarmerBookingListRecyclerAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the holder keeps no
        // references to the row's views.
        target.tvName = null;
        target.tv_booking_date = null;
        target.chc_address = null;
        target.tv_distance = null;
        target.tv_implement_name = null;
        target.mRejectIv = null;
        target.mAcceptIv = null;
        target.dialerImg = null;
        target.tv_address = null;
        target.tv_village = null;
        target.tv_status = null;
        target.tv_hiring_cost = null;
        target.tv_hiring_cost1 = null;
        target.tv_booking_pin = null;
        target.tv_booking_id = null;
        target.tv_from_date = null;
        target.tv_to_date = null;
        target.tv_desc = null;
        target.tv_crop = null;
        target.tv_area = null;
    }
}
