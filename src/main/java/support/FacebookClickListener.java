/*
 * Opens a fixed Facebook page when its view is tapped. It first sends the link as a view intent
 * restricted to one app package, and if nothing in that package handles it, sends it again as a
 * plain view intent that any browser or app can take.
 */
package support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrolio.whatsdirect.ui.support.SupportFragment;

import java.util.Objects;

public class FacebookClickListener implements View.OnClickListener {
    public final SupportFragment fragment;

    public FacebookClickListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("https://www.facebook.com/sampledev");
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        intent.setPackage("com.instagram.android");


        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Same URL but with no package set, so the system picks any handler.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampledev")));
        }
    }
}
