/*
 * Binds a list of RootData items into table-style rows inflated from bus_root_adapter, one row per
 * list item. The menuid given to the constructor picks one column set for every row. For 1010 a
 * row shows route, driver, helper and details, and its last two cells become edit and delete
 * icons. For any other value it shows route, stop, pick time, drop time and priority. Every row is
 * numbered from one by its position.
 */
package com.galderen.oapsschool.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.Model.RootData;
import com.galderen.oapsschool.R;

import java.util.List;

public class RootAdapter extends RecyclerView.Adapter<RootAdapter.ViewHolder> {
    private Context mContext;
    private List<RootData> listroot;
    /**
     * menuid stays fixed for the adapter's life, so every row of one adapter takes the same branch
     * in onBindViewHolder.
     */
    int menuid;

    public RootAdapter(Context mContext, List<RootData> listroot, int menuid) {
        this.mContext = mContext;
        this.listroot = listroot;
        this.menuid = menuid;

    }

    @NonNull
    @Override
    public RootAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bus_root_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RootAdapter.ViewHolder holder, final int position) {
        final int mPosition = holder.getAdapterPosition();
        // Each bind first resets all six cells to the plain cell background and hides edit1, so a
        // recycled holder starts from the same state and the 1010 branch only overrides what
        // differs.
        holder.txtRank.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtMovieName.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtYear.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtCost.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtdrop.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.txtpriorty.setBackgroundResource(R.drawable.table_content_cell_bg);

        holder.edit1.setBackgroundResource(R.drawable.table_content_cell_bg);
        holder.edit1.setVisibility(View.GONE);

        for (int i=1;i<=listroot.size();i++){
            // Shows the one-based row number, e.g. position 0 shows 1 and position 4 shows 5;
            // every loop pass writes the same text.
            holder.txtRank.setText(""+ (position+1));
        }
        if (menuid==1010){
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) holder.edit1.getLayoutParams();
            // One MarginLayoutParams object goes to both edit1 and txtpriorty, so both icon cells
            // get the same 110 by 100 pixel size and 380 and 5 pixel left and top margins.
            params.width = 110;
            params.height = 100;
            params.leftMargin = 380;
            params.topMargin = 5;
            holder.edit1.setLayoutParams(params);
            holder.txtpriorty.setLayoutParams(params);



            holder.txtMovieName.setText(listroot.get(position).getRouteName());
            // The "" + prefix turns each getter's value into text; a null value shows as the word
            // null.
            holder.txtYear.setText(""+listroot.get(position).getDrivername());
            holder.txtCost.setText(""+listroot.get(position).getHelpername());
            holder.txtdrop.setText(""+listroot.get(position).getDetails());
            holder.edit1.setVisibility(View.VISIBLE);
            holder.edit1.setText("");
            holder.edit1.setBackgroundResource(R.drawable.edit);
            holder.txtpriorty.setBackgroundResource(R.drawable.delete);
            holder.txtpriorty.setText("");
        }else {
            holder.txtMovieName.setText(listroot.get(position).getRouteName());
            holder.txtYear.setText(listroot.get(position).getStopname());
            holder.txtCost.setText(""+listroot.get(position).getPicktime());
            holder.txtdrop.setText(""+listroot.get(position).getDroptime());
            holder.txtpriorty.setText(""+listroot.get(position).getPriority());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data exists.
        return listroot == null ? 0 : listroot.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TableLayout tableLayout;

        private TextView txtRank, txtMovieName, txtCost, txtYear,txtdrop,txtpriorty,edit1;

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
}
