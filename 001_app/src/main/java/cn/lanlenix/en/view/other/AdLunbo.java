/*
 * Shows an endless image carousel of AdList.Ad items. setImagesInfo builds pageCount+2 pages in a
 * ViewPager: page 0 repeats the last ad and page pageCount+1 repeats the first. When the pager
 * goes idle on one of these copies, PageChangeListener jumps without animation to the matching
 * real page. A Handler reposts autoPlayRun every 3000 ms to advance the page; the running and
 * paused flags decide whether each tick moves, and dragging clears running. With runBySelf false
 * and a single ad, a plain ImageView replaces the pager. Page and image clicks hand the ad to
 * ItemClickListener. setRunBySelf and setType take effect only on the next setImagesInfo.
 */
package cn.lanlenix.en.view.other;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.lanlenix.en.R;
import cn.lanlenix.en.model.live.AdList;

import java.util.ArrayList;
import java.util.List;

import app.util2.ScreenUtils;
import app.date.StringUtils;

public class AdLunbo extends FrameLayout {

    public static final int POINT_TYPE_RECT = 1;
    public static final int POINT_TYPE_OVAL = 2;

    public int pageCount;
    /**
     * Pager page index that autoPlayRun advances from; real ads occupy pages 1..pageCount.
     */
    public int currentPosition;
    public int pageIndex;
    public boolean running;
    public boolean paused;

    public Context context;
    public ViewPager viewPager;
    public LinearLayout dotContainer;
    public List<ItemHolder> holders;

    public int dotMarginLeft;

    public List<ImageView> dotViews;

    public int dotSelector = R.drawable.dot_selector;
    public int dotGravity = Gravity.RIGHT;
    public int pointType = POINT_TYPE_RECT;

    public static final int AUTO_PLAY_INTERVAL = 3000;

    public ItemClickListener itemClickListener;

    public List<AdList.Ad> dataList;
    public LoopPagerAdapter adapter;
    public ImageView singleImage;
    public boolean runBySelf = true;
    /**
     * Non-null only in single-image mode, where contentClickListener reports it instead of reading
     * a view tag.
     */
    public AdList.Ad singleData;

