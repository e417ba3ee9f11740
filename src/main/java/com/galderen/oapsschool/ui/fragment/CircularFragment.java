/*
 * Shows a list of circulars in a shared table layout, relabelling its column headers and choosing
 * which server request fills the list by the stored role id. onCreateView sets the headers, then
 * starts one of two asynchronous Retrofit calls. Each call shows a blocking progress dialog. Its
 * success callback builds a CircularAdapter from the returned list and the role id and attaches it
 * to the RecyclerView.
 */
package com.galderen.oapsschool.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.Model.CircularData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;
import com.galderen.oapsschool.ui.adapter.CircularAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CircularFragment extends Fragment {

    RecyclerView recyclerView;
    CircularAdapter circularAdapter;
    /**
     * Header cells of the reused layout; their ids and field names don't match the labels set in
     * onCreateView, so each field is just a header slot.
     */
    TextView Period, Teacher, Subject, Topic_Covered, Home_Work, Date, textViewTitle, edit;
    /**
     * Role id read once from SharePreferences; it picks the request path and is passed to every
     * adapter built here.
     */
    int rolid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fragment_root_bus is a table layout that SyllabusFragment also inflates; its header
        // TextViews are relabelled below.
        View view = inflater.inflate(R.layout.fragment_root_bus, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewList);
        Period = view.findViewById(R.id.sr);
        Teacher = view.findViewById(R.id.route);
        Subject = view.findViewById(R.id.stop);
        Topic_Covered = view.findViewById(R.id.picktime);
        Home_Work = view.findViewById(R.id.droptime1);
        Date = view.findViewById(R.id.priorty1);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        edit=view.findViewById(R.id.edit);
        // getRoleId returns a string; a value that isn't a decimal integer makes parseInt throw
        // NumberFormatException before the view is returned.
        rolid = Integer.parseInt(SharePreferences.getInstance().getRoleId());
        textViewTitle.setText("Circular");
        Period.setText("Sr.No.");
        Teacher.setText("Title");
        Subject.setText("Circular Text");
        Topic_Covered.setText("Date");
        Home_Work.setText("Download");
        // The Delete and Edit columns start hidden and are shown only for role id 1, so other
        // roles see a five-column header.
        Date.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
        // Role id 1 requests the list through callCircularApiadmin with the fixed argument 2; any
        // other role requests it by the stored student id.
        if (rolid == 1) {
            callCircularApiadmin(2);
            Date.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);
            Date.setText("Delete");
            edit.setText("Edit");
        } else {
            callCircularApi(SharePreferences.getInstance().getStudentId());
        }
        return view;
    }

    private void callCircularApi(int studentId) {

        // Not cancelable, so the user can't dismiss it; it closes only from onResponse or
        // onFailure.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        // A new Retrofit client is built on each call, with Gson decoding the JSON body into
        // List<CircularData>.
        Retrofit retrofitApiClient = new retrofit2.Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CordovaErp oapsInterface = retrofitApiClient.create(CordovaErp.class);

        Call<List<CircularData>> call = oapsInterface.getCirculardata(studentId);
        // enqueue runs the request off the main thread and Retrofit delivers the callbacks on the
        // Android main thread, so views can be touched inside them.
        call.enqueue(new Callback<List<CircularData>>() {
            @Override
            public void onResponse(Call<List<CircularData>> call, Response<List<CircularData>> response) {
                progressDialog.dismiss();
                // response.body() is passed straight through; on a non-2xx reply it is null and
                // the adapter receives null.
                circularAdapter = new CircularAdapter(getContext(), response.body(), rolid);
                // The layout manager is set here, not in onCreateView, so the list has none until
                // the first response arrives.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(circularAdapter);
            }
            @Override
            public void onFailure(Call<List<CircularData>> call, Throwable t) {
                // On failure only the dialog closes; the list stays empty and no message is shown.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as callCircularApi but calls getAdmincircularData with the given id; the callbacks
     * are identical.
     */
    private void callCircularApiadmin(int id) {

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        Retrofit retrofitApiClient = new retrofit2.Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CordovaErp oapsInterface = retrofitApiClient.create(CordovaErp.class);

        Call<List<CircularData>> call = oapsInterface.getAdmincircularData(id);
        call.enqueue(new Callback<List<CircularData>>() {
            @Override
            public void onResponse(Call<List<CircularData>> call, Response<List<CircularData>> response) {
                progressDialog.dismiss();
                // rolid is always 1 on this path, because onCreateView calls this method only for
                // role id 1.
                circularAdapter = new CircularAdapter(getContext(), response.body(), rolid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(circularAdapter);
            }

            @Override
            public void onFailure(Call<List<CircularData>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

}
