package com.fenbenex.stockstarnews.bean;

/**
 * One row of the stock code table (stock/stock_code_list), also kept in the search history.
 */
public class StockCode {
    public String stock_code;
    public String stock_name;
    public int market_type;
    public boolean is_market;
}
