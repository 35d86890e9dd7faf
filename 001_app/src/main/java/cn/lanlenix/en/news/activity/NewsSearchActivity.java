/*
 * Runs a keyword news search screen that shows a chip list of recent keywords until a search
 * starts, then a paged result list. A search starts from the keyboard's search action or from a
 * tapped history chip; both set `keyword`, reset `page` to 1 and call loadSearchResults. The reply
 * handlers append pages and stop load-more on a short page. Recent keywords live in
 * `searchHistory`, are capped at ten with the newest first, and are saved as a JSON string in
 * UserSession after every change. `searchSeq` makes only the latest request's reply or error touch
 * the list.
 */
package cn.lanlenix.en.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.model.proto.Newscenter;
import cn.lanlenix.en.model.proto.Newscenter.NewsProfile;
import app.ui.RoundedCornersTransformation;
import app.util.ToastUtils;
import app.util.JsonUtils;
import app.util.KeyboardUtils;
import app.util.ListUtils;
import app.util.UserSession;
import app.date.StringUtils;
import app.util2.DateUtils;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.api.NewsApi;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchActivity extends BaseActivity {

  private TextView cancelView, emptyView;

  private RecyclerView historyList;

  private EditText searchInput;
  private ImageView clearView;

  private ConstraintLayout historyLayout;

  /**
   * `page` is 1-based and is raised before a load-more request, then lowered again by the reply or
   * error handler if that page fails, so the next scroll retries it.
   */
  private int page = 1,
      pageSize = 20;
  private String  keyword = "";
  /**
   * 本页搜索历史
   */
  private List<String> searchHistory;


  private RecyclerView resultList;

  private BaseQuickAdapter<NewsProfile, BaseViewHolder> newsAdapter;
  private BaseQuickAdapter<String, BaseViewHolder> historyAdapter;

  /**
   * Set once a search has run; the cancel button uses it to return to the history view instead of
   * closing the screen.
   */
  private boolean hasQuery = false;

  /**
   * Raised by every loadSearchResults call, so a callback can tell whether a newer request has
   * started since its own.
   */
  private int searchSeq = 0;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_news_search);
    initViews();
    // Must run after initViews, because it fills `historyAdapter` and toggles `historyLayout`,
    // which are created there.
    loadHistory();
  }

  private void initViews() {
    ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
            .setOrientation(1)
            .build();
    cancelView = (TextView) findViewById(R.id.tv_cancel);
    emptyView = (TextView) findViewById(R.id.tvEmpty);
    clearView = (ImageView) findViewById(R.id.iv_del);
    searchInput = (EditText) findViewById(R.id.et_search);
    historyLayout = (ConstraintLayout) findViewById(R.id.cl_history);
    historyList = (RecyclerView) findViewById(R.id.rv_search_history);
    historyList.setLayoutManager(chipsLayoutManager);

    resultList = (RecyclerView) findViewById(R.id.rcv);
    resultList.setLayoutManager(new LinearLayoutManager(this));

    newsAdapter = new BaseQuickAdapter<NewsProfile, BaseViewHolder>(R.layout.item_live) {
      @Override
      protected void convert(BaseViewHolder helper, NewsProfile item) {
        helper.setText(R.id.tvLiveName, item.getTitleEng());
        helper.setText(R.id.tvDate, DateUtils.format(item.getPubDate(), "MMM d, YYYY HH:mm 'GMT+8'"));
        // Rows are recycled, so both branches set the thumbnail's visibility; a null or empty
        // thumb hides the image instead of showing the placeholder.
        if (item.getThumb() != null && !item.getThumb().equals("")) {
          helper.getView(R.id.ivThumb).setVisibility(View.VISIBLE);
          Glide.with(mContext).load(item.getThumb()).transform(
                      new RoundedCornersTransformation(NewsSearchActivity.this, 20))
                  .placeholder(R.mipmap.smm_newsdetault).into((ImageView) helper.getView(R.id.ivThumb));
        } else {
          helper.getView(R.id.ivThumb).setVisibility(View.GONE);
        }
      }
    };
    newsAdapter.setEnableLoadMore(true);
    // The adapter calls loadNextPage when the list is scrolled to its end, until loadMoreEnd is
    // called.
    newsAdapter.setOnLoadMoreListener(this::loadNextPage, resultList);
    newsAdapter.setOnItemClickListener(this::onNewsClick);

    historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_search_news_history) {
      @Override
      protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        helper.addOnClickListener(R.id.iv_del);
      }
    };
    historyAdapter.setOnItemClickListener(this::onHistoryClick);
    historyAdapter.setOnItemChildClickListener(this::onHistoryChildClick);
    historyList.setAdapter(historyAdapter);

    searchInput.setOnEditorActionListener(this::onEditorAction);

    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With results showing, cancel clears them and brings the history back; otherwise it
        // closes the screen.
        if (hasQuery) {
          hasQuery = false;
          historyLayout.setVisibility(View.VISIBLE);
          historyAdapter.setNewData(searchHistory);
          newsAdapter.setNewData(new ArrayList<>());
          emptyView.setVisibility(View.GONE);
          resultList.setVisibility(View.VISIBLE);
        } else {
          finish();
        }
      }
    });
    clearView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clears the list in place, so an adapter already holding this same list sees the change
        // on notifyDataSetChanged.
        historyLayout.setVisibility(View.GONE);
        searchHistory.clear();
        saveHistoryToPrefs();
        historyAdapter.notifyDataSetChanged();
      }
    });
  }

  /**
   * Moves an existing keyword to the front rather than duplicating it. For example, with ten
   * entries and a new keyword, the size reaches 11 and index 10, the oldest, is dropped.
   */
  private void addHistory(String keyword) {
    searchHistory.remove(keyword);
    searchHistory.add(0, keyword);
    if (searchHistory.size() > 10) {
      searchHistory.remove(10);
    }
    saveHistoryToPrefs();
    historyAdapter.notifyDataSetChanged();
  }

  private void removeHistory(int position) {
    // The bounds check ignores a position that no longer matches the list.
    if (position >= 0 && position < searchHistory.size()) {
      searchHistory.remove(position);
      saveHistoryToPrefs();
      historyAdapter.notifyItemRemoved(position);
    }
  }

  private void loadHistory() {
    historyLayout.setVisibility(View.GONE);
    searchHistory = new ArrayList<>();
    String historyJson = UserSession.getInstance().getString(UserSession.NEWS_SEARCH_HISTORY);
    if (StringUtils.isNotEmpty(historyJson)) {
      // The parsed list replaces the empty one, and is only handed to the adapter when it has
      // entries.
      searchHistory = JsonUtils.fromJsonArray(historyJson, String.class);
      if (searchHistory.size() > 0) {
        historyAdapter.setNewData(searchHistory);
        historyLayout.setVisibility(View.VISIBLE);
      }
    }
  }

  private void handleSearchReply(Newscenter.NewsKeywordsSearchReply reply) {
    // A code of 0 with data counts as success; page 1 replaces the rows and later pages are
    // appended.
    if (reply.getCodeMsg().getCode() == 0 && reply.getData() != null) {
      if (page == 1) {
        newsAdapter.setNewData(new ArrayList<>(reply.getData().getNewsListList()));
      } else {
        newsAdapter.addData(new ArrayList<>(reply.getData().getNewsListList()));
      }
      // A page shorter than `pageSize` ends paging. With `pageSize` 20, a reply of 13 items calls
      // loadMoreEnd(true); a reply of exactly 20 allows another load.
      if (ListUtils.isEmpty(reply.getData().getNewsListList()) || reply.getData().getNewsListList().size() < pageSize) {
        newsAdapter.loadMoreEnd(true);
      } else {
        newsAdapter.loadMoreComplete();
      }
    } else {
      ToastUtils.showShortToast(reply.getCodeMsg().getMsg());
      // On failure, a later page is rolled back so it can be requested again, while a failed first
      // page clears the list.
      if (page > 1) {
        page--;
      } else {
        newsAdapter.setNewData(null);
      }
      newsAdapter.loadMoreComplete();
    }
    // The empty view replaces the list whenever no rows remain, including after a failed first
    // page.
    if (newsAdapter.getData().size() > 0) {
      emptyView.setVisibility(View.GONE);
      resultList.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.VISIBLE);
      resultList.setVisibility(View.GONE);
    }
  }

  /**
   * Same rollback as the failed-reply branch, but with no toast and no change to the empty view.
   */
  private void handleSearchError(Throwable e) {
    if (page > 1) {
      page--;
    } else {
      newsAdapter.setNewData(null);
    }
    newsAdapter.loadMoreComplete();
  }

  private void loadNextPage() {
    page++;
    loadSearchResults();
  }

  private void onNewsClick(BaseQuickAdapter adapter, View view, int position) {
    NewsDetailsActivity.launch(this, String.valueOf(newsAdapter.getItem(position).getNewsId()));
  }

  /**
   * Searches again without calling addHistory, so the tapped chip keeps its place in the history.
   */
  private void onHistoryClick(BaseQuickAdapter adapter, View view, int position) {
    keyword = historyAdapter.getItem(position);
    searchInput.setText(keyword);
    // Puts the cursor after the inserted keyword.
    searchInput.setSelection(keyword.length());
    page = 1;
    loadSearchResults();
    historyLayout.setVisibility(View.GONE);
    hasQuery = true;
  }

  private void onHistoryChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (view.getId() == R.id.iv_del) {
      removeHistory(position);
    }
  }

  /**
   * Consumes the search action even when the keyword is empty, so the keyboard does not handle it
   * further; other actions return false.
   */
  private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      keyword = searchInput.getText().toString();
      if (StringUtils.isEmpty(keyword)) {
        ToastUtils.showShortToast("Keyword can't be empty!");
      } else {
        KeyboardUtils.hideKeyboard(this.searchInput, this);
        // Saved to history before the request is made, so the keyword is kept even if the search
        // fails.
        addHistory(keyword);
        page = 1;
        loadSearchResults();
        historyLayout.setVisibility(View.GONE);
        hasQuery = true;
      }
      return true;
    }
    return false;
  }

  /**
   * 保存搜索历史到本地存储
   */
  private void saveHistoryToPrefs() {
    String json = JsonUtils.toJsonString(searchHistory);
    UserSession.getInstance().putString(UserSession.NEWS_SEARCH_HISTORY, json);
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, NewsSearchActivity.class));
  }

  public void loadSearchResults() {
    // The result adapter is attached on the first search rather than in initViews.
    if (resultList.getAdapter() != newsAdapter) {
      resultList.setAdapter(newsAdapter);
    }
    // For example, a search for "a" gets seq 1 and then "b" gets seq 2; when the reply for "a"
    // arrives, 1 differs from 2 and it is dropped.
    final int seq = ++searchSeq;
    Subscription subscription = NewsApi.searchNewsByKeywords(pageSize, page, keyword)
        .subscribe(reply -> {
          if (seq == searchSeq) {
            handleSearchReply(reply);
          }
        }, e -> {
          if (seq == searchSeq) {
            handleSearchError(e);
          }
        });
    // Kept in the shared `subscriptions` collection from BaseActivity.
    subscriptions.add(subscription);
  }
}
