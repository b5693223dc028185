/*
 * Describes a form row that holds only a title, a tag and a HouseInfoCallBack, built with
 * createInstance and chained setters. It reports itself as neither a header nor required and names
 * its kind "HouseInfo".
 */
package com.bravira.form.model;

import com.bravira.form.interfaces.HouseInfoCallBack;

public class FormElementHouseInfo implements FormObject
{
    public String title;
    public int mTag;
    public HouseInfoCallBack callBack;

    public static FormElementHouseInfo createInstance()
    {
        return new FormElementHouseInfo();
    }

    @Override
    public boolean isHeader()
    {
        return false;
    }


    @Override
    public int getTag()
    {
        return mTag;
    }

    public FormElementHouseInfo setTag(int tag)
    {
        mTag = tag;
        return this;
    }

    public String getTitle()
    {
        return title;
    }

    public FormElementHouseInfo setTitle(String title)
    {
        this.title = title;
        return this;
    }

    @Override
    public boolean isRequired()
    {
        // Always false, since this row has no value field that could be required.
        return false;
    }

    @Override
    public String getElementType() {
        return "HouseInfo";
    }

    public HouseInfoCallBack getCallBack() {
        return callBack;
    }

    /**
     * Stores the callback as given; null is accepted and is returned by getCallBack.
     */
    public FormElementHouseInfo setCallBack(HouseInfoCallBack callBack) {
        this.callBack = callBack;
        return this;
    }
}
