/*
 * Holds a minimum version as a boxed Integer, so it is null until set, and unboxing it before then
 * throws NullPointerException.
 */
package com.fenbenex.stockstarnews.bean;

public class VersionConfig {
    private Integer min_version;

    public Integer getMin_version() {
        return min_version;
    }

    public void setMin_version(Integer min_version) {
        this.min_version = min_version;
    }
}
