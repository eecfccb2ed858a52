/*
 * Opens a support chat when its view is tapped, trying a Messenger deep link first and falling
 * back to a web chat link if starting it throws.
 */
package support;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrolio.whatsdirect.ui.support.SupportFragment;

import java.util.Objects;

public class MessengerClickListener implements View.OnClickListener {
    public final SupportFragment fragment;

    public MessengerClickListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(fragment);
        try {
            Uri uri = Uri.parse("fb-messenger://user/100000000000000");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            fragment.startActivity(intent);
        } catch (Exception e2) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/sampledev")));
        }
    }
}
