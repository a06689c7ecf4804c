/*
 * Builds the tattoo editor's tool menu and opens the dialogs that its entries trigger.
 * setupListeners takes a photo shared through an ACTION_SEND intent, sizes thumbnails from the
 * screen width, then hands off to the base class. setupLists fills functionItems in display order,
 * with the text, tattoo category, tool, border and sticker groups, before calling the base
 * version. The static helpers let listeners and callbacks that hold the activity reach its
 * dialogs. The frames and edit dialogs are created once, kept in fields and reused on later calls.
 */
package com.landevo.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.support.c.a.Helpers;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.FramesDialog;
import com.landevo.dialog.ImageEditDialog;
import com.landevo.dialog.SetupDialog;
import com.landevo.funstion.TextViewHelper;
import com.landevo.model.AssetItem;
import com.landevo.model.ToolMenu;

import java.util.ArrayList;
import java.util.List;

public class NE_ItemActivity extends EditorBaseActivity {

	FramesDialog framesDialog;
	TattooTextDialog imagePickDialog;
	ImageEditDialog imageEditDialog;
	boolean showFirstRun=true;
	// Picked stickers open in the tint and opacity editor before they are added.
	boolean editBeforeAdd = true;
	// Set while the editor holds a bitmap from the tattoo text dialog.
	boolean addingFromImage = false;
	
