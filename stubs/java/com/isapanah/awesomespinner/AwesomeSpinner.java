/* Stand-in for the AwesomeSpinner library (not served by any registry here): only what the app uses.
 * Shows a hint until the user picks an item from the list that a tap opens; the pick is shown and
 * handed to the listener. */
package com.isapanah.awesomespinner;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class AwesomeSpinner extends TextView {

    public interface onSpinnerItemClickListener<T> {
        void onItemSelected(int position, T itemAtPosition);
    }

    private ArrayAdapter<String> adapter;
    private onSpinnerItemClickListener<String> listener;

    public AwesomeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHint("Select");
        setPadding(16, 16, 16, 16);
        setOnClickListener(v -> {
            if (adapter != null) {
                new AlertDialog.Builder(getContext()).setAdapter(adapter, (dialog, which) -> {
                    setText(adapter.getItem(which));
                    if (listener != null) {
                        listener.onItemSelected(which, adapter.getItem(which));
                    }
                }).show();
            }
        });
    }

    public void setAdapter(ArrayAdapter<String> adapter) {
        this.adapter = adapter;
    }

    public void setOnSpinnerItemClickListener(onSpinnerItemClickListener<String> listener) {
        this.listener = listener;
    }
}
