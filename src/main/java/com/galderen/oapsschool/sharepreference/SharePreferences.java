/*
 * Persists the app's per-user settings and login data in one private Android SharedPreferences
 * file, reached through a lazily created shared instance. Each public getter/setter pair ties one
 * constant from the nested Keys interface to one typed private helper, so the accessors mostly
 * just choose key, type and default. Setters write through a fresh Editor and apply(), and getters
 * fall back to a per-field default when the key is absent. clearSharePreference wipes the whole
 * file, and instances open it through Application.getInstance(), which must therefore be callable
 * before the first access.
 */
package com.galderen.oapsschool.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.galderen.oapsschool.application.Application;

public class SharePreferences {

    private static final String TAG = SharePreferences.class.getName();
    /**
     * Name of the preferences file; changing it points every accessor at a different, initially
     * empty file, so values saved under the old name would read back as defaults.
     */
    private static final String NAME = "pref_name";
    /**
     * Set on the first getInstance() call and reused afterwards; clearSharePreference also reaches
     * the file through it.
     */
    private static SharePreferences instance = null;
    private SharedPreferences preferences;
    /**
     * Editor obtained once in the constructor and used by clearSharePreference; the private set
     * helpers declare their own local editor of the same name, which shadows this field.
     */
    private SharedPreferences.Editor editor;

