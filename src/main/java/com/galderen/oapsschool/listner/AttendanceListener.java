/*
 * Outcome callback: success hands over a Fragment, failure an error message.
 */
package com.galderen.oapsschool.listner;

import androidx.fragment.app.Fragment;

public interface AttendanceListener extends BaseUIListener {
    public void success(Fragment fragment);

    public void failure(String msg);
}
