/*
 * Formats byte counts as B, KB, MB or GB text, and sums the sizes of all files under a path by
 * recursion.
 */
package com.fenbenex.stockstarnews.utils;

import java.io.File;
import java.text.DecimalFormat;

public class SizeUtils {
    /**
     * format the data int string :1024->1k ,1024*1024->1M
     *
     * @param size
     * @return
     */
    public static String getDataSize(long size) {
        // Each branch divides so that the shown value is at least 1 and keeps two decimals. For
        // example, 1536 gives 1.5, formatted as "1.50KB", and 1048576 gives "1.00MB".
        DecimalFormat dFormat = new DecimalFormat("####.00");
        if ((size < 1024)) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            float kbsize = (float) size / 1024;
            return dFormat.format(kbsize) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            float mbsize = (float) size / 1024 / 1024;
            return dFormat.format(mbsize) + "MB";
        } else if (size < 1024L * 1024 * 1024 * 1024) {
            float gbsize = (float) size / 1024 / 1024 / 1024;
            return dFormat.format(gbsize) + "GB";
        } else {
            return "size: error";
        }
    }

    /**
     * 递归的求文件夹总大小的方法
     *
     * @param file
     * @return
     */
    public static long getDirSize(File file) {
        // 判断文件是否存在
        if (file.exists()) {
            // 如果是目录则递归计算其内容的总大小
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                long size = 0;
                // listFiles returns null when the directory cannot be read, and that directory
                // then counts as size 0.
                if (children != null) for (File f : children)
                    size += getDirSize(f);
                return size;
            } else {// 如果是文件则直接返回其大小,以字节为单位
                return file.length();
            }
        } else {
            return 0;
        }
    }

}
