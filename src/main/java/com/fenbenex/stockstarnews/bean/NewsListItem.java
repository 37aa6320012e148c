/*
 * Observable news row for data binding. Each getter is @Bindable, which gives it a BR field id,
 * and each setter stores the value and then notifies with that id, so bound views refresh only
 * that property.
 */
package com.fenbenex.stockstarnews.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenbenex.stockstarnews.BR;

/**
 * One news row. category is the numeric category id as a string.
 */
public class NewsListItem extends BaseObservable {
    /**
     * Names keep their underscores because the getters and the BR ids derived from them, such as
     * BR.news_id, follow them.
     */
    private String news_id;
    private String title;
    private String ctime;
    private String cdate;
    private String category;
    private String share_url;

    @Bindable
    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
        // The id must belong to this property's getter; a different id would refresh another
        // binding instead.
        notifyPropertyChanged(BR.news_id);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
        notifyPropertyChanged(BR.ctime);
    }

    @Bindable
    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
        notifyPropertyChanged(BR.cdate);
    }

    @Bindable
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
        notifyPropertyChanged(BR.category);
    }

    @Bindable
    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
        notifyPropertyChanged(BR.share_url);
    }
}
