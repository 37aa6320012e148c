/*
 * Builds one HTML page for an article, or for privacy, agreement or statement text, out of several
 * network requests. Related news and ads are handed straight to the listener. One content request
 * fills the shared title, date, source, body and isPrivacy fields. Every request, success or
 * failure, bumps the shared count in onRequestEnd. When the count reaches REQUEST_TIMES, onEnd
 * either reports an error or sends getStart() + content + end. The caller must therefore start
 * exactly five requests per instance, for example getDetail, getRelated and three getAdv calls, or
 * no page is ever produced.
 */
package com.fenbenex.stockstarnews.model.impl;

import com.fenbenex.stockstarnews.MyApplication;
import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.NewsDetail;
import com.fenbenex.stockstarnews.bean.NewsListItem;
import com.fenbenex.stockstarnews.model.BaseViewModel;
import com.fenbenex.stockstarnews.model.listener.OnNewsDetailListener;
import com.fenbenex.stockstarnews.model.rx.HomeService;
import com.fenbenex.stockstarnews.model.rx.NewsDetailService;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.utils.ParamMap;

import java.util.List;
import java.util.Locale;

public class NewsDetailModelImpl extends BaseViewModel<OnNewsDetailListener> {
    /**
     * Decides whether getStart adds the date and source line. It starts true, so the line is left
     * out; only a successful getDetail sets it to false.
     */
    private boolean isPrivacy = true;
    private String content;
    private String date;
    private String title;
    private String from;
    private String relatedHtml =
            "    </div>\n" +
            "</div>\n" +
            "<div class=\"related\">\n" +
            "    <div class=\"container\">\n" +
            "        <h5>\n" +
            "            <span>相关新闻</span>\n" +
            "        </h5>\n" +
            "        <ul>";

    // Number of requests that must finish before the page is assembled
    private static final int REQUEST_TIMES = 5;
    /**
     * Requests finished so far, counting both successes and failures. It is only incremented and
     * is compared with ==, so an instance serves one page load; a sixth request takes it past 5
     * and onEnd never runs again.
     */
    private int count;
    /**
     * Sticky flag: a single failure among the five requests makes onEnd report an error instead of
     * the page, even if the content itself arrived.
     */
    private boolean isError;
    /**
     * Closes the two divs that getStart opens, then body and html.
     */
    private String end = "    </div>\n" +
            "</div>\n" +
            "</body>\n" +
            "</html>";

    public NewsDetailModelImpl(OnNewsDetailListener listener) {
        super(listener);
    }

    /**
     * Null until a content request has succeeded.
     */
    public String getTitle() {
        return title;
    }

    public String getTime() {
        return date;
    }

