/*
 * Drives one admin screen that lists and adds several kinds of master records, picking the kind
 * from the menu id read from SharePreferences when the fragment is created. onCreateView binds the
 * views, builds the shared Retrofit client, hides the optional widgets, then for the current menu
 * id starts one or more asynchronous list loads and relabels the column headers and input fields.
 * Each load binds its response body into the RecyclerView through an adapter that is given the
 * same menu id, or fills one of the two AwesomeSpinners, whose selection listeners store the
 * chosen record id in ida or idb. The Save button checks the input and calls the save endpoint for
 * the menu id; its response handler clears the input, shows the server's reply and reloads the
 * matching list. All calls share one progress dialog and depend on intviews and retrofitCall
 * having run first.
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
import com.galderen.oapsschool.Model.SyllabusData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;
import com.galderen.oapsschool.ui.adapter.ClassTypeAdapter;
import com.galderen.oapsschool.ui.adapter.SchoolTypeAdapter;
import com.galderen.oapsschool.ui.adapter.SyllabusAdapter;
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

public class MasterEnteryFragment extends Fragment {
    /**
     * Client built by retrofitCall with 60 second timeouts, used by the save calls and the leave
     * list loads; the other list loads build their own client with default timeouts.
     */
    CordovaErp cordovaErp;
    /**
     * Single non-cancelable dialog shared by every request, shown before a call is enqueued and
     * dismissed in its callbacks, so overlapping requests share one dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Header and form labels that each menu branch reuses with its own text, so one view can mean
     * "Sr.No." on one screen and "ID" on another.
     */
    TextView Period, Teacher, Subject,Topic_Covered, Home_Work, Date, schooltype,classtype,classtype1;
    TextView textViewTitle,edit;
    /**
     * Record ids captured from spinner selections and sent by the save calls: ida comes from the
     * leave-name spinner (menu 3011) or the class-type spinner (menu 3028), idb from the
     * department spinner. Both stay 0 until the user picks an item.
     */
    int ida,idb;
    Button save,cancel;
    EditText edittextschool,editclass;
    SchoolTypeAdapter schoolTypeAdapter;
    RecyclerView recyclerView;
    AwesomeSpinner sc_spinner,my_spinner;
    /**
     * Display strings for my_spinner, cleared and refilled by the department load and by the
     * class-type load; categories1 backs sc_spinner. Entry i always names element i of the list
     * that was loaded.
     */
    List<String> categories = new ArrayList<String>();
    List<String> categories1= new ArrayList<String>();
    /**
     * Read once when the instance is created, so a later change to the stored menu id does not
     * affect this fragment; it chooses the branch in onCreateView and in the save handler, and is
     * passed to every adapter.
     */
    int menuid = SharePreferences.getInstance().getMenuId();

    /**
     * Empty public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public MasterEnteryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_masterentery, container, false);
        // The dialog must exist before any load below calls show(), so it is created ahead of the
        // menu branches.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        // Views must be bound before the menu branches touch them, and the shared client must
        // exist before the leave loads under menus 3010 and 3011 use cordovaErp.
        intviews(view);
        retrofitCall();
        // Start with every optional widget hidden; each branch below shows only the ones its
        // screen needs.
        edit.setVisibility(View.GONE);
        Date.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        classtype.setVisibility(View.GONE);
        my_spinner.setVisibility(View.GONE);
        sc_spinner.setVisibility(View.GONE);
        editclass.setVisibility(View.GONE);
        classtype1.setVisibility(View.GONE);
       // Menu 3018 keeps the layout's default labels and only loads the school type list.
       if(menuid==3018){
           callSchooldataApi("schooltype");
        }
       else if(menuid==9052) {
           callSyllabusListData("sylst");
           textViewTitle.setText("Syllabus List");
           classtype.setVisibility(View.VISIBLE);
           editclass.setVisibility(View.VISIBLE);
           edit.setVisibility(View.VISIBLE);
           Date.setVisibility(View.VISIBLE);
           classtype.setText("Syllabus Detail");
           save.setText("Add New Syallbus");
           save.setWidth(300);
           Teacher.setText("Class");
           Subject.setText("Exam Type");
           Period.setText("Sr.No.");
           Topic_Covered.setText("Date");
           Home_Work.setText("Download");
           Date.setText("Delete");
           edit.setText("Edit");
           edittextschool.setVisibility(View.GONE);
           editclass.setVisibility(View.GONE);
           schooltype.setVisibility(View.GONE);
       }
       else if(menuid==3010){
           callLeaevDataApi(1);
           textViewTitle.setText("Leave Type");
           classtype.setVisibility(View.VISIBLE);
           editclass.setVisibility(View.VISIBLE);
           classtype.setText("Leave Name*");
           schooltype.setText("Leave Code*");
           edittextschool.setHint("Like CL ML");
           editclass.setHint("Medical Leaves");
           Teacher.setText("Leave Name");
           Subject.setText("Leave Code");
           Period.setText("ID");
       }

       else if(menuid==3019){
           callClassdataApi("type");
           Subject.setVisibility(View.GONE);
           schooltype.setText("Class Standard Name *");
           edittextschool.setHint("Nursary");
           textViewTitle.setText("Class Standard  Name");
           Teacher.setText("Class Name");
       }

        else if(menuid==3022){
            callDepartMentdataApi("type");
            Subject.setVisibility(View.GONE);
            schooltype.setText("Department Name");
            edittextschool.setHint("Department Name");
            textViewTitle.setText("Department Master*");
            Teacher.setText("Department");
        }
       else if(menuid==3028){
           callClassdataApi("type");
           callClassMasterdataApi("cl");
           classtype.setVisibility(View.VISIBLE);
           my_spinner.setVisibility(View.VISIBLE);
           Subject.setVisibility(View.VISIBLE);
           Home_Work.setVisibility(View.GONE);
            edittextschool.setHint("Like UKG LKG");
           textViewTitle.setText("Class Entry Master*");
           Teacher.setText("Class Name");
           classtype.setText("Class Type*");
           Subject.setText("Class Type");
       }
       else if(menuid==3011){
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
          edittextschool.setHint("Like 10");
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


       else if(menuid==3023){
           callDesignationdataApi("type");
           Subject.setVisibility(View.GONE);
           schooltype.setText("Designation Type*");
           edittextschool.setHint("Designation Name");
           textViewTitle.setText("Designation Master*");
           Teacher.setText("Designation");
       }

       else {
            callSectiondataApi("type");
           Subject.setVisibility(View.GONE);
           schooltype.setText("Section Master*");
            edittextschool.setHint("Enter Section Name");
            textViewTitle.setText("Section Name");
            Teacher.setText("Section Name");
        }
       // Handles Save for whichever screen the menu id chose; each branch calls one save endpoint
       // and then sets the same labels its onCreateView branch set.
       save.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // Emptiness is checked on the trimmed text, so "   " is rejected, but most
                   // branches below send the untrimmed text, so "  ML " is saved with its spaces.
                   String s = edittextschool.getText().toString().trim();
                   if (s.length()==0){
                   Toast.makeText(getActivity(), "Please enter the Value",Toast.LENGTH_SHORT).show();
                   return;
               }
               // The branches are tested in the same menu-id order as in onCreateView, except that
               // 9052 has no branch of its own and reaches the final else.
               if(menuid==3018){

                   call_saveschooltype_api(edittextschool.getText().toString());
               }

               else if(menuid==3010){
                   callSaveLeaevDataApi(edittextschool.getText().toString(),editclass.getText().toString());
                   textViewTitle.setText("Leave Type");
                   classtype.setVisibility(View.VISIBLE);
                   editclass.setVisibility(View.VISIBLE);
                   classtype.setText("Leave Name*");
                   schooltype.setText("Leave Code*");
                   edittextschool.setHint("Like CL ML");
                   editclass.setHint("Medical Leaves");
                   Teacher.setText("Leave Name");
                   Subject.setText("Leave Code");
                   Period.setText("ID");
               }
                   else if(menuid==3011){
                   int quota;
                   try {
                       quota = Integer.parseInt(s);
                   } catch (NumberFormatException e) {
                       Toast.makeText(getActivity(), "Please enter the Value",Toast.LENGTH_SHORT).show();
                       return;
                   }
                   // ida (leave id) and idb (department id) are whatever the spinners last
                   // selected, or 0 if nothing was picked.
                   callSaveAssginLeaevDataApi(ida,idb,quota);
                   classtype.setVisibility(View.VISIBLE);
                   my_spinner.setVisibility(View.VISIBLE);
                   sc_spinner.setVisibility(View.VISIBLE);
                   Subject.setVisibility(View.VISIBLE);
                   Home_Work.setVisibility(View.VISIBLE);
                   classtype1.setVisibility(View.VISIBLE);
                   edit.setVisibility(View.VISIBLE);
                   schooltype.setText("Annual Quota");
                   edittextschool.setHint("Like 10");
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
               else if(menuid==3019){
                   call_saveClasstype_api(edittextschool.getText().toString());
                   Subject.setVisibility(View.GONE);
                   schooltype.setText("Class Standard Name *");
                   edittextschool.setHint("Nursary");
                   textViewTitle.setText("Class Standard  Name");
               }
                else if(menuid==3023){
                   call_saveDesignationtype_api(edittextschool.getText().toString());
                   Subject.setVisibility(View.GONE);
                   schooltype.setText("Designation Name");
                   edittextschool.setHint("Designation Name");
                   textViewTitle.setText("Designation Master*");
               }
               else if(menuid==3022){
                   call_saveDepartMenttype_api(edittextschool.getText().toString());
                   Subject.setVisibility(View.GONE);
                   schooltype.setText("Department Name");
                   edittextschool.setHint("Department Name");
                   textViewTitle.setText("Department Master*");
               }
               else if(menuid==3028){
                   // Sends the class name with ida, the class type id last chosen in my_spinner.
                   call_saveClassMastertype_api(edittextschool.getText().toString(),ida);

               }

               else{

                   call_saveSectiontype_api(edittextschool.getText().toString());
                   Subject.setVisibility(View.GONE);
                   schooltype.setText("Section Master*");
                   edittextschool.setHint("Enter Section Name");
                   textViewTitle.setText("Section Name");
                }



           }
       });

        return view;
    }
    /**
     * Builds its own client with default timeouts, fetches the syllabus list for the given type
     * and binds it with SyllabusAdapter. It dismisses the dialog but does not show it.
     */
    private void callSyllabusListData(String type) {
        final CordovaErp cordovaErpAdmin = new Retrofit.Builder().baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(CordovaErp.class);
        Call<List<SyllabusData>> listCall = cordovaErpAdmin.getSylabbusAdminList(type);
        listCall.enqueue(new Callback<List<SyllabusData>>() {
            @Override
            public void onResponse(Call<List<SyllabusData>> call, Response<List<SyllabusData>> response) {
                progressDialog.dismiss();
                List<SyllabusData> suggestionData = response.body();
                // Retrofit's body() is null for a non-2xx response, and that null goes to the
                // adapter as it is.
                SyllabusAdapter syllabusAdapterAdmin = new SyllabusAdapter(getContext(), response.body(), menuid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(syllabusAdapterAdmin);

            }
            @Override
            public void onFailure(Call<List<SyllabusData>> call, Throwable t) {
                progressDialog.dismiss();

            }
        });

    }
    /**
     * Builds the shared cordovaErp client with 60 second connect and read timeouts; it must run
     * before any method that uses the field.
     */
    private void retrofitCall() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        cordovaErp = new Retrofit.Builder().baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build()).build()
                .create(CordovaErp.class);
    }

    /**
     * Binds each field to a layout id whose name often differs from the field name (Subject is
     * R.id.date, Topic_Covered is R.id.Editmaster, Home_Work is R.id.delete, Date is
     * R.id.priorty1), so trace a label by its id when editing the layout.
     */
    private void intviews(View view) {
        recyclerView = view.findViewById(R.id.recyclerViewList);
        Period = view.findViewById(R.id.srno);
        Teacher = view.findViewById(R.id.School_Board);
        Subject = view.findViewById(R.id.date);
        Topic_Covered = view.findViewById(R.id.Editmaster);
        Home_Work = view.findViewById(R.id.delete);
        Date = view.findViewById(R.id.priorty1);
        edit=view.findViewById(R.id.edit);

        textViewTitle = view.findViewById(R.id.textViewTitle);
        edittextschool = view.findViewById(R.id.edittextschool);
        editclass = view.findViewById(R.id.editclass);
        save = view.findViewById(R.id.saveschooltypedata);
        cancel=view.findViewById(R.id.cancel);
        schooltype = view.findViewById(R.id.schooltype);
        classtype =view.findViewById(R.id.classtype);
        classtype1=view.findViewById(R.id.classtype1);
        sc_spinner = view.findViewById(R.id.spinner1);
        my_spinner =view.findViewById(R.id.my_spinner);

    }
    /**
     * Saves a leave quota for a leave type and department, then on any HTTP response clears the
     * quota input, shows the reply and reloads the assignment list.
     */
    private void callSaveAssginLeaevDataApi(int leaveId, int deptId, int quota) {
        progressDialog.show();
        progressDialog.show();
        cordovaErp.getSaveAssginLeaveData(leaveId,deptId,quota).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                edittextschool.setText("");
                // Concatenating with "" turns a null body into the text "null" rather than
                // throwing.
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                callAssginBindDataApi("type");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), "Success", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }
    /**
     * Sends the leave code and name in that order, clears both inputs on response and reloads the
     * leave type list with argument 1.
     */
    private void callSaveLeaevDataApi(String code, String name  ) {
        progressDialog.show();
        cordovaErp.getSaveLeaveTypedata(code,name).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                editclass.setText("");
                edittextschool.setText("");
                Toast.makeText(getContext(), ""+response.body(), Toast.LENGTH_SHORT).show();
                callLeaevDataApi(1);

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Fetches leave types with the integer argument and replaces the list's adapter and layout
     * manager with new ones on each response.
     */
    private void callLeaevDataApi(int i) {
        progressDialog.show();
        cordovaErp.getLeaveData(i).enqueue(new Callback<List<SchooltypeData>>() {
            @Override
            public void onResponse(Call<List<SchooltypeData>> call, Response<List<SchooltypeData>> response) {
                progressDialog.dismiss();
                schoolTypeAdapter = new SchoolTypeAdapter(getContext(),response.body(), menuid);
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
     * Loads the current leave assignments for menu 3011 and binds them with SchoolTypeAdapter; it
     * is also called after every quota save.
     */
    private void callAssginBindDataApi(String i) {
        progressDialog.show();
        cordovaErp.getAssginLeave(i).enqueue(new Callback<List<SchooltypeData>>() {
            @Override
            public void onResponse(Call<List<SchooltypeData>> call, Response<List<SchooltypeData>> response) {
                progressDialog.dismiss();
                schoolTypeAdapter = new SchoolTypeAdapter(getContext(),response.body(), menuid);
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
     * Fills my_spinner with department names, building categories in response order with one entry
     * per element, so a spinner position indexes the same element of list. A null body leaves the
     * spinner empty.
     */
    private void call_departMentDataApi(int i) {
        progressDialog.show();
        cordovaErp.getDepartMenat(i).enqueue(new Callback<List<SchooltypeData>>() {
            @Override
            public void onResponse(Call<List<SchooltypeData>> call, Response<List<SchooltypeData>> response) {
                List<SchooltypeData> list = response.body();
                categories.clear();
                for (int i=0;list != null && i<list.size();i++){
                    String deptName = list.get(i).getDeptName();
                    categories.add(deptName);
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_item,categories);

                my_spinner.setAdapter(dataAdapter);
                my_spinner.setOnSpinnerItemClickListener(new AwesomeSpinner.onSpinnerItemClickListener<String>() {
                    @Override
                    public void onItemSelected(int position, String itemAtPosition) {
                        Toast.makeText(getContext(), "Selected :" + itemAtPosition , Toast.LENGTH_SHORT).show();
                        // Maps the chosen position back to the loaded element and stores its
                        // getId1 value as the department id used by the quota save.
                        idb = list.get(position).getId1();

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
     * Fills sc_spinner with leave type names, in the same position-for-position way as the
     * department spinner, and stores the selected element's getId1 in ida.
     */
    private void call_LeaveNameDataApi(int i) {
        progressDialog.show();
        cordovaErp.getLeaveame(i).enqueue(new Callback<List<SchooltypeData>>() {
            @Override
            public void onResponse(Call<List<SchooltypeData>> call, Response<List<SchooltypeData>> response) {
                progressDialog.dismiss();
                List<SchooltypeData> list = response.body();
                categories1.clear();
                for (int i=0;list != null && i<list.size();i++){
                    String deptName = list.get(i).getLeavetype();
                    categories1.add(deptName);
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_item,categories1);
                sc_spinner.setAdapter(dataAdapter);
                sc_spinner.setOnSpinnerItemClickListener(new AwesomeSpinner.onSpinnerItemClickListener<String>() {
                    @Override
                    public void onItemSelected(int position, String itemAtPosition) {
                        Toast.makeText(getContext(), "Selected :" + itemAtPosition , Toast.LENGTH_SHORT).show();
                        // ida becomes the leave id sent as the first argument of
                        // callSaveAssginLeaevDataApi.
                        ida = list.get(position).getId1();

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
     * Saves a school type name and on response clears the input, shows the reply and reloads the
     * list with the argument "stype".
     */
    private void call_saveschooltype_api(String s) {
        progressDialog.show();
        cordovaErp.getSchooltype(s).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                edittextschool.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                callSchooldataApi("stype");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), "Success", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });


    }
    /**
     * Builds its own client with default timeouts and binds the school type list through
     * SchoolTypeAdapter.
     */
    private void callSchooldataApi(String schooltype) {
        progressDialog.show();
        final CordovaErp cordovaErpAdmin = new Retrofit.Builder().baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(CordovaErp.class);
        Call<List<SchooltypeData>> listCall = cordovaErpAdmin.getSchooltypdata(schooltype);
        listCall.enqueue(new Callback<List<SchooltypeData>>() {
            @Override
            public void onResponse(Call<List<SchooltypeData>> call, Response<List<SchooltypeData>> response) {
                progressDialog.dismiss();
                List<SchooltypeData> suggestionData = response.body();
                schoolTypeAdapter = new SchoolTypeAdapter(getContext(),response.body(), menuid);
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
     * Serves two roles depending on the menu id: under 3028 the class types fill my_spinner and a
     * selection stores getId in ida, and otherwise they are shown as the list. The dialog is
     * dismissed after either path.
     */
    private void callClassdataApi(String type) {

        progressDialog.show();
        final CordovaErp cordovaErpAdmin = new Retrofit.Builder().baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(CordovaErp.class);
        Call<List<ClasstypeData>> listCall = cordovaErpAdmin.getClassdata(type);
        listCall.enqueue(new Callback<List <ClasstypeData>>() {
            @Override
            public void onResponse(Call<List<ClasstypeData>> call, Response<List<ClasstypeData>> response) {
                if(menuid==3028) {
                    List<ClasstypeData> list = response.body();
                    categories.clear();
                    for (int i = 0; list != null && i < list.size(); i++) {
                        String deptName = list.get(i).getClstype();
                        categories.add(deptName);
                    }

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, categories);

                    my_spinner.setAdapter(dataAdapter);
                    my_spinner.setOnSpinnerItemClickListener(new AwesomeSpinner.onSpinnerItemClickListener<String>() {
                        @Override
                        public void onItemSelected(int position, String itemAtPosition) {
                            Toast.makeText(getContext(),""+ itemAtPosition, Toast.LENGTH_SHORT).show();
                            // Uses the same list captured by this response, so a later reload that
                            // rebuilds categories also installs a new listener over the new list.
                            ida = list.get(position).getId();

                        }
                    });
                }
                else {
                    ClassTypeAdapter classTypeAdapter = new ClassTypeAdapter(getContext(), response.body(), menuid);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(classTypeAdapter);
                }
                progressDialog.dismiss();
            }
            @Override
            public void onFailure(Call<List <ClasstypeData>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


        /**
         * Saves a class standard name, then calls callClassdataApi("type"), which rebinds the list
         * under menu 3019.
         */
        private void call_saveClasstype_api(String s) {
        progressDialog.show();
        cordovaErp.getClassEdittype(s).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                edittextschool.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                callClassdataApi("type");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), "Success", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Loads sections with its own default-timeout client and binds them with ClassTypeAdapter.
     */
    private void callSectiondataApi(String section) {
        progressDialog.show();
        final CordovaErp cordovaErpAdmin = new Retrofit.Builder().baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(CordovaErp.class);
        Call<List<ClasstypeData>> listCall = cordovaErpAdmin.getSectiondata(section);
        listCall.enqueue(new Callback<List <ClasstypeData>>() {
            @Override
            public void onResponse(Call<List<ClasstypeData>> call, Response<List<ClasstypeData>> response) {
                progressDialog.dismiss();
                List<ClasstypeData> suggestionData = response.body();
                ClassTypeAdapter classTypeAdapter = new ClassTypeAdapter(getContext(), response.body(), menuid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(classTypeAdapter);

            }
            @Override
            public void onFailure(Call<List <ClasstypeData>> call, Throwable t) {
                progressDialog.dismiss();

            }
        });

    }
    /**
     * Saves a section name, clears the input and reloads the section list.
     */
    private void call_saveSectiontype_api(String s) {
        progressDialog.show();
        cordovaErp.getSectionEdittype(s).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                edittextschool.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                callSectiondataApi("type");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), "Success", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }

     /**
      * Loads departments for the list view of menu 3022; the department spinner of menu 3011 uses
      * call_departMentDataApi instead.
      */
     private void callDepartMentdataApi(String section) {
        progressDialog.show();
        final CordovaErp cordovaErpAdmin = new Retrofit.Builder().baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(CordovaErp.class);
        Call<List<ClasstypeData>> listCall = cordovaErpAdmin.getDepartmentdata(section);
        listCall.enqueue(new Callback<List <ClasstypeData>>() {
            @Override
            public void onResponse(Call<List<ClasstypeData>> call, Response<List<ClasstypeData>> response) {
                progressDialog.dismiss();
                List<ClasstypeData> suggestionData = response.body();
                ClassTypeAdapter classTypeAdapter = new ClassTypeAdapter(getContext(), response.body(), menuid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(classTypeAdapter);

            }
            @Override
            public void onFailure(Call<List <ClasstypeData>> call, Throwable t) {
                progressDialog.dismiss();

            }
        });

    }
    /**
     * Saves a department name, clears the input and reloads the department list.
     */
    private void call_saveDepartMenttype_api(String s) {
        progressDialog.show();
        cordovaErp.getDepartmentSavetype(s).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                edittextschool.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                callDepartMentdataApi("type");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), "Success", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }
    /**
     * Loads designations with its own default-timeout client and binds them with ClassTypeAdapter.
     */
    private void callDesignationdataApi(String section) {
        progressDialog.show();
        final CordovaErp cordovaErpAdmin = new Retrofit.Builder().baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(CordovaErp.class);
        Call<List<ClasstypeData>> listCall = cordovaErpAdmin.getDesignationdata(section);
        listCall.enqueue(new Callback<List <ClasstypeData>>() {
            @Override
            public void onResponse(Call<List<ClasstypeData>> call, Response<List<ClasstypeData>> response) {
                progressDialog.dismiss();
                List<ClasstypeData> suggestionData = response.body();
                ClassTypeAdapter classTypeAdapter = new ClassTypeAdapter(getContext(), response.body(), menuid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(classTypeAdapter);

            }
            @Override
            public void onFailure(Call<List <ClasstypeData>> call, Throwable t) {
                progressDialog.dismiss();

            }
        });

    }
    /**
     * Saves a designation name, clears the input and reloads the designation list.
     */
    private void call_saveDesignationtype_api(String s) {
        progressDialog.show();
        cordovaErp.getDesignationSavetype(s).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                edittextschool.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                callDesignationdataApi("type");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), "Success", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }
    /**
     * Loads the class entries shown as the list for menu 3028, using the argument "cl".
     */
    private void callClassMasterdataApi(String s) {
        progressDialog.show();
        final CordovaErp cordovaErpAdmin = new Retrofit.Builder().baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(CordovaErp.class);
        Call<List<ClasstypeData>> listCall = cordovaErpAdmin.getClassMasterData(s);
        listCall.enqueue(new Callback<List <ClasstypeData>>() {
            @Override
            public void onResponse(Call<List<ClasstypeData>> call, Response<List<ClasstypeData>> response) {
                progressDialog.dismiss();
                List<ClasstypeData> suggestionData = response.body();
                ClassTypeAdapter classTypeAdapter = new ClassTypeAdapter(getContext(), response.body(), menuid);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(classTypeAdapter);

            }
            @Override
            public void onFailure(Call<List <ClasstypeData>> call, Throwable t) {
                progressDialog.dismiss();

            }
        });

    }
    /**
     * Saves a class name with the given class type id; the parameter ida hides the field of the
     * same name, so the value sent is the one the caller passed.
     */
    private void call_saveClassMastertype_api(String s,int ida) {
        progressDialog.show();
        cordovaErp.getSaveClassMasterApi(s,ida).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                edittextschool.setText("");
                Toast.makeText(getActivity(), ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                callClassMasterdataApi("cl");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), "Success", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }
}
