/* Stand-in for the AppUpdater library, an app-store check (not served by any registry here): the store
 * is not asked; it answers that no newer version exists, and says so where the app asks to be told. */
package com.github.javiersantos.appupdater;

import android.app.AlertDialog;
import android.content.Context;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {
    private final Context context;
    private boolean showAppUpdated;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdater setDisplay(Display display) {
        return this;
    }

    public AppUpdater showAppUpdated(boolean showAppUpdated) {
        this.showAppUpdated = showAppUpdated;
        return this;
    }

    public void start() {
        if (showAppUpdated) {
            new AlertDialog.Builder(context).setTitle("No update available")
                    .setMessage("You have the latest version.").setPositiveButton("OK", null).show();
        }
    }
}
