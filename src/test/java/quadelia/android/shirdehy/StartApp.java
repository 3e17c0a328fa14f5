package quadelia.android.shirdehy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, prints each list row's title and subtitle, and writes a
 * picture of the screen to target/start.png. Run by the README's start command, not by mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		ListMobileActivity list = ListMobileActivityTest.launch();
		for (int i = 0; i < list.getListView().getCount(); i++) {
			View row = ListMobileActivityTest.row(list, i);
			System.out.println(((TextView) row.findViewById(R.id.txt)).getText() + " | "
					+ ((TextView) row.findViewById(R.id.cur)).getText());
		}
		View screen = list.getWindow().getDecorView();
		// Without an exact measure and layout the decor view has no size and draws nothing; 480 by
		// 800 matches the bitmap.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// directory is not there.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/start.png");
	}
}
