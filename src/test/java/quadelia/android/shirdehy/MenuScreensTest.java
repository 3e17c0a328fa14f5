/*
 * Robolectric checks of the menu screens. They cover the size setting storing its choice and the
 * list, about and topic screens picking it up, the about screen's content, and the bibliography's
 * reshaped text in its asset font.
 */
package quadelia.android.shirdehy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	static float size(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getTextSize();
	}

	@Test
	public void chosenTextSizeIsStoredAndSeenElsewhere() {
		// The list is opened before the setting changes, to check that an already running list
		// picks up the new size.
		ActivityController<ListMobileActivity> list = Robolectric.buildActivity(ListMobileActivity.class).setup();
		SetFontSize setting = GalleryTest.open(SetFontSize.class);
		assertEquals("متن عنوان: متوسط", ((TextView) setting.findViewById(R.id.text_title)).getText().toString());

		((SeekBar) setting.findViewById(R.id.seekBar1)).setProgress(0);
		// A default of 1 is passed, so this check fails if moving the bar to 0 stored nothing.
		assertEquals(0, setting.getSharedPreferences("1", Context.MODE_PRIVATE).getInt("font", 1));
		assertEquals("متن توضیحات: کوچک", ((TextView) setting.findViewById(R.id.text_desc)).getText().toString());
		assertEquals(18, size(setting, R.id.text_title), 0.01);
		assertEquals(14, size(setting, R.id.text_desc), 0.01);

		// Pausing and resuming must make the list re-read the font; 18 is the font-0 title size,
		// as in the list tests.
		list.pause().resume();
		assertEquals(18, ((TextView) ListMobileActivityTest.row(list.get(), 0).findViewById(R.id.txt)).getTextSize(), 0.01);
		// Font 0 gives 12 on the about body, against 18 at font 2, and 13 on the glass topic text.
		assertEquals(12, size(GalleryTest.open(about.class), R.id.text_body1), 0.01);
		assertEquals(13, size(GalleryTest.open(GalleryGlass.class), R.id.text_body), 0.01);

		setting.findViewById(R.id.button1).performClick();
		assertTrue(setting.isFinishing());
	}

	@Test
	public void aboutShowsTitlePictureAndSizedBody() {
		ListMobileActivityTest.storeFont(2);
		about screen = GalleryTest.open(about.class);
		assertEquals(screen.getString(R.string.about_title), ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
		assertEquals(R.drawable.pic30, shadowOf(((ImageView) screen.findViewById(R.id.image1)).getDrawable()).getCreatedFromResId());
		assertEquals(screen.getString(R.string.about_body1), ((TextView) screen.findViewById(R.id.text_body1)).getText().toString());
		assertEquals(18, size(screen, R.id.text_body1), 0.01);
	}

	@Test
	public void bibliographyShowsReshapedFileInAssetFont() throws Exception {
		Ketabname screen = GalleryTest.open(Ketabname.class);
		String file;
		try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.last)) {
			file = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		TextView text = (TextView) screen.findViewById(R.id.TextView_HelpText);
		// The resource must hold Arabic-script letters; otherwise reshaping would leave it
		// unchanged and a screen showing the raw text would also pass.
		assertTrue(file.contains("کتابنامه"));
		assertEquals(PersianReshape.reshape(file), text.getText().toString());
		assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
		Typeface font = text.getTypeface();
		// The shadow records the asset path the typeface was made from, so this checks that the
		// font comes from that asset file.
		assertEquals("font/tahoma.ttf", ((ShadowTypeface) Shadow.extract(font)).getFontDescription().getFamilyName());
	}
}
