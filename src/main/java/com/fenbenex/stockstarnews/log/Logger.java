/*
 * Every logging method in this class has an empty body, so calls at any level (debug, verbose,
 * info, warn, error), with or without a Throwable, have no effect and produce no output.
 */
package com.fenbenex.stockstarnews.log;

public class Logger {

    public static void debug(String TAG, String msg) {
    }

    public static void debug(String TAG, String msg, Throwable t) {
    }

    public static void verbose(String TAG, String msg) {
    }

    public static void verbose(String TAG, String msg, Throwable t) {
    }

    public static void info(String TAG, String msg) {
    }

    public static void info(String TAG, String msg, Throwable t) {
    }

    public static void warn(String TAG, String msg) {
    }

    public static void warn(String TAG, String msg, Throwable t) {
    }

    public static void error(String TAG, String msg) {
    }

    public static void error(String TAG, String msg, Throwable t) {
    }
}
