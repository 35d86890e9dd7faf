// Stands in for skin-support's SkinCompatManager (skin.support): loads a skin APK from the app's assets.
package skin.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import skin.support.content.res.SkinCompatResources;

/** Loads a skin (an APK packed as an asset, e.g. assets/skins/night.skin) and switches lookups to it. */
public class SkinCompatManager {
    private static volatile SkinCompatManager instance;
    private final Context context;

    private SkinCompatManager(Context context) {
        this.context = context == null || context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** Call once from Application.onCreate; until then loadSkin has no assets to read and does nothing. */
    public static synchronized SkinCompatManager init(Context context) {
        if (instance == null || instance.context == null) instance = new SkinCompatManager(context);
        return instance;
    }

    public static synchronized SkinCompatManager getInstance() {
        if (instance == null) instance = new SkinCompatManager(null);
        return instance;
    }

    /**
     * Loads the skin asset {@code name} (looked up under assets/skins/, then at the assets root);
     * strategy 0 means an asset. Keeps the current skin if the skin cannot be read.
     */
    public void loadSkin(String name, int strategy) {
        if (context == null) return;
        try {
            File apk = copyAsset(name);
            if (apk == null) return;
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apk.getAbsolutePath(), 0);
            if (info == null) return;
            ApplicationInfo appInfo = info.applicationInfo != null ? info.applicationInfo : new ApplicationInfo();
            appInfo.sourceDir = apk.getAbsolutePath();
            appInfo.publicSourceDir = apk.getAbsolutePath();
            Resources skin = pm.getResourcesForApplication(appInfo);
            SkinCompatResources.getInstance().setSkin(skin, info.packageName);
        } catch (Exception e) {
            // unreadable skin: keep the current one
        }
    }

    /** Returns to the app's own resources. */
    public void restoreDefaultTheme() {
        SkinCompatResources.getInstance().setSkin(null, null);
    }

    private File copyAsset(String name) throws java.io.IOException {
        String[] paths = {"skins/" + name, name};
        for (String path : paths) {
            InputStream in;
            try {
                in = context.getAssets().open(path);
            } catch (java.io.IOException missing) {
                continue;
            }
            File dir = new File(context.getCacheDir(), "skins");
            dir.mkdirs();
            File out = new File(dir, name);
            try (InputStream src = in; OutputStream dst = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = src.read(buf)) > 0; ) dst.write(buf, 0, n);
            }
            return out;
        }
        return null;
    }
}
