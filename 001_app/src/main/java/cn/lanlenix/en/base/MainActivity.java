/*
 * Runs the app's main screen: a row of five bottom tabs over a ViewPager2 whose swipe paging is
 * turned off, so pages change only through selectTab. initViews builds each tab with addTab, hands
 * the shared tab list to TabPagerAdapter, and registers a download receiver and an update check.
 * TabPagerAdapter creates one fragment per tab name. Tab clicks, onResume, onNewIntent and
 * restored state all lead into selectTab, which moves the pager, shows the AI button only on the
 * Metrix tab and restyles every tab. On start the screen may also show an ad dialog, at most once
 * per three days, and a keyboard watcher hides the tab bar while the soft keyboard is open.
 */
package cn.lanlenix.en.base;

import app.util.ColorUtil;
import app.util.SoftKeyboardWatcher;
import app.util.ToastUtils;
import app.util.UserSession;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.api.AdApi;
import app.meeting.GroupWebSocketManager;
import app.meeting.ui.MeetingListFragment;
import app.news.list.NewsPageFragment;
import app.date.LogUtils;
import app.account.MyFragment;
import app.detail.PriceTabFragment;
import app.ui.AdDialog;
import app.ui.ItemViewHolder;
import events.EventsFragment;
import hybrid.HybridWebFragment;

import cn.lanlenix.en.R;
import cn.lanlenix.en.model.live.AdBean;
import cn.lanlenix.en.utils.UpdateUtil;

