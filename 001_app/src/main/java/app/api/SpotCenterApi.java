/*
 * Builds the app's price, product, service and favourites HTTP requests and returns each one as an
 * RxJava Observable, with every method static on one class that extends BaseApi. Each method takes
 * a request from the HttpClient singleton, adds query, form, JSON or Base64-encoded protobuf
 * parameters, and passes it with a response class to observeData, observeDataCached or
 * observeCachedOptions. Several methods then map a generic BaseDataModel into a typed bean with
 * Gson, and throw when the code or payload is unusable, so callers see an onError. The shared
 * state is the three static base URLs and UserSession.token, which is read each time a request is
 * built.
 */
package app.api;

import app.network.ApiConfig;
import app.util.Base64Utils;
import app.util.JsonUtils;
import app.util.UserSession;
import app.date.LogUtils;

import cn.lanlenix.en.model.BaseDataModel;
import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.price.ExchangeRateResult;
import cn.lanlenix.en.model.price.HomeTitleData;
import cn.lanlenix.en.model.price.ProductVipData;
import cn.lanlenix.en.model.price.ServiceIdBean;
import cn.lanlenix.en.model.price.ServiceInfoBean;
import cn.lanlenix.en.model.price.SpotAverageData;
import cn.lanlenix.en.model.price.ThirdLevelDataBaseModel;
import cn.lanlenix.en.model.product.HistoricalPriceData;
import cn.lanlenix.en.model.product.ProductDetailsInfo;
import cn.lanlenix.en.model.product.ProductNote;
import cn.lanlenix.en.model.product.SpotCollectionProductBean;
import cn.lanlenix.en.model.product.SpotProductBean;
import cn.lanlenix.en.model.proto.Spot;
import cn.lanlenix.en.search.mode.SearchPriceBean;

import com.google.gson.Gson;

import app.response.ApiResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.HttpClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * The three URL constants below are computed once, when the class is initialised, from
 * ApiConfig.baseUrl. If baseUrl changes later, they keep the old host, unlike the few methods that
 * concatenate ApiConfig.baseUrl inside the call.
 */
public class SpotCenterApi extends BaseApi {

    /**
     * Base for the v3 spot centre; used only by getExchangeRate.
     */
    public static final String spotCenterV3Url = ApiConfig.baseUrl + "/spotcenter/v3";
    /**
     * Base for the overseas centre endpoints. Most of these take the session token as a "token"
     * parameter, or as "user_token" in getUserService.
     */
    public static final String overseasCenterUrl = ApiConfig.baseUrl + "/spotoverseascenter";
    //境外
    public static final String spotCenterEnUrl = ApiConfig.baseUrl + "/spotcenter/v3/en";

    /**
     * 章节列表
     */
    public static Observable<HomeTitleData> getCategoryList() {
        // The token is read now, while the request is built, so an Observable built before login
        // keeps the old value.
        return observeData(HttpClient.getInstance().get(overseasCenterUrl + "/v1/app/prices/category_list").params("token", UserSession.token), HomeTitleData.class);
    }

    /**
     * 历史数据表
     * productId: 品种id
     */
    public static Observable<HistoricalPriceData> getProductHistory(final String productId, final String shfeLineType) {
        // Empty strings fill the begin date, end date, line type and currency type. Only the
        // product id and shfeLineType reach the server with values.
        return getProductHistoryData(productId, "", "", "", shfeLineType, "");
    }

