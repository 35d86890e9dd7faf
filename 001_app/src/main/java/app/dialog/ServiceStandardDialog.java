/*
 * A bottom sheet, three quarters of the screen tall, that lists service standards grouped under
 * item names. showStandard sets the heading and flattens each ServiceItemInfo into one header row
 * followed by its products. The adapter then styles each row by its type, and the close button
 * dismisses the sheet.
 */
package app.dialog;

import app.util2.ScreenUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanlenix.en.R;
import cn.lanlenix.en.model.price.ServiceItemInfo;
import cn.lanlenix.en.model.price.ServiceItemProductInfo;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.binding.DialogStandardBinding;

import skin.support.content.res.SkinCompatResources;

public class ServiceStandardDialog extends Dialog {
    private DialogStandardBinding binding;
    private BaseQuickAdapter<ServiceItemProductInfo, BaseViewHolder> productAdapter;

    public ServiceStandardDialog(Context context) {
        super(context, R.style.InfoDetailBuyDialog);
        binding = DialogStandardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        // The division comes first and truncates: a 2340-pixel screen gives 585 times 3, a
        // 1755-pixel sheet.
        layoutParams.height = (height / 4) * 3;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(true);

        // 初始化视图
        setupViews();
    }

    private void setupViews() {
        productAdapter = new BaseQuickAdapter<ServiceItemProductInfo, BaseViewHolder>(R.layout.item_standard_detail) {
            @Override
            public void convert(BaseViewHolder helper, ServiceItemProductInfo item) {
                TextView tvValue = (TextView) helper.getView(R.id.tvValue);
                // Type 0 rows, which include the headers built in showStandard, get normal gray
                // text, and every other type gets bold black text. Both branches set all three
                // properties, so a recycled holder never keeps the previous row's style.
                if (item.getType() == 0) {
                    tvValue.setTypeface(Typeface.DEFAULT);
                    tvValue.setText(item.getProduct_name());
                    tvValue.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_gray));
                } else {
                    tvValue.setTypeface(Typeface.DEFAULT_BOLD);
                    tvValue.setText(item.getProduct_name());
                    tvValue.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_black));
                }

            }
        };
        binding.standardList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.standardList.setAdapter(productAdapter);

        // 关闭弹窗
        binding.close.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }


    /**
     * Example: two items with two and zero products give a header, two product rows and a second
     * header, four rows in all. The data list must not be null; an item whose product list is null
     * adds only its header.
     */
    public ServiceStandardDialog showStandard(String item_name, List<ServiceItemInfo> data) {
        binding.text.setText("Standard-" + item_name);

        List<ServiceItemProductInfo> newData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ServiceItemInfo item = data.get(i);
            ServiceItemProductInfo father = new ServiceItemProductInfo();
            father.setProduct_name(item.getItem_name());
            father.setType(0);
            newData.add(father);
            ArrayList<ServiceItemProductInfo> product_list = item.getProduct_list();
            if (product_list != null) {
                newData.addAll(product_list);
            }
        }

        // Returns the list to the top so that a new item does not open at the previous scroll
        // position.
        binding.standardList.scrollToPosition(0);
        productAdapter.setNewData(newData);

        return this;
    }
}
