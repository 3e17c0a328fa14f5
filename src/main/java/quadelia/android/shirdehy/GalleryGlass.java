/*
 * Shows a six-item image gallery where selecting a thumbnail swaps the large image and the body
 * text, with buttons to share the current text or image through a system chooser. onCreate reads
 * the stored font choice, may open Help, attaches the inner ImageAdapter and registers the
 * selection and click listeners. The selection listener writes selectedIndex, which the
 * image-share button later reads, so both depend on the same index into imageIDs.
 */
package quadelia.android.shirdehy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class GalleryGlass extends Activity {

	/**
	 * Drawables in gallery order; the adapter's item count comes from this array, and each index 0
	 * to 5 has a matching text branch in the selection listener, so an entry without a branch
	 * would leave the previous text on screen.
	 */
	Integer[] imageIDs = { R.drawable.pic27, R.drawable.pic28,
			R.drawable.pic29, R.drawable.pic30, R.drawable.pic31,
			R.drawable.pic32 };
	/**
	 * Index of the last selected item, read by the image-share button; it starts at 0, matching
	 * the image shown before any selection.
	 */
	int selectedIndex;
	public static final String Font_PREFERENCES = "1";
	SharedPreferences prefs;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_glass);
	    prefs = getSharedPreferences(Font_PREFERENCES, MODE_PRIVATE);
		// Choice 0 maps to 13, 1 or a missing key (default 1) to 16, 2 to 20, and any other value
		// keeps 16.
		int font_id = prefs.getInt("font", 1);
		int font_desc = 16;
		if (font_id == 0) {
			font_desc = 13;
		} else if (font_id == 1) {
			font_desc = 16;
		} else if (font_id == 2) {
			font_desc = 20;
		}
		
        // The help screen opens only while "firstboot" is unset or true; the flag is written as
        // false right after the help screen starts, so it opens at most once for all six gallery
        // screens sharing this preference.
        SharedPreferences boot_prefs = getSharedPreferences("BOOT_PREF", MODE_PRIVATE);
        boolean firstBoot_help = boot_prefs.getBoolean("firstboot", true);

        if(firstBoot_help)
        {
            startActivity(new Intent(getApplicationContext(), Help.class));
            getSharedPreferences("BOOT_PREF", MODE_PRIVATE).edit().putBoolean("firstboot", false).commit();
	    }

		Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		final TextView tv = (TextView) findViewById(R.id.text_body);

		// Text and image are set for item 0 up front so the screen is filled before the first
		// selection callback.
		tv.setText(getResources().getString(R.string.monji_body));

		final ImageView image = (ImageView) findViewById(R.id.image1);
		image.setImageResource(imageIDs[0]);
		gallery.setAdapter(new ImageAdapter(this));
		// Selection callbacks fire while a fling is still moving, so text and image follow items
		// as they pass the centre.
		gallery.setCallbackDuringFling(true);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				ScrollView sv = (ScrollView) findViewById(R.id.mainScrollView);
				// Each selection scrolls back to the top so the new text is read from its start.
				sv.fullScroll(ScrollView.FOCUS_UP);
				selectedIndex = position;

				if (position == 0) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.monji_body));
				} else if (position == 1) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.monji1_body));

				} else if (position == 2) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.monji2_body));

				} else if (position == 3) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.monji3_body));

				} else if (position == 4) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.monji4_body));

				} else if (position == 5) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.monji5_body));

				}

				ImageView image = (ImageView) findViewById(R.id.image1);
				// position stays below imageIDs.length because the adapter count is taken from
				// that array.
				image.setImageResource(imageIDs[position]);
			}

			public void onNothingSelected(AdapterView<?> parent) {
				Toast.makeText(GalleryGlass.this, "NOTHING", Toast.LENGTH_SHORT)
						.show();
			}
		});
		
		// setTextSize takes scaled pixels, so stored choice 2 shows the body at 20sp.
		tv.setTextSize(font_desc);
		
		ImageView share_txt = (ImageView)findViewById(R.id.shareTxt);
		share_txt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				TextView txt = (TextView)findViewById(R.id.text_body);
				
				// Shares whatever text is showing now, which follows the last selection.
				shareTextUrl(txt.getText().toString());
				
			}
		});
		
	    ImageView contentImage = (ImageView)findViewById(R.id.shareImg);
	    contentImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent share = new Intent();
		        share.setAction(Intent.ACTION_SEND);
		        share.setType("image/*");
		        // The selected drawable's numeric resource id is appended to a fixed resource-URI
		        // prefix.
		        Uri url = Uri.parse("android.resource://android.Quadelia.Shirdehi/" + imageIDs[selectedIndex]);
		        share.putExtra(Intent.EXTRA_STREAM, url);
		        share.putExtra(Intent.EXTRA_TEXT, "Hello, This is test Sharing");
		        
		    	startActivity(Intent.createChooser(share, "Send your image"));
				
			}
		});
	}
	
	/**
	 * Appends two line breaks and a site address to the given text and lets the user pick the
	 * receiving app from a chooser.
	 */
	private void shareTextUrl(String c) {
	    Intent share = new Intent(Intent.ACTION_SEND);
	    share.setType("text/plain");
	    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

	    // Add data to the intent, the receiving app will decide
	    // what to do with it.

	    share.putExtra(Intent.EXTRA_TEXT, c + '\n'+'\n' + "www.app-site.example");
	    startActivity(Intent.createChooser(share,"اشتراک"));
	}

	/**
	 * Non-static inner class so it can read the activity's imageIDs and call its
	 * obtainStyledAttributes.
	 */
	public class ImageAdapter extends BaseAdapter {

		int itemBackground;
		Context context;

		public ImageAdapter(Context c) {
			context = c;

			// Reads the theme's gallery item background once, falling back to 0 when the attribute
			// is absent, and recycles the TypedArray right after reading.
			TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
			itemBackground = a.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
			a.recycle();
		}

		public int getCount() {
			return imageIDs.length;
		}

		/**
		 * Items are identified only by index, so item and id are both the position.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = null;
			// A fresh view gets its image, FIT_XY scaling and a fixed 250 by 250 pixel size; a
			// convertView passed back by the Gallery is cast and reused.
			if (convertView == null) {
				i = new ImageView(context);
				i.setImageResource(imageIDs[position]);
				i.setScaleType(ImageView.ScaleType.FIT_XY);
				i.setLayoutParams(new Gallery.LayoutParams(250, 250));
			} else {
				i = (ImageView) convertView;
			}

			// The background is applied to new and reused views alike.
			i.setBackgroundResource(itemBackground);
			return i;
		}
	}
}
