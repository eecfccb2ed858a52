/*
 * Binds each stored history number to a row and lets the row remove it. getView fills the number
 * text and wires the delete button to delete with that row's position. delete rebuilds the
 * comma-joined string from the numbers array minus that index and writes it to the "shareValue"
 * preference of "WhatsDirect", the same value HistoryStore.loadPaths reads. It then broadcasts so
 * the list can be reloaded; the numbers array itself is left unchanged.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrolio.whatsdirect.R;

/**
 * Lists the history numbers. A row's delete control removes that number from the stored history
 * and broadcasts the delete action, on which HistoryFragment reloads its list.
 */
public class HistoryAdapter extends ArrayAdapter<String> {
    public final int layout;
    public final String[] numbers;

    public HistoryAdapter(Context context, int layout, String[] numbers) {
        super(context, layout, numbers);
        this.layout = layout;
        this.numbers = numbers;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one and inflates the layout otherwise; the
        // listener is set again on every call so a reused row deletes its new position, not the
        // one it showed before.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ((TextView) row.findViewById(R.id.txtNumber)).setText(numbers[position]);
        row.findViewById(R.id.btnDelete).setOnClickListener(v -> delete(position));
        return row;
    }

    /** Stores the list without the number at position, keeping the trailing comma format. */
    public void delete(int position) {
        StringBuilder shareValue = new StringBuilder();
        // Example: numbers {"111","222","333"} with position 1 gives "111,333,"; a position
        // outside the array skips nothing and rewrites the full list.
        for (int i = 0; i < numbers.length; i++) {
            if (i != position) {
                shareValue.append(numbers[i]).append(',');
            }
        }
        Context context = getContext();
        context.getSharedPreferences("WhatsDirect", Context.MODE_PRIVATE).edit()
                .putString("shareValue", shareValue.toString()).apply();
        // setPackage limits delivery to receivers in this app's own package.
        context.sendBroadcast(new Intent("com.zenrolio.whatsdirect.delete").setPackage(context.getPackageName()));
    }
}
