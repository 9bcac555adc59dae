package android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * What the data-binding compiler would generate: resource lookups that binding expressions make.
 */
public class DynamicUtil {

    public static Drawable getDrawableFromResource(View root, int resourceId) {
        return root.getContext().getResources().getDrawable(resourceId, root.getContext().getTheme());
    }
}
