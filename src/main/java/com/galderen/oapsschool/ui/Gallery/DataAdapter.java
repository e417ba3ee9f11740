/*
 * Binds a list of GalleryData entries to a RecyclerView, one image_layout row per entry, showing
 * the entry's image loaded by Glide and its title. Tapping a row's gal_img layout opens a detail
 * screen, passing the entry's gid and its list position as extras. TotalImageActivity opens for
 * menu id 21133 and VideosActivity for any other id. The menu id and context given at construction
 * decide that choice for every row. The constructor keeps the caller's list reference rather than
 * a copy.
 */
package com.galderen.oapsschool.ui.Gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galderen.oapsschool.Model.GalleryData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.IRecylerViewClickListner;

import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ImageViewHolder> {

    IRecylerViewClickListner clickListner;
    /**
     * Set once by the caller; the row click handler compares it to choose between the image pager
     * and the video list.
     */
    int menuid;

    private List<GalleryData> imagesList;
    private Context context;

    /**
     * Because the list reference is kept as given, later changes to the caller's list appear on
     * the next bind. The context is used to start activities, and Enews1Activity passes the
     * application context here.
     */
    public DataAdapter(Context context, List<GalleryData> imagesList, int menuid) {
        this.imagesList = imagesList;
        this.context = context;
        this.menuid = menuid;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params,
        // while the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.image_layout, parent, false);
        return new ImageViewHolder(view, context, imagesList);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        ImageView imag = holder.imag;

        ProgressBar progressBar = holder.progressBar;
        // gid and position are captured when the row is bound, and the listener sends those
        // values. For example, the third row sends Position 2 with that entry's gid.
        final int gid = imagesList.get(position).getGid();

        RelativeLayout relativeLayout = holder.relativeLayout;
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches send the same extras; only the target activity differs.
                if (menuid == 21133) {
                    Intent intent = new Intent(context, TotalImageActivity.class);

                    // NEW_TASK is needed because the context may not be an Activity. Starting an
                    // activity from a non-Activity context without this flag throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Bundle extras = new Bundle();
                    extras.putSerializable("gid", gid);
                    extras.putSerializable("Position", position);

                    intent.putExtras(extras);
                    context.startActivity(intent);
                } else {
                    Intent intent1 = new Intent(context, VideosActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle extras = new Bundle();
                    extras.putSerializable("gid", gid);
                    extras.putSerializable("Position", position);
                    intent1.putExtras(extras);
                    context.startActivity(intent1);
                }
            }
        });


        // Both callbacks return false, so Glide still handles the failure or puts the drawable
        // into imag itself; the listener adds no behaviour.
        Glide.with(context).load(imagesList.get(position).getImgname()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imag);


        holder.title.setText(imagesList.get(position).getImgtitle());

    }


    @Override
    public int getItemCount() {
        // The count follows the live size of the shared list.
        return imagesList.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imag;
        ProgressBar progressBar;
        Context context;
        RelativeLayout relativeLayout;
        TextView title;
        private List<GalleryData> images;

        /**
         * The holder is the click listener for the whole row view; the gal_img layout gets its own
         * listener at bind time.
         */
        public ImageViewHolder(View view, Context context, List<GalleryData> images) {
            super(view);
            imag = view.findViewById(R.id.imagecontain);


            title = view.findViewById(R.id.header_text1);

            view.setOnClickListener(this);
            this.context = context;
            this.images = images;
            relativeLayout = view.findViewById(R.id.gal_img);


        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current index, which can differ from the index it
            // was bound at.
            clickListner.onClick(v, getAdapterPosition());
        }
    }


}
