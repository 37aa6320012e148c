/*
 * Read-only pop-up advert holding an image and the link it opens.
 */
package com.fenbenex.stockstarnews.bean;

public class AdvPopUp {
    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
