/*
 * Shows a four-digit passcode keypad and opens FolderActivity when the entered digits match a
 * stored code. Each digit key fills the first empty indicator of four and adds its digit to the
 * shared static Glob.passcode, so the filled indicators are the only record of how many digits are
 * in. When the fourth indicator fills, the string is compared with the "passcode" and
 * "fakepasscode" entries in the QuestionAnswer preferences. A match opens FolderActivity and
 * finishes this screen; a mismatch shakes the dots and clears them. Backspace and cancel edit the
 * same string and images, so the two must stay in step.
 */
package zenronia.videolocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class MainPassCodeActivity extends Activity {
	Animation animAlpha;
	/**
	 * code1 to code4 are the four entry indicators, and a null drawable marks an empty slot; every
	 * key handler reads that state to find its position. The other views are the keypad keys.
	 */
	ImageView code1,code2,code3,code4,btnzero,btnone,btntwo,btnthree,btnfour,btnfive,btnsix,btnseven,btneight,btnnine,btncancel,btnbackspace;
	
	TextView forgotpassword;
	/**
	 * Name of the private preferences file that holds the "passcode" and "fakepasscode" entries
	 * the key handlers compare against.
	 */
	public static final String QUESTIONANSWER = "QuestionAnswer";

	
	
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because the platform throws once
		// content has been added to the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mainpasscodeactivity);
		// The handle is stored in static Glob rather than a field, and the key handlers read it
		// from there; it is set here before any listener can fire.
		Glob.questionanswersharedpreferences = getSharedPreferences(QUESTIONANSWER, Context.MODE_PRIVATE);
		animAlpha = AnimationUtils.loadAnimation(MainPassCodeActivity.this,
				R.anim.anim_alpha);
		
		
		code1=(ImageView) findViewById(R.id.firstcode);
		code2=(ImageView) findViewById(R.id.sceondcode);
		code3=(ImageView) findViewById(R.id.thirdcode);
		code4=(ImageView) findViewById(R.id.fourecode);
		
		forgotpassword=(TextView) findViewById(R.id.forgotpassword);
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
	
	
		
		// The handlers treat a null drawable as an empty slot, so clearing all four here makes
		// entry start at slot one even if the layout gives the dots an image.
		code1.setImageDrawable(null);
		code2.setImageDrawable(null);
		code3.setImageDrawable(null);
		code4.setImageDrawable(null);
		// Opens the forgotten-code screen and finishes this one, so pressing back there does not
		// return to this keypad.
		forgotpassword.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent j=new Intent(getApplicationContext(), ForgotVerificationActivity.class);
				// With CLEAR_TOP, if the target activity is already in the task, the activities
				// above it are removed and that instance is brought forward instead of stacking a
				// new one.
				j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(j);

				finish();
			}
		});
		btnone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// This buzzes on every key press.
				vibrateOnKeyPress();
				// The first slot assigns the digit instead of appending, which drops the four
				// digits a failed attempt leaves in Glob.passcode. After a wrong "1234", pressing
				// 1 sets the string back to "1".
				if (code1.getDrawable() == null) {

					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "1";

				}

				else if (code2.getDrawable() == null) {
					// Slots two and three only append. The checks run in slot order, so a slot is
					// reached only when every earlier one is already filled.
					code2.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "1";

				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "1";

				} else if (code4.getDrawable() == null) {
					// The fourth digit completes the code, and the check runs inside this same
					// press. Pressing 5, 8, 2, 1 builds "5821", which is then compared with the
					// stored values.
					code4.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "1";
					// Both lookups default to "". A built four-digit string never equals "", so
					// when nothing is stored every attempt falls through to the failure branch.
					String passcode = Glob.questionanswersharedpreferences.getString("passcode", "");
					String fakepasscode = Glob.questionanswersharedpreferences.getString("fakepasscode", "");
					// This is an exact string comparison, so leading zeros count: "0123" matches
					// only a stored "0123".
					if (Glob.passcode.equals(passcode)) 
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
					}
					else if(Glob.passcode.equals(fakepasscode))
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
					}
					else
					{
						// On a mismatch the dots shake and clear, but Glob.passcode keeps its four
						// digits until the next first-slot press overwrites it. If all four slots
						// are filled when a key is pressed, no branch matches and the press does
						// nothing.
						animationdot();


						code1.setImageDrawable(null);
						code2.setImageDrawable(null);
						code3.setImageDrawable(null);
						code4.setImageDrawable(null);

					}
				}

			}
		});

		// This handler follows the same slot-filling and check steps as the 1 key, with the digit
		// 2.
		btntwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {

					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "2";
				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "2";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "2";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "2";
					String passcode = Glob.questionanswersharedpreferences.getString("passcode", "");
					String fakepasscode = Glob.questionanswersharedpreferences.getString("fakepasscode", "");
					if (Glob.passcode.equals(passcode)) 
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
					}
					else if(Glob.passcode.equals(fakepasscode))
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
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

		// This handler follows the same steps with the digit 3. Each digit has its own copy of
		// this logic, so a change to the check must be made in all ten handlers.
		btnthree.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {

					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "3";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "3";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "3";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "3";
					String passcode = Glob.questionanswersharedpreferences.getString("passcode", "");
					String fakepasscode = Glob.questionanswersharedpreferences.getString("fakepasscode", "");
					if (Glob.passcode.equals(passcode)) 
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
					}
					else if(Glob.passcode.equals(fakepasscode))
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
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
		
		// This handler follows the same steps with the digit 4.
		btnfour.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {

					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "4";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "4";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "4";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "4";
					String passcode = Glob.questionanswersharedpreferences.getString("passcode", "");
					String fakepasscode = Glob.questionanswersharedpreferences.getString("fakepasscode", "");
					if (Glob.passcode.equals(passcode)) 
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
					}
					else if(Glob.passcode.equals(fakepasscode))
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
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
		
		
		// This handler follows the same steps with the digit 5.
		btnfive.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {

					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "5";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "5";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "5";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "5";
					String passcode = Glob.questionanswersharedpreferences.getString("passcode", "");
					String fakepasscode = Glob.questionanswersharedpreferences.getString("fakepasscode", "");
					if (Glob.passcode.equals(passcode)) 
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
					}
					else if(Glob.passcode.equals(fakepasscode))
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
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
		
		// This handler follows the same steps with the digit 6.
		btnsix.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {

					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "6";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "6";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "6";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "6";
					String passcode = Glob.questionanswersharedpreferences.getString("passcode", "");
					String fakepasscode = Glob.questionanswersharedpreferences.getString("fakepasscode", "");
					if (Glob.passcode.equals(passcode)) 
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
					}
					else if(Glob.passcode.equals(fakepasscode))
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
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
		
		// This handler follows the same steps with the digit 7.
		btnseven.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {

					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "7";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "7";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "7";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "7";
					String passcode = Glob.questionanswersharedpreferences.getString("passcode", "");
					String fakepasscode = Glob.questionanswersharedpreferences.getString("fakepasscode", "");
					if (Glob.passcode.equals(passcode)) 
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
					}
					else if(Glob.passcode.equals(fakepasscode))
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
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
		
		
		// This handler follows the same steps with the digit 8.
		btneight.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {

					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "8";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "8";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "8";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "8";
					String passcode = Glob.questionanswersharedpreferences.getString("passcode", "");
					String fakepasscode = Glob.questionanswersharedpreferences.getString("fakepasscode", "");
					if (Glob.passcode.equals(passcode)) 
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
					}
					else if(Glob.passcode.equals(fakepasscode))
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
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
		
		// This handler follows the same steps with the digit 9.
		btnnine.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {

					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "9";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "9";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "9";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "9";
					String passcode = Glob.questionanswersharedpreferences.getString("passcode", "");
					String fakepasscode = Glob.questionanswersharedpreferences.getString("fakepasscode", "");
					if (Glob.passcode.equals(passcode)) 
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
					}
					else if(Glob.passcode.equals(fakepasscode))
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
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
		
		// Zero is handled like any other digit. Because the code is kept as a string, a code such
		// as "0007" keeps its leading zeros.
		btnzero.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {

					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "0";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "0";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "0";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.passcode = Glob.passcode + "0";
					String passcode = Glob.questionanswersharedpreferences.getString("passcode", "");
					String fakepasscode = Glob.questionanswersharedpreferences.getString("fakepasscode", "");
					if (Glob.passcode.equals(passcode)) {
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
					}
					else if(Glob.passcode.equals(fakepasscode))
					{
						Intent j=new Intent(getApplicationContext(), FolderActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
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
		
		// Backspace looks for the highest filled slot by checking from the fourth slot down. It
		// clears that slot and cuts the string to the digits before it. With slots one to three
		// filled and the string "123", the code3 branch runs and leaves "12".
		btnbackspace.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				
				if (code4.getDrawable() == null) {
					if (code3.getDrawable() == null) {
						if (code2.getDrawable() == null) {
							// When every slot is already empty, nothing changes.
							if (code1.getDrawable() != null) {
								Glob.passcode = "";

								code1.setImageDrawable(null);
							}

						} else {

							// The substring lengths assume the string holds at least as many
							// characters as there are filled slots. If the images and
							// Glob.passcode fall out of step, substring throws
							// StringIndexOutOfBoundsException.
							Glob.passcode = Glob.passcode.substring(0, 1);

							code2.setImageDrawable(null);
						}

					} else {

						// Two digits are kept when the third slot is the last one filled.
						Glob.passcode = Glob.passcode.substring(0, 2);

						code3.setImageDrawable(null);
					}
				} else {

					// Three digits are kept when the fourth slot is filled.
					Glob.passcode = Glob.passcode.substring(0, 3);

					code4.setImageDrawable(null);
				}

			}
		});
		
		// Cancel clears all four indicators and empties the string, so the next digit starts again
		// at slot one.
		btncancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				code1.setImageDrawable(null);
				code2.setImageDrawable(null);
				code3.setImageDrawable(null);
				code4.setImageDrawable(null);
				Glob.passcode = "";
				
			}
		});
	
	}
	
	/**
	 * The Thread object is used only as a Runnable passed to runOnUiThread, so run() executes on
	 * the UI thread and no separate thread is started. The shake animation is applied to the view
	 * with id codeimage.
	 */
	protected void animationdot() {
		Thread t = new Thread() {

			@Override
			public void run() {
				Animation shake = AnimationUtils.loadAnimation(
						MainPassCodeActivity.this, R.anim.shake);
				findViewById(R.id.codeimage).startAnimation(shake);
			}
		};
		runOnUiThread(t);
	}
	/**
	 * Each key buzzes for 100 milliseconds. Vibrator.vibrate needs the VIBRATE permission, or it
	 * throws a SecurityException.
	 */
	protected void vibrateOnKeyPress() {
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(100);
	}
	/**
	 * Back sends a broadcast with the action string "ACTION_CLOSE", which any receiver registered
	 * for that action gets, and then finishes this screen. The superclass method is not called, so
	 * finish() is what closes the activity.
	 */
	@Override
	public void onBackPressed() {
		sendBroadcast(new Intent("ACTION_CLOSE"));
		finish();
		
    }

}
