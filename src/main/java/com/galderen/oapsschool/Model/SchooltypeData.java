/*
 * Collects under one Gson model the keys of several JSON records: schtype entries, leave codes and
 * quotas, leave dates and approval, staff names and departments, leave balances, and the same stop
 * and route keys as RootData. A response fills only the keys it contains, so in any one object
 * most fields stay null. Callers must read only the getters that match the payload they asked for.
 * Gson sets the private fields by reflection, and the setters are for objects built by hand.
 */
package com.galderen.oapsschool.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson rejects a class in which two fields declare the same serialized name, so every key below
 * must stay unique. Keys that differ only in case, such as "id" and "Id", count as different and
 * land in different fields.
 */
public class SchooltypeData {
    /**
     * The lower-case "id" key lands here and "Id" lands in id1. A payload sending "ID" fills
     * neither, so both stay null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("schtype")
    @Expose
    private String schtype;
    /**
     * Kept as the raw text Gson reads. No date parsing happens here, so a bad format only shows up
     * where the caller parses it.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    /**
     * Fed only by the capitalised "Id" key. It is read through getId1, never through getId.
     */
    @SerializedName("Id")
    @Expose
    private Integer id1;
    @SerializedName("LName")
    @Expose
    private String lName;
    @SerializedName("LeaveCode")
    @Expose
    private String leaveCode;
    /**
     * Object, so a JSON true arrives as a Boolean, 1 as the Double 1.0 and "1" as a String. Test
     * the runtime type before comparing, because equals against one form misses the others.
     */
    @SerializedName("Isactive")
    @Expose
    private Object isactive;
    @SerializedName("Createdate")
    @Expose
    private Object createdate;
    /**
     * "DptId" and "DeptId" are separate keys with separate fields. A record that sends one leaves
     * the other null, so code reading a department id must check both getters.
     */
    @SerializedName("DptId")
    @Expose
    private Integer dptId;
    @SerializedName("LeaveId")
    @Expose
    private Integer leaveId;
    /**
     * The serialized name must match the JSON key letter for letter. Renaming the Java field is
     * harmless, but changing this string stops the value from loading.
     */
    @SerializedName("AnualQuota")
    @Expose
    private Integer anualQuota;
    @SerializedName("Lastupdate")
    @Expose
    private Object lastupdate;
    @SerializedName("DeptName")
    @Expose
    private String deptName;
    @SerializedName("Leavetype")
    @Expose
    private String leavetype;
    /**
     * "Eid" lands here and "EId" lands in eId. getEid and geteId differ only by one letter's case
     * and return different fields.
     */
    @SerializedName("Eid")
    @Expose
    private Integer eid;
    @SerializedName("Leavecodeid")
    @Expose
    private Object leavecodeid;
    /**
     * The date keys are Object, so a date string arrives as a String and a JSON null stays null.
     * Nothing in this class turns them into date types.
     */
    @SerializedName("ToDate")
    @Expose
    private Object toDate;
    @SerializedName("FromDate")
    @Expose
    private Object fromDate;
    @SerializedName("TotalLeave")
    @Expose
    private Object totalLeave;
    @SerializedName("Reason")
    @Expose
    private Object reason;
    @SerializedName("SessionId")
    @Expose
    private Object sessionId;
    @SerializedName("ApprovedBy")
    @Expose
    private Object approvedBy;
    @SerializedName("Remarks")
    @Expose
    private Object remarks;
    @SerializedName("ApprovedDate")
    @Expose
    private Object approvedDate;
    /**
     * IsApprove is Object as well, so a flag sent as a boolean, a number or a string each comes
     * back as a different Java type.
     */
    @SerializedName("IsApprove")
    @Expose
    private Object isApprove;
    @SerializedName("EmpNo")
    @Expose
    private String empNo;
    @SerializedName("SchoolId")
    @Expose
    private Object schoolId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    /**
     * "Middlename" fills this field and "MiddleName" fills middleName. Which one is set depends on
     * the record, and the other stays null.
     */
    @SerializedName("Middlename")
    @Expose
    private Object middlename;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("EId")
    @Expose
    private Integer eId;
    @SerializedName("MiddleName")
    @Expose
    private Object middleName;
    @SerializedName("DeptId")
    @Expose
    private Integer deptId;
    @SerializedName("DesigName")
    @Expose
    private String desigName;
    @SerializedName("DesigId")
    @Expose
    private Object desigId;
    /**
     * These three counts are Integer. A JSON value such as 2.5 makes the whole parse throw a
     * JsonSyntaxException. A string such as "12" is accepted and read as 12.
     */
    @SerializedName("Openingbalance")
    @Expose
    private Integer openingbalance;
    @SerializedName("Leavebalance")
    @Expose
    private Integer leavebalance;
    @SerializedName("Balance")
    @Expose
    private Integer balance;
    /**
     * TotalLeaves is Object, unlike TotalLeave, which is also Object. They are separate keys, and
     * a payload fills at most the one it names.
     */
    @SerializedName("TotalLeaves")
    @Expose
    private Object totalLeaves;
    /**
     * From here the fields repeat RootData's stop keys, with the same names and types except
     * RouteId.
     */
    @SerializedName("stopid")
    @Expose
    private Integer stopid;
    /**
     * Integer here, where RootData uses Object. A RouteId of 4 reads back as the Integer 4 from
     * this class but as the Double 4.0 from RootData.
     */
    @SerializedName("RouteId")
    @Expose
    private Integer routeId;
    @SerializedName("RouteName")
    @Expose
    private String routeName;
    @SerializedName("Incharge")
    @Expose
    private Object incharge;
    @SerializedName("stopname")
    @Expose
    private String stopname;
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
    @SerializedName("helpername")
    @Expose
    private String helpername;
    @SerializedName("inchargeid")
    @Expose
    private Object inchargeid;
    @SerializedName("details")
    @Expose
    private Object details;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSchtype() {
        return schtype;
    }

