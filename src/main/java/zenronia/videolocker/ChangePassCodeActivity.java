/*
 * Full-screen keypad that collects a four-digit code into the shared static string
 * Glob.changepasscode, while four indicator images show how many digits are entered. Each digit
 * button fills the first empty indicator and adds its digit to the string. Filling the fourth
 * indicator starts ChangeConfirmPassCodeActivity and finishes this screen, leaving the four digits
 * in Glob.changepasscode. Backspace and cancel undo entries by changing the string and the
 * indicators together. The handlers count entered digits only by which indicators have a drawable,
 * so the string length must stay equal to the number of filled indicators.
 */
package zenronia.videolocker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ChangePassCodeActivity extends Activity {

	Animation animAlpha;
	/**
	 * code1 to code4 are the progress indicators. A null drawable marks an empty slot, and every
	 * handler reads these four drawables to decide where the next digit or deletion goes.
	 */
	ImageView code1, code2, code3, code4, btnzero, btnone, btntwo, btnthree,
			btnfour, btnfive, btnsix, btnseven, btneight, btnnine,
			btnbackspace, btncancel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView; Android throws if content
		// has already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout must be set before the findViewById calls below, or they return null and the
		// later casts and listener calls fail.
		setContentView(R.layout.changepasscodeactivity);
		animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);

		code1 = (ImageView) findViewById(R.id.firstcode);
		code2 = (ImageView) findViewById(R.id.sceondcode);
		code3 = (ImageView) findViewById(R.id.thirdcode);
		code4 = (ImageView) findViewById(R.id.fourecode);

		btnzero = (ImageView) findViewById(R.id.btnzero);
		btnone = (ImageView) findViewById(R.id.btnone);
		btntwo = (ImageView) findViewById(R.id.btntwo);
		btnthree = (ImageView) findViewById(R.id.btnthree);
		btnfour = (ImageView) findViewById(R.id.btnfour);
		btnfive = (ImageView) findViewById(R.id.btnfive);
		btnsix = (ImageView) findViewById(R.id.btnsix);
		btnseven = (ImageView) findViewById(R.id.btnseven);
		btneight = (ImageView) findViewById(R.id.btneight);
		btnnine = (ImageView) findViewById(R.id.btnnine);
		btnbackspace = (ImageView) findViewById(R.id.btnbackpress);
		btncancel = (ImageView) findViewById(R.id.btncancel);

		// Starting with all four slots empty makes the first key press take the code1 branch. That
		// branch assigns the string instead of appending to it, so any value left in Glob from an
		// earlier entry is discarded.
		code1.setImageDrawable(null);
		code2.setImageDrawable(null);
		code3.setImageDrawable(null);
		code4.setImageDrawable(null);

		// Each digit fills the next empty slot; the fourth one opens the
		// confirmation screen.
		btnone.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The vibration runs on every press, even when all four slots are already full and
				// none of the branches below does anything.
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = "1";
				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "1";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "1";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "1";
					// For example, after pressing 5, 8 and 3 the string is "583"; pressing 1 now
					// fills code4, makes it "5831" and moves on to confirmation.
					Intent intent = new Intent(getApplicationContext(),
							ChangeConfirmPassCodeActivity.class);
					// With CLEAR_TOP, an existing confirmation activity in the task is brought
					// forward and the activities above it are removed, instead of a second copy
					// being stacked.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					// Finishing removes the keypad, so going back from the confirmation screen
					// does not return to a half-filled keypad.
					finish();
				}

				
			}
		});
		// Same slot-filling steps as the 1 key, adding "2". The ten digit handlers repeat this
		// code, so a change to the flow has to be made in each of them.
		btntwo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = "2";
				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "2";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "2";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "2";
					Intent intent = new Intent(getApplicationContext(),
							ChangeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
				
			}
		});
		// Same steps, adding "3".
		btnthree.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = "3";
				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "3";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "3";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "3";
					Intent intent = new Intent(getApplicationContext(),
							ChangeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
				
			}
		});

		// Same steps, adding "4"; only the fourth slot launches the next screen.
		btnfour.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = "4";
				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "4";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "4";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "4";
					Intent intent = new Intent(getApplicationContext(),
							ChangeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
				
			}
		});
		// Same steps, adding "5".
		btnfive.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = "5";
				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "5";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "5";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "5";
					Intent intent = new Intent(getApplicationContext(),
							ChangeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
				
			}
		});
		// Same steps, adding "6".
		btnsix.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = "6";
				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "6";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "6";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "6";
					Intent intent = new Intent(getApplicationContext(),
							ChangeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
				
			}
		});
		// Same steps, adding "7".
		btnseven.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = "7";
				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "7";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "7";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "7";
					Intent intent = new Intent(getApplicationContext(),
							ChangeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
				
			}
		});
		// Same steps, adding "8".
		btneight.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = "8";
				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "8";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "8";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "8";
					Intent intent = new Intent(getApplicationContext(),
							ChangeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
				
			}
		});
		// Same steps, adding "9".
		btnnine.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = "9";
				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "9";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "9";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "9";
					Intent intent = new Intent(getApplicationContext(),
							ChangeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			
			}
		});
		// Same steps, adding "0". Zero is stored as a character, so a leading zero is kept, as in
		// "0427".
		btnzero.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = "0";
				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "0";
				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "0";
				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);
					Glob.changepasscode = Glob.changepasscode + "0";
					Intent intent = new Intent(getApplicationContext(),
							ChangeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			
			}
		});
		// Clears the last filled slot and drops its digit.
		btnbackspace.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				vibrateOnKeyPress();
				// The checks go from the last slot back to the first. The first filled slot found
				// from the end is cleared, and the string is cut to that slot's index. For
				// example, with three slots filled and "583": code4 is empty and code3 is filled,
				// so the string becomes "58" and code3 is cleared.
				if (code4.getDrawable() == null) {
					if (code3.getDrawable() == null) {
						if (code2.getDrawable() == null) {
							// When all slots are already empty nothing changes, so pressing
							// backspace again does nothing.
							if (code1.getDrawable() != null) {
								Glob.changepasscode = "";
								code1.setImageDrawable(null);
							}
						} else {
							// substring(0, 1) needs the string to have at least one character.
							// This holds while the string and the indicators stay in step; a
							// shorter string would throw StringIndexOutOfBoundsException.
							Glob.changepasscode = Glob.changepasscode
									.substring(0, 1);
							code2.setImageDrawable(null);
						}
					} else {
						Glob.changepasscode = Glob.changepasscode.substring(0,
								2);
						code3.setImageDrawable(null);
					}

				} else {
					// This branch runs only when code4 is filled, but filling code4 normally
					// launches confirmation and finishes this activity first.
					Glob.changepasscode = Glob.changepasscode.substring(0, 3);
					code4.setImageDrawable(null);
				}
			
			}
		});
		btncancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				vibrateOnKeyPress();
				// Cancel empties all four slots and the string together, so the next digit starts
				// again at code1.
				code1.setImageDrawable(null);
				code2.setImageDrawable(null);
				code3.setImageDrawable(null);
				code4.setImageDrawable(null);
				Glob.changepasscode = "";

			}
		});
	}

	// Short vibration used as key press feedback.
	protected void vibrateOnKeyPress() {

		// vibrate(100) uses a duration in milliseconds. The app needs the VIBRATE permission, or
		// the platform throws a SecurityException.
		Vibrator vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrate.vibrate(100);

	}

	/**
	 * super.onBackPressed is not called, so this replaces the default back handling.
	 */
	public void onBackPressed() {
		// Sends a broadcast with the action string ACTION_CLOSE before closing this screen.
		// Glob.changepasscode is left as it is.
		sendBroadcast(new Intent("ACTION_CLOSE"));
		finish();
	}

}
