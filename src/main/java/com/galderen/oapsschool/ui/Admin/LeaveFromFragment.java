/*
 * Serves three tables from one layout. It reads the stored menu id once, relabels the shared
 * header cells for that table and picks the matching request. Every request goes through
 * callLeaveListApi, whose single callback installs a LeaveFormAdapter with the parsed rows and the
 * same menu id, so the adapter can lay out rows to match the header. Any id other than 1012 or
 * 3013 falls through to the leave-application table.
 */
package com.galderen.oapsschool.ui.Admin;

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

import com.galderen.oapsschool.Model.SchooltypeData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;
import com.galderen.oapsschool.ui.adapter.LeaveFormAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The tables behind menus 1012 (bus stops), 4032 (leave applications) and 3013 (leave balances),
 * told apart by the menu id stored just before.
 */
public class LeaveFromFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * The header cells are named after the leave-application columns; the other two tables reuse
     * the same cells under different labels, as the branches below show.
     */
    TextView textViewTitle, appno, empname, designation, levecode, appdate, fromdate, todate, noofleave,
            leavestatus, approveddate, remark, deletee;
    /**
     * Read once in onCreateView and shared by the header branches and the adapter, so both agree
     * on which table is shown.
     */
    int menuid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_from, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewList);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        appno = view.findViewById(R.id.appno);
        empname = view.findViewById(R.id.empname);
        designation = view.findViewById(R.id.desigantio);
        levecode = view.findViewById(R.id.levecode);
        appdate = view.findViewById(R.id.appdate);
        fromdate = view.findViewById(R.id.fromdate);
        todate = view.findViewById(R.id.todate);
        noofleave = view.findViewById(R.id.noofleave);
        leavestatus = view.findViewById(R.id.leavestatus);
        approveddate = view.findViewById(R.id.approveddate);
        remark = view.findViewById(R.id.remark);
        deletee = view.findViewById(R.id.deletee);
        menuid = SharePreferences.getInstance().getMenuId();

        // Built before branching because each branch takes a different request from the same
        // client.
        CordovaErp cordovaErp = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CordovaErp.class);

        appno.setText("Sr.No.");
        // The bus-stop table uses all twelve header cells, from Sr.No. through Delete, in the
        // order set here.
        if (menuid == 1012) {
            textViewTitle.setText("Bus Stops");
            empname.setText("Route");
            designation.setText("Stop");
            levecode.setText("Amount");
            appdate.setText("Pick Time");
            fromdate.setText("Drop Time");
            todate.setText("Priority");
            noofleave.setText("Details");
            leavestatus.setText("Incharge");
            approveddate.setText("Driver");
            remark.setText("Edit");
            deletee.setText("Delete");
            callLeaveListApi(cordovaErp.getAdminBusSTop("bstop"));
        } else if (menuid == 3013) {
            textViewTitle.setText("Leave Balance");
            empname.setText("Employee");
            designation.setText("Designation");
            levecode.setText("Leave Code");
            appdate.setText("Opening Balance");
            fromdate.setText("Leave Taken");
            todate.setText("Balance");
            // Leave balances need fewer columns, so four cells are set to GONE, which also frees
            // their space, and the last cell is relabelled Edit.
            noofleave.setVisibility(View.GONE);
            leavestatus.setVisibility(View.GONE);
            approveddate.setVisibility(View.GONE);
            remark.setVisibility(View.GONE);
            deletee.setText("Edit");
            callLeaveListApi(cordovaErp.getLeveQutaUpdate(1));
        } else {
            textViewTitle.setText("Leave Applications");
            empname.setText("Employee");
            designation.setText("Designation");
            levecode.setText("Leave Code");
            appdate.setText("Applied On");
            fromdate.setText("From");
            todate.setText("To");
            noofleave.setText("Days");
            leavestatus.setText("Approved");
            approveddate.setText("Approved On");
            remark.setText("Remarks");
            deletee.setText("Delete");
            callLeaveListApi(cordovaErp.getLeaveFromBind("lf"));
        }
        return view;
    }

    /**
     * Shows a non-cancelable dialog until the call finishes; the caller has already built the
     * call, so this method only handles the dialog and the result.
     */
    private void callLeaveListApi(Call<List<SchooltypeData>> call) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        call.enqueue(new Callback<List<SchooltypeData>>() {
            @Override
            public void onResponse(Call<List<SchooltypeData>> call, Response<List<SchooltypeData>> response) {
                progressDialog.dismiss();
                // The layout manager and adapter are set only once a response arrives, so the list
                // shows nothing until then.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // The parsed body goes to the adapter unchanged; menuid tells the adapter which
                // table's columns to bind.
                recyclerView.setAdapter(new LeaveFormAdapter(getContext(), response.body(), menuid));
            }

            @Override
            public void onFailure(Call<List<SchooltypeData>> call, Throwable t) {
                // On failure only the dialog is closed; no adapter is set, so the list stays empty
                // and no message is shown.
                progressDialog.dismiss();
            }
        });
    }
}
