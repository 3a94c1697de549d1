/*
 * Models one section of a settings list as a header followed by its rows, and maps a position
 * counted from the start of the section onto either the header or a row. Position 0 is the header
 * when a title exists, and later positions index the row list after subtracting one. It also
 * stores a highlighted row index, which it only sets and returns.
 */
package com.calrolix.sgpools.settings;

import java.util.ArrayList;
import java.util.Arrays;

public class SectionData {
    private int highlightedRow;

    private HeaderData mSectionTitle;
    private ArrayList<RowData> mRowArray;

    public SectionData(String sectionTitle, ArrayList<String> rowString){
        mSectionTitle = new HeaderData(sectionTitle);
        mRowArray = new ArrayList<RowData>();

        // Each string becomes a RowData in the same order, so row index i matches rowString index
        // i.
        for( int i = 0; i < rowString.size(); i++ ) {
            mRowArray.add( new RowData(rowString.get(i)));
        }
    }

    public SectionData(String sectionTitle, String[] rowStringArray){
        ArrayList<String> rowString = new ArrayList<String>(Arrays.asList(rowStringArray));
        mSectionTitle = new HeaderData(sectionTitle);
        mRowArray = new ArrayList<RowData>();

        for( int i = 0; i < rowString.size(); i++ ) {
            mRowArray.add( new RowData(rowString.get(i)));
        }
    }

    /**
     * Example with a title and three rows, so the total is 4: position 0 gives the header,
     * position 2 gives row index 1, and position 4 is not below 4 and returns null.
     */
    public Object getItem(int position){
        Object obj;
        if (position < getTotalHeaderRowCount()) {
            // if the position is one of the title/header
            if (position == 0 && getTitleCount() == 1 ) {  // if title and position is title then
                obj = mSectionTitle;
            } else {  // position is a row
                int rowPosition = position - getTitleCount();
                obj = mRowArray.get(rowPosition);
            }
        } else {
            obj = null;
        }

        return obj;
    }

    private int getTitleCount(){
        return mSectionTitle != null ? 1 : 0;
    }

    private int getRowCount(){
        return mRowArray != null ? mRowArray.size():0;
    }

    public int getTotalHeaderRowCount(){
        return getTitleCount() + getRowCount();
    }

    /* highlighted row */
    public void setHightlightedRow(int position){
        highlightedRow = position;
    }

    public int getHightlightedRow(){
        return highlightedRow;
    }
}
