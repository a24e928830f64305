/*
 * Splash step that finds the background image, makes it visible and starts a freshly loaded fade
 * on it, storing both the view and the animation in the Splash activity's fields.
 */
package com.tellalio.somvasalat;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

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
		activity.backgroundView = (ImageView)activity.findViewById(R.id.bg);
		activity.backgroundView.setVisibility(View.VISIBLE);
		// Reuses fadeAnimation, which the logo step also overwrites.
		activity.fadeAnimation = AnimationUtils.loadAnimation(
		activity.getApplicationContext(), R.anim.fade);
		activity.backgroundView.startAnimation(activity.fadeAnimation);
	}

}
