/*
 * A plain immutable holder, filled by HistoryDbHelper.getAllHistory and bound by HistoryAdapter.
 */
package com.ixrilin.casttotvs;

/**
 * One row of the browser's history_table: the page's url (column name), its title (url_title)
 * and the day it was visited (col_date_time).
 */
public class HistoryItem {
    public final String url;
    public final String title;
    public final String date;

    /**
     * url comes first, matching the column order of getAllHistory's query.
     */
    public HistoryItem(String url, String title, String date) {
        this.url = url;
        this.title = title;
        this.date = date;
    }
}
