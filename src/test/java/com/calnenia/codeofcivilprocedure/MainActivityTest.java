/*
 * Robolectric tests that drive the app from MainActivity and check each screen it reaches against
 * the database shipped in assets. follow takes the intent the previous activity asked the system
 * to start and builds that activity from it, so each screen receives the extras that were really
 * sent. The row helpers inflate rows through the adapter and read their text views and icons.
 * Favorites are also read straight from the database, so stored state is checked apart from the
 * UI.
 */
package com.calnenia.codeofcivilprocedure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Each job of the app, started from MainActivity on the database shipped in assets.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() runs create, start and resume, so the list and options menu exist before the test
	 * touches them.
	 */
	private MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts the activity that from asked for last, as the system would. */
	private <T extends Activity> T follow(Activity from, Class<T> type) {
		// Robolectric removes this intent from its queue, so each call takes the next activity
		// that was requested.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		// Building from the captured intent lets the new activity read the same extras through
		// getIntent.
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/**
	 * Position 0 is Part I; for example, position 1 opens Part II with CHAPTER_NO "1".
	 */
	private SectionList openPart(int position) {
		MainActivity main = startMain();
		shadowOf(main.mainList).performItemClick(position);
		return follow(main, SectionList.class);
	}

	private View row(ListView list, int position) {
		// A null convertView makes the adapter inflate a new row, so the row reflects the
		// adapter's current data and not a view that was already shown.
		return list.getAdapter().getView(position, null, list);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private String sectionNumbers(ListView list) {
		// Joins the numbers with spaces, for example "36 37"; an empty list gives "".
		String numbers = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			numbers += " " + text(row(list, i), R.id.section_number);
		return numbers.trim();
	}

	private int iconOf(View row) {
		ImageView fav = row.findViewById(R.id.fav);
		// Returns the drawable's source resource id, so it can be compared with the R.drawable
		// constants.
		return shadowOf(fav.getDrawable()).getCreatedFromResId();
	}

	private ArrayList<BeanClass> favorites(Activity activity) {
		return new MyDataBaseHelper(activity).getFavSection();
	}

	@Test
	public void mainScreenListsThePartsAndKeepsAnExistingDatabase() {
		MainActivity main = startMain();
		assertTrue(main.getDatabasePath("CodeOfCivil.db").isFile());
		assertEquals(3, main.mainList.getAdapter().getCount());
		View first = row(main.mainList, 0);
		assertEquals("Part I", text(first, R.id.part_number));
		assertEquals("Sections 9 - 35B", text(first, R.id.section_range));
		assertEquals("Suits in General", text(first, R.id.part_title));

		// Stores a favorite, then starts MainActivity again; the favorite is still there
		// afterwards, so the second start left the existing database in place.
		new MyDataBaseHelper(main).insertFavSection("11", "Res judicata");
		startMain();
		assertEquals("11", favorites(main).get(0).getFavSec_no());
	}

	@Test
	public void tappedPartListsOnlyItsSections() {
		SectionList sections = openPart(1);
		Intent sent = sections.getIntent();
		assertTrue(sent.getBooleanExtra("DISPLAY_ALL", false));
		assertEquals("1", sent.getStringExtra("CHAPTER_NO"));
		assertEquals("Part II Sections 36 - 74", sections.getTitle().toString());
		assertEquals("36 37", sectionNumbers(sections.sectionList));
	}

	@Test
	public void searchNarrowsAllSectionsByTitleOrNumber() {
		MainActivity main = startMain();
		shadowOf(main).clickMenuItem(R.id.action_search);
		SectionList search = follow(main, SectionList.class);
		EditText box = search.editsearch;
		// The search screen lists the sections of all three parts together.
		assertEquals("9 10 11 36 37 75 76", sectionNumbers(search.sectionList));
		box.setText("STAY OF");
		assertEquals("10", sectionNumbers(search.sectionList));
		// "3" keeps only 36 and 37, the numbers that contain it.
		box.setText("3");
		assertEquals("36 37", sectionNumbers(search.sectionList));
		box.setText("");
		assertEquals(7, search.sectionList.getAdapter().getCount());
	}

	@Test
	public void favoriteIconAddsAndRemovesTheSection() {
		SectionList sections = openPart(0);
		View row = row(sections.sectionList, 2);
		assertEquals(R.drawable.ic_action_good_light, iconOf(row));

		row.findViewById(R.id.fav).performClick();
		assertEquals("added as favorite", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_action_good, iconOf(row));
		assertEquals("Res judicata", favorites(sections).get(0).getFavSec_Title());
		// A newly inflated row also shows the filled icon, so the favorite state is held beyond
		// the clicked view.
		assertEquals(R.drawable.ic_action_good,
				iconOf(row(sections.sectionList, 2)));

		row.findViewById(R.id.fav).performClick();
		assertEquals("Removed from favorite", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_action_good_light, iconOf(row));
		assertEquals(0, favorites(sections).size());
	}

	private FavoriteSection openFavorites(int... partOneRows) {
		SectionList sections = openPart(0);
		for (int position : partOneRows)
			row(sections.sectionList, position).findViewById(R.id.fav)
					.performClick();
		MainActivity main = startMain();
		shadowOf(main).clickMenuItem(R.id.favorite);
		return follow(main, FavoriteSection.class);
	}

	@Test
	public void favoritesScreenListsTheStoredSections() {
		// With no rows clicked, the favorites list is empty.
		assertEquals(0, openFavorites().favList.getAdapter().getCount());
		FavoriteSection favs = openFavorites(0, 2);
		assertEquals(2, favs.favList.getAdapter().getCount());
		View first = row(favs.favList, 0);
		// Unlike the section list, the favorites row puts "Section " before the number.
		assertEquals("Section 9", text(first, R.id.section_number));
		assertEquals("Courts to try all civil suits unless barred",
				text(first, R.id.section_heading));
		assertEquals(R.drawable.ic_action_good, iconOf(first));
	}

	@Test
	public void removingAFavoriteShowsTheOthers() {
		FavoriteSection favs = openFavorites(0, 1, 2);
		// Favorites are sections 9, 10 and 11; removing row 1 (section 10) finishes this screen
		// and starts it again. The new screen then shows 9 and 11, so its row 1 is section 11.
		row(favs.favList, 1).findViewById(R.id.fav).performClick();
		assertTrue(favs.isFinishing());
		FavoriteSection again = follow(favs, FavoriteSection.class);
		assertEquals(2, again.favList.getAdapter().getCount());
		assertEquals("Section 11",
				text(row(again.favList, 1), R.id.section_number));
	}

	@Test
	public void tappedSectionShowsItsText() {
		SectionList sections = openPart(2);
		shadowOf(sections.sectionList).performItemClick(1);
		ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// Row 1 of Part III is section 76; the dialog title is the number and the title joined by
		// a space.
		assertEquals("76 Commission to another Court", shown.getTitle().toString());
		assertEquals(
				"A commission for the examination of any person may be issued to any Court in the State.",
				shown.getMessage().toString());
	}

	@Test
	public void shareOpensTheChooserWithTheFixedText() {
		MainActivity main = startMain();
		shadowOf(main).clickMenuItem(R.id.share_option);
		// Share starts a chooser, and the SEND intent sits inside it under EXTRA_INTENT.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Indian Penal Code", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/search?q=samplepublisher",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	private void assertMenuShowsDialog(int menuItem, int textId) {
		MainActivity main = startMain();
		shadowOf(main).clickMenuItem(menuItem);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// innerText collects all text in the dialog's views. It is also passed as the assertion
		// message, so a failure shows what the dialog actually displayed.
		String shown = shadowOf(dialog.getWindow().getDecorView()).innerText();
		assertTrue(shown, shown.contains(main.getString(textId)));
	}

	@Test
	public void contactUsShowsItsDialog() {
		assertMenuShowsDialog(R.id.contact_us_option, R.string.contact_us_text);
	}

	@Test
	public void aboutUsShowsItsDialog() {
		assertMenuShowsDialog(R.id.about_us_option, R.string.about_us_text);
	}
}
