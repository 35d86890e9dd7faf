/*
 * Collects and edits a meeting attendee's profile: company, name, job title, e-mail, phone,
 * country, industries, introduction and avatar. On create, the country and industry lists load
 * together, and only then is the user's meeting profile fetched and used to fill the form in
 * either "complete info" or "edit" mode. An avatar comes from the system photo picker on API 33
 * and up, or from ImagePicker below that. Each avatar is uploaded, and the URL the server returns
 * is kept for saving. On Finish, the required fields are checked and the form values are written
 * into the shared userInfo object, which is posted with the meeting's info_id; on success the
 * session is refreshed and the screen closes.
 */
package cn.lanlenix.en.meeting.activity

import app.util.ActivityRxUtils
import app.util.SoftKeyboardWatcher
import app.util.ToastUtils
import app.util.JsonUtils
import app.util.EventTracker
import app.util.UserSession
import session.SessionManager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.lanlenix.en.R
import cn.lanlenix.en.base.MainActivity
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.user.ChoiceBean
import cn.lanlenix.en.model.user.IndustryBean
import cn.lanlenix.en.view.other.TitleView.OnTitleButtonClickListener

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.api.AppointmentApi
import app.api.UserCenterApi

import app.dialog.SetPhotoDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import app.binding.ActRegisterMeetBinding

import app.ui.OnResultListener

import app.date.StringUtils
import picker.ImagePicker
import storage.ImageFileUtils
import app.chart.price.WheelChooseDialog

import rx.Observable

/**
 * State is shared across async callbacks: countries and industries are filled before getUserInfo
 * runs, and userInfo is replaced by the server copy in fillForm before saveUserInfo edits it.
 */
class RegisterMeetActivity : ShowDialogBaseActivity() {
    private val binding by lazy { ActRegisterMeetBinding.inflate(layoutInflater) }
    /**
     * Read from the "data" extra; getUserInfo and saveUserInfo dereference it with !!, so the
     * screen expects to be started with a meeting info.
     */
    private var meetingInfo: InletMeetingBean.MeetingInfo? = null
    /**
     * Names of the selected industry chips, kept in step with each item's isSelect flag; joined
     * with commas into industry_chain_en on save.
     */
    private val selectedIndustryNames = arrayListOf<String>()
    private var countries = arrayListOf<ChoiceBean>()
    private var industries = arrayListOf<IndustryBean.IndustryInfo>()
    /**
     * Stays empty until the picker chooses a country; saveUserInfo only overwrites the country
     * fields when it is non-empty, so users who never open the picker keep the server's values.
     */
    private var countryId = ""
    private var countryName = ""
    /**
     * Local file path of the last chosen image, used as the upload source; avatarUrl holds the
     * server URL that is actually sent on save, and an empty value means no avatar.
     */
    private var avatarPath = ""
    private var avatarUrl: String = ""
    /**
     * Replaced in fillForm by the server's object, which saveUserInfo then mutates and posts.
     */
    private var userInfo: MeetingUserBean.MeetingUserInfo? = MeetingUserBean.MeetingUserInfo()
    private lateinit var baseQuickAdapter: BaseQuickAdapter<IndustryBean.IndustryInfo, BaseViewHolder>
    /**
     * Registered in onCreate and launched by openImagePicker only on API 33 and up.
     */
    private var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    /**
     * Used in complete-info mode: the back arrow opens MainActivity with position 3, the same as
     * onBackPressed, instead of only finishing.
     */
    private class BackToMainListener(
        private val activity: RegisterMeetActivity
    ) : OnTitleButtonClickListener {
        override fun onLeftClick(vi: View) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("position", 3)
            activity.startActivity(intent)
        }

