/*
 * Network helpers. getPhoneIp walks the device's network interfaces for an IPv4 address, and
 * isNetworkConnected asks ConnectivityManager, reached through the application instance, about the
 * active network.
 */
package com.fenbenex.stockstarnews.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenbenex.stockstarnews.MyApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetUtil {

    //本机IPv4地址，没有时返回null
    public static String getPhoneIp() {
        try {
            // Returns the first non-loopback IPv4 address in the system's enumeration order, and
            // IPv6 addresses are skipped. A SocketException ends the search with null.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    //网络是否连接
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network, info is null and the result is false.
        return info != null && info.isConnected();
    }
}
