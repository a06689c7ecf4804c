/*
 * Posted 500 ms after a single-photo delete; it closes NE_Gallery2Activity once its file list is
 * empty.
 */
package com.landevo.main;

final class FinishWhenEmptyRunnable implements Runnable
{
	  private DeleteConfirmCallback owner;
	  
	  FinishWhenEmptyRunnable(DeleteConfirmCallback callback)
	  {
	    this.owner = callback;
	  }
	  
	  public final void run()
	  {
	    if (owner.activity.fileNames.size() == 0) {
	      owner.activity.finish();
	    }
	  }
	}
