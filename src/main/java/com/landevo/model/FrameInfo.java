/*
 * Describes one frame choice: image, icon, preview and thumbnail URLs, a title and subtitle,
 * enabled and locked flags, and an index. The constructor keeps only some of its arguments. It
 * makes the image URL absolute using ConfigStore.baseUrl and stores the other URLs exactly as
 * given. Instances are Serializable, so all kept fields travel together.
 */
package com.landevo.model;

import com.landevo.appconfig.ConfigStore;

import java.io.Serializable;

public final class FrameInfo implements Serializable {

    private String imageUrl;
    private String iconUrl;
    private String previewUrl;
    private String thumbUrl;

    private String title;
    private String subtitle;

    private boolean enabled = true;
    private boolean locked = false;
    private int index;

    public FrameInfo(int sort_order, boolean not_used, boolean enabled, boolean locked,
                     String imageUrl, String iconUrl, String previewUrl,
                     String thumbUrl, String create_date, int index, String title, String subtitle) {
        super();

        this.locked = locked;
        this.enabled = enabled;
        this.index = index;

        // Any image URL that contains "http" anywhere counts as absolute. Otherwise the base is
        // prefixed, so "frames/a.png" becomes ConfigStore.baseUrl + "frames/a.png". A null
        // imageUrl throws NullPointerException here.
        if (imageUrl.contains("http")) {
            this.imageUrl = imageUrl;
        } else {
            this.imageUrl = ConfigStore.baseUrl + imageUrl;
        }

        this.iconUrl = iconUrl;
        this.previewUrl = previewUrl;
        this.thumbUrl = thumbUrl;
        this.title = title;
        this.subtitle = subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getPreviewUrl() {
        return this.previewUrl;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * The index is the only field that can change after construction.
     */
    public final void setIndex(int index) {
        this.index = index;
    }

    public final boolean isLocked() {
        return this.locked;
    }
}
