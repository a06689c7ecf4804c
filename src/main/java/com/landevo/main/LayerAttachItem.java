/*
 * Posted once per index by LayerAttachTask; when it runs, it adds the layer view at that index of
 * the host's list to the panel container.
 */
package com.landevo.main;

import android.view.View;

final class LayerAttachItem implements Runnable {
     LayerAttachItem(LayerAttachTask layerAttachTask,int index)
    {
        task = layerAttachTask;
        this.index = index;
    }

    private LayerAttachTask task;

    private int index;
    @Override
    public final void run()
    {
        task.owner.host.panelContainer.addView( (View) task.owner.host.editableViews.get( index) );
    }
}