    /**
     * Constructor is public, so extra instances can be made with new; Android returns the same
     * SharedPreferences object for the same file name within a process, so those instances see the
     * same data as the shared one.
     */
    public SharePreferences() {

        // MODE_PRIVATE makes the file readable and writable only by this app.
        this.preferences = Application.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * The first call builds the instance and opens the file; every later call returns that same
     * object.
     */
    public static SharePreferences getInstance() {
        if (instance == null) {
            instance = new SharePreferences();
        }
        return instance;
    }

    /**
     * Removes every key in the file; apply() updates the in-memory copy at once and writes to disk
     * in the background, so afterwards each getter returns its default, e.g. getIsOnline() gives
     * true and getUserName() gives "".
     */
    public static void clearSharePreference() {
        getInstance().editor.clear().apply();
    }

    public void setStudentId(int studentId) {
        setInt(Keys.STUDENT_ID, studentId);
    }

    /**
     * Returns 0 both when no id was stored and when 0 was stored, so the two cases can't be told
     * apart here; the other int getters behave the same way.
     */
    public int getStudentId() {
        return getInt(Keys.STUDENT_ID, 0);
    }

    public void setAnualQuta(int anualQuta) {
        setInt(Keys.AnualQuta, anualQuta);
    }

    public int getAnualQuta() {
        return getInt(Keys.AnualQuta, 0);
    }

    public void setMenuId(int menuId) {
        setInt(Keys.MENU_ID, menuId);
    }

    public int getMenuId() {
        return getInt(Keys.MENU_ID, 0);
    }

    public void setUpdateID(int updateId) {
        setInt(Keys.UPDATE_ID, updateId);
    }

    public int getUpdateId() {
        return getInt(Keys.UPDATE_ID, 0);
    }

    public void setUpdateName(String updateName) {
        setString(Keys.UPDATE_NAME, updateName);
    }

    public String getUpdateName() {
        return getString(Keys.UPDATE_NAME, "");
    }

    public void setUpdateName1(String update) {
        setString(Keys.UPDATE_NAME1, update);
    }

    public String getUpdateName1() {
        return getString(Keys.UPDATE_NAME1, "");
    }

    public void setUserName(String userName) {
        setString(Keys.USER_NAME, userName);
    }

    public String getUserName() {
        return getString(Keys.USER_NAME, "");
    }

    public void setModuleID(String modele) {
        setString(Keys.MODULEID, modele);
    }

    public String getModuleID() {
        return getString(Keys.MODULEID, "");
    }

    public void setRoleId(String roleId) {
        setString(Keys.ROLEID, roleId);
    }

    public String getRoleId() {
        return getString(Keys.ROLEID, "");
    }
    public void setType(String type) {
        setString(Keys.TYPE, type);
    }

    public String getType() {
        return getString(Keys.TYPE, "");
    }

    /**
     * Stores the month and hands back the same string it was given.
     */
    public  String setMonth(String month) {
        setString(Keys.MONTH, month);
        return  month;
    }

    public String getMonth() {
        return getString(Keys.MONTH, "");
    }
    public  String setYear(String year) {
        setString(Keys.YEAR, year);
        return null;
    }

    public String getYear() {
        return getString(Keys.YEAR, "");
    }


    public void setIsLogin(boolean isLogin) {

        setBoolean(Keys.IS_LOGIN, isLogin);
    }

    public boolean getIsLogin() {

        return getBoolean(Keys.IS_LOGIN, false);
    }


    public void setIsAddedCommonFragment(boolean isAdded) {
        setBoolean(Keys.IS_ADDED_COMM_FRAGMENT, isAdded);
    }

    public boolean getIsAddedCommonFragment() {
        return getBoolean(Keys.IS_ADDED_COMM_FRAGMENT, false);
    }

    public void setIsOnline(boolean isOnline) {
        setBoolean(Keys.IS_ONLINE, isOnline);
    }

    /**
     * Unlike the other boolean getters this defaults to true: on a fresh file getIsOnline()
     * returns true while getIsLogin() returns false.
     */
    public boolean getIsOnline() {
        return getBoolean(Keys.IS_ONLINE, true);
    }

    public void setIsLastChapterSelect(boolean isLastChapterSelect) {
        setBoolean(Keys.IS_LAST_CHAPTER_SELECTED, isLastChapterSelect);
    }

    public boolean getIsLastChapterSelect() {
        return getBoolean(Keys.IS_LAST_CHAPTER_SELECTED, false);
    }

    public void setLoginResponse(String userDetails) {
        setString(Keys.LOGIN_RESPONSE, userDetails);
    }

    public String getLoginResponse() {
        return getString(Keys.LOGIN_RESPONSE, "");
    }

    public void setLoginResponseEmail(String emailId) {
        setString(Keys.LOGIN_USER_EMAIL, emailId);
    }

    public String getLoginResponseEmail() {
        return getString(Keys.LOGIN_USER_EMAIL, "");
    }

    public void setLoginResponseUserName(String username) {
        setString(Keys.LOGIN_USER_NAME, username);
    }

    /**
     * Defaults to null, unlike getUserName and getLoginResponseEmail, which default to "", so
     * callers must handle null when nothing has been stored under this key.
     */
    public String getLoginResponseUserName() {
        return getString(Keys.LOGIN_USER_NAME, null);
    }

    public void setLoginResponseUserClass(String loginstduentclass) {
        setString(Keys.LOGIN_USER_CLASS, loginstduentclass);
    }
    public String getLoginResponseUserClass() {
        return getString(Keys.LOGIN_USER_CLASS, null);
    }

    public void setClasse(String classe) {
        setString(Keys.SET_CLASS, classe);
    }

    public String getClasse() {
        return getString(Keys.SET_CLASS, null);
    }



    public void setLoginResponseUserSubscribed(String subscribed) {
        setString(Keys.LOGIN_USER_SUBSCRIBED, subscribed);
    }

    public String getLoginResponseUserSubscribed() {
        return getString(Keys.LOGIN_USER_SUBSCRIBED, null);
    }


    public void setLoginResponseUserMobileNo(String mobileNo) {
        setString(Keys.LOGIN_USER_MOBILE_NO, mobileNo);
    }

    public String getLoginResponseUserMobileNo() {
        return getString(Keys.LOGIN_USER_MOBILE_NO, null);
    }

    public void setLoginResponseUserPassword(String Password) {
        setString(Keys.LOGIN_USER_PASSWORD, Password);
    }

    public String getLoginResponseUserPassword() {
        return getString(Keys.LOGIN_USER_PASSWORD, null);
    }

    public void setSubscriptionSize(String size) {
        setString(Keys.SET_SUBSCRIPTION_SIZE, size);
    }

    public String getSubscriptionSize() {
        return getString(Keys.SET_SUBSCRIPTION_SIZE, null);
    }

    public void setLoginResponseUserImagePath(String imagepath) {
        setString(Keys.LOGIN_USER_IMAGE_PATH, imagepath);
    }

    public String getLoginResponseUserImagePath() {
        return getString(Keys.LOGIN_USER_IMAGE_PATH, null);
    }

    public void setClassesList(String list) {
        setString(Keys.CLASSES_LIST, list);
    }

    public String getClassesList() {
        return getString(Keys.CLASSES_LIST, null);
    }

    public void setChapterIdClassSubId(String classIdSubIdChapterId) {
        setString(Keys.CHAPTER_WISE_CHAPID_SUBID_CLASS, classIdSubIdChapterId);
    }

    public String getChapterIdClassSubId() {
        return getString(Keys.CHAPTER_WISE_CHAPID_SUBID_CLASS, "");
    }
    public void setOfflineChapterIdClassSubId(String offlineclassIdSubIdChapterId) {
        setString(Keys.OFFLINE_CHAPTER_WISE_CHAPID_SUBID_CLASS, offlineclassIdSubIdChapterId);
    }

    public String getOfflineChapterIdClassSubId() {
        return getString(Keys.OFFLINE_CHAPTER_WISE_CHAPID_SUBID_CLASS, "");
    }

    public void setLastSelectedChapterDetails(String chapterDetails) {
        setString(Keys.LAST_CHAPTER_SELECTED_DETAILS, chapterDetails);
    }

    public String getLastSelectedChapterDetails() {
        return getString(Keys.LAST_CHAPTER_SELECTED_DETAILS, "");
    }

    public void setLastSelectedSubject(String subject) {
        setString(Keys.LAST_CHAPTER_SELECTED_SUBJECT, subject);
    }

    public String getLastSelectedSubject() {
        return getString(Keys.LAST_CHAPTER_SELECTED_SUBJECT, "");
    }

    public void setCurrentVideoTime(int time) {
        setInt(Keys.CURRENT_VIDEO_TIME, time);
    }

    public int getCurrentVideoTime() {
        return getInt(Keys.CURRENT_VIDEO_TIME, 0);
    }

    /* **********************************************************************
     *
     *                          Private Method
     *
     ************************************************************************/


    private void setString(String key, String value) {
        try {
            // Writes only when key, value and preferences are all non-null, so passing null leaves
            // the old entry in place instead of removing it: after setUserName("a") then
            // setUserName(null), getUserName() still returns "a".
            if (key != null && value != null && preferences != null) {
                // A fresh editor per write, committed with apply(): the new value is visible to
                // getters immediately while the disk write happens asynchronously.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, value);
                editor.apply();
            }

        } catch (Exception e) {
            // Any exception during the write is printed and swallowed, so the caller gets no
            // signal that the value was not saved.
            e.printStackTrace();
        }
    }

    private String getString(String key, String defaultValue) {
        // The contains() check means an absent key always yields defaultValue; if the key holds a
        // value of another type, SharedPreferences.getString throws ClassCastException, which is
        // not caught here.
        if (preferences != null && key != null && preferences.contains(key))
            return preferences.getString(key, defaultValue);
        else
            return defaultValue;
    }

    /**
     * Same path as setString, but an int can't be null, so only key and preferences are checked;
     * any int, including 0 or a negative value, is stored.
     */
    private void setInt(String key, int value) {
        try {
            if (key != null && preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(key, value);
                editor.apply();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An absent key returns defaultValue; e.g. getMenuId() on a fresh file returns 0.
     */
    private int getInt(String key, int defaultValue) {
        if (preferences != null && key != null && preferences.contains(key))
            return preferences.getInt(key, defaultValue);
        else
            return defaultValue;
    }

    /**
     * Boolean counterpart of setInt, with the same edit-then-apply path and the same silent
     * handling of failures.
     */
    private void setBoolean(String key, boolean value) {
        try {
            if (key != null && preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(key, value);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        if (preferences != null && key != null && preferences.contains(key))
            return preferences.getBoolean(key, defaultValue);
        else
            return defaultValue;
    }

    /**
     * The float and long helpers follow the same edit-then-apply and contains-then-read pattern as
     * the int helpers.
     */
    private void setFloat(String key, float value) {
        try {
            if (key != null && preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putFloat(key, value);
                editor.apply();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private float getFloat(String key, float defaultValue) {
        if (preferences != null && key != null && preferences.contains(key))
            return preferences.getFloat(key, defaultValue);
        else
            return defaultValue;
    }

    private void setLong(String key, long value) {
        try {
            if (key != null && preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong(key, value);
                editor.apply();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long getLong(String key, long defaultValue) {
        if (preferences != null && key != null && preferences.contains(key))
            return preferences.getLong(key, defaultValue);
        else
            return defaultValue;
    }


    /**
     * Names under which each value is stored; fields of an interface are implicitly public static
     * final. Every value here is distinct and must stay so, since two accessors sharing a name
     * would overwrite each other and could hit a type mismatch on read. Changing a value strands
     * data saved by earlier runs under the old name, and the getter then returns its default.
     */
    private interface Keys {

        String STUDENT_ID = "studentid";
        String AnualQuta = "AnuaQuta";

        String MENU_ID = "menuid";
        String UPDATE_ID = "updateid";
        String UPDATE_NAME = "updatename";
        String UPDATE_NAME1 = "updatename1";
        String USER_NAME = "user_name";
        String MODULEID = "Moduleid";
        String ROLEID = "rolid";
        String IS_ADDED_COMM_FRAGMENT = "login_status";
        String IS_LOGIN = "is_login";
        String LOGIN_RESPONSE = "login_response";
        String LOGIN_USER_EMAIL = "login_response_email";
        String LOGIN_USER_NAME = "login_response_user_name";
        String LOGIN_USER_CLASS = "login_response_user_class";
        String SET_CLASS = "set_class";

        String LOGIN_USER_SUBSCRIBED = "login_response_user_subscribed";
        String LOGIN_USER_MOBILE_NO = "login_response_user_mobileNo";
        String LOGIN_USER_PASSWORD = "login_response_user_password";
        String SET_SUBSCRIPTION_SIZE = "subscription_size";
        String LOGIN_USER_IMAGE_PATH = "login_response_user_path_image";
        String CLASSES_LIST = "classes_list";
        String CHAPTER_WISE_CHAPID_SUBID_CLASS = "chapter_detail";
        String OFFLINE_CHAPTER_WISE_CHAPID_SUBID_CLASS = "offline_chapter_detail";
        String LAST_CHAPTER_SELECTED_DETAILS = "last_chap_details";
        String IS_LAST_CHAPTER_SELECTED = "is_lastchapter";
        String LAST_CHAPTER_SELECTED_SUBJECT = "last_chap_subject";
        String CURRENT_VIDEO_TIME = "current_video_time";
        String IS_ONLINE = "is_online";
        String TYPE = "type";
        String MONTH = "month";
        String YEAR = "year";

    }
}
