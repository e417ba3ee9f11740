package com.galderen.oapsschool.View;

import android.content.Context;
import android.widget.TextView;

import com.galderen.oapsschool.R;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * The group header row of the drawer menu, bound to drawer_header_item; the ChildView rows of its
 * group follow it.
 */
@Layout(R.layout.drawer_header_item)
public class HeaderView {
    private Context mContext;
    private String headerName;

    public HeaderView(Context mContext, String headerName) {
        this.mContext = mContext;
        this.headerName = headerName;
    }

    @View(R.id.header_name)
    TextView headerNameText;

    @Resolve
    private void onResolve() {
        headerNameText.setText(headerName);
    }
}
