/*
 * Holds the three string arrays a seven-day chart needs: x-axis dates, y-axis labels and per-day
 * amounts. They are either placeholders built by the no-argument constructor or passed in. DEFAULT
 * is built once when the class loads, so its dates stay fixed to that moment.
 */
package com.ixsalia.kyanite.view.main.mainreport.a;

import java.text.SimpleDateFormat;

public class ChartData {
    public static final ChartData DEFAULT = new ChartData();

    /**
     * The getters return these same arrays, so a caller who edits one changes this object.
     */
    String[] dates;
    String[] yAxisLabels;
    String[] amounts;

    public ChartData() {
        long now = System.currentTimeMillis();
        this.dates = new String[7];
        String datePattern = "MM/dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern);
        // Counting i down from 6 to 0 puts six days before now at dates[0] and now at dates[6],
        // formatted in the default time zone.
        for (int i = 6; i >= 0; i--) {
            // The day offset is int arithmetic; its largest value is 6 × 86,400,000 = 518,400,000,
            // within int range, before the subtraction widens it to long.
            String format = simpleDateFormat.format((now - i * 1000 * 60 * 60 * 24));
            dates[6 - i] = format;
            System.out.println("date = " + format);
        }
        yAxisLabels = new String[]{"-10000", "5000", "20000", "40000", "80000"};
        // Seven zeros, one per date, beside five placeholder labels, the same count
        // ReportPresenter builds.
        amounts = new String[]{"0", "0", "0", "0", "0", "0", "0"};
    }

    public ChartData(String[] dates, String[] yAxisLabels, String[] amounts) {
        this.dates = dates;
        this.yAxisLabels = yAxisLabels;
        this.amounts = amounts;
    }

    public String[] getDates() {
        return dates;
    }

    public String[] getYAxisLabels() {
        return yAxisLabels;
    }

    public String[] getAmounts() {
        return amounts;
    }
}
