/*
 * Holds an album's name, cover URL, folder path and item count. The name and cover URL are fixed
 * at construction, while the count and path can be changed through their setters.
 */
package com.landevo.model;

public final class Album {
    private String name;
    private int count;
    private String coverUrl;
    private String path;

    /**
     * The arguments come in a different order from the fields, with count last.
     */
    public Album(String name, String coverUrl, String path, int count) {
        super();

        this.name = name;
        this.coverUrl = coverUrl;
        this.path = path;
        this.count = count;
    }

    public final String getName() {
        return this.name;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }
}
