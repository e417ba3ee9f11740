/*
 * Gson model for one JSON object of eight keys, mapped by @SerializedName to private fields with
 * plain getters and setters. Keys are matched exactly, case included, so the capitalised names in
 * the annotations must follow the server's JSON, not the Java field names.
 */
package com.galderen.oapsschool.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssgimentData {

    @SerializedName("AttchmntId")
    @Expose
    private Integer attchmntId;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("UploadFile")
    @Expose
    private String uploadFile;
    @SerializedName("ClassName")
    @Expose
    private String className;
    /**
     * Typed Object, so Gson fills it according to the JSON value: a String, a Double for any
     * number, a map for an object, a list for an array, or null.
     */
    @SerializedName("CId")
    @Expose
    private Object cId;
    @SerializedName("AssignmentDate")
    @Expose
    private String assignmentDate;
    /**
     * Bound to an Integer, so the JSON value must be a whole number or null; text that is not
     * numeric makes Gson fail on the whole object.
     */
    @SerializedName("Uname")
    @Expose
    private Integer uname;

    public Integer getAttchmntId() {
        return attchmntId;
    }

    public void setAttchmntId(Integer attchmntId) {
        this.attchmntId = attchmntId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(String uploadFile) {
        this.uploadFile = uploadFile;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * The accessor uses a capital C while the field is cId; Gson reads fields directly, so
     * accessor names play no part in the mapping.
     */
    public Object getCId() {
        return cId;
    }

    public void setCId(Object cId) {
        this.cId = cId;
    }

    public String getAssignmentDate() {
        return assignmentDate;
    }

    public void setAssignmentDate(String assignmentDate) {
        this.assignmentDate = assignmentDate;
    }

    public Integer getUname() {
        return uname;
    }

    public void setUname(Integer uname) {
        this.uname = uname;
    }

}
