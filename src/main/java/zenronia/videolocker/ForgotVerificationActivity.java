/*
 * Checks the five recovery answers typed on this screen against those stored in the
 * "QuestionAnswer" preferences. Each field is compared with the stored value under the key at the
 * same index, and the first mismatch shows a toast and keeps the screen open. Only when all five
 * match does it open ForgotPassCodeActivity and close itself.
 */
package zenronia.videolocker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Asks the five security questions again. Only answers equal to the stored ones lead on to
 * ForgotPassCodeActivity, where a new passcode is set.
 */
public class ForgotVerificationActivity extends Activity {

	public static final String QUESTIONANSWER = "QuestionAnswer";
	/**
	 * KEYS and FIELDS are parallel arrays: index i pairs a preference key with its input field, so
	 * reordering one without the other breaks the check.
	 */
	static final String[] KEYS = { "friendname", "colorname", "fathername", "nikname", "email" };
	static final int[] FIELDS = { R.id.friendname, R.id.colorname, R.id.fathername, R.id.nikname,
			R.id.email };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.forgotverification);
		// The listener reads this shared Glob field at click time, so it must be set before Done
		// can be pressed.
		Glob.questionanswersharedpreferences = getSharedPreferences(QUESTIONANSWER, MODE_PRIVATE);

		findViewById(R.id.btndone).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				for (int i = 0; i < KEYS.length; i++) {
					String answer = ((EditText) findViewById(FIELDS[i])).getText().toString();
					if (!answer.equals(Glob.questionanswersharedpreferences.getString(KEYS[i], ""))) {
						Toast.makeText(getApplicationContext(), "Wrong Answers", Toast.LENGTH_SHORT).show();
						// Returning here skips the remaining fields and starts nothing.
						return;
					}
				}
				Intent intent = new Intent(getApplicationContext(), ForgotPassCodeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				// Finishing keeps Back from returning to the questions after they were passed.
				finish();
			}
		});
	}
}
