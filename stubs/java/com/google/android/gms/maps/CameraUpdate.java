/* Stand-in for Google Maps (it shows no map without Google Play services): only what the app uses; no map is drawn. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
