/*
 * A full-height bottom sheet that describes one product as key and value rows. bindProduct turns a
 * ProductDetailsInfo into an ordered row list, adds optional rows only when the info asks for
 * them, and shows a methodology file link when the product has a file id. Rows typed VAT,
 * TAX_REBATE or FORMULA show a tip icon, and tapping their tip area opens a SpecTipsDialog with a
 * fixed explanation. The stored product supplies the file id when the file link is tapped.
 */
package app.dialog;

import app.api.SpotCenterApi;
import app.binding.ProductDetailBinding;
import app.util2.DateUtils;
import app.date.StringUtils;
import app.util.ExternalLinkOpener;
import app.util2.ScreenUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanlenix.en.R;
import cn.lanlenix.en.model.product.ProductDetailsInfo;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 产品详情弹窗
 */
public class ProductDetailDialog extends Dialog {
    private ProductDetailBinding binding;
    private BaseQuickAdapter<ProductDetailDialog.SpecItem, BaseViewHolder> specAdapter;
    private final ArrayList<ProductDetailDialog.SpecItem> specItems = new ArrayList<>();
    /**
     * Set only by bindProduct when the product has a file; the file click does nothing while it is
     * null.
     */
    private ProductDetailsInfo productInfo;


    public ProductDetailDialog(Context context) {
        super(context, R.style.InfoDetailBuyDialog);
        binding = ProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        // MATCH_PARENT height makes the sheet cover the whole screen height while it stays
        // anchored at the bottom.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(true);

        // 初始化视图
        setupViews();
    }

    /**
     * Builds a row of the given type. A value that StringUtils.isEmpty reports as empty is shown
     * as a dash, so every built row has visible text.
     */
    private ProductDetailDialog.SpecItem createTypedSpecItem(int type, String key, String value) {
        ProductDetailDialog.SpecItem item = new ProductDetailDialog.SpecItem();
        item.key = key;
        item.type = type;
        if (StringUtils.isEmpty(value)) {
            item.value = "-";
        } else {
            item.value = value;
        }

        return item;
    }

    private ProductDetailDialog.SpecItem createSpecItem(String key, String value) {
        return createTypedSpecItem(ProductDetailDialog.SpecItem.TYPE_NORMAL, key, value);
    }

    /**
     * 初始化视图
     */
    private void setupViews() {
        binding.close.setOnClickListener(this::onCloseClick);

        specAdapter = new BaseQuickAdapter<ProductDetailDialog.SpecItem, BaseViewHolder>(R.layout.item_spot_desc) {
            @Override
            public void convert(BaseViewHolder helper, ProductDetailDialog.SpecItem item) {
                helper.setText(R.id.tvKey, item.key);
                helper.setText(R.id.tvValue, item.value);
                // Registers the tip area for child clicks on every row. The adapter routes these
                // to onSpecItemClick, including clicks on rows where nothing happens.
                helper.addOnClickListener(R.id.llTips);
                // Holders are recycled, so the icon is hidden first and shown again only for the
                // three tip types. Without this reset, a reused holder could keep the icon from an
                // earlier tip row.
                helper.setGone(R.id.ivTips, false);
                if (item.type == ProductDetailDialog.SpecItem.VAT || item.type == ProductDetailDialog.SpecItem.TAX_REBATE || item.type == ProductDetailDialog.SpecItem.FORMULA) {
                    helper.setGone(R.id.ivTips,true);
                }
            }
        };
        specAdapter.setOnItemChildClickListener(this::onSpecItemClick);
        binding.specRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.specRecycler.setAdapter(specAdapter);

        // 跳转下载页面
        binding.fileContainer.setOnClickListener(this::onFileClick);
    }


    private void onCloseClick(View v) {
        dismiss();
    }


