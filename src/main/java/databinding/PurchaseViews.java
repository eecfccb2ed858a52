/*
 * Holds the purchase screen's views, with a ConstraintLayout root, set once through the
 * constructor. Four TextView parameters follow one another, so their order must match the
 * caller's; statusText is last, after textView2, textView3 and textView5.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of fragment_purchase. */
public class PurchaseViews {
    public final ConstraintLayout root;
    public final Button purchaseButton;
    public final ImageView imageView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView5;
    public final TextView statusText;

    public PurchaseViews(ConstraintLayout root, Button purchaseButton, ImageView imageView, TextView textView2,
                         TextView textView3, TextView textView5, TextView statusText) {
        this.root = root;
        this.purchaseButton = purchaseButton;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.statusText = statusText;
    }
}
