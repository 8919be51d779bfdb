/*
 * Feeds a ListView with one row per chapter entry from the supplied list, each row showing the
 * part number, section range and part title taken from the BeanClass at that position. The list is
 * held by reference, so its size when getCount is called decides how many rows appear, and getView
 * reads entries from it by position.
 */
package com.calnenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnenia.codeofcivilprocedure.BeanClass;
import com.calnenia.codeofcivilprocedure.R;

import java.util.ArrayList;

public class ChapterListAdapter extends BaseAdapter {
	Context mContext;
	ArrayList<BeanClass> details;

	public ChapterListAdapter(Context c, ArrayList<BeanClass> chapters) {
		mContext = c;
		details = chapters;

		// The inflater is fetched once here and reused by every getView call.
		layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return details.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = null;
		if (row == null) {
			// Each call inflates a new single_record row and fills its three text fields from the
			// bean at this position.
			row = layoutInflater.inflate(R.layout.single_record, null);
			TextView mPartNum = row.findViewById(R.id.part_number);
			mPartNum.setText(details.get(position).getPartNo());
			TextView mRange = row.findViewById(R.id.section_range);
			mRange.setText(details.get(position).getSectionRange());
			TextView mTitle = row.findViewById(R.id.part_title);
			mTitle.setText(details.get(position).getPartTitle());

		}
		return row;
	}

	private LayoutInflater layoutInflater;
}
