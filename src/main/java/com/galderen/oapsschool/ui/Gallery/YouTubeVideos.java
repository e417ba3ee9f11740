package com.galderen.oapsschool.ui.Gallery;

/**
 * One video of a gallery, held as the iframe HTML that embeds it.
 */
public class YouTubeVideos {
    private String videoUrl;

    public YouTubeVideos(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