    /**
     * Requests a normal article by id; it is the only content request that turns the date and
     * source line on.
     */
    public void getDetail(String news_id) {
        ParamMap map = new ParamMap();
        map.add("news_id", news_id).addIp().addSource();
        addSubscription(RetrofitClient.getInstance().gsonRequest().create(NewsDetailService.class).getDetail(map),
                new RequestCallback<NewsDetail>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(HttpResult<NewsDetail> data) {
                // With no listener the response is dropped, but onRequestEnd still counts it, so
                // the page gate still advances.
                if (getListener() != null) {
                    date = data.getData().getCtime();
                    title = data.getData().getTitle();
                    from = data.getData().getNews_from();
                    content = data.getData().getContent();
                    // False makes getStart add a line under the title such as "date 来源: source".
                    isPrivacy = false;
                }
            }

            @Override
            public void onFailure(int ret, String msg, Throwable e) {
                isError = true;
            }

            @Override
            public void onRequestEnd() {
                // Counting here rather than in onSuccess lets a failed request also reach the
                // gate. For example, four successes and one failure give count 5 at the fifth end,
                // and onEnd then reports the error.
                count++;
                if (count == REQUEST_TIMES) {
                    onEnd();
                }
            }
        });
    }

    /**
     * Fetches the privacy text. news_id is a fixed id only when the app's channel name,
     * lower-cased with Locale.ROOT so device locale cannot change the comparison, equals "huawei";
     * otherwise the parameter is sent empty.
     */
    public void getPrivacy() {
        ParamMap map = new ParamMap();
        map.addIp()
                .add("news_id", (MyApplication.getInstance()
                        .getChannelName()
                        .toLowerCase(Locale.ROOT)).equals("huawei") ?
                        "SS2023062700010265" : "")
                .addSource()
        ;
        addSubscription(RetrofitClient.getInstance().gsonRequest().create(NewsDetailService.class).getPrivacy(map),
                new RequestCallback<NewsDetail>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(HttpResult<NewsDetail> data) {
                if (getListener() != null) {
                    date = data.getData().getCtime();
                    title = data.getData().getTitle();
                    from = data.getData().getNews_from();
                    content = data.getData().getContent();
                    // Only the title is shown for this page, with no date or source line.
                    isPrivacy = true;
                }
            }

            @Override
            public void onFailure(int ret, String msg, Throwable e) {
                isError = true;
            }

            @Override
            public void onRequestEnd() {
                count++;
                if (count == REQUEST_TIMES) {
                    onEnd();
                }
            }
        });
    }

    /**
     * Same channel rule as getPrivacy, with a different fixed id, for the agreement text.
     */
    public void getAgreement() {
        ParamMap map = new ParamMap();
        map.addIp()
                .add("news_id", (MyApplication.getInstance()
                        .getChannelName()
                        .toLowerCase(Locale.ROOT)).equals("huawei") ?
                        "SS2023062700010562" : "")
                .addSource()
        ;
        addSubscription(RetrofitClient.getInstance().gsonRequest().create(NewsDetailService.class).getAgreement(map),
                new RequestCallback<NewsDetail>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(HttpResult<NewsDetail> data) {
                if (getListener() != null) {
                    date = data.getData().getCtime();
                    title = data.getData().getTitle();
                    from = data.getData().getNews_from();
                    content = data.getData().getContent();
                    isPrivacy = true;
                }
            }

            @Override
            public void onFailure(int ret, String msg, Throwable e) {
                isError = true;
            }

            @Override
            public void onRequestEnd() {
                count++;
                if (count == REQUEST_TIMES) {
                    onEnd();
                }
            }
        });
    }

    /**
     * Like getDetail the id comes from the caller, but the page is rendered without the date and
     * source line.
     */
    public void getStatement(String news_id) {
        ParamMap map = new ParamMap();
        map.add("news_id", news_id).addIp().addSource();
        addSubscription(RetrofitClient.getInstance().gsonRequest().create(NewsDetailService.class).getStatement(map),
                new RequestCallback<NewsDetail>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(HttpResult<NewsDetail> data) {
                if (getListener() != null) {
                    date = data.getData().getCtime();
                    title = data.getData().getTitle();
                    from = data.getData().getNews_from();
                    content = data.getData().getContent();
                    isPrivacy = true;
                }
            }

            @Override
            public void onFailure(int ret, String msg, Throwable e) {
                isError = true;
            }

            @Override
            public void onRequestEnd() {
                count++;
                if (count == REQUEST_TIMES) {
                    onEnd();
                }
            }
        });
    }

    /**
     * Asks for the first five related items (skip 0, size 5). They go to onGetNews and are not
     * merged into the HTML.
     */
    public void getRelated(String news_id) {
        ParamMap map = new ParamMap();
        map.add("news_id", news_id).add("skip", "0").add("size", "5").addIp().addSource();
        addSubscription(RetrofitClient.getInstance().gsonRequest().create(NewsDetailService.class).getRelated(map),
                new RequestCallback<List<NewsListItem>>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(HttpResult<List<NewsListItem>> data) {
                List<NewsListItem> related = data.getData();
                // A null or empty list calls nothing, yet the request still counts toward the
                // five.
                if (related != null && related.size() > 0) {
                    if (getListener() != null) {
                        getListener().onGetNews(related);
                    }
                }
            }

            @Override
            public void onFailure(int ret, String msg, Throwable e) {
                isError = true;
            }

            @Override
            public void onRequestEnd() {
                count++;
                if (count == REQUEST_TIMES) {
                    onEnd();
                }
            }
        });
    }

    /**
     * Routes a non-empty ad list by category name: News_TextLink to onGetAdv, Article_Banner1 to
     * onGetBannerTop, Article_Banner2 to onGetBanner. Any other category is fetched and counted
     * but delivered nowhere.
     */
    public void getAdv(final String category) {
        ParamMap map = new ParamMap();
        map.add("category_type", category).addIp().addSource();
        addSubscription(RetrofitClient.getInstance().gsonRequest().create(HomeService.class).getAdv(map),
                new RequestCallback<List<Advertisement>>() {
                    @Override
                    public void onSuccess(HttpResult<List<Advertisement>> data) {
                        List<Advertisement> resultData = data.getData();
                        if (resultData != null && resultData.size() > 0) {
                            if ("News_TextLink".equals(category)) {
                                getListener().onGetAdv(resultData);
                            } else if ("Article_Banner1".equals(category)) {
                                getListener().onGetBannerTop(resultData);
                            } else if ("Article_Banner2".equals(category)) {
                                getListener().onGetBanner(resultData);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int ret, String msg, Throwable e) {
                        isError = true;
                    }

                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {
                        count++;
                        if (count == REQUEST_TIMES) {
                            onEnd();
                        }
                    }
                });
    }

    /**
     * Runs once, from whichever request finishes fifth. It reads the fields left by the content
     * request.
     */
    private void onEnd() {
        if (getListener() != null) {
            if (isError) {
                getListener().onError(0, "加载失败，请重试", null);
            } else {
                // Page = head, styles and title from getStart, then the body HTML from the server
                // as is, then the closing tags from end.
                getListener().onGetString(getStart() + content + end);
            }
        }
    }

    /**
     * Returns the document head with inline mobile styles, followed by the opened content
     * container and a title paragraph holding the title field.
     */
    private String getStart() {
        String s = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\"\n" +
                "          content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\">\n" +
                "    <title>Title</title>\n" +
                "    <style>\n" +
                "        html {\n" +
                "            font-size: 16px;\n" +
                "        }\n" +
                "        html, body, ul, h5, p {\n" +
                "            margin: 0;\n" +
                "            padding: 0;\n" +
                "        }\n" +
                "        .container {\n" +
                "            padding-right: 15px;\n" +
                "            padding-left: 15px;\n" +
                "            margin-right: auto;\n" +
                "            margin-left: auto;\n" +
                "        }\n" +
                "        img {\n" +
                "            width: 100%;\n" +
                "        }\n" +
                "        table {\n" +
                "            margin-top: 1rem\n" +
                "        }\n" +
                "        ul {\n" +
                "            list-style-type: none;\n" +
                "        }\n" +
                "        .content p {\n" +
                "            margin: 1.5rem 0;\n" +
                "            line-height: 2rem;\n" +
                "            color: #333;\n" +
                "        }\n" +
                "        .content > .container > p.title {\n" +
                "            font-size: 1.3rem;\n" +
                "            font-weight: 700;\n" +
                "            color: #000;\n" +
                "        }\n" +
                "        .content > .container > p.extra {\n" +
                "            font-size: 0.9rem;\n" +
                "            color: #999;\n" +
                "            margin: -1rem 0;\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<div class=\"content\">\n" +
                "<div class=\"container\">\n" +
                "    <p class=\"title\">" + title + "</p>";
        // For privacy, agreement and statement pages the title paragraph ends the header.
        if (isPrivacy) {
            return s;
        } else {
            return s + "\n" +
                    "    <p class=\"extra\">" + date + " 来源: " + from + "</p>";
        }
    }
}
