/*
 * Models one gallery entry parsed by Gson. It has keys for an image (imgid, imgname, imgtitle) and
 * for a video (Vid, VideoThumb, videotitle, videolink), next to the gallery's gid and GalleryName.
 * A key missing from the record leaves its field null, so callers should null-check each field
 * they read.
 */
package com.galderen.oapsschool.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubGalleryData {
    /**
     * The key is "Vid" with a capital V and is matched case-sensitively, so "vid" in the JSON
     * would be ignored.
     */
    @SerializedName("Vid")
    @Expose
    private Integer vid;
    @SerializedName("imgid")
    @Expose
    private Integer imgid;
    /**
     * The title keys are Object, so a string title comes back as a String and must be cast or
     * converted with toString before display.
     */
    @SerializedName("Gallerytitle")
    @Expose
    private Object gallerytitle;
    @SerializedName("gid")
    @Expose
    private Integer gid;
    @SerializedName("GalleryName")
    @Expose
    private String galleryName;
    @SerializedName("imgtitle")
    @Expose
    private Object imgtitle;
    @SerializedName("imgname")
    @Expose
    private String imgname;
    @SerializedName("VideoThumb")
    @Expose
    private Object videoThumb;
    @SerializedName("videotitle")
    @Expose
    private Object videotitle;
    /**
     * Object, so a link string arrives as a String, and a JSON null or missing key leaves null.
     * The value is never checked or parsed here.
     */
    @SerializedName("videolink")
    @Expose
    private Object videolink;

    public Integer getVid() {
        return vid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public Integer getImgid() {
        return imgid;
    }

    public void setImgid(Integer imgid) {
        this.imgid = imgid;
    }

    public Object getGallerytitle() {
        return gallerytitle;
    }

    public void setGallerytitle(Object gallerytitle) {
        this.gallerytitle = gallerytitle;
    }

    public Integer getGid() {
        return gid;
    }

    public void setGid(Integer gid) {
        this.gid = gid;
    }

    public String getGalleryName() {
        return galleryName;
    }

    public void setGalleryName(String galleryName) {
        this.galleryName = galleryName;
    }

    public Object getImgtitle() {
        return imgtitle;
    }

    public void setImgtitle(Object imgtitle) {
        this.imgtitle = imgtitle;
    }

    public String getImgname() {
        return imgname;
    }

    public void setImgname(String imgname) {
        this.imgname = imgname;
    }

    public Object getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(Object videoThumb) {
        this.videoThumb = videoThumb;
    }

    public Object getVideotitle() {
        return videotitle;
    }

    public void setVideotitle(Object videotitle) {
        this.videotitle = videotitle;
    }

    public Object getVideolink() {
        return videolink;
    }

    public void setVideolink(Object videolink) {
        this.videolink = videolink;
    }

}
