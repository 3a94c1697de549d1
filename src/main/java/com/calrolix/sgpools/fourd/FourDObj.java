package com.calrolix.sgpools.fourd;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of one 4D draw. The JSON keys contain spaces, which is why every field needs
 * SerializedName.
 */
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

    /**
     * Never returns null, unlike getDate.
     */
    public String getDrawNumber() {
        String str = (drawNumber == null) ? "" : drawNumber;
        return str;
    }

    /**
     * Only the first entry of the list is used.
     */
    public String getFirstPrize() {
        String val = getStringFromArray(this.firstPrize, 0);
        return val;
    }

    public String getSecondPrize() {
        String val = getStringFromArray(this.secondPrize, 0);
        return val;
    }

    public String getThirdPrize() {
        String val = getStringFromArray(this.thirdPrize, 0);
        return val;
    }

    public String getStartPrizeAtIndex(int index) {
        String val = getStringFromArray(this.starterPrizes, index);
        return val;
    }

    public String getConsolationPrizeAtIndex(int index) {
        String val = getStringFromArray(this.consolationPrizes, index);
        return val;
    }


    /**
     * Returns null for a missing list or an index past the end. A negative index still throws
     * IndexOutOfBoundsException.
     */
    private String getStringFromArray(ArrayList<String> stringArray, int index) {
        if (stringArray == null || stringArray.size() <= index) {
            return null;
        }
        return stringArray.get(index);
    }




}
