/*
 * Gson model with a class id and name, a department id and name, and two counts, each bound to its
 * JSON key through @SerializedName and exposed through bare accessors.
 */
package com.galderen.oapsschool.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartData {
    /**
     * A key missing from a given JSON object leaves its field null, so an object with only the
     * class keys or only the department keys still parses, with the other group null.
     */
    @SerializedName("totalstu")
    @Expose
    private Integer totalstu;
    @SerializedName("classid")
    @Expose
    private Integer classid;
    @SerializedName("classname")
    @Expose
    private String classname;
    @SerializedName("depid")
    @Expose
    private Integer depid;
    @SerializedName("departname")
    @Expose
    private String departname;
    @SerializedName("totalemp")
    @Expose
    private Integer totalemp;

    /**
     * The accessors are listed in a different order from the fields; Gson binds by field, so that
     * order has no effect.
     */
    public Integer getClassid() {
        return classid;
    }

    public void setClassid(Integer classid) {
        this.classid = classid;
    }

    public Integer getTotalstu() {
        return totalstu;
    }

    public void setTotalstu(Integer totalstu) {
        this.totalstu = totalstu;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public Integer getDepid() {
        return depid;
    }

    public void setDepid(Integer depid) {
        this.depid = depid;
    }

    public Integer getTotalemp() {
        return totalemp;
    }

    public void setTotalemp(Integer totalemp) {
        this.totalemp = totalemp;
    }

    public String getDepartname() {
        return departname;
    }

    public void setDepartname(String departname) {
        this.departname = departname;
    }

}
