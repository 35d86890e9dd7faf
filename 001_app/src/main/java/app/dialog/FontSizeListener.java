package app.dialog;

/**
 * Receives the font size level the user picked in FontSizeDialog.
 */
public interface FontSizeListener {
    void onFontSizeChanged(int size);
}
