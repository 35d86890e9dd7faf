/*
 * Manages the notification settings screen. The child switches are shown only when the app may
 * post notifications, and otherwise a settings button and link appear instead. The master
 * pushSwitch copies its state to six child switches, but only when permission is present. If
 * permission is missing, it snaps back to off and opens a dialog that leads to the permission
 * request. The permission state is checked when the views are built and again after each request
 * result.
 */
package cn.lanlenix.en.me.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.NotificationsBinding
import app.dialog.TipsDialog
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.view.other.TitleView
import androidx.core.app.NotificationManagerCompat
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists

class NotificationsActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initViews, which reads it throughout.
     */
    lateinit var binding: NotificationsBinding
    /**
     * True only while the master listener resets the switch itself, so the callback that this
     * reset triggers exits early.
     */
    private var updating = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setupDefaults()
    }

    private fun setupDefaults() {

    }

    private fun initViews() {
        // 设置返回按钮点击事件
        binding.titleView
            .setTitle("Notifications")
            .setLeftVisible(false)
            .setRightVisible(false)
            .setListener(object : TitleView.OnTitleButtonClickListener {
                override fun onLeftClick(vi: View) {
                    finish()
                }

                override fun onRightClick(vi: View) {

                }
            })

        // 总开关：监听通知权限
        if (isNotificationEnabled()) {
            binding.pushSetLayout.visibility = View.VISIBLE
            binding.settingButton.visibility = View.GONE
            binding.goSettingText.visibility = View.GONE
        } else {
            binding.pushSetLayout.visibility = View.GONE
            binding.settingButton.visibility = View.VISIBLE
            binding.goSettingText.visibility = View.VISIBLE
        }
        // The request result repaints the same three views that the initial check set up.
        binding.goSettingText.setOnClickListener {
            requestPermissions()
        }
        binding.pushSwitch.setOnCheckedChangeListener { _, isChecked ->
            // 避免通过 setChecked 触发导致的回调递归
            if (updating) return@setOnCheckedChangeListener
            val enabled = isNotificationEnabled()
            if (!enabled) {
                // 回滚并直接弹窗引导到系统设置
                updating = true
                // Setting isChecked calls this listener again synchronously. Because updating is
                // true at that point, the nested call returns before it can check permission or
                // open a second dialog.
                binding.pushSwitch.isChecked = false
                updating = false
                showSettingsDialog()
                return@setOnCheckedChangeListener
            }
            // 顶部开关控制所有子项
            with(binding) {
                // Turning the master switch off clears all six children, and turning it on sets
                // all six.
                newsSwitch.isChecked = isChecked
                newsFlashSwitch.isChecked = isChecked
                announcementsSwitch.isChecked = isChecked
                eventsSwitch.isChecked = isChecked
                fieldSwitch.isChecked = isChecked
                webinarSwitch.isChecked = isChecked
            }
        }
    }

    fun isNotificationEnabled(): Boolean {
        // From API 33 the runtime POST_NOTIFICATIONS permission decides the result, and 0 is
        // PackageManager.PERMISSION_GRANTED. On older versions the app-level notification setting
        // decides it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
            ) == 0
        } else {
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
    }

    fun requestPermissions() {
        // With a single permission requested, all is true exactly when it was granted. This
        // callback changes only visibility and leaves pushSwitch as it is.
        XXPermissions.with(this)
            .permission(PermissionLists.getPostNotificationsPermission())
            .request { _, all ->
                if (all) {
                    binding.pushSetLayout.visibility = View.VISIBLE
                    binding.settingButton.visibility = View.GONE
                    binding.goSettingText.visibility = View.GONE
                } else {
                    binding.pushSetLayout.visibility = View.GONE
                    binding.settingButton.visibility = View.VISIBLE
                    binding.goSettingText.visibility = View.VISIBLE
                }
            }
    }

    fun showSettingsDialog() {
        TipsDialog(this)
            .setName("Please enable notifications in your settings.")
            .setOkButton("Settings") {
                requestPermissions()
            }.show()
    }
}
