/*
 * Opens and queries a prebuilt SQLite file that is copied from the app's assets into the app's
 * databases directory on first run. The Main_Screen table supplies the chapter list, the directory
 * table supplies sections and their detail text, and the FavSection table stores favorites that
 * are inserted, checked and deleted here. Each query method gets a database from SQLiteOpenHelper,
 * reads columns by index into BeanClass objects or strings, then closes the cursor and the
 * database before returning. onCreate and onUpgrade do nothing, so the tables must already exist
 * in the copied file.
 */
package com.calnenia.codeofcivilprocedure;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MyDataBaseHelper extends SQLiteOpenHelper {
	/**
	 * Static and reassigned by every constructor, so all instances share the most recently
	 * computed path; doesDatabaseExist and CopyDataBaseFromAsset read it, so a helper must be
	 * constructed before either is called.
	 */
	private static String DATABASE_PATH = "";
	private static final String DATABASE_NAME = "CodeOfCivil.db";
	private static final int DATABASE_VERSION = 1;
	private static String TABLE_MAIN = "directory";
	private static String TABLE_HOMESCREEN = "Main_Screen";
	private static String TABLE_FAV_SECTION = "FavSection";
	Context ctx;

	private SQLiteDatabase db;

	public void openDataBaseFirst() {
	}

	public MyDataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		ctx = context;
		// From API 17 the data directory comes from ApplicationInfo; on older releases the path is
		// built from the package name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			DATABASE_PATH = context.getApplicationInfo().dataDir
					+ "/databases/";
		} else {
			DATABASE_PATH = "/data/data/" + context.getPackageName()
					+ "/databases/";
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Reads column 1 as the section number and column 2 as the title from the directory table,
	 * either for rows whose ChapterNo matches or for every row. An empty result gives an empty
	 * list.
	 */
	public ArrayList<BeanClass> Get_SectionRecord(String chapterNo,
			Boolean filterByChapter) {
		String selectQuery = "";
		String[] selectionArgs = null;
		SQLiteDatabase db = this.getReadableDatabase();
		final ArrayList<BeanClass> allSectionRecord = new ArrayList<BeanClass>();
		if (filterByChapter) { // when ever user click on specific Chapter so we
								// need to filter data based on chapterNo
			selectQuery = "Select * FROM " + TABLE_MAIN + " Where ChapterNo=?;";
			// String.valueOf turns a null chapterNo into the text "null", which is then bound as
			// the match value.
			selectionArgs = new String[] { String.valueOf(chapterNo) };
		} else { // when ever user want to search section or chapter so we need
					// to display data from database
			selectQuery = "Select * FROM " + TABLE_MAIN + ";";
		}

		try {
			Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

			try {
				if (cursor.moveToFirst()) {
					do {
						BeanClass beanObj = new BeanClass(); // Creating Bean
																// object
						beanObj.setSectionNo(cursor.getString(1));
						beanObj.setSecTitle(cursor.getString(2));
						allSectionRecord.add(beanObj); // storing Bean object
														// in ArrayList
					} while (cursor.moveToNext());
				}
			} finally {
				try {
					// Close failures are swallowed so that the database close in the outer finally
					// still runs.
					cursor.close();
				} catch (Exception ignore) {
				}
			}
		} finally {
			try {
				db.close();
			} catch (Exception ignore) {
			}
		}
		return allSectionRecord;
	}

	/**
	 * Returns every favorite in the order the query yields them, with column 1 as the number and
	 * column 2 as the title.
	 */
	public ArrayList<BeanClass> getFavSection() {
		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "Select * FROM " + TABLE_FAV_SECTION + ";";

		final ArrayList<BeanClass> favList = new ArrayList<BeanClass>();

		try {
			Cursor cursor = db.rawQuery(selectQuery, null);

			try {
				if (cursor.moveToFirst()) {
					do {
						BeanClass favObj = new BeanClass(); // Creating Bean
															// object
						favObj.setFavSec_no(cursor.getString(1));
						favObj.setFavSec_Title(cursor.getString(2));
						favList.add(favObj); // storing Bean object in ArrayList
					} while (cursor.moveToNext());
				}
			} finally {
				try {
					cursor.close();
				} catch (Exception ignore) {
				}
			}
		} finally {
			try {
				db.close();
			} catch (Exception ignore) {
			}
		}
		return favList;

	}

	public void insertFavSection(String section_num, String section_title) {
		// get writable database as we want to write data
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();

		// Inserting Row
		initialValues.put("SectionNum", section_num.trim());
		initialValues.put("SectionTitle", section_title);

		db.insert(TABLE_FAV_SECTION, null, initialValues);

		// Closing database connection
		db.close();

	}

	public void deleteFavSection(String section_num) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_FAV_SECTION, "SectionNum=?",
				new String[] { section_num.trim() });
		db.close();
	}

	/**
	 * Returns the stored number of the last matching favorite row, or an empty string when no row
	 * matches.
	 */
	public String checkFavSectionIfExist(String section_num) {
		String favSectionNo = "";
		String selectQuery = "Select * FROM " + TABLE_FAV_SECTION
				+ " Where SectionNum=?;";
		String[] selectionArgs = new String[] { section_num.trim() };
		SQLiteDatabase db = this.getReadableDatabase();

		try {
			Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

			try {
				if (cursor.moveToFirst()) {
					do {

						favSectionNo = cursor.getString(1);

					} while (cursor.moveToNext());
				}

			} finally {
				try {
					cursor.close();
				} catch (Exception ignore) {
				}
			}
		} finally {
			try {
				db.close();
			} catch (Exception ignore) {
			}
		}

		return favSectionNo;
	}

	/**
	 * Looks the section up by exact title, not by number, and returns column 3 of the last
	 * matching row, or an empty string if no row matches.
	 */
	public String getSectionDetail(String secTitle) {
		String sectionDetail = "";
		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "Select * FROM " + TABLE_MAIN + " Where title=?;";
		String[] selectionArgs = new String[] { String.valueOf(secTitle) };

		try {
			Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

			try {
				if (cursor.moveToFirst()) {
					do {
						sectionDetail = cursor.getString(3);
					} while (cursor.moveToNext());
				}
			} finally {
				try {
					cursor.close();
				} catch (Exception ignore) {
					// Ignore
				}
			}
		} finally {
			try {
				db.close();
			} catch (Exception ignore) {
				// Ignore
			}
		}
		return sectionDetail;
	}

	public boolean doesDatabaseExist() {
		File dbFile = new File(DATABASE_PATH + DATABASE_NAME);

		boolean checkDB = false;

		// A directory at that path does not count as an existing database.
		if (dbFile.exists() && !dbFile.isDirectory()) {

			checkDB = true;

		}

		return checkDB;
	}

	/**
	 * Reads every Main_Screen row, mapping column 1 to part number, column 2 to section range and
	 * column 3 to part title.
	 */
	public ArrayList<BeanClass> Get_mainScreenData() {
		SQLiteDatabase db = this.getReadableDatabase();

		// Select All Query
		final ArrayList<BeanClass> chapterList = new ArrayList<BeanClass>();
		final String selectQuery = "SELECT * FROM " + TABLE_HOMESCREEN;

		try {

			Cursor cursor = db.rawQuery(selectQuery, null);

			try {
				// looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {

						BeanClass beanObj = new BeanClass(); // Creating Bean
																// object
						beanObj.setPartNo(cursor.getString(1));
						beanObj.setSectionRange(cursor.getString(2));
						beanObj.setPartTitle(cursor.getString(3));
						chapterList.add(beanObj); // storing Bean object in
													// ArrayList
					} while (cursor.moveToNext());
				}
			} finally {
				try {
					cursor.close();
				} catch (Exception ignore) {
				}
			}
		} finally {
			try {
				db.close();
			} catch (Exception ignore) {
			}
		}
		return chapterList;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Writes over any file already at the target path; MainActivity calls this only when
	 * doesDatabaseExist returns false.
	 */
	public void CopyDataBaseFromAsset() throws IOException {

		InputStream myInput = ctx.getAssets().open(DATABASE_NAME);
		Log.e("sample", "Starting copying");
		String outputFileName = DATABASE_PATH + DATABASE_NAME;

		// mkdir creates only the final databases directory, not any missing parent directories.
		File f = new File(DATABASE_PATH);
		if (!f.exists()) {
			f.mkdir();
		}

		OutputStream myOutput = new FileOutputStream(outputFileName);

		// transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		Log.e("sample", "Completed.............................");
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

}
