/*
 * Builds the About screen by inflating fragment_about, checking that five child views exist and
 * then wiring their click handlers. Two text views are underlined. One of them and all three cards
 * each open a web address with an ACTION_VIEW intent, showing a toast if starting it throws. If
 * any view is missing, the lookup chain stops and a NullPointerException names the first absent
 * id.
 */
package com.zenrolio.whatsdirect.ui.about;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zenrolio.whatsdirect.R;

import androidx.viewbinding.ViewBindings;

import databinding.AboutFragmentBinding;

public class AboutFragment extends Fragment {

    /**
     * Assigned only after every lookup succeeds, and it holds the same views found below.
     */
    public AboutFragmentBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater,
                                  ViewGroup container,
                                  Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about, container, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.btnHideBlueTicks;
        // Each level sets missingId before its lookup, so on a miss the stored id is the first
        // absent one; for example, if btnWhatsDelete is missing, missingId holds
        // R.id.btnWhatsDelete when the chain falls through.
        CardView btnHideBlueTicks = ViewBindings.findChildViewById(root, R.id.btnHideBlueTicks);
        if (btnHideBlueTicks != null) {
            missingId = R.id.btnWhatsDelete;
            CardView btnWhatsDelete = ViewBindings.findChildViewById(root, R.id.btnWhatsDelete);
            if (btnWhatsDelete != null) {
                missingId = R.id.btnWhatsDirect;
                CardView btnWhatsDirect = ViewBindings.findChildViewById(root, R.id.btnWhatsDirect);
                if (btnWhatsDirect != null) {
                    missingId = R.id.txtMA;
                    TextView txtMA = ViewBindings.findChildViewById(root, R.id.txtMA);
                    if (txtMA != null) {
                        missingId = R.id.txtPP;
                        TextView txtPP = ViewBindings.findChildViewById(root, R.id.txtPP);
                        if (txtPP != null) {
                            // The layout root must be a ScrollView; any other root type throws
                            // ClassCastException here.
                            ScrollView scrollView = (ScrollView) root;
                            binding = new AboutFragmentBinding(scrollView, btnHideBlueTicks, btnWhatsDelete,
                                    btnWhatsDirect, txtMA, txtPP);
                            // OR-ing keeps the existing paint flags and only adds underlining.
                            txtMA.setPaintFlags(txtMA.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            txtPP.setPaintFlags(txtPP.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            // The catch turns any failure to start the activity, such as no app
                            // handling the link, into a toast instead of a crash.
                            txtMA.setOnClickListener(view -> {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                                try {
                                    startActivity(intent);
                                }
                                catch (Exception e) {
                                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            });

                            // Store pages of other apps
                            binding.btnHideBlueTicks.setOnClickListener(view -> {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.hidebluetick"));
                                try {
                                    startActivity(intent);
                                }
                                catch (Exception e) {
                                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // Follows the same open-or-toast pattern as the other links, with its
                            // own store page.
                            binding.btnWhatsDelete.setOnClickListener(view -> {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.whatsdeleted"));
                                try {
                                    startActivity(intent);
                                }
                                catch (Exception e) {
                                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // This card also follows the open-or-toast pattern, with a different
                            // store page.
                            binding.btnWhatsDirect.setOnClickListener(view -> {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.miracast"));
                                try {
                                    startActivity(intent);
                                }
                                catch (Exception e) {
                                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // The root is returned as the fragment's view, and the binding above
                            // was built around it.
                            return scrollView;
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
