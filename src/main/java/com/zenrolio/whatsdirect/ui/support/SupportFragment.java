/*
 * Inflates the support layout and gives each contact button its own listener object, each built
 * with this fragment so it can reach the fragment when clicked.
 */
package com.zenrolio.whatsdirect.ui.support;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenrolio.whatsdirect.R;

import support.EmailClickListener;
import support.FacebookClickListener;
import support.InstagramClickListener;
import support.MessengerClickListener;
import support.ReportIssueClickListener;
import support.TwitterClickListener;

/** Support screen: one button for each way to reach the developer. */
public class SupportFragment extends Fragment {

    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_support, container, false);
        // Captured again on each view creation; onCreateView runs only while the fragment is
        // attached, so getContext is available here.
        context = getContext();
        root.findViewById(R.id.btnEmail).setOnClickListener(new EmailClickListener(this));
        root.findViewById(R.id.btnFacebook).setOnClickListener(new FacebookClickListener(this));
        root.findViewById(R.id.btnInstagram).setOnClickListener(new InstagramClickListener(this));
        root.findViewById(R.id.btnTwitter).setOnClickListener(new TwitterClickListener(this));
        root.findViewById(R.id.btnMessenger).setOnClickListener(new MessengerClickListener(this));
        root.findViewById(R.id.btnReport).setOnClickListener(new ReportIssueClickListener(this));
        return root;
    }
}
