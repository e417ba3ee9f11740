/*
 * Holds one JSON record made of stop and route keys. Gson fills it through the @SerializedName
 * keys and callers read it back through the getters. Gson writes the private fields directly by
 * reflection, so the setters serve only code that builds or edits a record by hand. Every field is
 * a reference type, and a key missing from the JSON leaves its field null, so any getter can
 * return null.
 */
package com.galderen.oapsschool.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RootData {
    /**
     * Gson matches keys case-sensitively, so a payload sending "StopId" leaves this null. A JSON
     * number with a fractional part, such as 3.5, makes the whole parse fail with a
     * JsonSyntaxException instead of rounding.
     */
    @SerializedName("stopid")
    @Expose
    private Integer stopid;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives. A number such as 7 becomes the
     * Double 7.0, a string stays a String, and an object becomes a map. Callers must check the
     * type before casting. SchooltypeData maps the same key to an Integer.
     */
    @SerializedName("RouteId")
    @Expose
    private Object routeId;
    @SerializedName("RouteName")
    @Expose
    private String routeName;
    @SerializedName("Incharge")
    @Expose
    private Object incharge;
    @SerializedName("stopname")
    @Expose
    private String stopname;
    /**
     * The pick and drop times are Object, so a time string comes back as a String and is never
     * parsed here. Any format checks fall to the caller.
     */
    @SerializedName("picktime")
    @Expose
    private Object picktime;
    @SerializedName("droptime")
    @Expose
    private Object droptime;
    @SerializedName("priority")
    @Expose
    private Object priority;
    @SerializedName("stopdetails")
    @Expose
    private Object stopdetails;
    @SerializedName("stopGrpCode")
    @Expose
    private Object stopGrpCode;
    @SerializedName("amount")
    @Expose
    private Object amount;
    @SerializedName("drivername")
    @Expose
    private Object drivername;
    @SerializedName("busno")
    @Expose
    private Object busno;
    /**
     * Only stopname, routeName and this field are typed String. Gson also accepts a JSON number
     * for a String field and stores its text.
     */
    @SerializedName("helpername")
    @Expose
    private String helpername;
    @SerializedName("inchargeid")
    @Expose
    private Object inchargeid;
    @SerializedName("details")
    @Expose
    private Object details;

    public Integer getStopid() {
        return stopid;
    }

    public void setStopid(Integer stopid) {
        this.stopid = stopid;
    }

    public Object getRouteId() {
        return routeId;
    }

    public void setRouteId(Object routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public Object getIncharge() {
        return incharge;
    }

    public void setIncharge(Object incharge) {
        this.incharge = incharge;
    }

    public String getStopname() {
        return stopname;
    }

    public void setStopname(String stopname) {
        this.stopname = stopname;
    }

    public Object getPicktime() {
        return picktime;
    }

    public void setPicktime(Object picktime) {
        this.picktime = picktime;
    }

    public Object getDroptime() {
        return droptime;
    }

    public void setDroptime(Object droptime) {
        this.droptime = droptime;
    }

    public Object getPriority() {
        return priority;
    }

    public void setPriority(Object priority) {
        this.priority = priority;
    }

    public Object getStopdetails() {
        return stopdetails;
    }

    public void setStopdetails(Object stopdetails) {
        this.stopdetails = stopdetails;
    }

    public Object getStopGrpCode() {
        return stopGrpCode;
    }

    public void setStopGrpCode(Object stopGrpCode) {
        this.stopGrpCode = stopGrpCode;
    }

    public Object getAmount() {
        return amount;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public Object getDrivername() {
        return drivername;
    }

    public void setDrivername(Object drivername) {
        this.drivername = drivername;
    }

    public Object getBusno() {
        return busno;
    }

    public void setBusno(Object busno) {
        this.busno = busno;
    }

    public String getHelpername() {
        return helpername;
    }

    public void setHelpername(String helpername) {
        this.helpername = helpername;
    }

    public Object getInchargeid() {
        return inchargeid;
    }

    public void setInchargeid(Object inchargeid) {
        this.inchargeid = inchargeid;
    }

    /**
     * details is Object too, so a nested JSON object or array arrives as a generic map or list
     * rather than a typed model.
     */
    public Object getDetails() {
        return details;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

}
