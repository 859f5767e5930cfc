/*
 * Fetches a geocoding-style JSON reply on a background thread and drops a map marker, titled with
 * the first result's formatted address, at the stored coordinates. doInBackground passes the URL
 * given as the first execute argument to MultipartUtility, takes the reply from finish and hands
 * it to getAddress. onPostExecute then runs on the main thread with that address. Any failure
 * along the way yields null, and a null result adds no marker.
 */
package utils;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAddressAsyncTask extends AsyncTask<String,Integer,String> {
    private String TAG = "GetAddressAsyncTask";
    private Context context;
    GoogleMap mMap;
    Double currentlat,currentlong;
    TextView addressText;
    private EditText addrEdTxt;
    private EditText addrTxt;
    /**
     * The coordinates are kept so the marker lands where the lookup was requested; the map must be
     * non-null by the time onPostExecute runs.
     */
    public  GetAddressAsyncTask(Context context,GoogleMap mMap,Double currentlat,Double currentlong) {
        this.context=context;
        this.mMap=mMap;
        this.currentlat=currentlat;
        this.currentlong=currentlong;
    }


    @Override
    protected String doInBackground(String... params) {

        try {
            final MultipartUtility multipartUtility=new MultipartUtility(params[0],"UTF-8");
            String response = multipartUtility.finish();
            if(response!=null){
                return  getAddress(response);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if(s!=null){
            // Hue 240 selects a blue default marker.
            mMap.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(currentlat),Double.valueOf(currentlong)))
                    .title(s).icon(BitmapDescriptorFactory.defaultMarker(240F)));}
    }

    private String getAddress(String response){
        try {


            JSONObject jso = new JSONObject(response);
            // Only the first entry of results is used; an empty array throws, which is caught
            // below and yields null.
            return jso.getJSONArray("results").getJSONObject(0).getString("formatted_address");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
