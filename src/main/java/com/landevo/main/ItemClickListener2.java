/*
 * Routes a tap in the tool list by the tapped item's type: store page, store screen, library, the
 * item's own callback, direct tool use, or a reward dialog for disabled items. An interstitial may
 * be shown before any of these.
 */
package com.landevo.main;

import android.content.Intent;
import android.view.View;

import com.landevo.appconfig.ConfigStore;
import com.landevo.dialog.RewardDialog;
import com.landevo.model.ToolMenu;

import java.util.Random;

import it.sephiroth.android.library.widget.OnItemClickListener;

final class ItemClickListener2 implements OnItemClickListener {
   final NE_BlurActivity activity;

   ItemClickListener2(NE_BlurActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(View view, int position) {
      Random random = new Random();
      // on about one click in four
      if(random.nextInt(4) == 1) {
         AdHelper.showInterstitial(this.activity.getApplicationContext());
      }

      ToolMenu item = (ToolMenu)this.activity.menuItems.get(position);
      // The object list is re-enabled on every tap, even for type 9, which then returns without
      // further work.
      this.activity.objectList.setEnabled(true);
      if(item.getType() == 9) {
         return;
      } else if(item.getType() == 3) {
         ConfigStore.openOwnStorePage(this.activity);
      } else if(item.getType() == 4) {
         Intent intent = new Intent(this.activity, NE_StoreActivity.class);
         this.activity.startActivity(intent);
      } else if(item.getType() == 5) {
         this.activity.openLibrary();
      } else if(item.getType() == 6) {
         item.getCallback().onSelected(item);
      } else if(item.isEnabled()) {
         this.activity.applyTool(item, view);
      } else {
         // The reward dialog is created once and reused. A new callback for this item and view is
         // bound before showing, and the item's entries are set after show.
         if(this.activity.rewardDialog == null) {
            this.activity.rewardDialog = new RewardDialog(this.activity);
         }

         this.activity.rewardDialog.setCallback(new ItemActionListener(this, item, view));
         this.activity.rewardDialog.show();
         this.activity.rewardDialog.setItems(item.getItems(), null);
      }
   }
}
