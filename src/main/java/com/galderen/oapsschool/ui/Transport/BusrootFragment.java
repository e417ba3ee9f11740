package com.galderen.oapsschool.ui.Transport;

import com.galderen.oapsschool.sharepreference.SharePreferences;

/**
 * Opened from the drawer: 7041 shows the student's route, 1010 the admin's route list; the entry
 * stores its menu id just before.
 */
public class BusrootFragment extends TransportFragment {

    @Override
    int menuId() {
        return SharePreferences.getInstance().getMenuId();
    }
}
