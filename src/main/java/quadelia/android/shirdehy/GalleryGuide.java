/*
 * Presents a five-item image gallery whose selection drives the large image and body text shown
 * below it, plus buttons that share the current text or image through a chooser. onCreate sizes
 * the text from the stored font choice, may open Help once, and connects the Gallery to the inner
 * ImageAdapter. selectedIndex is written by the selection listener and read by the image-share
 * click, so the shared image is always the last one selected.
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

public class GalleryGuide extends Activity {

	/**
	 * Five drawables; indices 0 to 4 each pair with one text branch in the selection listener.
	 */
	Integer[] imageIDs = {R.drawable.pic0, R.drawable.pic1, R.drawable.pic2,
			R.drawable.pic3, R.drawable.pic4};
	/**
	 * Starts at 0, matching imageIDs[0] shown before any selection.
	 */
	int selectedIndex;
	public static final String Font_PREFERENCES = "1";
	SharedPreferences prefs;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_guide);
	    prefs = getSharedPreferences(Font_PREFERENCES, MODE_PRIVATE);
		// Stored choice 0 gives 13, 1 or no stored value gives 16, 2 gives 20; other values leave
		// 16.
		int font_id = prefs.getInt("font", 1);
		int font_desc = 16;
		if (font_id == 0) {
			font_desc = 13;
		} else if (font_id == 1) {
			font_desc = 16;
		} else if (font_id == 2) {
			font_desc = 20;
		}
		
        // Help opens while "firstboot" in BOOT_PREF is missing or true; the flag is then committed
        // as false, so later launches of any screen reading this flag skip it.
        SharedPreferences boot_prefs = getSharedPreferences("BOOT_PREF", MODE_PRIVATE);
        boolean firstBoot_help = boot_prefs.getBoolean("firstboot", true);

        if(firstBoot_help)
        {
            startActivity(new Intent(getApplicationContext(), Help.class));
            getSharedPreferences("BOOT_PREF", MODE_PRIVATE).edit().putBoolean("firstboot", false).commit();
	    }

		Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		final TextView tv = (TextView) findViewById(R.id.text_body);

		// Preloaded for item 0 so the screen is not empty before the first selection callback.
		tv.setText(getResources().getString(R.string.avalin_body));

		final ImageView image = (ImageView) findViewById(R.id.image1);
		image.setImageResource(imageIDs[0]);
		gallery.setAdapter(new ImageAdapter(this));
		// Selection updates also fire during a fling, not only once it stops.
		gallery.setCallbackDuringFling(true);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				ScrollView sv = (ScrollView) findViewById(R.id.mainScrollView);
				// Resets the scroll position so each new text starts at its top.
				sv.fullScroll(ScrollView.FOCUS_UP);
				
				selectedIndex = position;
				
				if (position == 0) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.avalin_body));
				} else if (position == 1) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.avalin1_body));

				} else if (position == 2) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.avalin2_body));

				} else if (position == 3) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.avalin3_body));

				} else if (position == 4) {
					TextView tv = (TextView) findViewById(R.id.text_body);
					tv.setText(getResources().getString(R.string.avalin4_body));

				}

				ImageView image = (ImageView) findViewById(R.id.image1);
				// position is always a valid index here because the adapter's count is
				// imageIDs.length.
				image.setImageResource(imageIDs[position]);
			}

			public void onNothingSelected(AdapterView<?> parent) {
				Toast.makeText(GalleryGuide.this, "NOTHING", Toast.LENGTH_SHORT)
						.show();
			}
		});
		
		// Applied in scaled pixels; stored choice 0 gives 13sp.
		tv.setTextSize(font_desc);
		
		ImageView share_txt = (ImageView)findViewById(R.id.shareTxt);
		share_txt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				TextView txt = (TextView)findViewById(R.id.text_body);
				
				shareTextUrl(txt.getText().toString());
				
			}
		});
		
	    ImageView image_share = (ImageView)findViewById(R.id.shareImg);
	    image_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent share = new Intent();
		        share.setAction(Intent.ACTION_SEND);
		        share.setType("image/*");
		        // The stream URI ends with the selected drawable's resource id as a decimal
		        // number.
		        Uri url = Uri.parse("android.resource://android.Quadelia.Shirdehi/" + imageIDs[selectedIndex]);
		        share.putExtra(Intent.EXTRA_STREAM, url);
		        share.putExtra(Intent.EXTRA_TEXT, "Hello, This is test Sharing");
		        
		    	startActivity(Intent.createChooser(share, "Send your image"));
				
			}
		});
	}
	
	/**
	 * Sends plain text followed by two newlines and a site address through a chooser.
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

			// Theme gallery background, read once per adapter, 0 if unset; the TypedArray is
			// recycled straight away.
			TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
			itemBackground = a.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
			a.recycle();
		}

		public int getCount() {
			return imageIDs.length;
		}

		/**
		 * Position serves as both item and id.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = null;
			// Only newly created views are given an image and a 250 by 250 pixel FIT_XY layout; a
			// recycled view is reused by casting.
			if (convertView == null) {
				i = new ImageView(context);
				i.setImageResource(imageIDs[position]);
				i.setScaleType(ImageView.ScaleType.FIT_XY);
				i.setLayoutParams(new Gallery.LayoutParams(250, 250));
			} else {
				i = (ImageView) convertView;
			}

			// Set on every returned view, new or reused.
			i.setBackgroundResource(itemBackground);
			return i;
		}
	}
}
