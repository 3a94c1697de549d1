/*
 * Holds a refreshed flag for each of the 4D, Toto and Big Sweep games, all false after
 * construction, plus a date string.
 */
package com.calrolix.sgpools.fourd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RefreshedObj {

    boolean isFourDRefreshed;
    boolean isTotoRefreshed;
    boolean isBigSweepRefreshed;

    String date;

    public RefreshedObj() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date currentDate = Calendar.getInstance().getTime();

        currentDate = new Date();

        String todayString = dateFormat.format(Calendar.getInstance().getTime());

        isFourDRefreshed = false;
        isTotoRefreshed = false;
        isBigSweepRefreshed = false;
    }

}
