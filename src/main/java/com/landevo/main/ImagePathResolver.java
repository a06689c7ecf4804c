package com.landevo.main;

import com.landevo.config.PhotoPaths;
import com.landevo.funstion.FileUtils;

import it.sephiroth.android.library.picasso.Callback;

final class ImagePathResolver implements Callback
{
    private NE_BlurActivity activity;
    
    @Override
    public final void onSuccess() {
        // The slot is marked enabled even if neither lookup below finds a path.
        this.activity.slotEnabled.put(this.activity.currentSlot.getIndex(), true);
        String filePath = FileUtils.getPathFromUri(this.activity, this.activity.photoUri);
        // fall back to a second lookup when the first one gives no path
        if (filePath == null || filePath.isEmpty()) {
            filePath = new FileUtils().getImagePath(this.activity, this.activity.photoUri);
        }
        this.activity.slotPaths[this.activity.currentSlot.getIndex()] = filePath;
        // the temp file goes once the load, which may be reading a crop from it, is over
        FileUtils.deleteFile(PhotoPaths.tempDirectory + "temp.jpg");
        FileUtils.scanMediaFile(this.activity, PhotoPaths.tempDirectory + "temp.jpg");
    }
    
    @Override
    public final void onError() {
        this.activity.slotEnabled.put(this.activity.currentSlot.getIndex(), false);
        FileUtils.deleteFile(PhotoPaths.tempDirectory + "temp.jpg");
        FileUtils.scanMediaFile(this.activity, PhotoPaths.tempDirectory + "temp.jpg");
    }
    
    ImagePathResolver(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
