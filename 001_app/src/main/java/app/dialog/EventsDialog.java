/*
 * A bottom sheet that lists recommended events and opens the one tapped. The constructor sizes the
 * window to the full screen width and the content height, anchors it to the bottom, and wires an
 * adapter that starts empty; setEvents later replaces its rows. A tap routes by meeting type to
 * either a native live room or a web page.
 */
package app.dialog;

import app.util2.ScreenUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.WebSmmActivity;
import cn.lanlenix.en.model.new_live.ConferenceResultData;
import cn.lanlenix.en.model.new_live.EventsListModel;
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity;

import java.util.ArrayList;
import java.util.List;

import app.live.adapter.EventsListAdapter;

import app.binding.DialogActivitiesRecommendBinding;

/**
 * 推荐展示会弹窗
 */
public class EventsDialog extends Dialog {

    private DialogActivitiesRecommendBinding binding;
    private EventsListAdapter eventsAdapter;

    public EventsDialog(Context context) {
        super(context, R.style.MyEventsDialog);
        binding = DialogActivitiesRecommendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(true);

        // 初始化视图
        setupViews();
    }


    /**
     * 初始化视图
     */
    private void setupViews() {
        eventsAdapter = new EventsListAdapter(new ArrayList<>());
        eventsAdapter.setOnItemClickListener((adapter, view, position) -> {
            ConferenceResultData.ConferenceDetails liveData = eventsAdapter.getData().get(position).getLiveData();
            // Rows whose live data is null do nothing when tapped.
            if (liveData != null) {
                // Meeting type 3 opens the live room by id; every other type loads the event's PC
                // URL in a web activity.
                if (liveData.getMeeting_type() == 3) {
                    NewLiveRoomActivity.Companion.start(getContext(),liveData.getId());
                } else {
                    WebSmmActivity.launch(getContext(), liveData.getPcUrl());
                }

            }
        });
        binding.rvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRecommend.setAdapter(eventsAdapter);
    }

    /**
     * Replaces the whole list rather than appending; the adapter exists as soon as the constructor
     * returns.
     */
    public EventsDialog setEvents(List<EventsListModel> events) {
        eventsAdapter.setNewData(events);
        return this;
    }
}
