/*
 * Checks the server for a newer app version, shows an update dialog, and offers two ways to fetch
 * the APK through the system DownloadManager and install it. checkUpdate feeds showUpdateIfNeeded,
 * which remembers the last prompted version in UserSession before calling showUpdateDialog. Both
 * download methods store the enqueued job id in the static downloadId. downloadApkWithProgress
 * polls that id on a worker thread and reports through a Handler, while DownLoadCompleteReceiver
 * matches the completion broadcast against the same id and hands the file to installApkSafely.
 * findDownloadedFile looks for an already downloaded APK and checks it against expectedMd5. All
 * fields are static and shared by every caller.
 */
package cn.lanlenix.en.utils;

import app.api.AppApi;
import app.date.LogUtils;
import app.date.StringUtils;
import app.dialog.UpdateDialog;
import app.util.ActivityRxUtils;
import app.util.EncryptUtils;
import app.util.ExternalLinkOpener;
import app.util.RxHelper;
import app.util.ToastUtils;
import app.util.UserSession;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.app.CheckUpdate;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import com.tbruyelle.rxpermissions.RxPermissions;

public class UpdateUtil {

    /**
     * Id of the current DownloadManager job, or -1 for none. It is written on enqueue, read by the
     * progress thread and by the receiver, and reset to -1 once a matching successful download
     * goes to install.
     */
    public static long downloadId = -1;

    /**
     * 检查版本
     */
    public static void checkUpdate(final Activity activity) {
        // Only a response with code 0, non-null data and data.update true leads anywhere; any
        // other response is dropped without a message.
        AppApi.checkUpdate().subscribe(RxHelper.observerOf(result -> {
            if (result.code == 0) {
                CheckUpdate.DataBean data = result.data;
                if (data != null && data.update) {
                    UpdateUtil.showUpdateIfNeeded(activity, data.version, data.link, data.desc, data.force);
                }
            }
        }));

    }

    public static void showUpdateIfNeeded(
            Activity activity, String version, String link, String desc, boolean force) {
        UserSession appUserSession = UserSession.getInstance();
        String sp_version = appUserSession.getString("update_dialog_version", "");
        // Example: with stored version "3.2", server version "3.2" and force false, the method
        // returns here. With force true, or with server version "3.3", the dialog shows and the
        // stored value becomes the server version.
        if (!force && version.equals(sp_version)) {
            // 非强制更新时同一版本只提示一次
            return;
        }
        // 记录本次最新的更新号
        appUserSession.putString("update_dialog_version", version);
        showUpdateDialog(activity, version, link, desc, force);
    }

