/*
 * Shows a route table whose mode comes from menuId(): this class returns 7041 for the student's
 * own route, and a subclass can return the stored drawer id instead. onCreateView fixes menuid
 * first and labels the header for that mode. callRootApi then fetches either the admin route list
 * or the logged-in student's route and hands the rows and menuid to a RootAdapter.
 */
package com.galderen.oapsschool.ui.Transport;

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

import com.galderen.oapsschool.Model.RootData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;
import com.galderen.oapsschool.ui.adapter.RootAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The logged-in student's bus route. Menu 1010 (see BusrootFragment) lists the admin's routes
 * instead.
 */
public class TransportFragment extends Fragment {

    RecyclerView recyclerView;
    TextView Sr, Route, Stop, Pick_Time, Drop_Time, Priority, textViewTitle, Edit;
    /**
     * Set once from menuId() before the header or the request reads it; 1010 selects the admin
     * list, and any other value selects the student view.
     */
    int menuid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root_bus, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewList);
        Sr = view.findViewById(R.id.sr);
        Route = view.findViewById(R.id.route);
        Stop = view.findViewById(R.id.stop);
        Pick_Time = view.findViewById(R.id.picktime);
        Drop_Time = view.findViewById(R.id.droptime1);
        Priority = view.findViewById(R.id.priorty1);
        Edit = view.findViewById(R.id.edit);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        // This must run before the labelling and callRootApi, which both read menuid; an override
        // in a subclass decides the mode here.
        menuid = menuId();

        Sr.setText("Sr.No.");
        Route.setText("Route");
        // In admin mode the cells are relabelled, not reordered: the Drop_Time cell reads Details
        // and the Priority cell reads Delete, giving the header Sr.No. | Route | Driver | Helper |
        // Details | Edit | Delete.
        if (menuid == 1010) {
            textViewTitle.setText("Bus Routes");
            Stop.setText("Driver");
            Pick_Time.setText("Helper");
            Drop_Time.setText("Details");
            Edit.setText("Edit");
            Priority.setText("Delete");
        } else {
            textViewTitle.setText("Bus Route");
            Stop.setText("Stop");
            Pick_Time.setText("Pick Time");
            Drop_Time.setText("Drop Time");
            Priority.setText("Priority");
            // The student view has no edit column, so that cell is removed from the layout.
            Edit.setVisibility(View.GONE);
        }
        callRootApi();
        return view;
    }

    /**
     * The student's own route; BusrootFragment takes the id of the drawer entry that opened it.
     */
    int menuId() {
        return 7041;
    }

    private void callRootApi() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        CordovaErp cordovaErp = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CordovaErp.class);

        // 1010 asks for all routes; any other id asks for the route of the stored student id.
        Call<List<RootData>> call = menuid == 1010 ? cordovaErp.getAdminRootData("route")
                : cordovaErp.getRootData(SharePreferences.getInstance().getStudentId());
        call.enqueue(new Callback<List<RootData>>() {
            @Override
            public void onResponse(Call<List<RootData>> call, Response<List<RootData>> response) {
                progressDialog.dismiss();
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // menuid is passed to the adapter so its rows match the header chosen above.
                recyclerView.setAdapter(new RootAdapter(getContext(), response.body(), menuid));
            }

            @Override
            public void onFailure(Call<List<RootData>> call, Throwable t) {
                // Failure only closes the dialog; the list stays empty and no message is shown.
                progressDialog.dismiss();
            }
        });
    }
}
