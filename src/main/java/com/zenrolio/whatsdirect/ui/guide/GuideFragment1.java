/*
 * Shows the second guide page: it inflates fragment_guide_1, checks nine child views, then loads
 * the logo into the image view. Two buttons open web links through ACTION_VIEW intents and show a
 * toast if starting the activity throws. The close button follows the
 * action_nav_guide1_to_nav_guide0 navigation action. A missing view ends the lookup chain with a
 * NullPointerException naming it, and onDestroyView clears the binding.
 */
package com.zenrolio.whatsdirect.ui.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zenrolio.whatsdirect.R;

import androidx.viewbinding.ViewBindings;

import androidx.navigation.Navigation;

import databinding.GuideFragment1Binding;

public class GuideFragment1 extends Fragment {

    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    public GuideFragment1Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_guide_1, container, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.btnAny;
        // Each nesting level moves missingId to the next id before looking it up, so if
        // linearLayout2 is absent the exception names R.id.linearLayout2 and the later views are
        // never searched.
        Button btnAny = ViewBindings.findChildViewById(root, R.id.btnAny);
        if (btnAny != null) {
            missingId = R.id.btnChrome;
            Button btnChrome = ViewBindings.findChildViewById(root, R.id.btnChrome);
            if (btnChrome != null) {
                missingId = R.id.btnClose;
                Button btnClose = ViewBindings.findChildViewById(root, R.id.btnClose);
                if (btnClose != null) {
                    missingId = R.id.image;
                    ImageView image = ViewBindings.findChildViewById(root, R.id.image);
                    if (image != null) {
                        missingId = R.id.linearLayout;
                        // The two linear layouts are only checked and stored in the binding;
                        // nothing else in this fragment uses them.
                        LinearLayout linearLayout = ViewBindings.findChildViewById(root, R.id.linearLayout);
                        if (linearLayout != null) {
                            missingId = R.id.linearLayout2;
                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(root, R.id.linearLayout2);
                            if (linearLayout2 != null) {
                                missingId = R.id.txt;
                                TextView txt = ViewBindings.findChildViewById(root, R.id.txt);
                                if (txt != null) {
                                    missingId = R.id.txt1;
                                    TextView txt1 = ViewBindings.findChildViewById(root, R.id.txt1);
                                    if (txt1 != null) {
                                        missingId = R.id.txts;
                                        TextView txts = ViewBindings.findChildViewById(root, R.id.txts);
                                        if (txts != null) {
                                            // fragment_guide_1 must have a RelativeLayout at its
                                            // root, or this cast throws ClassCastException.
                                            RelativeLayout layout = (RelativeLayout) root;
                                            binding = new GuideFragment1Binding(layout, btnAny, btnChrome, btnClose,
                                                    image, linearLayout, linearLayout2, txt, txt1, txts);
                                            // Same logo as the first guide page, and the request
                                            // is tied to this fragment's lifecycle.
                                            Glide.with(this).load(R.drawable.logo).into(binding.image);

                                            // Starting the view intent can throw, for instance
                                            // when no app can open the link, so any exception
                                            // becomes a short toast.
                                            binding.btnAny.setOnClickListener(view -> {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://any-cast.com/blogs/user-manual/m9-user-manual"));
                                                try {
                                                    startActivity(intent);
                                                }
                                                catch (Exception e) {
                                                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                            // Same open-or-toast handling as the button above,
                                            // with a different link.
                                            binding.btnChrome.setOnClickListener(view -> {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.google.com/us/product/chromecast_google_tv?hl=en-US"));
                                                try {
                                                    startActivity(intent);
                                                }
                                                catch (Exception e) {
                                                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                            binding.btnClose.setOnClickListener(view -> {
                                                // Uses the navigation action rather than a bare
                                                // destination id, so whatever options that action
                                                // defines in the graph apply; the arguments and
                                                // extra options passed here are null.
                                                Navigation.findNavController(view).navigate(R.id.action_nav_guide1_to_nav_guide0, null, null);
                                            });


                                            // The returned root becomes the fragment's view, and
                                            // the binding already references it.
                                            return layout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; getResourceName turns the id into its full resource
        // name for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        // Once this method returns, binding stays null until the next onCreateView builds a new
        // one.
        super.onDestroyView();
        // Release the view binding.
        binding = null;
    }
}
