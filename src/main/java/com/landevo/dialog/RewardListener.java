/*
 * Reacts to rewarded video ad events for a RewardDialog; only the reward and load events change
 * anything. A reward replaces the message with an unlocked-and-thanks text, hides the positive
 * button and calls the callback. A load relabels the button so that the user can start the video.
 */
package com.landevo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.tattoodesign.onbody.tatoophotoeditor.R;

import java.util.Locale;

final class RewardListener implements RewardedVideoAdListener 
{
	private RewardDialog dialog;
	
	RewardListener(RewardDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onRewardedVideoAdFailedToLoad(int errorCode)
	{

	}

	@Override
	public final void onRewardedVideoAdLeftApplication()
	{
	}

	@Override
	public final void onRewardedVideoAdOpened()
	{

	}

	@Override
	public final void onRewardedVideoStarted()
	{

	}

	@Override
	public final void onRewardedVideoAdClosed()
	{

	}

	@Override
	public final void onRewarded(RewardItem reward)
	{
		TextView tvwMess = (TextView) dialog.findViewById(
			R.id.tvwMess);
		// Sets the message to the unlocked text and the thank-you text joined by one space, then
		// hides the positive button until the next show makes it visible again.
		tvwMess.setText(new StringBuilder(dialog.activity.getString(
			R.string.Thefeatureisunlocked)).append(" ")
			.append(dialog.activity.getString(
		    R.string.Thankyou)).toString());
		((Button) dialog.findViewById(R.id.dialog_positive)).setVisibility(
			View.GONE);
		// The callback is optional and may be null. onDismiss is the callback's unlock.
		if(dialog.callback != null)
		{
			dialog.callback.onDismiss();
		}
	}

	@Override
	public final void onRewardedVideoAdLoaded()
	{

		// After the Locale.US upper-casing the label reads "SHOW VIDEO AD".
		if(dialog.rewardAd.isLoaded())
		{
		Button positiveButton = (Button) dialog.findViewById(R.id.dialog_positive);
		positiveButton.setText("Show Video Ad");
		    positiveButton.setText(positiveButton.getText().toString().toUpperCase(Locale.US));
		}
	}

	@Override
	public final void onRewardedVideoCompleted()
	{

	}
	
	
}
