/*
 * Holds the text of one row inside a settings section.
 */
package com.calrolix.sgpools.settings;

public class RowData{
    public String mRowString;

    public RowData(String rowString){
        mRowString = rowString;
    }

    public String getString(){
        return mRowString;
    }
}