    /**
     * Picks the tip text by row type and uses the row key as the dialog title; TYPE_NORMAL rows
     * match no branch and nothing opens.
     */
    private void onSpecItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductDetailDialog.SpecItem item = specAdapter.getData().get(position);
        if (item.type == ProductDetailDialog.SpecItem.VAT) {
            new SpecTipsDialog(getContext())
                    .setTitleAndTips(item.key, "The percentage of value-added tax levied on goods or services at each stage of production or sale in China.")
                    .show();
        } else if (item.type == ProductDetailDialog.SpecItem.TAX_REBATE) {
            new SpecTipsDialog(getContext())
                    .setTitleAndTips(item.key, "The percentage at which the Chinese government refunds to exporters the taxes (usually VAT) paid on their exported goods.")
                    .show();
        } else if (item.type == ProductDetailDialog.SpecItem.FORMULA) {
            new SpecTipsDialog(getContext())
                    .setTitleAndTips(item.key, "This price does not include any additional tariffs levied on exports from China.")
                    .show();
        }
    }


    /**
     * Builds the methodology file URL from the stored product's file id and opens it through
     * ExternalLinkOpener.
     */
    private void onFileClick(View view) {

        if (productInfo != null) {
            ExternalLinkOpener.INSTANCE.openLink(getContext(), SpotCenterApi.getMethodologyFileUrl(productInfo.getFileId()));
        }
    }


    /**
     * Rows appear in this order: product, location, definition, quality, the optional formula,
     * VAT, the optional tax rebate, brand, payment terms, quantity, delivery time, publication,
     * launch date, invoice and the optional previous name. Example: with the formula hidden, the
     * rebate shown and no former name, the list has 13 rows.
     */
    public void bindProduct(ProductDetailsInfo info) {
        ArrayList<ProductDetailDialog.SpecItem> specs = new ArrayList<>();

        specs.add(createSpecItem("Product", info.getGoodsName()));
        specs.add(createSpecItem("Location", info.getLocation()));
        specs.add(createSpecItem("Definition", info.getDefinition()));

        specs.add(createSpecItem("Quality", info.getQualityStandard()));

        if (info.isShowFormula()) {
            specs.add(createTypedSpecItem(ProductDetailDialog.SpecItem.FORMULA, "Calculate Formula", info.getFormula()));
        }

        specs.add(createTypedSpecItem(ProductDetailDialog.SpecItem.VAT, "VAT", info.getVatRateNote()));

        if (info.isShowRebate()) {
            specs.add(createTypedSpecItem(ProductDetailDialog.SpecItem.TAX_REBATE, "Tax Rebate", info.getTaxRebateRate()));
        }


        specs.add(createSpecItem("Brand", info.getBrandMark()));
        specs.add(createSpecItem("Payment Terms", info.getPayWay()));
        specs.add(createSpecItem("Quantity", info.getMinQuantity()));
        specs.add(createSpecItem("Delivery Time", info.getDeliveryTime()));

        specs.add(createSpecItem("Publication", info.getRenewTimeNote()));
        // A null initial date is passed as an empty string; otherwise a yyyy-MM-dd date is
        // rewritten as short month name, day and year. The row still shows a dash if the converted
        // text is empty.
        specs.add(createSpecItem("Launch Date", DateUtils.convertDatePattern(info.getInitialDate() == null ? "" : info.getInitialDate(), "yyyy-MM-dd", "MMM d, yyyy")));

        specs.add(createSpecItem("Invoice", info.getInvoiceDesc()));

        // Previous Name appears only when the former name is neither null nor empty; the other
        // optional rows depend on flags instead.
        if (info.getFormeName() != null && !info.getFormeName().equals("")) {
            specs.add(createSpecItem("Previous Name", info.getFormeName()));
        }

        specAdapter.setNewData(specs);


        // A file id of 0 means no file: the file section is left as it is and productInfo is not
        // set.
        if (info.getFileId() != 0) {
            binding.fileContainer.setVisibility(View.VISIBLE);
            binding.fileIcon.setVisibility(View.VISIBLE);
            binding.fileLabel.setVisibility(View.VISIBLE);
            binding.fileName.setText(info.getFileName());
            this.productInfo = info;
        }
    }

    /**
     * Replaces the rows as given, without the dash substitution that createTypedSpecItem applies.
     */
    public void updateSpecItems(ArrayList<SpecItem> items) {
        specAdapter.setNewData(items);
    }

    /**
     * An empty time shows a dash; any other time gets a GMT+8 suffix.
     */
    private void setTimeText(TextView timeView, String time) {
        if (StringUtils.isEmpty(time)) {
            timeView.setText("-");
        } else {
            timeView.setText(time + " GMT+8");
        }
    }

    public void showDialog() {
        show();
    }

    /**
     * One row of the spec list. Its type decides whether a tip icon and tip dialog apply, and
     * TYPE_NORMAL means neither does.
     */
    public static class SpecItem {
        static final int TYPE_NORMAL = -1;
        static final int VAT = 0;
        static final int TAX_REBATE = 1;
        static final int FORMULA = 2;

        String key;
        String value;

        int type;
    }

}
