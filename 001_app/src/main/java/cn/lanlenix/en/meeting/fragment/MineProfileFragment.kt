/*
 * Shows the signed-in user's profile for one meeting. onCreateView inflates the binding, hides the
 * extra view and calls initData. initData reads the meeting from the "data" argument and requests
 * the user's meeting profile by user, info and meeting id. A reply with code 0 goes to
 * fillUserInfo, which fills the fields, hides empty ones and loads the avatar, while load turns
 * the industry id into a name with a second request. onResume calls initData again, so the profile
 * is fetched anew on every resume.
 */
package cn.lanlenix.en.meeting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.lanlenix.en.R
import hybrid.BaseFragment
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.api.UserCenterApi
import app.util.ToastUtils
import session.SessionManager
import com.bumptech.glide.Glide
import app.binding.MineProfileBinding

class MineProfileFragment : BaseFragment() {
    private lateinit var binding: MineProfileBinding
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo

    /**
     * meetInfo is assigned only when the "data" argument exists, and the request below reads its
     * info_id and meeting_id as strings.
     */
    private fun initData() {
        if (arguments?.getSerializable("data") != null) {
            meetInfo = arguments?.getSerializable("data") as InletMeetingBean.MeetingInfo
        }
        addSubscription(EnAppointmentCenter.getUserInfoV2(
            SessionManager.getInstance().userId.toString(),
            meetInfo.info_id.toString(),
            meetInfo.meeting_id.toString()
        )
            .subscribe(
                { userInfo ->
                    if (userInfo.code == 0) {
                        // Only code 0 counts as success. Any other code shows the server's msg as
                        // a toast and leaves the fields unchanged.
                        fillUserInfo(userInfo.data.meeting_user_info)
                    } else {
                        ToastUtils.showShortToast(userInfo.msg)
                    }
                },
                { throwable ->
                    onLoadError(throwable)
                }
            ))
    }

    private fun onLoadError(t: Throwable) {
        t.printStackTrace()
        ToastUtils.showShortToast("error:${t.message}")
    }
    private fun hideExtraView() {
        binding.extraView.visibility = View.GONE
    }

    /**
     * Fetches the whole industry list and shows the name of the first entry whose id equals the
     * given one, so load(12) stops at the entry with id 12. If nothing matches, the text keeps its
     * previous value and the view is hidden when that value is empty. Errors are dropped.
     */
    private fun load(id: Int) {
        UserCenterApi.getIndustryList().subscribe({
            if (it.success()) {
                for (info in it.data) {
                    if (info.id == id) {
                        binding.tvIndustry.text = info.name
                        break
                    }
                }
                if (binding.tvIndustry.text == "") {
                    binding.tvIndustry.visibility = View.GONE
                }
            }
        }, { // ignore error
        })
    }

    private fun fillUserInfo(userInfo: MeetingUserBean.MeetingUserInfo) {
        // The names are joined with two spaces, so "Ada" and "Lee" give "Ada  Lee".
        binding.tvName.text = "${userInfo.first_name}  ${userInfo.last_name}"
        binding.tvJobTitle.text = userInfo.job_title
        binding.tvCompany.text = userInfo.companyShow
        // The email comes from the session's user, not from the meeting profile.
        binding.tvEmail.setText(SessionManager.getInstance().userInfo.email)
        binding.tvTelephone.setText(userInfo.telephone)
        if (userInfo.job_title == "") {
            binding.tvJobTitle.visibility = View.GONE
        }
        if (userInfo.companyShow == "") {
            binding.tvCompany.visibility = View.GONE
        }
        // industries holds a single id as text. An empty string hides the industry line without
        // querying the list.
        if (userInfo.industries != "") {
            load(userInfo.industries.toInt())
        } else {
            binding.tvIndustry.visibility = View.GONE
        }
        if (userInfo.main_product == "") {
            binding.tvMainProduct.visibility = View.GONE
        } else {
            binding.tvMainProduct.visibility = View.VISIBLE
            binding.tvMainProduct.text = userInfo.main_product
        }
        // An empty introduction is replaced with the fixed text "no introduction" rather than
        // hidden.
        if (userInfo.introduction == "") {
            binding.tvIntroduction.text = "no introduction"
        } else {
            binding.tvIntroduction.text = userInfo.introduction
        }
        Glide.with(requireContext())
            .load(userInfo.avatar)
            .placeholder(R.mipmap.me_top_bg)
            .into(binding.ivAvatar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be set before initData runs, because the reply handler writes into its
        // views.
        binding = MineProfileBinding.inflate(layoutInflater)
        hideExtraView()
        initData()
        setupViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun setupViews() {

    }

}
