/*
 * Gson model for one gallery JSON entry that carries both image keys and video keys, mapped
 * through @SerializedName. The fields are public as well as having getters and setters, so callers
 * may read or write them directly. Gson binds by field either way, so the accessors do not affect
 * parsing.
 */
package com.galderen.oapsschool.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GalleryData {

    /**
     * The Integer and String fields are null when their key is absent; unboxing an id without a
     * check throws NullPointerException.
     */
    @SerializedName("imgid")
    @Expose
    public Integer imgid;
    @SerializedName("imgname")
    @Expose
    public String imgname;
    @SerializedName("imgtitle")
    @Expose
    public String imgtitle;
    @SerializedName("gid")
    @Expose
    public Integer gid;
    /**
     * Five keys are typed Object, so their Java type depends on the JSON: String for text, Double
     * for a number, a map or list for structured values, null when absent. Callers must check the
     * type before casting.
     */
    @SerializedName("GalleryName")
    @Expose
    public Object galleryName;
    @SerializedName("videolink")
    @Expose
    public Object videolink;
    @SerializedName("VideoThumb")
    @Expose
    public Object videoThumb;
    @SerializedName("Vid")
    @Expose
    public Integer vid;
    @SerializedName("Gallerytitle")
    @Expose
    public Object gallerytitle;
    @SerializedName("videotitle")
    @Expose
    public Object videotitle;

    /**
     * The accessors do not follow the field order; only the annotations decide the mapping.
     */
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

    public Object getGalleryName() {
        return galleryName;
    }

    public void setGalleryName(Object galleryName) {
        this.galleryName = galleryName;
    }

    public String getImgtitle() {
        return imgtitle;
    }

    public void setImgtitle(String imgtitle) {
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
