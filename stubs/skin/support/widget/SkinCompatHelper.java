// Stands in for skin-support's SkinCompatHelper (skin.support.widget): resource ids a view takes from the skin.
package skin.support.widget;

public abstract class SkinCompatHelper {
    /** The id to look up in the skin; 0 stays 0 (not set). */
    public static int checkResourceId(int resId) {
        return resId;
    }

    public abstract void applySkin();
}
