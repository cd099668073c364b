/*
 * Shows the security-question form in a fragment and, when Done is pressed, completes first-time
 * setup only if all five answers are saved. The answers are read from the "QuestionAnswer"
 * preferences through the shared Glob.questionanswersharedpreferences handle, which onCreate sets
 * before the Done listener can run. On success, the passcode held in Glob.passcode is written to
 * the same preferences and FolderActivity opens.
 */
package zenronia.videolocker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.Toast;

@SuppressLint("NewApi")
public class SecurityQuestionActivity extends Activity {

	ImageView btnDone;
	/**
	 * Static copy of the application context, set in onCreate; it stays null until this screen has
	 * been created once.
	 */
	public static Context ctx;

	public static final String QUESTIONANSWER = "QuestionAnswer";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.securityquestion);
		// Uses the same "QuestionAnswer" preferences file as the splash screen.
		Glob.questionanswersharedpreferences = getSharedPreferences(QUESTIONANSWER, MODE_PRIVATE);
		ctx = getApplicationContext();
		btnDone = (ImageView) findViewById(R.id.btndone);
		btnDone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Answers are read fresh on each Done press, so whatever has reached the
				// preferences by then is what counts; a missing key reads as the empty default.
				String friendname=Glob.questionanswersharedpreferences.getString("friendname", "");
				String colorname=Glob.questionanswersharedpreferences.getString("colorname", "");
				String fathername=Glob.questionanswersharedpreferences.getString("fathername", "");
				String nikname=Glob.questionanswersharedpreferences.getString("nikname", "");
				String email=Glob.questionanswersharedpreferences.getString("email", "");
				// All five answers must be non-empty. One blank answer, such as an empty email,
				// leads to the toast branch and keeps the user on this screen.
				if(!friendname.equals("") && !colorname.equals("") && !fathername.equals("") && !nikname.equals("") && !email.equals("")){
					// First-time setup ends here: the confirmed passcode is stored for the lock screen.
					Glob.questionanswersharedpreferences.edit().putString("passcode", Glob.passcode).commit();
					Intent intent = new Intent(getApplicationContext(),FolderActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent); 
					finish();
				}else{
					Toast.makeText(getApplicationContext(), "Enter All Details", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		
		
		// A recreated screen gets its fragment back from the saved state, so it is added only once.
		if (savedInstanceState == null) {
		FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
         
        SecurityQuestionPrefsFragment fragment = new SecurityQuestionPrefsFragment();
        // The tag lets the fragment be found again through findFragmentByTag.
        fragmentTransaction.add(R.id.framelayout, fragment, "HELLO");
        fragmentTransaction.commit();
		}
	}  
	 
}
