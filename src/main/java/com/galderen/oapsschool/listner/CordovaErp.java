/*
 * Declares the Retrofit endpoints of the school web service, split between a user-side path and an
 * admin path. Every method is a GET whose inputs travel as query parameters, including the save,
 * update and delete calls. Each method returns an unexecuted Call that the caller must execute or
 * enqueue. Calls that share a path differ only in the names of their query parameters.
 */
package com.galderen.oapsschool.listner;

import com.galderen.oapsschool.Model.AdminData;
import com.galderen.oapsschool.Model.AssgimentData;
import com.galderen.oapsschool.Model.ChartData;
import com.galderen.oapsschool.Model.CircularData;
import com.galderen.oapsschool.Model.ClasstypeData;
import com.galderen.oapsschool.Model.GalleryData;
import com.galderen.oapsschool.Model.LoginDataModel;
import com.galderen.oapsschool.Model.MenuDataModel;
import com.galderen.oapsschool.Model.RootData;
import com.galderen.oapsschool.Model.SchooltypeData;
import com.galderen.oapsschool.Model.SubGalleryData;
import com.galderen.oapsschool.Model.SyllabusData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface CordovaErp {

    /**
     * Read when the interface is initialised, and the system property erp.url overrides the
     * default host. Because every path below starts with a slash, Retrofit resolves it against the
     * host root, so any path segment in this URL is dropped.
     */
    public static final String BASE_URL = System.getProperty("erp.url", "https://school-portal.example/");

    /**
     * Only this call sets a Content-Type header. The user id and password go into the URL query,
     * and a null String argument makes Retrofit leave that parameter out.
     */
    @GET("/api/ERPAPI")
    @Headers("Content-Type: application/json")
    Call<List<LoginDataModel>> getLoginResponse(@Query("userid") String id, @Query("password") String password);

    /**
     * The id is an int, so the parameter is always sent: a zero argument gives StuId=0.
     */
    @GET("/api/ERPAPI")
    Call<List<RootData>> getRootData(@Query("StuId") int id);

    @GET("/api/ERPAPI")
    Call<List<MenuDataModel>> getMenuData(@Query("rolid") int id);

    @GET("/api/ERPAPI")
    Call<List<SyllabusData>> getSyllabusData(@Query("uid") int id);

    /**
     * Images and videos share a path and a response type and differ only in the query name, galry
     * versus vieo.
     */
    @GET("/api/ERPAPI")
    Call<List<GalleryData>> getImagesData(@Query("galry") String redata);

    @GET("/api/ERPAPI")
    Call<List<GalleryData>> getVideosData(@Query("vieo") String redata);

    /**
     * Sub-items of one gallery are chosen by gid for images and by galid for videos below.
     */
    @GET("/api/ERPAPI")
    Call<List<SubGalleryData>> getSubImagesData(@Query("gid") int uid);

    @GET("/api/ERPAPI")
    Call<List<SubGalleryData>> getSubVideosData(@Query("galid") int uid);

    /**
     * Declared to yield a String rather than a model list, so any parsing is left to the caller.
     */
    @GET("/api/ERPAPI")
    Call<String> getStudentFeeLedger(@Query("studids") String studids);


    /**
     * The message text travels in the query string, so Retrofit URL-encodes it. A null msg drops
     * the parameter instead of sending an empty one.
     */
    @GET("/api/ERPAPI")
    Call<String> getFeedbackApi(@Query("msg") String msg, @Query("sid") String sid);

    /**
     * Circulars come from the admin path keyed by mapid here and from the user path keyed by sid
     * below, and both map to CircularData.
     */
    @GET("/api/AdminAPI")
    Call<List<CircularData>> getAdmincircularData(@Query("mapid") int stuId);

    @GET("/api/ERPAPI")
    Call<List<CircularData>> getCirculardata(@Query("sid") int tid);

    @GET("/api/ERPAPI")
    Call<List<AssgimentData>> getAssgigmnetData(@Query("Asuid") int tid);

    @GET("/api/AdminAPI")
    Call<List<SyllabusData>> getSylabbusAdminList(@Query("sylst") String type);

    @GET("/api/AdminAPI")
    Call<List<RootData>> getAdminRootData(@Query("route") String rt);

    @GET("/api/AdminAPI")
    Call<List<AdminData>> getAdminPanelData(@Query("total") String panltyp);

    @GET("/api/AdminAPI")
    Call<List<ChartData>> getstudentChartData(@Query("st") String type);

    @GET("/api/AdminAPI")
    Call<List<ChartData>> getempChartData(@Query("empl") String type);

    @GET("/api/AdminAPI")
    Call<List<SchooltypeData>> getLeaveFromBind(@Query("lf") String type);

    @GET("/api/AdminAPI")
    Call<List<SchooltypeData>> getroute(@Query("rt") String type);

    @GET("/api/AdminAPI")
    Call<List<SchooltypeData>> getAdminBusSTop(@Query("bstop") String type);

    /**
     * Writes a bus stop through a GET with all eight fields in the query. The double amount is
     * written in its string form, so 25.5 becomes amount=25.5.
     */
    @GET("/api/AdminAPI")
    Call<String> getSaveBusStop(@Query("routid") int routid, @Query("stopname") String stopname,
                                @Query("picktime") String picktime, @Query("droptime") String droptime,
                                @Query("priority") int priority, @Query("stopdetails") String stopdetails,
                                @Query("stopcode") int stopcode, @Query("amount") double amount);

    @GET("/api/AdminAPI")
    Call<String> getDeletedata(@Query("delid") int tid);

    /**
     * Leave types form a read, save, update and delete set: lvid reads, lvcode with lvname saves,
     * levcode, levname and lvid update, and levid deletes.
     */
    @GET("/api/AdminAPI")
    Call<List<SchooltypeData>> getLeaveData(@Query("lvid") int lvid);

    @GET("/api/AdminAPI")
    Call<String> getSaveLeaveTypedata(@Query("lvcode") String le, @Query("lvname") String lena);

    @GET("/api/AdminAPI")
    Call<String> getLeaveUpdatetype(@Query("levcode") String code, @Query("levname") String nme,
                                    @Query("lvid") int id);

    @GET("/api/AdminAPI")
    Call<String> getDeleteLeavedata(@Query("levid") int id);

    @GET("/api/AdminAPI")
    Call<List<SyllabusData>> getFeedbackViewApi(@Query("feedback") String type);

    @GET("/api/AdminAPI")
    Call<List<SchooltypeData>> getLeaveame(@Query("lvt") int id);

    @GET("/api/AdminAPI")
    Call<List<SchooltypeData>> getDepartMenat(@Query("depAslvid") int iddep);

    /**
     * Assigns a leave type to a department with an annual quota. The update call below keys on a
     * department-leave id instead and uses differently spelled names.
     */
    @GET("/api/AdminAPI")
    Call<String> getSaveAssginLeaveData(@Query("LeaveId") int leaveId, @Query("DptId") int deptId,
                                        @Query("AnualQuota") int annualQuota);

    @GET("/api/AdminAPI")
    Call<String> getLeaveAssginUpdatetype(@Query("DptlId") int deptLeaveId, @Query("LvId") int leaveId,
                                          @Query("AnualQta") int annualQuota);

    @GET("/api/AdminAPI")
    Call<String> getDeleteAssginLeavedata(@Query("alid") int id);

    @GET("/api/AdminAPI")
    Call<List<SchooltypeData>> getAssginLeave(@Query("Aslv") String type);


    @GET("/api/AdminAPI")
    Call<List<SchooltypeData>> getLeveQutaUpdate(@Query("Deptqid") int deptlidd);

    @GET("/api/AdminAPI")
    Call<List<SchooltypeData>> getEmpnamedata(@Query("deptlid") int id);

    /**
     * Records a leave request. The dates todt1 and fmdt1 are plain strings in whatever format the
     * caller builds, and totallv is sent as given rather than derived from them.
     */
    @GET("/api/AdminAPI")
    Call<String> getSaveleaveFromData(@Query("eid") int id, @Query("totallv") int tlv, @Query("todt1") String tdt,
                                      @Query("fmdt1") String fmdt, @Query("lvid") int lvid, @Query("reason") String reson);

    @GET("/api/AdminAPI")
    Call<String> getSaveClassMasterApi(@Query("Classname") String classname, @Query("clsID") int clsID);

    @GET("/api/AdminAPI")
    Call<List<ClasstypeData>> getClassMasterData(@Query("cl") String type);

    @GET("/api/AdminAPI")
    Call<String> getClassEdittype(@Query("classtype") String cl);

    @GET("/api/AdminAPI")
    Call<String> getClassUpdatetype(@Query("CTid") int Ctid, @Query("Nametype") String cname);

    @GET("/api/AdminAPI")
    Call<List<ClasstypeData>> getClassdata(@Query("type") String tpachr);

    @GET("/api/AdminAPI")
    Call<String> getDeleteClassdata(@Query("delCTid") int delCTid);

    @GET("/api/AdminAPI")
    Call<List<ClasstypeData>> getDepartmentdata(@Query("dept") String tpachr);

    @GET("/api/AdminAPI")
    Call<String> getDepartmentSavetype(@Query("Deptname") String tpe);

    @GET("/api/AdminAPI")
    Call<String> getDepartmentUpdatetype(@Query("Deptid") int eid, @Query("Deptmtype") String dname);

    @GET("/api/AdminAPI")
    Call<String> getDeleteDepartMentdata(@Query("deltDeptid") int deltDeptid);

    @GET("/api/AdminAPI")
    Call<List<ClasstypeData>> getDesignationdata(@Query("desig") String tpachr);

    @GET("/api/AdminAPI")
    Call<String> getDesignationSavetype(@Query("Designame") String dty);

    @GET("/api/AdminAPI")
    Call<String> getDesignationUpdatetype(@Query("Desigid") int eid, @Query("Desigtype") String dname);

    @GET("/api/AdminAPI")
    Call<String> getDeleteDesignationdata(@Query("delDesigid") int delDesigid);

    @GET("/api/AdminAPI")
    Call<List<ClasstypeData>> getSectiondata(@Query("sec") String tpachr);

    @GET("/api/AdminAPI")
    Call<String> getSectionEdittype(@Query("secType") String stype);

    @GET("/api/AdminAPI")
    Call<String> getSectionUpdatetype(@Query("SECid") int secid, @Query("SECtype") String srType);

    @GET("/api/AdminAPI")
    Call<String> getDeleteSectiondata(@Query("deltSECid") int secId);


    /**
     * School types: stype lists them, schooltypes saves a name, and id with schooltype updates
     * one. The plural and singular names select different calls.
     */
    @GET("/api/AdminAPI")
    Call<List<SchooltypeData>> getSchooltypdata(@Query("stype") String stype);

    @GET("/api/AdminAPI")
    Call<String> getSchooltype(@Query("schooltypes") String stype);

    @GET("/api/AdminAPI")
    Call<String> getSchoolUpdatetype(@Query("id") int id, @Query("schooltype") String shname);

}
