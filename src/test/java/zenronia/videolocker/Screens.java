package zenronia.videolocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do as a user would: type on the keypads and follow the screens that open. */
abstract class Screens {

	static final int[] DIGITS = { R.id.btnzero, R.id.btnone, R.id.btntwo, R.id.btnthree,
			R.id.btnfour, R.id.btnfive, R.id.btnsix, R.id.btnseven, R.id.btneight, R.id.btnnine };
	static final int[] DOTS = { R.id.firstcode, R.id.sceondcode, R.id.thirdcode, R.id.fourecode };

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("QuestionAnswer", Context.MODE_PRIVATE);
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void type(Activity screen, String digits) {
		for (char digit : digits.toCharArray()) {
			screen.findViewById(DIGITS[digit - '0']).performClick();
		}
	}

	static int dots(Activity screen) {
		int filled = 0;
		for (int dot : DOTS) {
			if (((ImageView) screen.findViewById(dot)).getDrawable() != null) {
				filled++;
			}
		}
		return filled;
	}

	/** Types code on a keypad, then again on the confirm screen that it opens, and returns that one. */
	static <T extends Activity> T typeTwice(Activity first, Class<T> confirmType, String code) {
		type(first, code);
		T confirm = next(first, confirmType);
		type(confirm, code);
		return confirm;
	}

	static void assertUnlocks(String code) {
		MainPassCodeActivity lock = start(MainPassCodeActivity.class, null);
		type(lock, code);
		next(lock, FolderActivity.class);
	}

	/** Asserts that screen has opened a screen of the given type and closed, and starts that one. */
	static <T extends Activity> T next(Activity screen, Class<T> type) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertNotNull("nothing opened from " + screen, intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** Asserts that a full code was refused: the dot row shook, the dots are empty, nothing opened. */
	static void assertRefused(Activity screen) {
		assertNotNull(screen.findViewById(R.id.codeimage).getAnimation());
		assertEquals(0, dots(screen));
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());
	}

	/** Waits for the splash screen's delayed hand-off: it opens the next screen, then closes. */
	static Intent awaitStarted(Activity screen) throws InterruptedException {
		for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
			Thread.sleep(50);
		}
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertNotNull("the splash screen opened nothing", intent);
		return intent;
	}
}
