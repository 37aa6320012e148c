/*
 * Holds an Icp record with its number, website and display flag; Icp is an inner class, so
 * creating one needs an enclosing Config instance.
 */
package com.fenbenex.stockstarnews.bean;

public class Config {
    public Icp icp;

    public class Icp{
        public String icp_number;
        public String icp_website;
        public boolean is_display;
    }
}
