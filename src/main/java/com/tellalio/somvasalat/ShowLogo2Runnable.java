package com.tellalio.somvasalat;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Splash step that slides the second logo down using secondAnimation.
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
		activity.imageThree = (ImageView)activity.findViewById(R.id.logo2);
		activity.imageThree.setVisibility(View.VISIBLE);
		activity.secondAnimation = AnimationUtils.loadAnimation(
		activity.getApplicationContext(), R.anim.slide_down);
		activity.imageThree.startAnimation(activity.secondAnimation);
	}

}