    /**
     * 热门产品
     */
    public static Observable<ApiResponse<Spot.EnHotProductDetailResponse>> getHotProducts(boolean loadCache, String currency_type) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric currency_type.
        // This happens synchronously, before any Observable exists, so it never arrives as
        // onError.
        Spot.EnHotProductDetailRequest build = Spot.EnHotProductDetailRequest.newBuilder().setCurrencyType(Integer.parseInt(currency_type)).build();
        // The protobuf request is serialised to bytes and then to URL-safe Base64, and the
        // endpoint receives it as the single "param" field. Most protobuf calls in this class
        // follow this same pattern.
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());
        // The final flag lets the caller decide whether a cached response may be used.
        return observeCachedOptions(HttpClient.getInstance().post(spotCenterEnUrl + "/hot_prices").params("param", val), Spot.EnHotProductDetailResponse.class, true, loadCache);
    }

    /**
     * 获取Hulun数据详情
     */
    public static Observable<Spot.HulunResponse> getHulunData(String product_id) {
        // The id is concatenated into the path without encoding, so an id containing "/" or "?"
        // changes the URL.
        return observeData(HttpClient.getInstance().get(ApiConfig.baseUrl + "/spotcenter/v3/hulun/" + product_id), Spot.HulunResponse.class);
    }

    /**
     * 末端品种的走势
     */
    public static Observable<SpotCollectionProductBean> getCollectionProduct(String second_id, String currencyType) {
        // is_favorite "1" selects the favourite variant of the product list; getSpotProduct passes
        // "0". Appending "" turns a null second_id into the text "null".
        return getProductList("1", second_id+"", currencyType).map(new Func1<BaseDataModel, SpotCollectionProductBean>() {
            @Override
            public SpotCollectionProductBean call(BaseDataModel model) {
                // Success needs all three: code 0, non-null data, and data that is a JSON object.
                // A JSON array or primitive counts as failure even when code is 0.
                if (model.code == 0 && model.data != null && model.data.isJsonObject()) {
                    return new Gson().fromJson(model.data, SpotCollectionProductBean.class);
                }
                // The exception carries no message. Because it is thrown inside map, RxJava
                // delivers it to the subscriber's onError.
                throw new RuntimeException();
            }
        });
    }

    /** category: futures or spot_en */
    /**
     * 获取自选产品列表
     */
    public static Observable<ApiResponse<Spot.EnGetUserFavorProductResponse>> getFavorProducts(String category, boolean takeCache) {
        // The currency type is fixed at 4, whatever the caller's setting. The category string is
        // copied into the request unchanged.
        Spot.EnGetUserFavorProductRequest build = Spot.EnGetUserFavorProductRequest.newBuilder().setCurrencyType(Integer.parseInt("4")).setCategory(category).build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());
        return observeCachedOptions(HttpClient.getInstance().post(spotCenterEnUrl + "/my_favor_products/query").params("param", val), Spot.EnGetUserFavorProductResponse.class, true, takeCache);
    }

    /**
     * 获取全部自选产品列表
     */
    public static Observable<ApiResponse<Spot.EnGetUserFavorProductResponse>> getAllFavorProducts(boolean takeCache) {
        // Both categories are sent as one comma-joined string in a single request, not as two
        // calls.
        return getFavorProducts("spot_en,futures", takeCache);
    }

    /**
     * 获取期货自选产品列表
     */
    public static Observable<ApiResponse<Spot.EnGetUserFavorProductResponse>> getFuturesFavorProducts(boolean takeCache) {
        // Builds an EnFollowProductRequest with only the category set and no currency type, and
        // posts it to the same query endpoint that getFavorProducts uses.
        Spot.EnFollowProductRequest build = Spot.EnFollowProductRequest.newBuilder().setCategory("futures").build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());
        return observeCachedOptions(HttpClient.getInstance().post(spotCenterEnUrl + "/my_favor_products/query").params("param", val), Spot.EnGetUserFavorProductResponse.class, true, takeCache);
    }

    /**
     * 获取自选板块列表
     */
    public static Observable<ApiResponse<Spot.EnGetUserFavorTypeResponse>> getFavorTypes(boolean takeCache) {
        // Sends no parameters, so the server can only identify the user by whatever the HTTP
        // client attaches to every request.
        return observeCachedOptions(HttpClient.getInstance().post(spotCenterEnUrl + "/my_favor_type/query"), Spot.EnGetUserFavorTypeResponse.class, true, takeCache);
    }

    /**
     * 获取产品信息
     */
    public static Observable<ApiResponse<Spot.EnSingleProductInfoResponse>> getSingleProductInfo(String product_id, boolean takeCache, String currency_type) {
        // The product id goes in the path, while the currency type travels inside the encoded
        // protobuf.
        Spot.EnSingleProductInfoRequest build = Spot.EnSingleProductInfoRequest.newBuilder().setCurrencyType(Integer.parseInt(currency_type)).build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());
        return observeCachedOptions(HttpClient.getInstance().post(spotCenterEnUrl + "/product_info/" + product_id).params("param", val), Spot.EnSingleProductInfoResponse.class, true, takeCache);
    }

    /**
     * 服务说明文档下载
     */
    public static Observable<ServiceInfoBean> getMethodologyFile(int file_id) {
        // Fetches the file through the HTTP client; getMethodologyFileUrl builds the same address
        // as a plain string.
        return observeData(HttpClient.getInstance().get(overseasCenterUrl + "/v1/app/methodology/file/download").params("file_id", file_id + "").params("token", UserSession.token), ServiceInfoBean.class);
    }

    /**
     * 服务说明文档下载URL
     */
    public static String getMethodologyFileUrl(int file_id) {
        // Manual concatenation does no URL encoding. If the token is null, the text "null" is
        // appended.
        return overseasCenterUrl + "/v1/app/methodology/file/download?file_id=" + file_id + "&token=" + UserSession.token;
    }

    /**
     * 查询产品对应的服务
     */
    public static Observable<ServiceIdBean> getProductService(String product_id) {
        // Goes to the /spotcenter/en path on ApiConfig.baseUrl as read at call time, not to either
        // prefixed base URL.
        return observeData(HttpClient.getInstance().post(ApiConfig.baseUrl + "/spotcenter/en/service/product_service/" + product_id), ServiceIdBean.class);
    }

    /**
     * 查询用户的服务
     */
    public static Observable<ServiceInfoBean> getUserService() {
        // The token is placed straight into the query string, so it is not encoded the way
        // params() values are.
        return observeData(HttpClient.getInstance().get(overseasCenterUrl + "/v1/app/service/user_service?user_token=" + UserSession.token), ServiceInfoBean.class);
    }

    /**
     * 获取产品详情
     */
    public static Observable<ProductDetailsInfo> getProductDetails(String productId, String currencyType) {
        // Requests a raw BaseDataModel and converts it in map, so HTTP success with a non-zero
        // code still becomes an error.
        return observeData(HttpClient.getInstance().get(overseasCenterUrl + "/v1/app/product_info/" + productId).params("token", UserSession.token).params("currency_type", currencyType), BaseDataModel.class).map(new Func1<BaseDataModel, ProductDetailsInfo>() {
            @Override
            public ProductDetailsInfo call(BaseDataModel model) {
                if (model.code == 0 && model.data != null && model.data.isJsonObject()) {
                    return new Gson().fromJson(model.data, ProductDetailsInfo.class);
                }

                // The server's msg becomes the exception message and may be null, so onError
                // handlers should not assume text.
                String msg = model.msg;
                throw new RuntimeException(msg);
            }

        });
    }


    /**
     * 获取历史数据
     * productId:品种ID
     */
    public static Observable<HistoricalPriceData> getProductHistoryData(String productId, String beginDate, String endDate, String lineType, String shfe_line_type, String currencyType) {
        // Goes through observeDataCached with false, unlike the plain observeData calls. Every
        // filter is sent even when empty, so callers such as getProductHistory pass "" rather than
        // omitting fields.
        return observeDataCached(HttpClient.getInstance().get(overseasCenterUrl + "/v1/app/product_info/history/" + productId).params("token", UserSession.token).params("begin_date", beginDate).params("end_date", endDate).params("line_type", lineType).params("currency_type", currencyType).params("shfe_line_type", shfe_line_type), BaseDataModel.class, false).map(new Func1<BaseDataModel, HistoricalPriceData>() {
            @Override
            public HistoricalPriceData call(BaseDataModel model) {
                if (model.code == 0 && model.data != null && model.data.isJsonObject()) {
                    return new Gson().fromJson(model.data, HistoricalPriceData.class);
                }
                // Every input and the raw payload are folded into one message, and null parts
                // appear as "null". For example, code 3 with msg "x" and no data gives "code=3,
                // msg=x, error_desc=null, data=null, productId=...".
                String error = "Failed to get product history: code=" + model.code + ", msg=" + (model.msg != null ? model.msg : "null") + ", error_desc=" + (model.error_desc != null ? model.error_desc : "null") + ", data=" + (model.data != null ? model.data.toString() : "null") + ", productId=" + productId + ", beginDate=" + beginDate + ", endDate=" + endDate + ", lineType=" + lineType + ", shfeLineType=" + shfe_line_type;
                // Logged under the "PriceCenter" tag before throwing, so the failure is recorded
                // even if the subscriber ignores onError.
                LogUtils.logInfo("PriceCenter", error);
                throw new RuntimeException(error);
            }
        });
    }

    /**
     * 品种
     */
    public static Observable<SpotProductBean> getSpotProduct(String second_id, String currencyType) {
        // Same list endpoint as getCollectionProduct, but with is_favorite "0" and a different
        // target bean.
        return getProductList("0", second_id, currencyType).map(new Func1<BaseDataModel, SpotProductBean>() {
            @Override
            public SpotProductBean call(BaseDataModel model) {
                if (model.code == 0 && model.data != null && model.data.isJsonObject()) {
                    return new Gson().fromJson(model.data, SpotProductBean.class);
                }
                // No message is attached, so the subscriber cannot tell a non-zero code from a
                // non-object payload.
                throw new RuntimeException();
            }
        });
    }


    /**
     * 获取产品列表
     * second_id 二级标题ID
     */
    public static Observable<BaseDataModel> getProductList(String is_favorite, String second_id, String currencyType) {
        // Returns the unparsed BaseDataModel, and the two wrappers above decide which bean to
        // build from it. All values are sent as strings.
        return observeData(HttpClient.getInstance().get(overseasCenterUrl + "/v1/app/prices/product_list").params("token", UserSession.token).params("is_favorite", is_favorite).params("second_id", second_id).params("currency_type", currencyType), BaseDataModel.class);
    }

    /**
     * 品种现货价格列表
     */
    public static Observable<ApiResponse<Spot.EnProductDetailResponse>> getPriceList(String send_id, boolean takecache, String currency_type) {
        // The send_id goes in the path, and only the currency type is encoded in the protobuf.
        Spot.EnProductDetailRequest build = Spot.EnProductDetailRequest.newBuilder().setCurrencyType(Integer.parseInt(currency_type)).build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());

        return observeCachedOptions(HttpClient.getInstance().post(spotCenterEnUrl + "/price_list/" + send_id).params("param", val), Spot.EnProductDetailResponse.class, true, takecache);
    }

    /**
     * 查询指定产品备注
     * productId:品种ID
     * date:renew_date
     */
    public static Observable<ProductNote> getProductNote(String productId, String date) {
        // The renew_date value is forwarded as given, without format checks.
        return observeData(HttpClient.getInstance().get(overseasCenterUrl + "/v1/app/product_info/collections").params("token", UserSession.token).params("product_id", productId).params("renew_date", date), BaseDataModel.class).map(new Func1<BaseDataModel, ProductNote>() {
            @Override
            public ProductNote call(BaseDataModel date) {
                if (date.code == 0 && date.data != null && date.data.isJsonObject()) {
                    return new Gson().fromJson(date.data, ProductNote.class);
                }
                throw new RuntimeException();
            }
        });
    }


    /**
     * 品种类别列表
     */
    public static Observable<ApiResponse<Spot.EnProductTypeResponse>> getProductTypes(String first_name, String second_name, boolean takeCache) {
        // The top-level name is always empty. first_name fills the second-level field and
        // second_name the third-level field, so callers must pass names one level down.
        Spot.EnProductTypeRequest build = Spot.EnProductTypeRequest.newBuilder().setTopLevelName("").setSecondLevelName(first_name).setThirdLevelName(second_name).build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());
        // Unlike the other protobuf calls, this one sends its encoded param with GET.
        return observeCachedOptions(HttpClient.getInstance().get(spotCenterEnUrl + "/drop_list").params("param", val), Spot.EnProductTypeResponse.class, true, takeCache);
    }

    /**
     * Sends is_price "1" together with the caller's ids, and attaches no token parameter.
     */
    public static Observable<ThirdLevelDataBaseModel> getThirdLevelProducts(String send_id, String second_level_name) {
        // Goes to the /v31 path on the overseas base, not the /v1/app prefix used elsewhere.
        return observeData(HttpClient.getInstance().get(overseasCenterUrl + "/v31/product_list").params("is_price", "1").params("send_id", send_id).params("second_level_name", second_level_name), ThirdLevelDataBaseModel.class);
    }

    /**
     * 获取全部服务信息
     */
    public static Observable<ServiceInfoBean> getServiceList() {
        // Parses the reply straight into ServiceInfoBean, the same class used by getUserService
        // and getMethodologyFile.
        return observeData(HttpClient.getInstance().get(overseasCenterUrl + "/v1/app/service_list/query").params("token", UserSession.token), ServiceInfoBean.class);
    }

    /**
     * 获取历史数据
     * productId:品种ID
     * month 未使用
     */
    public static Observable<HistoricalPriceData> getProductHistoryByLineType(String productId, String startTime, String endTime, String line_type, int month, String currencyType) {
        // The shfe line type is sent empty, so only line_type selects the series here.
        return getProductHistoryData(productId, startTime, endTime, line_type, "", currencyType);
    }

    /**
     * Page numbers are turned into strings, and no range check is made, so zero or negative values
     * reach the server unchanged.
     */
    public static Observable<SearchPriceBean> searchProducts(String keyword, int page, int page_size) {
        return observeData(HttpClient.getInstance().get(overseasCenterUrl + "/v1/app/search").params("keywords", keyword).params("page", page + "").params("page_size", page_size + ""), SearchPriceBean.class);
    }


    /**
     * 添加多个产品的自选
     * category:spot_en or futures
     */
    public static Observable<BaseModel> addFavorProducts(String category, String product_ids) {
        // Sends category and a caller-joined product_ids string as form fields. addFavoritesBatch
        // sends a JSON list instead.
        return observeData(HttpClient.getInstance().post(ApiConfig.baseUrl + "/spotcenter/en/favor/add_more").formParam("category", category).formParam("product_ids", product_ids), BaseModel.class);
    }

    /**
     * 更新自选板块列表
     */
    public static Observable<Spot.EnUpdateUserFavorTypeResponse> updateFavorTypes(List<String> ids) {
        // The ids are written in list order into the repeated favourite-type field. An empty list
        // produces an encoded request with none.
        Spot.EnUpdateUserFavorTypeRequest build = Spot.EnUpdateUserFavorTypeRequest.newBuilder().addAllMyFavorType(ids).build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());
        // Returns the protobuf response directly through observeData, without the ApiResponse
        // wrapper used by cached calls.
        return observeData(HttpClient.getInstance().post(spotCenterEnUrl + "/my_favor_type/update").params("param", val), Spot.EnUpdateUserFavorTypeResponse.class);
    }

    /**
     * 添加自选
     * productId:品种ID
     */
    public static Observable<BaseModel> addFavorite(String productId, String category) {
        // Form-encoded add on the overseas centre, with the category chosen by the caller.
        return observeData(HttpClient.getInstance().post(overseasCenterUrl + "/v1/app/favorite/add").formParam("product_id", productId).formParam("category", category), BaseModel.class);
    }

    /**
     * The spot and futures add calls differ only in the category written into the encoded request.
     * The product id is in the path.
     */
    public static Observable<Spot.EnFollowProductResponse> addSpotFavorite(String productId) {
        Spot.EnFollowProductRequest build = Spot.EnFollowProductRequest.newBuilder().setCategory("spot_en").build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());
        return observeData(HttpClient.getInstance().post(spotCenterEnUrl + "/my_favor_product/" + productId + "/add").params("param", val), Spot.EnFollowProductResponse.class);
    }

    public static Observable<Spot.EnFollowProductResponse> addFuturesFavorite(String productId) {
        // Same endpoint as addSpotFavorite, with "futures" as the category.
        Spot.EnFollowProductRequest build = Spot.EnFollowProductRequest.newBuilder().setCategory("futures").build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());
        return observeData(HttpClient.getInstance().post(spotCenterEnUrl + "/my_favor_product/" + productId + "/add").params("param", val), Spot.EnFollowProductResponse.class);
    }

    /**
     * 添加自选（批量）
     */
    public static Observable<BaseModel> addFavoritesBatch(List<String> productIds, String category) {

        // The map is serialised to JSON, so product_ids goes out as a JSON array rather than a
        // joined string.
        Map<String, Object> parmar = new HashMap<>();
        parmar.put("product_ids", productIds);
        parmar.put("category", category);
        // upJson sends the map as the request body instead of form or query fields.
        return observeData(HttpClient.getInstance().post(overseasCenterUrl + "/v1/app/favorite/add_more").upJson(JsonUtils.toJsonString(parmar)), BaseModel.class);
    }

    /**
     * 删除自选
     * productId:品种ID
     */
    public static Observable<BaseModel> removeFavorite(String productId, String category) {
        // Form-encoded counterpart of addFavorite on the same overseas favourite path.
        return observeData(HttpClient.getInstance().post(overseasCenterUrl + "/v1/app/favorite/del").formParam("product_id", productId).formParam("category", category), BaseModel.class);
    }

    public static Observable<ApiResponse<ProductVipData>> getVipAuthState(String productId, boolean takecache) {
        // Unlike the other cached calls here, this one passes false as the third argument to
        // observeCachedOptions.
        return observeCachedOptions(HttpClient.getInstance().post(overseasCenterUrl + "/service/auth_state/" + productId), ProductVipData.class, false, takecache);
    }

    public static Observable<Spot.EnUnFollowProductResponse> removeSpotFavorite(String productId) {
        // The unfollow calls reuse EnFollowProductRequest and only change the path suffix to /del.
        Spot.EnFollowProductRequest build = Spot.EnFollowProductRequest.newBuilder().setCategory("spot_en").build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());
        return observeData(HttpClient.getInstance().post(spotCenterEnUrl + "/my_favor_product/" + productId + "/del").params("param", val), Spot.EnUnFollowProductResponse.class);
    }

    public static Observable<Spot.EnUnFollowProductResponse> removeFuturesFavorite(String productId) {
        // Identical to removeSpotFavorite except for the "futures" category.
        Spot.EnFollowProductRequest build = Spot.EnFollowProductRequest.newBuilder().setCategory("futures").build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());
        return observeData(HttpClient.getInstance().post(spotCenterEnUrl + "/my_favor_product/" + productId + "/del").params("param", val), Spot.EnUnFollowProductResponse.class);
    }
    /**
     * 升贴水（转币种）
     * produceid: 品种ID
     */
    public static Observable<ApiResponse<Spot.EnPremiumHistoryDataResponse>> getPremiumHistoryConverted(String produceid, String begin_date, String end_date, String is_currency_convert, boolean takecache, String currency_type) {
        // Begin and end dates travel inside the protobuf. The is_currency_convert flag is added as
        // a separate plain parameter.
        Spot.EnPremiumHistoryDataRequest build = Spot.EnPremiumHistoryDataRequest.newBuilder().setCurrencyType(Integer.parseInt(currency_type)).setBeginDate(begin_date).setEndDate(end_date).build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());

        return observeCachedOptions(HttpClient.getInstance().post(spotCenterEnUrl + "/premium_data/" + produceid).params("param", val).params("is_currency_convert",is_currency_convert), Spot.EnPremiumHistoryDataResponse.class, true, takecache);
    }

    /**
     * 升贴水（不转币种）
     * produceid:品种ID
     */
    public static Observable<ApiResponse<Spot.EnPremiumHistoryDataResponse>> getPremiumHistory(String produceid, String begin_date, String end_date, boolean takecache, String currency_type) {
        // Same request as getPremiumHistoryConverted, but without is_currency_convert.
        Spot.EnPremiumHistoryDataRequest build = Spot.EnPremiumHistoryDataRequest.newBuilder().setCurrencyType(Integer.parseInt(currency_type)).setBeginDate(begin_date).setEndDate(end_date).build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());

        return observeCachedOptions(HttpClient.getInstance().post(spotCenterEnUrl + "/premium_data/" + produceid).params("param", val), Spot.EnPremiumHistoryDataResponse.class, true, takecache);
    }
    /**
     * 平均价格趋势
     * produceid:品种ID
     */
    public static Observable<ApiResponse<SpotAverageData>> getAveragePrices(String produceid, String line_type, String begin_date, String end_date, boolean takecache, String currency_type) {
        // Writes all four inputs to the log before the request is built.
        LogUtils.logInfoMessage(" " + produceid + "   " + line_type + "   " + begin_date + "   " + end_date);
        Spot.EnAveragePriceListRequest build = Spot.EnAveragePriceListRequest.newBuilder().setCurrencyType(Integer.parseInt(currency_type)).setBeginDate(begin_date).setLineType(line_type).setEndDate(end_date).setPage(0).setNum(0).build();
        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());

        // line_type goes both in the query string and as a form field. Dates and currency are sent
        // as form fields on the overseas average_line path.
        return observeCachedOptions(HttpClient.getInstance().post(overseasCenterUrl + "/average_line/" + produceid+"?line_type="+line_type).formParam("begin_date", begin_date).formParam("end_date",  end_date).formParam("line_type", line_type).formParam("currency_type", currency_type), SpotAverageData.class, true, takecache);
    }

    /**
     * 获取历史价格数据接口
     * produceid:品种ID
     * num 每页数量
     * page 页码
     * is_currency_convert, 是否转换币种
     */
    public static Observable<ApiResponse<Spot.EnSpotHistoryPriceResponse>> getSpotHistoryPrices(String produceid, int page, int num, String begin_date, String end_date, String is_currency_convert, boolean takecache, String currency_type) {
        // page and num are copied into the protobuf unchanged.
        Spot.EnSpotHistoryPriceRequest build = Spot.EnSpotHistoryPriceRequest.newBuilder().setCurrencyType(Integer.parseInt(currency_type)).setBeginDate(begin_date).setEndDate(end_date).setPage(page).setNum(num).build();

        String val = Base64Utils.encodeUrlSafeBase64(build.toByteArray());
        // is_currency_convert travels outside the encoded protobuf as its own parameter.
        return observeCachedOptions(HttpClient.getInstance().post(spotCenterEnUrl + "/history_prices/" + produceid).params("param", val).params("is_currency_convert", is_currency_convert), Spot.EnSpotHistoryPriceResponse.class, true, takecache);
    }

    public static Observable<ApiResponse<Spot.EnSpotHistoryPriceResponse>> getSpotHistoryPricesDefault(String produceid, String begin_date, String end_date, String is_currency_convert, boolean takecache, String currency_type) {
        // Fixes page and num at 0 and forwards every other argument unchanged.
        return getSpotHistoryPrices(produceid, 0, 0, begin_date, end_date, is_currency_convert, takecache, currency_type);
    }

    /**
     * 获取最新汇率
     */
    public static Observable<ExchangeRateResult> getExchangeRate() {
        // Uses a fixed product_id and sends no token or currency parameter.
        return observeData(HttpClient.getInstance().get(spotCenterV3Url + "/prices/latest_exchange_rate").params("product_id", "201102250100"), ExchangeRateResult.class);
    }


}
