/*
 * Static values shared by the whole process: version and privacy text start empty, isUpdate starts
 * false, and the icp fields stay null or false until assigned.
 */
package com.fenbenex.stockstarnews.bean;

public class ConfigInfo {
    public static String version = "";
    public static boolean isUpdate = false;
    public static String privacy_content = "";
    public static String icp_number;
    public static String icp_website;
    public static boolean is_display;
}
