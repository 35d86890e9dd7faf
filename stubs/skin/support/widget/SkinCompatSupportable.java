// Stands in for skin-support's SkinCompatSupportable (skin.support.widget): a view that restyles itself when the skin changes.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
