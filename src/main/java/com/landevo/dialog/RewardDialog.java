/*
 * Offers to unlock a feature by watching a rewarded video ad. The constructor fetches the ad
 * instance and registers RewardListener, which updates this dialog's message and button and
 * reports the reward to the callback. onCreate and show label the positive button according to
 * whether an ad is loaded. The grid of items is shown only when a list has been supplied through
 * setItems.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.List;
import java.util.Locale;

public class RewardDialog extends Dialog
{
	private GridView grid;
	private RewardGridAdapter adapter;
	
	List items;
	List otherItems;
	Activity activity;
	
	/**
	 * Receives onDismiss both when the dialog is cancelled and when RewardListener grants the
	 * reward.
	 */
	ActionListener callback;
	
	RewardItemHolder holder;
	
	RewardedVideoAd rewardAd;
	
	public final void setCallback(ActionListener callback)
	{
		this.callback = callback;
	}
	
	/**
	 * show resets this and colorRes to these starting values on every display.
	 */
	String backgroundColor = "#00000000";
	int colorRes = R.color.grey;
	
	public RewardDialog(Activity ctx)
	{
		super(ctx, R.style.DialogTheme);
		this.activity = ctx;
		
		rewardAd = MobileAds.getRewardedVideoAdInstance(activity);
		rewardAd.setRewardedVideoAdListener(new RewardListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialogne_setup_rewand);
		android.support.c.a.Helpers.setWideWindow(this);
		setCanceledOnTouchOutside(true);
		
		Button ok = (Button) findViewById(R.id.dialog_positive);
		Button cancel = (Button) findViewById(R.id.dialog_negative);
		
		// Labels are upper-cased with Locale.US so the result does not depend on the device
		// language.
		ok.setText(ok.getText().toString().toUpperCase(Locale.US));
		cancel.setText(cancel.getText().toString().toUpperCase(Locale.US));
		
		if(!rewardAd.isLoaded())
		{
			ok.setText(R.string.Loading);
			ok.setText(ok.getText().toString().toUpperCase(Locale.US));
		}
		
		ok.setOnClickListener(new AdShowClickListener(this));
		cancel.setOnClickListener(new DismissAndCallbackClickListener(this));
		
		grid = (GridView) findViewById(R.id.lvItem);
		adapter = new RewardGridAdapter(this);
		// Before setItems has supplied a list the grid is hidden; an adapter is still made so that
		// setItems can reuse it.
		if(items != null || otherItems != null)
		{
			grid.setAdapter(adapter);
			if(grid != null)
			{
				if(grid.getVisibility() != View.VISIBLE)
					grid.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			if(grid != null)
			{
				if(grid.getVisibility() != View.GONE)
					grid.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Swaps between the grid and the panelImage layout: with no items the grid loses its adapter
	 * and is hidden, otherwise it is shown and its adapter refreshed.
	 */
	public final void setItems(List items, List others)
	{
		LinearLayout mes = (LinearLayout) findViewById(R.id.panelImage);
		
		this.items = items;
		this.otherItems = null;
		
		if(this.items == null && this.otherItems == null)
		{
			if(grid != null)
			{
				if(grid.getVisibility() != View.GONE)
				{
					grid.setAdapter(null);
					grid.setVisibility(View.GONE);
				}
			}
			
			if(mes != null)
			{
				if(grid.getVisibility() != View.VISIBLE)
				{
					mes.setVisibility(View.VISIBLE);
				}
			}
		}
		else
		{
			if(grid != null)
			{
				if(grid.getVisibility() != View.VISIBLE)
					grid.setVisibility(View.VISIBLE);
			}
			
			if(mes != null)
			{
				if(grid.getVisibility() != View.GONE)
				{
					mes.setVisibility(View.GONE);
				}
			}

			if(adapter == null)
			{
				adapter = new RewardGridAdapter(this);
			}
			// Before the first show there is no grid yet; onCreate sets the adapter then.
			if(grid != null)
			{
				grid.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
    public void dismiss()
    {
		super.dismiss();
	}
	
	@Override
    public void cancel()
    {
		// Cancelling, by the back button or a touch outside, reports onDismiss before the dialog
		// closes.
		if(callback != null)
		{
			callback.onDismiss();
		}
		super.cancel();
	}
	
	@Override
	public void show()
    {
		backgroundColor = "#00000000";
		colorRes = R.color.grey;
		// The first show runs onCreate, so grid and the buttons exist once this returns.
		super.show();
		if(items != null || otherItems != null)
		{
			// Items fade in with a delay of 0.2 of the animation's length per column and per row.
			LayoutAnimationController controller = new GridLayoutAnimationController(
					AnimationUtils.loadAnimation(activity, R.anim.alpha0to100),
					0.2F, 0.2F);
				grid.setLayoutAnimation(controller);
		}
		final Button positiveButton = (Button) findViewById(R.id.dialog_positive);
		positiveButton.setText(positiveButton.getText().toString().toUpperCase(Locale.US));
		
		
		positiveButton.setVisibility(View.VISIBLE);
		
		// The label is recomputed on every show, since the ad may have finished loading since the
		// last one.
		if(rewardAd.isLoaded())
			positiveButton.setText("Show Video Ad");
		else
		{
			positiveButton.setText(activity.getString(R.string.Loading));
			positiveButton.setText(positiveButton.getText().toString().toUpperCase(Locale.US));
		}
		((TextView) findViewById(R.id.tvwMess)).setText(R.string.ViewAdToUnlock);
	}
}
