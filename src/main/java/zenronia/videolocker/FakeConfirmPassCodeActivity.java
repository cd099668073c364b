/*
 * Confirms a four-digit fake passcode by collecting taps from an image keypad into the shared
 * string Glob.fakeconfirmpasscode, showing one dot per digit. Each digit listener fills the first
 * empty dot among code1 to code4 and adds its digit to the string. When the fourth digit arrives,
 * the string is compared with Glob.fakepasscode, which must already hold the code being confirmed.
 * On a match the code is committed to Glob.questionanswersharedpreferences under "fakepasscode"
 * and SettingActivity is started; on a mismatch the dot row shakes and the dots are cleared.
 * Backspace and cancel edit the same shared string, and the dot drawables are the only record of
 * how many digits have been entered.
 */
package zenronia.videolocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * A full-screen keypad activity whose listeners are all wired in onCreate, so it keeps no entry
 * state of its own beyond the dot views and the Glob fields.
 */
public class FakeConfirmPassCodeActivity extends Activity{

	/**
	 * A dot whose drawable is null counts as an empty slot, and every listener decides what to do
	 * from these four drawables. The string length must stay equal to the number of filled dots,
	 * because backspace trims by position.
	 */
	ImageView code1,code2,code3,code4;
	/**
	 * Ten digit buttons append to the entry, btnbackspace removes the last digit, and btncancel
	 * resets the entry.
	 */
	ImageView btneight,btnfive,btnfour,btnnine,btnone,btnseven,btnsix,btnthree,btntwo,btnzero,btnbackspace,btncancel;
	Animation animAlpha;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws when content
		// has already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fakeconfirmpasscodeactivity);
		
		animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
		 
		code1=(ImageView) findViewById(R.id.firstcode);
		code2=(ImageView) findViewById(R.id.sceondcode);
		code3=(ImageView) findViewById(R.id.thirdcode);
		code4=(ImageView) findViewById(R.id.fourecode);
		
		btnzero=(ImageView) findViewById(R.id.btnzero);
		btnone=(ImageView) findViewById(R.id.btnone);
		btntwo=(ImageView) findViewById(R.id.btntwo);
		btnthree=(ImageView) findViewById(R.id.btnthree);
		btnfour=(ImageView) findViewById(R.id.btnfour);
		btnfive=(ImageView) findViewById(R.id.btnfive);
		btnsix=(ImageView) findViewById(R.id.btnsix);
		btnseven=(ImageView) findViewById(R.id.btnseven);
		btneight=(ImageView) findViewById(R.id.btneight);
		btnnine=(ImageView) findViewById(R.id.btnnine);
		btnbackspace=(ImageView) findViewById(R.id.btnbackpress);
		btncancel=(ImageView) findViewById(R.id.btncancel);
		
		// The dots start empty so that the first tap lands in code1 even if the layout gives them
		// an image, since the listeners treat any non-null drawable as a filled slot.
		code1.setImageDrawable(null);
		code2.setImageDrawable(null);
		code3.setImageDrawable(null);
		code4.setImageDrawable(null);
		
