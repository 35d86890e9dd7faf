package app.pip

import android.app.PictureInPictureUiState
import android.os.Build
import kotlin.jvm.JvmStatic

/** Contains current states of system UI for picture-in-picture mode. */
public class PictureInPictureUiStateCompat(
    /** Whether picture-in-picture activity is stashed on the edge of the screen. */
    public val stashed: Boolean,
    /** Whether picture-in-picture is currently transitioning to picture-in-picture mode. */
    public val transitioningToPip: Boolean
) {
    public companion object {
        @JvmStatic
        public fun from(state: PictureInPictureUiState): PictureInPictureUiStateCompat =
            fromUiState(state)

        /**
         * isStashed is read only from API 31, and isTransitioningToPip only from API 35. On older
         * devices, any flag that cannot be read is reported as false.
         */
        internal fun fromUiState(uiState: PictureInPictureUiState): PictureInPictureUiStateCompat {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                PictureInPictureUiStateCompat(uiState.isStashed, uiState.isTransitioningToPip)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PictureInPictureUiStateCompat(stashed = uiState.isStashed, transitioningToPip = false)
            } else {
                PictureInPictureUiStateCompat(stashed = false, transitioningToPip = false)
            }
        }
    }
}
