package com.landevo.model;

public final class ImageSource {
    private String path;
    private String thumbPath;

    private boolean local = false;
    private String folder = "";
    /**
     * A remote URL is built as base + folder + path. For example, with folder "a/" and path
     * "x~original.jpg", the alternate base yields alternateBase + "a/x.jpg".
     */
    // -Dlandevo.server=<address> points both bases at a stand-in server (stubs/server) instead of their hosts
    private String photobucketBase = System.getProperty("landevo.server", "http://i1275.photobucket.com") + "/albums/y445/sampleuser/";
    private String alternateBase = System.getProperty("landevo.server", "http://frames-host.example") + "/Frames/";
    private boolean useAlternate = false;
    private String originalSuffix = "~original";

    /**
     * Local sources return their paths unchanged and ignore folder and both bases.
     */
    public ImageSource(String url) { // Local URL
        this.path = url;
        this.thumbPath = url;

        this.local = true;
    }

    public ImageSource(String path, String folder) { // Photobucket images
        this.path = path;
        this.thumbPath = path;

        this.folder = folder;
    }

    /**
     * The byte argument only selects this overload.
     */
    public ImageSource(String path, String thumbPath, byte typed_url) {
        // Separate full and thumbnail paths, used as given
        this.path = path;
        this.thumbPath = thumbPath;

        this.local = true;
    }

    public final String getUrl() {
        if (this.local) return this.path;

        if (!this.useAlternate) {
            return this.photobucketBase + this.folder + this.path;
        } else {
            // replace() strips every occurrence of "~original", not just a trailing one.
            return this.alternateBase + this.folder + this.path.replace(this.originalSuffix, "");
        }
    }

    public final String getThumbUrl() {
        if (this.local) return this.thumbPath;

        if (!this.useAlternate) {
            return this.photobucketBase + this.folder + this.thumbPath;
        } else {
            return this.alternateBase + this.folder
                   + this.thumbPath.replace(this.originalSuffix, "");
        }
    }

    /**
     * This sets useAlternate for good, so every later getUrl() and getThumbUrl() call also uses
     * the alternate base, even for local sources.
     */
    public final String getOriginalUrl() {
        this.useAlternate = true;
        return this.alternateBase + this.folder + this.path.replace(this.originalSuffix, "");
    }

    public final String getOriginalThumbUrl() {
        this.useAlternate = true;
        return this.alternateBase + this.folder + this.thumbPath.replace(this.originalSuffix, "");
    }

    public final String getPath() {
        return this.path;
    }

    public final String getThumbPath() {
        return this.thumbPath;
    }

    public final boolean isLocal() {
        return this.local;
    }

}
