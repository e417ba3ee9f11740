/*
 * Backs a RecyclerView of ClasstypeData rows whose label column, edit action and delete action all
 * switch on the menuid the caller passes in. onBindViewHolder fills each row. The edit cell saves
 * the row's id, the menuid and the shown name in the SharePreferences singleton, then swaps in an
 * UpdateEnteryFragment. The delete cell calls one of four Retrofit delete helpers. Each helper
 * shows a blocking progress dialog; on any HTTP response it toasts the body and replaces the host
 * with a new MasterEnteryFragment, and on failure it toasts the error. The Context must be an
 * AppCompatActivity, because every navigation path casts it.
 */
package com.galderen.oapsschool.ui.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.Model.ClasstypeData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;
import com.galderen.oapsschool.ui.Admin.MasterEnteryFragment;
import com.galderen.oapsschool.ui.Admin.UpdateEnteryFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassTypeAdapter extends RecyclerView.Adapter<ClassTypeAdapter.ViewHolder> {

    /**
     * Rows to show, kept as the caller's own list object; every lookup reads it by adapter
     * position, so changes to it appear only once the adapter is notified.
     */
    private List<ClasstypeData> listsyllabus;
    /**
     * Picks the per-row getter and delete endpoint: 3022, 3023 and 3028 have their own label
     * branches, and 3019, 3022 and 3023 their own delete branches. Any other value falls back to
     * getClstype and callDeleteSectionApi.
     */
    int menuid;

  /**
   * Used for dialogs, toasts and fragment transactions; the click and response handlers cast it to
   * AppCompatActivity, so any other Context throws ClassCastException there.
   */
  private Context mContext;

    public ClassTypeAdapter(Context context , List<ClasstypeData> list ,int menuid) {
        this.mContext = context;
        this.listsyllabus=list;
        this.menuid=menuid;
    }

    @Override
    public ClassTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView requires; rows for every menuid share
        // this layout and differ only in what onBindViewHolder hides or fills.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bus_root_adapter, parent, false);
            return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ClassTypeAdapter.ViewHolder holder, final int position) {
        // Backgrounds are set on every bind so a recycled row always looks the same; txtCost and
        // txtdrop get the edit and delete drawables and act as icon buttons.
        holder.txtRank.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtMovieName.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtYear.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtCost.setBackgroundResource(R.drawable.edit);
        holder.txtdrop.setBackgroundResource(R.drawable.delete);

        // The LayoutParams object belongs to txtCost and is changed in place, and the same
        // instance is then given to txtdrop, so both icons share one size and margin set.
        ViewGroup.MarginLayoutParams p =
                (ViewGroup.MarginLayoutParams) holder.txtCost.getLayoutParams();

        // MarginLayoutParams fields are raw pixels, so the physical size of these icons follows
        // screen density.
        p.width=110 ;
        p.height=100;
        p.leftMargin=380;
        p.topMargin=5;

        holder.txtdrop.setLayoutParams(p);
        holder.txtCost.setLayoutParams(p);

        // Reset to GONE on every bind and made visible again only in the 3028 branch, so a
        // recycled row never keeps a year column from an earlier bind.
        holder.txtYear.setVisibility(View.GONE);
        // Texts are cleared so the two action cells show only their drawables.
        holder.txtCost.setText("");
        holder.txtdrop.setText("");
holder.txtpriorty.setVisibility(View.GONE);
        holder.edit1.setVisibility(View.GONE);
        // The rank is the 1-based position, so the row at position 0 reads 1.
        for (int i=1;i<=listsyllabus.size();++i){
            holder.txtRank.setText(""+(position+1));
        }
        // Chooses which ClasstypeData getter fills the label; the edit handler repeats the same
        // mapping, so the name saved for editing matches what the row shows.
        if (menuid==3022){
            holder.txtMovieName.setText(listsyllabus.get(position).getDeptm());

        }
      else if (menuid==3023){
            holder.txtMovieName.setText(listsyllabus.get(position).getDesi());

        }
      else if (menuid==3028){
            // 3028 is the only branch that fills two text columns, getClassName and getClassty,
            // and it hides the delete icon.
            holder.txtMovieName.setText(listsyllabus.get(position).getClassName());
            holder.txtYear.setVisibility(View.VISIBLE);
            holder.txtYear.setText(listsyllabus.get(position).getClassty());
        holder.txtdrop.setVisibility(View.GONE);

        }

        else {
            holder.txtMovieName.setText(listsyllabus.get(position). getClstype());
        }


        // position is captured as final at bind time, and the handler re-reads listsyllabus at
        // click time, so it acts on whatever object now sits at that index.
        holder.txtCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values go into the SharePreferences singleton so they outlive this adapter
                // once its fragment is replaced; the menuid is saved beside the id and name as a
                // record of which list they came from.
                SharePreferences.getInstance().setUpdateID(listsyllabus.get(position).getId());
                SharePreferences.getInstance().setMenuId(menuid);
                if (menuid==3022){
                    SharePreferences.getInstance().setUpdateName(listsyllabus.get(position).getDeptm());

                }
                else if (menuid==3023){
                    SharePreferences.getInstance().setUpdateName(listsyllabus.get(position).getDesi());
                }else if (menuid==3028){
                    SharePreferences.getInstance().setUpdateName(listsyllabus.get(position).getClassName());
                }
                else {
                    SharePreferences.getInstance().setUpdateName(listsyllabus.get(position).getClstype());
                }


                // A fresh fragment replaces whatever is in nav_host_fragment, and addToBackStack
                // lets Back return to this list.
                UpdateEnteryFragment fragment = new UpdateEnteryFragment();
                ((AppCompatActivity)mContext).getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();


            }
        });
        // Delete dispatch: 3019 goes to callDeleteApi, 3022 and 3023 to their own helpers, and
        // every other value, 3028 included, to callDeleteSectionApi, though 3028 rows hide this
        // icon.
        holder.txtdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id=listsyllabus.get(position).getId();
                if (menuid==3019){
                    callDeleteApi(id);

                }
                else if (menuid==3022){
                    callDeleteDepartMentApi(id);

                }
                else if (menuid==3023){
                    callDeleteDesignationApi(id);
                }
            else {
                    callDeleteSectionApi(id);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind runs for it.
        return listsyllabus == null ? 0 : listsyllabus.size();
    }


    /**
     * Caches the cell views once per inflated row so that binding does not repeat findViewById;
     * txtdrop is looked up under the droptime id.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        private TableLayout tableLayout;
        private TextView txtRank;
        private TextView txtMovieName;
        private TextView txtCost;
        private TextView txtYear;
        private TextView txtdrop;
        private TextView edit1;
        private TextView txtpriorty;

        ViewHolder(View itemView) {
            super(itemView);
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
     * Shows a non-cancelable dialog, then builds a new OkHttp client with 60 second connect and
     * read timeouts, plus a Retrofit service, for this single call, and enqueues
     * getDeleteClassdata. On Android, Retrofit delivers both callbacks on the main thread, which
     * is why they can touch the dialog, show toasts and commit fragments directly.
     */
    private void callDeleteApi(int id) {

        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build()
                .create(CordovaErp.class)
                .getDeleteClassdata(id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {



                        // Every HTTP response lands here, error codes included; for those, body()
                        // is null and the toast reads "null". The dialog is dismissed and the list
                        // screen is rebuilt as a new MasterEnteryFragment rather than having the
                        // row removed in place.
                        Toast.makeText(mContext, ""+response.body(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        MasterEnteryFragment fragment = new MasterEnteryFragment();
                        ((AppCompatActivity)mContext).getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {


                        // Network or conversion errors show the throwable's toString and dismiss
                        // the dialog, but the screen stays as it was.
                        Toast.makeText(mContext, ""+t, Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });


    }

    /**
     * Same flow as callDeleteApi but calls getDeleteSectiondata; this is the delete used for any
     * menuid the click handler does not match.
     */
    private void callDeleteSectionApi(int id) {

        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build()
                .create(CordovaErp.class)
                .getDeleteSectiondata(id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {



                        // As in callDeleteApi, a non-2xx reply still dismisses the dialog and
                        // reloads the master list.
                        Toast.makeText(mContext, ""+response.body(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        MasterEnteryFragment fragment = new MasterEnteryFragment();
                        ((AppCompatActivity)mContext).getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {


                        Toast.makeText(mContext, ""+t, Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });


    }
    /**
     * Same flow as callDeleteApi, calling getDeleteDepartMentdata; chosen for menuid 3022.
     */
    private void callDeleteDepartMentApi(int id) {

        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build()
                .create(CordovaErp.class)
                .getDeleteDepartMentdata(id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {



                        Toast.makeText(mContext, ""+response.body(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        MasterEnteryFragment fragment = new MasterEnteryFragment();
                        ((AppCompatActivity)mContext).getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {


                        Toast.makeText(mContext, ""+t, Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });


    }

    /**
     * Same flow as callDeleteApi, calling getDeleteDesignationdata; chosen for menuid 3023.
     */
    private void callDeleteDesignationApi(int id) {

        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build()
                .create(CordovaErp.class)
                .getDeleteDesignationdata(id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {



                        Toast.makeText(mContext, ""+response.body(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        MasterEnteryFragment fragment = new MasterEnteryFragment();
                        ((AppCompatActivity)mContext).getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {


                        // On failure the row stays, and since nothing is rebuilt, the list on
                        // screen still shows it.
                        Toast.makeText(mContext, ""+t, Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });


    }

    String newDateStr;
}
