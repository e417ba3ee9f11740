/*
 * Binds a list of SchooltypeData into rows of the leave_form table and reuses its columns for
 * three kinds of data chosen by menuid: balance figures for 3013, route details for 1012, and
 * leave applications with reformatted dates for any other value. onCreateViewHolder also prepares
 * the progress dialog and Retrofit service that callDeleteApi relies on. DateFormat hands its
 * result back through the newDateStr field, so each date must be formatted and then read straight
 * away, one pair at a time. A delete ends in a fragment transaction that casts the Context to
 * AppCompatActivity.
 */
package com.galderen.oapsschool.ui.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.Model.SchooltypeData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.ui.Admin.MasterEnteryFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LeaveFormAdapter extends RecyclerView.Adapter<LeaveFormAdapter.ViewHolder> {

    /**
     * The caller's list, kept as given; positions index straight into it.
     */
    private List<SchooltypeData> listsyllabus;
    /**
     * 3013 and 1012 have their own column mappings; every other value is treated as
     * leave-application data.
     */
    int menuid;
 private Context mContext;

    public LeaveFormAdapter(Context context , List<SchooltypeData> list,int menuid) {
        this.mContext = context;
        this.listsyllabus=list;
        this.menuid=menuid;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_form, parent, false);
        // The dialog and service are rebuilt each time a row view is created and stored in shared
        // fields, so the newest pair replaces the earlier one; callDeleteApi needs at least one
        // row created first, or these fields are still null.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");




        // 60 second connect and read timeouts; the resulting CordovaErp service is shared by all
        // rows.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        cordovaErp = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build()
                .create(CordovaErp.class);
            return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.empname.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.designation.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.levecode.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.fromdate.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.todate.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.noofleave.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.approveddate.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.leavestatus.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.remark.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.noofleave.setBackgroundResource(R.drawable.table_content_cell_bg);

        // The LayoutParams of deletee are changed in place, in raw pixels; in the 1012 branch the
        // same object is also given to remark, so both icons share size and margins.
        ViewGroup.MarginLayoutParams p =
                (ViewGroup.MarginLayoutParams) holder.deletee.getLayoutParams();

        p.width=110 ;
        p.height=100;
        p.leftMargin=380;
        p.topMargin=5;
        holder.deletee.setLayoutParams(p);
        // appno shows the 1-based position, so row 0 reads 1.
        for (int i=1;i<=listsyllabus.size();++i){
            holder.appno.setText(""+(position+1));
        }
        // For 3013, six columns carry name, designation, leave code and three balance figures; the
        // other four columns are hidden, and deletee shows the edit drawable.
        if (menuid==3013){
            holder.empname.setText(listsyllabus.get(position).getFirstName());
            holder.designation.setText(""+listsyllabus.get(position).getDesigName());
            holder.levecode.setText(""+listsyllabus.get(position).getLeaveCode());
            holder.appdate.setText(""+listsyllabus.get(position).getOpeningbalance());
            holder.fromdate.setText(""+listsyllabus.get(position).getLeavebalance());
            holder.todate.setText(""+listsyllabus.get(position).getBalance());
            holder. noofleave.setVisibility(View.GONE);
            holder.leavestatus.setVisibility(View.GONE);
            holder. approveddate.setVisibility(View.GONE);
            holder.remark.setVisibility(View.GONE);
            holder.deletee.setBackgroundResource(R.drawable.edit);
        }
        else if (menuid==1012){
            // For 1012, nine text columns hold route, stop, time and staff fields, and remark
            // becomes an edit icon sized like deletee, which keeps the delete drawable.
            holder.empname.setText(listsyllabus.get(position).getRouteName());
            holder.designation.setText(""+listsyllabus.get(position).getStopname());
            holder.levecode.setText(""+listsyllabus.get(position).getAmount());
            holder.appdate.setText(""+listsyllabus.get(position).getPicktime());
            holder.fromdate.setText(""+listsyllabus.get(position).getDroptime());
            holder.todate.setText(""+listsyllabus.get(position).getPriority());
            holder. noofleave.setText(""+listsyllabus.get(position).getDetails());
            holder. leavestatus.setText(""+listsyllabus.get(position).getIncharge());
            holder. approveddate.setText(""+listsyllabus.get(position).getDrivername());
            holder.remark.setBackgroundResource(R.drawable.edit);
            holder.remark.setLayoutParams(p);
            holder.deletee.setBackgroundResource(R.drawable.delete);
        }
        else {
            // String concatenation in these setText calls turns a null getter result into the text
            // "null".
            holder.empname.setText(listsyllabus.get(position).getFirstName());
            holder.designation.setText(""+listsyllabus.get(position).getDesignation());
            holder.levecode.setText(""+listsyllabus.get(position).getLeaveCode());
            // DateFormat writes newDateStr, so each call must be followed by the setText that
            // reads it before the next date is formatted; if that order changes, a column shows
            // another column's date.
            DateFormat(listsyllabus.get(position).getCreatedate());
            holder.appdate.setText(""+newDateStr);
            DateFormat(listsyllabus.get(position).getFromDate());
            holder.fromdate.setText(""+newDateStr);
            DateFormat(listsyllabus.get(position).getToDate());
            holder.todate.setText(""+newDateStr);
            holder. noofleave.setText(""+listsyllabus.get(position).getTotalLeave());
            holder. leavestatus.setText(""+listsyllabus.get(position).getIsApprove());
            holder. approveddate.setText(""+listsyllabus.get(position).getApprovedDate());
            holder.remark.setText(""+listsyllabus.get(position).getRemarks());
            holder.deletee.setBackgroundResource(R.drawable.delete);
        }


        holder.deletee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    /**
     * Shows the shared dialog and enqueues getDeleteLeavedata on the service built in
     * onCreateViewHolder; Retrofit runs both callbacks on the main thread.
     */
    private void callDeleteApi(int id) {

       progressDialog.show();

        cordovaErp
                .getDeleteLeavedata(id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {



                        // Any HTTP response, error codes included, toasts the body ("null" when
                        // there is none), dismisses the dialog and swaps in a new
                        // MasterEnteryFragment on the back stack.
                        Toast.makeText(mContext, ""+response.body(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        MasterEnteryFragment fragment = new MasterEnteryFragment();
                        ((AppCompatActivity)mContext).getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {


                        // On network or conversion failure the error text is shown and the screen
                        // is left unchanged.
                        Toast.makeText(mContext, ""+t, Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listsyllabus == null ? 0 : listsyllabus.size();
    }


    /**
     * Holds one reference per column; designation is looked up under the desigantio id.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TableLayout tableLayout;
        private TextView appno;
        private TextView empname;
        private TextView designation;
        private TextView levecode;
        private TextView appdate;
        private TextView fromdate;
        private TextView todate;
        private TextView noofleave;
        private TextView leavestatus;
        private TextView approveddate;
        private TextView remark;
        private TextView deletee;

        ViewHolder(View itemView) {
            super(itemView);
            appno = itemView.findViewById(R.id.appno);
            empname = itemView.findViewById(R.id.empname);
            designation = itemView.findViewById(R.id.desigantio);
            levecode = itemView.findViewById(R.id.levecode);
            appdate = itemView.findViewById(R.id.appdate);
            fromdate = itemView.findViewById(R.id.fromdate);
            todate = itemView.findViewById(R.id.todate);
            noofleave = itemView.findViewById(R.id.noofleave);
            leavestatus = itemView.findViewById(R.id.leavestatus);
            approveddate = itemView.findViewById(R.id.approveddate);
            remark = itemView.findViewById(R.id.remark);
            deletee = itemView.findViewById(R.id.deletee);

        }
    }
    /**
     * Converts a timestamp in yyyy-MM-dd'T'HH:mm:ss form to its yyyy-MM-dd date part and leaves
     * the result in newDateStr instead of returning it. The argument must be a String or null; any
     * other type throws ClassCastException at the cast, which is not caught.
     */
    private void DateFormat(Object givenDate) {
        String givenDateString = (String) givenDate;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        // SimpleDateFormat.parse(String) stops once the pattern has matched, so trailing text such
        // as fractional seconds still parses. A null input throws NullPointerException, which is
        // caught along with ParseException.
        try {
            date = sdf.parse(givenDateString);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        // If parsing failed, date is still null and the raw input is kept: an unparseable string
        // shows as it came, and a null input leaves newDateStr null, which the caller's
        // concatenation shows as "null".
        newDateStr = date == null ? givenDateString : sdf1.format(date);
        Log.d("TAG", "New date:" + newDateStr);


    }
    /**
     * Output slot for DateFormat; its value holds only right after a call.
     */
    String newDateStr;
    /**
     * Created in onCreateViewHolder and null until the first row view exists.
     */
    ProgressDialog progressDialog;
    CordovaErp cordovaErp;

}
