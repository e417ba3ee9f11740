/*
 * Shows a list of assignment entries as table rows, one row per AssgimentData item, and lets the
 * user download each entry's attached file. onBindViewHolder first calls DateFormat, which writes
 * the shortened date into the shared newDateStr field, then fills the row's cells and reads that
 * field, so the date step must come first. A tap on the download cell goes through
 * createFolderForSubject to downloadByFileManager. That method hands the URL to the system
 * DownloadManager, keeps the queued id in the static downloadID and registers onDownloadComplete
 * to announce when that id finishes.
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

import com.galderen.oapsschool.Model.AssgimentData;
import com.galderen.oapsschool.R;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AssgmentFileAdapter extends RecyclerView.Adapter<AssgmentFileAdapter.ViewHolder> {
    private Context mContext;
    private List<AssgimentData> listsyllabus;
    /**
     * Static, so it is shared by every instance of this adapter and holds only the id of the most
     * recent enqueue; onDownloadComplete compares incoming ids against it.
     */
    private static long downloadID;
    /**
     * Set by DateFormat on every bind and read right after in the same bind.
     */
    String newDateStr;
    public AssgmentFileAdapter(Context mContext, List<AssgimentData> listroot) {
        this.mContext = mContext;
        this.listsyllabus = listroot;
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
        holder.txtdrop.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtpriorty.setBackgroundResource(R.drawable.download_btn);
        // Resizes the download cell through its existing layout params object; the numbers are raw
        // pixels, so the button's physical size varies with screen density.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) holder.txtpriorty.getLayoutParams();
        mlp.width = 110;
        mlp.height = 100;
        mlp.leftMargin = 300;
        mlp.topMargin = 5;
        holder.txtpriorty.setLayoutParams(mlp);

        // Hides the edit cell of the shared row layout, using GONE so it takes no space.
        holder.edit1.setVisibility(View.GONE);
        // Each pass writes the same one-based row number, so position 0 shows "1" and position 4
        // shows "5".
        for (int j = 1; j <= listsyllabus.size(); j++){
            holder.txtRank.setText("" + (position + 1));
        }

        holder.txtMovieName.setText(listsyllabus.get(position).getClassName());
        holder.txtYear.setText(listsyllabus.get(position).getTitle());
        holder.txtCost.setText(listsyllabus.get(position).getDescription());
        holder.txtdrop.setText(""+ newDateStr);
        // Clears any text so only the download_btn background shows.
        holder.txtpriorty.setText("");


        // position is captured at bind time, and the listener downloads the getUploadFile() URL of
        // that item.
        holder.txtpriorty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createFolderForSubject(listsyllabus.get(position).getUploadFile());
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return listsyllabus == null ? 0 : listsyllabus.size();
    }

    /**
     * Holds the row's cells, found once per inflated row so that rebinding does not search the
     * view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

         private TextView txtRank,edit1;
         private TextView txtMovieName;
        private TextView txtYear;
         private TextView txtCost,txtdrop;
         private TextView txtpriorty;
        private TableLayout tableLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtRank = itemView.findViewById(R.id.txtRank);
            txtMovieName =  itemView.findViewById(R.id.txtMovieName);
            txtCost =  itemView.findViewById(R.id.txtCost);
            txtYear =  itemView.findViewById(R.id.txtYear);
            txtdrop  =  itemView.findViewById(R.id.droptime);
            txtpriorty =  itemView.findViewById(R.id.priorty);
            edit1 = itemView.findViewById(R.id.edit1);


        }


    }

    /**
     * success is true only when the folder did not exist and mkdirs created it. The folder toast
     * shows only in that case, while the download starts in every case, including when mkdirs
     * fails.
     */
    private void createFolderForSubject(String subject){
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Assignment");
        boolean success = false;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        if (success) {

            Toast.makeText(mContext, "File is downloading in '" + "Assignment" + "' folder !", Toast.LENGTH_LONG).show();

            downloadByFileManager(mContext,subject);
        } else {

            downloadByFileManager(mContext,subject);
        }
    }

    /**
     * Uses the URL's last path segment as the file name. If a file already exists at
     * Assignment/<name> in public external storage, only a toast is shown. Otherwise a request is
     * enqueued that saves to that same path and shows a notification while running and after
     * completion.
     */
    public static void downloadByFileManager(Context context,String FileUrl) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri Download_Uri = Uri.parse(FileUrl);
        File fileDirectory = new File(String.valueOf(Environment.getExternalStoragePublicDirectory("/Assignment/"+ Download_Uri.getLastPathSegment())));

        if(fileDirectory.exists()){
            //file already downloaded
            Toast.makeText(context, "File already downloaded Please Check Assignment folder in your Divice !", Toast.LENGTH_SHORT).show();
        }else{
            //download file
            Toast.makeText(context, "Start downloading !", Toast.LENGTH_SHORT).show();
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            request.setTitle("File : "+ Download_Uri.getLastPathSegment());
            request.setDescription("Downloading" );
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir("/Assignment/", Download_Uri.getLastPathSegment());
            downloadID = downloadManager.enqueue(request);
            // Registers the same static receiver on each enqueue.
            context.registerReceiver(onDownloadComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        }

    }

    private static BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the broadcast carries no id. Only a completion whose id
            // matches the latest enqueue made through this class triggers the toast, so earlier
            // downloads finish without one.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadID == id) {
                Toast.makeText(context, "Download Completed", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Turns getAssignmentDate() from yyyy-MM-dd'T'HH:mm:ss into yyyy-MM-dd, dropping the time. For
     * example, "2021-03-05T14:30:00" becomes "2021-03-05". Both formats use the default time zone,
     * so the calendar day is kept. A date in another form is shown as it came.
     */
    private void DateFormat(int position) {
        final String date = listsyllabus.get(position).getAssignmentDate();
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
