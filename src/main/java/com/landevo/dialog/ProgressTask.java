/*
 * Drives the setup dialog's simulated progress bar on a background thread: ten steps of 400 ms
 * publish 10, 20, … 100, about four seconds in all. When it finishes, it flips the dialog to its
 * second view unless cancelled, notifies the callback, and shows the dialog's message if one was
 * set.
 */
package com.landevo.dialog;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;

final class ProgressTask extends AsyncTask
{
	/**
	 * Set by SetupDialog.cancel; the loop checks it after each published step and stops early.
	 */
	boolean cancelled = false;
	private ProgressBar progressBar;
	private SetupDialog dialog;

	public ProgressTask(SetupDialog dialog, ProgressBar progressBar)
	{
		super();
		this.dialog = dialog;
			this.progressBar = progressBar;
	}

	private Integer runProgress()
	{
		int i = 1;
		// An interrupted step is retried without advancing
		while (i <= 10)
		{
			try
			{
				Thread.sleep(400);
				publishProgress(new Integer[]
					{ i * 10 });
				if (cancelled)
					return null;
				i++;
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final void onPreExecute()
	{

	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return runProgress();
	}

	@Override
	protected final void onProgressUpdate(Object[] values)
	{
		// This cast holds because publishProgress is handed an Integer[] array.
		Integer[] i = (Integer[]) values;
		if (progressBar != null)
		{
			progressBar.setProgress(i[0]);
		}
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		if (progressBar != null)
		{
			progressBar.setProgress(100);
		}
		if (!cancelled)
		{
			dialog.flipper.setDisplayedChild(1);
		}
		// The callback runs whether or not the task was cancelled.
		if (dialog.callback != null)
		{
			dialog.callback.onFinished();
		}
			if (dialog.message != null && !dialog.message.equals(""))
			{
				TextView tvwMess = (TextView) dialog
						.findViewById(R.id.tvwMess);
				
				if (tvwMess != null)
				{
					PhotoUtils.setVisibilityIfChanged(tvwMess, View.VISIBLE);
					tvwMess.setText(dialog.message);
				}
			}
	}
}
