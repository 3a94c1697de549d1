/*
 * Immutable pair of a section index and a header-or-row number within that section; it only stores
 * and returns the two ints.
 */
package com.calrolix.sgpools.settings;

public class SectionRowNumber{
    private int mSectionNumber;
    private int mHeaderOrRowNumber;

    public SectionRowNumber (int section, int headerOrRowNumber){
        mSectionNumber = section;
        mHeaderOrRowNumber = headerOrRowNumber;
    }

    public int getSection(){
        return mSectionNumber;
    }

    public int getHeaderOrRow(){
        return mHeaderOrRowNumber;
    }
}
