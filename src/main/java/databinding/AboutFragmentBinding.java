/*
 * Holds the about screen's views, with a ScrollView root. The fields are final and set once
 * through the constructor in the order shown; three CardViews and two TextViews sit side by side,
 * so swapped arguments compile and wire the wrong views.
 */
package databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The views of fragment_about. */
public class AboutFragmentBinding {
    public final ScrollView root;
    public final CardView btnHideBlueTicks;
    public final CardView btnWhatsDelete;
    public final CardView btnWhatsDirect;
    public final TextView txtMA;
    public final TextView txtPP;

    public AboutFragmentBinding(ScrollView root, CardView btnHideBlueTicks, CardView btnWhatsDelete,
                                CardView btnWhatsDirect, TextView txtMA, TextView txtPP) {
        this.root = root;
        this.btnHideBlueTicks = btnHideBlueTicks;
        this.btnWhatsDelete = btnWhatsDelete;
        this.btnWhatsDirect = btnWhatsDirect;
        this.txtMA = txtMA;
        this.txtPP = txtPP;
    }
}
