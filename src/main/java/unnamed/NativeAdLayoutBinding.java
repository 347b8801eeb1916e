/*
 * Inflates or wraps the native ad layout and hands back its root view; it holds no references to
 * child views, and both inflate overloads end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralvotia.waterminder.R;

/**
 * View binding of the native_ad_layout layout, whose root is the NativeAdView that shows a loaded
 * native ad.
 */
public final class NativeAdLayoutBinding implements ViewBinding {
    private final NativeAdView rootView;

    private NativeAdLayoutBinding(NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

    public static NativeAdLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params; the view is attached by
        // hand afterwards when asked.
        View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeAdLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a NativeAdView, or the cast throws ClassCastException.
        return new NativeAdLayoutBinding((NativeAdView) rootView);
    }
}
