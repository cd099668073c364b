/*
 * Shows a splash layout for two seconds, then routes on whether a passcode is stored: an empty
 * stored value sends the user to PassCodeActivity to create one, and any other value sends them to
 * MainPassCodeActivity.
 */
package zenronia.videolocker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

public class SplashActivity extends Activity {

	public static final String QUESTIONANSWER = "QuestionAnswer";
	Thread background;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splashactivity);

		// Stored in the shared Glob field, which other screens such as SecurityQuestionActivity
		// also use.
		Glob.questionanswersharedpreferences = getSharedPreferences(
				QUESTIONANSWER, MODE_PRIVATE);

		// The 2000 ms delay runs on a worker thread so the splash layout can draw while the UI
		// thread is free; leaving the splash screen interrupts it, so it opens nothing.
		background = new Thread() {
			@Override
			public void run() {
				try {
					sleep(2000);
					// Read after the delay on the worker thread; a missing key gives "" and counts
					// as no passcode.
					String passcode = Glob.questionanswersharedpreferences
							.getString("passcode", "");
					if (passcode.equals("")) {
						Intent intent = new Intent(getApplicationContext(),
								PassCodeActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					} else {
						Intent intent = new Intent(getApplicationContext(),
								MainPassCodeActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					}

				} catch (Exception e) {

				}
			}
		};
		background.start();

	}

	@Override
	protected void onDestroy() {
		// Interrupting the thread during its sleep throws, and the empty catch then skips both
		// navigation branches.
		background.interrupt();
		super.onDestroy();
	}
}
