/*
 * Fetches a student's fee ledger as an HTML string and renders it in a WebView. onCreateView
 * inflates the layout and immediately starts the request with the stored student id. The callback
 * finds the WebView in the saved view and loads the markup. A non-cancelable progress dialog
 * blocks the screen until the call ends either way.
 */
package com.galderen.oapsschool.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StudentFeeLedgerFragment extends Fragment {
    private WebView webView;
    /**
     * Kept as a field because the asynchronous callback looks up the WebView from it after
     * onCreateView has returned.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_student_fee_ledger,container,false);

        // The int student id becomes a String by concatenating an empty string, since
        // getStudentFeeLedger takes a String.
        callStudentFeeLedger(SharePreferences.getInstance().getStudentId()+"");


        return view;
    }

    private void callStudentFeeLedger(String studentId) {

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        // Connect and read timeouts of 60 seconds each mean a slow ledger reply is waited on for
        // up to a minute per phase before onFailure fires.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        Retrofit retrofitApiClient = new retrofit2.Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        CordovaErp oapsInterface = retrofitApiClient.create(CordovaErp.class);
        Call<String> call = oapsInterface.getStudentFeeLedger(studentId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body leaves the WebView blank; the dialog is dismissed in both branches.
                if(response.body() != null){
                    webView = view.findViewById(R.id.wv_feeledger);
                    // With a null base URL, Android uses about:blank as the page origin; the
                    // string is declared as UTF-8 HTML.
                    webView.loadDataWithBaseURL(null, response.body(), "text/html", "utf-8", null);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
