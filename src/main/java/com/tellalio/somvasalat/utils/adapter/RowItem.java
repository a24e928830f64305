/*
 * Pairs a row's text with an image resource id for NamazListAdapter.
 */
package com.tellalio.somvasalat.utils.adapter;

public class RowItem{
	public	int imageRes;
	public String text;
	public RowItem(String text, int imageRes) {
			super();
			this.text = text;
			this.imageRes = imageRes;
	}

}
