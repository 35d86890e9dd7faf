package app.util

import android.content.Context
import android.content.res.Configuration
import skin.support.SkinCompatManager

/**
 * 主题助手类，用于管理应用的夜间模式和主题设置
 */
object ThemeHelper {
    
    // 上次已应用的夜间模式状态，避免重复切换皮肤
    private var cachedNightMode: Boolean? = null
    
    /**
     * 根据主题设置切换夜间皮肤或恢复默认皮肤
     * @param context 上下文
     * @return 是否启用夜间模式
     */
    @JvmStatic
    fun applyNightModeSetting(context: Context): Boolean {
        val isNightMode = isNightModeThemeEnabled(context)
        // The cache starts null, so the first call always applies a skin. Later calls act only
        // when the mode changes.
        if (cachedNightMode != isNightMode) {
            if (isNightMode) {
                SkinCompatManager.getInstance().loadSkin("night.skin", 0)
            } else {
                SkinCompatManager.getInstance().restoreDefaultTheme()
            }
            // Set only after the skin call, so the cache records the mode just applied.
            cachedNightMode = isNightMode
        }
        return isNightMode
    }
    
    /**
     * 检查是否应该启用夜间模式
     * @param context 上下文
     * @return 是否启用夜间模式
     */
    @JvmStatic
    fun isNightModeThemeEnabled(context: Context): Boolean {
        // Any other value, including a missing one, falls to the else branch and means day mode.
        val themeStyle = UserSession.getInstance().getString("themeStyle")
        
        return when (themeStyle) {
            "themeStyleSystem" -> {
                // 跟随系统
                isSystemInDarkMode(context)
            }
            "themeStyleGreen" -> {
                // 夜间模式
                true
            }
            else -> {
                // 白天模式
                false
            }
        }
    }
    
    /**
     * 检查当前是否为夜间模式
     * @param context 上下文
     * @return 是否为夜间模式
     */
    @JvmStatic
    fun isNightModeActive(context: Context): Boolean {
        // True when the theme setting selects the night skin. "themeStyleGreen" on a light system returns true.
        return isNightModeThemeEnabled(context)
    }
    
    /**
     * 检查系统是否为深色模式
     * @param context 上下文
     * @return 是否为深色模式
     */
    fun isSystemInDarkMode(context: Context): Boolean {
        // Keeps only the night bits of uiMode. UI_MODE_NIGHT_UNDEFINED counts as not dark.
        val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }
}
