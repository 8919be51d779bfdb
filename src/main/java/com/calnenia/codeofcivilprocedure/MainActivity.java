/*
 * Home screen that shows the chapters read from the Main_Screen table and opens SectionList for a
 * tapped chapter. onCreate copies the packaged database into place when no file exists yet, and
 * onResume reloads the chapter list each time the screen is shown. onCreate must therefore have
 * set up the helper and ListView before onResume runs. The options menu opens the section search,
 * the favorites screen, a share chooser, and contact and about dialogs.
 */
package com.calnenia.codeofcivilprocedure;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.calnenia.adapter.ChapterListAdapter;
import com.calnenia.adapter.SectionListAdapter;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends Activity {

	ArrayList<BeanClass> allSecRecord;
	ArrayList<BeanClass> allChapterRecord;
	EditText editsearch;
	ChapterListAdapter chapterListAdapter;
	SectionListAdapter listAdapter;
	ListView mainList;
	MyDataBaseHelper dbHelper;

	private AdapterView.OnItemClickListener didClickListItem = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			/* Opening new activity and displaying the list of selected */
			Intent myIntent = new Intent(MainActivity.this, SectionList.class);
			// The extras carry the row position as a string, for example "0" for the first row,
			// along with its trimmed part number and section range; DISPLAY_ALL is true here and
			// false when SectionList is opened from the search menu item.
			myIntent.putExtra("DISPLAY_ALL", true);
			myIntent.putExtra("CHAPTER_NO", Integer.toString(position));

			myIntent.putExtra("PART", allChapterRecord.get(position).getPartNo()
					.trim());
			myIntent.putExtra("RANGE",
					allChapterRecord.get(position).getSectionRange().trim());
			MainActivity.this.startActivity(myIntent);

		}
	};
	ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		dbHelper = new MyDataBaseHelper(this);
		mainList = findViewById(R.id.MainList);
		actionBar = getActionBar();
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.color.actionbar));

		dbHelper = new MyDataBaseHelper(this);
		// The asset is copied only when no database file exists yet. An existing file, with any
		// favorites stored in it, is kept.
		// If the database does not exist, copy it from the assets.
		if (!dbHelper.doesDatabaseExist()) {
			try {
				// A failed copy is only printed; the activity still continues to onResume and its
				// queries.
				dbHelper.CopyDataBaseFromAsset();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// database status
		dbHelper.openDataBaseFirst();

		// Because this runs in onResume, a new list and adapter are built each time the screen
		// comes back into view.
		allChapterRecord = dbHelper.Get_mainScreenData();
		chapterListAdapter = new ChapterListAdapter(this, allChapterRecord);

		mainList.setAdapter(chapterListAdapter);
		mainList.setOnItemClickListener(didClickListItem);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled item returns true directly; only unhandled ids reach the default branch and
		// take the framework's result.
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.action_search:
			// open the section search
			Intent myIntent = new Intent(this, SectionList.class);
			myIntent.putExtra("DISPLAY_ALL", false);
			startActivity(myIntent);
			return true;
		case R.id.favorite:
			// open the favorite sections
			Intent favoriteIntent = new Intent(this, FavoriteSection.class);
			startActivity(favoriteIntent);
			return true;
		case R.id.share_option:

			// Sends a fixed plain-text message with a fixed subject through the system chooser.
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = "https://play.google.com/store/search?q=samplepublisher";
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Indian Penal Code");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
			return true;

		case R.id.contact_us_option:
			final Dialog dialog = new Dialog(this);

			// requestWindowFeature has to be called before setContentView, which is why the title
			// bar is removed first; the about dialog below follows the same order.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.contact_us);
			dialog.setCancelable(true);
			dialog.setCancelMessage(null);
			dialog.show();

			return true;

		case R.id.about_us_option:

			Dialog aboutDialog = new Dialog(this);

			aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			aboutDialog.setContentView(R.layout.about_us);
			aboutDialog.setCancelable(true);
			aboutDialog.setCancelMessage(null);
			aboutDialog.show();

			return true;

		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
