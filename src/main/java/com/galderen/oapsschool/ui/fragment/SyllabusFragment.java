/*
 * Shows either a syllabus list or a list of feedback messages in the shared table layout, chosen
 * by the menu id stored in SharePreferences. The header cells are relabelled for the chosen mode.
 * Then one asynchronous Retrofit call fetches a List<SyllabusData>. Both modes build the same
 * SyllabusAdapter and pass it the menu id as well. A blocking progress dialog covers each request,
 * and a failed request shows a "Connection Failure" toast.
 */
package com.galderen.oapsschool.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.Model.SyllabusData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;
import com.galderen.oapsschool.ui.adapter.SyllabusAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SyllabusFragment extends Fragment {

    RecyclerView recyclerView;
    SyllabusAdapter syllabusAdapter;
    /**
     * Header cells of fragment_root_bus; the field names don't describe the labels set on them,
     * which change per mode.
     */
    TextView Period, Teacher, Subject, Topic_Covered, Home_Work, Date, textViewTitle, Edit1;

    /**
     * Menu id read in onCreateView; it picks the mode and is passed to every SyllabusAdapter built
     * here.
     */
    int menid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root_bus, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewList);
        Period = view.findViewById(R.id.sr);
        Teacher = view.findViewById(R.id.route);
        Subject = view.findViewById(R.id.stop);
        Topic_Covered = view.findViewById(R.id.picktime);
        Home_Work = view.findViewById(R.id.droptime1);
        Date = view.findViewById(R.id.priorty1);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        Edit1 = view.findViewById(R.id.edit);
        menid = SharePreferences.getInstance().getMenuId();

        // Menu id 11050 gives the feedback table: the serial-number, Date-slot and edit columns
        // are hidden, leaving four headers, and the request is keyed by the string "feedback". Any
        // other id shows the syllabus table keyed by the student id.
        if (menid == 11050) {
            textViewTitle.setText("View Feedbacks");
            Period.setVisibility(View.GONE);
            Teacher.setText("Name");
            Subject.setText("Father");
            Topic_Covered.setText("FeedBacK Msg");
            Home_Work.setText("Date");
            Date.setVisibility(View.GONE);
            Edit1.setVisibility(View.GONE);
            callFeedBackApi("feedback");
        } else {
            // The syllabus headers repeat CircularFragment's labels, including "Circular Text",
            // over the same layout slots.
            textViewTitle.setText("Syllabus List");
            Period.setText("Sr.No.");
            Teacher.setText("Title");
            Subject.setText("Circular Text");
            Topic_Covered.setText("Date");
            Home_Work.setText("Download");
            Date.setVisibility(View.GONE);
            Edit1.setVisibility(View.GONE);
            callSyllabusApi(SharePreferences.getInstance().getStudentId());
        }
        return view;
    }

    /**
     * The feedback argument is sent as given; the only caller passes the literal "feedback".
     */
    private void callFeedBackApi(String feedback) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        // A fresh Retrofit client per call, with default OkHttp timeouts and Gson decoding the
        // JSON array into SyllabusData.
        Retrofit retrofitApiClient = new retrofit2.Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CordovaErp oapsInterface = retrofitApiClient.create(CordovaErp.class);
        Call<List<SyllabusData>> call = oapsInterface.getFeedbackViewApi(feedback);
        call.enqueue(new Callback<List<SyllabusData>>() {
            @Override
            public void onResponse(Call<List<SyllabusData>> call, Response<List<SyllabusData>> response) {
                progressDialog.dismiss();
                List<SyllabusData> data = response.body();
                // The body is handed to the adapter as is, so a non-successful response passes it
                // null.
                syllabusAdapter = new SyllabusAdapter(getContext(), response.body(), menid);
                // The layout manager is attached only once data arrives, as in CircularFragment.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(syllabusAdapter);

            }

            @Override
            public void onFailure(Call<List<SyllabusData>> call, Throwable t) {
                progressDialog.dismiss();
                // Unlike CircularFragment, a failed request is reported to the user with a short
                // toast after the dialog closes.
                Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as callFeedBackApi but calls getSyllabusData for the student id; the adapter still
     * receives menid, which on this path is any value other than 11050.
     */
    private void callSyllabusApi(int studentId) {


        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        Retrofit retrofitApiClient = new retrofit2.Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CordovaErp oapsInterface = retrofitApiClient.create(CordovaErp.class);
        Call<List<SyllabusData>> call = oapsInterface.getSyllabusData(studentId);
        call.enqueue(new Callback<List<SyllabusData>>() {
            @Override
            public void onResponse(Call<List<SyllabusData>> call, Response<List<SyllabusData>> response) {
                progressDialog.dismiss();
                List<SyllabusData> data = response.body();

                // Rebuilding the adapter and layout manager on each response replaces any list
                // shown before.
                syllabusAdapter = new SyllabusAdapter(getContext(), response.body(), menid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(syllabusAdapter);

            }

            @Override
            public void onFailure(Call<List<SyllabusData>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
