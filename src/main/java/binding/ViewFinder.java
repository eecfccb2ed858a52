package binding;

import android.view.View;

/** Looks up the views of a bound layout. */
public class ViewFinder {
    /** The view with this id in root's tree, or null when there is none. */
    public static View find(View root, int id) {
        return root.findViewById(id);
    }
}
