/*
 * Row click callback that passes the tapped view and its position.
 */
package com.galderen.oapsschool.listner;

import android.view.View;

public interface IRecylerViewClickListner {
    void onClick(View view, int position);
}
