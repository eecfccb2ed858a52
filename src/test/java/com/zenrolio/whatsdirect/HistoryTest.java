/*
 * Tests the history screen against numbers kept in the "WhatsDirect" shared preferences under
 * "shareValue", a comma-separated string with a trailing comma. Each test builds its own
 * MainActivity with Robolectric and opens History by clicking the home screen's fab. It then reads
 * the fragment's listView, emptyText and filePaths fields directly. A row is deleted by having the
 * adapter build that row's view and clicking its btnDelete, and shown(activity) is called again
 * before the adapter is checked.
 */
package com.zenrolio.whatsdirect;

import static com.zenrolio.whatsdirect.AppStartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zenrolio.whatsdirect.ui.history.HistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AndroidHost.class)
public class HistoryTest {

    /**
     * JUnit makes a new test instance for each test, so every test starts from a freshly set-up
     * activity.
     */
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Opens History with the home screen's history button. */
    HistoryFragment openHistory() {
        shown(activity).getView().findViewById(R.id.fab).performClick();
        return (HistoryFragment) shown(activity);
    }

    void deleteRow(HistoryFragment history, int position) {
        ListView list = history.listView;
        // With a null convertView the adapter builds a new row for that position, so the click
        // reaches that row's delete button even though the row is not attached to the list.
        list.getAdapter().getView(position, null, list).findViewById(R.id.btnDelete).performClick();
        shown(activity);
    }

    @Test
    public void listsTheSentNumbersNewestFirstAndDeletesThem() {
        // commit() writes before History opens, so History reads the two entries: "4930,491701,"
        // gives "4930" then "491701". The trailing comma adds no third row.
        activity.getSharedPreferences("WhatsDirect", Context.MODE_PRIVATE).edit()
                .putString("shareValue", "4930,491701,").commit();
        // A History closed before must stop hearing the delete broadcast.
        openHistory();
        // Back returns to home, so the next openHistory builds a second History from the fab.
        activity.onBackPressed();
        HistoryFragment history = openHistory();
        assertEquals(2, history.listView.getAdapter().getCount());
        assertEquals("4930", history.listView.getAdapter().getItem(0));

        // Removing row 0 leaves "491701" as the only entry and the first row.
        deleteRow(history, 0);
        assertEquals(1, history.listView.getAdapter().getCount());
        assertEquals("491701", history.listView.getAdapter().getItem(0));

        deleteRow(history, 0);
        assertEquals(View.VISIBLE, history.emptyText.getVisibility());
        assertEquals(View.GONE, history.listView.getVisibility());
    }

    @Test
    public void withNoHistoryTheEmptyTextShows() {
        HistoryFragment history = openHistory();
        assertEquals(View.VISIBLE, history.emptyText.getVisibility());
        assertEquals(View.GONE, history.listView.getVisibility());
        // With nothing stored, filePaths still has a first element, and it is empty.
        assertTrue(history.filePaths[0].isEmpty());
    }
}