    public static void showUpdateDialog(
            final Activity activity, final String version, final String link, String description, boolean forceUpdate) {
        UpdateDialog updateDialog = new UpdateDialog(activity, version, description);
        if (forceUpdate) {
            updateDialog.lockDialog();
        }
        updateDialog.show();
        // The button is attached after show(). Tapping it hands the link to ExternalLinkOpener,
        // not to the DownloadManager methods below.
        updateDialog.setUpdateButton("Update Now", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExternalLinkOpener.INSTANCE.openLink(activity, link);
            }
        });
    }

    /**
     * When non-empty, findDownloadedFile deletes any downloaded file whose MD5 differs from this
     * value. When empty, that check is skipped.
     */
    public static String expectedMd5;
    /**
     * Holds the last URL given to downloadApkWithProgress (trimmed) or to findDownloadedFile.
     */
    public static String downloadUrl;

    /**
     * Builds a request that saves into the public Downloads folder under a name containing
     * serverVersion. The request is enqueued only after write-storage permission is granted; on
     * denial, nothing is downloaded. Exceptions thrown while building the request or asking for
     * permission are logged, not rethrown.
     */
    public static void downloadNewVersionWithActivity(Activity context, String apkUrl, String serverVersion) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle("Download");
            request.setDescription("Acme");
            request.setAllowedOverRoaming(false);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    "acme_v".concat(serverVersion).concat(".apk"));
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            new RxPermissions(context).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> {
                LogUtils.logInfo("testUpdate", "授权返回:" + granted);
                if (granted) {
                    LogUtils.logErrorTagged("testUpdate", "添加下载");
                    ToastUtils.showShortToast("Downloading!");
                    // Storing the id lets DownLoadCompleteReceiver recognise this job when it
                    // finishes.
                    downloadId = downloadManager.enqueue(request);
                }
            });
        } catch (Exception e) {
            LogUtils.logErrorTagThrowable("testUpdate", e);
            e.printStackTrace();
        }
    }

    /**
     * 下载APK 以及下载进度
     */
    public static void downloadApkWithProgress(Activity context, String apkUrl, String fileName, Handler handler) {

        try {
            //1.请求下载地址
            UpdateUtil.downloadUrl = apkUrl.trim(); //防止空格
            Uri uri = Uri.parse(UpdateUtil.downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle("下载");
            request.setDescription("Acme");

            request.setAllowedOverRoaming(false);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            //2.子线程去下载进度
            Thread thread = new Thread(new Runnable() {
                @SuppressLint("Range")
                @Override
                public void run() {
                    boolean running = true;
                    // Locale.US keeps a dot as the decimal separator in the log on any device
                    // locale, so 25.0 logs as 25.00.
                    DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                    DownloadManager.Query query = new DownloadManager.Query();
                    // downloadId is read when run() starts, so the query only targets the new job
                    // if the thread starts after enqueue.
                    query.setFilterById(downloadId);
                    DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    // Each pass re-queries the job and sends progress while the size is known. The
                    // loop stops on success, on failure, or on any exception.
                    while (running) {
                        Cursor cursor = null;
                        try {
                            cursor = manager.query(query);
                            if (cursor != null && cursor.moveToFirst()) {
                                int downloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                int total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                // Total is not positive until a size is known, so no progress is
                                // sent then, which also avoids dividing by zero.
                                if (total > 0) {
                                    Message message = new Message();
                                    // what 0 carries a Float percentage in obj; what -1 carries an
                                    // error text.
                                    message.what = 0;
                                    // Multiplying by 1f forces float division: 512 of 2048 bytes
                                    // gives 0.25 * 100 = 25.0, where int division would give 0.
                                    float progress = (downloaded * 1f / total) * 100f;
                                    message.obj = progress;
                                    handler.sendMessage(message);
                                    LogUtils.logDebugMessage("下载进度:" + df.format(progress) + "%");
                                }
                            }
                            // Statuses other than success or failure, such as pending, running or
                            // paused, keep the loop going.
                            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                running = false;
                            } else if (status == DownloadManager.STATUS_FAILED) {
                                Message message = new Message();
                                message.what = -1;
                                message.obj = "下载失败，请重试";
                                handler.sendMessage(message);
                                running = false;
                            }
                        } catch (Exception e) {
                            LogUtils.logErrorTagThrowable("testUpdate", e);
                            Message message = new Message();
                            message.what = -1;
                            message.obj = "下载失败，请重试";
                            handler.sendMessage(message);
                            // 出错后停止轮询
                            running = false;
                        } finally {
                            // The finally block releases the cursor on every pass, including the
                            // error path.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
            });

            // The cast requires context to be a FragmentActivity. A ClassCastException here falls
            // into the outer catch, and nothing is enqueued.
            ActivityRxUtils.storagePermission((FragmentActivity) context).subscribe(microWrap -> {
                LogUtils.logInfo("testUpdate", "授权返回:" + microWrap);
                if (microWrap.granted) {
                    LogUtils.logErrorTagged("testUpdate", "添加下载");
                    // Enqueue runs before thread.start, so the polling thread reads the new id
                    // rather than -1 or an older job's id.
                    downloadId = downloadManager.enqueue(request);
                    thread.start();
                }
            });

        } catch (Exception e) {
            // Only setup failures reach this catch. Errors inside the thread are handled by its
            // own loop.
            LogUtils.logErrorTagThrowable("testUpdate", e);
            e.printStackTrace();
        }
    }


    /**
     * Receives DownloadManager broadcasts and acts only on a completion whose id equals
     * downloadId. Any exception ends in a toast pointing the user to the app store, and that
     * includes an install failure rethrown by installApkSafely.
     */
    public static class DownLoadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    long completeId = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                    // 只处理本应用发起的下载
                    if (downloadId != -1 && completeId != -1 && (downloadId == completeId)) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        // Filtering by STATUS_SUCCESSFUL means a failed job yields an empty
                        // cursor, so moveToFirst is false and nothing is installed.
                        query.setFilterById(completeId).setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
                        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        Cursor c = dm.query(query);
                        try {
                            if (c.moveToFirst()) {
                                // COLUMN_LOCAL_URI holds a file URI string, which installApk turns
                                // back into a File.
                                String filePath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                if (!StringUtils.isEmpty(filePath)) {
                                    // Clearing the id before installing makes a repeated broadcast
                                    // for the same job fail the id check instead of opening the
                                    // installer twice.
                                    downloadId = -1;
                                    installApkSafely(context, filePath);
                                }
                            }
                        } finally {
                            c.close();
                        }
                    }
                } else {
                    // Notification clicks are recognised but do nothing.
                    if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
                    }
                }
            } catch (Exception e) {
                Toast.makeText(SmmEnApp.getAppContext(), "Please go to the app store to download the latest version.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 安装apk
     */
    public static void installApkSafely(Context context, String fileUri) {
        // Lets callers without a throws clause use installApk. Any Throwable, including the
        // checked URISyntaxException, is rethrown unchanged through sneakyThrow.
        try {
            installApk(context, fileUri);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 安装apk
     */
    public static void installApk(Context context, String fileUri) throws URISyntaxException {
        LogUtils.logErrorTagged("testUpdate", "fileUri:" + fileUri);
        Intent install = new Intent();
        // NEW_TASK is needed because the context may be a receiver or application context rather
        // than an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);
        Uri apkUri;
        // The file URI string goes through java.net.URI to a File, and FileProvider then turns
        // that File into a content URI. A malformed string throws URISyntaxException, and a file
        // outside the provider's configured paths makes getUriForFile throw.
        File apkFile = new File(new URI(fileUri));
        apkUri = FileProvider.getUriForFile(context, "cn.lanlenix.en.fileprovider", apkFile);
        LogUtils.logErrorTagged("testUpdate", "uri:" + apkUri);
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(apkUri,
                "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    /**
     * Looks for filename in the public Downloads folder and returns its path only if the file
     * exists and passes the MD5 check. A missing folder or file, a mismatch, or an exception all
     * return an empty string.
     */
    public static String findDownloadedFile(Context context, String url, String filename) {
        UpdateUtil.downloadUrl = url;
        File fileParent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (fileParent != null && fileParent.exists()) {
            Uri fileUri = Uri.withAppendedPath(Uri.fromFile(fileParent),
                    Uri.encode(filename, "/:"));
            if (fileUri != null) {
                try {
                    File completeFile = new File(new URI(fileUri.toString()));
                    if (completeFile.exists()) {
                        String md5sValue = EncryptUtils.computeFileMd5(completeFile);
                        LogUtils.logInfoMessage("testUpdate-md5===" + md5sValue);
                        // MD5 不一致时删除已下载的文件
                        if (StringUtils.isNotEmpty(expectedMd5) && !expectedMd5.equals(md5sValue)) {
                            // The mismatching file is deleted, so a later call finds nothing there
                            // and returns an empty string.
                            completeFile.delete();
                            return "";
                        } else {
                            return completeFile.getPath();
                        }
                    } else {
                        return "";
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Removes the job whose id is passed in. The static downloadId is left unchanged.
     */
    public static void cancelDownload(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.remove(downloadId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
