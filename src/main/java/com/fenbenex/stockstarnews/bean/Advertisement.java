package com.fenbenex.stockstarnews.bean;

/**
 * One advert: image and its "ad" mark image, the link it opens, and a title for text links.
 */
public class Advertisement {
    private String title;
    private String image;
    private String link;
    private String admarkurl;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getAdmarkurl() {
        return admarkurl;
    }
}
