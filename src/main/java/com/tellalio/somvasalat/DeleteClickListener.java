package com.tellalio.somvasalat;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tellalio.somvasalat.utils.db.DoneTable;
import com.tellalio.somvasalat.utils.db.NamazTable;
import com.tellalio.somvasalat.utils.db.UserTable;

/**
 * Confirms a delete dialog for the user at a given list position.
 */
class DeleteClickListener implements DialogInterface.OnClickListener
{
	final private int position;
	final EditUserListActivity activity;
	
	DeleteClickListener(EditUserListActivity activity, int position)
	{
		this.position = position;
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// The user row and the counts row share the id; the done records go by their user_id, so
		// no counts or records remain for it.
		new UserTable().deleteById(((Integer) activity.userIds
				.get(position)).intValue());
		new NamazTable().deleteById(((Integer) activity.userIds
				.get(position)).intValue());
		new DoneTable().deleteByUserId(((Integer) activity.userIds
				.get(position)).intValue());

		// userNames must share positions with userIds for the message to name the deleted user.
		Toast.makeText(activity,
				activity.userNames
						.elementAt(position)
						+ " حذف شد",
				Toast.LENGTH_LONG).show();
		// Rebuilds the list so positions match the data after removal.
		activity.reload();
	}

}
