/*
 * Lets the user pick one of three stored theme styles and keeps the on-screen checkmarks and
 * system bars in step with that choice. Each row click writes its style string under the
 * "themeStyle" key in UserSession. It then reapplies the bar styling and redraws the selection
 * icons from the stored value.
 */
package cn.lanlenix.en.me.activity

import android.os.Bundle
import android.view.View
import app.binding.ActThemeChangeBinding
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.view.other.TitleView
import app.util.SystemBarUtils
import app.util.ThemeHelper
import app.util.UserSession

class ThemeChangeActivity : BaseActivity() {


    private lateinit var binding: ActThemeChangeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActThemeChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        // Marks the saved choice before any click, so reopening the screen shows the current
        // style.
        refreshSelection()

        binding.vTitle.setTitle("Theme")
            .setLeftVisible(false)
            .setRightVisible(false)
            .setListener(object : TitleView.OnTitleButtonClickListener {
                override fun onLeftClick(vi: View) {
                    onBackPressed()
                }
                override fun onRightClick(vi: View) {
                }
            })

        binding.llFollowSystem.setOnClickListener {
            setThemeStyle("themeStyleSystem")
        }
        binding.llLight.setOnClickListener {
            setThemeStyle("themeStyleDefault")
        }
        binding.llDark.setOnClickListener {
            setThemeStyle("themeStyleGreen")
        }
    }

    fun updateStatusBar() {
        // The result of applyNightModeSetting is negated and handed to applyBarStyle as its flag.
        val btn = !ThemeHelper.applyNightModeSetting(this)
        SystemBarUtils.applyBarStyle(window, this, btn)
    }
    fun setThemeStyle(style: String) {
        UserSession.getInstance().putString("themeStyle", style)
        updateStatusBar()
        // Runs after the write because refreshSelection reads the style back from UserSession
        // rather than taking the argument.
        refreshSelection()
    }

    fun refreshSelection() {
        val style = UserSession.getInstance().getString("themeStyle")

        // 跟随系统
        binding.ivFollowSystem.setImageResource(
            if (style == "themeStyleSystem")
                R.mipmap.ic_select_round
            else
                R.mipmap.ic_select_round_no
        )

        // Light is the fallback: any stored value other than the two checked here, including no
        // value at all, shows it as selected.
        binding.ivLight.setImageResource(
            if (style == "themeStyleSystem" || style == "themeStyleGreen")
                R.mipmap.ic_select_round_no
            else
                R.mipmap.ic_select_round
        )

        binding.ivDark.setImageResource(
            if (style == "themeStyleGreen")
                R.mipmap.ic_select_round
            else
                R.mipmap.ic_select_round_no
        )
    }
}
