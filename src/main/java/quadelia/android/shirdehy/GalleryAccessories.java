/*
 * Shows four pictures, each with its own body text: a horizontal Gallery of thumbnails fed by
 * ImageAdapter, plus a large ImageView and a TextView that follow the selected thumbnail. onCreate
 * sizes the text from the saved font setting and opens Help on the first run. It then fills in
 * position 0 and wires the selection listener and the two share buttons. The listener stores the
 * position in selectedIndex for the image-share button, and the adapter and the listener both
 * index imageIDs, so its length bounds every position.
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

public class GalleryAccessories extends Activity {
	 
	SharedPreferences prefs ;
	/**
	 * Preferences file name that all six gallery screens read the "font" setting from.
	 */
	public static final String Font_PREFERENCES ="1" ;
   
	/**
	 * Position last reported by the gallery listener; it starts at 0, so the image-share button
	 * sends the first picture until a selection arrives.
	 */
	int selectedIndex;
	
	//Pictures shown in the gallery, in display order
	Integer[] imageIDs = {			 		
			 		R.drawable.pic8 ,
					R.drawable.pic9 ,
					R.drawable.pic10,
					R.drawable.pic11,
			 };
	 
	  public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.main_accesories);

	  prefs = getSharedPreferences(Font_PREFERENCES, MODE_PRIVATE);
	  int selectedFont = prefs.getInt("font", 1);
	  // Maps the setting to a text size: 0 gives 12, 1 (also the value read when nothing is saved)
	  // gives 14, 2 gives 18, and any other value keeps the starting 14.
	  int fontSize_desc=14;
	  if (selectedFont == 0)
	  {
		  fontSize_desc = 12;
	  }
	  else if (selectedFont == 1)
	  {
		  fontSize_desc = 14;
	  }
	  else if (selectedFont == 2)
	  {
		  fontSize_desc = 18;
	  }
	  
	  //show the help screen on first launch
	  boolean firstboot = getSharedPreferences("BOOT_PREF", MODE_PRIVATE).getBoolean("firstboot", true);
      // The flag reads true until it is first written, so Help opens on the first run only;
      // storing false right after keeps later launches from opening it again.
      if (firstboot ) 
      {
 	  	startActivity(new Intent(getApplicationContext(), Help.class));
    	  getSharedPreferences("BOOT_PREF", MODE_PRIVATE).edit().putBoolean("firstboot", false).commit();
      }
	 		  
	  final Gallery gallery = (Gallery) findViewById(R.id.gallery1);
	  TextView mytext = (TextView) findViewById(R.id.text_body);
	  mytext.setText(getResources().getString(R.string.talaee_body));
      ImageView imageView = (ImageView) findViewById(R.id.image1);
	  imageView.setImageResource(imageIDs[0]);
	  gallery.setAdapter(new ImageAdapter(this));
	  // Lets the listener fire while a fling is still moving, so text and picture change as
	  // thumbnails pass instead of only when the gallery stops.
	  gallery.setCallbackDuringFling(true);
	  gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		   @Override
		   public void onItemSelected(AdapterView<?> parent, View view,int position, long id) { 
			   
			   
			   final ScrollView scroll = (ScrollView) findViewById(R.id.mainScrollView);
	  		   // Jumps back to the top so each new text is read from its start.
	  		   scroll.fullScroll(ScrollView.FOCUS_UP);
			   selectedIndex = position;
			   
			   // Text is picked only for positions 0 to 3, the four entries imageIDs holds.
			   if (position==0) {
					  TextView mytext = (TextView) findViewById(R.id.text_body);	
					  mytext.setText(getResources().getString(R.string.talaee_body));
				  }
					else if (position==1){
						  TextView mytext = (TextView) findViewById(R.id.text_body);	
						  mytext.setText(getResources().getString(R.string.talaee1_body));
						
					}else if(position==2){
						  TextView mytext = (TextView) findViewById(R.id.text_body);	
						  mytext.setText(getResources().getString(R.string.talaee2_body));
						
						}
					else if (position==3){
						  TextView mytext = (TextView) findViewById(R.id.text_body);	
						  mytext.setText(getResources().getString(R.string.talaee3_body));

					}
				  ImageView imageView = (ImageView) findViewById(R.id.image1);
				  // position stays inside imageIDs because the adapter's getCount returns its
				  // length.
				  imageView.setImageResource(imageIDs[position]);

		   }
		    public void onNothingSelected(AdapterView<?> parent) {
		    	
		        Toast.makeText(GalleryAccessories.this,  "NOTHING", Toast.LENGTH_SHORT).show(); 
		    }
		 });
	  
	
	  // Applied once; later setText calls in the listener change the words but keep this size.
	  mytext.setTextSize(fontSize_desc);
	  
	  //share text
	  ImageView imgShareTxt = (ImageView) this
				.findViewById(R.id.shareTxt);

		imgShareTxt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				TextView txt = (TextView) findViewById(R.id.text_body);
				// Share the displayed text
				shareTextUrl(txt.getText().toString());
			}
		});
	  
			//share image
		ImageView imgShareImg = (ImageView)findViewById(R.id.shareImg);
		imgShareImg.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent share = new Intent();
				share.setAction(Intent.ACTION_SEND);
	
				share.setType("image/*");
				// The stream Uri is the android.resource scheme followed by the numeric drawable
				// id at selectedIndex; index 2, for example, appends the id of pic10.
				Uri url = Uri.parse("android.resource://android.Quadelia.Shirdehi/"+imageIDs[selectedIndex]);
				share.putExtra(Intent.EXTRA_STREAM, url);
				share.putExtra(Intent.EXTRA_TEXT, "Hello, This is test Sharing");
				startActivity(Intent.createChooser(share, "Send your image"));
			}
		});
		
	  }

		/**
		 * Sends the text through a chooser as plain text, with a blank line and a fixed web
		 * address added after it. The clear-when-task-reset flag drops the receiving activity from
		 * this task when the task is relaunched from the home screen.
		 */
		private void shareTextUrl(String content_txt) {
			Intent share = new Intent(Intent.ACTION_SEND);

			share.setType("text/plain");
			share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

			// Add data to the intent, the receiving app will decide
			// what to do with it.
			share.putExtra(Intent.EXTRA_TEXT, content_txt +"\n"+"\n"+"www.app-site.example");

			startActivity(Intent.createChooser(share, "اشتراک"));

		}

		/**
		 * Inner adapter, so it reads the enclosing activity's imageIDs and calls its
		 * obtainStyledAttributes.
		 */
		public class ImageAdapter extends BaseAdapter {
			int itemBackground;
			 
			Context context;

			public ImageAdapter(Context c) {
				context = c;
				// Reads galleryItemBackground from the Gallery1 styleable, giving 0 when the theme
				// sets none; recycle hands the TypedArray back once the id is taken.
				TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
				itemBackground = a
						.getResourceId(
								R.styleable.Gallery1_android_galleryItemBackground,
								0);
				a.recycle();
			}

			public int getCount() {
				return imageIDs.length;
			}

			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}
			
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView imageView;
				// A new view gets the picture for this position, FIT_XY scaling and a fixed 250 by
				// 250 pixel frame.
				if (convertView == null) {
					imageView = new ImageView(context);
					imageView.setImageResource(imageIDs[position]);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);	 
					imageView.setLayoutParams(new Gallery.LayoutParams(250, 250));

				} else {
					imageView = (ImageView) convertView;
		    }
				imageView.setBackgroundResource(itemBackground);
				return imageView;
	  }
	  }
	  
	  }
