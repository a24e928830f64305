/*
 * Supplies the help page at pager position 1, between the second and fourth pages, by inflating
 * the page3 layout; it keeps no state and adds nothing to the base lifecycle.
 */
package com.tellalio.somvasalat.utils.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellalio.somvasalat.R;

public class ThirdPageFragment extends Fragment {
	  @Override
	  public View onCreateView(LayoutInflater inflater,
	      ViewGroup container, Bundle savedInstanceState) {
	    // Passing false lets the pager attach the view itself.
	    return inflater.inflate(
	        R.layout.page3, container, false);
	  }

	  @Override
	  public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	  }
	}
