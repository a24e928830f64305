/*
 * Hosts the help pager: it inflates the layout, binds a HelpPagerAdapter that reads pageCount from
 * this activity, then jumps to position 3, which the adapter maps to the first help page.
 */
package com.tellalio.somvasalat.utils.help;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.tellalio.somvasalat.R;

public class ViewPagerWithFragments extends FragmentActivity{
	
	/**
	 * The adapter reads this as its count, and it only has pages for positions 0 to 3.
	 */
	int pageCount = 4;
	
	@Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      setContentView(R.layout.activity_view_pager_with_fragments);

      ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
      FragmentManager fragmentManager = getSupportFragmentManager();
      PagerAdapter pagerAdapter = new HelpPagerAdapter(this, fragmentManager);
      viewPager.setAdapter(pagerAdapter);
      // Position 3 is the last index when pageCount is 4.
      viewPager.setCurrentItem(3);
    }

}
