/*
 * Edits one existing master record chosen elsewhere and passed in through SharePreferences, and
 * lists the records of the same kind below the form. onCreateView reads the record's id, texts,
 * annual quota and menu id, binds the views, then branches on the menu id to relabel the shared
 * layout, show or hide fields and start the matching list request. The Update button branches on
 * the same menu id to send one update request, and each update's success handler clears the inputs
 * and reruns the matching list request so the RecyclerView shows fresh data. Every request is an
 * asynchronous Retrofit call, and all of them share one ProgressDialog. The leave-assignment
 * branch also loads two spinners, whose picks set ida and idb.
 */
package com.galderen.oapsschool.ui.Admin;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.Model.ClasstypeData;
import com.galderen.oapsschool.Model.SchooltypeData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;
import com.galderen.oapsschool.ui.adapter.ClassTypeAdapter;
import com.galderen.oapsschool.ui.adapter.SchoolTypeAdapter;
import com.isapanah.awesomespinner.AwesomeSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One fragment serves several master screens through a single layout, so most view fields hold
 * different meanings depending on menuid, and all state lives in instance fields set up in
 * onCreateView.
 */
public class UpdateEnteryFragment extends Fragment {

    TextView textViewTitle;
    /**
     * edittextschool is the main input in every branch, holding a name, a leave code or an annual
     * quota; editclass is a second input that only the leave-type branch shows.
     */
    EditText edittextschool,editclass;
    CordovaErp cordovaErp;
    Button save,cancel;
    /**
     * Labels above the inputs and spinners; each branch rewrites their text, and classtype and
     * classtype1 start hidden.
     */
    TextView schooltype,classtype,classtype1;
    RecyclerView recyclerView;
    /**
     * A single non-cancelable dialog is shown by every request and dismissed in its callbacks, so
     * the user cannot close it by hand while a request runs.
     */
    ProgressDialog progressDialog;
    SchoolTypeAdapter schoolTypeAdapter;
    /**
     * updateId is the record id sent by every update except leave assignment. anualid is shown in
     * the quota input and sent as the first argument of the leave-assignment update. ida and idb
     * are written only by spinner picks and keep their default 0 until then.
     */
    int updateId,anualid,ida,idb;
    /**
     * my_spinner lists departments and sc_spinner lists leave names; both are hidden unless menuid
     * is 3011.
     */
    AwesomeSpinner my_spinner,sc_spinner;
    /**
     * Column headers of the list, bound in intviews to header ids and then renamed or hidden per
     * branch to match what the adapter shows.
     */
    TextView Period,Teacher,Subject,Topic_Covered,Home_Work,Date,edit;
    /**
     * The selected record's first and second text values, used to prefill the inputs in some
     * branches.
     */
    String txt,txt1;
    /**
     * Display strings for the two spinners, cleared and refilled on each load in the same order as
     * the response list, so a spinner position indexes straight back into that list.
     */
    List<String> categories=new ArrayList<>();
    List<String> categories1=new ArrayList<>();
    /**
     * Selects which master is being edited; read once in onCreateView, checked again on every save
     * click and passed to each list adapter.
     */
    int menuid;


