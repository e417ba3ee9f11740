/* Stand-in for the AppUpdater library (not served by any registry here): only what the app uses. */
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG
}