    public void setSchtype(String schtype) {
        this.schtype = schtype;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * Returns the value of the capitalised "Id" key. getId returns the lower-case "id" key.
     */
    public Integer getId1() {
        return id1;
    }

    public void setId1(Integer id1) {
        this.id1 = id1;
    }

    public String getlName() {
        return lName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public String getLeaveCode() {
        return leaveCode;
    }

    public void setLeaveCode(String leaveCode) {
        this.leaveCode = leaveCode;
    }

    public Object getIsactive() {
        return isactive;
    }

    public void setIsactive(Object isactive) {
        this.isactive = isactive;
    }

    public Object getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Object createdate) {
        this.createdate = createdate;
    }

    public Integer getDptId() {
        return dptId;
    }

    public void setDptId(Integer dptId) {
        this.dptId = dptId;
    }

    public Integer getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(Integer leaveId) {
        this.leaveId = leaveId;
    }

    public Integer getAnualQuota() {
        return anualQuota;
    }

    public void setAnualQuota(Integer anualQuota) {
        this.anualQuota = anualQuota;
    }

    public Object getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Object lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getLeavetype() {
        return leavetype;
    }

    public void setLeavetype(String leavetype) {
        this.leavetype = leavetype;
    }

    public Integer getEid() {
        return eid;
    }

    public void setEid(Integer eid) {
        this.eid = eid;
    }

    public Object getLeavecodeid() {
        return leavecodeid;
    }

    public void setLeavecodeid(Object leavecodeid) {
        this.leavecodeid = leavecodeid;
    }

    public Object getToDate() {
        return toDate;
    }

    public void setToDate(Object toDate) {
        this.toDate = toDate;
    }

    public Object getFromDate() {
        return fromDate;
    }

    public void setFromDate(Object fromDate) {
        this.fromDate = fromDate;
    }

    public Object getTotalLeave() {
        return totalLeave;
    }

    public void setTotalLeave(Object totalLeave) {
        this.totalLeave = totalLeave;
    }

    public Object getReason() {
        return reason;
    }

    public void setReason(Object reason) {
        this.reason = reason;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

    public Object getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(Object approvedBy) {
        this.approvedBy = approvedBy;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Object approvedDate) {
        this.approvedDate = approvedDate;
    }

    public Object getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(Object isApprove) {
        this.isApprove = isApprove;
    }

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public Object getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Object schoolId) {
        this.schoolId = schoolId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Object getMiddlename() {
        return middlename;
    }

    public void setMiddlename(Object middlename) {
        this.middlename = middlename;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * Returns the "EId" key's value. The "Eid" key is read through getEid instead.
     */
    public Integer geteId() {
        return eId;
    }

    public void seteId(Integer eId) {
        this.eId = eId;
    }

    public Object getMiddleName() {
        return middleName;
    }

    public void setMiddleName(Object middleName) {
        this.middleName = middleName;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public String getDesigName() {
        return desigName;
    }

    public void setDesigName(String desigName) {
        this.desigName = desigName;
    }

    public Object getDesigId() {
        return desigId;
    }

    public void setDesigId(Object desigId) {
        this.desigId = desigId;
    }

    public Integer getOpeningbalance() {
        return openingbalance;
    }

    public void setOpeningbalance(Integer openingbalance) {
        this.openingbalance = openingbalance;
    }

    public Integer getLeavebalance() {
        return leavebalance;
    }

    public void setLeavebalance(Integer leavebalance) {
        this.leavebalance = leavebalance;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public Object getTotalLeaves() {
        return totalLeaves;
    }

    public void setTotalLeaves(Object totalLeaves) {
        this.totalLeaves = totalLeaves;
    }

    public Integer getStopid() {
        return stopid;
    }

    public void setStopid(Integer stopid) {
        this.stopid = stopid;
    }

    /**
     * Returns Integer, where RootData.getRouteId returns Object. Code that moves records between
     * the two models must not assume a single type.
     */
    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(Integer routeId) {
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
     * Returns whatever JSON type "details" held: a map for an object, a list for an array, or null
     * when the key is absent.
     */
    public Object getDetails() {
        return details;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

}
