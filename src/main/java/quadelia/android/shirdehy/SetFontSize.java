/*
 * Lets the user choose one of three font sizes on a seek bar and saves the choice at once under
 * "font" in the shared preferences file. Two sample lines preview the chosen size.
 * MobileArrayAdapter and about read the same key.
 */
package quadelia.android.shirdehy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

public class SetFontSize extends Activity{

	SharedPreferences prefs;
	public static final String Font_PREFERENCES = "1";
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_font_size);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Below that version the call is skipped; from it onward, touching outside the window
			// does not finish this activity.
			setFinishOnTouchOutside(false);
		}
		prefs = getSharedPreferences(Font_PREFERENCES, MODE_PRIVATE);
		final TextView txt_Title = (TextView) findViewById(R.id.text_title);
		final TextView txt_Desc = (TextView) findViewById(R.id.text_desc);
		SeekBar sk = (SeekBar) findViewById(R.id.seekBar1);
		
		// Stored 0, 1 and 2 preview as title 18/desc 14, 20/16 and 25/20. Any other value leaves
		// the layout's default text.
		int fontSize = prefs.getInt("font", 1);
		if(fontSize == 0){
			txt_Title.setText("متن عنوان: کوچک");
			txt_Desc.setText("متن توضیحات: کوچک");
			txt_Title.setTextSize(18);
			txt_Desc.setTextSize(14);
		}
		else if(fontSize == 1){
			txt_Title.setText("متن عنوان: متوسط");
			txt_Desc.setText("متن توضیحات: متوسط");
			txt_Title.setTextSize(20);
			txt_Desc.setTextSize(16);
		}
		else if(fontSize == 2){
			txt_Title.setText("متن عنوان: بزرگ");
			txt_Desc.setText("متن توضیحات: بزرگ");
			txt_Title.setTextSize(25);
			txt_Desc.setTextSize(20);
		}
		
		// Max 2 gives exactly the steps 0, 1 and 2 that the readers of "font" check for.
		sk.setMax(2);
		// Set before the listener is attached, so restoring the saved value does not trigger a
		// write.
		sk.setProgress(fontSize);
		sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int p = 0;

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				p = progress;
				if(p == 0){
					txt_Title.setText("متن عنوان: کوچک");
					txt_Desc.setText("متن توضیحات: کوچک");
					txt_Title.setTextSize(18);
					txt_Desc.setTextSize(14);
				}
				else if(p == 1){
					txt_Title.setText("متن عنوان: متوسط");
					txt_Desc.setText("متن توضیحات: متوسط");
					txt_Title.setTextSize(20);
					txt_Desc.setTextSize(16);
				}
				else if(p == 2){
					txt_Title.setText("متن عنوان: بزرگ");
					txt_Desc.setText("متن توضیحات: بزرگ");
					txt_Title.setTextSize(25);
					txt_Desc.setTextSize(20);
				}
				
				SharedPreferences.Editor editor = prefs.edit();
		        editor.putInt("font",p);
		        // commit writes synchronously, so the value is saved before the close button can
		        // finish the screen.
		        editor.commit();
			}
		});
		
		Button close_button = (Button) findViewById(R.id.button1);
		close_button.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View arg0) {
				// Closing saves nothing extra; each seek bar move has already been written.
				finish();
			}
		});
	}
}
