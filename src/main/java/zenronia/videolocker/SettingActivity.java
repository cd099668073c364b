package zenronia.videolocker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

/**
 * Settings behind the lock: change the passcode, or set the decoy passcode. Both confirm screens
 * come back here when their code is stored.
 */
public class SettingActivity extends Activity {

	public static final String QUESTIONANSWER = "QuestionAnswer";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.settingactivity);
		// FakeConfirmPassCodeActivity stores the decoy passcode through this object.
		Glob.questionanswersharedpreferences = getSharedPreferences(QUESTIONANSWER, MODE_PRIVATE);

		findViewById(R.id.btnchangepasscode).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), ChangePassCodeActivity.class));
			}
		});
		findViewById(R.id.btnfakepasscode).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), FakePassCodeActivity.class));
			}
		});
	}
}
