// Stand-in for Play services' location LocationListener, for this project: receives the locations FusedLocationProviderApi delivers.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
