/*
 * Collects a four-digit code on an on-screen keypad, showing one filled dot per digit and building
 * the digits up in the shared static Glob.fakepasscode. The four dot views double as the entry
 * state: a digit goes into the first view whose drawable is null, and backspace clears the last
 * filled one, so the string length is expected to match the number of filled dots. When the fourth
 * digit lands, the screen opens FakeConfirmPassCodeActivity and finishes itself, leaving the
 * entered code in Glob.fakepasscode. Pressing back sends an "ACTION_CLOSE" broadcast before
 * finishing.
 */
package zenronia.videolocker;

import android.app.Activity;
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

public class FakePassCodeActivity extends Activity {
	/**
	 * Four digit slots, filled strictly in order from code1 to code4; a null drawable marks a slot
	 * as empty, and the listeners read that to decide which position a key press fills.
	 */
	ImageView code1, code2, code3, code4;
	/**
	 * Keypad keys are plain ImageViews made clickable through the listeners set in onCreate.
	 */
	ImageView btnzero, btnone, btntwo, btnthree, btnfour, btnfive, btnsix,
			btnseven, btneight, btnnine, btncancel, btnbackspace;
	Animation animAlpha;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, since the framework rejects
		// window feature requests after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fakepasscodeactivity);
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

		// Every slot starts empty, so the first digit press always takes the first branch, which
		// assigns the string instead of appending and so drops any value Glob.fakepasscode held
		// from an earlier visit.
		code1.setImageDrawable(null);
		code2.setImageDrawable(null);
		code3.setImageDrawable(null);
		code4.setImageDrawable(null);

		// Each digit key runs the same chain of checks, differing only in the digit appended.
		// Example: pressing 1, 2, 3, 4 fills code1 to code4 in turn, and Glob.fakepasscode goes
		// "1", "12", "123", "1234".
		btnone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				// Checking the slots in order means only the first empty one is filled per press,
				// keeping dot count and string length equal.
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					// Assignment rather than append resets the code at the first digit.
					Glob.fakepasscode = "1";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);
					Glob.fakepasscode += "1";

				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);
					Glob.fakepasscode += "1";

				} else if (code4.getDrawable() == null) {
					// Filling the fourth slot completes the code and moves on; if all four were
					// already filled, no branch matches and the press only vibrates.
					code4.setImageResource(R.drawable.codeimage1);
					Glob.fakepasscode += "1";
					Intent intent = new Intent(getApplicationContext(),
							FakeConfirmPassCodeActivity.class);
					// CLEAR_TOP together with finish() keeps this keypad from remaining in the
					// back stack once the confirm screen opens.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}

		});
		// Same slot-filling logic as the "1" key, storing "2".
		btntwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();

				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode = "2";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "2";

				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "2";

				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "2";

					Intent intent = new Intent(getApplicationContext(),
							FakeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}

		});
		// Same slot-filling logic, storing "3".
		btnthree.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();

				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.fakepasscode = "3";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "3";

				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "3";

				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "3";
					Intent intent = new Intent(getApplicationContext(),
							FakeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}

		});
		// Same slot-filling logic, storing "4".
		btnfour.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();

				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode = "4";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "4";

				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "4";

				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "4";
					Intent intent = new Intent(getApplicationContext(),
							FakeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}

		});
		// Same slot-filling logic, storing "5".
		btnfive.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();

				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode = "5";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "5";

				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "5";

				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "5";
					Intent intent = new Intent(getApplicationContext(),
							FakeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}

		});
		// Same slot-filling logic, storing "6".
		btnsix.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();

				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode = "6";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "6";

				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "6";

				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "6";
					Intent intent = new Intent(getApplicationContext(),
							FakeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}

		});
		// Same slot-filling logic, storing "7".
		btnseven.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();

				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode = "7";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "7";

				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "7";

				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "7";
					Intent intent = new Intent(getApplicationContext(),
							FakeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}

		});
		// Same slot-filling logic, storing "8".
		btneight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();

				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode = "8";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "8";

				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "8";

				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "8";
					Intent intent = new Intent(getApplicationContext(),
							FakeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}

		});
		// Same slot-filling logic, storing "9".
		btnnine.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();

				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode = "9";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "9";

				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "9";

				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "9";
					Intent intent = new Intent(getApplicationContext(),
							FakeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}

		});
		// Same slot-filling logic, storing "0"; the digit is kept as a character, so a leading
		// zero such as "0123" stays four characters long.
		btnzero.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();

				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.fakepasscode = "0";

				} else if (code2.getDrawable() == null) {
					code2.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "0";

				} else if (code3.getDrawable() == null) {
					code3.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "0";

				} else if (code4.getDrawable() == null) {
					code4.setImageResource(R.drawable.codeimage1);

					Glob.fakepasscode += "0";
					Intent intent = new Intent(getApplicationContext(),
							FakeConfirmPassCodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}

		});

		// Backspace finds the highest filled slot by testing from code4 down to code1. Example:
		// with "123" entered, code4 is empty and code3 is filled, so the string is cut to
		// substring(0, 2) = "12" and code3 is cleared.
		btnbackspace.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();

				// Clear the last filled digit and trim the stored code to match
				if (code4.getDrawable() == null) {
					// When every slot is already empty, none of the inner branches act, so
					// backspace on an empty entry only vibrates.
					if (code3.getDrawable() == null) {
						if (code2.getDrawable() == null) {
							if (code1.getDrawable() != null) {
								// Removing the only digit leaves an empty string instead of
								// calling substring, so the next digit press starts from the
								// assignment branch again.
								Glob.fakepasscode = "";
								code1.setImageDrawable(null);
							}
						} else {
							// Keeps the first character; this relies on the string holding at
							// least as many characters as there are filled slots, which the digit
							// listeners maintain.
							Glob.fakepasscode = Glob.fakepasscode.substring(0,
									1);

							code2.setImageDrawable(null);
						}
					} else {
						Glob.fakepasscode = Glob.fakepasscode
								.substring(0, 2);

						code3.setImageDrawable(null);
					}
				} else {
					// Reached when all four slots are filled, which the digit listeners normally
					// follow at once with finish(), so this branch trims the last of four digits.
					Glob.fakepasscode = Glob.fakepasscode
							.substring(0, 3);
					code4.setImageDrawable(null);
				}

			}

		});

		// Cancel resets the whole entry at once: all four dots are cleared and the stored code is
		// emptied, putting the screen back in its starting state.
		btncancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();

				code1.setImageDrawable(null);
				code2.setImageDrawable(null);
				code3.setImageDrawable(null);
				code4.setImageDrawable(null);

				Glob.fakepasscode = "";

			}

		});
	}

	/**
	 * Gives a 100 millisecond buzz as key feedback; the Vibrator is fetched from the system
	 * service on every press instead of being cached.
	 */
	protected void vibrateOnKeyPress() {
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(100);
	}

	/**
	 * Back is overridden so the default behavior does not run; the broadcast is an implicit intent
	 * with the plain action string "ACTION_CLOSE", reaching any receiver registered for that
	 * action, and then only this activity is finished.
	 */
	@Override
	public void onBackPressed() {
		sendBroadcast(new Intent("ACTION_CLOSE"));
		FakePassCodeActivity.this.finish();
	}
}
