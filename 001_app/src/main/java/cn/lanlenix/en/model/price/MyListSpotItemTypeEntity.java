/*
 * Wraps one optional PriceListData as a row of a multi-type list adapter. getItemType and
 * getItemIndex both return itemIndex, so the value passed to setItemIndex is the row's type.
 */
package cn.lanlenix.en.model.price;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @Description 现货行情列表adapter实体
 */
@StabilityInferred(
        parameters = 0
)
public final class MyListSpotItemTypeEntity implements MultiItemEntity {
    public static final int $stable = 8;
    /**
     * May be null, and getPriceItemData hands that null straight back.
     */
    @Nullable
    private PriceListData priceItemData;
    private int itemIndex;

    @Override
    public int getItemType() {
        return itemIndex;
    }

    public final int getItemIndex() {
        return itemIndex;
    }

    public final void setItemIndex(int value) {
        itemIndex = value;
    }

    @Nullable
    public final PriceListData getPriceItemData() {
        return priceItemData;
    }


    public final void setPriceItemData(@Nullable PriceListData changePriceDataModel) {
        priceItemData = changePriceDataModel;
    }
}
