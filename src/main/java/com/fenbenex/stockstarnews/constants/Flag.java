/*
 * Groups fixed string constants, plus one int, into nested holder classes: advertisement position
 * names, advertisement ids, advertisement category names, numeric news category codes and their
 * Chinese display labels. HomeAdapter reads NewsCategory and NewsCategoryCN together: it compares
 * an item's category with a NewsCategory code and then shows the NewsCategoryCN label of the same
 * name. The class is final and holds only static nested classes, so it acts as a namespace.
 */
package com.fenbenex.stockstarnews.constants;

public final class Flag {

    /**
     * Advertisement position names kept as strings.
     */
    public static final class ADV {
        public static final String NEWS_DETAIL_TEXT_LINK = "NewsDetail_TextLink";
        public static final String NEWS_DETAIL_IMAGE_TEXT = "NewsDetail_ImageText";
        public static final String HOME_TEXT_LINK = "Home_Text_Link";
        public static final String HOME_BANNER = "Home_Banner";
        public static final String HOME_AD_COLUMN = "Home_ADColumn";
    }

    /**
     * Id strings for advertisement categories and placements, as annotated on each one, plus one
     * int.
     */
    public static final class AdvId{
        public static final int HEIGHT = 150;
        //要闻cid
        public static final String NEW_CID = "631";
        //快讯cid
        public static final String FULL_CID = "632";
        //焦点图：708
        public static final String LOOPER_CID1 = "708";
        //宏观市场：709
        public static final String LOOPER_CID2 = "709";
        //金股：710
        public static final String LOOPER_CID3 = "710";
        //研报：711
        public static final String LOOPER_CID4 = "711";
        //公告：712
        public static final String LOOPER_CID5 = "712";
        //视金网 725
        public static final String LOOPER_CID6 = "725";
        //大妙侠：727
        public static final String LOOPER_CID8 = "727";
        //要闻下方广告分类
        public static final String LOOPER_CID7 = "726";
        //精选 730
        public static final String LOOPER_CID730 = "730";
        //首页资金流向图下第一个广告
        public static final String LOOPER_CID736 = "736";
        //首页资金流向图下第二个广告
        public static final String LOOPER_CID737 = "737";
        //首页资金流向图下第三个广告
        public static final String LOOPER_CID738 = "738";
        //首页资金流向图下第四个广告
        public static final String LOOPER_CID739 = "739";
        //首页资金流向图下第五个广告
        public static final String LOOPER_CID740 = "740";
        //APP资金流向图下第一个广告
        public static final String LOOPER_CID746 = "746";
        //APP资金流向图下第二个广告
        public static final String LOOPER_CID747 = "747";
        //APP资金流向图下第三个广告
        public static final String LOOPER_CID748 = "748";
        //APP资金流向图下第四个广告
        public static final String LOOPER_CID749 = "749";
        //APP资金流向图下第五个广告
        public static final String LOOPER_CID750 = "750";
        //首页频道下广告分类
        public static final String HOME_CID11 = "754";
        public static final String HOME_CID12 = "755";
        //资讯频道下广告分类
        public static final String NEWS_CID = "756";
        //首页广告2播放列表id 44
        public static final String PUBLISH_ID = "44";
        //首页广告cid
        public static final String HOME_AD ="YOUR_HOME_AD_ID";
        public static final String ARTICLE_AD ="YOUR_ARTICLE_AD_ID";
        public static final String NEWS_AD ="YOUR_NEWS_AD_ID";
        //首页频道广告cid
        public static final String HOME_CID1="628";
        public static final String HOME_CID2="629";
    }

    /**
     * HOME_BANNER has the same text as its ADV counterpart, but HOME_TEXT_LINK differs in
     * spelling, so the two classes are not interchangeable.
     */
    public static final class AdvCategory{
        public static final String HOME_BANNER = "Home_Banner";
        public static final String HOME_TEXT_LINK = "Home_TextLink";
        public static final String NEWS_TEXT_LINK = "News_TextLink";
        public static final String FOCUS_291 = "Focus_291";
        public static final String FOCUS_351 = "Focus_351";
        public static final String FOCUS_352 = "Focus_352";
        public static final String FOCUS_353 = "Focus_353";
        public static final String FOCUS_354 = "Focus_354";
        public static final String FOCUS_355 = "Focus_355";
        public static final String FOCUS_356 = "Focus_356";
        public static final String ARTICLE_BANNER1 = "Article_Banner1";
        public static final String ARTICLE_BANNER2 = "Article_Banner2";
        public static final String OPEN_ADV = "Open_Adv";


    }
    /**
     * Codes are numeric strings because HomeAdapter parses them with Integer.parseInt to form
     * section ids, so any new code has to stay numeric.
     */
    public static final class NewsCategory{
        public static final String COMPANY = "10";
        public static final String STOCK = "2";
        public static final String GOLD = "1033";
        public static final String FINANCE = "1221";
        public static final String MAIN = "2365";//主力
        public static final String HOT = "1223";//热点
    }
    /**
     * Display labels, each paired by field name with the NewsCategory code of the same name.
     */
    public static final class NewsCategoryCN{
        public static final String COMPANY = "公司";
        public static final String STOCK = "股票";
        public static final String GOLD = "金股";
        public static final String FINANCE = "财经";
        public static final String MAIN = "主力";
        public static final String HOT = "热点";

    }
}
