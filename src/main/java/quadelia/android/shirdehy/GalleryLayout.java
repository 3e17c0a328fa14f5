/*
 * Runs a three-item image gallery where choosing an item replaces the large image and the body
 * text, with share buttons for the current text and image. onCreate applies the stored font size,
 * may launch Help once, and hooks the Gallery up to the inner ImageAdapter. The selection listener
 * keeps selectedIndex, which the image-share click reads to pick the drawable to send.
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

public class GalleryLayout extends Activity {

	/**
	 * Three drawables; indices 0 to 2 each have a matching text branch below.
	 */
	Integer[] imageIDs = { R.drawable.pic5, R.drawable.pic6, R.drawable.pic7 };
	/**
	 * Default 0 lines up with imageIDs[0], shown before any selection.
	 */
	int selectedIndex;
	public static final String Font_PREFERENCES = "1";
	SharedPreferences prefs;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
	    prefs = getSharedPreferences(Font_PREFERENCES, MODE_PRIVATE);
		// Choice 0 yields 13, 1 or an absent value yields 16, 2 yields 20; anything else stays 16.
		int font_id = prefs.getInt("font", 1);
		int font_desc = 16;
		if (font_id == 0) {
			font_desc = 13;
		} else if (font_id == 1) {
			font_desc = 16;
		} else if (font_id == 2) {
			font_desc = 20;
		}
		
        // Help opens while "firstboot" in BOOT_PREF is absent or true, and the flag is committed
        // false at once, so this runs at most once across screens sharing the flag.
        SharedPreferences boot_prefs = getSharedPreferences("BOOT_PREF", MODE_PRIVATE);
        boolean firstBoot_help = boot_prefs.getBoolean("firstboot", true);

        if(firstBoot_help)
        {
            startActivity(new Intent(getApplicationContext(), Help.class));
            getSharedPreferences("BOOT_PREF", MODE_PRIVATE).edit().putBoolean("firstboot", false).commit();
	    }

		Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		final TextView tv = (TextView) findViewById(R.id.text_body);

		// Item 0's text and image are shown before the first selection callback.
		tv.setText(getResources().getString(R.string.rooh_body));

		final ImageView image = (ImageView) findViewById(R.id.image1);
		image.setImageResource(imageIDs[0]);
		gallery.setAdapter(new ImageAdapter(this));
		// Callbacks run during a fling too, so the content changes as items pass.
		gallery.setCallbackDuringFling(true);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				ScrollView sv = (ScrollView) findViewById(R.id.mainScrollView);
				// Scrolls to the top so the newly chosen text is shown from its start.
				sv.fullScroll(ScrollView.FOCUS_UP);
				
				selectedIndex = position;

				if (position == 0) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.rooh_body));
					
				} else if (position == 1) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.rooh1_body));

				} else if (position == 2) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.rooh2_body));

				} 
				ImageView image = (ImageView) findViewById(R.id.image1);
				// Safe as an index only because the adapter count equals imageIDs.length.
				image.setImageResource(imageIDs[position]);
			}

			public void onNothingSelected(AdapterView<?> parent) {
				Toast.makeText(GalleryLayout.this, "NOTHING", Toast.LENGTH_SHORT)
						.show();
			}
		});
		
		// Scaled-pixel size; choice 2 gives 20sp.
		tv.setTextSize(font_desc);
		
		ImageView share_txt = (ImageView)findViewById(R.id.shareTxt);
		share_txt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				TextView txt = (TextView)findViewById(R.id.text_body);
				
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
		        // Appends the chosen drawable's numeric id to a fixed resource-URI prefix.
		        Uri url = Uri.parse("android.resource://android.Quadelia.Shirdehi/" + imageIDs[selectedIndex]);
		        share.putExtra(Intent.EXTRA_STREAM, url);
		        share.putExtra(Intent.EXTRA_TEXT, "Hello, This is test Sharing");
		        
		    	startActivity(Intent.createChooser(share, "Send your image"));
				
			}
		});
	}
	
	/**
	 * Sends the text followed by two newlines and a site address, letting the user choose the
	 * target app.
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

	public class ImageAdapter extends BaseAdapter {

		int itemBackground;
		Context context;

		public ImageAdapter(Context c) {
			context = c;

			// Reads the theme's gallery background once, 0 if missing, then recycles the
			// TypedArray.
			TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
			itemBackground = a.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
			a.recycle();
		}

		public int getCount() {
			return imageIDs.length;
		}

		/**
		 * Position doubles as item and id.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = null;
			// New views get their image and a fixed 250 by 250 pixel FIT_XY size; recycled views
			// are cast and reused.
			if (convertView == null) {
				i = new ImageView(context);
				i.setImageResource(imageIDs[position]);
				i.setScaleType(ImageView.ScaleType.FIT_XY);
				i.setLayoutParams(new Gallery.LayoutParams(250, 250));
			} else {
				i = (ImageView) convertView;
			}

			i.setBackgroundResource(itemBackground);
			return i;
		}
	}
}
