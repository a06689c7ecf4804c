/*
 * Click handler for the gallery's delete button. With at least one selected file it opens a Yes/No
 * confirmation whose callback does the deletion; with none, or a null selection, it shows a toast
 * asking the user to select files.
 */
package com.landevo.main;

import android.view.View;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.ConfirmDialog2;

final class DeleteClickListener implements View.OnClickListener
{
	  final NE_GalleryActivity activity;
	  
	  DeleteClickListener(NE_GalleryActivity activity)
	  {
	    this.activity = activity;
	  }
	  
	  public final void onClick(View view)
	  {
	    if ((this.activity.selectedItems != null) && (this.activity.selectedItems.size() > 0))
	    {
	      // DeleteConfirmListener receives this listener rather than the activity and reaches the
	      // gallery state through its activity field.
	      ConfirmDialog2 dialog = new ConfirmDialog2(this.activity, new DeleteConfirmListener(this), false, true);
	      dialog.setContentResId(R.string.confirmdelete);
	      dialog.setTitle(R.string.Delete);
	      dialog.setCloseVisible(Boolean.valueOf(false));
	      dialog.setPositiveResId(R.string.Yes);
	      dialog.setNegativeResId(R.string.No);
	      dialog.show();
	    }
	    else
	    {
	      Toast.makeText(this.activity.getBaseContext(), R.string.selecttodelete, Toast.LENGTH_LONG).show();
	    }
	  }
	}
