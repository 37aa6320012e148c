/*
 * Plain data holder for a named, categorized entry with a checked flag, exposed as public fields.
 */
package com.fenbenex.stockstarnews.bean;

public class Complaint {
    public String name;
    public String category;
    public boolean isChecked;
}
