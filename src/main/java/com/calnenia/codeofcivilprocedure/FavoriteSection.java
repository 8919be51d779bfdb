package com.calnenia.codeofcivilprocedure;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.calnenia.adapter.FavSectionAdapter;

import java.util.ArrayList;

/**
 * Lists the favorite sections from FavSection. FavSectionAdapter starts this screen again after a
 * removal, so the list is read anew.
 */
public class FavoriteSection extends Activity {

	ArrayList<BeanClass> allFavRecord;
	FavSectionAdapter favAdapter;
	ListView favList;
	MyDataBaseHelper dbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		dbHelper = new MyDataBaseHelper(this);
		allFavRecord = dbHelper.getFavSection();
		favAdapter = new FavSectionAdapter(this, allFavRecord);

		favList = findViewById(R.id.MainList);
		favList.setAdapter(favAdapter);
	}
}
