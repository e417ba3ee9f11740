/*
 * Shows the assignment files for the stored student in a table. onCreateView inflates the shared
 * table layout, gives the header cells this list's labels and hides the edit column. Then, if
 * SharePreferences holds a student id other than 0, it calls callassgmentApi. That method shows a
 * blocking progress dialog, builds a Retrofit client with Gson and enqueues the request; the
 * callback dismisses the dialog and, on a response, installs an AssgmentFileAdapter on the
 * RecyclerView. With id 0 only a "Please wait" toast appears and no request is made while this
 * view is created.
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

import com.galderen.oapsschool.Model.AssgimentData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;
import com.galderen.oapsschool.ui.adapter.AssgmentFileAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AssignmentFileFragment extends Fragment {

    RecyclerView recyclerView;
    TextView Period,Teacher,Subject,Topic_Covered,Home_Work,Date,textViewTitle,edit;
    AssgmentFileAdapter assgmentFileAdapter;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_root_bus, container, false);
        recyclerView=view.findViewById(R.id.recyclerViewList);

        // The header cells are found by the layout's ids and given this list's labels below, so
        // the ids' names do not describe the columns.
        Period=view.findViewById(R.id.sr);
        Teacher=view.findViewById(R.id.route);
        Subject=view.findViewById(R.id.stop);
        Topic_Covered=view.findViewById(R.id.picktime);
        Home_Work=view.findViewById(R.id.droptime1);
        Date=view.findViewById(R.id.priorty1);
        edit=view.findViewById(R.id.edit);


        textViewTitle=view.findViewById(R.id.textViewTitle);
        textViewTitle.setText("Assignment Files");
        Period.setText("Sr.No.");
        Teacher.setText("Class");
        Subject.setText("Title");
        Topic_Covered.setText("Details");
        Home_Work.setText("Date");
        Date.setText("Download");
        edit.setVisibility(View.GONE);


        // A stored id of 0 is treated as not yet known.
        if (SharePreferences.getInstance().getStudentId()==0){
            Toast.makeText(getContext(),"Please wait....",Toast.LENGTH_SHORT).show();
        }
        else {

            callassgmentApi(SharePreferences.getInstance().getStudentId());

        }


        return view;
    }

    private void callassgmentApi(int id) {

        // Not cancelable, so the back key cannot close it; only the two callbacks dismiss it.
        ProgressDialog progressDialog=new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        // A new Retrofit client and service proxy are built on each call, pointing at
        // CordovaErp.BASE_URL, with Gson turning the JSON into AssgimentData objects.
        Retrofit retrofit=new Retrofit.Builder()
                   .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CordovaErp cordovaErp= retrofit.create(CordovaErp.class);

        Call<List<AssgimentData>> call=cordovaErp.getAssgigmnetData(id);

        // enqueue sends the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they may touch views.
        call.enqueue(new Callback<List<AssgimentData>>() {
            @Override
            public void onResponse(Call<List<AssgimentData>> call, Response<List<AssgimentData>> response) {

                progressDialog.dismiss();
               // response.body() is passed as-is; on an unsuccessful HTTP response it is null, which
               // the adapter counts as no rows.
               assgmentFileAdapter=new AssgmentFileAdapter(getContext(),response.body());
                // The layout manager and adapter are set only when a response arrives; until then
                // the RecyclerView has no adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(assgmentFileAdapter);

            }

            @Override
            public void onFailure(Call<List<AssgimentData>> call, Throwable t) {

                // Failures close the dialog and say so; the list stays empty.
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();

            }
        });


    }
}