		btnone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Vibrates on every key press.
				vibrateOnKeyPress();
				// The first empty dot in order code1, code2, code3, code4 takes the digit. The
				// code1 branch assigns rather than appends, which discards any digits left over
				// from a failed attempt.
				if(code1.getDrawable()==null)
				{
					code1.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode="1";
				}
				else if(code2.getDrawable()==null)
				{
					code2.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"1";
				}
				else if(code3.getDrawable()==null)
				{
					code3.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"1";
				}
				else if(code4.getDrawable()==null)
				{
					code4.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"1";
					// The comparison runs only as the fourth dot fills. Glob.fakepasscode must be
					// non-null here, because calling equals on null throws a NullPointerException.
					// For example, with fakepasscode "1234", taps 1, 2, 3, 4 build "1234" and
					// match.
					if(Glob.fakepasscode.equals(Glob.fakeconfirmpasscode))
					{
						// commit writes synchronously, so the new value is stored before the
						// activity navigates away and finishes.
						Editor codeeditor=Glob.questionanswersharedpreferences.edit();
						codeeditor.putString("fakepasscode",Glob.fakeconfirmpasscode);
						codeeditor.commit();
						
						Intent changepwdintent=new Intent(getApplicationContext(),SettingActivity.class);
						// With CLEAR_TOP, if a SettingActivity is already in the task, the
						// activities above it are removed and that instance is brought to the
						// front instead of stacking a new one.
						changepwdintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
						startActivity(changepwdintent);
						// The activity finishes after a confirmed code, so the user cannot return
						// to this keypad with the back button.
						finish();
					
					}
					else
					{
						// After a mismatch only the dots are cleared, and the string keeps its
						// four digits. It is reset because the next first digit goes through the
						// code1 branch, which assigns a fresh value.
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
			
			
		});
		
		
		// Same slot logic as the listener for 1, adding "2". Any change to how entry or matching
		// works has to be repeated in each of the ten digit listeners.
		btntwo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
				{
					code1.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode="2";
				}
				else if(code2.getDrawable()==null)
				{
					code2.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"2";
				}
				else if(code3.getDrawable()==null)
				{
					code3.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"2";
				}
				else if(code4.getDrawable()==null)
				{
					code4.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"2";
					if(Glob.fakepasscode.equals(Glob.fakeconfirmpasscode))
					{
						Editor codeeditor=Glob.questionanswersharedpreferences.edit();
						codeeditor.putString("fakepasscode",Glob.fakeconfirmpasscode);
						codeeditor.commit();
						
						Intent changepwdintent=new Intent(getApplicationContext(),SettingActivity.class);
						changepwdintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
						startActivity(changepwdintent);
						finish();
					
					}
					else
					{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
			
			
		});
		
		// Same slot logic, adding "3". For example, after 1 and 2 the string is "12" with two dots
		// filled, and this tap makes it "123".
		btnthree.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
				{
					code1.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode="3";
				}
				else if(code2.getDrawable()==null)
				{
					code2.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"3";
				}
				else if(code3.getDrawable()==null)
				{
					code3.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"3";
				}
				else if(code4.getDrawable()==null)
				{
					code4.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"3";
					// For example, after a mismatch the string might still hold "5555"; a tap on 3
					// in slot one replaces it with "3" instead of appending.
					if(Glob.fakepasscode.equals(Glob.fakeconfirmpasscode))
					{
						Editor codeeditor=Glob.questionanswersharedpreferences.edit();
						codeeditor.putString("fakepasscode",Glob.fakeconfirmpasscode);
						codeeditor.commit();
						
						Intent changepwdintent=new Intent(getApplicationContext(),SettingActivity.class);
						changepwdintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
						startActivity(changepwdintent);
						finish();
					
					}
					else
					{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
			
			
		});
		
		// Same slot logic, adding "4".
		btnfour.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
				{
					code1.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode="4";
				}
				else if(code2.getDrawable()==null)
				{
					code2.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"4";
				}
				else if(code3.getDrawable()==null)
				{
					code3.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"4";
				}
				else if(code4.getDrawable()==null)
				{
					code4.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"4";
					if(Glob.fakepasscode.equals(Glob.fakeconfirmpasscode))
					{
						Editor codeeditor=Glob.questionanswersharedpreferences.edit();
						codeeditor.putString("fakepasscode",Glob.fakeconfirmpasscode);
						codeeditor.commit();
						
						Intent changepwdintent=new Intent(getApplicationContext(),SettingActivity.class);
						changepwdintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
						startActivity(changepwdintent);
						finish();
					
					}
					else
					{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
			
			
		});
		
		
		// Same slot logic, adding "5".
		btnfive.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
				{
					code1.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode="5";
				}
				else if(code2.getDrawable()==null)
				{
					code2.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"5";
				}
				else if(code3.getDrawable()==null)
				{
					code3.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"5";
				}
				else if(code4.getDrawable()==null)
				{
					code4.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"5";
					if(Glob.fakepasscode.equals(Glob.fakeconfirmpasscode))
					{
						Editor codeeditor=Glob.questionanswersharedpreferences.edit();
						codeeditor.putString("fakepasscode",Glob.fakeconfirmpasscode);
						codeeditor.commit();
						
						Intent changepwdintent=new Intent(getApplicationContext(),SettingActivity.class);
						changepwdintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
						startActivity(changepwdintent);
						finish();
					
					}
					else
					{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
			
			
		});
		
