/*
 * Opens a fixed Twitter profile when its view is tapped. It first sends a view intent restricted
 * to one app package, and if that throws ActivityNotFoundException, retries with an unrestricted
 * view intent for the same URL.
 */
package support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrolio.whatsdirect.ui.support.SupportFragment;

import java.util.Objects;

public class TwitterClickListener implements View.OnClickListener {

    public final SupportFragment fragment;

    public TwitterClickListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("https://twitter.com/sampledev");
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        intent.setPackage("com.instagram.android");


        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without a package the system may route the URL to a browser or any app that claims
            // it.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/sampledev")));
        }
    }
}
