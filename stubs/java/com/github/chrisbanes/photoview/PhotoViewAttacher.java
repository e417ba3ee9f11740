/* Stand-in for PhotoView (not served by any registry here): zooming is not rebuilt, so attaching does nothing. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
    }
}
