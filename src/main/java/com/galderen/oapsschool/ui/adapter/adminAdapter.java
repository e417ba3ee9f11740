/*
 * Shows a list of strings as coloured cards in a RecyclerView, each with a share button that sends
 * the card's text through an ACTION_SEND chooser. onCreateViewHolder inflates list_item and stores
 * that row's share button in the adapter field sharebtn just before building the holder. The
 * holder's constructor then attaches the click listener to that field, so the two steps must stay
 * in this order. Binding sets the text and cycles the background through five colours.
 */
package com.galderen.oapsschool.ui.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.R;
import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

public class adminAdapter extends RecyclerView.Adapter<adminAdapter.QuotesViewHolder> {


    private TextView text;
    Context context;
    List<String> quotes = null;
    String currentQuote;
    String stringA, stringB, stringC;
    ProgressDialog progressDialog;
    BarChart barChart;
    private Button sharebtn;

    public adminAdapter(List<String> quotes, Context context) {
        this.quotes = quotes;
        this.context = context;
    }


    @NonNull
    @Override
    public QuotesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);

        // Must be assigned before the holder is built on the next lines, because the holder
        // constructor reads this field to attach its listener.
        sharebtn = view.findViewById(R.id.share);

        text = view.findViewById(R.id.txtQuote);

        return new QuotesViewHolder(view);
    }

    public class QuotesViewHolder extends RecyclerView.ViewHolder {

        TextView txtQuote;
        LinearLayout quoteContainer;

        public QuotesViewHolder(View itemView) {
            super(itemView);

            txtQuote = itemView.findViewById(R.id.txtQuote);
            quoteContainer = itemView.findViewById(R.id.quoteContainer);


            // The text is read when the button is clicked, so it shares whichever quote is bound
            // to this reused holder at that moment.
            sharebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");

                    String shareBody = txtQuote.getText() + "";
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Thankyou For Sharing");
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(intent, "Share using"));
                }
            });
        }
    }


    @Override
    public void onBindViewHolder(@NonNull QuotesViewHolder holder, int position) {

        String[] colors = {"#448AFF", "#FFC107", "#009688", "#E91E63", "#FF5722"};

        String quote = quotes.get(position);
        holder.txtQuote.setText(quote);
        currentQuote = quote;

        // The colour repeats every five rows; position 7 gives 7 % 5 = 2, which is "#009688".
        int color = Color.parseColor(colors[position % colors.length]);
        holder.quoteContainer.setBackgroundColor(color);

    }

    @Override
    public int getItemCount() {
        // quotes is stored exactly as passed in, with no null check, so it must not be null here.
        return quotes.size();
    }
}
