/*
 * Metal-type picker screen that another screen opens for a result to choose a news metal category.
 * onCreate binds the grid, builds the adapter, then attaches the click listener, in that order
 * because each step uses what the previous one set. The adapter build reads the current selection
 * from the intent and requests the metal list from the news API. A successful response is shown in
 * a wrapping grid with an "All" entry first, and the entry named like the selection is
 * highlighted. Tapping an entry returns its id, name and children to the caller and closes the
 * screen.
 */
package cn.lanlenix.en.news.activity;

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
import cn.lanlenix.en.model.news.NewsAllMetalsBean;
import cn.lanlenix.en.model.news.NewsMetalType;
import cn.lanlenix.en.view.other.TitleView;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.api.NewsApi;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import skin.support.content.res.SkinCompatResources;

import java.util.ArrayList;

public class NewsAllMetalsActivity extends BaseActivity {

    public ArrayList<NewsAllMetalsBean> metalList;
    public String selectedName;
    /**
     * The adapter's data is the response's own metal list, so positions map directly to that list
     * including the inserted "All" at 0.
     */
    public BaseQuickAdapter<NewsMetalType.NewsTypeEnsBean, BaseViewHolder> adapter;
    public RecyclerView metalGrid;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news_all_metals);
        initViews();
        setupAdapter();
        setListeners();
        ScreenTracker.trackScreen(this, "News-Metal selection");
    }

    private void setupAdapter() {
        // Unlike the events picker there is no type extra; the news API is the only source.
        if (getIntent() != null) {
            selectedName = getIntent().getStringExtra("nowSelectorName");
        } else {
            selectedName = "All";
        }
        metalList = new ArrayList<>();

        adapter = new BaseQuickAdapter<NewsMetalType.NewsTypeEnsBean, BaseViewHolder>(R.layout.item_metal) {

            @Override
            public void convert(BaseViewHolder helper, NewsMetalType.NewsTypeEnsBean item) {
                TextView textView = helper.getView(R.id.tvMetal);
                textView.setText(item.getMetal_name_en());

                // Exact match on the English metal name decides the highlight; a caller passing
                // "All" highlights the first entry.
                if (getSelectedName(NewsAllMetalsActivity.this).equals(item.getMetal_name_en())) {
                    textView.setBackgroundResource(R.drawable.shape_red_button);
                    textView.setTextColor(getResources().getColor(R.color.s_D7000F));
                } else {
                    textView.setBackgroundResource(R.drawable.shape_f5f6f9_25);
                    textView.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_gray));
                }
            }
        };

        metalGrid.setLayoutManager(new FlexboxLayoutManager(this));
        metalGrid.setAdapter(adapter);
        loadMetalTypes();
    }

    public static String getSelectedName(NewsAllMetalsActivity activity) {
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

    private void onMetalSelected(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Besides id and name, the chosen item's children are passed back so the caller can offer
        // sub-categories.
        intent.putExtra("metalId", this.adapter.getData().get(position).getMetal_id());
        intent.putExtra("metalName", this.adapter.getData().get(position).getMetal_name_en());
        intent.putExtra("children", this.adapter.getData().get(position).getChildren());
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * The result returns to the fragment's onActivityResult under requestCode with "metalId",
     * "metalName" and "children" extras.
     */
    public static void start(Fragment fragment, int requestCode, String nowSelectorName) {
        Intent intent = new Intent(fragment.getActivity(), NewsAllMetalsActivity.class);
        intent.putExtra("nowSelectorName", nowSelectorName);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Guards against inserting a second "All" entry if another successful response arrives.
     */
    public boolean hasAddedAll = false;
    private void loadMetalTypes() {
        addSubscription(NewsApi.getNewsMetals()
                .subscribe(RxHelper.observerOf(this::onMetalTypesLoaded))
        );
    }

    public final void onMetalTypesLoaded(NewsMetalType newsMetalType){
        if (!hasAddedAll) {
            // Success here is signalled by code 100000, unlike the events picker, which expects 0;
            // any other code leaves the grid empty.
            if (newsMetalType.code == 100000) {
                hasAddedAll = true;
                NewsMetalType.NewsTypeEnsBean bean = new NewsMetalType.NewsTypeEnsBean();
                bean.setMetal_name_en("All");
                bean.setMetal_id("0");
                // The "All" bean with id "0" is inserted directly into the response's list, which
                // then becomes the adapter data; a response of [A, B] shows as [All, A, B].
                newsMetalType.data.getMetals().add(0,bean);
                adapter.setNewData(newsMetalType.data.getMetals());
            }
        }
    }

}
