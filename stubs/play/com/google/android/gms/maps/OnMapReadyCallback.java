// Stand-in for Play services' maps OnMapReadyCallback, for this project: hears when a SupportMapFragment's GoogleMap is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
