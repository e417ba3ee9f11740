/*
 * Shows a Google map that, once ready, fetches a list of named positions from a tracking server
 * and drops a bus-icon marker for each one. It also follows the phone's GPS fix with a marker of
 * its own. onCreate only asks the map fragment for the map; all further work starts in onMapReady,
 * which first needs a location permission. The Volley response handler and the location listener
 * are both created inside onMapReady after mMap is set, and both draw on it. onDestroy unregisters
 * the listener that onMapReady registered.
 */
package com.galderen.oapsschool.Activity;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galderen.oapsschool.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Set only in onMapReady, after the permission check passes, so it stays null when that method
     * returns early; onDestroy relies on this.
     */
    private LocationManager locationManager;
    private LocationListener locationListener;
    private GoogleMap mMap;

    /**
     * The tracking server comes from the system property tracking.url (default its usual host); the
     * path and the access token, a query parameter, are fixed here.
     */
    private static final String JSON_URL = System.getProperty("tracking.url", "http://ab.millitrack.com")
            + "/api/middleMan/getDeviceInfo?accessToken=YOUR_ACCESS_TOKEN";

    /**
     * Holds the array from the latest server response; only the response handler reads it.
     */
    private JSONArray result;

    /**
     * Last GPS fix reported to the listener, replaced on each update.
     */
    private LatLng latLng;
    /**
     * Minimum interval between GPS updates, in milliseconds, passed to requestLocationUpdates.
     */
    private final long MIN_TIME = 1000;
    /**
     * Minimum movement in metres before another update is delivered.
     */
    private final long MIN_DIST = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The fragment calls onMapReady later, on the main thread, once the map can be used.
        mapFragment.getMapAsync(this);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Loads the device markers and starts tracking the user's location.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // If neither fine nor coarse location is granted, the method returns before the request is
        // sent and before location updates start, so the map shows no markers at all.
        if (ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // setMyLocationEnabled itself needs one of these permissions, which is why it comes after
        // the check.
        mMap.setMyLocationEnabled(true);

        // Instantiate the RequestQueue.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, JSON_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("JSONResult", response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing "object" key or a non-array value throws JSONException
                            // here, so no marker is added.
                            result = jsonObject.getJSONArray("object");

                            for (int i = 0; i < result.length(); i++) {
                                JSONObject object = result.getJSONObject(i);
                                // getString throws JSONException when a key is absent, which stops
                                // the loop at that entry; markers already placed stay on the map.
                                String nametitle = object.getString("name");
                                // Latitude and longitude are read as strings and parsed below; a
                                // non-numeric value throws NumberFormatException, which ends the
                                // loop without the later markers.
                                String lat = object.getString("latitude");
                                String lng = object.getString("longitude");
                                LatLng location = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                                mMap.addMarker(new MarkerOptions().position(location).title(nametitle + "")
                                        .draggable(true).icon(BitmapDescriptorFactory.fromResource((R.drawable.busicon))));
                                // Moves the camera to the same fixed coordinate at zoom 10 on
                                // every pass, so the view ends up the same however many entries
                                // arrive; with an empty array the camera is not moved.
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(28.49819666666667, 77.18491555555556), 10));
                            }

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Volley runs this on the main thread when the request fails after its retries or
                // returns a non-2xx status, so a Toast can be shown directly.
                Toast.makeText(MapsActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        // Sets a 10000 ms timeout per attempt, with Volley's default retry count and backoff
        // multiplier; each retry lengthens the timeout by that multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //Add the request to the RequestQueue.
        queue.add(stringRequest);

        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Each fix adds a new "My Location" marker without removing earlier ones, and
                // centres the camera on it at the current zoom.
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                mMap.addMarker(new MarkerOptions().position(latLng).title("My Location"));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

            }

            // The remaining callbacks are left empty; only position changes are acted on.
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // GPS_PROVIDER needs fine location, so when only coarse location is granted the check
        // above passes but this call throws SecurityException, which is only logged and leaves
        // tracking off.
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DIST, locationListener);
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onMapReady never ran or returned at the permission check; in that case no
        // listener was registered.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }
}
