/*
 * Sets the inflated ActAttendeesListBinding layout as the screen's content, then runs initData,
 * initViews and setupListeners in that order.
 */
package cn.lanlenix.en.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ActAttendeesListBinding

/**
 * 参会人员列表Activity
 */
class AttendeesListActivity : ShowDialogBaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: ActAttendeesListBinding by lazy {
        ActAttendeesListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initViews()
        setupListeners()
    }

    private fun initData() {

    }

    private fun initViews() {

    }

    fun setupListeners() {

    }

    companion object {
        /**
         * The value passed as meetingId is stored in the Intent under the key "index".
         */
        fun launch(context: Context, meetingId: Int) {
            val intent = Intent(context, AttendeesListActivity::class.java).apply {
                putExtra("index", meetingId)
            }
            context.startActivity(intent)
        }
    }
}
