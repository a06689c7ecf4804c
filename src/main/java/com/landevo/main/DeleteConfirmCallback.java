/*
 * Confirmation callback for deleting the photo currently shown in NE_Gallery2Activity's pager.
 * onWorkStart deletes the file and rescans its path. onNegative drops the name from the list,
 * refreshes the pager, reports success, shows an interstitial, and 500 ms later closes the screen
 * if no files remain.
 */
package com.landevo.main;

import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.ConfirmCallback;
import com.landevo.funstion.FileUtils;

final class DeleteConfirmCallback implements ConfirmCallback
{
	  final NE_Gallery2Activity activity;
	  
	  DeleteConfirmCallback(NE_Gallery2Activity activity)
	  {
	    this.activity = activity;
	  }
	  
	  public final void onPositive() {}
	  
	  public final void onNegative()
	  {
	    // The index is read before the removal so the pager can return to the same position, which
	    // now holds the file that followed the deleted one.
	    int i = this.activity.pager.getCurrentItem();
	    this.activity.fileNames.remove(i);
	    if (this.activity.pagerAdapter != null) {
	      this.activity.pagerAdapter.notifyDataSetChanged();
	    }
	    this.activity.pager.setCurrentItem(i);
	    Toast.makeText(this.activity.getBaseContext(), R.string.delsucc, Toast.LENGTH_SHORT).show();
	    this.activity.infoText.setText(R.string.delsucc);
	    AdHelper.showInterstitial(this.activity.getApplicationContext());
	    this.activity.pager.postDelayed(new FinishWhenEmptyRunnable(this), 500L);
	  }
	  
	  public final void onWorkStart()
	  {
	    String fileName = (String)this.activity.fileNames.get(this.activity.pager.getCurrentItem());
	    FileUtils.deleteFile(this.activity.picturePathPrefix + fileName);
	    FileUtils.scanMediaFile(this.activity, this.activity.picturePathPrefix + "/" + fileName);
	  }
	}
