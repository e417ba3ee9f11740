/*
 * Shows a list of SyllabusData rows as table rows in a RecyclerView and lets the user download a
 * row's file through the system DownloadManager. Each bind first formats the row's date into the
 * shared newDateStr field, then picks one of three layouts by menid: 11050 shows name, father and
 * feedback message with the date in the last cell; 9052 shows class, exam type, date, a download
 * cell and delete/edit icons; any other value shows the same columns without those icons. A click
 * on the download cell calls createFolderForSubject, which makes the Syllabus folder if needed and
 * hands the URL to downloadByFileManager. That method enqueues the download, keeps its id in a
 * static field and registers a static receiver that toasts when a completion broadcast carries
 * that id.
 */
package com.galderen.oapsschool.ui.adapter;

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

import com.galderen.oapsschool.Model.SyllabusData;
import com.galderen.oapsschool.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SyllabusAdapter extends RecyclerView.Adapter<SyllabusAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows and no bind reads it.
     */
    private List<SyllabusData> listsyllabus;
    private Context mContext;
    /**
     * Written by DateFormat at the start of every bind and read by the same bind, so it only ever
     * holds the date of the row being bound.
     */
    String newDateStr;
    /**
     * Fixed for the adapter's life; it selects the columns, sizes and icons of every row.
     */
    int menid;
    String url;
    /**
     * Static, so it is shared by all adapters; it holds only the id of the latest enqueued
     * download, and a download enqueued earlier that finishes later gets no toast.
     */
    private static long downloadID;

    public SyllabusAdapter(Context mContext, List<SyllabusData> listsyllabus, int menid) {
        this.mContext=mContext;
        this.listsyllabus=listsyllabus;
        this.menid=menid;
    }

    @NonNull
    @Override
    public SyllabusAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates bus_root_adapter whatever menid is; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bus_root_adapter, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull SyllabusAdapter.ViewHolder holder, int position) {

        // Has to run before the branches below, which put newDateStr into the date cell.
        DateFormat(position);

        holder.getAdapterPosition();


        // Backgrounds are set on each bind because holders are reused; the 11050 branch then
        // replaces the download background of txtdrop with a plain cell.
        holder.txtRank.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtMovieName.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtYear.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtCost.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtdrop.setBackgroundResource(R.drawable.download_btn);




        // In this branch txtdrop shows the date as text and gets no click listener, and the rank,
        // priority and edit cells are hidden.
        if (menid==11050){
            holder.txtdrop.setBackgroundResource(R.drawable.table_content_cell_bg);

            holder.txtRank.setVisibility(View.GONE);
          holder.txtMovieName.setText((listsyllabus.get(position).getName()));
          holder.txtYear.setText((listsyllabus.get(position).getFather()));
          holder.txtCost.setText((listsyllabus.get(position).getFeedbackmsg()));
          holder.txtdrop.setText(""+newDateStr);
            holder.txtpriorty.setVisibility(View.GONE);
            holder.edit1.setVisibility(View.GONE);

        }
        else  if (menid==9052){

            // The same width, height and margins (150 by 100, left margin 350) are given to the
            // edit, download and priority cells.
            ViewGroup.MarginLayoutParams margin2=(ViewGroup.MarginLayoutParams) holder.txtdrop.getLayoutParams();
            margin2.width = 150;
            margin2.height = 100;
            margin2.leftMargin = 350;
            margin2.topMargin = 5;
            holder.edit1.setLayoutParams(margin2);
            holder.txtdrop.setLayoutParams(margin2);
            holder.txtpriorty.setLayoutParams(margin2);
            // Every pass writes the same text, so the rank is position + 1; row 0 shows "1".
            for(int i=1;i<=listsyllabus.size();i++){
                holder.txtRank.setText(""+(position+1));
            }

            holder.txtMovieName.setText(listsyllabus.get(position).getClass_());
            holder.txtYear.setText(listsyllabus.get(position).getExamType());
            holder.txtCost.setText(""+newDateStr);
            holder.txtdrop.setText("");
            holder.txtpriorty.setText("");
            url=(listsyllabus.get(position).getFileUpload());
            holder.txtpriorty.setBackgroundResource(R.drawable.delete);
            holder.edit1.setBackgroundResource(R.drawable.edit);
            // Copying the URL into a final local gives each row's listener its own row's URL, even
            // though the url field is overwritten by the next bind.
            final String fileUrl = url;
            holder.txtdrop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    createFolderForSubject(fileUrl);
                }
            });

        }



        else {

            // Only the download cell is resized here (110 by 100, left margin 100); priority and
            // edit are hidden below.
            ViewGroup.MarginLayoutParams margin2=(ViewGroup.MarginLayoutParams) holder.txtdrop.getLayoutParams();
            margin2.width = 110;
            margin2.height = 100;
            margin2.leftMargin = 100;
            margin2.topMargin = 5;
            holder.txtdrop.setLayoutParams(margin2);
            holder.txtpriorty.setBackgroundResource(R.drawable.table_content_cell_bg);




            for(int i=1;i<=listsyllabus.size();i++){
                holder.txtRank.setText(""+(position+1));
            }

            holder.txtMovieName.setText(listsyllabus.get(position).getClass_());
            holder.txtYear.setText(listsyllabus.get(position).getExamType());
            holder.txtCost.setText(""+newDateStr);
            holder.txtdrop.setText("");
            url=(listsyllabus.get(position).getFileUpload());
            holder.txtpriorty.setVisibility(View.GONE);
            holder.edit1.setVisibility(View.GONE);
            final String fileUrl = url;
            holder.txtdrop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    createFolderForSubject(fileUrl);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a failed or empty body shows no rows.
        return listsyllabus == null ? 0 : listsyllabus.size();
    }

    /**
     * success is true only when the folder did not exist and mkdirs created it, so the folder
     * toast appears just on that first call; the download is started in both cases.
     */
    private void createFolderForSubject(String url){
        File mianfolder = new File(Environment.getExternalStorageDirectory()
                + File.separator + "Syllabus");
        boolean success = false;
        if (!mianfolder.exists()) {
            success = mianfolder.mkdirs();
        }
        if (success) {
            Toast.makeText(mContext, "File is downloading in 'Syllabus' folder !", Toast.LENGTH_LONG).show();
            downloadByFileManager(mContext, url);
        } else {
            downloadByFileManager(mContext, url);
        }
    }


    /**
     * Static, so it takes its Context as an argument. The target name is the URL's last path
     * segment: a URL ending in /notes/unit1.pdf maps to Syllabus/unit1.pdf in public storage, and
     * if that file exists only a toast is shown.
     */
    public static void downloadByFileManager(Context mContext, String url) {
        DownloadManager downloadManager = (DownloadManager) mContext
                .getSystemService(Context.DOWNLOAD_SERVICE);
        Uri Download_Uri = Uri.parse(url);
        File mianfolder = new File(""+Environment.getExternalStoragePublicDirectory("/Syllabus/"+Download_Uri.getLastPathSegment()));
        if(mianfolder.exists()){
            Toast.makeText(mContext, "File already downloaded Please Check Syllabus folder in your Divice !", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(mContext, "Start downloading !", Toast.LENGTH_SHORT).show();
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            request.setTitle("File : " + Download_Uri.getLastPathSegment());
            request.setDescription("Downloading");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setDestinationInExternalPublicDir("/Syllabus/", Download_Uri.getLastPathSegment());
            // enqueue returns the new download's id, which replaces any earlier id in the static
            // field.
            downloadID = downloadManager.enqueue(request);
            // A registration is made with the passed context on every new download.
            mContext.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * Static, so a single receiver object serves every adapter and compares each broadcast against
     * the shared downloadID.
     */
    private static BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID == id) {
                Toast.makeText(ctxt, "Download Completed", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Picks getDate1 for menid 11050 and getDate otherwise, then keeps only the year-month-day
     * part of a value in the yyyy-MM-dd'T'HH:mm:ss form.
     */
    private void DateFormat(int position) {

       String date = null;

       if (menid==11050){
           date = listsyllabus.get(position).getDate1();
       }
       else  date = listsyllabus.get(position).getDate();

        // parse reads from the start of the text, so characters after the seconds do not stop it
        // from succeeding.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date datenew = null;
        try {
            // On a parse failure datenew stays null and the date is shown as it came.
            datenew = formatter.parse(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
          // A null date makes parse throw NullPointerException, which is caught, so newDateStr
          // becomes null and the cells show "null" through the string concatenation.
          newDateStr = datenew == null ? date : new SimpleDateFormat("yyyy-MM-dd").format(datenew);
        Log.d("TAG", "New date:" + newDateStr);

    }


    /**
     * Looks up the seven cells of an inflated row once, so binds reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtRank, txtMovieName, txtCost, txtYear,txtdrop,txtpriorty,edit1;
        private TableLayout tableLayout;

        ViewHolder(View itemView) {
            super(itemView);

            //Binding Views
            txtRank = itemView.findViewById(R.id.txtRank);
            txtMovieName = itemView.findViewById(R.id.txtMovieName);
            txtCost = itemView.findViewById(R.id.txtCost);
            txtYear = itemView.findViewById(R.id.txtYear);
            // The cell found by droptime serves as the download button, or as the date cell when
            // menid is 11050.
            txtdrop = itemView.findViewById(R.id.droptime);
            txtpriorty=itemView.findViewById(R.id.priorty);
            edit1=itemView.findViewById(R.id.edit1);

        }
    }

}
