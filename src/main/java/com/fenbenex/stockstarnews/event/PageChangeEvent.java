package com.fenbenex.stockstarnews.event;

/**
 * Sent over RxBus to switch to the news tab of a category.
 */
public class PageChangeEvent {
    private String category;

    public PageChangeEvent(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
