/*
 * Shows or hides the soft keyboard for an EditText through the InputMethodManager looked up from
 * the given Context.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideKeyboard(EditText mEditText, Context mContext) {

        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The hide request is only made while an input method is active, and it is keyed by the
        // field's window token.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(final EditText mEditText, final Context context) {

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If showSoftInput reports failure, toggleSoftInput is tried as a fallback.
        if (!inputMethodManager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

}
