/*
 * Lets the user reorder, pin to top and remove the items of one watchlist category, then save the
 * result. onCreate builds the list UI first and then loads the watchlist, so productList and
 * adapter exist before onWatchlistLoaded fills them. productList is the one list shared by the
 * adapter, the item actions and saveCollection. saveCollection sends the list's ids in their
 * current order, under a category string mapped from the launch type. A successful save posts
 * "collection" on RxBus and closes the screen, and all requests are unsubscribed in onDestroy.
 */
package cn.lanlenix.en.price.activity;

import adapter.ProductEditAdapter;
import androidx.annotation.Nullable;
import app.api.SpotCenterApi;
import app.binding.ActFavoriteEditBinding;
import app.dialog.LoadingDialog;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import rx.Subscription;
import app.util.RxBus;
import app.util.RxHelper;
import app.util.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.product.CollectionProduct;
import cn.lanlenix.en.model.product.ProductInfo;
import cn.lanlenix.en.model.product.SpotCollectionProductBean;

import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class FavoriteEditActivity extends BaseActivity {
    public ProductEditAdapter adapter;
    /**
     * Launch type values. When saving, EXCHANGE_TYPE is sent as "exchange_rate" and the others are
     * sent as they are.
     */
    public static final String SPOT_TYPE = "spot_en";
    public static final String FUTURES_TYPE = "futures";
    public static final String SMM_INDEX_TYPE = "smm_index";
    public static final String EXCHANGE_TYPE = "exchange";

    /**
     * Set from the "type" extra. The code calls type.equals throughout, so it must be non-null.
     */
    public String type;
    public List<ProductInfo> productList;
    public ActFavoriteEditBinding binding;
    /**
     * Holds every network subscription this screen starts, so onDestroy can cancel them together.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public LoadingDialog loadingDialog;

    private void loadWatchlist(){
        // Read before the request so onWatchlistLoaded can filter by it.
        type = getIntent().getStringExtra("type");
        Subscription subscription = SpotCenterApi.getCollectionProduct("", "").subscribe(
                RxHelper.observerOf(data -> {
                    this.onWatchlistLoaded(data);
                })
        );
        subscriptions.add(subscription);
    }

    private void initViews(){
        binding.ivTitleLeft.setOnClickListener(v -> this.onBackClicked(v));

        // The adapter wraps productList itself, so in-place edits to the list appear after
        // notifyDataSetChanged.
        productList=new ArrayList<>();
        adapter=new ProductEditAdapter(productList);
        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        binding.rcv.setAdapter(adapter);
        final ItemDragAndSwipeCallback itemTouchHelperCallback = new ItemDragAndSwipeCallback(adapter);
        final ItemTouchHelper itemTouchHelper=new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(binding.rcv);
        itemTouchHelperCallback.setSwipeMoveFlags(16);
        // Dragging is started from the R.id.iv_drag handle in each row.
        adapter.enableDragItem(itemTouchHelper,R.id.iv_drag,false);
        adapter.setOnItemChildClickListener((adapter, view, position) -> this.onItemAction(adapter, view, position));

        binding.tvDone.setOnClickListener(v -> {
            this.saveCollection(v);
        });
        // Shown by saveCollection and dismissed by both of its callbacks.
        loadingDialog = new LoadingDialog(this);
    }

    private void saveCollection(View v){
        loadingDialog.show();
        // Ids follow the list's current order, so drag and pin-to-top changes decide the saved
        // order.
        List<String> ids=new ArrayList<>();
        for (ProductInfo productInfo:productList){
            ids.add(productInfo.getProductId());
        }
        // A local that shadows the field. Example: "exchange" becomes "exchange_rate", "futures"
        // and "smm_index" pass through, and any other value falls back to "spot_en".
        String type="spot_en";
        if (this.type.equals(FUTURES_TYPE)){
            type="futures";
        }else if (this.type.equals(SMM_INDEX_TYPE)){
            type="smm_index";
        } else if (this.type.equals(EXCHANGE_TYPE)) {
            type="exchange_rate";
        }
        Subscription subscription = SpotCenterApi.addFavoritesBatch(ids,type).subscribe(
                result -> {
                    this.onSaveSuccess(result);
                },
                error -> {
                    this.onSaveError(error);
                }
        );
        subscriptions.add(subscription);
    }

    public static void start(Context context,String type){
        Intent intent = new Intent(context, FavoriteEditActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public final void onWatchlistLoaded(SpotCollectionProductBean result) {
        // A missing watchlist or an unknown type adds nothing, which leads to the empty state
        // below.
        if (result.getMy_watchlist() != null) {
            CollectionProduct watchlist = result.getMy_watchlist();
            // Only the category that matches the launch type is copied into the list.
            if (type.equals(SPOT_TYPE)) {
                if (watchlist.getSpot() != null && watchlist.getSpot().size() > 0) {
                    productList.addAll(watchlist.getSpot());
                }
            } else if (type.equals(SMM_INDEX_TYPE)) {
                if (watchlist.getSmm_index() != null && watchlist.getSmm_index().size() > 0) {
                    productList.addAll(watchlist.getSmm_index());
                }
            } else if (type.equals(EXCHANGE_TYPE)) {
                if (watchlist.getExchange_rate() != null && watchlist.getExchange_rate().size() > 0) {
                    productList.addAll(watchlist.getExchange_rate());
                }
            } else if (type.equals(FUTURES_TYPE)) {
                if (watchlist.getFutures() != null && watchlist.getFutures().size() > 0) {
                    productList.addAll(watchlist.getFutures());
                }
            }
        }
        // Toggles between the empty-state view and the list, depending on whether anything was
        // loaded.
        if (productList.size() == 0){
            binding.llPriceNoFavorite.setVisibility(View.VISIBLE);
            binding.rcv.setVisibility(View.GONE);
        }else {
            binding.llPriceNoFavorite.setVisibility(View.GONE);
            binding.rcv.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    public final void onBackClicked(View v) {
        finish();
    }

    public final void onItemAction(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId()== R.id.iv_top){
            // Position 0 is already the top. Otherwise, for example, item 3 is removed and
            // reinserted at 0, shifting items 0 to 2 down to 1 to 3.
            if (position>0){
                ProductInfo productInfo=productList.remove(position);
                productList.add(0,productInfo);
                adapter.notifyDataSetChanged();
            }
        }else if (view.getId()==R.id.ivDel){
            // Deletion is local only; the server sees it only when Done saves the list.
            productList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    public final void onSaveSuccess(BaseModel result) {
        loadingDialog.dismiss();
        // On a refused save, the server's message is shown and the screen stays open with the
        // user's edits intact.
        if (result.success()) {
            // Notifies other subscribers that favorites changed, before this screen closes.
            RxBus.getInstance().post("collection");
            finish();
        } else {
            ToastUtils.showShortToast(result.msg);
        }
    }

    public final void onSaveError(Throwable error) {
        loadingDialog.dismiss();
        // A failed request keeps the screen open so the user can retry.
        ToastUtils.showShortToast("error");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActFavoriteEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        loadWatchlist();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any load or save still in flight so its callbacks don't touch views after
        // destroy.
        subscriptions.unsubscribe();
    }
}
