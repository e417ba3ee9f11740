/*
 * Shows the images of one gallery full-screen in a swipeable pager. onCreate reads gid and
 * Position from the launching intent, then callNewsApi fetches that gallery's images by gid. A
 * non-empty reply gets a FullSizeAdapter, and the pager scrolls to Position. A non-cancelable
 * progress dialog stays up until either callback dismisses it.
 */
package com.galderen.oapsschool.ui.Gallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.galderen.oapsschool.Model.SubGalleryData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TotalImageActivity extends Activity {

    List<SubGalleryData> listofImages;
    String[] images;
    int position;
    /**
     * Initial page index, read from the Position extra.
     */
    int position1;

    ViewPager viewPager1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        Bundle b = getIntent().getExtras();
        images = (String[]) b.getSerializable("images");

        // A missing images key just leaves images null. A missing Position or gid throws when
        // unboxed; DataAdapter supplies both as Integers.
        position1 = (int) b.getSerializable("Position");

        int gid = (int) b.getSerializable("gid");
        callNewsApi(gid);


    }

    private void callNewsApi(int gid) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        Retrofit retro = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CordovaErp cordovaErp = retro.create(CordovaErp.class);

        // Requests the images that belong to gallery gid.
        Call<List<SubGalleryData>> call = cordovaErp.getSubImagesData(gid);

        call.enqueue(new Callback<List<SubGalleryData>>() {
            @Override
            public void onResponse(Call<List<SubGalleryData>> call, Response<List<SubGalleryData>> response) {
                if (response.body() != null && response.body().size() > 0) {
                    listofImages = response.body();


                    viewPager1 = findViewById(R.id.viewpager1);
                    FullSizeAdapter myCustomPagerAdapter = new FullSizeAdapter(TotalImageActivity.this, listofImages);
                    viewPager1.setAdapter(myCustomPagerAdapter);
                    // Smooth-scrolls to the passed index; for example, Position 2 opens on the
                    // third page.
                    viewPager1.setCurrentItem(position1, true);
                }

                // Shown after every response, whether or not it held images.
                Toast.makeText(TotalImageActivity.this, "Please Wait...", Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<SubGalleryData>> call, Throwable t) {
                // Reached on network errors and on replies that can't be converted to the list.
                Toast.makeText(TotalImageActivity.this, "Connection Failure", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }


}
