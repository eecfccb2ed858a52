/*
 * Shows the stored history list and, when no purchase is recorded, an adaptive banner ad.
 * onCreateView inflates the layout, sizes and loads the banner through AdManager, fills the list
 * with refreshList, and registers a receiver so that each broadcast of the delete action reloads
 * the list. onDestroyView unregisters that receiver, so registration and removal pair up over one
 * view lifetime. refreshList reads the paths from HistoryStore on every call and either hands them
 * to HistoryAdapter or swaps the list for the empty text.
 */
package com.zenrolio.whatsdirect.ui.history;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import adapter.HistoryAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import app.ads.AdManager;
import app.ads.BannerAdListener;

import com.zenrolio.whatsdirect.R;

import store.HistoryStore;

public class HistoryFragment extends Fragment {

    public Context context;
    public String[] filePaths;
    public TextView emptyText;
    public ListView listView;
    /**
     * Kept so onDestroyView can unregister the same receiver instance that onCreateView
     * registered.
     */
    public BroadcastReceiver deleteReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_history, container, false);
        emptyText = root.findViewById(R.id.textview);
        listView = root.findViewById(R.id.listview);
        context = getContext();
        filePaths = HistoryStore.loadPaths(context);
        RelativeLayout adContainer = root.findViewById(R.id.adView);
        AdManager adManager = new AdManager(context, adContainer, getActivity().getWindowManager());
        // The banner is only sized and requested when the purchase gate reports no purchase;
        // otherwise no ad request is made.
        if (!adManager.purchaseGate.isPurchased()) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);

            Display display = adManager.windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // Width in dp, truncated: a 1080 px wide display at density 3.0 gives 360.
            int adWidth = (int) (metrics.widthPixels / metrics.density);

            // Screen height in dp, or -1 when it cannot be determined
            Context adContext = adManager.context;
            Resources resources;
            DisplayMetrics screenMetrics;
            int screenHeight;
            if (adContext != null && (resources = (adContext.getApplicationContext() != null
                    ? adContext.getApplicationContext() : adContext).getResources()) != null
                    && (screenMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
            } else {
                screenHeight = -1;
            }

            // Anchored adaptive banner size for the current width
            AdSize adSize;
            if (screenHeight == -1) {
                adSize = AdSize.INVALID;
            } else {
                // The cap is 15% of the screen height in dp and never above 90: a 640 dp screen
                // gives min(90, 96) = 90, and a 400 dp screen gives 60.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int height;
                // Each width band either scales a fixed width-to-height ratio or uses a fixed
                // height; widths of 633 to 655 dp get 81, and 433 to 526 dp get 68.
                if (adWidth > 655) {
                    height = Math.round((adWidth / 728.0F) * 90.0F);
                } else if (adWidth > 632) {
                    height = 81;
                } else if (adWidth > 526) {
                    height = Math.round((adWidth / 468.0F) * 60.0F);
                } else if (adWidth > 432) {
                    height = 68;
                } else {
                    // Example: 360 dp gives round(360 / 320 * 50) = round(56.25) = 56.
                    height = Math.round((adWidth / 320.0F) * 50.0F);
                }
                // Clamped to the cap but floored at 50, so 50 wins even when the cap is lower: 360
                // dp wide on a 640 dp screen stays 56, while on a 300 dp screen min(56, 45) = 45
                // is raised to 50.
                int adHeight = Math.max(Math.min(height, maxHeight), 50);
                adSize = new AdSize(adWidth, adHeight);
            }
            adSize.adaptive = true;
            // The size has to be on the AdView before loadAd is called.
            adManager.adView.setAdSize(adSize);
            adManager.adView.loadAd(adRequest);
            adManager.adView.setAdListener(new BannerAdListener(adManager));
        }
        refreshList();
        // Every broadcast of this action reloads the list until the view is destroyed.
        context.registerReceiver(deleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshList();
            }
        }, new IntentFilter("com.zenrolio.whatsdirect.delete"));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context.unregisterReceiver(deleteReceiver);
    }

    public void refreshList() {
        listView.setVisibility(View.VISIBLE);
        // Reloads from the store on every call, so a delete broadcast picks up the new contents.
        filePaths = HistoryStore.loadPaths(getContext());
        // Only the first entry is checked: when it is empty, the list is hidden and the empty text
        // shown; otherwise all paths go to a new adapter.
        if (!filePaths[0].equals("")) {
            HistoryAdapter adapter = new HistoryAdapter(getContext(),
                    R.layout.row_history, filePaths);
            listView.setAdapter(adapter);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

}