		// Same slot logic, adding "6".
		btnsix.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
				{
					code1.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode="6";
				}
				else if(code2.getDrawable()==null)
				{
					code2.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"6";
				}
				else if(code3.getDrawable()==null)
				{
					code3.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"6";
				}
				else if(code4.getDrawable()==null)
				{
					code4.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"6";
					if(Glob.fakepasscode.equals(Glob.fakeconfirmpasscode))
					{
						Editor codeeditor=Glob.questionanswersharedpreferences.edit();
						codeeditor.putString("fakepasscode",Glob.fakeconfirmpasscode);
						codeeditor.commit();
						
						Intent changepwdintent=new Intent(getApplicationContext(),SettingActivity.class);
						changepwdintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
						startActivity(changepwdintent);
						finish();
					
					}
					else
					{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
			
			
		});
		
		// Same slot logic, adding "7".
		btnseven.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
				{
					code1.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode="7";
				}
				else if(code2.getDrawable()==null)
				{
					code2.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"7";
				}
				else if(code3.getDrawable()==null)
				{
					code3.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"7";
				}
				else if(code4.getDrawable()==null)
				{
					code4.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"7";
					if(Glob.fakepasscode.equals(Glob.fakeconfirmpasscode))
					{
						Editor codeeditor=Glob.questionanswersharedpreferences.edit();
						codeeditor.putString("fakepasscode",Glob.fakeconfirmpasscode);
						codeeditor.commit();
						
						Intent changepwdintent=new Intent(getApplicationContext(),SettingActivity.class);
						changepwdintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
						startActivity(changepwdintent);
						finish();
					
					}
					else
					{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
			
			
		});
		
		// Same slot logic, adding "8".
		btneight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
				{
					code1.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode="8";
				}
				else if(code2.getDrawable()==null)
				{
					code2.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"8";
				}
				else if(code3.getDrawable()==null)
				{
					code3.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"8";
				}
				else if(code4.getDrawable()==null)
				{
					code4.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"8";
					if(Glob.fakepasscode.equals(Glob.fakeconfirmpasscode))
					{
						Editor codeeditor=Glob.questionanswersharedpreferences.edit();
						codeeditor.putString("fakepasscode",Glob.fakeconfirmpasscode);
						codeeditor.commit();
						
						Intent changepwdintent=new Intent(getApplicationContext(),SettingActivity.class);
						changepwdintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
						startActivity(changepwdintent);
						finish();
					
					}
					else
					{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
			
			
		});
		
		
		// Same slot logic, adding "9".
		btnnine.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
				{
					code1.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode="9";
				}
				else if(code2.getDrawable()==null)
				{
					code2.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"9";
				}
				else if(code3.getDrawable()==null)
				{
					code3.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"9";
				}
				else if(code4.getDrawable()==null)
				{
					code4.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"9";
					if(Glob.fakepasscode.equals(Glob.fakeconfirmpasscode))
					{
						Editor codeeditor=Glob.questionanswersharedpreferences.edit();
						codeeditor.putString("fakepasscode",Glob.fakeconfirmpasscode);
						codeeditor.commit();
						
						Intent changepwdintent=new Intent(getApplicationContext(),SettingActivity.class);
						changepwdintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
						startActivity(changepwdintent);
						finish();
					
					}
					else
					{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
			
			
		});
		
