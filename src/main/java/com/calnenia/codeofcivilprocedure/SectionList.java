/*
 * Builds a section list from the intent it was started with and then serves taps and typed queries
 * on it. onCreate reads the DISPLAY_ALL and CHAPTER_NO extras, asks MyDataBaseHelper for the
 * matching records and hands them to a SectionListAdapter. The click listener and the search
 * watcher both depend on dbHelper, allSecRecord and listAdapter, so those are set in onCreate
 * before either is attached.
 */
package com.calnenia.codeofcivilprocedure;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.calnenia.adapter.SectionListAdapter;

import java.util.ArrayList;

/**
 * Lists the sections of one part (DISPLAY_ALL true) or of every part for the search (DISPLAY_ALL
 * false). Text typed in the search box narrows the list, and a tapped row shows its text.
 */
public class SectionList extends Activity {

	ArrayList<BeanClass> allSecRecord;
	EditText editsearch;
	SectionListAdapter listAdapter;
	ListView sectionList;
	MyDataBaseHelper dbHelper;

	private AdapterView.OnItemClickListener didClickListItem = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The tapped position is looked up in allSecRecord, and the dialog text comes from a
			// second database query keyed by the section title.
			BeanClass section = allSecRecord.get(position);
			new AlertDialog.Builder(SectionList.this)
					.setTitle(section.getSectionNo() + " " + section.getSecTitle())
					.setMessage(dbHelper.getSectionDetail(section.getSecTitle()))
					.show();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.section_list);

		Intent intent = getIntent();
		// The default is false, so an intent without this extra gets the search behaviour and no
		// custom title.
		boolean displayAll = intent.getBooleanExtra("DISPLAY_ALL", false);
		if (displayAll) {
			setTitle(intent.getStringExtra("PART") + " "
					+ intent.getStringExtra("RANGE"));
		}

		dbHelper = new MyDataBaseHelper(this);
		// The flag is passed through, so one part's query and the search query over every part
		// share this call.
		allSecRecord = dbHelper.Get_SectionRecord(
				intent.getStringExtra("CHAPTER_NO"), displayAll);
		listAdapter = new SectionListAdapter(this, allSecRecord);

		sectionList = findViewById(R.id.SectionList);
		sectionList.setAdapter(listAdapter);
		sectionList.setOnItemClickListener(didClickListItem);

		editsearch = findViewById(R.id.editsearch);
		editsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// The whole current text is passed on every edit, so clearing the box hands an
				// empty query to the filter.
				listAdapter.filter(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
	}
}
