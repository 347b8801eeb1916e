/*
 * Creates compat widgets during inflation and builds other views by reflection. Each create method
 * constructs one fixed widget class and passes a style attribute where one applies. createView
 * resolves a class name and looks up its (Context, AttributeSet) constructor once. It keeps that
 * constructor in a static cache shared by all instances, then instantiates it with this instance's
 * constructorArgs array.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;

public class AppCompatViewInflater {
    public static final int[] ON_CLICK_ATTRS = {android.R.attr.onClick};

    public CompatAutoCompleteTextView createAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        return new CompatAutoCompleteTextView(context, attributeSet, StyleAttrs.autoCompleteTextViewStyle);
    }

    public CompatButton createButton(Context context, AttributeSet attributeSet) {
        return new CompatButton(context, attributeSet, StyleAttrs.buttonStyle);
    }

    public CompatCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new CompatCheckBox(context, attributeSet, StyleAttrs.checkboxStyle);
    }

    public CompatRadioButton createRadioButton(Context context, AttributeSet attributeSet) {
        return new CompatRadioButton(context, attributeSet, StyleAttrs.radioButtonStyle);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new AppCompatTextView(context, attributeSet);
    }

    /**
     * str is both the cache key and the class name, and str2, when not null, is a prefix placed in
     * front of it. For example, "android.widget." and "Button" load android.widget.Button. Any
     * failure, from class lookup to instantiation, returns null instead of throwing.
     */
    public final View createView(Context context, String str, String str2) {
        CompactMap cache = CONSTRUCTOR_CACHE;
        Constructor constructor = (Constructor) cache.get(str);
        try {
            if (constructor == null) {
                // Passing false to forName loads the class without running its static
                // initializers. asSubclass throws for a class that is not a View, and the catch
                // below turns that into null.
                Class<? extends View> viewClass = Class.forName(str2 != null ? str2.concat(str) : str, false, context.getClassLoader()).asSubclass(View.class);
                Class[] clsArr = CONSTRUCTOR_SIGNATURE;
                constructor = viewClass.getConstructor(clsArr);
                // The key is the name without the prefix, so a later call with the same name finds
                // this constructor whatever prefix it passes.
                cache.put(str, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Matches the two-argument constructor that views provide for inflation from XML.
     */
    public static final Class<?>[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};
    public static final int[] ACCESSIBILITY_HEADING_ATTRS = {android.R.attr.accessibilityHeading};
    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTRS = {android.R.attr.accessibilityPaneTitle};
    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = {android.R.attr.screenReaderFocusable};
    public static final String[] WIDGET_PACKAGE_PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    public static final CompactMap CONSTRUCTOR_CACHE = new CompactMap(0);
    /**
     * Two slots shared by every createView call on this instance, in the order of
     * CONSTRUCTOR_SIGNATURE.
     */
    public final Object[] constructorArgs = new Object[2];
}
