package picker;

import android.app.Activity;
import android.content.Intent;

/*
 * Stand-in for the image-picker library, which no registry here serves.
 */
/**
 * Picks one image for a screen: start() opens {@link ImagePickerActivity}, whose result reaches the
 * screen's onActivityResult with {@link #REQUEST_CODE} and the picked file paths under
 * {@link #EXTRA_RESULT}. Choose type 2 takes a photo with the camera; any other picks from the album.
 */
public final class ImagePicker {

    public static final int REQUEST_CODE = 4132;
    public static final String EXTRA_RESULT = "selected_result";

    private int chooseType;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return new ImagePicker();
    }

    public ImagePicker setChooseType(int chooseType) {
        this.chooseType = chooseType;
        return this;
    }

    /** The camera is offered by choose type 2 alone; kept for the callers' builder chain. */
    public ImagePicker setShowCamera(boolean showCamera) {
        return this;
    }

    /** One image is picked per start. */
    public ImagePicker setMaxCount(int maxCount) {
        return this;
    }

    /** Images alone are picked. */
    public ImagePicker setShowVideo(boolean showVideo) {
        return this;
    }

    public ImagePicker setRememberSelected(boolean rememberSelected) {
        return this;
    }

    public ImagePicker setSpanCount(int spanCount) {
        return this;
    }

    public ImagePicker setThemeColor(int color) {
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_CHOOSE_TYPE, chooseType), REQUEST_CODE);
    }
}
