package app.pip

import android.content.res.Configuration
import androidx.annotation.RequiresApi

/**
 * Stores the picture-in-picture mode information.
 *
 * @param isInPictureInPictureMode Whether the activity is in picture-in-picture mode
 * @param newConfig Information about the new configuration after picture-in-picture mode
 * has changed
 */
public class PictureInPictureModeChangedInfo(
    public val isInPictureInPictureMode: Boolean
) {
    /**
     * Stays null when the one-argument constructor is used; reading newConfig then throws
     * IllegalStateException instead of returning null.
     */
    @RequiresApi(26)
    private var configuration: Configuration? = null

    /**
     * This is the only constructor that fills configuration, so newConfig is readable only on
     * instances built here.
     */
    @RequiresApi(26)
    public constructor(inPictureInPictureMode: Boolean, newConfig: Configuration) :
        this(inPictureInPictureMode) {
            configuration = newConfig
        }

    /**
     * Information about the new configuration after picture-in-picture mode has changed
     *
     * @throws IllegalStateException if this object is not constructed with the constructor that
     * takes a [Configuration] argument, which is available from API level 26 and above.
     */
    @get:RequiresApi(26)
    @get:Suppress("NullableCollection")
    public val newConfig: Configuration
        get() = checkNotNull(configuration) {
            "PictureInPictureModeChangedInfo must be constructed with the constructor that takes a " +
                "Configuration to access the newConfig. Are you running on an API 26 or higher " +
                "device that makes this information available?"
        }
}
