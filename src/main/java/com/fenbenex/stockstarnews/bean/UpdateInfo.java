/*
 * Holds an update reply: version, config string, download address and note. Integer rather than
 * int lets a missing version stay null instead of 0.
 */
package com.fenbenex.stockstarnews.bean;

/**
 * version_config is a JSON string holding a VersionConfig.
 */
public class UpdateInfo {
    private Integer version;
    private String version_config;
    private String app_url;
    private String update_note;

    public Integer getVersion() {
        return version;
    }

    public String getVersion_config() {
        return version_config;
    }

    public String getApp_url() {
        return app_url;
    }

    public String getUpdate_note() {
        return update_note;
    }
}
