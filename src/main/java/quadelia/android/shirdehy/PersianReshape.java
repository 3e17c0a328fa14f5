package quadelia.android.shirdehy;

/**
 * Replaces each Arabic-script letter with its presentation form (isolated, final, initial or
 * medial) after whether it joins the letter before and the letter after it, so that the letters
 * connect where a renderer does not shape them itself.
 */
public class PersianReshape {

	/**
	 * One row a letter: the letter, then its isolated, final, initial and medial forms. A letter
	 * that joins only to the right has no initial or medial form (0); hamza has no final form either.
	 */
	static final char[][] FORMS = {
		{'\u0621', '\uFE80', 0, 0, 0},
		{'\u0622', '\uFE81', '\uFE82', 0, 0},
		{'\u0623', '\uFE83', '\uFE84', 0, 0},
		{'\u0624', '\uFE85', '\uFE86', 0, 0},
		{'\u0625', '\uFE87', '\uFE88', 0, 0},
		{'\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C'},
		{'\u0627', '\uFE8D', '\uFE8E', 0, 0},
		{'\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92'},
		{'\u0629', '\uFE93', '\uFE94', 0, 0},
		{'\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98'},
		{'\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C'},
		{'\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0'},
		{'\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4'},
		{'\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8'},
		{'\u062F', '\uFEA9', '\uFEAA', 0, 0},
		{'\u0630', '\uFEAB', '\uFEAC', 0, 0},
		{'\u0631', '\uFEAD', '\uFEAE', 0, 0},
		{'\u0632', '\uFEAF', '\uFEB0', 0, 0},
		{'\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4'},
		{'\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8'},
		{'\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC'},
		{'\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0'},
		{'\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4'},
		{'\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8'},
		{'\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC'},
		{'\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0'},
		{'\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4'},
		{'\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8'},
		{'\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC'},
		{'\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0'},
		{'\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4'},
		{'\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8'},
		{'\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC'},
		{'\u0648', '\uFEED', '\uFEEE', 0, 0},
		{'\u0649', '\uFEEF', '\uFEF0', 0, 0},
		{'\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4'},
		{'\u067E', '\uFB56', '\uFB57', '\uFB58', '\uFB59'},
		{'\u0686', '\uFB7A', '\uFB7B', '\uFB7C', '\uFB7D'},
		{'\u0698', '\uFB8A', '\uFB8B', 0, 0},
		{'\u06A9', '\uFB8E', '\uFB8F', '\uFB90', '\uFB91'},
		{'\u06AF', '\uFB92', '\uFB93', '\uFB94', '\uFB95'},
		{'\u06CC', '\uFBFC', '\uFBFD', '\uFBFE', '\uFBFF'},
	};

	/** The row of the letter c, or null for any other character. */
	private static char[] forms(char c) {
		// A linear scan of the 42 rows, so each character of the text costs up to 42 comparisons.
		for (char[] row : FORMS) {
			if (row[0] == c) {
				return row;
			}
		}
		// Digits, Latin, spaces and the zero-width non-joiner all land here; reshape copies them
		// as they are, and they break the join on both sides.
		return null;
	}

	/**
	 * Shapes each letter from its neighbours in the input, not from the shaped output. Empty text
	 * gives empty text, and null text throws on length().
	 */
	public static String reshape(String text) {
		// rows[i + 1] is the row of text's character i; the first and last stay null, for no letter
		char[][] rows = new char[text.length() + 2][];
		for (int i = 0; i < text.length(); i++) {
			rows[i + 1] = forms(text.charAt(i));
		}
		// Every input character gives exactly one output character, so the capacity is exact.
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char[] row = rows[i + 1];
			if (row == null) {
				out.append(text.charAt(i));
				continue;
			}
			char[] before = rows[i];
			char[] after = rows[i + 2];
			// A letter joins the one before only if it has a final form and the one before has an
			// initial form. In "بابت", ا joins the ب before it, but the second ب does not join ا,
			// because ا has no initial form.
			boolean joinsBefore = row[2] != 0 && before != null && before[3] != 0;
			// The mirror rule: it needs an initial form of its own, and the next letter needs a
			// final form. Hamza has neither form, so it never joins.
			boolean joinsAfter = row[3] != 0 && after != null && after[2] != 0;
			// Right-joining letters never reach the medial branch, because their 0 initial form
			// already makes joinsAfter false.
			if (joinsBefore && joinsAfter) {
				out.append(row[4]);
			} else if (joinsBefore) {
				out.append(row[2]);
			} else if (joinsAfter) {
				out.append(row[3]);
			} else {
				out.append(row[1]);
			}
		}
		return out.toString();
	}
}
