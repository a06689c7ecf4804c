/*
 * Reads TextEditDialog's activity and textSize. The chosen entry goes to FontSizeListener together
 * with the list and the size button.
 */
package com.landevo.dialog;

import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

/**
 * Font size button of the text dialog: lists the sizes and applies the chosen one through
 * FontSizeListener.
 */
final class FontSizeClickListener implements View.OnClickListener
{
	final TextEditDialog editDialog;
	private Button sizeButton;
	
	FontSizeClickListener(TextEditDialog editDialog, Button sizeButton)
	{
		this.editDialog = editDialog;
		this.sizeButton = sizeButton;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Sizes 10 to 60; the current one is highlighted.
		List sizes = new ArrayList();
		for (int size = 10; size <= 60; size++)
		{
			sizes.add(String.valueOf(size));
		}
		FontsDialog sizeDialog = new FontsDialog(editDialog.activity, sizes,
				new FontSizeListener(this, sizes, sizeButton));
		// Entry i holds size 10 + i, so a textSize of 20 highlights index 10. A size outside 10 to
		// 60 gives -1 and leaves the dialog's default highlight.
		int current = sizes.indexOf(String.valueOf(editDialog.textSize));
		if (current >= 0)
		{
			sizeDialog.selectedIndex = current;
		}
		sizeDialog.show();
	}
}
