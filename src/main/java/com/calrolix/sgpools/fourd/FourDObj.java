/*
 * Gson model of one 4D draw, with JSON keys given by the SerializedName annotations. Each prize is
 * held as a list of strings. The prize getters read one entry and return null when the list is
 * absent or too short, while getDrawNumber turns a missing number into an empty string.
 */
package com.calrolix.sgpools.fourd;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FourDObj {

    @SerializedName("Draw Date")
    String drawDate;

    @SerializedName("Draw Number")
    String drawNumber;

    @SerializedName("1st Prize")
    ArrayList<String> firstPrize;

    @SerializedName("2nd Prize")
    ArrayList<String> secondPrize;

    @SerializedName("3rd Prize")
    ArrayList<String> thirdPrize;

    @SerializedName("Starter Prizes")
    ArrayList<String> starterPrizes;

    @SerializedName("Consolation Prizes")
    ArrayList<String> consolationPrizes;


    public String getDate() {
        return drawDate;
    }

    public String getDrawNumber() {
        return (drawNumber == null) ? "" : drawNumber;
    }

    public String getFirstPrize() {
        return getStringFromArray(this.firstPrize, 0);
    }

    public String getSecondPrize() {
        return getStringFromArray(this.secondPrize, 0);
    }

    public String getThirdPrize() {
        return getStringFromArray(this.thirdPrize, 0);
    }

    public String getStartPrizeAtIndex(int index) {
        return getStringFromArray(this.starterPrizes, index);
    }

    public String getConsolationPrizeAtIndex(int index) {
        return getStringFromArray(this.consolationPrizes, index);
    }


    /**
     * Returns null for a null list or an index past the end, for example index 2 of a two-item
     * list. A negative index passes the check and makes get throw.
     */
    private String getStringFromArray(ArrayList<String> stringArray, int index) {
        if (stringArray == null || stringArray.size() <= index) {
            return null;
        }
        return stringArray.get(index);
    }




}
