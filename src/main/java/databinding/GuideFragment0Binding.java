/*
 * Holds the first guide page's views: the RelativeLayout root, a next button, an image and six
 * text views, set once through the constructor. Fields are typed by widget class only, so a
 * TextView subclass can fill any text slot, and the six TextView arguments must keep their order.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of fragment_guide_0. */
public class GuideFragment0Binding {
    public final RelativeLayout root;
    public final Button btnNext;
    public final ImageView image;
    public final TextView txt;
    public final TextView txt1;
    public final TextView txt2;
    public final TextView txt3;
    public final TextView txt4;
    public final TextView txt5;

    public GuideFragment0Binding(RelativeLayout root, Button btnNext, ImageView image, TextView txt, TextView txt1,
                                 TextView txt2, TextView txt3, TextView txt4, TextView txt5) {
        this.root = root;
        this.btnNext = btnNext;
        this.image = image;
        this.txt = txt;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
    }
}
