package com.landevo.main;

/**
 * Each run re-reads the list size, so layers added before the loop ends are included.
 */
final class LayerAttachTask implements Runnable {

     LayerAttachTask(OnItemMovedHandler onItemMovedHandler, int i) {
        this.owner = onItemMovedHandler;
        this.startIndex = i;
    }

    private int startIndex;
     final OnItemMovedHandler owner;

    @Override
    public final void run()
    {
        // Posts every layer from startIndex on to be added to the container
        for(int i = startIndex; i < this.owner.host.editableViews.size(); i ++) {
            // Each post adds one layer later on the container's thread, in index order.
            owner.host.panelContainer.post( new LayerAttachItem(this, i));
        }
    }
}
