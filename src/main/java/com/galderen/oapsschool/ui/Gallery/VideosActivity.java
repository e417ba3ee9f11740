/*
 * Lists the videos of one gallery, each as an embedded player. onCreate reads gid from the
 * launching intent, and callVideosApi fetches that gallery's entries. A non-empty reply becomes
 * one iframe HTML string per video link, collected in youtubeVideos and handed to a VideoAdapter
 * on a vertical list. A blocking progress dialog covers the request, and both callbacks dismiss
 * it.
 */
package com.galderen.oapsschool.ui.Gallery;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.Model.SubGalleryData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;

import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideosActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    private List<SubGalleryData> listofImages;
    /**
     * Filled in response order; the adapter receives this same Vector.
     */
    Vector<YouTubeVideos> youtubeVideos = new Vector<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        Bundle b = getIntent().getExtras();
        // gid must be an Integer extra, as DataAdapter sends it; a missing key throws when
        // unboxed.
        int gid = (int) b.getSerializable("gid");
        callVideosApi(gid);
    }

    private void callVideosApi(final int gid) {


        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        Retrofit retro = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CordovaErp cordovaErp = retro.create(CordovaErp.class);

        Call<List<SubGalleryData>> call = cordovaErp.getSubVideosData(gid);

        call.enqueue(new Callback<List<SubGalleryData>>() {
            @Override
            public void onResponse(Call<List<SubGalleryData>> call, Response<List<SubGalleryData>> response) {
                if (response.body() != null && response.body().size() > 0) {
                    listofImages = response.body();


                    recyclerView = findViewById(R.id.recycler_viewimage);
                    recyclerView.setHasFixedSize(true);
                    // LinearLayoutManager lays the videos out vertically, one per row.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(VideosActivity.this);
                    recyclerView.setLayoutManager(layoutManager);


                    // Each entry's videolink becomes the src of an iframe sized to fill its
                    // container.
                    for (int i = 0; i < listofImages.size(); i++) {
                        // htmlEncode escapes quotes, &, < and >, so a quote in the link can't end
                        // the src attribute early. For example, ?a=1&b=2 is written as
                        // ?a=1&amp;b=2. String.valueOf turns a null link into the text null.
                        youtubeVideos.add(new YouTubeVideos("<iframe width =\"100%\"" +

                                "height=\"100%\"src=\"" + TextUtils.htmlEncode(String.valueOf(listofImages.get(i).getVideolink())) +
                                "\"frameborder=\"0\" allowfullscreen></iframe>"));
                    }
                    // The adapter gets the Vector of HTML strings, not the SubGalleryData entries.
                    VideoAdapter adapter = new VideoAdapter(youtubeVideos);
                    recyclerView.setAdapter(adapter);


                }

                // Shown after every response, with or without videos.
                Toast.makeText(VideosActivity.this, "Please Wait...", Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<SubGalleryData>> call, Throwable t) {
                // Reached on network errors and on replies that can't be converted to the list.
                Toast.makeText(VideosActivity.this, "Connection Failure", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