        override fun onRightClick(vi: View) {}
    }

    /**
     * Used in edit mode, where the back arrow just closes the screen.
     */
    private class FinishListener(private val activity: RegisterMeetActivity) : OnTitleButtonClickListener {
        override fun onLeftClick(vi: View) = activity.finish()

        override fun onRightClick(vi: View) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val activity = this

        // 处理状态栏适配
        Handler().postDelayed({
            // Insets are read after a 200 ms delay, because root window insets are null until the
            // decor view is attached.
            val insets = ViewCompat.getRootWindowInsets(window.decorView)
            val top = insets!!.getInsets(WindowInsetsCompat.Type.statusBars()).top

            SoftKeyboardWatcher.attach(activity)
                .setStatusBarHeight(top) // 设置状态栏高度

        }, 200)

        // initViews must run first, because it creates the lateinit adapter that fillForm later
        // calls setNewData on.
        initViews()
        loadInitialData()
        initExtras()

        // The launcher is registered in onCreate because activity result launchers must be
        // registered before the activity starts.
        photoPickerLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                try {
                    if (uri != null) {
                        Log.d("PhotoPicker", "Selected URI: $uri")

                        // Copies the picked content URI into an app-owned file in 1 KB chunks, so
                        // the upload can read a plain File path.
                        val saveFile = ImageFileUtils.createImageFile(activity)

                        val src: InputStream? = contentResolver.openInputStream(uri)

                        src.use {
                            FileOutputStream(saveFile).use { fos ->
                                val buf = ByteArray(1024)

                                while (true) {
                                    val len = src!!.read(buf)
                                    // A return of -1 from read marks the end of the stream.
                                    if (len == -1) {
                                        break
                                    }
                                    fos.write(buf, 0, len)
                                }
                            }
                        }

                        // avatarPath is set only after a complete copy, so an IOException leaves
                        // the previous path in place.
                        avatarPath = saveFile.path

                        uploadAvatar()

                    } else {
                        Log.d("PhotoPicker", "No media selected")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    ToastUtils.showShortToast("error")
                }
            }

    }

    private fun initViews() {
        // 监听点击事件
        binding.tvCountry.setOnClickListener { _ -> showCountryPicker() }
        // Checks run in this order and stop at the first empty field with its toast; phone,
        // industries and introduction are optional.
        binding.tvFinish.setOnClickListener { _ ->
            if (binding.etCompany.text.isEmpty()) {
                ToastUtils.showShortToast("Please enter the company")
                return@setOnClickListener
            }
            if (binding.etFirstName.text.isEmpty()) {
                ToastUtils.showShortToast("Please enter the first name")
                return@setOnClickListener
            }
            if (binding.etLastName.text.isEmpty()) {
                ToastUtils.showShortToast("Please enter the last name")
                return@setOnClickListener
            }
            if (binding.etJobTitle.text.isEmpty()) {
                ToastUtils.showShortToast("Please enter the job title")
                return@setOnClickListener
            }
            if (binding.etEmail.text.isEmpty()) {
                ToastUtils.showShortToast("Please enter the e-mail")
                return@setOnClickListener
            }
            if (binding.tvCountry.text.isEmpty()) {
                ToastUtils.showShortToast("Please select country")
                return@setOnClickListener
            }
            saveUserInfo()
        }
        binding.ivHead.setOnClickListener { requestStoragePermission() }
        // Clearing resets only avatarUrl, so the next save sends an empty avatar even though
        // avatarPath still points at the old file.
        binding.ivDelHead.setOnClickListener {
            binding.ivHead.setImageResource(0)
            binding.ivDelHead.visibility = View.GONE
            avatarUrl = ""
        }

        // Each chip is drawn red when its item is selected and grey otherwise.
        baseQuickAdapter = object : BaseQuickAdapter<IndustryBean.IndustryInfo, BaseViewHolder>(R.layout.item_industry) {
                override fun convert(helper: BaseViewHolder, item: IndustryBean.IndustryInfo) {
                    val tvIndustry = helper.getView<TextView>(R.id.tvIndustry)
                    tvIndustry.text = item.name
                    if (item.isSelect) {
                        tvIndustry.setBackgroundResource(R.drawable.shape_red_button)
                        tvIndustry.setTextColor(resources.getColor(R.color.s_D7000F))
                    } else {
                        tvIndustry.setBackgroundResource(R.drawable.shape_f5f6f9_25)
                        tvIndustry.setTextColor(resources.getColor(R.color.s_4B5468))
                    }
                }
            }
        // Toggles the tapped item and mirrors it in selectedIndustryNames; for example, tapping
        // "Finance" once adds it, and tapping it again removes it. The position indexes industries
        // directly, which works because fillForm gives the adapter that same list.
        baseQuickAdapter.setOnItemClickListener { _, _, position ->
            industries[position].isSelect = !industries[position].isSelect
            if (industries[position].isSelect) selectedIndustryNames.add(industries[position].name)
            else selectedIndustryNames.remove(industries[position].name)
            baseQuickAdapter.notifyDataSetChanged()
        }
        // Industry chips are laid out in two columns.
        binding.rvIndustry.layoutManager = GridLayoutManager(this, 2)
        binding.rvIndustry.adapter = baseQuickAdapter

        // The introduction is capped at 1000 characters, and the counter shows, for example,
        // "12/1000".
        binding.tvMessage.setMaxTextSize(1000)
        binding.tvMessage.setTextChangeListener(object : OnResultListener {
            override fun onResult(result: String) {
                binding.tvNum.text = result.length.toString() + "/1000"
            }
        })
    }

    private fun loadInitialData() {
        if (intent.getSerializableExtra("data") != null) {
            meetingInfo = intent.getSerializableExtra("data") as InletMeetingBean.MeetingInfo?
        }

        // 同时加载国家列表和行业列表，完成后再获取用户信息
        Observable.zip(
            UserCenterApi.getPhoneCountryCodes(),
            AppointmentApi.getIndustryChain(MeetingSession.infoId.toString())
        ) { bean, data ->
            if (bean != null) {
                // The country list is rebuilt only for a non-null response, and filled only when
                // its code is 0 and its data is non-empty.
                countries.clear()
                if (bean.code == 0 && bean.data != null && !bean.data.isEmpty()) {
                    for (info in bean.data) {
                        // Each ChoiceBean keeps the English name and country_id; getCountryName
                        // and the picker match on this countryId.
                        countries.add(ChoiceBean(info.id, info.english_name, info.country_id))
                    }
                }
            }
            // Industries with an empty enIndustry are skipped, and each kept one starts
            // unselected.
            if (data.success()) {
                industries.clear()
                if (data.data != null && data.data.size > 0) {
                    for (info in data.data) {
                        if (info.enIndustry == "") {
                            continue
                        }
                        industries.add(IndustryBean.IndustryInfo(false, 0, info.enIndustry))
                    }
                }
            }
            // The zipped value is ignored; it only signals that both lists are ready. An error in
            // either request skips the profile load and shows "error".
            true
        }.subscribe({ getUserInfo() }, { throwable ->
            throwable.printStackTrace()
            ToastUtils.showShortToast("error")
        })
    }

    private fun initExtras() {}

    private fun getUserInfo() {
        // The user, info and meeting ids are sent as strings through "" concatenation.
        AppointmentApi.getUserInfoV2(
            "" + UserSession.getUserId(),
            "" + meetingInfo!!.info_id,
            "" + meetingInfo!!.meeting_id
        ).subscribe({ userData ->
            if (userData.code == 0) {
                // isMissingInfo picks the mode: complete-info mode shows the tvTop banner, sends
                // back to the main screen, and lets fillForm show the identity line.
                if (userData.data.meeting_user_info.isMissingInfo()) {
                    binding.vTitle.setTitle("Complete your personal info").setRightVisible(false)
                        .setListener(BackToMainListener(this))
                    binding.tvTop.visibility = View.VISIBLE
                    fillForm(userData.data.meeting_user_info, true)
                } else {
                    binding.vTitle.setTitle("Edit Profile").setRightVisible(false)
                        .setListener(FinishListener(this))
                    binding.tvTop.visibility = View.GONE
                    fillForm(userData.data.meeting_user_info, false)
                }
            } else {
                ToastUtils.showShortToast(userData.msg)
            }
        }, { throwable ->
            throwable.printStackTrace()
            ToastUtils.showShortToast("error")
        })
    }

    private fun requestStoragePermission() {
        // Storage permission must be granted before the source dialog opens. An option containing
        // "Photo" calls requestPickPermission with 2, and one containing "Album" calls
        // openImagePicker with 0.
        ActivityRxUtils.storagePermission(this).subscribe { granted ->
            if (granted.granted) {
                val dialog = SetPhotoDialog(this)
                dialog.show()
                dialog.setOptionListener { name ->
                    if (name.contains("Photo")) {
                        requestPickPermission(2)
                    } else if (name.contains("Album")) {
                        openImagePicker(0)
                    }
                    dialog.dismiss()
                }
            } else {
                Toast.makeText(this, "Please allow Storage permission", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun openImagePicker(requestCode: Int) {
        // On Android 13 (TIRAMISU) and above, the system picker is used and requestCode is
        // ignored; below that, the request goes to ImagePicker after the permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            photoPickerLauncher!!.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build()
            )
            return
        }
        requestPickPermission(requestCode)
    }

    private fun requestPickPermission(requestCode: Int) {
        // zip pairs the first result of each permission request, and the picker opens only when
        // both camera and storage are granted.
        Observable.zip(
            ActivityRxUtils.cameraPermission(this),
            ActivityRxUtils.storagePermission(this)
        ) { camera, storage -> camera.granted && storage.granted }
            .subscribe { allGranted: Boolean ->
                if (allGranted) {
                    // Allows one image, no video, and a 3-column grid; the picked path comes back
                    // through onActivityResult.
                    ImagePicker.getInstance()
                        .setChooseType(requestCode)
                        .setShowCamera(true)
                        .setMaxCount(1)
                        .setShowVideo(false)
                        .setSpanCount(3)
                        .setThemeColor(resources.getColor(R.color.black))
                        .start(this)
                } else {
                    Toast.makeText(this, "Please allow permission", Toast.LENGTH_SHORT).show()
                }
            }
    }

    fun showCountryPicker() {
        val activity = this

        // The dialog is seeded with the country currently shown so that it can preselect it.
        WheelChooseDialog<ChoiceBean>(this, countries, binding.tvCountry.text.toString()).setOnItemSelectListener(object :
                WheelChooseDialog.OnItemSelectListener<ChoiceBean> {

                override fun onItemSelected(item: ChoiceBean) {
                    EventTracker.of("个人信息").putParam("设置成功", "国家").send()
                    binding.tvCountry.text = item.name
                    // countryId is stored as a string and converted back with toInt in
                    // saveUserInfo.
                    activity.countryId = item.countryId.toString()
                    activity.countryName = item.name
                }

                override fun onCancel() {}
            }).show()
    }

    private fun saveUserInfo() {
        val firstName = binding.etFirstName.text.toString()
        val lastName = binding.etLastName.text.toString()
        val email = binding.etEmail.text.toString()
        val phoneNumber = binding.etPhone.text.toString()
        val company = binding.etCompany.text.toString()
        val jobTitle = binding.etJobTitle.text.toString()
        val introduction = binding.tvMessage.validateAndGetText(false)

        // Only the fields on the form are overwritten; every other field of userInfo is posted as
        // the server sent it.
        userInfo!!.first_name = firstName
        userInfo!!.last_name = lastName
        if (StringUtils.isNotEmpty(countryId)) {
            userInfo!!.country_id = countryId.toInt()
            userInfo!!.country = countryName
        }
        userInfo!!.email = email
        userInfo!!.telephone = phoneNumber
        userInfo!!.en_company_name = company
        // The company text is written to both en_company_name and company.
        userInfo!!.company = company
        userInfo!!.job_title = jobTitle
        userInfo!!.introduction = introduction

        // With nothing selected, industry_chain_en keeps whatever value userInfo already had.
        if (selectedIndustryNames.size > 0) {
            userInfo!!.industry_chain_en = selectedIndustryNames.joinToString(",")
        }

        userInfo!!.avatar = avatarUrl

        // The body has the shape {"info_id": ..., "meeting_user_info": {...}}.
        val mapParam = ArrayMap<String, Any?>()
        mapParam["info_id"] = meetingInfo!!.info_id
        mapParam["meeting_user_info"] = userInfo

        val body = JsonUtils.toJsonString(mapParam)

        addSubscription(AppointmentApi.updateUserInfo(body!!).subscribe(
                { tokenResult ->
                    if (tokenResult.code == 0) {
                        // Code 0 means the update succeeded: the session is refreshed before the
                        // screen finishes.
                        SessionManager.getInstance().refresh()
                        finish()
                    } else {
                        ToastUtils.showShortToast(tokenResult.msg)
                    }
                },
                { ToastUtils.showShortToast("modify fail") }))
    }

    // 图片选择器的回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        // Only OK results with request code 4132 and data are handled, and the first selected path
        // becomes the upload source.
        if (resultCode == RESULT_OK && requestCode == 4132 && result != null) {
            val resultPaths = result.getStringArrayListExtra("selected_result")
            if (resultPaths!!.size > 0) {
                avatarPath = resultPaths[0]
            }
            uploadAvatar()
        }
        // super is called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, result)
    }

    override fun onBackPressed() {
        // After the default back handling finishes this screen, MainActivity is opened with
        // position 3.
        super.onBackPressed()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("position", 3)
        startActivity(intent)
    }

    // 处理图片上传
    private fun uploadAvatar() {

        // The loading indicator is shown while the upload runs.
        binding.pLoading.visibility = View.VISIBLE

        HashMap<String, String>().put("X-API-KEY", UserSession.API_KEY)

        val activity = this
        // On success, the local file is displayed through Glide and the server's avatar URL is
        // stored, since that URL is what saveUserInfo sends.
        UserCenterApi.uploadAvatar(File(avatarPath)).subscribe(
                { avatarUploadResult ->
                    binding.pLoading.visibility = View.GONE
                    if (avatarUploadResult.success()) {
                        ToastUtils.showShortToast("success")
                        Glide.with(activity).load(avatarPath).into(binding.ivHead)
                        binding.ivHead.setBackgroundResource(0)
                        binding.ivDelHead.visibility = View.VISIBLE
                        avatarUrl = avatarUploadResult.data.avatar
                    } else {
                        ToastUtils.showShortToast(avatarUploadResult.msg)
                    }
                },
                { throwable -> ToastUtils.showShortToast("upload error" + throwable.message) })
    }

    /** 当用户获取到接口的个人信息后，填充所有内容  */
    @SuppressLint("SetTextI18n")
    fun fillForm(info: MeetingUserBean.MeetingUserInfo, showAlert: Boolean) {
        // userInfo must be replaced first, because getCountryName reads it and saveUserInfo later
        // edits this same object.
        userInfo = info

        binding.etFirstName.setText(info.first_name)
        binding.etLastName.setText(info.last_name)
        binding.tvCountry.text = getCountryName()
        binding.etEmail.setText(info.email)
        binding.etPhone.setText(info.telephone)
        binding.etCompany.setText(info.companyShow)
        binding.etJobTitle.setText(info.job_title)
        binding.tvMessage.setText(info.introduction)
        binding.tvNum.text = info.introduction.length.toString() + "/1000"
        // The identity line is shown only in complete-info mode and only when the description is
        // non-empty.
        if (info.getIdentityDesc() != "" && showAlert) {
            binding.tvIdentity.visibility = View.VISIBLE
            binding.tvIdentity.text = info.getIdentityDesc()
        } else {
            binding.tvIdentity.visibility = View.GONE
        }
        // industry_chain is split on commas, and every matching industry is marked selected; for
        // example, "Finance,Energy" selects both chips if both appear in the list.
        for (str in info.industry_chain.split(",")) {
            for (bean in industries) {
                if (str == bean.name) {
                    bean.isSelect = true
                    selectedIndustryNames.add(bean.name)
                }
            }
        }
        if (info.avatar != "") {
            binding.ivHead.setBackgroundResource(0)
            Glide.with(this).load(info.avatar).into(binding.ivHead)
            binding.ivDelHead.visibility = View.VISIBLE
            avatarUrl = info.avatar
        }
        // Gives the adapter the industries list itself, so click positions and the isSelect flags
        // stay in step.
        baseQuickAdapter.setNewData(industries)
    }

    companion object {
        /**
         * The info goes under "data", which loadInitialData reads back.
         */
        fun start(context: Context, info: InletMeetingBean.MeetingInfo?) {
            val intent = Intent(context, RegisterMeetActivity::class.java)
            intent.putExtra("data", info)
            context.startActivity(intent)
        }
    }

    /**
     * A stored country name is preferred. Otherwise a country_id other than -1 is looked up in
     * countries; for example, an empty country with id 7 returns the name of the ChoiceBean whose
     * countryId is 7. If neither matches, the result is empty.
     */
    fun getCountryName(): String {
        if (userInfo!!.country != "") {
            return userInfo!!.country
        }
        if (userInfo!!.country_id != -1) {
            if (countries.size > 0) {
                for (i in 0 until countries.size) {
                    if (userInfo!!.country_id == countries[i].countryId) {
                        return countries[i].name
                    }
                }
            }
        }
        return ""
    }
}
