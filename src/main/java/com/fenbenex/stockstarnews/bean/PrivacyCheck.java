package com.fenbenex.stockstarnews.bean;

/**
 * update is true when the asked privacy version is not the current one.
 */
public class PrivacyCheck {
    private String content;
    private String version;
    private boolean update;

    public String getContent() {
        return content;
    }

    public String getVersion() {
        return version;
    }

    public boolean isUpdate() {
        return update;
    }
}
