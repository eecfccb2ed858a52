/*
 * One static read of the "shareValue" string in the "WhatsDirect" preferences, split on commas.
 * Java's split drops trailing empty strings, so "111,222," gives ["111","222"].
 */
package store;

import android.content.Context;

/** Reads the history of sent numbers that HomeFragment stores. */
public class HistoryStore {
    /**
     * The stored numbers, newest first. The stored value is comma-separated with a trailing comma,
     * so an empty history gives one empty element.
     */
    public static String[] loadPaths(Context context) {
        return context.getSharedPreferences("WhatsDirect", Context.MODE_PRIVATE)
                .getString("shareValue", "").split(",");
    }
}
