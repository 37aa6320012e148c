/*
 * Key strings kept as constants, so every use of a key shares one spelling.
 */
package com.fenbenex.stockstarnews.constants;

public class SpConstants {

    public static final String SETTINGS = "settings";
    public static final String PROGRESS = "progress";
    public static final String ZOOM = "zoom";
    public static final String VERSION_CODE = "versioncode";

}
