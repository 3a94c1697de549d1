/*
 * Gson model of one titled entry with a value and a list of numbers, read from the Title, Value
 * and Number JSON keys.
 */
package com.calrolix.sgpools.fourd;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TitleValueNumber {

    @SerializedName("Title")
    String title;

    @SerializedName("Value")
    String value;

    @SerializedName("Number")
    ArrayList<String> number;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public ArrayList<String> getNumbers() {
        return number;
    }

    public int getNumberSize() {
        return number == null ? 0 : number.size();
    }

    /**
     * Returns null when the list is missing or i is at or past its size; for example, index 1 on a
     * single number gives null. getFirstNumber applies the same rule to index 0.
     */
    public String getNumberAtIndex(int i) {
        return (getNumberSize() > i) ? number.get(i) : null;
    }

    public String getFirstNumber() {
        return getNumberAtIndex(0);
    }

}
