package zenronia.videolocker;

import android.content.SharedPreferences;

/**
 * State the lock screens share: the digits typed on each keypad, and the "QuestionAnswer"
 * preferences that the screens open and store the codes and answers in.
 */
public class Glob {

	public static String passcode;
	public static String confirmpasscode;
	public static String changepasscode;
	public static String changeconfirmpasscode;
	public static String fakepasscode;
	public static String fakeconfirmpasscode;
	public static String forgotpasscode;
	public static String forgotconfirmpasscode;

	public static SharedPreferences questionanswersharedpreferences;
}
