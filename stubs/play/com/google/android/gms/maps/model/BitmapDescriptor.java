// Stand-in for Play services' maps BitmapDescriptor, for this project: the marker icon, kept as the hue of a default marker.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
