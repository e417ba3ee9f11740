/*
 * Collects a user id and password, sends them through the Retrofit CordovaErp service and, on a
 * non-empty reply, stores the first returned record's student id, user name, module id and role id
 * in the SharePreferences singleton before opening MainActivity. The button click first checks for
 * an active network. Then userLogin validates the fields, shows a blocking progress dialog and
 * enqueues the call, and both callbacks dismiss that dialog. The activity finishes itself whenever
 * it is paused or stopped, so it does not stay behind MainActivity.
 */
package com.galderen.oapsschool.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galderen.oapsschool.Model.LoginDataModel;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivity extends AppCompatActivity {

    private EditText Etuser;
    private EditText Etpass ;
    private Button Login ;
    List<LoginDataModel> userdata1 = new ArrayList<>();
    private SharedPreferences sharedpreferences;
    /**
     * Kept as a field so the Retrofit callbacks and onDestroy can dismiss the dialog that
     * userLogin shows; it is null until the first login attempt.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Etuser = findViewById(R.id.et_email);
        Etpass = findViewById(R.id.et_password);
        Login = findViewById(R.id.btn_login);

        Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a missing active network is caught here; a network that exists but cannot
                // reach the server ends in onFailure instead.
                if (isNetworkAvailable(getApplicationContext())) {
                    userLogin();
                } else {
                    Toast.makeText(LoginActivity.this, "Please Check Your Network Connection"
                            , Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void userLogin() {
        // Both fields are trimmed, so input of only spaces counts as empty and surrounding spaces
        // are never sent.
        final String userId = Etuser.getText().toString().trim();
        final String password = Etpass.getText().toString().trim();



        // User id is checked before password, so with both empty only the user id prompt appears
        // and no request is made.
        if (userId.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Enter userId", Toast.LENGTH_LONG).show();
            return;
        }

        if (password.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Enter the password", Toast.LENGTH_LONG).show();

            return;
        }

        progressDialog = new ProgressDialog(LoginActivity.this);
        // Not cancelable, so the user cannot start a second login while one is pending; every
        // callback path must dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
         progressDialog.show();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connect and read each wait up to 60 seconds before the call fails into onFailure.
        httpClient.connectTimeout(60,TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder().baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        CordovaErp cordovaErp = retrofit.create(CordovaErp.class);

        Call<List<LoginDataModel>> call = cordovaErp.getLoginResponse(userId, password);
        call.enqueue(new Callback<List<LoginDataModel>>() {
            @Override
            public void onResponse(Call<List<LoginDataModel>> call, Response<List<LoginDataModel>> response) {

                // Retrofit gives a null body for non-success replies, and an empty list means no
                // matching account, so both are reported as invalid credentials.
                if (response.body() == null || response.body().isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please Enter valid User-id or Password", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    return;
                }
                // Only the first record is used for the session fields; MainActivity later parses
                // the stored role id as an integer and shows the stored user name.
                SharePreferences.getInstance().setLoginResponse(response.body().toString());
                SharePreferences.getInstance().setStudentId( response.body().get(0).getStuid());
                SharePreferences.getInstance().setIsLogin(true);
                SharePreferences.getInstance().setUserName(response.body().get(0).getUsername());
                SharePreferences.getInstance().setModuleID(String.valueOf(response.body().get(0).getModuleid()));
                SharePreferences.getInstance().setRoleId(String.valueOf(response.body().get(0).getRoleid()));
                   // MainActivity starts before the dialog is dismissed; this activity then
                   // finishes through onPause.
                   startActivity(new Intent(LoginActivity.this, MainActivity.class));
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<List<LoginDataModel>> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "Connection Failure", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause and stop removes the login screen once MainActivity covers it, so
        // Back from MainActivity does not return here.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the activity being destroyed while a request is still pending; the dialog is null
        // if no login was attempted.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Method checks if the device has internet connection
     */
    public boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = checkNetworkAvailable(context);
        if (!isNetworkAvailable)
            Log.d("", "No network available!");

        return isNetworkAvailable;
    }

    private boolean checkNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any non-null active network counts as available; its connected state is not checked.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null)
            return true;
        else
            return false;
    }
}
