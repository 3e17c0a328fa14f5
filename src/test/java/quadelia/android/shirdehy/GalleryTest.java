/*
 * Robolectric checks of the six gallery topic screens. Each screen opens on its first picture and
 * text, and moving the gallery swaps both. Help starts only on the first topic opened, text size
 * follows the stored font, and two buttons share the shown text or picture through a chooser. The
 * helper open is also used by the menu screen tests.
 */
package quadelia.android.shirdehy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	static <T extends Activity> T open(Class<T> screen) {
		// setup() runs create, start and resume, so views are inflated and first-run work is done
		// before a test looks.
		return Robolectric.buildActivity(screen).setup().get();
	}

	static void select(Activity topic, int position) {
		((Gallery) topic.findViewById(R.id.gallery1)).setSelection(position);
		// Idling the main looper runs callbacks the selection posts, so picture and text are
		// updated before the caller reads them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity topic) {
		return ((TextView) topic.findViewById(R.id.text_body)).getText().toString();
	}

	static int picture(Activity topic) {
		return shadowOf(((ImageView) topic.findViewById(R.id.image1)).getDrawable()).getCreatedFromResId();
	}

	static Intent shared(Activity topic, int button) {
		topic.findViewById(button).performClick();
		// Taking the start off the queue, the button is expected to have started a chooser whose
		// EXTRA_INTENT carries the real intent.
		Intent chooser = shadowOf(topic).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void topicShowsAndFollowsSelection() {
		Class<?>[] screens = {GalleryGuide.class, GalleryLayout.class, GalleryAccessories.class,
				GalleryActivity.class, GalleryDecoration.class, GalleryGlass.class};
		// Each row gives the first picture, the first text, the last gallery position, then the
		// picture and text there. Pictures run on across topics, so the fourth screen goes from
		// pic12 at 0 to pic22 at 10.
		int[][] firstAndLast = {
				{R.drawable.pic0, R.string.avalin_body, 4, R.drawable.pic4, R.string.avalin4_body},
				{R.drawable.pic5, R.string.rooh_body, 2, R.drawable.pic7, R.string.rooh2_body},
				{R.drawable.pic8, R.string.talaee_body, 3, R.drawable.pic11, R.string.talaee3_body},
				{R.drawable.pic12, R.string.tosie_body, 10, R.drawable.pic22, R.string.tosie10_body},
				{R.drawable.pic23, R.string.jaygah_body, 3, R.drawable.pic26, R.string.jaygah3_body},
				{R.drawable.pic27, R.string.monji_body, 5, R.drawable.pic32, R.string.monji5_body}};
		for (int i = 0; i < 6; i++) {
			Activity topic = open(screens[i].asSubclass(Activity.class));
			int[] c = firstAndLast[i];
			assertEquals(c[0], picture(topic));
			assertEquals(topic.getString(c[1]), text(topic));
			select(topic, c[2]);
			assertEquals(c[3], picture(topic));
			assertEquals(topic.getString(c[4]), text(topic));
		}
	}

	@Test
	public void helpOnlyOnFirstTopicOpened() {
		Activity first = open(GalleryGlass.class);
		// Robolectric gives each test a fresh application, so the first topic opened here starts
		// Help and the next one in the same test starts nothing.
		assertEquals(Help.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(open(GalleryGuide.class)).getNextStartedActivity());
	}

	@Test
	public void textSizeFollowsStoredFont() {
		ListMobileActivityTest.storeFont(2);
		// The same stored font 2 gives 20 on the layout screen but 18 on the accessories screen.
		assertEquals(20, MenuScreensTest.size(open(GalleryLayout.class), R.id.text_body), 0.01);
		assertEquals(18, MenuScreensTest.size(open(GalleryAccessories.class), R.id.text_body), 0.01);
	}

	@Test
	public void sharesShownText() {
		GalleryDecoration topic = open(GalleryDecoration.class);
		select(topic, 2);
		Intent send = shared(topic, R.id.shareTxt);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Position 2 of the decoration screen shows jaygah2_body; the shared text is that body, a
		// blank line and the site address.
		assertEquals(topic.getString(R.string.jaygah2_body) + "\n\nwww.app-site.example", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sharesSelectedPicture() throws Exception {
		GalleryActivity topic = open(GalleryActivity.class);
		select(topic, 3);
		Intent send = shared(topic, R.id.shareImg);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		// Position 3 of the fourth topic is pic15 (pic12 plus 3), and the stream behind the URI
		// must match that resource byte for byte.
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		try (InputStream sent = topic.getContentResolver().openInputStream(uri);
				InputStream picture = topic.getResources().openRawResource(R.drawable.pic15)) {
			assertArrayEquals(picture.readAllBytes(), sent.readAllBytes());
		}
	}

	@Test
	public void localBitmapUriWritesShownPicture() throws Exception {
		GalleryActivity topic = open(GalleryActivity.class);
		Uri uri = topic.getLocalBitmapUri((ImageView) topic.findViewById(R.id.image1));
		byte[] png = Files.readAllBytes(new File(uri.getPath()).toPath());
		assertEquals("file", uri.getScheme());
		assertTrue(uri.getPath().endsWith(".png"));
		// A PNG file starts with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3 show
		// the file was written as PNG.
		assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
		// An ImageView with no drawable must give a null URI.
		assertNull(topic.getLocalBitmapUri(new ImageView(topic)));
	}
}
