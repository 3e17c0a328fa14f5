package quadelia.android.shirdehy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersianReshapeTest {

	@Test
	public void lettersTakeTheirJoiningForms() {
		// ب initial, ه medial, ت final; a lone letter is isolated
		assertEquals("\uFE91\uFEEC\uFE96", PersianReshape.reshape("بهت"));
		assertEquals("\uFE8F", PersianReshape.reshape("ب"));
		// ا joins the letter before it but not the one after: ب initial, ا final, ب initial, ت final
		assertEquals("\uFE91\uFE8E\uFE91\uFE96", PersianReshape.reshape("بابت"));
		// Persian letters: پ initial, ژ final (right-joining), ک initial, گ medial, ی final
		assertEquals("\uFB58\uFB8B", PersianReshape.reshape("پژ"));
		assertEquals("\uFB90\uFB95\uFBFD", PersianReshape.reshape("کگی"));
		// hamza joins neither side
		assertEquals("\uFE8F\uFE80\uFE8F", PersianReshape.reshape("بءب"));
	}

	@Test
	public void otherCharactersStayAndBreakTheJoin() {
		assertEquals("\uFE8F \uFE8F", PersianReshape.reshape("ب ب"));
		// The zero-width non-joiner is not in the table, so it stays: ی before it takes its final
		// form, and د after it starts isolated.
		assertEquals("\uFEE3\uFBFD\u200c\uFEA9\uFEEB\uFEAA", PersianReshape.reshape("می\u200cدهد"));
		// Latin letters, digits, punctuation and a newline pass unchanged and leave ب isolated.
		assertEquals("a1.\n\uFE8F,x", PersianReshape.reshape("a1.\nب,x"));
		assertEquals("", PersianReshape.reshape(""));
	}
}
