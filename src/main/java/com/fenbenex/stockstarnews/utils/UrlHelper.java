/*
 * Holds the API base URL and the endpoint constants. Most are relative paths with no leading
 * slash, which fit after the base URL because it ends in "/". A few are absolute URLs, for
 * updates, the quote page and sharing.
 */
package com.fenbenex.stockstarnews.utils;

/**
 * Url静态帮助类
 *
 */
public class UrlHelper {

    //正式环境域名
    private static final String API_OFFICIAL_URL = "https://api.newsapp.example/api/";
    //公司内部测试环境接口
    private final static String API_TEST_URL = "https://api.newsapp.example/api/";

    //获取正式url
    public static String getBaseUrl() {
        // The official and test constants hold the same address, so either choice would return the
        // same URL.
        return API_OFFICIAL_URL;
    }

    //周排行榜单
    public static final String API_INDEX_RANK = "stock/index_rank";
    //操盘榜单、赚钱榜单
    public static final String API_RANK = "stock/rank";
    //更新版本
    public static final String API_UPDATE = "https://update.newsapp.example/update";


    //文章资讯列表
    public static final String API_NEWS_LIST = "news/list";
    //文章资讯详情
    public static final String API_NEWS_DETAIL = "news/detail";
    //相关文章列表
    public static final String API_NEWS_RELATED = "news/related";
    //盘口、个股详情页url
    public static final String API_STOCK_DETAIL = "http://quote.newsapp.example";

    /**
     * getStock_Detail_Url does not use this constant, because it always returns API_STOCK_DETAIL.
     */
    public static final String API_STOCK_DETAIL_TEST = "http://192.168.42.171:8095";

    //券商列表
    public static final String API_BROKER_LIST = "broker";
    //广告列表
    public static final String API_ADV_LIST = "adv/list";

    //广告弹窗
    public static final String API_ADV_POPUP = "adv/popup";
    //获取配置信息（如是否允许展示/隐藏广告列表）
    public static final String API_CONFIG_INFO = "config/info";
    //上传个股码表
    public static final String API_STOCK_CODE_LIST = "stock/stock_code_list";

    //意见反馈
    public static final String API_USER_MOBILE_FEED_BACK = "user/mobile_feed_back";
    //主页隐私政策弹窗检查接口
    public static final String API_PRIVACY_CHECK = "privacy/check";
    //主页隐私政策和用户协议显示
    public static final String API_AGREEMENT = "agreement/detail";
    //隐私政策、声明页面数据
    public static final String API_STATEMENT = "statement/detail";
    public static final String API_PRIVACY = "privacy/detail";

    //分享使用icon地址
    public static final String SHARE_ICON_URL = "https://api.newsapp.example/logo.jpg";
    //分享文章地址
    public static final String SHARE_URL = "http://m.newsapp.example/share?id=";


    /**
     * Returns the quote address directly, without building it from getBaseUrl.
     */
    public static String getStock_Detail_Url() {
        return API_STOCK_DETAIL;
    }
}
