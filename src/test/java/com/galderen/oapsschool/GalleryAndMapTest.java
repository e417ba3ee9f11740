/*
 * Follows the gallery and bus-tracking entries from the drawer into the activities they start.
 * Robolectric only records those intents, so opened() takes the recorded one, checks its target
 * class and builds that activity from it, letting whatever the tap put in the intent reach the
 * next screen. Lists are then polled until the server's answers are laid out. The map test reads
 * the activity's map by reflection, compares its markers with the server's bus positions, and
 * checks that the GPS listener is gone after destroy.
 */
package com.galderen.oapsschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galderen.oapsschool.Activity.MainActivity;
import com.galderen.oapsschool.Activity.MapsActivity;
import com.galderen.oapsschool.ui.Gallery.Enews1Activity;
import com.galderen.oapsschool.ui.Gallery.TotalImageActivity;
import com.galderen.oapsschool.ui.Gallery.VideosActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GalleryAndMapTest extends AppTestCase {

    /** The activity that the last tap started, built from the intent that started it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T opened(Class<T> type) {
        // getNextStartedActivity takes the intent off the application's queue, so two opens in a
        // row each see their own start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible, as a real launch
        // would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView galleryList(Activity gallery) {
        RecyclerView list = gallery.findViewById(R.id.recycler_viewimage);
        // Rows appear only after the server's answer is handled on the main looper, so waitFor
        // keeps idling until at least one is laid out.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void photoGalleryOpensItsImagePager() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        tapMenu(main, "Photo Gallery");
        RecyclerView galleries = galleryList(opened(Enews1Activity.class));
        assertEquals("Sports Day", ((TextView) galleries.getChildAt(0).findViewById(R.id.header_text1)).getText().toString());
        // Tapping the first gallery's image starts its pager; opened() passes that intent on, so
        // the pager shows that gallery's two images.
        galleries.getChildAt(0).findViewById(R.id.gal_img).performClick();
        TotalImageActivity pager = opened(TotalImageActivity.class);
        ViewPager pages = pager.findViewById(R.id.viewpager1);
        waitFor(() -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getCount());
        // By default ViewPager keeps the current page and one neighbour as children, so both pages
        // of this two-image gallery are laid out. Their child order need not match page order,
        // hence containsAll.
        waitFor(() -> pages.getChildCount() == 2);
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            captions.add(((TextView) pages.getChildAt(i).findViewById(R.id.pageno)).getText().toString());
        }
        assertTrue(captions.toString(), captions.containsAll(List.of("Relay race", "Prize giving")));
    }

    @Test
    public void videoGalleryOpensItsVideoList() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        tapMenu(main, "Video Gallery");
        RecyclerView galleries = galleryList(opened(Enews1Activity.class));
        assertEquals("Annual Day", ((TextView) galleries.getChildAt(0).findViewById(R.id.header_text1)).getText().toString());
        galleries.getChildAt(0).findViewById(R.id.gal_img).performClick();
        RecyclerView videos = galleryList(opened(VideosActivity.class));
        // The shadow WebView keeps the last data passed to loadData. The video's src must point at
        // the front's address, which erp.url holds, because the front rewrites the server's links
        // to itself.
        String html = shadowOf((WebView) videos.getChildAt(0).findViewById(R.id.videoWebView)).getLastLoadData().data;
        assertTrue(html, html.contains("src=\"" + System.getProperty("erp.url") + "files/annual-day.txt\""));
    }

    @Test
    public void busMapShowsTheTrackedBuses() throws Exception {
        // Granted before the activity starts, so its location permission check passes without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Bus Tracking");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MapsActivity> maps = Robolectric.buildActivity(MapsActivity.class, intent).setup();
        Field mapField = MapsActivity.class.getDeclaredField("mMap");
        mapField.setAccessible(true);
        GoogleMap map = (GoogleMap) mapField.get(maps.get());
        // Markers appear only once the tracking answer has been handled, so the test polls until
        // the two expected buses are drawn.
        waitFor(() -> map.getMarkers().size() == 2);
        List<String> buses = new ArrayList<>();
        for (MarkerOptions marker : map.getMarkers()) {
            buses.add(marker.getTitle() + " " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        // The third bus has no fix yet: its empty latitude draws no marker.
        assertEquals(List.of("Bus 12 28.5012,77.1801", "Bus 7 28.495,77.1902"), buses);

        // There is one GPS listener while the map is up and none after destroy, so tearing the
        // activity down removes its location updates.
        LocationManager location = (LocationManager) maps.get().getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(location).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        maps.pause().stop().destroy();
        assertEquals(0, shadowOf(location).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }
}
