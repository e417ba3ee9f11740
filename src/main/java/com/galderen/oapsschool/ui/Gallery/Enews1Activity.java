/*
 * Shows a single-column list of gallery entries fetched from the server, either photo albums or
 * videos depending on the menuid extra. onCreate chooses the request and Retrofit runs it in the
 * background. Only a non-empty response reaches initViews, which attaches a DataAdapter to
 * recycler_viewimage. A blocking progress dialog covers the request and is dismissed on every
 * outcome. An empty or failed response leaves the list without an adapter.
 */
package com.galderen.oapsschool.ui.Gallery;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.Model.GalleryData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Enews1Activity extends AppCompatActivity {

    private RecyclerView recyclerView;

    private TextView textView;
    int menuid;


    private RecyclerView.LayoutManager layoutManager;
    private DataAdapter adapter;
    /**
     * Static, so every instance of this activity in the process shares the last loaded list.
     * initViews reads it instead of taking a parameter.
     */
    public static List<GalleryData> listofImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        Bundle b = getIntent().getExtras();
        // The launching intent must carry menuid as an Integer extra. If the extras bundle or the
        // key is missing, this line throws.
        menuid = (int) b.getSerializable("menuid");
        // 21133 is the photo gallery menu; any other menu lists videos
        if (menuid == 21133) {
            callImages("galry");
        } else {
            callImageV("video");
        }


    }

    /**
     * s is the type string sent to getImagesData; onCreate passes galry.
     */
    private void callImages(String s) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user waits until one of the callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        // Each call builds its own Retrofit client against CordovaErp.BASE_URL, with Gson turning
        // the JSON reply into the list.
        Retrofit retro = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CordovaErp cordovaErp = retro.create(CordovaErp.class);

        Call<List<GalleryData>> call = cordovaErp.getImagesData(s);

        call.enqueue(new Callback<List<GalleryData>>() {
            @Override
            public void onResponse(Call<List<GalleryData>> call, Response<List<GalleryData>> response) {
                // Retrofit gives a null body for non-success HTTP responses. Both a null body and
                // an empty list skip initViews.
                if (response.body() != null && response.body().size() > 0) {
                    listofImages = response.body();
                    initViews();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<GalleryData>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as callImages, but it calls getVideosData and stores the result in the same static
     * list.
     */
    private void callImageV(String s) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        Retrofit retro = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CordovaErp cordovaErp = retro.create(CordovaErp.class);

        Call<List<GalleryData>> call = cordovaErp.getVideosData(s);

        call.enqueue(new Callback<List<GalleryData>>() {
            @Override
            public void onResponse(Call<List<GalleryData>> call, Response<List<GalleryData>> response) {
                if (response.body() != null && response.body().size() > 0) {
                    listofImages = response.body();
                    initViews();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<GalleryData>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    private void initViews() {
        recyclerView = findViewById(R.id.recycler_viewimage);
        // setHasFixedSize tells RecyclerView that item changes don't resize the list itself, so it
        // can skip some layout passes.
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        // The application context is passed here, which is why DataAdapter adds
        // FLAG_ACTIVITY_NEW_TASK when it starts the detail screens.
        DataAdapter adapter = new DataAdapter(getApplicationContext(), listofImages, menuid);
        recyclerView.setAdapter(adapter);

    }


}
