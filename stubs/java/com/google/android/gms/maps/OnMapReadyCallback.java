/* Stand-in for Google Maps (it shows no map without Google Play services): only what the app uses; no map is drawn. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
