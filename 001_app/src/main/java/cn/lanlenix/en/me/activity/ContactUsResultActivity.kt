/*
 * Shows a confirmation screen after a successful contact submission. ContactUsActivity finishes
 * itself when it opens this screen, so the finish button, which only calls finish, returns to
 * whatever screen opened the form.
 */
package cn.lanlenix.en.me.activity

import android.os.Bundle
import android.view.View

import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.view.other.TitleView

import app.binding.ContactsUsResultBinding

class ContactUsResultActivity : BaseActivity() {

    private lateinit var binding: ContactsUsResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactsUsResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        selectSetup()
    }

    /**
     * Empty; onCreate calls it after initViews but it sets nothing up.
     */
    private fun selectSetup() {

    }

    private fun initViews() {
        binding.vTitle.setTitle("Contact Us").setLeftVisible(false).setRightVisible(false)
            .setListener(object : TitleView.OnTitleButtonClickListener {
                override fun onLeftClick(view: View) {
                    finish()
                }

                override fun onRightClick(view: View) {
                }
            })

        binding.tvFinish.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

}
