/*
 * Launches a mail composer addressed to the support recipient with a fixed subject when its view
 * is tapped, using the held fragment both to start the activity and as the context for the failure
 * toast.
 */
package support;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zenrolio.whatsdirect.ui.support.SupportFragment;

import java.util.Objects;

public class EmailClickListener implements View.OnClickListener {
    public final SupportFragment fragment;

    public EmailClickListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String[] recipients = {"contact@support.example"};
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: URI with ACTION_SENDTO narrows the handlers to email apps, while the
        // recipient itself travels in EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Report an issue or suggestion");
        try {
            // Any failure to launch, such as no mail app being installed, ends in a short toast
            // instead of a crash.
            fragment.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(fragment.context, "Not sent",
                Toast.LENGTH_SHORT).show();
        }
    }
}
