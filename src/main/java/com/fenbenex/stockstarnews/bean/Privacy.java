/*
 * Generic holder for one value of type T, null until setPrivacy is called.
 */
package com.fenbenex.stockstarnews.bean;

public class Privacy<T> {
    private T privacy;

    public T getPrivacy() {
        return privacy;
    }

    public void setPrivacy(T privacy) {
        this.privacy = privacy;
    }
}
