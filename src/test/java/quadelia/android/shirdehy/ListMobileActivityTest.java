/*
 * Robolectric checks of the main list screen: six rows with icon, title and subtitle, row text
 * sizes taken from the stored font, an exit dialog on back, three menu items, and rows that each
 * start a topic screen. The helpers launch, storeFont and row are also called by the gallery and
 * menu tests, to start the list, set the font before a screen opens and reach a laid-out row.
 */
package quadelia.android.shirdehy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListMobileActivityTest {

	static ListMobileActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent makes the list start as the app's entry screen would.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity(ListMobileActivity.class, intent).setup().get();
	}

	static void storeFont(int font) {
		// Screens read the key font from the preferences file named 1. commit writes at once, so a
		// screen opened next sees the value.
		RuntimeEnvironment.getApplication().getSharedPreferences("1", Context.MODE_PRIVATE).edit().putInt("font", font).commit();
	}

	static View row(ListMobileActivity list, int i) {
		ListView listView = list.getListView();
		// populateItems lays out the list so its rows exist as children; before that, getChildAt
		// has no row to return.
		shadowOf(listView).populateItems();
		return listView.getChildAt(i);
	}

	@Test
	public void rowsShowIconTitleAndSubtitle() {
		ListMobileActivity list = launch();
		int[] icons = {R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five, R.drawable.six};
		int[] subtitles = {R.string.m0, R.string.m1, R.string.m2, R.string.m3, R.string.m4, R.string.m5};
		assertEquals(6, list.getListView().getCount());
		for (int i = 0; i < 6; i++) {
			View row = row(list, i);
			assertEquals(ListMobileActivity.TITLES[i], ((TextView) row.findViewById(R.id.txt)).getText().toString());
			assertEquals(list.getString(subtitles[i]), ((TextView) row.findViewById(R.id.cur)).getText().toString());
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void rowSizesFollowStoredFont() {
		// Each case holds the stored font, the title size and the subtitle size. A fresh launch
		// per case reads the newly stored value.
		int[][] cases = {{0, 18, 12}, {2, 25, 16}, {7, 20, 10}};
		for (int[] c : cases) {
			storeFont(c[0]);
			View row = row(launch(), 0);
			assertEquals(c[1], ((TextView) row.findViewById(R.id.txt)).getTextSize(), 0.01);
			assertEquals(c[2], ((TextView) row.findViewById(R.id.cur)).getTextSize(), 0.01);
		}
	}

	@Test
	public void exitDialogNoKeepsListYesFinishes() {
		ListMobileActivity list = launch();
		list.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(list.getString(R.string.exit), shadowOf(dialog).getMessage().toString());
		// Dialog buttons hand their click to a handler, so the looper is idled before checking
		// that the negative button only closes the dialog.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(list.isFinishing());
		list.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isFinishing());
	}

	@Test
	public void menuItemsStartTheirScreens() {
		ListMobileActivity list = launch();
		int[] items = {R.id.font_settings, R.id.about, R.id.ketabname};
		Class<?>[] screens = {SetFontSize.class, about.class, Ketabname.class};
		for (int i = 0; i < 3; i++) {
			// The item id is routed through the options menu, which returns true when handled.
			// Each start is taken off the queue, so every item is matched against its own screen.
			assertTrue(list.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, items[i], 0));
			assertEquals(screens[i].getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void eachRowOpensItsTopicWithToast() {
		ListMobileActivity list = launch();
		Class<?>[] screens = {GalleryGuide.class, GalleryLayout.class, GalleryAccessories.class,
				GalleryActivity.class, GalleryDecoration.class, GalleryGlass.class};
		for (int i = 0; i < 6; i++) {
			// Row i must both toast TITLES[i] and start screen i, in the same order as the gallery
			// tests.
			shadowOf(list.getListView()).performItemClick(i);
			assertEquals(ListMobileActivity.TITLES[i], ShadowToast.getTextOfLatestToast());
			assertEquals(screens[i].getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
