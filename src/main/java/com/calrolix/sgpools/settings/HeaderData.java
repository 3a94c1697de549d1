/*
 * Holds the title text of one settings section, which SettingAdapter shows as a header.
 */
package com.calrolix.sgpools.settings;

public class HeaderData{
    public String mHeaderString;

    public HeaderData(String headerString){
        mHeaderString = headerString;
    }

    public String getString(){
        return mHeaderString;
    }
}
