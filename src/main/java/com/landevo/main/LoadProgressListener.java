package com.landevo.main;

final class LoadProgressListener implements com.b.a.b.f.b_2 {
	private ImageLoadListener parent;
	private int threshold;

	LoadProgressListener(ImageLoadListener paramImageLoadListener, int _threshold) {
		this.parent = paramImageLoadListener;
		this.threshold = _threshold;
	}

	public final void a(int current, int total) {
		// Percent done, e.g. 512 of 2048 gives 25. Values below the threshold leave the loader
		// unchanged.
		int i1 = Math.round(100.0F * current / total);
		if (i1 >= this.threshold) {
			this.parent.activity.loader.setProgress(i1);
		}
	}
}
