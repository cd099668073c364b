/*
 * Runs the confirmation step of a four-digit passcode setup: the user re-enters the code on an
 * on-screen keypad, and the result is checked against Glob.passcode. Entry state is kept in two
 * places that must stay in step: which of the four dot ImageViews has a drawable, and the digit
 * string in the static field Glob.confirmpasscode. Each digit key fills the leftmost empty dot and
 * appends its digit. The fourth digit triggers the comparison, which either opens
 * SecurityQuestionActivity and finishes this screen, or shakes the dots and clears them. Backspace
 * and cancel undo entries on the same two pieces of state.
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

/**
 * Hosts the confirmation keypad. All wiring happens in onCreate, and the ten digit listeners
 * differ only in the digit character they write.
 */
public class ConfirmPassCodeActivity extends Activity {

	/**
	 * Four dot indicators. A null drawable means the slot is empty and any drawable means a digit
	 * was entered there, so together they act as the entry cursor.
	 */
	ImageView code1,code2,code3,code4;
	/**
	 * Digit keys, each wired in onCreate to the same fill-then-check routine.
	 */
	ImageView btnzero,btnone,btntwo,btnthree,btnfour,btnfive,btnsix,btnseven,btneight,btnnine;
	/**
	 * The backspace key removes only the last entered digit, while cancel wipes the whole entry.
	 */
	ImageView btnbackspace,btncancel;
	Animation animAlpha;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to run before setContentView; Android rejects window feature
		// requests once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Hides the status bar so the keypad covers the full screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must come before the findViewById calls below, because they search this inflated layout.
		setContentView(R.layout.confirmpasscodeactivity);
		
		animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
		
		// The four slots are read in the order code1 to code4, so this assignment fixes which
		// on-screen dot is first.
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
		
		// Clears every dot at start so the null-drawable checks in the listeners see an empty
		// entry, even if the layout gives these views an image.
		code1.setImageDrawable(null);
		code2.setImageDrawable(null);
		code3.setImageDrawable(null);
		code4.setImageDrawable(null);
		
