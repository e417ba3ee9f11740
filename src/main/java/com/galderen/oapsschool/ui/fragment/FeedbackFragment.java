/*
 * Sends a typed message, together with the logged-in student's id, as one request and reports the
 * outcome in a toast. The click handler trims and checks the text first, so an empty or
 * whitespace-only message never reaches the network. A non-empty message goes to callFeedbackApi,
 * which handles the progress dialog and the reply.
 */
package com.galderen.oapsschool.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The student writes a message and sends it to the school; the server's answer is toasted.
 */
public class FeedbackFragment extends Fragment {

    EditText feedback;
    Button send;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        feedback = view.findViewById(R.id.et_feedback);
        send = view.findViewById(R.id.btn_send_feedback);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = feedback.getText().toString().trim();
                if (message.length() == 0) {
                    Toast.makeText(getActivity(), "Please enter the Value", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The stored student id is turned into text by appending it to an empty string,
                // because the request takes a String.
                callFeedbackApi(message, SharePreferences.getInstance().getStudentId() + "");
            }
        });
        return view;
    }

    private void callFeedbackApi(String message, String studentId) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        CordovaErp cordovaErp = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CordovaErp.class);

        // The reply is read as a plain String rather than a model object.
        cordovaErp.getFeedbackApi(message, studentId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                // The input is cleared only when a response arrives, so a failed send keeps the
                // typed text for another try.
                feedback.setText("");
                // A missing body prints as "null", because appending null to an empty string gives
                // that text.
                Toast.makeText(getActivity(), "" + response.body(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                // The toast shows the exception's text; the dialog is dismissed first so the
                // non-cancelable dialog cannot stay up.
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
