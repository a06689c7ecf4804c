package com.landevo.main;

final class ProgressUpdateListener implements com.b.a.b.f.b_2 {
	private EditorBaseActivity activity;

	ProgressUpdateListener(EditorBaseActivity paramEditorBaseActivity) {
		this.activity = paramEditorBaseActivity;
	}

	public final void a(int current, int total) {
		// Same percentage as LoadProgressListener, but the threshold is read live from currentSeed
		// on each call.
		int i1 = Math.round(100.0F * current / total);
		if (i1 >= this.activity.currentSeed) {
			this.activity.loader.setProgress(i1);
		}
	}
}
