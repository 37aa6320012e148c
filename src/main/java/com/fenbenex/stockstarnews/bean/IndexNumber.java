/*
 * Observable holder for one stock index quote: code, name, market type, close price, and the
 * change both as an amount and as a percentage. Each getter is @Bindable so data binding generates
 * a BR id for it. Each setter calls notifyPropertyChanged with that id, so bound views refresh
 * only that property.
 */
package com.fenbenex.stockstarnews.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenbenex.stockstarnews.BR;

public class IndexNumber extends BaseObservable{
    private String stock_code;
    private String stock_name;
    private int market_type;
    private float close;
    private float updown_per;
    private float updown;

    @Bindable
    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
        notifyPropertyChanged(BR.stock_code);
    }

    @Bindable
    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
        notifyPropertyChanged(BR.stock_name);
    }

    @Bindable
    public int getMarket_type() {
        return market_type;
    }

    public void setMarket_type(int market_type) {
        this.market_type = market_type;
        notifyPropertyChanged(BR.market_type);
    }

    @Bindable
    public float getClose() {
        return close;
    }

    public void setClose(float close) {
        this.close = close;
        notifyPropertyChanged(BR.close);
    }

    @Bindable
    public float getUpdown_per() {
        return updown_per;
    }

    public void setUpdown_per(float updown_per) {
        this.updown_per = updown_per;
        notifyPropertyChanged(BR.updown_per);
    }

    @Bindable
    public float getUpdown() {
        return updown;
    }

    public void setUpdown(float updown) {
        this.updown = updown;
        notifyPropertyChanged(BR.updown);
    }

    /**
     * The text lists every field except updown.
     */
    @Override
    public String toString() {
        return "IndexNumber{" +
                "stock_code='" + stock_code + '\'' +
                ", stock_name='" + stock_name + '\'' +
                ", market_type=" + market_type +
                ", close=" + close +
                ", updown_per=" + updown_per +
                '}';
    }
}
