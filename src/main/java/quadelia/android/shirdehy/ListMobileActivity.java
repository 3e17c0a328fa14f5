/*
 * Shows a list of six titles through MobileArrayAdapter and opens a different activity for each
 * row tapped. The adapter is rebuilt on every resume so that it picks up a new font size chosen in
 * SetFontSize. Pressing back asks for confirmation before finishing. The options menu links to the
 * font, about and Ketabname screens.
 */
package quadelia.android.shirdehy;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

public class ListMobileActivity extends ListActivity{
	
	/**
	 * Each title must match, character for character, a string compared in
	 * MobileArrayAdapter.getView; a title with no match gets no icon or subtitle.
	 */
	static final String[] TITLES = new String[] {
		"اولین و بهترین غذای این دنیا", "شیر مادر؛ غذای روح", "شیر دهی، فرصتی طلایی برای تربیت", "ده توصیه برای بهترین شیردهی",
		"جایگاه مادری که به فرزندان خود شیر می\u200cدهد", "تربیت یارانی منجی وعده داده شده"
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new MobileArrayAdapter(this, TITLES));
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// The adapter reads the font size only in its constructor, so a new one is needed here for
		// a change made in SetFontSize to show after returning.
		setListAdapter(new MobileArrayAdapter(this, TITLES));
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		String selectedValue = (String) getListAdapter().getItem(position);
		Toast.makeText(this, selectedValue, Toast.LENGTH_SHORT).show();
		
		// Branches are not in numeric order: 2 opens GalleryAccessories and 3 opens
		// GalleryActivity. A position above 5 only shows the toast.
		if(position == 0){
			startActivity(new Intent(this, GalleryGuide.class));
		}
		else if(position == 1){
			startActivity(new Intent(this, GalleryLayout.class));
		}
		else if(position == 3){
			startActivity(new Intent(this, GalleryActivity.class));
		}
		else if(position == 2){
			startActivity(new Intent(this, GalleryAccessories.class));
		}
		else if(position == 4){
			startActivity(new Intent(this, GalleryDecoration.class));
		}
		else if(position == 5){
			startActivity(new Intent(this, GalleryGlass.class));
		}
	}
	
	@Override
	 public void onBackPressed() {
		    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    // Not cancelable, so back or an outside touch cannot dismiss the dialog; one of its
		    // two buttons must be chosen.
		    builder.setCancelable(false);
		    builder.setMessage(getResources().getString(R.string.exit));
		    builder.setPositiveButton("بله",
		      new DialogInterface.OnClickListener() {
		       @Override
		       public void onClick(DialogInterface dialog, int which) {
		        ListMobileActivity.this.finish();
		       }
		      });

		    builder.setNegativeButton("\u062e\u064a\u0631", new DialogInterface.OnClickListener() {
		     @Override
		     public void onClick(DialogInterface dialog, int which) {
		      dialog.cancel();
		     }
		    });

		    AlertDialog alert = builder.create();
		    alert.show();
		 }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.main, menu);
		
		// Each item carries its own intent, so selecting it starts that activity without handling
		// it in onOptionsItemSelected.
		menu.findItem(R.id.font_settings).setIntent(new Intent(this, SetFontSize.class));
		menu.findItem(R.id.about).setIntent(new Intent(this, about.class));
		menu.findItem(R.id.ketabname).setIntent(new Intent(this, Ketabname.class));
		return true;
	}
}
