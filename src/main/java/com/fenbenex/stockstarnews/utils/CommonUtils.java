/*
 * Small helpers that load a drawable bitmap by its resource name, format a float to two decimals,
 * and add or strip one pair of round brackets around a stock name.
 */
package com.fenbenex.stockstarnews.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.math.BigDecimal;

public class CommonUtils {

    public Bitmap getRes(Context context, String pResName) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // getIdentifier returns 0 when no drawable of that name exists in the app's package.
        int resID = context.getResources().getIdentifier(pResName, "drawable",
                appInfo.packageName);
        return BitmapFactory.decodeResource(context.getResources(), resID);
    }

    /**
     * 保留两位小数 并且位数不够在后面补 0
     * @param sourceData
     * @return
     */
    public static String getTwoDecimal(float sourceData) {
        // sourceData 为 float 类型 浮点型
        String originalData = new BigDecimal(sourceData)
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(); // 保留两位小数
        // Rounded half-up to two places in plain notation: 3.14159f gives "3.14", 2.5f gives
        // "2.50", 3f gives "3.00" and 12345678f gives "12345678.00".
        if (originalData.contains(".")) {
            String temp = originalData.split("\\.")[1];
            if (temp.length() < 2) {
                originalData = originalData + "0";
            }
        } else {
            originalData = originalData + ".00";
        }
        return originalData;
    }

    /**
     * Expects a non-empty name, since substring(0, 1) throws on an empty string. "(600000)" is
     * returned unchanged and "600000" becomes "(600000)". A name with only one bracket gets
     * another pair, so "(A" becomes "((A)".
     */
    public static String isAddBracket(String stockName) {
        String first = stockName.substring(0, 1);
        String end = stockName.substring(stockName.length() - 1, stockName.length());
        //如果首尾都是（）就不加
        if (first.equals("(") && end.equals(")")) {
            return stockName;
        } else {
            return "(" + stockName + ")";
        }
    }

    /**
     * Has the same empty-string rule as isAddBracket. It strips only one outer pair, so "((A))"
     * becomes "(A)", and a lone "(" is returned as is because its last character is not ")".
     */
    public static String  removeBracket(String stockName){
        String first = stockName.substring(0, 1);
        String end = stockName.substring(stockName.length() - 1, stockName.length());
        //如果首尾都是（）就去掉
        if (first.equals("(") && end.equals(")")) {
            return stockName.substring(1,stockName.length()-1);
        } else {
            return stockName;
        }
    }
}
