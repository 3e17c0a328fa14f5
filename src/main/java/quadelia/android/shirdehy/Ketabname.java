/*
 * Displays a text read from a raw resource in a scrollable TextView using a Tahoma font loaded
 * from assets, passing the text through PersianReshape.reshape before showing it.
 */
package quadelia.android.shirdehy;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class Ketabname extends Activity {
	public String fonts="tahoma.ttf";
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ketabname);
		
	      // Stays empty if reading fails, since the IOException is swallowed.
	      String temp = "";
	        try {
	        	InputStream is = getResources().openRawResource(R.raw.last);
	        	
	            int size = is.available();
	            byte[] buffer = new byte[size];
	            is.read(buffer);
	            is.close();
	            // Bytes are decoded with the platform default charset.
	            temp = new String(buffer);
	        } catch (IOException e) {
	        }
	        Typeface tf = Typeface.createFromAsset(getAssets(),"font/" + fonts);
	        TextView helpText = (TextView) this.findViewById(R.id.TextView_HelpText);
	        // Lets the TextView scroll its own text without an enclosing ScrollView.
	        helpText.setMovementMethod(new ScrollingMovementMethod());
	        helpText.setTypeface(tf);  
	        helpText.setText(PersianReshape.reshape(temp));
	        

	}
}
