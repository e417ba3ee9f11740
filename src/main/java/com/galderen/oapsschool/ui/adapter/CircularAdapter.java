/*
 * Shows a list of circulars as table rows, one per CircularData item, with a download button in
 * each row. When the role id passed in is 1, each row also shows edit and delete cells.
 * onBindViewHolder calls DateFormat first, which leaves the shortened date in the shared
 * newDateStr field that is read when the date cell is filled. Tapping the download cell passes the
 * item's getFileUpload() URL through createFolderForSubject to downloadByFileManager. That method
 * queues the URL with the system DownloadManager, keeps the id in the static downloadID and
 * registers onDownloadComplete to show a toast when that id finishes.
 */
package com.galderen.oapsschool.ui.adapter;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.Model.CircularData;
import com.galderen.oapsschool.R;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CircularAdapter extends RecyclerView.Adapter<CircularAdapter.ViewHolder> {
    private Context mContext;
    private List<CircularData> listroot;
    /**
     * Static, so one value is shared by every instance of this adapter and holds only the latest
     * queued download's id.
     */
    private static long downloadID;
    /**
     * newDateStr is written by DateFormat on each bind and read later in that same bind.
     */
    String url,newDateStr;
    /**
     * Role id from the caller; 1 shows the edit and delete cells, and any other value hides them.
     */
    int rolid;

    public CircularAdapter(Context mContext, List<CircularData> listroot,int rolid) {
        this.mContext = mContext;
        this.listroot = listroot;
        this.rolid = rolid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bus_root_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        DateFormat(position);
        holder.getAdapterPosition();
        holder.txtRank.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtMovieName.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtYear.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtCost.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.edit.setBackgroundResource(R.drawable.edit);
        holder.txtdrop.setBackgroundResource(R.drawable.download_btn);
        holder.txtpriorty.setBackgroundResource(R.drawable.delete);
        // mlp sizes the download cell. mlp1 is one params object set on both the delete and edit
        // cells, so they share width 140, height 100 and left margin 500, all in raw pixels.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) holder.txtdrop.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp1 = (ViewGroup.MarginLayoutParams) holder.edit.getLayoutParams();
        mlp.width = 140;
        mlp.height = 100;
        mlp.leftMargin = 300;
        mlp.topMargin = 5;
        mlp1.width = 140;
        mlp1.height = 100;
        mlp1.leftMargin = 500;
        mlp1.topMargin = 5;
        holder.txtdrop.setLayoutParams(mlp);
        holder.txtpriorty.setLayoutParams(mlp1);
        holder.edit.setLayoutParams(mlp1);
        // Every pass sets the same one-based number, so position 2 shows "3".
        for (int j = 1; j <= listroot.size(); j++){
            holder.txtRank.setText("" + (position + 1));
        }

        // getTitle() must be non-null here, because trim() is called on it.
        holder.txtMovieName.setText(listroot.get(position).getTitle().trim());
        holder.txtYear.setText(listroot.get(position).getCircularText());
        holder.txtCost.setText(""+ newDateStr);
        holder.txtdrop.setText("");
        // Hidden by default and shown again below only for role 1, using GONE so the cells take no
        // space otherwise.
        holder.txtpriorty.setVisibility(View.GONE);
        holder.edit.setVisibility(View.GONE);
        if(rolid==1){
            holder.txtpriorty.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.VISIBLE);
            holder.txtpriorty.setText("");
        }

        // Uses the position captured at bind time to pick the item whose getFileUpload() URL is
        // downloaded.
        holder.txtdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createFolderForSubject(listroot.get(position).getFileUpload());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return listroot == null ? 0 : listroot.size();
    }

    /**
     * Looks up each cell once per inflated row; the R.id.edit1 cell is kept as edit.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

         private TextView txtRank;
         private TextView txtMovieName;
        private TextView txtYear;
         private TextView txtCost,txtdrop;
         private TextView txtpriorty,edit;
        private TextView delete;
        private TableLayout tableLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtRank = itemView.findViewById(R.id.txtRank);
            txtMovieName =  itemView.findViewById(R.id.txtMovieName);
            txtCost =  itemView.findViewById(R.id.txtCost);
            txtYear =  itemView.findViewById(R.id.txtYear);
            txtdrop  =  itemView.findViewById(R.id.droptime);
            txtpriorty =  itemView.findViewById(R.id.priorty);
            edit = itemView.findViewById(R.id.edit1);


        }


    }

    /**
     * success becomes true only when the Assgiment folder was missing and mkdirs created it. That
     * case adds a toast, and the download starts either way, even if mkdirs failed.
     */
    private void createFolderForSubject(String subject){
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Assgiment");
        boolean success = false;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        if (success) {

            Toast.makeText(mContext, "File is downloading in '" + "Assgiment" + "' folder !", Toast.LENGTH_LONG).show();

            downloadByFileManager(mContext,subject);
        } else {

            downloadByFileManager(mContext,subject);
        }
    }

    /**
     * The last path segment of the URL names the file. If Assgiment/<name> already exists in
     * public external storage, only a toast is shown. Otherwise a request saving to that same path
     * is enqueued, with a notification shown during and after the download.
     */
    public static void downloadByFileManager(Context context, String FileUrl) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri Download_Uri = Uri.parse(FileUrl);
        File fileDirectory = new File(String.valueOf(Environment.getExternalStoragePublicDirectory("/Assgiment/"+ Download_Uri.getLastPathSegment())));

        if(fileDirectory.exists()){
            //file already downloaded
            Toast.makeText(context, "File already downloaded Please Check Assgiment folder in your Divice !", Toast.LENGTH_SHORT).show();
        }else{
            //download file
            Toast.makeText(context, "Start downloading !", Toast.LENGTH_SHORT).show();
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            request.setTitle("File : "+ Download_Uri.getLastPathSegment());
            request.setDescription("Downloading" );
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir("/Assgiment/", Download_Uri.getLastPathSegment());
            downloadID = downloadManager.enqueue(request);
            // Registers the shared static receiver again on each enqueue.
            context.registerReceiver(onDownloadComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        }

    }

    private static BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is returned when the broadcast has no id. The toast appears only for the most
            // recently queued id, so completions of earlier downloads show nothing.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadID == id) {
                Toast.makeText(context, "Download Completed", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Reads getDate() from yyyy-MM-dd'T'HH:mm:ss and keeps only the date. For example,
     * "2022-11-20T09:15:00" becomes "2022-11-20". Both formats use the default time zone, so the
     * day is unchanged. A date in another form is shown as it came.
     */
    private void DateFormat(int position) {
        final String date = listroot.get(position).getDate();
        SimpleDateFormat dt1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date dat = null;
        try {
            dat = dt1.parse(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        DateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd");
        newDateStr = dat == null ? date : yearFormat.format(dat);
        Log.d("TAG", "New date:" + newDateStr);
    }
}
