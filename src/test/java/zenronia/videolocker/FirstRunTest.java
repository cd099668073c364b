/*
 * Robolectric tests of the first run. The launcher intent must resolve to SplashActivity, which
 * with no stored passcode hands off to PassCodeActivity. Setup asks for the same code twice, then
 * the security questions, then opens the folders. Once a code is stored, the splash leads to
 * MainPassCodeActivity, which opens the folders only for that code. Typing, screen following and
 * refusal checks come from Screens.
 */
package zenronia.videolocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest extends Screens {

	/**
	 * Asserts that the manifest's launcher entry is SplashActivity before starting it with that
	 * same intent.
	 */
	static SplashActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("zenronia.videolocker");
		assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
		return start(SplashActivity.class, launcher);
	}

	/**
	 * Waits for the splash screen's delayed hand-off, checks the target type and that the splash
	 * finished, then starts the target with the very intent the splash sent.
	 */
	static <T extends Activity> T afterSplash(Class<T> type) throws InterruptedException {
		SplashActivity splash = launch();
		Intent intent = awaitStarted(splash);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		return start(type, intent);
	}

	/**
	 * The fragment is found by the tag "HELLO", which must match the tag the activity adds it
	 * under. Setting an EditTextPreference's text stores it under its key; for example, "email"
	 * gets "email answer".
	 */
	static void answer(SecurityQuestionActivity questions, String... keys) {
		PreferenceFragment fragment = (PreferenceFragment) questions.getFragmentManager()
				.findFragmentByTag("HELLO");
		for (String key : keys) {
			((EditTextPreference) fragment.findPreference(key)).setText(key + " answer");
		}
	}

	@Test
	public void launcherOpensFirstTimeSetupWhenNoPasscodeIsStored() throws Exception {
		// Fresh preferences hold no passcode, so the splash picks the setup screen.
		afterSplash(PassCodeActivity.class);
	}

	@Test
	public void setupAsksForTheSameCodeTwiceThenTheSecurityQuestions() {
		PassCodeActivity passcode = start(PassCodeActivity.class, null);
		type(passcode, "4821");
		ConfirmPassCodeActivity confirm = next(passcode, ConfirmPassCodeActivity.class);
		// Only the last digit differs, which is enough to be refused. The dots are cleared, so the
		// retype below starts from empty.
		type(confirm, "4822");
		assertRefused(confirm);
		type(confirm, "4821");
		next(confirm, SecurityQuestionActivity.class);
	}

	@Test
	public void backspaceAndCancelKeepDotsAndDigitsInStep() {
		PassCodeActivity passcode = start(PassCodeActivity.class, null);
		// Backspace on an empty entry leaves zero dots and no error.
		passcode.findViewById(R.id.btnbackpress).performClick();
		assertEquals(0, dots(passcode));
		type(passcode, "123");
		// Backspace drops the last digit from both the dots and Glob.passcode: 3 becomes 2, and
		// "123" becomes "12".
		passcode.findViewById(R.id.btnbackpress).performClick();
		assertEquals(2, dots(passcode));
		assertEquals("12", Glob.passcode);
		type(passcode, "5");
		assertEquals("125", Glob.passcode);
		// Cancel empties the dots and the typed code together.
		passcode.findViewById(R.id.btncancel).performClick();
		assertEquals(0, dots(passcode));
		assertEquals("", Glob.passcode);
		type(passcode, "9");
		assertEquals("9", Glob.passcode);
		// "9" plus "876" reaches four digits, and the fourth digit opens the confirm screen.
		type(passcode, "876");
		next(passcode, ConfirmPassCodeActivity.class);
		assertEquals("9876", Glob.passcode);
	}

	@Test
	public void backOnAKeypadBroadcastsCloseAndFinishes() {
		MainPassCodeActivity lock = start(MainPassCodeActivity.class, null);
		// Back sends an "ACTION_CLOSE" broadcast, which is the first one recorded, and finishes
		// the lock screen.
		lock.onBackPressed();
		assertEquals("ACTION_CLOSE",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
		assertTrue(lock.isFinishing());
	}

	@Test
	public void doneWaitsForAllFiveAnswers() {
		SecurityQuestionActivity questions = start(SecurityQuestionActivity.class, null);
		// With only four of the five answers, Done shows "Enter All Details" and the screen stays
		// open.
		answer(questions, "friendname", "colorname", "fathername", "nikname");
		questions.findViewById(R.id.btndone).performClick();
		assertEquals("Enter All Details", ShadowToast.getTextOfLatestToast());
		assertFalse(questions.isFinishing());
		answer(questions, "email");
		questions.findViewById(R.id.btndone).performClick();
		next(questions, FolderActivity.class);
	}

	@Test
	public void theQuestionsShowOnceAfterTheScreenIsRecreated() {
		// recreate rebuilds the activity as a configuration change would; a single child in
		// framelayout shows the questions were not added twice.
		SecurityQuestionActivity questions = Robolectric.buildActivity(SecurityQuestionActivity.class)
				.setup().recreate().get();
		assertEquals(1, ((ViewGroup) questions.findViewById(R.id.framelayout)).getChildCount());
		answer(questions, "friendname", "colorname", "fathername", "nikname", "email");
		questions.findViewById(R.id.btndone).performClick();
		next(questions, FolderActivity.class);
	}

	@Test
	public void aWholeFirstRunLocksTheApp() throws Exception {
		PassCodeActivity passcode = afterSplash(PassCodeActivity.class);
		SecurityQuestionActivity questions = next(
				typeTwice(passcode, ConfirmPassCodeActivity.class, "2580"), SecurityQuestionActivity.class);
		answer(questions, "friendname", "colorname", "fathername", "nikname", "email");
		questions.findViewById(R.id.btndone).performClick();
		next(questions, FolderActivity.class);
		assertEquals("2580", prefs().getString("passcode", ""));

		// A second launch in the same test now finds the stored "passcode", so the splash opens
		// the lock screen instead of setup.
		MainPassCodeActivity lock = afterSplash(MainPassCodeActivity.class);
		type(lock, "1111");
		assertRefused(lock);
		type(lock, "2580");
		next(lock, FolderActivity.class);
	}
}
