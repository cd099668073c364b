/*
 * Each test stores passcode 1234 and opens the settings screen. It checks that a changed code
 * replaces the old one on the lock screen, that a mismatched confirmation stores nothing, and that
 * a decoy code is stored separately and also opens the folders.
 */
package zenronia.videolocker;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends Screens {

	SettingActivity settings;

	@Before
	public void lockedWith1234() {
		prefs().edit().putString("passcode", "1234").commit();
		settings = start(SettingActivity.class, null);
	}

	@Test
	public void changedPasscodeReplacesTheOldOne() {
		settings.findViewById(R.id.btnchangepasscode).performClick();
		ChangePassCodeActivity change = next(settings, ChangePassCodeActivity.class);
		// After the code is confirmed, the flow returns to the settings screen.
		next(typeTwice(change, ChangeConfirmPassCodeActivity.class, "5678"), SettingActivity.class);
		assertEquals("5678", prefs().getString("passcode", ""));

		MainPassCodeActivity lock = start(MainPassCodeActivity.class, null);
		// The replaced code "1234" is now refused.
		type(lock, "1234");
		assertRefused(lock);
		type(lock, "5678");
		next(lock, FolderActivity.class);
	}

	@Test
	public void mismatchedChangeStoresNothing() {
		settings.findViewById(R.id.btnchangepasscode).performClick();
		ChangePassCodeActivity change = next(settings, ChangePassCodeActivity.class);
		type(change, "5678");
		ChangeConfirmPassCodeActivity confirm = next(change, ChangeConfirmPassCodeActivity.class);
		type(confirm, "5679");
		// The mismatched confirmation is refused, and the stored code stays 1234.
		assertRefused(confirm);
		assertEquals("1234", prefs().getString("passcode", ""));
	}

	@Test
	public void decoyPasscodeAlsoOpensTheFolders() {
		settings.findViewById(R.id.btnfakepasscode).performClick();
		FakePassCodeActivity fake = next(settings, FakePassCodeActivity.class);
		// The decoy is stored under "fakepasscode", apart from "passcode", and assertUnlocks
		// checks that the lock screen accepts it too.
		next(typeTwice(fake, FakeConfirmPassCodeActivity.class, "0000"), SettingActivity.class);
		assertEquals("0000", prefs().getString("fakepasscode", ""));
		assertUnlocks("0000");
	}
}
