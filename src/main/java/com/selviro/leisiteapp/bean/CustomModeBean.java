/*
 * Holds one entry made of an EqInfo, a name and an isAdd flag, where the flag is fixed by the
 * constructor and changed only through setAdd.
 */
package com.selviro.leisiteapp.bean;

import com.jieli.bluetooth.bean.device.eq.EqInfo;

public class CustomModeBean {

    /**
     * Public as well as exposed by a getter and setter, so direct writes skip setEqInfoList. The
     * field holds one EqInfo, not a list.
     */
    public EqInfo  eqInfoList;

    private boolean isAdd;

    private String name;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public EqInfo getEqInfoList() {
        return eqInfoList;
    }

    public void setEqInfoList(EqInfo eqInfoList) {
        this.eqInfoList = eqInfoList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * There is no no-argument constructor, so every instance states isAdd. name and eqInfoList
     * start as null.
     */
    public CustomModeBean(boolean isAdd) {
        this.isAdd = isAdd;
    }

}
