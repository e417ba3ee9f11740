/*
 * Lists SchooltypeData rows in the bus_root_adapter row layout and turns two cells of each row
 * into edit and delete buttons, choosing columns and actions by the constructor's menuid. An edit
 * click stores the selected row's ids, names and the menuid in the SharePreferences singleton and
 * swaps nav_host_fragment to UpdateEnteryFragment. A delete click goes through callDeleteApi,
 * which picks a CordovaErp endpoint by menuid, shows a blocking progress dialog and, on any
 * response, swaps to MasterEnteryFragment. The Retrofit client and the dialog are fields created
 * in onCreateViewHolder, so deletes depend on holders having been created first.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.Model.SchooltypeData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;
import com.galderen.oapsschool.ui.Admin.MasterEnteryFragment;
import com.galderen.oapsschool.ui.Admin.UpdateEnteryFragment;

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

public class SchoolTypeAdapter extends RecyclerView.Adapter<SchoolTypeAdapter.ViewHolder> {
    private Context mContext;
    private List<SchooltypeData> listsyllabus;
    int menuid;
    /**
     * progressDialog and cordovaErp are built anew in every onCreateViewHolder call; callDeleteApi
     * uses whichever pair was built last.
     */
    ProgressDialog progressDialog;
    CordovaErp cordovaErp;
    /**
     * newDateStr carries DateFormat's result for the row being bound; each DateFormat call
     * overwrites it, so it must be read right after that call.
     */
    String newDateStr;

    public SchoolTypeAdapter(Context mContext, List<SchooltypeData> listsyllabus, int menuid) {
        this.mContext = mContext;
        this.listsyllabus = listsyllabus;
        this.menuid = menuid;

    }

    @NonNull
    @Override
    public SchoolTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bus_root_adapter, parent, false);

        // The dialog cannot be cancelled by the user, so it stays up until a callback in
        // callDeleteApi dismisses it.
        progressDialog=new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");

        // Connect and read waits are each capped at 60 seconds; going past either ends the call in
        // onFailure.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);

        // Builds the CordovaErp service against its BASE_URL, with Gson turning response bodies
        // into the declared types.
        cordovaErp = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build()
                .create(CordovaErp.class);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SchoolTypeAdapter.ViewHolder holder, final int position) {
        // For 3011 the row shows id1, department name, leave type and annual quota, with txtdrop
        // as the edit icon and edit1 as the delete icon; every other menuid uses txtCost as edit
        // and txtdrop as delete.
        if (menuid==3011){
            holder.txtRank.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.txtMovieName.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.txtYear.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.txtCost.setBackgroundResource(R.drawable.table_content_cell_bg);
            // The same params object is given to both icon cells, so they share one 110 by 100
            // pixel size and 380 and 5 pixel left and top margins.
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) holder.txtdrop.getLayoutParams();
            params.width = 110;
            params.height = 100;
            params.leftMargin = 380;
            params.topMargin = 5;
            holder.txtdrop.setLayoutParams(params);
            holder.edit1.setLayoutParams(params);
            holder.txtdrop.setBackgroundResource(R.drawable.edit);
            holder.edit1.setBackgroundResource(R.drawable.delete);

            holder.txtRank.setText(""+listsyllabus.get(position).getId1());
            holder.txtMovieName.setText(listsyllabus.get(position).getDeptName());
            holder.txtYear.setText(listsyllabus.get(position).getLeavetype());
            holder.txtCost.setText(""+listsyllabus.get(position).getAnualQuota());
            holder.txtdrop.setText("");
            holder.edit1.setText("");
            holder.txtpriorty.setVisibility(View.GONE);

            // Click handlers capture the position passed to this bind and read the list at that
            // index when clicked.
            holder.edit1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by id1; callDeleteApi maps menuid 3011 to the assigned-leave delete
                    // endpoint.
                    int delete = listsyllabus.get(position).getId1();
                    callDeleteApi(delete);
                }
            });
            holder.txtdrop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The edit screen gets its input through SharePreferences: id1 as the annual
                    // quota value, dptId as the update id, plus menuid. Then nav_host_fragment is
                    // replaced and the change is put on the back stack, so Back returns here.
                    // mContext must be an AppCompatActivity, or the cast throws
                    // ClassCastException.
                    SharePreferences.getInstance().setAnualQuta(listsyllabus.get(position).getId1());
                    SharePreferences.getInstance().setUpdateID(listsyllabus.get(position).getDptId());
                    SharePreferences.getInstance().setMenuId(menuid);
                    UpdateEnteryFragment updateEnteryFragment = new UpdateEnteryFragment();
                    ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.nav_host_fragment, updateEnteryFragment)
                            .addToBackStack(null)
                            .commit();

                }
            });


        }

        else {

            holder.txtRank.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.txtMovieName.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.txtYear.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.txtCost.setBackgroundResource(R.drawable.edit);
            holder.txtdrop.setBackgroundResource(R.drawable.delete);

            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) holder.txtCost.getLayoutParams();
            params.width = 110;
            params.height = 100;
            params.leftMargin = 380;
            params.topMargin = 5;
            holder.txtdrop.setLayoutParams(params);
            holder.txtCost.setLayoutParams(params);

            // Shows the one-based position as the row number, e.g. position 2 shows 3.
            for (int i=1;i<=listsyllabus.size();i++){
                holder.txtRank.setText(""+ (position+1));
            }

            if (menuid==3010){
                // For 3010 the row shows leave name and leave code; the two icon cells get empty
                // text so only their drawables show.
                holder.txtMovieName.setText(listsyllabus.get(position).getlName());
                holder.txtYear.setText(listsyllabus.get(position).getLeaveCode());
                holder.txtCost.setText("");
                holder.txtdrop.setText("");
                holder.txtpriorty.setVisibility(View.GONE);
                holder.edit1.setVisibility(View.GONE);
            }

            else {

               // DateFormat must run before the next lines, because it fills newDateStr, which
               // they read.
               DateFormat(position);
               holder.txtMovieName.setText(listsyllabus.get(position).getSchtype());
               holder.txtYear.setText(""+newDateStr);
               holder.txtCost.setText("");
               holder.txtdrop.setText("");
               holder.txtpriorty.setVisibility(View.GONE);
               holder.edit1.setVisibility(View.GONE);
            }

            // For 3010 edit stores id1, leave code and leave name; for other menus it stores id
            // and school type. menuid is stored too before opening UpdateEnteryFragment.
            holder.txtCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuid==3010){
                        SharePreferences.getInstance().setUpdateID(listsyllabus.get(position).getId1());
                        SharePreferences.getInstance().setUpdateName(listsyllabus.get(position).getLeaveCode());
                        SharePreferences.getInstance().setUpdateName1(listsyllabus.get(position).getlName());
                    }else  {
                        SharePreferences.getInstance().setUpdateID(listsyllabus.get(position).getId());
                        SharePreferences.getInstance().setUpdateName(listsyllabus.get(position).getSchtype());
                    }
                    SharePreferences.getInstance().setMenuId(menuid);
                    UpdateEnteryFragment updateEnteryFragment = new UpdateEnteryFragment();
                    ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.nav_host_fragment, updateEnteryFragment)
                            .addToBackStack(null)
                            .commit();
                }
            });
            holder.txtdrop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The delete id depends on the menu: id1 for 3010 and id for the rest.
                    if (menuid==3010){
                        int delete = listsyllabus.get(position).getId1();
                        callDeleteApi(delete);
                    }else if (menuid==3011){
                        SharePreferences.getInstance().setAnualQuta(listsyllabus.get(position).getId1());
                        SharePreferences.getInstance().setUpdateID(listsyllabus.get(position).getDptId());
                        SharePreferences.getInstance().setMenuId(menuid);
                        UpdateEnteryFragment updateEnteryFragment = new UpdateEnteryFragment();
                        ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.nav_host_fragment, updateEnteryFragment)
                                .addToBackStack(null)
                                .commit();
                    }else {

                        int delete = listsyllabus.get(position).getId();
                        callDeleteApi(delete);
                    }

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return listsyllabus == null ? 0 : listsyllabus.size();
    }

    private void callDeleteApi(int delete) {
        // The dialog is shown before the request, and whichever callback runs dismisses it.
        progressDialog.show();

        Call<String> call;
        // Picks the delete endpoint: 3010 uses getDeleteLeavedata, 3011 uses
        // getDeleteAssginLeavedata, and any other menuid uses getDeletedata; all three take the
        // same int id.
        if (menuid==3010){
            call=cordovaErp.getDeleteLeavedata(delete);
        }else if (menuid==3011){
            call=cordovaErp.getDeleteAssginLeavedata(delete);
        }else {
            call=cordovaErp.getDeletedata(delete);
        }

        // enqueue runs the request in the background and, on Android, Retrofit delivers the
        // callbacks on the main thread, so they can show toasts and change fragments.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Shows the reply body as a toast; a null body, as Retrofit gives for a
                // non-success HTTP status, shows as the word null. Any response then reloads
                // MasterEnteryFragment.
                Toast.makeText(mContext, ""+response.body(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                MasterEnteryFragment masterEnteryFragment=new MasterEnteryFragment();
                ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, masterEnteryFragment)
                        .addToBackStack(null)
                        .commit();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network or conversion failure only the exception text is shown, and the
                // current screen stays as it is.
                Toast.makeText(mContext, ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TableLayout tableLayout;

        private TextView txtRank, txtMovieName, txtCost, txtYear, txtdrop, txtpriorty, edit1;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Field names differ from the view ids: txtdrop comes from droptime and txtpriorty
            // from priorty.
            txtRank = itemView.findViewById(R.id.txtRank);
            txtMovieName = itemView.findViewById(R.id.txtMovieName);
            txtCost = itemView.findViewById(R.id.txtCost);
            txtYear = itemView.findViewById(R.id.txtYear);
            txtdrop = itemView.findViewById(R.id.droptime);
            txtpriorty = itemView.findViewById(R.id.priorty);
            edit1 = itemView.findViewById(R.id.edit1);
        }
    }

    /**
     * Cuts the row's getDatetime value from a yyyy-MM-dd'T'HH:mm:ss timestamp down to its
     * yyyy-MM-dd part and stores it in newDateStr. If parsing fails or the value is null, the
     * exception is printed and newDateStr keeps the raw value. A null then shows as the word null
     * once it goes through "" + in onBindViewHolder.
     */
    private void  DateFormat(int position){
        String firstDate =listsyllabus.get(position).getDatetime() ;
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        try {
            date = input.parse(firstDate);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd");
        newDateStr = date == null ? firstDate : output.format(date);
        Log.d("TAG", "New date:" + newDateStr);
    }

}
