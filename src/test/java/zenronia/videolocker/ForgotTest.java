/*
 * Each test first stores passcode 1234 and five answers, then taps forgot on the lock screen to
 * reach the verification screen. The tests check that wrong or blank answers are refused and that
 * correct ones lead to setting a new code that unlocks.
 */
package zenronia.videolocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotTest extends Screens {

	ForgotVerificationActivity verification;

	@Before
	public void forgotFromTheLockScreen() {
		prefs().edit().putString("passcode", "1234").putString("friendname", "Ann")
				.putString("colorname", "Blue").putString("fathername", "Bob")
				.putString("nikname", "Al").putString("email", "al@example.org").commit();
		MainPassCodeActivity lock = start(MainPassCodeActivity.class, null);
		lock.findViewById(R.id.forgotpassword).performClick();
		verification = next(lock, ForgotVerificationActivity.class);
	}

	/**
	 * Fills the fields in FIELDS order, so answers[i] is checked against KEYS[i], then presses
	 * Done.
	 */
	void answer(String... answers) {
		for (int i = 0; i < answers.length; i++) {
			((EditText) verification.findViewById(ForgotVerificationActivity.FIELDS[i])).setText(answers[i]);
		}
		verification.findViewById(R.id.btndone).performClick();
	}

	/**
	 * A refusal shows "Wrong Answers", starts nothing and leaves the screen open.
	 */
	void assertStays() {
		assertEquals("Wrong Answers", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(verification).getNextStartedActivity());
		assertFalse(verification.isFinishing());
	}

	@Test
	public void wrongOrMissingAnswersAreRefused() {
		// Only the email's last part differs, which is enough for the exact comparison to fail.
		answer("Ann", "Blue", "Bob", "Al", "al@example.com");
		assertStays();
		// A blank email is refused as well.
		answer("Ann", "Blue", "Bob", "Al", "");
		assertStays();
	}

	@Test
	public void rightAnswersLetANewPasscodeBeSet() {
		answer("Ann", "Blue", "Bob", "Al", "al@example.org");
		ForgotPassCodeActivity forgot = next(verification, ForgotPassCodeActivity.class);
		// The new code is typed twice, and the flow ends at the folders.
		next(typeTwice(forgot, ForgotConfirmPassCodeActivity.class, "9999"), FolderActivity.class);
		assertEquals("9999", prefs().getString("passcode", ""));
		// After the reset, "9999" is what the lock screen accepts.
		assertUnlocks("9999");
	}
}
