/*
 * Collects a new four-digit passcode from an on-screen keypad and passes it on for confirmation.
 * Four indicator images are the only record of how many digits have been entered: a slot counts as
 * filled when its drawable is non-null. Each digit key fills the first empty slot and appends its
 * digit to the shared static Glob.passcode. Backspace empties the last filled slot and trims the
 * string to match, and cancel empties every slot. Filling the fourth slot opens
 * ConfirmPassCodeActivity and finishes this screen; SecurityQuestionActivity later saves that same
 * Glob.passcode value to preferences.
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
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class PassCodeActivity extends Activity {

	/**
	 * Indicator slots for digits one to four. Whether each slot holds a drawable is the entry
	 * state, so the length of Glob.passcode and the number of filled slots must stay in step.
	 */
	ImageView code1,code2,code3,code4;

	/**
	 * Digit keys plus the backspace and cancel keys, all plain ImageViews that act as buttons
	 * through click listeners.
	 */
	ImageView btnzero, btnone, btntwo, btnthree, btnfour, btnfive, btnsix,
	btnseven, btneight, btnnine, btnbackspace, btncancel;

    Animation animAlpha;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Title removal must be requested before setContentView, which is why it comes first here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Fullscreen hides the status bar while the keypad is shown.
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.passcodeactivity);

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

		// Starts with every slot empty, whatever images the layout puts in them; any image left
		// here would be read as an already entered digit by the handlers below.
		code1.setImageDrawable(null);
		code2.setImageDrawable(null);
		code3.setImageDrawable(null);
		code4.setImageDrawable(null);

		// Each digit key repeats this listener with only its digit changed. It walks the slots
		// from first to last and acts only on the first empty one.
		btnone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                // This vibrates on every key press as touch feedback.
                vibrateOnKeyPress();
				// A null drawable is the only marker of an empty slot, so putting any image into a
				// slot elsewhere would count as a digit.
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					// Assigning instead of appending drops whatever an earlier visit left in the
					// shared string, so a new entry starts from this digit.
					Glob.passcode = "1";
				} else {
					if (code2.getDrawable() == null) {
						code2.setImageResource(R.drawable.codeimage1);
						Glob.passcode = Glob.passcode + "1";
					} else {
						if (code3.getDrawable() == null) {
							code3.setImageResource(R.drawable.codeimage1);
							Glob.passcode = Glob.passcode + "1";
						} else {
							// If all four slots are already filled, the press falls through and
							// changes nothing.
							if (code4.getDrawable() == null) {
								code4.setImageResource(R.drawable.codeimage1);
								// The fourth digit completes the code; for example, keys 5, 2 and
								// 1 followed by this key give "5211".
								Glob.passcode = Glob.passcode + "1";
								Intent intent = new Intent(
										getApplicationContext(),
										ConfirmPassCodeActivity.class);
								// CLEAR_TOP closes any activities above an existing
								// ConfirmPassCodeActivity in the task instead of stacking a second
								// copy.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								// Finishing removes this screen from the back stack, so Back from
								// the confirmation screen does not return to a fully filled
								// keypad.
								finish();
							}
						}
					}
				}
			}
		});

		// Same slot walk as the key above, appending "2".
		btntwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "2";
				} else {
					if (code2.getDrawable() == null) {
						code2.setImageResource(R.drawable.codeimage1);
						Glob.passcode = Glob.passcode + "2";
					} else {
						if (code3.getDrawable() == null) {
							code3.setImageResource(R.drawable.codeimage1);
							Glob.passcode = Glob.passcode + "2";
						} else {
							if (code4.getDrawable() == null) {
								code4.setImageResource(R.drawable.codeimage1);
								Glob.passcode = Glob.passcode + "2";
								Intent intent = new Intent(
										getApplicationContext(),
										ConfirmPassCodeActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						}
					}
				}
			}
		});

		btnthree.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "3";
				} else {
					if (code2.getDrawable() == null) {
						code2.setImageResource(R.drawable.codeimage1);
						Glob.passcode = Glob.passcode + "3";
					} else {
						if (code3.getDrawable() == null) {
							code3.setImageResource(R.drawable.codeimage1);
							Glob.passcode = Glob.passcode + "3";
						} else {
							if (code4.getDrawable() == null) {
								code4.setImageResource(R.drawable.codeimage1);
								Glob.passcode = Glob.passcode + "3";
								Intent intent = new Intent(
										getApplicationContext(),
										ConfirmPassCodeActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						}
					}
				}
			}
		});

		btnfour.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "4";
				} else {
					if (code2.getDrawable() == null) {
						code2.setImageResource(R.drawable.codeimage1);
						Glob.passcode = Glob.passcode + "4";
					} else {
						if (code3.getDrawable() == null) {
							code3.setImageResource(R.drawable.codeimage1);
							Glob.passcode = Glob.passcode + "4";
						} else {
							if (code4.getDrawable() == null) {
								code4.setImageResource(R.drawable.codeimage1);
								Glob.passcode = Glob.passcode + "4";
								Intent intent = new Intent(
										getApplicationContext(),
										ConfirmPassCodeActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						}
					}
				}
			}
		});

		btnfive.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "5";
				} else {
					if (code2.getDrawable() == null) {
						code2.setImageResource(R.drawable.codeimage1);
						Glob.passcode = Glob.passcode + "5";
					} else {
						if (code3.getDrawable() == null) {
							code3.setImageResource(R.drawable.codeimage1);
							Glob.passcode = Glob.passcode + "5";
						} else {
							if (code4.getDrawable() == null) {
								code4.setImageResource(R.drawable.codeimage1);
								Glob.passcode = Glob.passcode + "5";
								Intent intent = new Intent(
										getApplicationContext(),
										ConfirmPassCodeActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						}
					}
				}
			}
		});

		btnsix.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "6";
				} else {
					if (code2.getDrawable() == null) {
						code2.setImageResource(R.drawable.codeimage1);
						Glob.passcode = Glob.passcode + "6";
					} else {
						if (code3.getDrawable() == null) {
							code3.setImageResource(R.drawable.codeimage1);
							Glob.passcode = Glob.passcode + "6";
						} else {
							if (code4.getDrawable() == null) {
								code4.setImageResource(R.drawable.codeimage1);
								Glob.passcode = Glob.passcode + "6";
								Intent intent = new Intent(
										getApplicationContext(),
										ConfirmPassCodeActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						}
					}
				}
			}
		});

		btnseven.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "7";
				} else {
					if (code2.getDrawable() == null) {
						code2.setImageResource(R.drawable.codeimage1);
						Glob.passcode = Glob.passcode + "7";
					} else {
						if (code3.getDrawable() == null) {
							code3.setImageResource(R.drawable.codeimage1);
							Glob.passcode = Glob.passcode + "7";
						} else {
							if (code4.getDrawable() == null) {
								code4.setImageResource(R.drawable.codeimage1);
								Glob.passcode = Glob.passcode + "7";
								Intent intent = new Intent(
										getApplicationContext(),
										ConfirmPassCodeActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						}
					}
				}
			}
		});

		btneight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "8";
				} else {
					if (code2.getDrawable() == null) {
						code2.setImageResource(R.drawable.codeimage1);
						Glob.passcode = Glob.passcode + "8";
					} else {
						if (code3.getDrawable() == null) {
							code3.setImageResource(R.drawable.codeimage1);
							Glob.passcode = Glob.passcode + "8";
						} else {
							if (code4.getDrawable() == null) {
								code4.setImageResource(R.drawable.codeimage1);
								Glob.passcode = Glob.passcode + "8";
								Intent intent = new Intent(
										getApplicationContext(),
										ConfirmPassCodeActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						}
					}
				}
			}
		});

		btnnine.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "9";
				} else {
					if (code2.getDrawable() == null) {
						code2.setImageResource(R.drawable.codeimage1);
						Glob.passcode = Glob.passcode + "9";
					} else {
						if (code3.getDrawable() == null) {
							code3.setImageResource(R.drawable.codeimage1);
							Glob.passcode = Glob.passcode + "9";
						} else {
							if (code4.getDrawable() == null) {
								code4.setImageResource(R.drawable.codeimage1);
								Glob.passcode = Glob.passcode + "9";
								Intent intent = new Intent(
										getApplicationContext(),
										ConfirmPassCodeActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						}
					}
				}
			}
		});

		// Zero is handled like any other digit. A code such as "0000" is accepted and its leading
		// zeros are kept, because the code is built as a string, not a number.
		btnzero.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                vibrateOnKeyPress();
				if (code1.getDrawable() == null) {
					code1.setImageResource(R.drawable.codeimage1);
					Glob.passcode = "0";
				} else {
					if (code2.getDrawable() == null) {
						code2.setImageResource(R.drawable.codeimage1);
						Glob.passcode = Glob.passcode + "0";
					} else {
						if (code3.getDrawable() == null) {
							code3.setImageResource(R.drawable.codeimage1);
							Glob.passcode = Glob.passcode + "0";
						} else {
							if (code4.getDrawable() == null) {
								code4.setImageResource(R.drawable.codeimage1);
								Glob.passcode = Glob.passcode + "0";
								Intent intent = new Intent(
										getApplicationContext(),
										ConfirmPassCodeActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						}
					}
				}
			}
		});

		// Removes the last entered digit
		btnbackspace.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                vibrateOnKeyPress();
				// Checks the slots from last to first and clears only the highest filled one; each
				// substring keeps exactly the digits of the slots that are still filled.
				if (code4.getDrawable() == null) {
					if (code3.getDrawable() == null) {
						if (code2.getDrawable() == null) {
							if (code1.getDrawable() != null) {
								// Only one digit was entered, so the string becomes empty; with no
								// slot filled, the press does nothing.
								Glob.passcode = "";
								code1.setImageDrawable(null);
							}
						} else {
							// Example: "52" with two slots filled becomes "5".
							Glob.passcode = Glob.passcode.substring(0, 1);
							code2.setImageDrawable(null);
						}
					} else {
						// Example: "521" with three slots filled becomes "52".
						Glob.passcode = Glob.passcode.substring(0, 2);
						code3.setImageDrawable(null);
					}
				} else {
					// substring(0, n) relies on Glob.passcode holding at least n characters, which
					// the digit keys keep by appending one character per filled slot.
					Glob.passcode = Glob.passcode.substring(0, 3);
					code4.setImageDrawable(null);
				}
			}
		});

		btncancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                vibrateOnKeyPress();
				// Cancel resets the slots and the string together, so the next digit lands in slot
				// one and restarts the code.
				code1.setImageDrawable(null);
				code2.setImageDrawable(null);
				code3.setImageDrawable(null);
				code4.setImageDrawable(null);
				Glob.passcode = "";
			}
		});
	}

    // Short vibration as key-press feedback
    protected void vibrateOnKeyPress(){
        // The vibrator service is looked up on each press, not cached. vibrate(100) runs the motor
        // for 100 milliseconds, and the platform requires the VIBRATE permission for this call.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
    }
	@Override
	public void onBackPressed() {
		// Back leaves the setup flow: a broadcast with the action string "ACTION_CLOSE" goes out
		// to any registered receiver before this screen closes.
		sendBroadcast(new Intent("ACTION_CLOSE"));
		finish();
	}

}