		// Same slot logic, adding "0". Digits are kept as characters, so a leading zero such as
		// "0123" is preserved as typed.
		btnzero.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
				{
					code1.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode="0";
				}
				else if(code2.getDrawable()==null)
				{
					code2.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"0";
				}
				else if(code3.getDrawable()==null)
				{
					code3.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"0";
				}
				else if(code4.getDrawable()==null)
				{
					code4.setImageResource(R.drawable.codeimage1);
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode+"0";
					if(Glob.fakepasscode.equals(Glob.fakeconfirmpasscode))
					{
						Editor codeeditor=Glob.questionanswersharedpreferences.edit();
						codeeditor.putString("fakepasscode",Glob.fakeconfirmpasscode);
						codeeditor.commit();
						
						Intent changepwdintent=new Intent(getApplicationContext(),SettingActivity.class);
						changepwdintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
						startActivity(changepwdintent);
						finish();
					
					}
					else
					{
						animationdot();
						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);
					}
				}
			}
			
			
		});
		// The nested checks search from code4 back to code1 for the last filled dot, so a tap
		// removes exactly one digit.
		btnbackspace.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				// Clear the last filled dot and drop its digit
				if(code4.getDrawable()==null)
				{
					if(code3.getDrawable()==null)
					{
						if(code2.getDrawable()==null)
						{
							// When no dot is filled, the tap only vibrates and the string is left
							// as it is.
							if(code1.getDrawable()!=null)
							{
								Glob.fakeconfirmpasscode="";
								code1.setImageDrawable(null);
							}
						}
						else
						{
							// Keeping the first character relies on the string holding exactly two
							// digits when code2 is the last filled dot; for example, "47" becomes
							// "4".
							Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode.substring(0,1);
							code2.setImageDrawable(null);
						}
					}
					else
					{
						// With three dots filled, "472" becomes "47". If the string were shorter
						// than the dot count, substring would throw
						// StringIndexOutOfBoundsException.
						Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode.substring(0,2);
						code3.setImageDrawable(null);
					}
				}
				else
				{
					// With all four dots filled, the string is cut back to its first three
					// characters and the fourth dot is cleared.
					Glob.fakeconfirmpasscode=Glob.fakeconfirmpasscode.substring(0,3);
					code4.setImageDrawable(null);
				}
			}
		});
		// Unlike the other keys, cancel does not vibrate. It empties both the dots and the string,
		// so the next digit starts a fresh entry.
		btncancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				code1.setImageDrawable(null);
				code2.setImageDrawable(null);
				code3.setImageDrawable(null);
				code4.setImageDrawable(null);
				Glob.fakeconfirmpasscode="";
			}
		});
	}
	
	
	/**
	 * Each call vibrates for 100 milliseconds. The app needs the VIBRATE permission for this call
	 * to be allowed.
	 */
	protected void vibrateOnKeyPress() {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(100);
	}
	
	/**
	 * The Thread is used only as a Runnable and is never started. runOnUiThread runs it on the UI
	 * thread, immediately if the caller is already there, which is the case from the click
	 * listeners.
	 */
	protected void animationdot() 
	{
		
		Thread thread = new Thread() {
			@Override
			public void run() {
				Animation shake = AnimationUtils.loadAnimation(FakeConfirmPassCodeActivity.this,
						R.anim.shake);
				// The shake is applied to the view with id codeimage, so the whole dot row moves
				// together. The dots are cleared straight after this call, while the shake is
				// still running.
				findViewById(R.id.codeimage).startAnimation(shake);
			}
		};
		runOnUiThread(thread);
	}
/**
 * Leaving with back abandons the confirmation without saving anything, because the store only
 * happens on a four-digit match.
 */
@Override
public void onBackPressed()
{
	   // Broadcasts an implicit intent with the action "ACTION_CLOSE" before finishing, so any
	   // receiver registered for that action in the app is notified.
	   sendBroadcast(new Intent("ACTION_CLOSE"));
	   finish();
}

}
