/*
 * Shows a promotional poster image and post text for the meeting passed in the fragment arguments,
 * and lets the user copy the text or save the image to the gallery. onCreateView reads the meeting
 * from the "data" argument and sets the title. It then requests the poster by meeting id and wires
 * the click listeners. A response with code 0 fills the image view and the post text, and stores
 * the picture URL in posterUrl, which the download button depends on. Saving first asks for
 * storage permission, then loads that URL again as a Bitmap through Glide and inserts it into the
 * media store.
 */
package cn.lanlenix.en.meeting.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.lanlenix.en.R
import hybrid.BaseFragment
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util.ActivityRxUtils
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.binding.FragmentPosterBinding

class PosterFragment : BaseFragment() {
    private var posterUrl = ""
    private lateinit var binding: FragmentPosterBinding
    /**
     * Assigned only from the "data" argument; it is read right away for the title and the poster
     * request, so the fragment must be created with that Serializable argument.
     */
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPosterBinding.inflate(layoutInflater)
        initLayout()
        val bundle = arguments
        if (bundle?.getSerializable("data") != null){
            meetInfo = bundle.getSerializable("data") as InletMeetingBean.MeetingInfo
        }
        // This must run after meetInfo is assigned, because reading a lateinit property before
        // assignment throws.
        binding.tvPostMeetingTitle.text = "We have created some images to help you promote your event at [${meetInfo.meeting_name}]."
        loadPosterData()
        bindListeners()
        return binding.root
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        println("显示~~~~~~~" + hidden)
    }

    private fun initLayout() {

    }

    private fun bindListeners() {
        binding.tvDownImg.setOnClickListener {
            // posterUrl stays empty until a poster response with code 0 arrives, so a click before
            // that shows a toast instead of attempting a save.
            if (posterUrl != "") {
                savaBitmp()
            }else{
                ToastUtils.showShortToast("poster is null")
            }
        }
        binding.tvCopy.setOnClickListener {
            // Copies whatever tvPost currently shows, which is the server's post_text after a
            // successful load, and reports success without checking the result.
            copyText(requireContext(), binding.tvPost.text.toString())
            ToastUtils.showShortToast("copy success")
        }
    }

    private fun copyText(context: Context, value: String) {
        copyToClipboard(context, value, "smm_copy_text")
    }

    /**
     * Replaces the system clipboard's primary clip with a plain-text clip; copyText always passes
     * "smm_copy_text" as its label.
     */
    private fun copyToClipboard(context: Context, value: String, label: String) {
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(label, value)
        cmb.setPrimaryClip(clipData)
    }

    private fun loadPosterData() {
        EnAppointmentCenter.getPosterInfo(meetInfo.meeting_id.toString())
            .subscribe(
                {
                    // Only code 0 updates the views. Any other code leaves the image, the text and
                    // posterUrl untouched, and stream errors print the stack trace and show a
                    // toast.
                    if (it.code == 0) {
                        // The same default drawable is shown while loading and on failure.
                        // posterUrl is set even if this image load later fails.
                        Glide.with(requireContext())
                            .load(it.data.picture)
                            .placeholder(R.mipmap.smm_default)
                            .error(R.mipmap.smm_default)
                            .into(binding.ivPoster)
                        posterUrl = it.data.picture

                        binding.tvPost.setText(it.data.post_text)
                    }

                },{
                    it.printStackTrace()
                    ToastUtils.showShortToast("get poster error")
                }
            )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }


    @SuppressLint("CheckResult")
    private fun savaBitmp() {
        // A denied permission loads nothing and only shows a toast.
        ActivityRxUtils.storagePermission(requireActivity()).subscribe {
            if (it.granted) {
                // The poster is fetched again by URL as a Bitmap rather than read from ivPoster,
                // so saving does not depend on what the image view shows.
                Glide.with(requireContext())
                    .asBitmap()
                    .load(posterUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val contentResolver = requireContext().contentResolver
                            // The success toast is shown only when insertImage returns a URL.
                            val savedUrl = MediaStore.Images.Media.insertImage(contentResolver, resource, "", "image_file")
                            if (savedUrl != null) {
                                ToastUtils.showShortToast("Saved success")
                            } else {
                                ToastUtils.showShortToast("Save failed")
                            }
                        }
                        // CustomTarget requires this override. Nothing here keeps the bitmap after
                        // it is inserted, so there is nothing to release.
                        override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
                    })

            } else {
                ToastUtils.showShortToast("Please grant permission")
            }
        }
    }





}
