// Stands in for skin-support's SkinCompatResources (skin.support.content.res): colour/drawable lookups through the loaded skin.
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resolves an app resource id by its type and entry name in the loaded skin's resources; falls back
 * to the app's own resource when no skin is loaded or the skin lacks that name.
 */
public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    private volatile Resources skinResources;
    private volatile String skinPackage;

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    /** Set by SkinCompatManager; null resources mean the default (app) theme. */
    public void setSkin(Resources resources, String packageName) {
        skinPackage = packageName;
        skinResources = resources;
    }

    public static int getColor(Context context, int resId) {
        Resources skin = INSTANCE.skinResources;
        int id = INSTANCE.skinId(context, resId);
        return id != 0 ? skin.getColor(id, null) : ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        Resources skin = INSTANCE.skinResources;
        int id = INSTANCE.skinId(context, resId);
        return id != 0 ? skin.getDrawable(id, null) : ContextCompat.getDrawable(context, resId);
    }

    private int skinId(Context context, int resId) {
        Resources skin = skinResources;
        if (skin == null || resId == 0) return 0;
        try {
            Resources app = context.getResources();
            return skin.getIdentifier(app.getResourceEntryName(resId), app.getResourceTypeName(resId), skinPackage);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }
}
