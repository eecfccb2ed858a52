/*
 * Shows the first guide page: it inflates fragment_guide_0, confirms eight child views, loads the
 * logo into the image view with Glide and sends the Next button to the nav_guide1 destination. A
 * missing view stops the lookup chain and raises a NullPointerException naming it, and the binding
 * is dropped again in onDestroyView.
 */
package com.zenrolio.whatsdirect.ui.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zenrolio.whatsdirect.R;

import androidx.viewbinding.ViewBindings;

import androidx.navigation.Navigation;

import databinding.GuideFragment0Binding;

public class GuideFragment0 extends Fragment{
    /**
     * Set once all lookups pass and cleared in onDestroyView, so it is non-null only while the
     * view exists.
     */
    public GuideFragment0Binding binding;
    @Override
    public View onCreateView(LayoutInflater inflater,
                                  ViewGroup container,
                                  Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_guide_0, container, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.btnNext;
        // missingId is advanced before each lookup; if txt3 is absent, for example, the exception
        // names R.id.txt3 and txt4 and txt5 are never searched.
        Button btnNext = ViewBindings.findChildViewById(root, R.id.btnNext);
        if (btnNext != null) {
            missingId = R.id.image;
            ImageView image = ViewBindings.findChildViewById(root, R.id.image);
            if (image != null) {
                missingId = R.id.txt;
                TextView txt = ViewBindings.findChildViewById(root, R.id.txt);
                if (txt != null) {
                    missingId = R.id.txt1;
                    TextView txt1 = ViewBindings.findChildViewById(root, R.id.txt1);
                    if (txt1 != null) {
                        missingId = R.id.txt2;
                        TextView txt2 = ViewBindings.findChildViewById(root, R.id.txt2);
                        if (txt2 != null) {
                            missingId = R.id.txt3;
                            TextView txt3 = ViewBindings.findChildViewById(root, R.id.txt3);
                            if (txt3 != null) {
                                missingId = R.id.txt4;
                                TextView txt4 = ViewBindings.findChildViewById(root, R.id.txt4);
                                if (txt4 != null) {
                                    missingId = R.id.txt5;
                                    TextView txt5 = ViewBindings.findChildViewById(root, R.id.txt5);
                                    if (txt5 != null) {
                                        // Assumes fragment_guide_0 has a RelativeLayout root; any
                                        // other type throws ClassCastException.
                                        RelativeLayout layout = (RelativeLayout) root;
                                        binding = new GuideFragment0Binding(layout, btnNext, image, txt, txt1, txt2,
                                                txt3, txt4, txt5);
                                        // Glide.with(this) ties the image request to this
                                        // fragment's lifecycle rather than to the activity's.
                                        Glide.with(this).load(R.drawable.logo).into(binding.image);

                                        // Navigates by destination id with no arguments and no
                                        // options; the controller is found from the clicked view.
                                        binding.btnNext.setOnClickListener(view -> Navigation.findNavController(view).navigate(R.id.nav_guide1, null, null));
                                        return layout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message carries the full resource name
        // of that id.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release the view binding.
        binding = null;
    }
}
