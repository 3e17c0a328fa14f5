/*
 * Shows the about title, image and body text. The body size follows the shared "font" setting: 0
 * gives 12, 1 or a missing value gives 14, and 2 gives 18.
 */
package quadelia.android.shirdehy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class about extends Activity {

	public static final String Font_PREFERENCES = "1";
	SharedPreferences prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		prefs = getSharedPreferences(Font_PREFERENCES, MODE_PRIVATE);
		int fontSize = prefs.getInt("font", 1);
		// This value is kept when the stored setting is outside 0 to 2.
		int fontSize_desc = 14;
		if(fontSize == 0){
			fontSize_desc = 12;
		}
		else if(fontSize == 1){
			fontSize_desc = 14;
		}
		else if(fontSize == 2){
			fontSize_desc = 18;
		}
		
		TextView textTitle = (TextView) findViewById(R.id.text_title);
		textTitle.setText(getResources().getString(R.string.about_title));
		ImageView img = (ImageView) findViewById(R.id.image1);
		img.setImageResource(R.drawable.pic30);
		TextView textBody = (TextView) findViewById(R.id.text_body1);
		textBody.setText(getResources().getString(R.string.about_body1));
		// Only the body is scaled; the title keeps its layout size.
		textBody.setTextSize(fontSize_desc);
	}

}
