/*
 * Opens a WhatsApp chat prefilled with a support phone number and a report message when its view
 * is tapped. Failures are only printed, so a tap does nothing visible when the intent cannot
 * start.
 */
package support;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrolio.whatsdirect.ui.support.SupportFragment;

import java.net.URLEncoder;
import java.util.Objects;

public final class ReportIssueClickListener implements View.OnClickListener {
    public final SupportFragment fragment;

    public ReportIssueClickListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            final String message = "Report an issue or suggestion for improvement";
            String phone = "+15550100123";
            // URLEncoder form-encodes the text, so spaces become plus signs, e.g. Report+an+issue,
            // while the phone number is appended without encoding.
            String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + URLEncoder.encode(message, "UTF-8");
            intent.setPackage("com.whatsapp");
            intent.setData(Uri.parse(url));
            // The intent starts from the fragment's context rather than the fragment, and any
            // exception on the way, including one from a missing handler, falls to the catch
            // below.
            fragment.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
