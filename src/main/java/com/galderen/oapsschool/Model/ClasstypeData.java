/*
 * Gson model for one JSON object of eight keys, mapped to private fields through @SerializedName
 * with plain getters and setters. Absent keys leave their fields null.
 */
package com.galderen.oapsschool.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClasstypeData {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * "clstype", "ClassType" and "Classty" are three separate keys, because Gson compares keys
     * case-sensitively. Only "ClassType" is read as a number; the other two are read as strings.
     */
    @SerializedName("clstype")
    @Expose
    private String clstype;
    @SerializedName("Deptm")
    @Expose
    private String deptm;
    @SerializedName("Desi")
    @Expose
    private String desi;
    @SerializedName("ClassType")
    @Expose
    private Integer classType;
    @SerializedName("ClassName")
    @Expose
    private String className;
    @SerializedName("Classty")
    @Expose
    private String classty;
    /**
     * A boxed Boolean, so a missing key gives null rather than false, and unboxing it in a
     * condition without a check throws NullPointerException.
     */
    @SerializedName("Isactive")
    @Expose
    private Boolean isactive;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getClstype() {
        return clstype;
    }

    public void setClstype(String clstype) {
        this.clstype = clstype;
    }

    public String getDeptm() {
        return deptm;
    }

    public void setDeptm(String deptm) {
        this.deptm = deptm;
    }

    public String getDesi() {
        return desi;
    }

    public void setDesi(String desi) {
        this.desi = desi;
    }

    public Integer getClassType() {
        return classType;
    }

    public void setClassType(Integer classType) {
        this.classType = classType;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassty() {
        return classty;
    }

    public void setClassty(String classty) {
        this.classty = classty;
    }

    public Boolean getIsactive() {
        return isactive;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

}
