/*
 * Handles a tap on a row image in the done list. If the adapter marked that row as still open, it
 * asks for confirmation and hands the row position to ConfirmDialogListener, which records the
 * entry.
 */
package com.tellalio.somvasalat.utils.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.tellalio.somvasalat.utils.DoneItem;

class ConfirmClickListener implements View.OnClickListener{
	final DoneListAdapter adapter;
	private final DoneItem item;
	private final int position;

	ConfirmClickListener(DoneListAdapter adapter,DoneItem row,int position){
		this.adapter = adapter;
		this.item = row;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// The tag is the row position set in DoneListAdapter.getView. The stored flag is false
		// once nothing remains, so finished rows show no dialog.
		if((Boolean)adapter.checkedStates.get(v.getTag())){
			AlertDialog.Builder sure = new AlertDialog.Builder(adapter.activity);
			sure.setMessage("آیا مایل به انجام "+item.getPrayerName(item.getKind())+" هستید؟ ");
			sure.setPositiveButton("تایید", new ConfirmDialogListener(this,position));
			sure.setNegativeButton("انصراف", null);
			sure.show();
		}
	}
	
}