import session.SessionManager;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MainActivity extends BaseActivity {


    /**
     * =============> 对外可见变量 <===================
     **/
    public final String priceName = "Price";
    public final String newsName = "News";
    public final String metrixName = "Metrix";
    public final String eventsName = "Events";
    public final String meetingName = "Meeting";
    public final String meName = "Me";
    public static final String[] tabTitles = {"行情", "新闻", "用户中心"};
    /**
     * =============> 变量 <===================
     **/
    public LinearLayout tabContainer;
    public ViewPager2 viewPager;
    public ImageView aiButton;
    /**
     * Index of the shown tab: written by selectTab, saved in onSaveInstanceState, and read back in
     * onResume and onRestoreInstanceState.
     */
    public int selectedPosition = 0;
    public List<TabHolder> tabs;
    public TabHolder firstTab;
    public TabHolder meTab;
    public BroadcastReceiver downloadReceiver;
    public Fragment currentFragment;
    public TabPagerAdapter pagerAdapter;

    /**
     * =============> onCreate 相关 <===================
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        initViews();
        loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the group WebSocket manager's shared state when the main screen is destroyed.
        GroupWebSocketManager.Companion.getInstance().clearAll();
        if (downloadReceiver != null) {
            // unregisterReceiver throws if the receiver is not registered; that exception is
            // swallowed so teardown continues.
            try {
                unregisterReceiver(downloadReceiver);
            } catch (Exception ignore) {
            }
        }
    }

    public long lastBackPressTime = 0;
    /**
     * Back must be pressed twice within this many milliseconds to close the screen.
     */
    public long exitIntervalMs = 1500;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at 10000 ms stores that time and shows the toast; a second
            // press at 11200 ms gives 1200, not above 1500, so finish runs. Returning true
            // consumes the key in both branches.
            if (System.currentTimeMillis() - lastBackPressTime > exitIntervalMs) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.showShortToast("Press again to exit the program");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under currentPosition so a recreated activity reopens the same tab.
        outState.putInt("currentPosition", selectedPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // 恢复选中位置
        int restoredPosition = savedInstanceState.getInt("currentPosition", -1);
        // The -1 default means the key was absent, and then the tab chosen in onCreate stays.
        // Because onCreate has already filled tabs, selectTab takes effect here.
        if (restoredPosition >= 0) {
            selectedPosition = restoredPosition;
            selectTab(restoredPosition); // 更新tab UI
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //已登录时刷新会话数据
        if (UserSession.isLoggedIn()) {
            SessionManager.getInstance().refresh();
        }
        // The stored tab is reapplied on each resume so the pager and the tab styling stay in
        // step.
        selectTab(selectedPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logInfoMessage("onActivityResult   main activity ");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a position extra other than -1 changes the tab. The value must be a valid index, 0
        // to 4 for the five tabs, or tabs.get inside selectTab throws.
        if (null == intent || intent.getIntExtra("position", -1) == -1) return;
        int index = intent.getIntExtra("position", -1);
        selectedPosition = index;
        selectTab(index);
    }

    @Override
    public void onBackPressed() {
        // Sends the task to the background instead of finishing the activity.
        moveTaskToBack(false);
    }

    private void initViews() {
        tabContainer = findViewById(R.id.tabs);
        aiButton = findViewById(R.id.ivAi);
        // The list must exist before addTab runs, because each tab takes the current list size as
        // its position.
        tabs = new ArrayList<>();
        viewPager = findViewById(R.id.vp);
        // With swiping off, tab clicks and selectTab are the only way pages change.
        viewPager.setUserInputEnabled(false); // ❌ 禁用滑动翻页
        addTab(R.drawable.main_tab_price, priceName, priceName);
        addTab(R.drawable.main_tab_news, newsName, newsName);
        addTab(R.mipmap.icon_ai, metrixName, metrixName);
        addTab(R.drawable.main_tab_live, eventsName, eventsName);
        meTab = addTab(R.drawable.main_tab_me, meName, meName);
        selectTab(selectedPosition);
        pagerAdapter = new TabPagerAdapter(this, tabs);
        viewPager.setAdapter(pagerAdapter);
        // 可选：监听页面变化
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }
        });
        // 配置
        viewPager.setOffscreenPageLimit(tabs.size()); // 缓存所有 fragment
        // 注册下载完成广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downloadReceiver = new UpdateUtil.DownLoadCompleteReceiver();
        // Registered as not exported; onDestroy unregisters it.
        ContextCompat.registerReceiver(this, downloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        UpdateUtil.checkUpdate(this);
        // The insets are read from the content view to get the status bar height for the keyboard
        // watcher.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), this::onApplyWindowInsets);
    }

    // 处理窗口插图
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the status bar's top inset is used, and it is passed to the keyboard watcher as the
        // status bar height.
        int inset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        SoftKeyboardWatcher softKeyboardWatcher = SoftKeyboardWatcher.attach(this);
        softKeyboardWatcher.setStatusBarHeight(inset).setListener(new KeyboardVisibilityListener(this));
        // Removing the listener makes this run only once, so the watcher is attached a single time
        // even if insets are dispatched again.
        ViewCompat.setOnApplyWindowInsetsListener(view, null);
        return insets;
    }

    /**
     * Shows the first advert of the first info entry when the response succeeds and that advert is
     * non-null. It then stores the request time, in seconds, under AdTime so that loadAd skips
     * requests for three days. With no info entries or no adverts, nothing is shown and AdTime
     * stays unchanged, so the next launch asks again.
     */
    public final void onAdLoaded(long currentTimestamp, AdBean adBean) {
        if (adBean.success()) {
            if (adBean.getData().getInfo().size() > 0) {
                for (int i = 0; i < adBean.getData().getInfo().get(0).getAdverts().size(); i++) {
                    if (adBean.getData().getInfo().get(0).getAdverts().get(0) != null) {
                        AdDialog dialog = new AdDialog(this, adBean.getData().getInfo().get(0).getAdverts().get(0));
                        dialog.show();
                        UserSession.getInstance().putLong("AdTime", currentTimestamp);
                        return;
                    }
                }
            }
        }
    }

    public final void loadAd() {
        long lastAdTime = UserSession.getInstance().getLong("AdTime", 0L);
        // Seconds, matching the unit that onAdLoaded stores in AdTime.
        long currentTimestamp = System.currentTimeMillis() / 1000;
        // 三天内已展示过广告则不再请求
        if (currentTimestamp - lastAdTime <= 259200L && lastAdTime != 0) {
            return;
        }
        AdApi.getAdPositions().subscribe(adBean -> onAdLoaded(currentTimestamp, adBean), throwable -> {
            throwable.printStackTrace();
            // A failed request leaves AdTime untouched, so the ad is tried again on the next
            // start.
            ToastUtils.showShortToast("error");
        });
    }

    /**
     * =============> tab 数据结构 <===================
     **/
    public static class TabHolder extends ItemViewHolder {

        /**
         * The colors are static and resolved once when the class loads. The selected tab uses the
         * resource color; other tabs use gray or the default color depending on the theme.
         */
        public static final int defaultTextColor = Color.parseColor("#4D5E75");
        public static final int grayTextColor = Color.parseColor("#A3A3A3");
        public static final int selectedTextColor = ColorUtil.getColorRes(R.color.s_D7000F);
        public String tabName;

        @Override
        public void bind() {
            // Marks the tab active: the icon goes into its selected state and the title takes the
            // selected color.
            imageView.setSelected(true);
            titleView.setTextColor(selectedTextColor);
        }

        @Override
        public void recycle() {
            imageView.setSelected(false);
            // The theme key is read on every call, so a theme change shows at the next selectTab.
            if ("themeStyleGreen".equals(UserSession.getInstance().getString("themeStyle"))) {
                titleView.setTextColor(grayTextColor);
            } else {
                titleView.setTextColor(defaultTextColor);
            }

        }
    }

    /**
     * Inflates one tab view, wires it to tabClickListener, adds it to both tabs and the tab bar,
     * and returns the holder. Position is the list size before the add, so the first tab gets 0
     * and the fifth gets 4, matching the pager indexes and the tag read on click.
     */
    public TabHolder addTab(int iconId, CharSequence title, String tabName) {
        TabHolder tab = new TabHolder();
        tab.container = (LinearLayout) getLayoutInflater().inflate(R.layout.main_tab, tabContainer, false);
        tab.container.setOnClickListener(tabClickListener);
        tab.imageView = tab.container.findViewById(R.id.iv);
        tab.imageView.setImageResource(iconId);
        tab.titleView = tab.container.findViewById(R.id.tv);
        tab.titleView.setText(title);
        tab.position = tabs.size();
        tab.container.setTag(R.id.tab_position, tab.position);
        tab.tabName = tabName;
        tabs.add(tab);
        tabContainer.addView(tab.container);
        return tab;
    }

    /**
     * =============> 渲染相关 <===================
     **/
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in addTab maps the clicked view back to its tab index.
            int position = (int) v.getTag(R.id.tab_position);
            selectTab(position);
        }
    };

    /**
     * Does nothing until initViews creates tabs. Otherwise it jumps the pager without animation
     * and shows aiButton only when the selected tab is Metrix. It also hides the Metrix title
     * while that tab is selected, binds the selected tab and recycles every other one. position
     * must be a valid index into tabs.
     */
    public final void selectTab(int position) {
        if (tabs != null) {
            selectedPosition = position;
            viewPager.setCurrentItem(position, false);
            aiButton.setVisibility(tabs.get(selectedPosition).tabName.equals(metrixName) ? View.VISIBLE : View.GONE);
            for (TabHolder tab : tabs) {
                tab.titleView.setVisibility(position == tab.position && tab.tabName.equals(metrixName) ? View.GONE : View.VISIBLE);
                if (position == tab.position) {
                    tab.bind();
                } else {
                    tab.recycle();
                }
            }
        }
    }

    /**
     * =============> ViewPager2 相关 <===================
     **/
    public class TabPagerAdapter extends FragmentStateAdapter {
        /**
         * Same list instance that the activity fills, so the item count follows the tabs that were
         * added.
         */
        public final List<TabHolder> tabs;

        public TabPagerAdapter(@NonNull FragmentActivity fa, List<TabHolder> tabs) {
            super(fa);
            this.tabs = tabs;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            String tabName = tabs.get(position).tabName;
            switch (tabName) {
                case priceName:
                    return new PriceTabFragment();
                case newsName:
                    return new NewsPageFragment();
                case metrixName:
                    return HybridWebFragment.newInstance("https://ai.tradeportal.example", true);
                case eventsName:
                    return new EventsFragment();
                case meetingName:
                    return new MeetingListFragment(callback -> {
                    });
                case meName:
                    return new MyFragment();
                default:
                    throw new IllegalStateException("Unknown tab name at position " + position);
            }
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }

    /**
     * Example: position 2 gives smm_en_main_fragment:2.
     */
    public final String getFragmentTag(int position) {
        return "smm_en_main_fragment:" + position;
    }

    /**
     * Shows or hides the tab bar and the AI button as the soft keyboard closes and opens.
     */
    public static class KeyboardVisibilityListener implements SoftKeyboardWatcher.SoftKeyboardListener {
        public final MainActivity activity; // 持有Activity引用

        public KeyboardVisibilityListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onKeyboardClosed(int keyboardHeight) {
            if (activity.tabContainer != null)
                activity.tabContainer.setVisibility(View.VISIBLE);
            // The AI button returns only if the selected tab is Metrix, following the same rule as
            // selectTab.
            if (activity.aiButton != null && activity.tabs.get(activity.selectedPosition).tabName.equals(activity.metrixName)) {
                activity.aiButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onKeyboardOpened(int keyboardHeight) {
            if (activity.tabContainer != null)
                activity.tabContainer.setVisibility(View.GONE);
            if (activity.aiButton != null) {
                activity.aiButton.setVisibility(View.GONE);
            }
        }
    }
}
