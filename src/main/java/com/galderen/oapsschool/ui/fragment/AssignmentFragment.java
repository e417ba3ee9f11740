/*
 * Lists the stored student's entries through SyllabusAdapter in the shared table layout.
 * onCreateView labels the header, hides the edit column, reads the menu id into menid and sends
 * the request right away. The order matters, because the response callback passes menid to the
 * adapter, which uses it to choose its columns. The request goes out with whatever student id is
 * stored, 0 included. A response replaces the list's adapter; a failure only closes the progress
 * dialog.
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

public class AssignmentFragment extends Fragment {

    RecyclerView recyclerView;
    TextView Period,Teacher,Subject,Topic_Covered,Home_Work,Date,textViewTitle,Edit;
    SyllabusAdapter syllabusAdapter;
    int menid;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_root_bus, container, false);
        recyclerView=view.findViewById(R.id.recyclerViewList);

      // These header cells use the layout's ids; the labels set below decide what each column
      // means here.
      Period=view.findViewById(R.id.sr);
      Teacher=view.findViewById(R.id.route);
      Subject=view.findViewById(R.id.stop);
      Topic_Covered=view.findViewById(R.id.picktime);
      Home_Work=view.findViewById(R.id.droptime1);
      Edit=view.findViewById(R.id.edit);
      Date=view.findViewById(R.id.priorty1);
      textViewTitle=view.findViewById(R.id.textViewTitle);
        textViewTitle.setText("Assignment");
      Period.setText("Period");
      Teacher.setText("Teacher");
      Subject.setText("Subject");
      Topic_Covered.setText("Topic Covered");
      Home_Work.setText("Home Work");
      Date.setText("Date");
      Edit.setVisibility(View.GONE);
      // Has to be read before callassgmentApi runs, since the response callback hands it to
      // SyllabusAdapter.
      menid=SharePreferences.getInstance().getMenuId();
      callassgmentApi(SharePreferences.getInstance().getStudentId());

        return view;

    }

    private void callassgmentApi(int id) {

        // Not cancelable, so the dialog stays up until one of the callbacks dismisses it.
        ProgressDialog progressDialog=new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        Retrofit retrofit=new Retrofit.Builder()
                   .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CordovaErp cordovaErp= retrofit.create(CordovaErp.class);

        // The list returned for the student id feeds SyllabusAdapter directly.
        Call<List<SyllabusData>> call=cordovaErp.getSyllabusData(id);

        call.enqueue(new Callback<List<SyllabusData>>() {
            @Override
            public void onResponse(Call<List<SyllabusData>> call, Response<List<SyllabusData>> response) {

                progressDialog.dismiss();
               // A null body on an unsuccessful response reaches the adapter, which counts it as no rows.
               syllabusAdapter=new SyllabusAdapter(getContext(),response.body(),menid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(syllabusAdapter);

            }

            @Override
            public void onFailure(Call<List<SyllabusData>> call, Throwable t) {

                // On failure the dialog closes without any message, and the RecyclerView keeps no
                // adapter.
                progressDialog.dismiss();

            }
        });


    }
}
