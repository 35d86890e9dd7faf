/*
 * Describes one product row of the price list and also acts as a multi-type adapter entity whose
 * type is itemIndex. The copy methods fill fields from Spot messages: one takes a premium record,
 * and two take a product detail, either as is or relabelled as a premium. None of them touches
 * price_data or itemIndex. Any field a method does not copy keeps its earlier value on a reused
 * instance.
 */
package cn.lanlenix.en.model.price;

import cn.lanlenix.en.model.proto.Spot;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PriceListData implements MultiItemEntity {

    public String product_id;
    public String product_name;
    public int product_type_id;
    public String top_level_name;
    public String second_level_name;
    public String third_level_name;
    public String price_type;
    public String unit;
    public String product_info;

    public float sell_price; // "最新价"
    public String frequency;
    public int list_order;
    public boolean is_vip;
    public boolean is_follow;

    public PricePriceData price_data;

    public int itemIndex;

    public String productSteelParam; // 详情名称拼接

    /**
     * Sets only id, name and unit, so type, price, order and the flags keep whatever they held
     * before.
     */
    public void copyData(Spot.PremiumData premiumData) {
        product_id = premiumData.getPremiumId();
        product_name = premiumData.getPremiumName();
        unit = premiumData.getUnit();
    }

    /**
     * Cuts the name at the first '(' found after position 0 and then appends "(Premium)". For
     * example, "Copper (LME)" becomes "Copper (Premium)". A name with no '(', or one that starts
     * with '(', gets the suffix appended whole, so "Copper" becomes "Copper(Premium)".
     */
    public void copyDataPremium(Spot.EnProductDetail source) {
        product_id = source.getProductId();
        int packLenth = source.getProductName().indexOf('(');
        if (packLenth > 0) {
            product_name = source.getProductName().substring(0, packLenth) + "(Premium)";
        } else {
            product_name = source.getProductName() + "(Premium)";
        }
        product_type_id = source.getProductTypeId();
        top_level_name = source.getTopLevelName();
        second_level_name = source.getSecondLevelName();
        third_level_name = source.getThirdLevelName();
        price_type = source.getPriceType();
        unit = source.getUnit();
        product_info = source.getProductInfo();
        frequency = source.getFrequency();
        sell_price = source.getSellPrice();
        list_order = source.getListOrder();
        is_vip = source.getIsVip();
        is_follow = source.getIsFollow();
    }

    /**
     * Copies the same fields as copyDataPremium but keeps the name unchanged, and it also copies
     * productSteelParam, which the premium variant leaves untouched.
     */
    public void copyData(Spot.EnProductDetail source) {
        product_id = source.getProductId();
        product_name = source.getProductName();
        product_type_id = source.getProductTypeId();
        top_level_name = source.getTopLevelName();
        second_level_name = source.getSecondLevelName();
        third_level_name = source.getThirdLevelName();
        price_type = source.getPriceType();
        unit = source.getUnit();
        product_info = source.getProductInfo();
        frequency = source.getFrequency();
        sell_price = source.getSellPrice();
        list_order = source.getListOrder();
        is_vip = source.getIsVip();
        is_follow = source.getIsFollow();
        productSteelParam = source.getProductSteelParam();
    }

    /**
     * @Description 实现多条目
     */
    @Override
    public int getItemType() {
        return itemIndex;
    }
}
