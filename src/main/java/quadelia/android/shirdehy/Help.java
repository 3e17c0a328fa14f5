package quadelia.android.shirdehy;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen that the gallery screens open on the first run; it tells how a topic screen is
 * used, and back closes it.
 */
public class Help extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout carries all of the help text; nothing here reads savedInstanceState.
		setContentView(R.layout.help);
	}
}
