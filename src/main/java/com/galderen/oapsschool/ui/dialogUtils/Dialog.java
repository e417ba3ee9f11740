package com.galderen.oapsschool.ui.dialogUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.galderen.oapsschool.Activity.LoginActivity;
import com.galderen.oapsschool.sharepreference.SharePreferences;

public class Dialog {

    /**
     * Asks to confirm; yes clears the stored login and opens the login screen in place of the
     * activity, no keeps the user where they are.
     */
    public static void logout(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharePreferences.clearSharePreference();
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
}
