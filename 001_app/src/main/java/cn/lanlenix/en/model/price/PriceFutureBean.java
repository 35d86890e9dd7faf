/*
 * Wraps a list of futures quotes, each a PriceFutureData, in data.
 */
package cn.lanlenix.en.model.price;

import cn.lanlenix.en.model.BaseModel;

import java.util.List;

public class PriceFutureBean extends BaseModel {
     public List<PriceFutureData> data;
}
