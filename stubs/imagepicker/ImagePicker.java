// Stands in for the image picker library's ImagePicker (imagepicker.ImagePicker, not served by Maven
// Central): the builder its callers chain. The picker screen itself is not part of this stand-in;
// on API 33 and above callers use the system photo picker instead.
package imagepicker;

import android.app.Activity;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    private int mode;
    private boolean showCamera;
    private int maxCount = 1;
    private boolean showVideo;
    private int columnCount = 3;
    private int titleBarColor;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public ImagePicker setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public ImagePicker setTitleBarColor(int titleBarColor) {
        this.titleBarColor = titleBarColor;
        return this;
    }

    /** Opens no screen: the library's picker UI is not reproduced here. */
    public void start(Activity activity) {
    }
}
