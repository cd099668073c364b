/*
 * Collects a four-digit code from a keypad of image buttons and builds it in the shared static
 * field Glob.forgotpasscode. Each digit listener fills the first empty indicator image and appends
 * its digit; filling the fourth indicator starts ForgotConfirmPassCodeActivity and finishes this
 * screen. Backspace empties the last filled indicator and trims the string to match, and cancel
 * empties all four. The indicators' drawables are the only record of how many digits were entered,
 * so every handler updates an image and the string together. Back sends an "ACTION_CLOSE"
 * broadcast and finishes.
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

public class ForgotPassCodeActivity extends Activity {
	
	/**
	 * The four indicator slots, filled in order code1 to code4; a null drawable means the slot is
	 * empty, and that test decides where the next digit goes.
	 */
	ImageView code1,code2,code3,code4;
	ImageView btnzero,btnone,btntwo,btnthree,btnfour,btnfive,btnsix,btnseven,btneight,btnnine;
	ImageView btnbackspace,btncancel;
	Animation animAlpha;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView adds content, or Android throws,
		// so this order must be kept.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.forgotpasscodeactivity);
		
		animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
		
		code1 = (ImageView) findViewById(R.id.firstcode);
		code2 = (ImageView) findViewById(R.id.sceondcode);
		code3 = (ImageView) findViewById(R.id.thirdcode);
		code4 = (ImageView) findViewById(R.id.fourecode);
		btnzero = (ImageView)findViewById(R.id.btnzero);
		btnone = (ImageView)findViewById(R.id.btnone);
		btntwo = (ImageView)findViewById(R.id.btntwo);
		btnthree = (ImageView)findViewById(R.id.btnthree);
		btnfour = (ImageView)findViewById(R.id.btnfour);
		btnfive = (ImageView)findViewById(R.id.btnfive);
		btnsix = (ImageView)findViewById(R.id.btnsix);
		btnseven = (ImageView)findViewById(R.id.btnseven);
		btneight = (ImageView)findViewById(R.id.btneight);
		btnnine = (ImageView)findViewById(R.id.btnnine);
		btnbackspace = (ImageView)findViewById(R.id.btnbackpress);
		btncancel = (ImageView)findViewById(R.id.btncancel);
		
		// All four slots are emptied regardless of what the layout declares, because the listeners
		// read a null drawable as "empty"; this is what makes the first press land in code1.
		code1.setImageDrawable(null);
		code2.setImageDrawable(null);
		code3.setImageDrawable(null);
		code4.setImageDrawable(null);
		
		// Each digit listener walks the slots in order and fills the first empty one. For example,
		// pressing 1 and then 2 fills code1 and sets "1", then fills code2 and makes "12". If all
		// four were filled, the chain matches nothing and only the vibration happens.
		btnone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable() == null){
					code1.setImageResource(R.drawable.codeimage1);
					// The first slot assigns rather than appends, so any value left in the shared
					// field from an earlier entry is thrown away here.
					Glob.forgotpasscode = "1";
				}else if(code2.getDrawable() == null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "1";
				}else if(code3.getDrawable() == null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "1";
				}else if(code4.getDrawable() == null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "1";
					
					// After pressing 1, 2, 3, 4 the field holds "1234" when
					// ForgotConfirmPassCodeActivity starts. The value travels through
					// Glob.forgotpasscode, not through the Intent. FLAG_ACTIVITY_CLEAR_TOP reuses
					// an existing instance of that activity in the task and removes the activities
					// above it. finish() removes this screen from the back stack.
					Intent i = new Intent(getApplicationContext(), ForgotConfirmPassCodeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			}
		});
		
		// Same slot logic as btnone, with "2" as the digit.
		btntwo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable() == null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = "2";
				}else if(code2.getDrawable() == null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "2";
				}else if(code3.getDrawable() == null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "2";
				}else if(code4.getDrawable() == null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "2";
					
					Intent i = new Intent(getApplicationContext(), ForgotConfirmPassCodeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			}
		});
		
		// Same slot logic as btnone, with "3" as the digit.
		btnthree.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable() == null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = "3";
				}else if(code2.getDrawable() == null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "3";
				}else if(code3.getDrawable() == null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "3";
				}else if(code4.getDrawable() == null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "3";
					
					Intent i = new Intent(getApplicationContext(), ForgotConfirmPassCodeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			}
		});
		
		btnfour.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable() == null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = "4";
				}else if(code2.getDrawable() == null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "4";
				}else if(code3.getDrawable() == null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "4";
				}else if(code4.getDrawable() == null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "4";
					
					Intent i = new Intent(getApplicationContext(), ForgotConfirmPassCodeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			}
		});
		
		// Same slot logic as btnone, with "5" as the digit; only the appended character differs
		// between the digit listeners.
		btnfive.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable() == null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = "5";
				}else if(code2.getDrawable() == null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "5";
				}else if(code3.getDrawable() == null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "5";
				}else if(code4.getDrawable() == null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "5";
					
					Intent i = new Intent(getApplicationContext(), ForgotConfirmPassCodeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			}
		});
		
		btnsix.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable() == null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = "6";
				}else if(code2.getDrawable() == null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "6";
				}else if(code3.getDrawable() == null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "6";
				}else if(code4.getDrawable() == null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "6";
					
					Intent i = new Intent(getApplicationContext(), ForgotConfirmPassCodeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			}
		});
		
		btnseven.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable() == null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = "7";
				}else if(code2.getDrawable() == null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "7";
				}else if(code3.getDrawable() == null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "7";
				}else if(code4.getDrawable() == null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "7";
					
					Intent i = new Intent(getApplicationContext(), ForgotConfirmPassCodeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			}
		});
		
		btneight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable() == null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = "8";
				}else if(code2.getDrawable() == null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "8";
				}else if(code3.getDrawable() == null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "8";
				}else if(code4.getDrawable() == null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "8";
					
					Intent i = new Intent(getApplicationContext(), ForgotConfirmPassCodeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			}
		});
		
		btnnine.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable() == null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = "9";
				}else if(code2.getDrawable() == null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "9";
				}else if(code3.getDrawable() == null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "9";
				}else if(code4.getDrawable() == null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "9";
					
					Intent i = new Intent(getApplicationContext(), ForgotConfirmPassCodeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			}
		});
		
		// Zero follows the same path. Because the code is built as a String, a leading zero is
		// kept: 0, 1, 2, 3 gives "0123".
		btnzero.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable() == null){
					code1.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = "0";
				}else if(code2.getDrawable() == null){
					code2.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "0";
				}else if(code3.getDrawable() == null){
					code3.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "0";
				}else if(code4.getDrawable() == null){
					code4.setImageResource(R.drawable.codeimage1);
					Glob.forgotpasscode = Glob.forgotpasscode + "0";
					
					Intent i = new Intent(getApplicationContext(), ForgotConfirmPassCodeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			}
		});
		
		// Backspace scans from the last slot backward and clears the highest filled one. It cuts
		// the string to the number of slots still filled: 3, 2, 1 or empty. For example, with
		// "123" entered and code4 empty, code3 is the last filled slot, so the string becomes
		// "12". This depends on the string length always equalling the number of filled slots,
		// which holds because every handler changes both in the same step. A shorter string would
		// make substring throw StringIndexOutOfBoundsException.
		btnbackspace.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				
				if(code4.getDrawable() == null){
					if(code3.getDrawable() == null){
						if(code2.getDrawable() == null){
							// With every slot already empty there is nothing to remove, so both
							// the string and the images stay unchanged.
							if(code1.getDrawable() != null){
								Glob.forgotpasscode = "";
								code1.setImageDrawable(null);
							}
						}else{
							Glob.forgotpasscode = Glob.forgotpasscode.substring(0, 1);
							code2.setImageDrawable(null);
						}
					}else{
						Glob.forgotpasscode = Glob.forgotpasscode.substring(0, 2);
						code3.setImageDrawable(null);
					}
				}else{
					// Only reachable if a fourth digit was shown without the handoff having
					// finished this screen.
					Glob.forgotpasscode = Glob.forgotpasscode.substring(0, 3);
					code4.setImageDrawable(null);
				}
			}
		});
		
		// Cancel resets the images and the string together, keeping them in step, so the next
		// digit press starts again at code1.
		btncancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				code1.setImageDrawable(null);
				code2.setImageDrawable(null);
				code3.setImageDrawable(null);
				code4.setImageDrawable(null);
				Glob.forgotpasscode = "";
			}
		});
	}
	
	/**
	 * Called first in every keypad listener, so each press gives feedback even when it changes
	 * nothing, such as backspace on an empty code. Vibrating requires the VIBRATE permission in
	 * the manifest.
	 */
	protected void vibrateOnKeyPress() {
		// Vibrate on every key press
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrates for 100 milliseconds using the single-argument vibrate(long) call.
		v.vibrate(100);
		
	}
	
	
	@Override
	public void onBackPressed() {
		// Sends an implicit broadcast with the action string "ACTION_CLOSE" to any receiver
		// registered for it, then finishes this screen instead of using the default back handling.
		// Glob.forgotpasscode is left as it is, but the next first-slot press overwrites it.
		sendBroadcast(new Intent("ACTION_CLOSE"));
		finish();
	}
}
