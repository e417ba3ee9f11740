/*
 * Gson fills the four fields from the JSON keys named in @SerializedName, and the getters return
 * the boxed values exactly as parsed, so a key missing from the response leaves its getter
 * returning null rather than 0.
 */
package com.galderen.oapsschool.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one login row; a staff login carries 0 as its student id.
 */
public class LoginDataModel {

    @SerializedName("Stuid")
    @Expose
    private Integer stuid;
    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("Moduleid")
    @Expose
    private Integer moduleid;
    @SerializedName("Roleid")
    @Expose
    private Integer roleid;

    public Integer getStuid() {
        return stuid;
    }

    public String getUsername() {
        return username;
    }

    public Integer getModuleid() {
        return moduleid;
    }

    public Integer getRoleid() {
        return roleid;
    }
}
