/*
 * Second step of a passcode reset: a four-digit keypad collects a code and, once four digits are
 * in, compares it with Glob.forgotpasscode, which is set elsewhere. Each digit key fills the first
 * empty dot image and appends its digit to the shared static Glob.forgotconfirmpasscode, so the
 * dots' drawables serve as the count of digits entered. On a match the code is saved under
 * "passcode" in the "QuestionAnswer" preferences and FolderActivity is opened; on a mismatch the
 * dots shake and are cleared. Backspace removes the last digit and cancel clears them all, each
 * keeping the string and the dots in step.
 */
package zenronia.videolocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ForgotConfirmPassCodeActivity extends Activity {

	/**
	 * Twelve keypad views: ten digit keys plus backspace and cancel, each wired to its own click
	 * listener in onCreate.
	 */
	ImageView btnzero,btnone,btntwo,btnthree,btnfour,btnfive,btnsix,btnseven,btneight,btnnine,btnbackspace,btncancel;
	/**
	 * Four dot indicators; a non-null drawable means that position holds a digit, so every handler
	 * reads these views to learn how many digits have been entered.
	 */
	ImageView code1,code2,code3,code4;

	Animation animAlpha;

	/**
	 * Name of the private preferences file opened in onCreate; the confirmed code is written into
	 * it under the key "passcode".
	 */
	public static final String QUESTIONANSWER="QuestionAnswer";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView or Android throws; together with the
		// fullscreen flag this hides the title bar and the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.forgotconfirmpasscodeactivity);

		// Kept in a static Glob field, so any code that reads Glob.questionanswersharedpreferences
		// uses the file opened here.
		Glob.questionanswersharedpreferences=getSharedPreferences(QUESTIONANSWER, Context.MODE_PRIVATE);
		animAlpha=AnimationUtils.loadAnimation(this, R.anim.anim_alpha);

		code1=(ImageView)findViewById(R.id.firstcode);
		code2=(ImageView)findViewById(R.id.sceondcode);
		code3=(ImageView)findViewById(R.id.thirdcode);
		code4=(ImageView)findViewById(R.id.fourecode);

		btnzero=(ImageView)findViewById(R.id.btnzero);
		btnone=(ImageView)findViewById(R.id.btnone);
		btntwo=(ImageView)findViewById(R.id.btntwo);
		btnthree=(ImageView)findViewById(R.id.btnthree);
		btnfour=(ImageView)findViewById(R.id.btnfour);
		btnfive=(ImageView)findViewById(R.id.btnfive);
		btnsix=(ImageView)findViewById(R.id.btnsix);
		btnseven=(ImageView)findViewById(R.id.btnseven);
		btneight=(ImageView)findViewById(R.id.btneight);
		btnnine=(ImageView)findViewById(R.id.btnnine);
		btnbackspace=(ImageView)findViewById(R.id.btnbackpress);
		btncancel=(ImageView)findViewById(R.id.btncancel);

		// Starting with every dot empty makes the first key press land in position one, which
		// resets the code string rather than appending to stale text.
		code1.setImageDrawable(null);
		code2.setImageDrawable(null);
		code3.setImageDrawable(null);
		code4.setImageDrawable(null);

		// Each digit handler follows the same scheme; for example, pressing 1, 2, 3, 4 in turn
		// fills code1 to code4 and builds "1", "12", "123", "1234", with the comparison running on
		// the fourth press.
		btnone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Vibrates on every key press.
				vibrateOnKeyPress();
				// The first empty dot fixes the position; position one assigns instead of
				// appending, which discards any digits left from an earlier attempt.
				if(code1.getDrawable()==null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode="1";
				}else if(code2.getDrawable()==null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"1";
				}else if(code3.getDrawable()==null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"1";
				}else if(code4.getDrawable()==null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"1";
					// Plain string equality; if Glob.forgotpasscode is null this call throws a
					// NullPointerException.
					if(Glob.forgotpasscode.equals(Glob.forgotconfirmpasscode)){
						SharedPreferences.Editor questionanswereditor=Glob.questionanswersharedpreferences.edit();
						questionanswereditor.putString("passcode", Glob.forgotconfirmpasscode);
						// commit writes to storage synchronously, so the new passcode is stored
						// before FolderActivity starts.
						questionanswereditor.commit();

						Intent intent=new Intent(getApplicationContext(), FolderActivity.class);
						// FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
						// FolderActivity in the task and brings that instance forward instead of
						// stacking a new one.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						// Finishing removes this keypad from the back stack so the user cannot
						// return to it.
						finish();

					}else{
						// On a mismatch the dots shake and empty; the string itself is left as is
						// but is replaced when the next digit lands in position one.
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
		});
		// Same scheme as the key for 1, appending "2"; each remaining digit key differs only in
		// the digit it writes.
		btntwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode="2";
				}else if(code2.getDrawable()==null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"2";
				}else if(code3.getDrawable()==null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"2";
				}else if(code4.getDrawable()==null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"2";
					if(Glob.forgotpasscode.equals(Glob.forgotconfirmpasscode)){
						SharedPreferences.Editor questionanswereditor=Glob.questionanswersharedpreferences.edit();
						questionanswereditor.putString("passcode", Glob.forgotconfirmpasscode);
						questionanswereditor.commit();

						Intent intent=new Intent(getApplicationContext(), FolderActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();

					}else{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
		});
		btnthree.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode="3";
				}else if(code2.getDrawable()==null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"3";
				}else if(code3.getDrawable()==null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"3";
				}else if(code4.getDrawable()==null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"3";
					if(Glob.forgotpasscode.equals(Glob.forgotconfirmpasscode)){
						SharedPreferences.Editor questionanswereditor=Glob.questionanswersharedpreferences.edit();
						questionanswereditor.putString("passcode", Glob.forgotconfirmpasscode);
						questionanswereditor.commit();

						Intent intent=new Intent(getApplicationContext(), FolderActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();

					}else{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
		});
		btnfour.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode="4";
				}else if(code2.getDrawable()==null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"4";
				}else if(code3.getDrawable()==null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"4";
				}else if(code4.getDrawable()==null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"4";
					if(Glob.forgotpasscode.equals(Glob.forgotconfirmpasscode)){
						SharedPreferences.Editor questionanswereditor=Glob.questionanswersharedpreferences.edit();
						questionanswereditor.putString("passcode", Glob.forgotconfirmpasscode);
						questionanswereditor.commit();

						Intent intent=new Intent(getApplicationContext(), FolderActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();

					}else{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
		});
		btnfive.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode="5";
				}else if(code2.getDrawable()==null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"5";
				}else if(code3.getDrawable()==null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"5";
				}else if(code4.getDrawable()==null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"5";
					if(Glob.forgotpasscode.equals(Glob.forgotconfirmpasscode)){
						SharedPreferences.Editor questionanswereditor=Glob.questionanswersharedpreferences.edit();
						questionanswereditor.putString("passcode", Glob.forgotconfirmpasscode);
						questionanswereditor.commit();

						Intent intent=new Intent(getApplicationContext(), FolderActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();

					}else{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
		});
		btnsix.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode="6";
				}else if(code2.getDrawable()==null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"6";
				}else if(code3.getDrawable()==null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"6";
				}else if(code4.getDrawable()==null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"6";
					if(Glob.forgotpasscode.equals(Glob.forgotconfirmpasscode)){
						SharedPreferences.Editor questionanswereditor=Glob.questionanswersharedpreferences.edit();
						questionanswereditor.putString("passcode", Glob.forgotconfirmpasscode);
						questionanswereditor.commit();

						Intent intent=new Intent(getApplicationContext(), FolderActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();

					}else{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
		});
		btnseven.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode="7";
				}else if(code2.getDrawable()==null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"7";
				}else if(code3.getDrawable()==null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"7";
				}else if(code4.getDrawable()==null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"7";
					if(Glob.forgotpasscode.equals(Glob.forgotconfirmpasscode)){
						SharedPreferences.Editor questionanswereditor=Glob.questionanswersharedpreferences.edit();
						questionanswereditor.putString("passcode", Glob.forgotconfirmpasscode);
						questionanswereditor.commit();

						Intent intent=new Intent(getApplicationContext(), FolderActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();

					}else{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
		});
		btneight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode="8";
				}else if(code2.getDrawable()==null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"8";
				}else if(code3.getDrawable()==null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"8";
				}else if(code4.getDrawable()==null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"8";
					if(Glob.forgotpasscode.equals(Glob.forgotconfirmpasscode)){
						SharedPreferences.Editor questionanswereditor=Glob.questionanswersharedpreferences.edit();
						questionanswereditor.putString("passcode", Glob.forgotconfirmpasscode);
						questionanswereditor.commit();

						Intent intent=new Intent(getApplicationContext(), FolderActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();

					}else{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
		});
		btnnine.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode="9";
				}else if(code2.getDrawable()==null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"9";
				}else if(code3.getDrawable()==null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"9";
				}else if(code4.getDrawable()==null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"9";
					if(Glob.forgotpasscode.equals(Glob.forgotconfirmpasscode)){
						SharedPreferences.Editor questionanswereditor=Glob.questionanswersharedpreferences.edit();
						questionanswereditor.putString("passcode", Glob.forgotconfirmpasscode);
						questionanswereditor.commit();

						Intent intent=new Intent(getApplicationContext(), FolderActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();

					}else{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
		});
		// Zero follows the same scheme; because the code is kept as a string, a leading zero is
		// preserved, so "0123" differs from "123".
		btnzero.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode="0";
				}else if(code2.getDrawable()==null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"0";
				}else if(code3.getDrawable()==null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"0";
				}else if(code4.getDrawable()==null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode+"0";
					if(Glob.forgotpasscode.equals(Glob.forgotconfirmpasscode)){
						SharedPreferences.Editor questionanswereditor=Glob.questionanswersharedpreferences.edit();
						questionanswereditor.putString("passcode", Glob.forgotconfirmpasscode);
						questionanswereditor.commit();

						Intent intent=new Intent(getApplicationContext(), FolderActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();

					}else{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}

		});
		// Backspace finds the last filled dot by checking from the fourth down to the first,
		// clears it, and cuts the string to one fewer character; for example, with "739" entered,
		// code4 is empty and code3 is filled, so substring(0, 2) gives "73".
		btnbackspace.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code4.getDrawable()==null){
					if(code3.getDrawable()==null){
						if(code2.getDrawable()==null){
							// With no dot filled nothing changes, so backspace on an empty entry
							// only vibrates.
							if(code1.getDrawable()!=null){
								Glob.forgotconfirmpasscode="";
								code1.setImageDrawable(null);
							}
						}else{
							// The substring calls assume the string holds at least as many
							// characters as there are filled dots; these handlers always update
							// both together, which keeps that true.
							Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode.substring(0, 1);
							code2.setImageDrawable(null);
						}
					}else{
						Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode.substring(0, 2);
						code3.setImageDrawable(null);
					}
				}else{
					Glob.forgotconfirmpasscode=Glob.forgotconfirmpasscode.substring(0, 3);
					code4.setImageDrawable(null);
				}
			}
		});
		// Cancel clears every dot and the code string together, without vibrating, so the next
		// digit starts a fresh entry.
		btncancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				code1.setImageDrawable(null);
				code2.setImageDrawable(null);
				code3.setImageDrawable(null);
				code4.setImageDrawable(null);
				Glob.forgotconfirmpasscode="";
			}
		});
	}
	/**
	 * Short haptic feedback on each digit and backspace press; Vibrator.vibrate needs the VIBRATE
	 * permission, otherwise the platform throws a SecurityException.
	 */
	protected void vibrateOnKeyPress() {
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Duration of 100 ms for each press.
		v.vibrate(100);  // time in milliseconds
	}
	protected void animationdot() {
		// The Thread object is used only as a Runnable: runOnUiThread calls its run method, no
		// separate thread is started, and because click handlers already run on the UI thread, run
		// executes at once.
		Thread newThread = new Thread(){
			@Override
			public void run() {
				Animation shake = AnimationUtils.loadAnimation(ForgotConfirmPassCodeActivity.this, R.anim.shake);  
				// Plays the shake animation on the view with id codeimage; the dots are cleared
				// right after this call returns, so the animation runs on the emptied dots.
				findViewById(R.id.codeimage).startAnimation(shake);     
			}
		};
		runOnUiThread(newThread);
	}
	@Override
	public void onBackPressed() {

		// Sends an intent with action "ACTION_CLOSE" to any receiver registered for it, then
		// finishes, so back both closes this screen and signals other components.
		sendBroadcast(new Intent("ACTION_CLOSE"));
		finish();
	}
}