		// The "1" key. Example with Glob.passcode "1234": pressing 1, 2, 3, 4 builds "1", "12",
		// "123", "1234", and the last press matches. Pressing 1, 2, 3, 5 builds "1235", which
		// fails and resets the dots.
		btnone.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This vibrates on every key press.
				vibrateOnKeyPress();
				// Dots are tested left to right, so the digit always lands in the first empty slot
				// and the string grows in the same order as the dots.
				if(code1.getDrawable()==null)
             	  {
             		   code1.setImageResource(R.drawable.codeimage1);
             		  // Assigns rather than appends, so whatever a previous failed attempt left in
             		  // confirmpasscode is dropped when a new entry begins.
             		  Glob.confirmpasscode="1";
             	  }
             	  else 
             	  {
             		  if(code2.getDrawable()==null)
             		  {
          				code2.setImageResource(R.drawable.codeimage1);
          				// Appending keeps the string length equal to the number of filled dots,
          				// which backspace relies on when it truncates.
          				Glob.confirmpasscode=Glob.confirmpasscode+"1";
                       }
             		  else
             		  {
             			 if(code3.getDrawable()==null)
                  		  {
              				code3.setImageResource(R.drawable.codeimage1);
              				 Glob.confirmpasscode=Glob.confirmpasscode+"1";
                        }
             			 else
             			 {
             				 // When all four dots are already filled, the press only vibrates and
             				 // changes nothing.
             				 if(code4.getDrawable()==null)
                      		  {
                  				code4.setImageResource(R.drawable.codeimage1);
                  				 Glob.confirmpasscode=Glob.confirmpasscode+"1";
                  				// Compares only after the fourth digit, when confirmpasscode has
                  				// four characters. Glob.passcode must already be non-null here, or
                  				// equals throws NullPointerException.
                  				if(Glob.passcode.equals(Glob.confirmpasscode))
     							{
                					Intent securityquestion=new Intent(getApplicationContext(),SecurityQuestionActivity.class);
     								// With CLEAR_TOP, if a SecurityQuestionActivity is already in
     								// the task, the activities above it are removed and it comes
     								// to the front instead of a new copy being stacked on top.
     								securityquestion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     								startActivity(securityquestion);
     								// Finishes this screen so that going back from the security
     								// questions does not land on the confirmation keypad again.
     								finish();
     								 } else
     								{
     								
     								// Starts the shake on the dot area before the dots are
     								// emptied, so the user gets a visible sign that the entry
     								// failed.
     								animationdot();
     								// Empties all dots so the next digit press starts a new
     								// attempt at the first slot. confirmpasscode keeps the wrong
     								// value until that press overwrites it.
     								code1.setImageDrawable(null);
     								code2.setImageDrawable(null);
     								code3.setImageDrawable(null);
     								code4.setImageDrawable(null);
     								}
                            }
             			 }
             		  }
             		  
             		  
             	  }
			}
		});
		
		// The "2" key. It follows the same steps as the "1" key, with "2" as the digit.
		btntwo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
             	  {
             		   code1.setImageResource(R.drawable.codeimage1);
             		  Glob.confirmpasscode="2";
             	  }
             	  else 
             	  {
             		  if(code2.getDrawable()==null)
             		  {
          				code2.setImageResource(R.drawable.codeimage1);
          				Glob.confirmpasscode=Glob.confirmpasscode+"2";
                       }
             		  else
             		  {
             			 if(code3.getDrawable()==null)
                  		  {
              				code3.setImageResource(R.drawable.codeimage1);
              				 Glob.confirmpasscode=Glob.confirmpasscode+"2";
                        }
             			 else
             			 {
             				 if(code4.getDrawable()==null)
                      		  {
                  				code4.setImageResource(R.drawable.codeimage1);
                  				 Glob.confirmpasscode=Glob.confirmpasscode+"2";
                  				// A mismatch keeps the user on this screen. No attempt counter is
                  				// kept, so retries are unlimited.
                  				if(Glob.passcode.equals(Glob.confirmpasscode))
     							{
                					Intent securityquestion=new Intent(getApplicationContext(),SecurityQuestionActivity.class);
     								securityquestion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     								startActivity(securityquestion);
     								finish();
     								 } else
     								{
     								
     								animationdot();
     								code1.setImageDrawable(null);
     								code2.setImageDrawable(null);
     								code3.setImageDrawable(null);
     								code4.setImageDrawable(null);
     								}
                            }
             			 }
             		  }
             		  
             		  
             	  }
			}
		});
		
		// The "3" key. It uses the same fill order, the same reset of the string on the first slot
		// and the same check after the fourth slot.
		btnthree.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
             	  {
             		   code1.setImageResource(R.drawable.codeimage1);
             		  Glob.confirmpasscode="3";
             	  }
             	  else 
             	  {
             		  if(code2.getDrawable()==null)
             		  {
          				code2.setImageResource(R.drawable.codeimage1);
          				Glob.confirmpasscode=Glob.confirmpasscode+"3";
                       }
             		  else
             		  {
             			 if(code3.getDrawable()==null)
                  		  {
              				code3.setImageResource(R.drawable.codeimage1);
              				 Glob.confirmpasscode=Glob.confirmpasscode+"3";
                        }
             			 else
             			 {
             				 if(code4.getDrawable()==null)
                      		  {
                  				code4.setImageResource(R.drawable.codeimage1);
                  				 Glob.confirmpasscode=Glob.confirmpasscode+"3";
                  				// The match test is an exact string comparison, so "3" typed as
                  				// the fourth digit succeeds only if Glob.passcode ends in "3" and
                  				// its first three characters match too.
                  				if(Glob.passcode.equals(Glob.confirmpasscode))
     							{
                					Intent securityquestion=new Intent(getApplicationContext(),SecurityQuestionActivity.class);
     								securityquestion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     								startActivity(securityquestion);
     								finish();
     								 } else
     								{
     								
     								animationdot();
     								code1.setImageDrawable(null);
     								code2.setImageDrawable(null);
     								code3.setImageDrawable(null);
     								code4.setImageDrawable(null);
     								}
                            }
             			 }
             		  }
             		  
             		  
             	  }
			}
		});
		
		// The "4" key, identical to the other digit keys apart from the character it writes.
		btnfour.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
             	  {
             		   code1.setImageResource(R.drawable.codeimage1);
             		  Glob.confirmpasscode="4";
             	  }
             	  else 
             	  {
             		  if(code2.getDrawable()==null)
             		  {
          				code2.setImageResource(R.drawable.codeimage1);
          				Glob.confirmpasscode=Glob.confirmpasscode+"4";
                       }
             		  else
             		  {
             			 if(code3.getDrawable()==null)
                  		  {
              				code3.setImageResource(R.drawable.codeimage1);
              				 Glob.confirmpasscode=Glob.confirmpasscode+"4";
                        }
             			 else
             			 {
             				 if(code4.getDrawable()==null)
                      		  {
                  				code4.setImageResource(R.drawable.codeimage1);
                  				 Glob.confirmpasscode=Glob.confirmpasscode+"4";
                  				if(Glob.passcode.equals(Glob.confirmpasscode))
     							{
                					Intent securityquestion=new Intent(getApplicationContext(),SecurityQuestionActivity.class);
     								securityquestion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     								startActivity(securityquestion);
     								finish();
     								 } else
     								{
     								
     								animationdot();
     								code1.setImageDrawable(null);
     								code2.setImageDrawable(null);
     								code3.setImageDrawable(null);
     								code4.setImageDrawable(null);
     								}
                            }
             			 }
             		  }
             		  
             		  
             	  }
			}
		});
		
		// The "5" key. As with every digit key, the vibration runs first, so a press on a full
		// entry still gives feedback.
		btnfive.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
             	  {
             		   code1.setImageResource(R.drawable.codeimage1);
             		  Glob.confirmpasscode="5";
             	  }
             	  else 
             	  {
             		  if(code2.getDrawable()==null)
             		  {
          				code2.setImageResource(R.drawable.codeimage1);
          				Glob.confirmpasscode=Glob.confirmpasscode+"5";
                       }
             		  else
             		  {
             			 if(code3.getDrawable()==null)
                  		  {
              				code3.setImageResource(R.drawable.codeimage1);
              				 Glob.confirmpasscode=Glob.confirmpasscode+"5";
                        }
             			 else
             			 {
             				 if(code4.getDrawable()==null)
                      		  {
                  				code4.setImageResource(R.drawable.codeimage1);
                  				 Glob.confirmpasscode=Glob.confirmpasscode+"5";
                  				if(Glob.passcode.equals(Glob.confirmpasscode))
     							{
                					Intent securityquestion=new Intent(getApplicationContext(),SecurityQuestionActivity.class);
     								securityquestion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     								startActivity(securityquestion);
     								finish();
     								 } else
     								{
     								
     								animationdot();
     								code1.setImageDrawable(null);
     								code2.setImageDrawable(null);
     								code3.setImageDrawable(null);
     								code4.setImageDrawable(null);
     								}
                            }
             			 }
             		  }
             		  
             		  
             	  }
			}
		});
		
		// The "6" key, using the same left-to-right fill and four-digit check.
		btnsix.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
             	  {
             		   code1.setImageResource(R.drawable.codeimage1);
             		  Glob.confirmpasscode="6";
             	  }
             	  else 
             	  {
             		  if(code2.getDrawable()==null)
             		  {
          				code2.setImageResource(R.drawable.codeimage1);
          				Glob.confirmpasscode=Glob.confirmpasscode+"6";
                       }
             		  else
             		  {
             			 if(code3.getDrawable()==null)
                  		  {
              				code3.setImageResource(R.drawable.codeimage1);
              				 Glob.confirmpasscode=Glob.confirmpasscode+"6";
                        }
             			 else
             			 {
             				 if(code4.getDrawable()==null)
                      		  {
                  				code4.setImageResource(R.drawable.codeimage1);
                  				 Glob.confirmpasscode=Glob.confirmpasscode+"6";
                  				if(Glob.passcode.equals(Glob.confirmpasscode))
     							{
                					Intent securityquestion=new Intent(getApplicationContext(),SecurityQuestionActivity.class);
     								securityquestion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     								startActivity(securityquestion);
     								finish();
     								 } else
     								{
     								
     								animationdot();
     								code1.setImageDrawable(null);
     								code2.setImageDrawable(null);
     								code3.setImageDrawable(null);
     								code4.setImageDrawable(null);
     								}
                            }
             			 }
             		  }
             		  
             		  
             	  }
			}
		});
		
		// The "7" key. Any change to the success or failure handling has to be repeated in all ten
		// digit listeners.
		btnseven.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
             	  {
             		   code1.setImageResource(R.drawable.codeimage1);
             		  Glob.confirmpasscode="7";
             	  }
             	  else 
             	  {
             		  if(code2.getDrawable()==null)
             		  {
          				code2.setImageResource(R.drawable.codeimage1);
          				Glob.confirmpasscode=Glob.confirmpasscode+"7";
                       }
             		  else
             		  {
             			 if(code3.getDrawable()==null)
                  		  {
              				code3.setImageResource(R.drawable.codeimage1);
              				 Glob.confirmpasscode=Glob.confirmpasscode+"7";
                        }
             			 else
             			 {
             				 if(code4.getDrawable()==null)
                      		  {
                  				code4.setImageResource(R.drawable.codeimage1);
                  				 Glob.confirmpasscode=Glob.confirmpasscode+"7";
                  				if(Glob.passcode.equals(Glob.confirmpasscode))
     							{
                					Intent securityquestion=new Intent(getApplicationContext(),SecurityQuestionActivity.class);
     								securityquestion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     								startActivity(securityquestion);
     								finish();
     								 } else
     								{
     								
     								animationdot();
     								code1.setImageDrawable(null);
     								code2.setImageDrawable(null);
     								code3.setImageDrawable(null);
     								code4.setImageDrawable(null);
     								}
                            }
             			 }
             		  }
             		  
             		  
             	  }
			}
		});
		
		// The "8" key, mirroring the other digit keys.
		btneight.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
             	  {
             		   code1.setImageResource(R.drawable.codeimage1);
             		  Glob.confirmpasscode="8";
             	  }
             	  else 
             	  {
             		  if(code2.getDrawable()==null)
             		  {
          				code2.setImageResource(R.drawable.codeimage1);
          				Glob.confirmpasscode=Glob.confirmpasscode+"8";
                       }
             		  else
             		  {
             			 if(code3.getDrawable()==null)
                  		  {
              				code3.setImageResource(R.drawable.codeimage1);
              				 Glob.confirmpasscode=Glob.confirmpasscode+"8";
                        }
             			 else
             			 {
             				 if(code4.getDrawable()==null)
                      		  {
                  				code4.setImageResource(R.drawable.codeimage1);
                  				 Glob.confirmpasscode=Glob.confirmpasscode+"8";
                  				if(Glob.passcode.equals(Glob.confirmpasscode))
     							{
                					Intent securityquestion=new Intent(getApplicationContext(),SecurityQuestionActivity.class);
     								securityquestion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     								startActivity(securityquestion);
     								finish();
     								 } else
     								{
     								
     								animationdot();
     								code1.setImageDrawable(null);
     								code2.setImageDrawable(null);
     								code3.setImageDrawable(null);
     								code4.setImageDrawable(null);
     								}
                            }
             			 }
             		  }
             		  
             		  
             	  }
			}
		});
		
		// The "9" key, mirroring the other digit keys.
		btnnine.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
             	  {
             		   code1.setImageResource(R.drawable.codeimage1);
             		  Glob.confirmpasscode="9";
             	  }
             	  else 
             	  {
             		  if(code2.getDrawable()==null)
             		  {
          				code2.setImageResource(R.drawable.codeimage1);
          				Glob.confirmpasscode=Glob.confirmpasscode+"9";
                       }
             		  else
             		  {
             			 if(code3.getDrawable()==null)
                  		  {
              				code3.setImageResource(R.drawable.codeimage1);
              				 Glob.confirmpasscode=Glob.confirmpasscode+"9";
                        }
             			 else
             			 {
             				 if(code4.getDrawable()==null)
                      		  {
                  				code4.setImageResource(R.drawable.codeimage1);
                  				 Glob.confirmpasscode=Glob.confirmpasscode+"9";
                  				if(Glob.passcode.equals(Glob.confirmpasscode))
     							{
                					Intent securityquestion=new Intent(getApplicationContext(),SecurityQuestionActivity.class);
     								securityquestion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     								startActivity(securityquestion);
     								finish();
     								 } else
     								{
     								
     								animationdot();
     								code1.setImageDrawable(null);
     								code2.setImageDrawable(null);
     								code3.setImageDrawable(null);
     								code4.setImageDrawable(null);
     								}
                            }
             			 }
             		  }
             		  
             		  
             	  }
			}
		});
		
		// The "0" key. Digits are kept as characters and never parsed as numbers, so a code with a
		// leading zero such as "0123" still compares correctly.
		btnzero.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				if(code1.getDrawable()==null)
             	  {
             		   code1.setImageResource(R.drawable.codeimage1);
             		  Glob.confirmpasscode="0";
             	  }
             	  else 
             	  {
             		  if(code2.getDrawable()==null)
             		  {
          				code2.setImageResource(R.drawable.codeimage1);
          				Glob.confirmpasscode=Glob.confirmpasscode+"0";
                       }
             		  else
             		  {
             			 if(code3.getDrawable()==null)
                  		  {
              				code3.setImageResource(R.drawable.codeimage1);
              				 Glob.confirmpasscode=Glob.confirmpasscode+"0";
                        }
             			 else
             			 {
             				 if(code4.getDrawable()==null)
                      		  {
                  				code4.setImageResource(R.drawable.codeimage1);
                  				 Glob.confirmpasscode=Glob.confirmpasscode+"0";
                  				if(Glob.passcode.equals(Glob.confirmpasscode))
     							{
                					Intent securityquestion=new Intent(getApplicationContext(),SecurityQuestionActivity.class);
     								securityquestion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     								startActivity(securityquestion);
     								finish();
     								 } else
     								{
     								
     								animationdot();
     								code1.setImageDrawable(null);
     								code2.setImageDrawable(null);
     								code3.setImageDrawable(null);
     								code4.setImageDrawable(null);
     								}
                            }
             			 }
             		  }
             		  
             		  
             	  }
			}
		});
		
		// Works from the right: it finds the last filled dot, empties it and cuts confirmpasscode
		// to the number of dots still filled. Example: with dots 1 to 3 filled and "123" stored,
		// code4 is empty and code3 is filled, so the string becomes substring(0,2) = "12" and
		// code3 is cleared.
		btnbackspace.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrateOnKeyPress();
				// Checks run from dot 4 down to dot 1, mirroring the left-to-right fill order of
				// the digit keys.
				if(code4.getDrawable()==null)
             	  {
             		  if(code3.getDrawable()==null)
             		  {
             			  if(code2.getDrawable()==null)
                 		  {
             				  // With nothing entered, the press only vibrates and no substring is
             				  // taken.
             				  if(code1.getDrawable()!=null)
             				  {
             					  // One dot filled means one character, so emptying the string is
             					  // the same as keeping zero characters.
             					  Glob.confirmpasscode="";
             					  code1.setImageDrawable(null);
             				  }
                 			  
                    		   }
             			  else
             			  {
             				  // substring(0,n) needs confirmpasscode to hold at least n
             				  // characters. That holds as long as every filled dot was set by a
             				  // digit key that also wrote to the string.
             				  Glob.confirmpasscode=Glob.confirmpasscode.substring(0,1);
             				  code2.setImageDrawable(null);
             			  }
             		  }
             		  else
             		  {
             			  Glob.confirmpasscode=Glob.confirmpasscode.substring(0,2);
             			  code3.setImageDrawable(null);
             		  }
             	  }
             	  else 
             	  {
             		 // Reached only when all four dots show a drawable. It keeps the first three
             		 // digits and empties the last slot.
             		 Glob.confirmpasscode=Glob.confirmpasscode.substring(0,3);
             		  code4.setImageDrawable(null);
             	  }
			}
		});
		
		// Cancel resets both the dots and the string in one step, and unlike the other keys it
		// does not vibrate.
		btncancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				code1.setImageDrawable(null);
				code2.setImageDrawable(null);
				code3.setImageDrawable(null);
				code4.setImageDrawable(null);
				// Emptying the string keeps it in step with the now empty dots, so the next
				// digit's assignment starts from a clean state either way.
				Glob.confirmpasscode="";
			}
		});
		
	}
	
	/**
	 * Vibration needs the VIBRATE permission in the manifest. It is used here as key-press
	 * feedback.
	 */
	protected void vibrateOnKeyPress() {
		// The vibrator is looked up on every key press. The call runs on the UI thread inside each
		// listener.
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		 
		// Vibrate for 100 milliseconds
		vibrator.vibrate(100);
	}
	
	/**
	 * Plays the shake animation on the view with id codeimage. It is called only from the mismatch
	 * branch of the digit keys.
	 */
	protected void animationdot()
	{
		// This Thread object is never started. It is passed to runOnUiThread only as a Runnable,
		// so run executes on the UI thread, where view animations are started.
		Thread thread = new Thread() {
			public void run() {
				// Loads R.anim.shake afresh on each call, so a new Animation object plays for
				// every failed entry.
				Animation animShake = AnimationUtils.loadAnimation(ConfirmPassCodeActivity.this, R.anim.shake);
       			findViewById(R.id.codeimage).startAnimation(animShake);
			}
		};
		// Shake the code dots on the UI thread
		runOnUiThread(thread);
		
	}
	
	/**
	 * Replaces the default back handling: it sends a broadcast and then closes this screen.
	 */
	@Override
	public void onBackPressed() {
		// The intent carries only the action string "ACTION_CLOSE", so a receiver gets it only if
		// its filter registers exactly that string.
		sendBroadcast(new Intent("ACTION_CLOSE"));
		// Runs after the broadcast is sent, which removes this activity from the back stack.
		finish();
		
	}
	}
