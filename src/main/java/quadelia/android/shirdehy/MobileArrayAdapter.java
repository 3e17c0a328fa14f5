/*
 * Builds one list row per title, with the text sizes taken from the font setting that SetFontSize
 * stores. The constructor reads the setting once, so sizes stay fixed for the adapter's lifetime.
 * getView picks each row's icon and subtitle by comparing the title text against fixed strings.
 */
package quadelia.android.shirdehy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MobileArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	int fontSize;
	/**
	 * Same preferences file name as SetFontSize and about, so all three share the "font" value.
	 */
	public static final String Font_PREFERENCES = "1";
	/**
	 * Kept when the stored value is outside 0 to 2: title 20, subtitle 10.
	 */
	int fontSize_title = 20;
	int sub_title = 10;
	
	public MobileArrayAdapter(Context context, String[] values) {
		super(context, R.layout.listview_layout, values);
		this.context = context;
		this.values = values;
		// A missing setting defaults to 1, giving title 20 and subtitle 14. Stored 2 gives title
		// 25 and subtitle 16.
		fontSize = getContext().getSharedPreferences(Font_PREFERENCES, Context.MODE_PRIVATE).getInt("font", 1);
		if(fontSize == 0){
			fontSize_title = 18;
			sub_title = 12;
		}
		else if(fontSize == 1){
			fontSize_title = 20;
			sub_title = 14;
		}
		else if(fontSize == 2){
			fontSize_title = 25;
			sub_title = 16;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and convertView is never reused.
		View rowView = inflater.inflate(R.layout.listview_layout, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.txt);
		TextView sub = (TextView) rowView.findViewById(R.id.cur);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.flag);
		textView.setText(values[position]);
		textView.setTextSize(fontSize_title);
		// Pick the icon and subtitle matching the row's title
		String s = values[position];
		System.out.println(s);
		// The mapping relies on the title text rather than on position. A title that matches
		// nothing keeps the layout's default image and subtitle text, and the subtitle keeps its
		// default size.
		if (s.equals("اولین و بهترین غذای این دنیا")) {
			imageView.setImageResource(R.drawable.one);
			sub.setText(R.string.m0);
			sub.setTextSize(sub_title);
		} else if (s.equals("شیر مادر؛ غذای روح")) {
			imageView.setImageResource(R.drawable.two);
			sub.setText(R.string.m1);
			sub.setTextSize(sub_title);
		} else if (s.equals("شیر دهی، فرصتی طلایی برای تربیت")) {
			imageView.setImageResource(R.drawable.three);
			sub.setText(R.string.m2);
			sub.setTextSize(sub_title);
		} else if (s.equals("ده توصیه برای بهترین شیردهی")) {
			imageView.setImageResource(R.drawable.four);
			sub.setText(R.string.m3);
			sub.setTextSize(sub_title);
		} else if (s.equals("جایگاه مادری که به فرزندان خود شیر می\u200cدهد")) {
			imageView.setImageResource(R.drawable.five);
			sub.setText(R.string.m4);
			sub.setTextSize(sub_title);
		} else if (s.equals("تربیت یارانی منجی وعده داده شده")) {
			imageView.setImageResource(R.drawable.six);
			sub.setText(R.string.m5);
			sub.setTextSize(sub_title);
		}
		return rowView;
	}
}
