package com.galderen.oapsschool.ImageSlider;

/**
 * One slide of the main screen's slider: a drawable resource id.
 */
public class ImageSlider {
    private int image;

    public ImageSlider(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
