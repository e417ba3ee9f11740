/*
 * Carries the keys of more than one JSON record through Gson. One set covers a syllabus row with
 * class, section, exam type, uploaded file and date. Another has keys named Fid, Name, Father,
 * Feedbackmsg and Date. A key missing from a payload leaves its field null, so callers read only
 * the getters that match the record they received.
 */
package com.galderen.oapsschool.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyllabusData {


    @SerializedName("FileUpload")
    @Expose
    private String fileUpload;
    /**
     * The keys "date" and "Date" differ only in case and fill separate fields. "date" lands here
     * and "Date" lands in date1.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * class is a Java keyword and cannot be a field name, so the JSON key "Class" is stored in
     * _class.
     */
    @SerializedName("Class")
    @Expose
    private String _class;
    @SerializedName("Fid")
    @Expose
    private Integer fid;
    @SerializedName("SyllabusId")
    @Expose
    private Integer syllabusId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Father")
    @Expose
    private String father;
    @SerializedName("Feedbackmsg")
    @Expose
    private String feedbackmsg;
    @SerializedName("Date")
    @Expose
    private String date1;
    /**
     * Class and Section are Strings, but their ids are Object. A numeric id arrives as a Double,
     * for example 3 becomes 3.0.
     */
    @SerializedName("ClassId")
    @Expose
    private Object classId;
    @SerializedName("Section")
    @Expose
    private String section;
    @SerializedName("SectionId")
    @Expose
    private Object sectionId;
    @SerializedName("ExamType")
    @Expose
    private String examType;
    @SerializedName("ExamTypeId")
    @Expose
    private Object examTypeId;

    public Integer getSyllabusId() {
        return syllabusId;
    }

    public void setSyllabusId(Integer syllabusId) {
        this.syllabusId = syllabusId;
    }

    /**
     * getClass_ and get_class both read the same _class field. A plain getClass cannot be used,
     * because Object.getClass is final and returns the runtime type.
     */
    public String getClass_() {
        return _class;
    }

    /**
     * setClass_ and set_class write the same field, so whichever is called last wins.
     */
    public void setClass_(String _class) {
        this._class = _class;
    }

    public Object getClassId() {
        return classId;
    }

    public void setClassId(Object classId) {
        this.classId = classId;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public Object getSectionId() {
        return sectionId;
    }

    public void setSectionId(Object sectionId) {
        this.sectionId = sectionId;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public Object getExamTypeId() {
        return examTypeId;
    }

    public void setExamTypeId(Object examTypeId) {
        this.examTypeId = examTypeId;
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

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFather() {
        return father;
    }

    public void setFather(String father) {
        this.father = father;
    }

    public String getFeedbackmsg() {
        return feedbackmsg;
    }

    public void setFeedbackmsg(String feedbackmsg) {
        this.feedbackmsg = feedbackmsg;
    }

    /**
     * Returns the capitalised "Date" key. getDate returns the lower-case "date" key.
     */
    public String getDate1() {
        return date1;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

}
