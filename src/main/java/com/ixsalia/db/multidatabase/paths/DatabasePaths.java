/*
 * Holds static database locations and constants, all computed once at class load from the
 * application's package name and the current year.
 */
package com.ixsalia.db.multidatabase.paths;

import com.ixsalia.basic.AppConfig;
import com.ixsalia.basic.RootApplication;

import java.util.Calendar;

public class DatabasePaths {
    public static int baseYear = 2012;
    public static long baseYearStartMillis = 1325347200000L;
    /**
     * Calendar field 1 is the year, read once when the class loads.
     */
    public static volatile String YEAR = String.valueOf(Calendar.getInstance().get(1));
    public static final String dbDirectory = "/data/data/" + RootApplication.getInstance().getPackageName() + "/laiqiandbs/";
    /**
     * Built from YEAR only at load, so it does not follow later changes to YEAR.
     */
    public static volatile String currentDbDirectory = dbDirectory + YEAR;
    public static final String defaultDbPath = "/data/data/" + RootApplication.getInstance().getPackageName() + "/ixsalia.db";
    public static final double displayScale = AppConfig.useLargeScale() ? 13.508d : 3.78d;
}