    public AdLunbo(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, POINT_TYPE_RECT);
    }

    public AdLunbo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLunbo(Context context) {
        this(context, null);
    }

    public AdLunbo(Context context, AttributeSet attrs, int defStyleAttr, int type) {
        super(context, attrs, defStyleAttr);
        this.dataList = new ArrayList<>();
        this.singleData = null;
        this.context = context;
        pointType = type;
        initData();
        initView();
    }


    public final Runnable autoPlayRun = new Runnable() {
        @Override
        public void run() {
            // While a drag is in progress or auto play is paused, the runnable keeps polling every
            // interval without moving, so advancing resumes by itself once the flags allow it.
            if (!running || paused) {
                handler.postDelayed(autoPlayRun, AUTO_PLAY_INTERVAL);
                return;
            }
            // Example with pageCount 3: positions go 1→2→3→4, and page 4 is the copy of the first
            // ad. The idle handler normally resets the position to 1; if it has not, 4 % 4 + 1 =
            // 1, the pager jumps to page 1 with no animation, and the runnable is posted again at
            // once so that page 2 slides in without a pause.
            currentPosition = (currentPosition % (pageCount + 1) + 1);
            if (currentPosition == 1) {
                viewPager.setCurrentItem(currentPosition, false);
                handler.post(autoPlayRun);
            } else {
                viewPager.setCurrentItem(currentPosition);
                handler.postDelayed(autoPlayRun, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public final void initData() {
        runBySelf = true;
        holders = new ArrayList<ItemHolder>();
        dotViews = new ArrayList<ImageView>();
    }

    /**
     * Adds one dot per ad, spaced by a 5dp left margin. Each dot's tag is its ad index, which
     * dotClickListener maps to page index+1. Dot 0 starts selected to match page 1, where
     * setupAdapter starts.
     */
    public final void createDots() {
        dotMarginLeft = ScreenUtils.dpToPx(context, 5.0F);
        dotContainer.removeAllViews();
        dotViews.clear();
        dotContainer.setGravity(dotGravity);
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = dotMarginLeft;
            dot.setImageResource(dotSelector);
            dotContainer.addView(dot, layoutParams);
            dot.setTag(i);
            dot.setOnClickListener(dotClickListener);
            dotViews.add(dot);
        }
        if (dotViews.size() > 0) {
            dotViews.get(0).setSelected(true);
        }
    }

    /**
     * Inflates one fixed view per pager page (pageCount+2). All of these views share
     * contentClickListener, which reads the ad from the tag that bindHolder sets.
     */
    public final void createHolders() {
        holders.clear();
        for (int i = 0; i < pageCount + 2; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.ad_lunbo_content, null);
            ImageView imageView = view.findViewById(R.id.iv_lunbo);
            view.setOnClickListener(contentClickListener);
            holders.add(new ItemHolder(view, imageView));
        }
    }

    public final void initView() {
        holders.clear();
        // With attachToRoot true the inflated layout is added to this FrameLayout. The page
        // listener is registered only once here, because later calls to setImagesInfo just replace
        // the adapter.
        View layout = LayoutInflater.from(context).inflate(R.layout.ad_lunbo_layout, this, true);
        viewPager = layout.findViewById(R.id.vp);
        dotContainer = layout.findViewById(R.id.ll_dot);
        singleImage = layout.findViewById(R.id.iv);
        viewPager.addOnPageChangeListener(new PageChangeListener());

        viewPager.setFocusable(true);
    }

    public void setImagesInfo(List<AdList.Ad> imagesInfo) {
        // Null or empty input returns at once and leaves the current pages, dots and timer
        // untouched.
        if (imagesInfo == null || imagesInfo.size() <= 0) {
            return;
        }
        pageCount = imagesInfo.size();
        // The single-image mode applies only when self-play is off and there is exactly one ad; it
        // returns before the pager is rebuilt.
        if (!runBySelf && pageCount == 1) {
            singleData = imagesInfo.get(0);
            singleImage.setVisibility(VISIBLE);
            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(imagesInfo.get(0).getPic_url())
                    .placeholder(R.mipmap.zhibo_default_pic)
                    .centerCrop()
                    .into(singleImage);
            singleImage.setOnClickListener(contentClickListener);
            return;
        } else {
            singleData = null;
            singleImage.setVisibility(GONE);
        }
        // The order matters. The old adapter is detached, then the dots and holders are rebuilt
        // for the new pageCount, and then setupAdapter attaches a new adapter, returns to page 1
        // and restarts the timer.
        viewPager.setAdapter(null);
        createDots();
        createHolders();
        setupAdapter();

        // dataList must be filled before bindHolder, because bindHolder reads the Ad at each
        // position from dataList.
        this.dataList.clear();
        this.dataList.addAll(imagesInfo);
        // 首尾各多一页，分别显示最后一张和第一张，用于循环滚动
        for (int i = 0; i < pageCount + 2; i++) {
            // Example with pageCount 3: holder 0 gets ad 2, holders 1 to 3 get ads 0 to 2, and
            // holder 4 gets ad 0.
            if (i == 0) {
                bindHolder(pageCount - 1, holders.get(i));
            } else if (i == pageCount + 1) {
                bindHolder(0, holders.get(i));
            } else {
                bindHolder(i - 1, holders.get(i));
            }
        }
        // Together with getItemPosition, this recreates every page, so instantiateItem runs again
        // with the bound positions and loads the images.
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRunBySelf(boolean runBySelf) {
        this.runBySelf = runBySelf;
    }

    /**
     * Only POINT_TYPE_OVAL changes the dot drawable and centres the dots; any other value keeps
     * the current drawable and gravity.
     */
    public void setType(int point_type) {
        pointType = point_type;
        if (pointType == POINT_TYPE_OVAL) {
            dotSelector = R.drawable.dot_selector_ovel;
            dotGravity = Gravity.CENTER;
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < dotViews.size(); i++) {
                // The dot for ad i matches page i+1. On the two copy pages no dot matches, until
                // the idle jump selects the real page.
                dotViews.get(i).setSelected(i == (position - 1));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // On the copy pages the pager is jumped without animation: page 0 goes to page
                    // pageCount, which shows the same last ad, and page pageCount+1 goes to page
                    // 1. currentPosition is then synced so that auto play continues from the page
                    // the user left.
                    if (viewPager.getCurrentItem() == 0) {
                        viewPager.setCurrentItem(pageCount, false);
                    } else if (viewPager.getCurrentItem() == pageCount + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                    currentPosition = viewPager.getCurrentItem();
                    running = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    running = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    running = true;
                    break;
            }
        }
    }

    public OnClickListener dotClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Restarts the timer so that the next automatic advance comes a full interval after
            // the tap.
            handler.removeCallbacks(autoPlayRun);
            handler.postDelayed(autoPlayRun, AUTO_PLAY_INTERVAL);
            int position = (int) v.getTag();
            viewPager.setCurrentItem(position + 1);
        }
    };

    public final void loadImage(String url, ImageView imageView) {
        // Glide requests use the application context, so they are not tied to an Activity or
        // Fragment lifecycle.
        com.bumptech.glide.Glide.with(context.getApplicationContext()).load(url).centerCrop().into(imageView);
    }

    public void setAutoPlayPaused(boolean isAutoPlayPause) {
        // autoPlayRun keeps rescheduling while paused, so clearing the flag resumes auto play
        // without another start call.
        this.paused = isAutoPlayPause;
    }

    public OnClickListener contentClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                if (singleData != null) {
                    itemClickListener.onItemClick(v, singleData);
                } else {
                    // The tag is the AdList.Ad set by bindHolder.
                    AdList.Ad data = (AdList.Ad) v.getTag();
                    itemClickListener.onItemClick(v, data);
                }
            }
        }

    };

    public interface ItemClickListener {
        void onItemClick(View view, AdList.Ad data);
    }

    public void release() {
        // Removes every pending autoPlayRun, which ends auto play. It also clears context, which
        // loadImage, createDots and createHolders all read.
        handler.removeCallbacksAndMessages(null);
        context = null;
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds this view.
     */
    public Handler handler = new Handler();

    public final void setupAdapter() {
        // Every autoPlayRun reposts itself. Clearing the queue first keeps repeated setImagesInfo
        // calls from leaving two timer chains running at once.
        handler.removeCallbacksAndMessages(null);
        adapter = new LoopPagerAdapter();
        viewPager.setAdapter(adapter);
        currentPosition = 1;
        viewPager.setCurrentItem(1);
        if (pageCount > 0 && runBySelf) {
            startAutoPlay();
        }
    }

    public final void startAutoPlay() {
        running = true;
        paused = false;
        handler.postDelayed(autoPlayRun, AUTO_PLAY_INTERVAL);
    }

    public final void bindHolder(int position, ItemHolder viewHolder) {
        viewHolder.position = position;
        // The tag holds the Ad object for click reporting, and position holds the ad index that
        // instantiateItem uses to load the image.
        viewHolder.itemView.setTag(dataList.get(position));
    }

    public class ItemHolder {

        public View itemView;
        public ImageView imageView;
        /**
         * -1 means unbound; instantiateItem then skips loading an image.
         */
        public int position = -1;

        public ItemHolder(View view, ImageView imageView) {
            this.itemView = view;
            this.imageView = imageView;
        }
    }

    public class LoopPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            // pageCount+2 after setImagesInfo, and 0 before it, since holders starts empty.
            return holders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // POSITION_NONE：notifyDataSetChanged 时重新创建所有页面
        @Override
        public int getItemPosition(Object object) {
            return -2;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view pre-inflated for this position is reused and not created here, and the
            // image is loaded only when the holder is bound to a valid ad with a non-empty URL.
            if (holders.get(position).position >= 0 &&
                    holders.get(position).position < dataList.size()) {
                AdList.Ad data = dataList.get(holders.get(position).position);
                if (data != null && StringUtils.isNotEmpty(data.getPic_url())) {
                    loadImage(data.getPic_url(), holders.get(position).imageView);
                }
            }
            container.addView(holders.get(position).itemView);
            return holders.get(position).itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the view lets the same holder view be added again when the pager
            // re-instantiates this position.
            container.removeView(holders.get(position).itemView);
        }
    }
}