    /**
     * Order matters here: intviews must run before any view is touched, and retrofitCall must run
     * before the leave-assignment loaders, which use cordovaErp. All optional widgets are hidden
     * first, and each branch then shows only the ones it needs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root= inflater.inflate(R.layout.fragment_masterentery,container,false);

        // Built before any request starts, because every loader and updater calls show on it.
        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");

        // Values are read once at view creation, so they reflect whatever record was stored in
        // SharePreferences before this fragment opened.
        txt= SharePreferences.getInstance().getUpdateName();
        txt1= SharePreferences.getInstance().getUpdateName1();
        menuid= SharePreferences.getInstance().getMenuId();
        updateId= SharePreferences.getInstance().getUpdateId();
        anualid= SharePreferences.getInstance().getAnualQuta();

        // Binds every view field; without it the visibility calls below would dereference null
        // fields.
        intviews(root);
        // Creates the shared cordovaErp service used by callAssginBindDataApi,
        // call_departMentDataApi and call_LeaveNameDataApi.
        retrofitCall();

        // Baseline: both spinners, the second input, the extra labels and two header cells start
        // hidden whatever the menu.
        my_spinner.setVisibility(View.GONE);
        sc_spinner.setVisibility(View.GONE);
        editclass.setVisibility(View.GONE);
        classtype.setVisibility(View.GONE);
        classtype1.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
        Date.setVisibility(View.GONE);
        // This branch keeps the layout's default labels, starts the list load and does not prefill
        // the input.
        if (menuid==3018){
            callSchooldataApi("schooltype");

        }
        else if (menuid==3019){
            // Hides one header cell, prefills the stored name and retitles the form for class
            // standards.
            callClassdataApi("type");
            Subject.setVisibility(View.GONE);

            edittextschool.setText(""+txt);
            textViewTitle.setText("Class Standard Name ");
            edittextschool.setHint("Nursary");
            schooltype.setText("Class Standard Name*");
        }
        else if (menuid==3010){
            // Leave-type branch shows two inputs, with the stored first text going into the "Leave
            // Code" input and the second into the "Leave Name" input; the list request always
            // passes 1.
            callLeaevDataApi(1);
            textViewTitle.setText("Leave Type");
            classtype.setVisibility(View.VISIBLE);
            editclass.setVisibility(View.VISIBLE);
            classtype.setText("Leave Name*");
            schooltype.setText("Leave Code*");
            edittextschool.setText(""+txt);
            editclass.setText(""+txt1);
            Teacher.setText("Leave Name");
            Subject.setText("Leave Code");
            Period.setText("ID");
        }
        else if (menuid==3011){
            // Leave-assignment branch starts three requests at once; enqueue is asynchronous, so
            // their replies can arrive in any order and each fills its own spinner or list
            // independently. The input is prefilled with the stored quota rather than a name.
            call_LeaveNameDataApi(1);
            call_departMentDataApi(1);
            callAssginBindDataApi("type");
            classtype.setVisibility(View.VISIBLE);
            my_spinner.setVisibility(View.VISIBLE);
            sc_spinner.setVisibility(View.VISIBLE);
            Subject.setVisibility(View.VISIBLE);
            Home_Work.setVisibility(View.VISIBLE);
            classtype1.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);
            schooltype.setText("Annual Quota");
            edittextschool.setText(""+anualid);
            textViewTitle.setText("Leaves Assign");
            classtype.setText("Select Department");
            classtype1.setText("Leave Name");
            Period.setText("ID");
            Teacher.setText("Department");
            Subject.setText("Leave Type");
            Topic_Covered.setText("Annual Quota");
            Home_Work.setText("Edit");
            edit.setText("Delete");
        }
        else if (menuid==3022){
            // Department branch: the department list fills the table and the input is prefilled
            // with the stored name.
            callDepartMentdataApi("type");
            Subject.setVisibility(View.GONE);

            schooltype.setText("Department Name");
            edittextschool.setHint("Department Name");
            textViewTitle.setText("Department Master*");
            Teacher.setText("Department");
            edittextschool.setText(""+txt);
        }
        else if (menuid==3023){
            // Designation branch mirrors the department branch with designation labels and list.
            callDesignationdataApi("type");
            Subject.setVisibility(View.GONE);

            schooltype.setText("Designation Type*");
            edittextschool.setHint("Designation Name");
            textViewTitle.setText("Designation Master*");
            Teacher.setText("Designation");
            edittextschool.setText(""+txt);
        }else {
            // Any menu id not matched above lands here and is treated as the section screen; the
            // input is not prefilled.
            callSectiondataApi("type");
            Subject.setVisibility(View.GONE);
            textViewTitle.setText("Section Master* ");
            edittextschool.setHint("Enter Section Name");
            schooltype.setText("Section Name*");
        }

        // The shared layout's save button is reused as the update trigger.
        save.setText("Update");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the length check, so input made only of spaces is
                // rejected too; the same message is shown in every branch.
                if (edittextschool.getText().toString().trim().length()==0){
                    Toast.makeText(getActivity(), "Please enter the School type", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Dispatches on the same menuid used at creation; the text is sent as typed,
                // without trimming.
                if (menuid==3018){
                    call_schoolUpdate_api(updateId,edittextschool.getText().toString());
                }
                else if (menuid==3019){
                    call_ClassUpdate_api(updateId,edittextschool.getText().toString());
                }
                else if (menuid==3010){
                    // The first input, labelled "Leave Code", goes in as the leavecode argument
                    // and editclass, labelled "Leave Name", as leaveName.
                    call_LeaveUpdate_api(updateId,edittextschool.getText().toString(),editclass.getText().toString());
                }
                else if (menuid==3011){
                    // The quota must parse as an int after trimming: " 12 " gives 12, while "1.5",
                    // "abc" or a value above Integer.MAX_VALUE throws, shows a toast and sends
                    // nothing.
                    int quota;
                    try {
                        quota = Integer.parseInt(edittextschool.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Please enter the Value", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // anualid fills the deptLeaveId parameter, and ida is the leave picked in
                    // sc_spinner; with no pick it is still 0.
                    call_LeaveAssginUpdate_api(anualid,ida, quota);
                }
                else if (menuid==3022){
                    call_DepartMentUpdate_api(updateId,edittextschool.getText().toString());
                }
                else if (menuid==3023){
                    call_DesignationUpdate_api(updateId,edittextschool.getText().toString());
                }
                else {
                    // Reached for every menu id without its own case, matching the section branch
                    // in onCreateView.
                    call_SectionUpdate_api(updateId,edittextschool.getText().toString());
                }
            }
        });

        return root;
    }

    /**
     * Binds views by id; the header fields map to layout ids whose names differ from the field
     * names, and this mapping decides which header cell each branch's text lands in.
     */
    private void intviews(View root) {
        recyclerView=root.findViewById(R.id.recyclerViewList);
        Period=root.findViewById(R.id.srno);
        Teacher=root.findViewById(R.id.School_Board);
        Subject=root.findViewById(R.id.date);
        Topic_Covered=root.findViewById(R.id.Editmaster);
        Home_Work=root.findViewById(R.id.delete);
        Date=root.findViewById(R.id.priorty1);
        edit=root.findViewById(R.id.edit);
        textViewTitle=root.findViewById(R.id.textViewTitle);
        edittextschool=root.findViewById(R.id.edittextschool);
        editclass=root.findViewById(R.id.editclass);
        save=root.findViewById(R.id.saveschooltypedata);
        cancel=root.findViewById(R.id.cancel);
        schooltype=root.findViewById(R.id.schooltype);
        classtype=root.findViewById(R.id.classtype);
        classtype1=root.findViewById(R.id.classtype1);
        my_spinner=root.findViewById(R.id.my_spinner);
        sc_spinner=root.findViewById(R.id.spinner1);
    }

