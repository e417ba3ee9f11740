/*
 * Empty marker type that bounds the listener registry keys in Application.
 */
package com.galderen.oapsschool.listner;

public interface BaseUIListener {
}
