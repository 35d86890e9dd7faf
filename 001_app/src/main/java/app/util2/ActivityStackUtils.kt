/*
 * Keeps a shared stack of open activities, plus helpers that start, find and finish activities.
 * pushActivity creates the stack on first use; removeActivity, finishActivitiesByClass and
 * finishAllActivities dereference it with !!, so a push must have happened first. closeActivity
 * removes an activity from the stack before finishing it, and restartApp finishes everything on
 * the stack before ending the process. The other helpers start activities with extras or a
 * shared-element transition, or ask the package manager about launcher and named activities.
 */
package app.util2

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import java.util.Stack
import kotlin.system.exitProcess

object ActivityStackUtils {
    /**
     * Null until the first pushActivity. Entries are kept in push order, so the last element is
     * the newest, and null entries can be pushed.
     */
    var activityStack: Stack<Activity?>? = null

    /**
     * 结束所有Activity并退出应用
     */
    @JvmStatic
    fun restartApp(context: Context) {
        try {
            // Any exception here is caught and printed, for example the one from a stack that was
            // never created. That also skips restartPackage and the process exit.
            ActivityStackUtils.finishAllActivities()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.restartPackage(context.packageName)
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加Activity到堆栈
     */
    @JvmStatic
    fun pushActivity(activity: Activity?) {
        if (activityStack == null) {
            activityStack = Stack<Activity?>()
        }
        activityStack?.add(activity)
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    @JvmStatic
    val topActivity: Activity?
        get() = activityStack?.lastElement()

    /**
     * 结束传入的Context对应的Activity
     */
    @JvmStatic
    @JvmOverloads
    fun closeActivity(mContext: Context, controlByReturn: Boolean = false) {
        // The cast fails for any Context that is not an Activity. The activity leaves the stack
        // before it finishes, so the stack no longer lists it even while finishing is still in
        // progress.
        val mActivity = mContext as Activity
        removeActivity(mActivity)
        // With controlByReturn, the activity's own back handling runs instead of a plain finish.
        if (controlByReturn) {
            mActivity.onBackPressed()
        } else {
            mActivity.finish()
        }
    }

    /**
     * 结束指定的Activity
     */
    @JvmStatic
    fun finishActivitiesByClass(cls: Class<out Activity>) {
        // Iterates over a copy because closeActivity removes entries from the stack; removing
        // while iterating the stack itself would throw ConcurrentModificationException. The class
        // must match exactly, so subclasses stay open, and a null entry makes !! throw.
        for (activity in activityStack!!.toList()) {
            if (activity!!.javaClass == cls) {
                closeActivity(activity)
            }
        }
    }


    /**
     * 结束当前Activity（堆栈中最后一个压入的）   做容错处理
     */
    @JvmStatic
    @JvmOverloads
    fun closeTopActivity(controlByReturn: Boolean = false) {
        // Unlike closeActivity, this leaves the activity on the stack. lastElement throws on a
        // stack that exists but is empty; only a stack that was never created is passed over by
        // the ?. calls.
        val mActivity = activityStack?.lastElement()
        if (controlByReturn) {
            mActivity?.onBackPressed()
        } else {
            mActivity?.finish()
        }
    }

    /**
     * 结束所有的Activity
     */
    @JvmStatic
    fun finishAllActivities() {
        // Null entries are skipped, and the stack is cleared only after every entry has been asked
        // to finish.
        for (i in 0 until activityStack!!.size) {
            if (null != activityStack!!.get(i)) {
                activityStack!!.get(i)!!.finish()
            }
        }
        activityStack!!.clear()
    }

    /**
     * 解析一个packageName所在apk文件里带有LAUNCHER的Activity名字
     */
    @JvmStatic
    fun getLauncherActivityName(context: Context, packageName: String): String {
        val goToMarket = Intent(Intent.ACTION_MAIN, null)
        goToMarket.addCategory(Intent.CATEGORY_LAUNCHER)
        val pm = context.packageManager
        // Lists launcher entry points from the package manager and returns the first one in the
        // given package. With no match it returns the text "no " followed by the package name, not
        // null.
        val activities = pm.queryIntentActivities(goToMarket, 0)
        for (resolveInfo in activities) {
            if (resolveInfo.activityInfo.packageName != packageName) {
                continue
            }
            return resolveInfo.activityInfo.name
        }
        return "no $packageName"
    }

    /**
     * 判断是否存在指定包名和类名的Activity
     */
    @JvmStatic
    fun isActivityInstalled(context: Context, packageName: String?, className: String?): Boolean {
        val intent = Intent()
        // Both names must be non-null or !! throws. The activity counts as present only when
        // resolveActivity, Intent.resolveActivity and queryIntentActivities all find it.
        intent.setClassName(packageName!!, className!!)
        val resolveInfo = context.packageManager.resolveActivity(intent, 0)
        if (resolveInfo == null) {
            return false
        }
        if (intent.resolveActivity(context.packageManager) == null) {
            return false
        }
        val list = context.packageManager.queryIntentActivities(intent, 0)
        return list.size != 0
    }

    @JvmStatic
    fun removeActivity(activity: Activity?) {
        // Nothing happens for null or for an activity not on the stack, but a stack that was never
        // created makes !! throw.
        if (activity != null && activityStack!!.contains(activity)) {
            activityStack?.remove(activity)
        }
    }

    /**
     * 跳转到 指定的 Activity
     */
    @JvmStatic
    @JvmOverloads
    fun startActivityForResult(
        context: Activity,
        targetActivityClass: Class<out Activity>?,
        bundle: Bundle? = null,
        requestCode: Int
    ) {
        // The bundle, when given, is added to the intent as extras, and requestCode comes back to
        // the caller's onActivityResult.
        val intent = Intent(context, targetActivityClass)
        if (null != bundle) {
            intent.putExtras(bundle)
        }
        context.startActivityForResult(intent, requestCode)
    }

    /**
     * 跳转到 指定的 Activity，带共享元素过渡动画
     */
    @JvmStatic
    @JvmOverloads
    fun startActivityWithSharedElement(
        mContext: Context,
        targetActivityClass: Class<out Activity>?,
        bundle: Bundle? = null,
        view: View?,
        transitionName: String?
    ) {
        val intent = Intent(mContext, targetActivityClass)
        // The options are built from the view and transition name, both of which must be non-null,
        // and the context must be an Activity.
        val transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
            mContext as Activity, view!!, transitionName!!
        ).toBundle()
        if (null != bundle) {
            intent.putExtras(bundle)
        }
        mContext.startActivity(intent, transitionOptions)
    }

    fun isActivityFinishingOrDestroyed(activity: AppCompatActivity): Boolean {
        // The non-short-circuit or evaluates both checks before combining them.
        return activity.isFinishing or activity.isDestroyed
    }
}
