/*
 * Holds the app's fixed settings: the lottery server endpoints, the finish and network-error
 * messages, the timeouts, the font sizes and the corner coordinates of a map region.
 */
package com.calrolix.sgpools.utilities;

public class Constants {
	// lottery download server, its base address from the JVM system property lottery.server
	public static final String LOTTERY_SERVER = System.getProperty("lottery.server", "https://www.lottery-host.example");
	public static final String LOTTERY_SERVER_TOTO = LOTTERY_SERVER + "/a/lottery/toto";
	public static final String LOTTERY_SERVER_4D = LOTTERY_SERVER + "/a/lottery/4d";
	public static final String LOTTERY_SERVER_BIG_SWEEP = LOTTERY_SERVER + "/a/lottery/bigsweep";

	// finish messages
	public static final String FINISH_TOTO = "Toto data updated...";
	public static final String FINISH_4D = "4D data updated...";
	public static final String FINISH_BIG_SWEEP = "Big Sweep data updated...";
	
	// time out milli-seconds
	public static final int TIMEOUT_SOCKET = 8000;
	/**
	 * Both timeouts are 8000 milliseconds, that is 8 seconds.
	 */
	public static final int TIMEOUT_CONNECTION = 8000;

	// font sizes
	public final static float FONT_SIZE_LARGE = 23;
    /**
     * Declaration order is not size order: small 18, large 23, extra large 26.
     */
    public final static float FONT_SIZE_SMALL = 18;
    public final static float FONT_SIZE_EXTRA_LARGE = 26;
    
    // exception and error messages
    public final static String EXCEPTION_HTTP = "Network connection error, please check your Wifi or 3G connection";
    /**
     * Same text as EXCEPTION_HTTP, so the user sees one message for either failure.
     */
    public final static String EXCEPTION_IO = "Network connection error, please check your Wifi or 3G connection";
    
    // global environment variables
    public final static double REGION_NORTHEAST_LATI = 1.547511;
    public final static double REGION_NORTHEAST_LONGI = 104.188843;
    public final static double REGION_SOUTHWEST_LATI = 1.131518;
    public final static double REGION_SOUTHWEST_LONGI = 103.463745;
}
