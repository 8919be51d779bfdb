/*
 * Shows sections with their number and title, plus a favorite icon whose state comes from the
 * FavSection table through MyDataBaseHelper. Tapping the icon toggles the entry: an existing
 * favorite is deleted and the icon dimmed, otherwise the section is inserted and the icon filled.
 * filter narrows the shown list in place, while a private copy of the original records keeps the
 * full set so it can be restored.
 */
package com.calnenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calnenia.codeofcivilprocedure.BeanClass;
import com.calnenia.codeofcivilprocedure.MyDataBaseHelper;
import com.calnenia.codeofcivilprocedure.R;

import java.util.ArrayList;
import java.util.Locale;

public class SectionListAdapter extends BaseAdapter {

	Context mContext;
	ArrayList<BeanClass> allSecRecord;
	/**
	 * Snapshot of the records taken in the constructor; filter always rebuilds from this copy, so
	 * a second search does not narrow the result of the first.
	 */
	private ArrayList<BeanClass> arraylist;

	public SectionListAdapter(Context c, ArrayList<BeanClass> records) {
		mContext = c;
		allSecRecord = records;
		arraylist = new ArrayList<BeanClass>();
		arraylist.addAll(allSecRecord);
		layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return allSecRecord.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = null;
		if (row == null) {
			row = layoutInflater.inflate(R.layout.section_row, null);
			final ImageView imgFav = row.findViewById(R.id.fav);
			final MyDataBaseHelper dbHelper = new MyDataBaseHelper(mContext);
			// The icon state is looked up in the database for each row built, one query per
			// getView call.
			String favSectionNo = dbHelper
					.checkFavSectionIfExist(allSecRecord.get(position)
							.getSectionNo());
			if (favSectionNo.trim() != "")
				imgFav.setImageResource(R.drawable.ic_action_good);
			else
				imgFav.setImageResource(R.drawable.ic_action_good_light);
			imgFav.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dbHelper.openDataBaseFirst();
					String favSectionNo = dbHelper
							.checkFavSectionIfExist(allSecRecord.get(position)
									.getSectionNo());
					// The favorite state is checked again at tap time rather than read from the
					// icon, so the database decides whether this tap deletes or inserts.
					if (favSectionNo.trim() != "") {
						// Remove Favorite Section
						dbHelper.deleteFavSection(allSecRecord.get(position)
								.getSectionNo());
						Toast.makeText(mContext, "Removed from favorite",
								Toast.LENGTH_SHORT).show();
						imgFav.setImageResource(R.drawable.ic_action_good_light);
					} else {
						// Insert favorite Section
						imgFav.setImageResource(R.drawable.ic_action_good);
						dbHelper.insertFavSection(allSecRecord.get(position)
								.getSectionNo(), allSecRecord.get(position)
								.getSecTitle());
						Toast.makeText(mContext, "added as favorite",
								Toast.LENGTH_SHORT).show();
					}

				}
			});
			TextView mSecNo = row.findViewById(R.id.section_number);
			mSecNo.setText(allSecRecord.get(position).getSectionNo());
			TextView mSecTitle = row.findViewById(R.id.section_heading);
			mSecTitle.setText(allSecRecord.get(position).getSecTitle());
		}
		return row;
	}

	// Filters the list by section title or section number
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		// allSecRecord is the list object passed in by the caller, so clearing and refilling it
		// also changes the caller's list.
		allSecRecord.clear();
		// An empty query restores every original record. Otherwise a record stays when its
		// lowercased title or number contains the query; for example, "12" keeps section numbers
		// 12 and 112 and any title containing "12".
		if (charText.length() == 0) {
			allSecRecord.addAll(arraylist);
		} else {
			for (BeanClass cd : arraylist) {
				if (cd.getSecTitle().toLowerCase(Locale.getDefault())
						.contains(charText)
						|| cd.getSectionNo()
								.toLowerCase(Locale.getDefault())
								.contains(charText)) {
					allSecRecord.add(cd);
				}
			}
		}
		notifyDataSetChanged();
	}

	private LayoutInflater layoutInflater;
}
