/*
 * Lists favorite sections held in BeanClass objects, showing "Section " plus the stored number and
 * the stored title, each row with a filled favorite icon. Tapping the icon asks MyDataBaseHelper
 * whether that number is stored as a favorite. If it is, the row is deleted and the
 * FavoriteSection screen is restarted so its list is rebuilt from the database. The Context passed
 * in must be an Activity, because the click handler casts it in order to finish it.
 */
package com.calnenia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calnenia.codeofcivilprocedure.BeanClass;
import com.calnenia.codeofcivilprocedure.FavoriteSection;
import com.calnenia.codeofcivilprocedure.MyDataBaseHelper;
import com.calnenia.codeofcivilprocedure.R;

import java.util.ArrayList;

public class FavSectionAdapter extends BaseAdapter {
	Context mContext;
	ArrayList<BeanClass> sectionlist;
	TextView section_No, section_heading;

	public FavSectionAdapter(Context c, ArrayList<BeanClass> sectionList) {
		mContext = c;
		sectionlist = sectionList;
		layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return sectionlist.size();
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
			// A helper is created for each row and captured by the click listener, so each row's
			// tap reaches the database through its own instance.
			final MyDataBaseHelper dbHelper = new MyDataBaseHelper(mContext);
			final ImageView imgFav = row.findViewById(R.id.fav);
			imgFav.setImageResource(R.drawable.ic_action_good);
			section_heading = row.findViewById(R.id.section_heading);
			section_No = row.findViewById(R.id.section_number);
			section_No.setText("Section "
					+ sectionlist.get(position).getFavSec_no());
			section_heading.setText(sectionlist.get(position).getFavSec_Title());
			imgFav.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// openDataBaseFirst has an empty body; each helper method opens and closes its
					// own connection.
					dbHelper.openDataBaseFirst();
					String favSectionNo = dbHelper
							.checkFavSectionIfExist(sectionlist.get(position)
									.getFavSec_no());
					if (favSectionNo.trim() != "") {
						// Remove Favorite Section
						dbHelper.deleteFavSection(sectionlist.get(position)
								.getFavSec_no());
						Toast.makeText(mContext, "Removed from favorite",
								Toast.LENGTH_SHORT).show();
						
						// The current activity is finished and a new FavoriteSection is started,
						// which replaces the screen so that the removed entry is gone when the new
						// instance loads its list.
						Intent i = new Intent(mContext,
								FavoriteSection.class);
						
						((Activity)mContext).finish();

						mContext.startActivity(i);
					}

				}
			});

		}
		return row;
	}

	private LayoutInflater layoutInflater;
}
