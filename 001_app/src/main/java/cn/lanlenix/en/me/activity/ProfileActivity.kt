/*
 * Shows the signed-in user's profile. onCreate inflates the binding and sets up the title bar, and
 * every onResume fetches the user info from SessionManager on IO schedulers, so edits made in
 * MeEditProfileActivity appear on return. bindUserInfo fills the text views and hides rows whose
 * fields are empty. When industry_ids is set, it starts loadIndustry, which downloads the industry
 * list and resolves that id to a name. Both requests go through addSubscription.
 */
package cn.lanlenix.en.me.activity

import android.os.Bundle
import android.view.View
import app.api.UserCenterApi
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.user.IndustryBean
import cn.lanlenix.en.model.user.UserInfoResult
import cn.lanlenix.en.view.other.TitleView
import com.bumptech.glide.Glide
import app.binding.ActProfileBinding
import session.SessionManager
import app.util.RxHelper

class ProfileActivity : BaseActivity() {

    internal lateinit var binding: ActProfileBinding

    /**
     * Runs from onResume, so the profile is fetched again each time the screen comes back into
     * view.
     */
    private fun loadProfile() {
        addSubscription(
            SessionManager.getInstance()
                .getUserInfo()
                .compose(RxHelper.applyIoSchedulers())
                .subscribe(
                    RxHelper.observerOf<UserInfoResult> { userInfoResult ->
                        val data = userInfoResult.data
                        bindUserInfo(data)
                    },
                ),
        )
    }

    private fun setupTitleBar() {
        // The left button is hidden, so only the right edit icon is usable; it opens the edit
        // screen.
        binding.vTitle
            .setTitle("Profile")
            .setLeftVisible(false)
            .setRightImageResource(R.mipmap.icon_edit)
            .setLeftVisible(false)
            .setRightVisible(true)
            .setListener(object : TitleView.OnTitleButtonClickListener {
                override fun onLeftClick(vi: View) {
                    finish()
                }

                override fun onRightClick(vi: View) {
                    MeEditProfileActivity.start(this@ProfileActivity)
                }
            })
    }

    private fun bindUserInfo(info: UserInfoResult.UserInfo) {
        binding.tvUserName.setText(info.first_name + " " + info.last_name)
        binding.tvUserPosition.setText(info.job_title)
        binding.tvUserCompany.setText(info.company_name)
        binding.tvEmail.setText(info.email)
        val telephone = info.telephone
        // Removes every ASCII letter from the phone before it is shown, e.g. "Tel 138" becomes "
        // 138".
        val pattern = Regex("[a-zA-Z]")
        binding.tvPhone.setText(pattern.replace(telephone, ""))
        if (info.industry_ids != "") {
            binding.tvIndustry.setVisibility(View.VISIBLE)
            // industry_ids is parsed as one integer; the name arrives later, from loadIndustry.
            loadIndustry(info.industry_ids.toInt())
        } else {
            binding.tvIndustry.setVisibility(View.GONE)
        }

        if (info.main_business == "") {
            binding.tvBusiness.setVisibility(View.GONE)
        } else {
            binding.tvBusiness.setVisibility(View.VISIBLE)
            binding.tvBusiness.setText(info.main_business)
        }

        // Shows a fixed placeholder text in place of an empty introduction.
        binding.tvIntroduction.setText(if (info.introduction == "") "no introduction" else info.introduction)

        if (info.email == "") {
            binding.tvEmail.setVisibility(View.GONE)
        } else {
            binding.tvEmail.setVisibility(View.VISIBLE)
        }

        if (info.telephone == "") {
            binding.tvPhone.setVisibility(View.GONE)
        } else {
            binding.tvPhone.setVisibility(View.VISIBLE)
        }

        // The default avatar is shown until the image loads.
        Glide.with(this)
            .load(info.avatar)
            .placeholder(R.mipmap.touxing_default)
            .into(binding.ivHead)
    }

    fun loadIndustry(industryId: Int) {
        addSubscription(UserCenterApi.getIndustryList()
            .subscribe(
                { industryBean: IndustryBean ->
                    if (industryBean.success()) {
                        for (info in industryBean.data) {
                            // Linear scan of the downloaded list; the first entry with a matching
                            // id sets the name and stops the loop.
                            if (info.id == industryId) {
                                binding.tvIndustry.setText(info.name)
                                break
                            }
                        }
                        // If no entry matched and the view still has no text, the row is hidden
                        // instead of left blank.
                        if (binding.tvIndustry.getText() == "") {
                            binding.tvIndustry.setVisibility(View.GONE)
                        }
                    }
                },
            ) { ignore -> })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActProfileBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        setupTitleBar()
    }

    override fun onResume() {
        super.onResume()
        loadProfile()
    }
}