	@Override
	public final void setupListeners() {		
		photoReady = true;
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();
		// A shared image type reads the URI from EXTRA_STREAM, and a share with no type falls back
		// to the intent's data URI. Any other action or type leaves photoUri unchanged.
		if (Intent.ACTION_SEND.equals(action) && type != null) {
			if (type.startsWith("image/")) {
				photoUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
			}
		} else if (Intent.ACTION_SEND.equals(action) && type == null) {
			photoUri = intent.getData();
		}

		// Loading happens only when one of the branches above produced a URI.
		if (photoUri != null) {
			loadPhotoIntoPhotoView(photoUri);
		}		
		// For example, a screen width of 1080 gives 432, or 360 on an extra-large layout below.
		thumbSize=(screenWidth*2)/5;

		// If reading the configuration throws, the exception is swallowed and the two-fifths size
		// stays.
		try {
			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				// on an extra-large screen device ...
				thumbSize=screenWidth/3;
			}
		} catch (Exception e) {
		}
		// The base class runs only after photoUri and thumbSize are set, so it sees the final
		// values.
		super.setupListeners();
		
	}
	
	@Override
	public final void setupLists() {
		// Entries appear in the order they are added. Each single-drawable entry comes right
		// before the group of entries it leads.
		functionItems.add(new ToolMenu(R.drawable.menu_text));
		// Each tattoo category passes its own loader bound to this activity, and the Text entry
		// uses an image-pick listener instead.
		functionItems.add(new ToolMenu("Text", R.drawable.ico_ftext,new ImagePickListener(this),this,true));
		functionItems.add(new ToolMenu(R.drawable.menu_tattoo));
		functionItems.add(new ToolMenu("Anchor", R.drawable.ico_facchor,new AnchorCategoryLoader(this),this,true));
		functionItems.add(new ToolMenu("Animal", R.drawable.ico_fanima,new AnimalCategoryLoader(this),this,true));
		functionItems.add(new ToolMenu("Cross", R.drawable.ico_fcross,new CrossCategoryLoader(this),this,true));
		functionItems.add(new ToolMenu("Dragon", R.drawable.ico_fdra,new DragonCategoryLoader(this),this,true));
		functionItems.add(new ToolMenu("Flower", R.drawable.ico_fflow,new FlowerCategoryLoader(this),this,true));
		functionItems.add(new ToolMenu("Kanj", R.drawable.ico_fkanj,new KanjiCategoryLoader(this),this,true));
		functionItems.add(new ToolMenu("Love", R.drawable.ico_flove,new LoveCategoryLoader(this),this,true));
		functionItems.add(new ToolMenu("Man", R.drawable.ico_fman,new ManCategoryLoader(this),this,true));
		functionItems.add(new ToolMenu("Other", R.drawable.ico_fother,new OtherCategoryLoader(this),this,true));
		functionItems.add(new ToolMenu("Pattern", R.drawable.ico_fpatren,new PatternCategoryLoader(this),this,true));
		functionItems.add(new ToolMenu("Phoenix", R.drawable.ico_fphonix,new PhoenixCategoryLoader(this),this,true));
		functionItems.add(new ToolMenu("Devil", R.drawable.ico_fsu,new DevilCategoryLoader(this),this,true));
		
		functionItems.add(new ToolMenu(R.drawable.menu_tool));
		functionItems.add(new ToolMenu(getString(R.string.Effect), R.drawable.menu_effects, Helpers.effects(), new com.landevo.main.HideSeekBarListener(this),8));
		if(functionItems!=null)functionItems.add(new ToolMenu(getString(R.string.paint), R.drawable.menu_paint,new ShowTextEffectListener(this)));
		functionItems.add(new ToolMenu(getString(R.string.AddPhoto), R.drawable.menu_addphoto,5));
		functionItems.add(new ToolMenu(getString(R.string.Text), R.drawable.hl_sms, null, null, Helpers.textStyles()));

		// Each border pairs a thumbnail drawable with a border drawable, plus black and white
		// colours. The first item uses the same drawable for both.
		List<AssetItem> items = new ArrayList<AssetItem>();                                                 
		items.add(new AssetItem (R.drawable.cborderno,R.drawable.cborderno,Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		items.add(new AssetItem (R.drawable.cborder13,R.drawable.bborder13,Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		items.add(new AssetItem (R.drawable.cborder11,R.drawable.bborder11,Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		items.add(new AssetItem (R.drawable.cborder8,R.drawable.bborder8,Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		items.add(new AssetItem (R.drawable.cborder5,R.drawable.bborder5,Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		items.add(new AssetItem (R.drawable.cborder2,R.drawable.bborder2,Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		items.add(new AssetItem (R.drawable.cborder1,R.drawable.bborder1,Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		items.add(new AssetItem (R.drawable.cborder7,R.drawable.bborder7,Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		items.add(new AssetItem (R.drawable.cborder6,R.drawable.bborder6,Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		items.add(new AssetItem (R.drawable.cborder9,R.drawable.bborder9,Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		items.add(new AssetItem (R.drawable.cborder10,R.drawable.bborder10,Color.parseColor("#000000"),Color.parseColor("#ffffff")));
		functionItems.add(new ToolMenu(getString(R.string.Border), R.drawable.menu_borderchange,items,7,new EmptyCategoryLoader(this)));
		functionItems.add(new ToolMenu(R.drawable.menu_styles));
		
		functionItems.add(new ToolMenu(getString(R.string.Hat), R.drawable.hl_hat, Helpers.hatPack(), 10));
		functionItems.add(new ToolMenu(getString(R.string.Hair), R.drawable.hl_toc, Helpers.hairPack(), 10));
		functionItems.add(new ToolMenu(getString(R.string.Beard), R.drawable.hl_rau, Helpers.beardPack(), 10));
		functionItems.add(new ToolMenu(getString(R.string.Hand), R.drawable.hl_hand, Helpers.handPack(), 10));
		functionItems.add(new ToolMenu(getString(R.string.Ear), R.drawable.hl_ear, Helpers.earPack(), 10)); 
		functionItems.add(new ToolMenu(R.drawable.menu_sticker));
		functionItems.add(new ToolMenu(getString(R.string.Flower), R.drawable.hl_fllower, Helpers.flowerPack(), 10));		
		functionItems.add(new ToolMenu("Valentine", R.drawable.hl_valentin, Helpers.valentinePack(), 10));
		functionItems.add(new ToolMenu(getString(R.string.Love), R.drawable.hl_love2, Helpers.lovePack(), 10));			
		functionItems.add(new ToolMenu("Chat", R.drawable.hl_chat, Helpers.chatPack(), 10));
		functionItems.add(new ToolMenu("Feel", R.drawable.hl_feel, Helpers.feelPack(), 10)); 
		functionItems.add(new ToolMenu("Tag", R.drawable.hl_tag, Helpers.tagPack(), 10)); 
		functionItems.add(new ToolMenu(getString(R.string.Cute), R.drawable.hl_cute, Helpers.cutePack(), 10)); 
		
		// The base class is called only after every entry has been added.
		super.setupLists();
	}
	
	/**
	 * This static wrapper lets callers outside the instance reach the private showFrames.
	 */
	static void showItemPicker(NE_ItemActivity activity, String fTAG, List items) {
		activity.showFrames(fTAG, items);
	}
	
	private void showFrames(String fTAG,List items) {
		// The dialog and its ItemPickCallback are built on the first call only, so the callback
		// keeps that call's fTAG and items. Later calls change the content through setFrames.
		if (framesDialog == null) {
			framesDialog = new FramesDialog(this, null, new ItemPickCallback(this,fTAG, items));
			framesDialog.show();
		} 
		framesDialog.setFrames(fTAG, items);
		// On the first call the dialog is already showing and is not shown again. Later calls
		// reopen it if it was dismissed.
		if ((framesDialog!= null)&& !framesDialog.isShowing()) {
			framesDialog.show();
		}

	}
	
	static void showItemEditor(NE_ItemActivity activity, String fTAG, List items) {
		// The edit dialog is built lazily with a PhotoAddCallback and reused on later calls, then
		// shown each time.
		if (activity.imageEditDialog == null) {
			activity.imageEditDialog = new ImageEditDialog(activity, 0, new PhotoAddCallback(activity));
		}
		activity.imageEditDialog.show();
	}
	
	static void openCategory(NE_ItemActivity activity, String fTAG, List items, ToolMenu menu) {
		// An enabled menu goes straight to the frame picker, and the unlock dialog below is
		// skipped.
		if (menu.isEnabled()) {
			activity.showFrames(fTAG, items);
			return;
		}
		// locked package: ask the user to unlock it first
		SetupDialog unlockDialog = new SetupDialog(activity,
				new CategoryConfirmCallback(activity, menu, fTAG, items));
		unlockDialog.setMessage(activity.getString(R.string.done));
		unlockDialog.show();
		// The views are looked up after show(), and each lookup is null-checked, so a layout
		// without that id is simply skipped.
		TextView loaderView = (TextView) unlockDialog.findViewById(R.id.tvwLoader);
		if (loaderView != null) {
			TextViewHelper.setStyle(loaderView, 0);
			loaderView.setText(R.string.PleaseWait);
		}
		// The menu name plus " Photo Frames" fills the unlock string's format argument. For
		// example, a menu named "Animal" inserts "Animal Photo Frames".
		String message = String.format(activity.getResources().getString(R.string.unlockpackage), menu.getName() + " Photo Frames");
		TextView messageView = (TextView) unlockDialog.findViewById(R.id.tvwMess);
		if (messageView != null) {
			TextViewHelper.setStyle(messageView, 0);
			messageView.setText(message);
		}
	}
	
}
