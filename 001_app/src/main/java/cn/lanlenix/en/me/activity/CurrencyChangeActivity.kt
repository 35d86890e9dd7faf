/*
 * Lets the user choose between three currency display options, marks the chosen row with a check
 * icon, and saves the choice in the UserSession store under the key "currency". Each change is
 * then announced by posting "currency" on RxBus, so other screens can react. The screen builds its
 * initial mark from the saved value, and every click clears all marks before setting one.
 */
package cn.lanlenix.en.me.activity

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.binding.ActCurrencyChangeBinding
import app.util.RxBus
import app.util.UserSession
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.view.other.TitleView

class CurrencyChangeActivity : BaseActivity() {
    private lateinit var binding: ActCurrencyChangeBinding

    /**
     * One drawable instance is shared by all three rows and moved from row to row, so only one row
     * can show it at a time.
     */
    private lateinit var rightDrawable: Drawable

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActCurrencyChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setCompoundDrawables draws with the drawable's current bounds, unlike the
        // WithIntrinsicBounds variant, so the bounds must be set here or the icon would draw at
        // zero size.
        rightDrawable = resources.getDrawable(R.drawable.icon_select)
        rightDrawable!!.setBounds(0, 0, rightDrawable!!.getIntrinsicWidth(),
            rightDrawable!!.getIntrinsicHeight())
        initView()
    }

    private fun initView() {
        binding.vTitle.setTitle("Currency")
            .setLeftVisible(false)
            .setRightVisible(false)
            .setListener(object :  TitleView.OnTitleButtonClickListener{
                override fun onLeftClick(targetView: View) {
                    onBackPressed()
                }

                override fun onRightClick(targetView: View) {
                }
            })

        // Any saved value other than these two strings, including a missing one, marks the CNY
        // row.
        if (UserSession.getInstance().getString("currency") == "Original Currency") {
            binding.tvOrigin.setCompoundDrawables(null, null, rightDrawable, null)
        } else if (UserSession.getInstance().getString("currency")  == "USD") {
            binding.tvUSD.setCompoundDrawables(null, null, rightDrawable, null)
        } else {
            binding.tvCNY.setCompoundDrawables(null, null, rightDrawable, null)
        }

        binding.tvOrigin.setOnClickListener{
            // Clearing all rows first keeps exactly one row marked after the click.
            hideAllDrawables()
            binding.tvOrigin.setCompoundDrawables(null, null, rightDrawable, null)
            UserSession.getInstance().putString("currency", "Original Currency")
            // The post comes after putString, so listeners that read the session value on this
            // event see the new choice.
            RxBus.getInstance().post("currency")
        }
        binding.tvUSD.setOnClickListener{
            hideAllDrawables()
            binding.tvUSD.setCompoundDrawables(null, null, rightDrawable, null)
            UserSession.getInstance().putString("currency", "USD")
            RxBus.getInstance().post("currency")
        }
        binding.tvCNY.setOnClickListener{
            hideAllDrawables()
            binding.tvCNY.setCompoundDrawables(null, null, rightDrawable, null)
            UserSession.getInstance().putString("currency", "CNY")
            RxBus.getInstance().post("currency")
        }
    }

    fun hideAllDrawables() {
        binding.tvOrigin.setCompoundDrawables(null, null, null, null)
        binding.tvUSD.setCompoundDrawables(null, null, null, null)
        binding.tvCNY.setCompoundDrawables(null, null, null, null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
