package com.fenbenex.stockstarnews.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

// property ids passed to notifyPropertyChanged are the generated binding ids
public class IndexNumber extends BaseObservable{
    private String stock_code;
    private String stock_name;
    private int market_type;
    /**
     * close, updown_per and updown are floats, so they carry float rounding.
     */
    private float close;
    private float updown_per;
    private float updown;

    @Bindable
    public String getStock_code() {
        return stock_code;
    }

    /**
     * Each setter stores the value and then notifies, so bound views refresh. The id must be the
     * generated one for this property, or the view will not update.
     */
    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
        notifyPropertyChanged(12);
    }

    @Bindable
    public int getMarket_type() {
        return market_type;
    }

    public void setMarket_type(int market_type) {
        this.market_type = market_type;
        notifyPropertyChanged(8);
    }

    @Bindable
    public float getClose() {
        return close;
    }

    public void setClose(float close) {
        this.close = close;
        notifyPropertyChanged(3);
    }

    @Bindable
    public float getUpdown_per() {
        return updown_per;
    }

    public void setUpdown_per(float updown_per) {
        this.updown_per = updown_per;
        notifyPropertyChanged(16);
    }

    @Bindable
    public float getUpdown() {
        return updown;
    }

    public void setUpdown(float updown) {
        this.updown = updown;
        notifyPropertyChanged(15);
    }

    /**
     * updown is left out of this text.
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
