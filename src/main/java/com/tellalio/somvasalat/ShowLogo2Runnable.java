/*
 * Finds the second logo each time it runs, stores it in the Splash activity's logo2View field and
 * makes it visible before starting the slide so the view is drawn while it moves.
 */
package com.tellalio.somvasalat;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Splash step that slides the second logo down using slideAnimation.
 */
class ShowLogo2Runnable implements Runnable
{
	final Splash activity;
	
	ShowLogo2Runnable(Splash activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run() 
	{
		activity.logo2View = (ImageView)activity.findViewById(R.id.logo2);
		activity.logo2View.setVisibility(View.VISIBLE);
		activity.slideAnimation = AnimationUtils.loadAnimation(
		activity.getApplicationContext(), R.anim.slide_down);
		activity.logo2View.startAnimation(activity.slideAnimation);
	}

}
