/*
 * Opens a fixed Instagram profile when its view is tapped, preferring the installed Instagram app
 * and falling back to an unrestricted view intent when that app cannot handle it.
 */
package support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrolio.whatsdirect.ui.support.SupportFragment;

import java.util.Objects;

public class InstagramClickListener implements View.OnClickListener {
    public final SupportFragment fragment;

    public InstagramClickListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("https://www.instagram.com/sampledev/");
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Pinning the package sends the link straight to the app when it is installed, and raises
        // ActivityNotFoundException when it is not.
        intent.setPackage("com.instagram.android");

        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The retry drops the package, so a browser can open the same profile URL.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sampledev/")));
        }
    }
}
