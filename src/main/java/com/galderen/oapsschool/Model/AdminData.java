/*
 * Plain Gson model for one JSON object of eight integer counts, each key bound to a field through
 * @SerializedName, with getters and setters and no logic of its own. The fields are boxed Integer,
 * so a key that is absent or null leaves its field null. Callers that unbox such a field without a
 * check get a NullPointerException.
 */
package com.galderen.oapsschool.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminData {

    @SerializedName("totalstu")
    @Expose
    private Integer totalstu;
    @SerializedName("totalemp")
    @Expose
    private Integer totalemp;
    @SerializedName("newadms")
    @Expose
    private Integer newadms;
    /**
     * A value with a non-zero fractional part in any of these keys makes Gson throw
     * JsonSyntaxException instead of rounding it.
     */
    @SerializedName("presentStu")
    @Expose
    private Integer presentStu;
    @SerializedName("absentStu")
    @Expose
    private Integer absentStu;
    @SerializedName("presentEmp")
    @Expose
    private Integer presentEmp;
    @SerializedName("totalfee")
    @Expose
    private Integer totalfee;
    @SerializedName("totalbus")
    @Expose
    private Integer totalbus;

    public Integer getTotalstu() {
        return totalstu;
    }

    public void setTotalstu(Integer totalstu) {
        this.totalstu = totalstu;
    }

    public Integer getTotalemp() {
        return totalemp;
    }

    public void setTotalemp(Integer totalemp) {
        this.totalemp = totalemp;
    }

    public Integer getNewadms() {
        return newadms;
    }

    public void setNewadms(Integer newadms) {
        this.newadms = newadms;
    }

    public Integer getPresentStu() {
        return presentStu;
    }

    public void setPresentStu(Integer presentStu) {
        this.presentStu = presentStu;
    }

    public Integer getAbsentStu() {
        return absentStu;
    }

    public void setAbsentStu(Integer absentStu) {
        this.absentStu = absentStu;
    }

    public Integer getPresentEmp() {
        return presentEmp;
    }

    public void setPresentEmp(Integer presentEmp) {
        this.presentEmp = presentEmp;
    }

    public Integer getTotalfee() {
        return totalfee;
    }

    public void setTotalfee(Integer totalfee) {
        this.totalfee = totalfee;
    }

    public Integer getTotalbus() {
        return totalbus;
    }

    public void setTotalbus(Integer totalbus) {
        this.totalbus = totalbus;
    }

}
