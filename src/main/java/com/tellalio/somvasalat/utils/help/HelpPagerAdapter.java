/*
 * Maps pager positions to help pages in reverse order, so position 0 gives FourthPageFragment and
 * position 3 gives FirstPageFragment, and takes the page count from the hosting activity's field.
 */
package com.tellalio.somvasalat.utils.help;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HelpPagerAdapter extends FragmentPagerAdapter {
	
	final ViewPagerWithFragments activity;
  public HelpPagerAdapter(ViewPagerWithFragments helpActivity, FragmentManager fm) {
    super(fm);
		activity = helpActivity;
  }

  @Override public Fragment getItem(int i) {
	  System.out.println("get : "+ i);
	  Fragment fragment = null;
	  
	  switch (i) {
	case 0:
		fragment = new FourthPageFragment();
		break;
	case 1:
		fragment = new ThirdPageFragment();
		break;
	case 2:
		fragment = new SecondPageFragment();
		break;
	case 3:
		fragment = new FirstPageFragment();
		break;
		
	// Any position of 4 or more returns null, so the activity's pageCount must stay at 4 or below.
	default:
		break;
	}

	  return fragment;
  }

  @Override public int getCount() {
    return activity.pageCount;
  }

}
