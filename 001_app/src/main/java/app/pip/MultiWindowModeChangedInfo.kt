package app.pip

import android.content.res.Configuration
import androidx.annotation.RequiresApi

/**
 * Stores the multi-window mode information.
 *
 * @param isInMultiWindowMode Whether the activity is in multi-window mode
 * @param newConfig Information about the new configuration after multi-window mode
 * has changed
 */
public class MultiWindowModeChangedInfo(
    public val isInMultiWindowMode: Boolean
) {
    /**
     * Null unless the two-argument constructor ran; reading newConfig on such an instance throws
     * IllegalStateException.
     */
    @RequiresApi(26)
    private var configuration: Configuration? = null

    /**
     * This is the only path that fills configuration, so newConfig works only on instances built
     * through it.
     */
    @RequiresApi(26)
    public constructor(inMultiWindowMode: Boolean, newConfig: Configuration) :
            this(inMultiWindowMode) {
                configuration = newConfig
            }

    /**
     * Information about the new configuration after multi-window mode has changed
     *
     * @throws IllegalStateException if this object is not constructed with the constructor that
     * takes a [Configuration] argument, which is available from API level 26 and above.
     */
    @get:RequiresApi(26)
    @get:Suppress("NullableCollection")
    public val newConfig: Configuration
        get() = checkNotNull(configuration) {
            "MultiWindowModeChangedInfo must be constructed with the constructor that takes a " +
                    "Configuration to access the newConfig. Are you running on an API 26 or higher " +
                    "device that makes this information available?"
        }
}
