/*
 * Holds three strings for a photo entry, and the getters return constructor arguments under other
 * names. getTitle gives the url argument, getThumbnail the foldername argument, and getUrl the
 * type argument. No other argument is stored, though a null thumbnail throws NullPointerException
 * at the contains check.
 */
package com.landevo.model;

import com.landevo.appconfig.ConfigStore;

import java.io.Serializable;

public final class PhotoItem implements Serializable {

    private String thumbnail;
    private String title;
    private String url;

    public PhotoItem(String thumbnail, String url, String type, boolean isLabel,
                     String hash, String scanDate, String imageformat, String foldername) {
        super();

        if (!thumbnail.contains("http")) {
            final StringBuilder iconUrl = new StringBuilder();
            iconUrl.append(ConfigStore.baseUrl).append(thumbnail);
        }

        this.title = url;
        this.thumbnail = foldername;
        this.url = type;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }
}