    /**
     * Template for every update method: build a fresh Retrofit with 60-second connect and read
     * timeouts, send one request, and on reply clear the input, toast the reply, dismiss the
     * dialog and reload the list.
     */
    private void call_schoolUpdate_api(int id, String name) {
        progressDialog.show();
        OkHttpClient.Builder build = new OkHttpClient.Builder();
        build.connectTimeout(60, TimeUnit.SECONDS);
        build.readTimeout(60, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(build.build())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<String> call = api.getSchoolUpdatetype(id, name);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so views can be changed inside them.
        call.enqueue(new Callback<String>() {
            // Retrofit calls onResponse for any HTTP reply, including error statuses where body()
            // is null, so the input is cleared and the list reloaded whatever status came back.
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                edittextschool.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                // Reloads the school-type list so the table shows the updated name.
                callSchooldataApi("stype");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached on network or conversion errors; the throwable's text is shown and the
                // list is not reloaded.
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Template for every list loader: a Retrofit with the default OkHttp client, so library
     * default timeouts apply. Each reply builds a new adapter and layout manager, replacing
     * whatever the list showed before.
     */
    private void callSchooldataApi(String type) {
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<List<SchooltypeData>> call = api.getSchooltypdata(type);
        call.enqueue(new Callback<List<SchooltypeData>>() {
            @Override
            public void onResponse(Call<List<SchooltypeData>> call, Response<List<SchooltypeData>> response) {
                progressDialog.dismiss();

                List<SchooltypeData> profileData=response.body();
                // menuid is passed so the adapter knows which master its rows belong to.
                schoolTypeAdapter=new SchoolTypeAdapter(getContext(),response.body(),menuid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(schoolTypeAdapter);

            }

            @Override
            public void onFailure(Call<List<SchooltypeData>> call, Throwable t) {
                // On failure only the dialog is closed; the list keeps its previous contents.
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Same loader pattern, using the class-data endpoint with ClasstypeData rows and
     * ClassTypeAdapter.
     */
    private void callClassdataApi(String type) {
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<List<ClasstypeData>> call = api.getClassdata(type);
        call.enqueue(new Callback<List<ClasstypeData>>() {
            @Override
            public void onResponse(Call<List<ClasstypeData>> call, Response<List<ClasstypeData>> response) {
                progressDialog.dismiss();

                List<ClasstypeData> classtypeData=response.body();
                ClassTypeAdapter adapter=new ClassTypeAdapter(getContext(),response.body(),menuid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<List<ClasstypeData>> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Same update pattern, sending the class id and new name, then reloading the class list.
     */
    private void call_ClassUpdate_api(int id, String name) {
        progressDialog.show();
        OkHttpClient.Builder build = new OkHttpClient.Builder();
        build.connectTimeout(60, TimeUnit.SECONDS);
        build.readTimeout(60, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(build.build())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<String> call = api.getClassUpdatetype(id, name);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                edittextschool.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                callClassdataApi("stype");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sections share the ClasstypeData model and ClassTypeAdapter with classes, departments and
     * designations.
     */
    private void callSectiondataApi(String type) {
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<List<ClasstypeData>> call = api.getSectiondata(type);
        call.enqueue(new Callback<List<ClasstypeData>>() {
            @Override
            public void onResponse(Call<List<ClasstypeData>> call, Response<List<ClasstypeData>> response) {
                progressDialog.dismiss();

                List<ClasstypeData> classtypeData=response.body();
                ClassTypeAdapter adapter=new ClassTypeAdapter(getContext(),response.body(),menuid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<List<ClasstypeData>> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Same update pattern for sections; success reloads the section list.
     */
    private void call_SectionUpdate_api(int id, String name) {
        progressDialog.show();
        OkHttpClient.Builder build = new OkHttpClient.Builder();
        build.connectTimeout(60, TimeUnit.SECONDS);
        build.readTimeout(60, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(build.build())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<String> call = api.getSectionUpdatetype(id, name);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                edittextschool.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                callSectiondataApi("stype");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Department list loader, same pattern as the class loader.
     */
    private void callDepartMentdataApi(String type) {
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<List<ClasstypeData>> call = api.getDepartmentdata(type);
        call.enqueue(new Callback<List<ClasstypeData>>() {
            @Override
            public void onResponse(Call<List<ClasstypeData>> call, Response<List<ClasstypeData>> response) {
                progressDialog.dismiss();

                List<ClasstypeData> classtypeData=response.body();
                ClassTypeAdapter adapter=new ClassTypeAdapter(getContext(),response.body(),menuid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<List<ClasstypeData>> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Same update pattern for departments; success reloads the department list.
     */
    private void call_DepartMentUpdate_api(int id, String name) {
        progressDialog.show();
        OkHttpClient.Builder build = new OkHttpClient.Builder();
        build.connectTimeout(60, TimeUnit.SECONDS);
        build.readTimeout(60, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(build.build())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<String> call = api.getDepartmentUpdatetype(id, name);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                edittextschool.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                callDepartMentdataApi("stype");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Designation list loader, same pattern as the class loader.
     */
    private void callDesignationdataApi(String type) {
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<List<ClasstypeData>> call = api.getDesignationdata(type);
        call.enqueue(new Callback<List<ClasstypeData>>() {
            @Override
            public void onResponse(Call<List<ClasstypeData>> call, Response<List<ClasstypeData>> response) {
                progressDialog.dismiss();

                List<ClasstypeData> classtypeData=response.body();
                ClassTypeAdapter adapter=new ClassTypeAdapter(getContext(),response.body(),menuid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<List<ClasstypeData>> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Same update pattern for designations; success reloads the designation list.
     */
    private void call_DesignationUpdate_api(int id, String name) {
        progressDialog.show();
        OkHttpClient.Builder build = new OkHttpClient.Builder();
        build.connectTimeout(60, TimeUnit.SECONDS);
        build.readTimeout(60, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(build.build())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<String> call = api.getDesignationUpdatetype(id, name);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                edittextschool.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                callDesignationdataApi("stype");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads leave types into a SchoolTypeAdapter; every caller shown passes 1.
     */
    private void callLeaevDataApi(int id) {

        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<List<SchooltypeData>> call = api.getLeaveData(id);
        call.enqueue(new Callback<List<SchooltypeData>>() {
            @Override
            public void onResponse(Call<List<SchooltypeData>> call, Response<List<SchooltypeData>> response) {
                progressDialog.dismiss();
                schoolTypeAdapter=new SchoolTypeAdapter(getContext(),response.body(),menuid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(schoolTypeAdapter);

            }

            @Override
            public void onFailure(Call<List<SchooltypeData>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same update pattern, but the interface method takes leavecode, leaveName and then id, so the
     * record id goes last.
     */
    private void call_LeaveUpdate_api(int id, String leavecode, String leaveName) {
        progressDialog.show();
        OkHttpClient.Builder build = new OkHttpClient.Builder();
        build.connectTimeout(60, TimeUnit.SECONDS);
        build.readTimeout(60, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(build.build())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<String> call = api.getLeaveUpdatetype(leavecode, leaveName,id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Both inputs are cleared because this branch shows two.
                edittextschool.setText("");
                editclass.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                // Reloads with the same argument, 1, used at creation.
                callLeaevDataApi(1);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the shared service once with 60-second connect and read timeouts and stores it in
     * cordovaErp; the leave-assignment loaders need it, so this must run before them.
     */
    private void retrofitCall() {
        OkHttpClient.Builder build = new OkHttpClient.Builder();
        build.connectTimeout(60, TimeUnit.SECONDS);
        build.readTimeout(60, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(build.build())
                .build();

        cordovaErp = retrofit.create(CordovaErp.class);
    }

    /**
     * Loads the leave-assignment list through the shared service; runs at creation and after each
     * successful assignment update.
     */
    private void callAssginBindDataApi(String type) {
        progressDialog.show();

        Call<List<SchooltypeData>> call = cordovaErp.getAssginLeave(type);
        call.enqueue(new Callback<List<SchooltypeData>>() {
            @Override
            public void onResponse(Call<List<SchooltypeData>> call, Response<List<SchooltypeData>> response) {
                progressDialog.dismiss();
                schoolTypeAdapter=new SchoolTypeAdapter(getContext(),response.body(),menuid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(schoolTypeAdapter);
            }

            @Override
            public void onFailure(Call<List<SchooltypeData>> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }
    /**
     * Fills my_spinner with department names and wires its pick listener.
     */
    private void call_departMentDataApi(int id) {
        progressDialog.show();

        Call<List<SchooltypeData>> call = cordovaErp.getDepartMenat(id);
        call.enqueue(new Callback<List<SchooltypeData>>() {
            @Override
            public void onResponse(Call<List<SchooltypeData>> call, Response<List<SchooltypeData>> response) {
                List<SchooltypeData> ds=response.body();
                categories.clear();
                // The loop condition checks ds for null, so a null body leaves categories empty
                // and the spinner blank.
                for(int i=0;ds != null && i<ds.size();i++){

                    String day=ds.get(i).getDeptName();
                    categories.add(day);


                }
                // A new ArrayAdapter is made on each load over the same categories list instance.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, categories);
                my_spinner.setAdapter(dataAdapter);
                my_spinner.setOnSpinnerItemClickListener(new AwesomeSpinner.onSpinnerItemClickListener<String>() {
                    @Override
                    public void onItemSelected(int position, String itemAtPosition) {
                        Toast.makeText(getContext(), "Selected :" + itemAtPosition, Toast.LENGTH_SHORT).show();
                        // categories was built in ds order, so the picked position maps to the
                        // same department: with three departments, picking the second sets idb to
                        // ds.get(1).getId1().
                        idb=ds.get(position).getId1();
                    }
                });
            }

            @Override
            public void onFailure(Call<List<SchooltypeData>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fills sc_spinner with leave names and wires its pick listener, which sets ida for the
     * update.
     */
    private void call_LeaveNameDataApi(int id) {
        progressDialog.show();

        Call<List<SchooltypeData>> call = cordovaErp.getLeaveame(id);
        call.enqueue(new Callback<List<SchooltypeData>>() {
            @Override
            public void onResponse(Call<List<SchooltypeData>> call, Response<List<SchooltypeData>> response) {
                progressDialog.dismiss();
                List<SchooltypeData> ds=response.body();
                // Cleared first so a repeated load does not append duplicates.
                categories1.clear();
                for(int i=0;ds != null && i<ds.size();i++){

                    String day=ds.get(i).getLeavetype();
                    categories1.add(day);


                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, categories1);
                sc_spinner.setAdapter(dataAdapter);
                sc_spinner.setOnSpinnerItemClickListener(new AwesomeSpinner.onSpinnerItemClickListener<String>() {
                    @Override
                    public void onItemSelected(int position, String itemAtPosition) {
                        Toast.makeText(getContext(), "Selected :" + itemAtPosition, Toast.LENGTH_SHORT).show();
                        // Same position mapping as the department spinner: picking the first leave
                        // name sets ida to ds.get(0).getId1(), the value later sent as leaveId.
                        ida=ds.get(position).getId1();
                    }
                });
            }

            @Override
            public void onFailure(Call<List<SchooltypeData>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same update pattern with three int arguments. The refresh goes through the shared
     * cordovaErp, while the update request itself uses a fresh client.
     */
    private void call_LeaveAssginUpdate_api(int deptLeaveId, int leaveId, int quota) {
        progressDialog.show();
        OkHttpClient.Builder build = new OkHttpClient.Builder();
        build.connectTimeout(60, TimeUnit.SECONDS);
        build.readTimeout(60, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(build.build())
                .build();

        CordovaErp api = retrofit.create(CordovaErp.class);
        Call<String> call = api.getLeaveAssginUpdatetype(deptLeaveId, leaveId, quota);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Clears both inputs even though editclass is hidden in this branch.
                edittextschool.setText("");
                editclass.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                // Reloads the assignment table with the same "type" argument used at creation, so
                // the new quota shows up.
                callAssginBindDataApi("type");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
