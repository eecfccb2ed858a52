/*
 * Holds the second guide page's views: the root, three buttons, an image, two LinearLayouts and
 * three text views, all set once through the constructor. The three Button arguments and the three
 * TextView arguments come in a row, so swapping two of them still compiles and silently binds the
 * wrong view.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of fragment_guide_1. */
public class GuideFragment1Binding {
    public final RelativeLayout root;
    public final Button btnAny;
    public final Button btnChrome;
    public final Button btnClose;
    public final ImageView image;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public final TextView txt;
    public final TextView txt1;
    public final TextView txts;

    public GuideFragment1Binding(RelativeLayout root, Button btnAny, Button btnChrome, Button btnClose,
                                 ImageView image, LinearLayout linearLayout, LinearLayout linearLayout2,
                                 TextView txt, TextView txt1, TextView txts) {
        this.root = root;
        this.btnAny = btnAny;
        this.btnChrome = btnChrome;
        this.btnClose = btnClose;
        this.image = image;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.txt = txt;
        this.txt1 = txt1;
        this.txts = txts;
    }
}
