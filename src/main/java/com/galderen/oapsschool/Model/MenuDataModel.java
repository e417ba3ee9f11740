/*
 * Gson model for one menu entry: MenuId and ParentId, a Menu string, the CONTROLLER_NAME and
 * ACTION_NAME strings and a Displayorder value, each bound by @SerializedName. No ordering or tree
 * building happens here; the class only carries the parsed values through getters and setters.
 */
package com.galderen.oapsschool.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuDataModel {

    @SerializedName("MenuId")
    @Expose
    private Integer menuId;
    /**
     * An Integer, so an entry without ParentId in the JSON gets null, not 0.
     */
    @SerializedName("ParentId")
    @Expose
    private Integer parentId;
    /**
     * These three keys are typed Object, so Gson gives a String, a Double, a map, a list or null
     * according to the JSON value, and callers must check the type before casting.
     */
    @SerializedName("ModuleId")
    @Expose
    private Object moduleId;
    @SerializedName("Module")
    @Expose
    private Object module;
    @SerializedName("ParentMenu")
    @Expose
    private Object parentMenu;
    @SerializedName("Menu")
    @Expose
    private String menu;
    /**
     * The upper-case keys with underscores are matched only through these annotations. Renaming
     * the fields or their getCONTROLLERNAME and getACTIONNAME accessors does not affect parsing as
     * long as the annotation strings stay the same.
     */
    @SerializedName("CONTROLLER_NAME")
    @Expose
    private String cONTROLLERNAME;
    @SerializedName("ACTION_NAME")
    @Expose
    private String aCTIONNAME;
    /**
     * Null when the key is absent, so comparing or unboxing it needs a null check first.
     */
    @SerializedName("Displayorder")
    @Expose
    private Integer displayorder;

    public Integer getMenuId() {
        return menuId;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Object getModuleId() {
        return moduleId;
    }

    public void setModuleId(Object moduleId) {
        this.moduleId = moduleId;
    }

    public Object getModule() {
        return module;
    }

    public void setModule(Object module) {
        this.module = module;
    }

    public Object getParentMenu() {
        return parentMenu;
    }

    public void setParentMenu(Object parentMenu) {
        this.parentMenu = parentMenu;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getCONTROLLERNAME() {
        return cONTROLLERNAME;
    }

    public void setCONTROLLERNAME(String cONTROLLERNAME) {
        this.cONTROLLERNAME = cONTROLLERNAME;
    }

    public String getACTIONNAME() {
        return aCTIONNAME;
    }

    public void setACTIONNAME(String aCTIONNAME) {
        this.aCTIONNAME = aCTIONNAME;
    }

    public Integer getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(Integer displayorder) {
        this.displayorder = displayorder;
    }

}
