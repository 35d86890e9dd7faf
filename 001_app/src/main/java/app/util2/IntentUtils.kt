/*
 * Builds Intents for system actions: opening the app settings page, launching or viewing a
 * component, installing an APK, sharing text and requesting an uninstall. None of these methods
 * starts an activity; callers pass the returned Intent to startActivity themselves.
 */
package app.util2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import java.io.File

object IntentUtils {
    /**
     * component intent for open app details of system.
     */
    @JvmStatic fun appDetailsIntent(context: Context): Intent =
        appDetailsIntent(context.packageName)

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the Intent be started from a non-Activity context. fromParts
     * builds a URI of the form package:<name>.
     */
    @JvmStatic fun appDetailsIntent(packageName: String?): Intent =
        Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }

    /**
     * Produces the same package URI through parse, but adds no NEW_TASK flag, so starting it from
     * a non-Activity context needs the caller to add one.
     */
    @JvmStatic fun appDetailsIntentByPackage(packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:$packageName"))

    /**
     * component intent for a specified activity class of a specified package name.
     */
    @JvmStatic fun componentIntent(packageName: String?, activity: String?): Intent =
        componentIntent(packageName, activity, null)

    /**
     * Extras are copied only when a bundle is given. A null packageName or activity throws
     * NullPointerException at the !!.
     */
    @JvmStatic fun componentIntent(packageName: String?, activity: String?, bundle: Bundle?): Intent =
        Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply {
            if (bundle != null) putExtras(bundle)
            component = ComponentName(packageName!!, activity!!)
        }

    /**
     *  component intent for installing an apk
     */
    @JvmStatic fun apkInstallIntent(context: Context?, apk: String?): Intent? {
        // A null path makes the File constructor throw NullPointerException, and a path that does
        // not exist yields a null Intent.
        val file = File(apk)
        return if (!file.exists()) null else
            Intent(Intent.ACTION_VIEW).apply {
                val uri = FileUtils.getUriForFile(context!!, file)
                // Assigning flags replaces any earlier flags. The read and write grants then let
                // the installer open the content URI returned by FileUtils.getUriForFile.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                setDataAndType(uri, "application/vnd.android.package-archive")
            }
    }


    /**
     * component intent for launch specified identifier of application
     */
    @JvmStatic fun launchIntent(context: Context, packageName: String): Intent? =
        context.resolveLaunchIntent(packageName)

    /**
     * component intent for share specified info.
     */
    @JvmStatic fun shareTextIntent(info: String?): Intent =
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, info)
        }


    /**
     * component intent for request uninstall specified identifier of application
     */
    @JvmStatic fun uninstallIntent(packageName: String): Intent =
        Intent(Intent.ACTION_DELETE).setData(Uri.parse("package:$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


    /**
     * getLaunchIntentForPackage returns null when the package has no launcher activity or cannot
     * be found.
     */
    private fun Context.resolveLaunchIntent(packageName: String): Intent? =
        packageManager.getLaunchIntentForPackage(packageName)
}
