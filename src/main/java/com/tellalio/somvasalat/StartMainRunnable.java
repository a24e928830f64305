package com.tellalio.somvasalat;

import android.content.Intent;

class StartMainRunnable implements Runnable
{
	final Splash activity;
	
	StartMainRunnable(Splash activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void run() 
	{
		// overridePendingTransition has effect only right after startActivity; finish then removes
		// the splash so Back does not return to it.
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out);
		activity.finish();
	}

}
