/*
 * Sets a text view's line height from styles. At construction it reads a line height from the
 * view's attributes and, if none resolves, reads it from the text appearance those attributes
 * name. Later setTextAppearance calls apply it again. All of this is skipped when the theme flag
 * textAppearanceLineHeightEnabled resolves to false, with true as the default.
 */
package widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenrolio.whatsdirect.R;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * TextView that applies the line height defined by its text appearance.
 */
public class LineHeightTextView extends AppCompatTextView {
  public LineHeightTextView(Context context, AttributeSet attrs) {
    // Wrapping applies any Material theme overlay named in the attributes, so getContext below
    // returns the themed context.
    super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
    Context themedContext = getContext();
    if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
      Resources.Theme theme = themedContext.getTheme();
      TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
      // A result of -1 means neither line height attribute gave a dimension.
      int lineHeight = resolveDimensionPixelSize(themedContext, obtainStyledAttributes,
          R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
      obtainStyledAttributes.recycle();
      boolean heightExists = lineHeight != -1;
      if (!heightExists) {
        // No line height set on the view itself: fall back to its text appearance
        obtainStyledAttributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
        // The value -1 marks a missing resource, so a view without android:textAppearance skips
        // the fallback.
        int textAppearanceResId = obtainStyledAttributes.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        obtainStyledAttributes.recycle();
        if (textAppearanceResId != -1) {
          applyLineHeightStyle(theme, textAppearanceResId);
        }
      }
    }
  }

  // Returns the first non-negative dimension among the given indices, resolving theme attribute references
  public static int resolveDimensionPixelSize(Context context,TypedArray typedArray, int ...attrs) {
    int result = -1;
    // The loop stops at the first non-negative result, so earlier indices win. For example, if the
    // platform line height is absent (-1) and the app attribute gives 24, the method returns 24; a
    // first value of 0 ends the search at 0.
    for (int i = 0; i < attrs.length && result < 0; i++) {
      int attr = attrs[i];
      TypedValue tv = new TypedValue();
      boolean valuePresent = typedArray.getValue(attr, tv);
      // A value such as ?attr/x is stored as TYPE_ATTRIBUTE with the referenced attribute id in
      // data, so it is resolved against the current theme rather than read directly.
      if (valuePresent && tv.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray dimAttr = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
        result = dimAttr.getDimensionPixelSize(0, -1);
        dimAttr.recycle();
      } else {
        result = typedArray.getDimensionPixelSize(attr, -1);
      }
    }
    return result;
  }

  @Override
  public void setTextAppearance(Context context, int i) {
    super.setTextAppearance(context, i);
    if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled,true)) {
      applyLineHeightStyle(context.getTheme(), i);
    }
  }

  public final void applyLineHeightStyle(Resources.Theme theme, int i) {
      TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
      int resolveDimensionPixelSize = resolveDimensionPixelSize(getContext(), obtainStyledAttributes,
          R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
      obtainStyledAttributes.recycle();
      // A negative result means neither attribute resolved, so the current line height is left
      // unchanged.
      if (resolveDimensionPixelSize >= 0) {
        setLineHeight(resolveDimensionPixelSize);
      }
  }
}
