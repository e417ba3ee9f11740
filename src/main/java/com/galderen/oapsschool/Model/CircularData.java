/*
 * Gson model for one JSON object of six keys, bound to private fields by @SerializedName, with
 * getters and setters only. Missing keys leave their fields null.
 */
package com.galderen.oapsschool.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CircularData {

    @SerializedName("Date")
    @Expose
    private String date;
    /**
     * The "username" key is bound to an Integer, so a non-numeric value makes parsing of the
     * object fail.
     */
    @SerializedName("username")
    @Expose
    private Integer username;
    /**
     * The key is spelled "CirularId" here, and Gson matches it exactly; changing the annotation to
     * any other spelling leaves the field null unless the JSON changes too.
     */
    @SerializedName("CirularId")
    @Expose
    private Integer cirularId;
    @SerializedName("CircularText")
    @Expose
    private String circularText;
    @SerializedName("FileUpload")
    @Expose
    private String fileUpload;
    @SerializedName("title")
    @Expose
    private String title;

    public Integer getCirularId() {
        return cirularId;
    }

    public void setCirularId(Integer cirularId) {
        this.cirularId = cirularId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCircularText() {
        return circularText;
    }

    public void setCircularText(String circularText) {
        this.circularText = circularText;
    }

    public String getFileUpload() {
        return fileUpload;
    }

    public void setFileUpload(String fileUpload) {
        this.fileUpload = fileUpload;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getUsername() {
        return username;
    }

    public void setUsername(Integer username) {
        this.username = username;
    }

}
