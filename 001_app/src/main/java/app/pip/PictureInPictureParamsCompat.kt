package app.pip

import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import androidx.annotation.RestrictTo
import androidx.annotation.RequiresApi
import kotlin.jvm.JvmStatic

/**
 * Holds PiP options independent of API level. Fields the running platform cannot take are dropped
 * in toPictureInPictureParams, so a title set on API 31 has no effect. Constructor defaults match
 * the Builder defaults: auto-enter on, seamless resize off, and no actions.
 */
public class PictureInPictureParamsCompat(
    public val autoEnterEnabled: Boolean = true,

    public val aspectRatio: Rational? = null,

    public val actions: List<RemoteAction> = emptyList(),

    public val sourceRectHint: Rect? = null,

    public val seamlessResizeEnabled: Boolean = false,

    public val closeAction: RemoteAction? = null,

    public val expandedAspectRatio: Rational? = null,

    public val title: CharSequence? = null,

    public val subtitle: CharSequence? = null

) {

    /**
     * Helper method to convert from [PictureInPictureParamsCompat] to [PictureInPictureParams]
     *
     * @return [PictureInPictureParams] representation of this object
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @RequiresApi(26)
    public fun toPictureInPictureParams(): PictureInPictureParams {
        // setExpandedAspectRatio, setCloseAction, setTitle and setSubtitle need API 33;
        // setAutoEnterEnabled and setSeamlessResizeEnabled need API 31.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and above get all nine fields.
            Api33Impl.createParams(
                aspectRatio,
                actions,
                sourceRectHint,
                autoEnterEnabled,
                seamlessResizeEnabled,
                expandedAspectRatio,
                closeAction,
                title,
                subtitle
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31-32, expandedAspectRatio, closeAction, title and subtitle are dropped
            // without any error.
            Api31Impl.createParams(
                aspectRatio,
                actions,
                sourceRectHint,
                autoEnterEnabled,
                seamlessResizeEnabled
            )
        } else {
            // On API 26-30, only the aspect ratio, actions and source rect hint reach the
            // platform. autoEnterEnabled and seamlessResizeEnabled are ignored, even though
            // auto-enter defaults to true.
            Api26Impl.createParams(aspectRatio, actions, sourceRectHint)
        }
    }

    /**
     * build() can be called more than once. Each call returns a new object holding the values set
     * so far.
     */
    public class Builder {
        private var actions: List<RemoteAction> = emptyList()
        private var aspectRatio: Rational? = null
        private var sourceRectHint: Rect? = null
        /**
         * Defaults to true, unlike seamlessResizeEnabled, but it only takes effect on API 31 and
         * above.
         */
        private var autoEnterEnabled: Boolean = true
        private var seamlessResizeEnabled = false
        private var closeAction: RemoteAction? = null
        private var expandedAspectRatio: Rational? = null
        private var title: CharSequence? = null
        private var subtitle: CharSequence? = null

        /**
         * Configures the target aspect ratio for the activity entering picture-in-picture
         *
         * @return builder for the parameter
         */
        @Suppress("BuilderSetStyle")
        public fun setAspectRatio(aspectRatio: Rational?): Builder = apply { this.aspectRatio = aspectRatio }

        /**
         * Replaces the current set of actions being built
         */
        @Suppress("BuilderSetStyle")
        public fun setActions(actions: List<RemoteAction>): Builder = apply {
            // The list is stored as given, not copied. Objects built afterwards share this
            // reference.
            this.actions = actions
        }

        /**
         * The coordinates of the source rectangle hint when transitioning to
         * picture-in-picture
         * @return the builder for the parameter
         */
        @Suppress("BuilderSetStyle")
        public fun setSourceRectHint(sourceRectHint: Rect?): Builder = apply {
            this.sourceRectHint = sourceRectHint
        }

        /**
         * Sets whether the activity should automatically enter picture-in-picture when the user
         * leaves it.
         *
         * The default value is `true`.
         * @return the builder for the parameter
         */
        @Suppress("BuilderSetStyle")
        public fun setAutoEnterEnabled(autoEnterEnabled: Boolean): Builder = apply {
            this.autoEnterEnabled = autoEnterEnabled
        }

        /**
         * Sets whether seamless resizing is desired for this PiP activity.
         *
         * @return this [Builder] instance
         */
        @Suppress("BuilderSetStyle")
        public fun setSeamlessResizeEnabled(seamlessResizeEnabled: Boolean): Builder = apply {
            this.seamlessResizeEnabled = seamlessResizeEnabled
        }

        /**
         * Configures the close action of the PiP window.
         *
         * @return this [Builder] instance
         */
        @Suppress("BuilderSetStyle")
        public fun setCloseAction(closeAction: RemoteAction?): Builder = apply {
            this.closeAction = closeAction
        }

        /**
         * Sets the expanded view's aspect ratio for the activity entering picture-in-picture.
         *
         * @param expandedAspectRatio PictureInPictureParams expanded aspect ratio value
         * @return the builder for the parameter
         */
        public fun setExpandedAspectRatio(expandedAspectRatio: Rational?): Builder = apply {
            this.expandedAspectRatio = expandedAspectRatio
        }

        /**
         * Configures the title for picture-in-picture.
         *
         * @return builder for the parameter
         */
        public fun setTitle(title: CharSequence?): Builder = apply {
            this.title = title
        }

        /**
         * Configures the subtitle for picture-in-picture.
         *
         * @return builder for the parameter
         */
        public fun setSubtitle(subtitle: CharSequence?): Builder = apply {
            this.subtitle = subtitle
        }

        /**
         * Combines all of the options that have been set and returns a
         * new [PictureInPictureParamsCompat] object.
         */
        public fun build(): PictureInPictureParamsCompat = PictureInPictureParamsCompat(
            autoEnterEnabled = autoEnterEnabled,
            aspectRatio = aspectRatio,
            actions = actions,
            sourceRectHint = sourceRectHint,
            seamlessResizeEnabled = seamlessResizeEnabled,
            closeAction = closeAction,
            expandedAspectRatio = expandedAspectRatio,
            title = title,
            subtitle = subtitle
        )
    }

    /**
     * Calls only the builder methods available from API 26. Callers must check SDK_INT first, as
     * toPictureInPictureParams does.
     */
    @RequiresApi(26)
    public object Api26Impl {
        @JvmStatic
        public fun createParams(
            aspectRatio: Rational?,
            actions: List<RemoteAction>,
            sourceRectHint: Rect?
        ): PictureInPictureParams =
            PictureInPictureParams.Builder()
                .setAspectRatio(aspectRatio)
                .setActions(actions)
                .setSourceRectHint(sourceRectHint)
                .build()
    }

    /**
     * Needs API 31 because it calls setAutoEnterEnabled and setSeamlessResizeEnabled. Selected
     * only when SDK_INT is at least S.
     */
    @RequiresApi(31)
    public object Api31Impl {
        @JvmStatic
        public fun createParams(
            aspectRatio: Rational?,
            actions: List<RemoteAction>,
            sourceRectHint: Rect?,
            autoEnterEnabled: Boolean,
            seamlessResizeEnabled: Boolean
        ): PictureInPictureParams =
            PictureInPictureParams.Builder()
                .setAspectRatio(aspectRatio)
                .setActions(actions)
                .setSourceRectHint(sourceRectHint)
                .setAutoEnterEnabled(autoEnterEnabled)
                .setSeamlessResizeEnabled(seamlessResizeEnabled)
                .build()
    }

    /**
     * Needs API 33 for the expanded ratio, close action, title and subtitle setters. Selected only
     * when SDK_INT is at least TIRAMISU.
     */
    @RequiresApi(33)
    public object Api33Impl {
        @JvmStatic
        public fun createParams(
            aspectRatio: Rational?,
            actions: List<RemoteAction>,
            sourceRectHint: Rect?,
            autoEnterEnabled: Boolean,
            seamlessResizeEnabled: Boolean,
            expandedAspectRatio: Rational?,
            closeAction: RemoteAction?,
            title: CharSequence?,
            subtitle: CharSequence?
        ): PictureInPictureParams =
            PictureInPictureParams.Builder()
                .setAspectRatio(aspectRatio)
                .setActions(actions)
                .setSourceRectHint(sourceRectHint)
                .setAutoEnterEnabled(autoEnterEnabled)
                .setSeamlessResizeEnabled(seamlessResizeEnabled)
                .setExpandedAspectRatio(expandedAspectRatio)
                .setCloseAction(closeAction)
                .setTitle(title)
                .setSubtitle(subtitle)
                .build()
    }
}
