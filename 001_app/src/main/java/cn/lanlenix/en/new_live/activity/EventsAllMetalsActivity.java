/*
 * Category picker screen that another screen opens for a result to let the user pick one category.
 * onCreate must bind the grid before the adapter is built, and build the adapter before its click
 * listener is attached. The adapter build reads the current selection and the source type from the
 * intent, then loads categories from the conference API or the live API. The first successful
 * response is shown in a wrapping grid with a synthetic "All" entry first, and the entry named
 * like the current selection is highlighted. Tapping an entry returns its id and name to the
 * caller and closes the screen.
 */
package cn.lanlenix.en.new_live.activity;

import app.util.RxHelper;
import app.util.ScreenTracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.model.new_live.ConferenceClassResult;
import cn.lanlenix.en.model.new_live.LiveClassResult;
import cn.lanlenix.en.model.news.NewsAllMetalsBean;
import cn.lanlenix.en.view.other.TitleView;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.api.ConferenceApi;
import app.api.LiveApi2;

import androidx.annotation.Nullable;

import rx.Subscription;

import category.CategoryItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import skin.support.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.List;

public class EventsAllMetalsActivity extends BaseActivity {

    public ArrayList<NewsAllMetalsBean> metalList;
    public String selectedName;
    /**
     * Holds the shown category list; both rendering and the click handler index into its data, so
     * position 0 is the "All" entry once loaded.
     */
    public BaseQuickAdapter<CategoryItem, BaseViewHolder> adapter;
    public RecyclerView metalGrid;
    public int type;  //0表示conference，1表示live

    /**
     * initViews must run first because setupAdapter uses metalGrid, and setListeners must come
     * after setupAdapter because it uses adapter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news_all_metals);
        initViews();
        setupAdapter();
        setListeners();
        ScreenTracker.trackScreen(this, "Events selection");
    }

    private void setupAdapter() {
        if (getIntent() != null) {
            selectedName = getIntent().getStringExtra("nowSelectorName");
            // A missing "type" extra defaults to 0, which selects the conference source in
            // loadCategories.
            type = getIntent().getIntExtra("type",0);
        } else {
            selectedName = "All";
        }
        metalList = new ArrayList<>();

        adapter = new BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.item_metal) {

            @Override
            public void convert(BaseViewHolder helper, CategoryItem item) {
                TextView textView = helper.getView(R.id.tvMetal);
                textView.setText(item.getCategoryName());


                // Highlighting is an exact string match on the category name, so a caller passing
                // "All" highlights the synthetic first entry.
                if (getSelectedName(EventsAllMetalsActivity.this).equals(item.getCategoryName())) {
                    textView.setBackgroundResource(R.drawable.shape_red_button);
                    textView.setTextColor(getResources().getColor(R.color.s_D7000F));
                } else {
                    textView.setBackgroundResource(R.drawable.shape_f5f6f9_25);
                    textView.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_gray));
                }
            }
        };

        // Flexbox lets the category chips wrap across rows by their own widths instead of a fixed
        // column count.
        metalGrid.setLayoutManager(new FlexboxLayoutManager(this));
        metalGrid.setAdapter(adapter);
        loadCategories();
    }

    /**
     * Static accessor used by the anonymous adapter to read the current selection when each item
     * is bound.
     */
    public static String getSelectedName(EventsAllMetalsActivity activity) {
        return activity.selectedName;
    }

    private void initViews() {

        TitleView titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle("All Categories");
        titleView.setLeftVisible(false);
        titleView.setRightVisible(false);

        metalGrid = (RecyclerView)findViewById(R.id.gv_price_alimotals);
    }

    private void setListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> onMetalSelected(adapter, view, position));
    }

    /**
     * The result comes back to the fragment's onActivityResult with requestCode, carrying
     * "metalId" and "metalName" extras.
     */
    public static void start(Fragment fragment, int requestCode, String nowSelectorName,int type) {
        Intent intent = new Intent(fragment.getActivity(), EventsAllMetalsActivity.class);
        intent.putExtra("nowSelectorName", nowSelectorName);
        intent.putExtra("type",type);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Set on the first successful response so the "All" entry is prepended only once; later
     * responses are ignored.
     */
    public boolean hasAddedAll = false;
    public final void loadCategories() {
        Subscription subscription = null;
        // Only 0 means conference; any other value loads live categories. Both request page 1 with
        // up to 100 items.
        if (type == 0) {
            subscription = ConferenceApi.INSTANCE.getCategoryConferences(1,100)
                    .subscribe(RxHelper.observerOf(this::onConferenceClassLoaded));
        } else {
            subscription = LiveApi2.INSTANCE.getLiveCategories(1,100)
                    .subscribe(RxHelper.observerOf(this::onLiveClassLoaded));
        }
        // The subscription is registered with BaseActivity.
        addSubscription(subscription);
    }

    public final void onConferenceClassLoaded(ConferenceClassResult result){
        if (!hasAddedAll) {
            // A non-zero code leaves the grid empty and hasAddedAll false, so a later successful
            // response can still fill it.
            if (result.code == 0) {
                hasAddedAll = true;
                ConferenceClassResult.ConferenceClassDetails details
                        = new ConferenceClassResult.ConferenceClassDetails(-1,"All","All","All","-1","-1");
                // Copying into a new list lets "All" be inserted without changing the response's
                // own list; a response of [A, B] shows as [All, A, B].
                List<CategoryItem> categoryItems = new ArrayList<>(result.getData().getList());
                categoryItems.add(0,details);
                adapter.setNewData(categoryItems);
            }
        }
    }

    /**
     * Mirrors onConferenceClassLoaded for the live source, with the same success code and the same
     * synthetic "All" entry.
     */
    public final void onLiveClassLoaded(LiveClassResult result){
        if (!hasAddedAll) {
            if (result.code == 0) {
                hasAddedAll = true;
                LiveClassResult.LiveClassDetails details
                        = new LiveClassResult.LiveClassDetails(-1,"All","All","All","-1","-1");
                List<CategoryItem> categoryItems = new ArrayList<>(result.getData().getList());
                categoryItems.add(0,details);
                adapter.setNewData(categoryItems);
            }
        }
    }


    public final void onMetalSelected(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The position indexes the adapter's own data, so tapping position 0 returns the synthetic
        // entry's id and the name "All".
        intent.putExtra("metalId", this.adapter.getData().get(position).getCategoryNewsId());
        intent.putExtra("metalName", this.adapter.getData().get(position).getCategoryName());
        setResult(RESULT_OK, intent);
        finish();
    }
}
