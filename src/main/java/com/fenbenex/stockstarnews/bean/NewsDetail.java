/*
 * Read-only holder with no setters or constructor, so its private fields can only be filled by
 * reflection, such as JSON parsing.
 */
package com.fenbenex.stockstarnews.bean;

/**
 * Article, privacy, agreement or statement page; content is HTML.
 */
public class NewsDetail {
    private String title;
    private String ctime;
    private String news_from;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCtime() {
        return ctime;
    }

    public String getNews_from() {
        return news_from;
    }

    public String getContent() {
        return content;
    }
}
