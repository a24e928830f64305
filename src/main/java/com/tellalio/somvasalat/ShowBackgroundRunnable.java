package com.tellalio.somvasalat;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Splash step that reveals the background image with the fade animation.
 */
class ShowBackgroundRunnable implements Runnable
{
	final Splash activity;
	
	ShowBackgroundRunnable(Splash activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run() 
	{
		activity.logoView = (ImageView)activity.findViewById(R.id.bg);
		activity.logoView.setVisibility(View.VISIBLE);
		// Reuses firstAnimation, which the logo step also overwrites.
		activity.firstAnimation = AnimationUtils.loadAnimation(
		activity.getApplicationContext(), R.anim.fade);
		activity.logoView.startAnimation(activity.firstAnimation);
	}

}
