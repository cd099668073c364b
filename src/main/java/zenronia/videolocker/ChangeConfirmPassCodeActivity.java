/*
 * Runs a full-screen four-digit keypad that asks the user to re-enter a new passcode and saves it
 * only when the two entries match. The four dot images double as the entry cursor: each digit key
 * fills the first dot whose drawable is null and appends its digit to the static
 * Glob.changeconfirmpasscode. Backspace and cancel empty dots and trim that string in step.
 * Filling the fourth dot compares the text with Glob.changepasscode, which this class reads but
 * never assigns. A match stores the passcode under "passcode" in the QuestionAnswer preferences
 * and returns to SettingActivity; a mismatch shakes the code view and empties the dots.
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
 * The only entry state kept on the instance is the dot views themselves; the digits typed so far
 * live in the static Glob field, so they outlive this instance and are reset only by the first
 * digit of a new entry or by cancel.
 */
public class ChangeConfirmPassCodeActivity extends Activity {
    /**
     * Name of the private preferences file that onCreate opens; the confirmed passcode is written
     * into it under the key "passcode".
     */
    public static final String QUESTIONANSWER = "QuestionAnswer";
    /**
     * The four entry dots, filled left to right. A null drawable marks an empty slot, and the
     * number of filled slots must equal the length of Glob.changeconfirmpasscode, because
     * backspace trims the string by slot position.
     */
    ImageView code1, code2, code3, code4;
    /**
     * Digit keys; each gets its own listener in onCreate that differs only in the digit it writes.
     */
    ImageView btnzero, btnone, btntwo, btnthree, btnfour, btnfive, btnsix,
            btnseven, btneight, btnnine;
    /**
     * Backspace removes the last filled dot and its character; cancel clears every dot and the
     * text.
     */
    ImageView btnbackspace, btncancel;
    Animation animAlpha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this call and the
        // full-screen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.changeconfirmpasscodeactivity);
        // The shared Glob field is assigned here so every key listener below writes through the
        // same preferences object.
        Glob.questionanswersharedpreferences = getSharedPreferences(
                QUESTIONANSWER, MODE_PRIVATE);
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
        // Starting with all four slots empty sets up the rule the listeners rely on: the first
        // null drawable is the next position to fill, whatever source image the layout may give
        // these views.
        code1.setImageDrawable(null);
        code2.setImageDrawable(null);
        code3.setImageDrawable(null);
        code4.setImageDrawable(null);
        // Digit 1. The if/else chain scans the slots in order and fills only the first empty one,
        // so one press adds exactly one digit. The fourth press always ends in either a save or a
        // reset, so the all-filled state does not last between presses.
        btnone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This vibrates on every key press.
                vibrateOnKeyPress();
                // A slot counts as free only while its drawable is null; the setImageResource call
                // below is what marks it as used.
                if (code1.getDrawable() == null) {
                    code1.setImageResource(R.drawable.codeimage1);
                    // The first slot assigns rather than appends, which discards whatever a
                    // previous attempt left in the string; after a mismatch the text still holds
                    // the four wrong digits until this line runs.
                    Glob.changeconfirmpasscode = "1";
                } else if (code2.getDrawable() == null) {
                    code2.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "1";

                } else if (code3.getDrawable() == null) {
                    code3.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "1";

                } else if (code4.getDrawable() == null) {
                    code4.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "1";
                    // Glob.changepasscode must be non-null by the time the fourth digit arrives.
                    // Example: if it holds "1234" and the keys 1, 2, 3, 1 are pressed, the string
                    // grows "1", "12", "123", "1231"; "1231" differs, so the else branch runs.
                    if (Glob.changepasscode
                            .equals(Glob.changeconfirmpasscode)) {
                        // Editing through the Glob preferences object set in onCreate writes to
                        // the QuestionAnswer file; commit writes synchronously, so the new
                        // passcode is stored before SettingActivity starts.
                        Editor questionanswereditor = Glob.questionanswersharedpreferences
                                .edit();
                        questionanswereditor.putString("passcode",
                                Glob.changeconfirmpasscode);
                        questionanswereditor.commit();
                        Intent in = new Intent(getApplicationContext(),
                                SettingActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if a SettingActivity is already in the
                        // task, the activities above it, this one included, are closed.
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ChangeConfirmPassCodeActivity.this.startActivity(in);

                        // finish is still called so this screen leaves even when no
                        // SettingActivity was in the task for the flag to clear back to.
                        ChangeConfirmPassCodeActivity.this.finish();
                    } else {

                        // Mismatch: the shake plays and the dots are emptied, letting the user
                        // retry from the first slot without leaving the screen.
                        animationdot();
                        code1.setImageDrawable(null);
                        code2.setImageDrawable(null);
                        code3.setImageDrawable(null);
                        code4.setImageDrawable(null);

                    }
                }

            }
        });
        // Digit 2; same flow as the digit 1 listener with "2" written instead.
        btntwo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                vibrateOnKeyPress();
                if (code1.getDrawable() == null) {
                    code1.setImageResource(R.drawable.codeimage1);
                    // A fresh "2" replaces any leftover text, for example "1231" from a failed try
                    // becomes "2".
                    Glob.changeconfirmpasscode = "2";
                } else if (code2.getDrawable() == null) {
                    code2.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "2";

                } else if (code3.getDrawable() == null) {
                    code3.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "2";

                } else if (code4.getDrawable() == null) {
                    code4.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "2";
                    // Example: with Glob.changepasscode set to "2222", four presses of this key
                    // build "2", "22", "222", "2222", which matches and is saved.
                    if (Glob.changepasscode
                            .equals(Glob.changeconfirmpasscode)) {
                        Editor questionanswereditor = Glob.questionanswersharedpreferences
                                .edit();
                        questionanswereditor.putString("passcode",
                                Glob.changeconfirmpasscode);
                        questionanswereditor.commit();
                        Intent in = new Intent(getApplicationContext(),
                                SettingActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ChangeConfirmPassCodeActivity.this.startActivity(in);

                        ChangeConfirmPassCodeActivity.this.finish();
                    } else {

                        animationdot();
                        code1.setImageDrawable(null);
                        code2.setImageDrawable(null);
                        code3.setImageDrawable(null);
                        code4.setImageDrawable(null);

                    }
                }
            }
        });
        // Digit 3; identical flow with "3".
        btnthree.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                vibrateOnKeyPress();
                if (code1.getDrawable() == null) {
                    code1.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = "3";
                } else if (code2.getDrawable() == null) {
                    code2.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "3";

                } else if (code3.getDrawable() == null) {
                    code3.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "3";

                } else if (code4.getDrawable() == null) {
                    code4.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "3";
                    // The preference write and navigation below happen only on an exact
                    // character-by-character match of the two strings.
                    if (Glob.changepasscode
                            .equals(Glob.changeconfirmpasscode)) {
                        Editor questionanswereditor = Glob.questionanswersharedpreferences
                                .edit();
                        questionanswereditor.putString("passcode",
                                Glob.changeconfirmpasscode);
                        questionanswereditor.commit();
                        Intent in = new Intent(getApplicationContext(),
                                SettingActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ChangeConfirmPassCodeActivity.this.startActivity(in);

                        ChangeConfirmPassCodeActivity.this.finish();
                    } else {

                        animationdot();
                        code1.setImageDrawable(null);
                        code2.setImageDrawable(null);
                        code3.setImageDrawable(null);
                        code4.setImageDrawable(null);

                    }
                }
            }
        });
        // Digit 4; identical flow with "4".
        btnfour.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                vibrateOnKeyPress();
                if (code1.getDrawable() == null) {
                    code1.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = "4";
                } else if (code2.getDrawable() == null) {
                    code2.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "4";

                } else if (code3.getDrawable() == null) {
                    code3.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "4";

                } else if (code4.getDrawable() == null) {
                    code4.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "4";
                    if (Glob.changepasscode
                            .equals(Glob.changeconfirmpasscode)) {
                        Editor questionanswereditor = Glob.questionanswersharedpreferences
                                .edit();
                        questionanswereditor.putString("passcode",
                                Glob.changeconfirmpasscode);
                        questionanswereditor.commit();
                        Intent in = new Intent(getApplicationContext(),
                                SettingActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ChangeConfirmPassCodeActivity.this.startActivity(in);

                        ChangeConfirmPassCodeActivity.this.finish();
                    } else {

                        animationdot();
                        code1.setImageDrawable(null);
                        code2.setImageDrawable(null);
                        code3.setImageDrawable(null);
                        code4.setImageDrawable(null);

                    }
                }
            }
        });
        // Digit 5; identical flow with "5".
        btnfive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                vibrateOnKeyPress();
                if (code1.getDrawable() == null) {
                    code1.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = "5";

                } else if (code2.getDrawable() == null) {
                    code2.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "5";

                } else if (code3.getDrawable() == null) {
                    code3.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "5";

                } else if (code4.getDrawable() == null) {
                    code4.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "5";
                    if (Glob.changepasscode
                            .equals(Glob.changeconfirmpasscode)) {
                        Editor questionanswereditor = Glob.questionanswersharedpreferences
                                .edit();
                        questionanswereditor.putString("passcode",
                                Glob.changeconfirmpasscode);
                        questionanswereditor.commit();
                        // getApplicationContext only supplies the Intent's context; startActivity
                        // is called on this activity, so SettingActivity is launched from the
                        // current task.
                        Intent in = new Intent(getApplicationContext(),
                                SettingActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ChangeConfirmPassCodeActivity.this.startActivity(in);

                        ChangeConfirmPassCodeActivity.this.finish();
                    } else {

                        animationdot();
                        code1.setImageDrawable(null);
                        code2.setImageDrawable(null);
                        code3.setImageDrawable(null);
                        code4.setImageDrawable(null);

                    }
                }
            }
        });
        // Digit 6; identical flow with "6".
        btnsix.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                vibrateOnKeyPress();
                if (code1.getDrawable() == null) {
                    code1.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = "6";
                } else if (code2.getDrawable() == null) {
                    code2.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "6";

                } else if (code3.getDrawable() == null) {
                    code3.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "6";

                } else if (code4.getDrawable() == null) {
                    code4.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "6";
                    if (Glob.changepasscode
                            .equals(Glob.changeconfirmpasscode)) {
                        Editor questionanswereditor = Glob.questionanswersharedpreferences
                                .edit();
                        questionanswereditor.putString("passcode",
                                Glob.changeconfirmpasscode);
                        questionanswereditor.commit();
                        Intent in = new Intent(getApplicationContext(),
                                SettingActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ChangeConfirmPassCodeActivity.this.startActivity(in);

                        ChangeConfirmPassCodeActivity.this.finish();
                    } else {

                        animationdot();
                        // The string is not cleared on a mismatch. The next digit's first-slot
                        // assignment resets it, and backspace finds no filled dot, so it leaves
                        // the text alone.
                        code1.setImageDrawable(null);
                        code2.setImageDrawable(null);
                        code3.setImageDrawable(null);
                        code4.setImageDrawable(null);

                    }
                }
            }
        });
        // Digit 7; identical flow with "7".
        btnseven.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                vibrateOnKeyPress();
                if (code1.getDrawable() == null) {
                    code1.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = "7";
                } else if (code2.getDrawable() == null) {
                    code2.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "7";

                } else if (code3.getDrawable() == null) {
                    code3.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "7";

                } else if (code4.getDrawable() == null) {
                    code4.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "7";
                    // The entry always has exactly four characters when compared, so if
                    // Glob.changepasscode is not four characters long, no entry can match here.
                    if (Glob.changepasscode
                            .equals(Glob.changeconfirmpasscode)) {
                        Editor questionanswereditor = Glob.questionanswersharedpreferences
                                .edit();
                        questionanswereditor.putString("passcode",
                                Glob.changeconfirmpasscode);
                        questionanswereditor.commit();
                        Intent in = new Intent(getApplicationContext(),
                                SettingActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ChangeConfirmPassCodeActivity.this.startActivity(in);

                        ChangeConfirmPassCodeActivity.this.finish();
                    } else {

                        animationdot();
                        code1.setImageDrawable(null);
                        code2.setImageDrawable(null);
                        code3.setImageDrawable(null);
                        code4.setImageDrawable(null);

                    }
                }
            }
        });
        // Digit 8; identical flow with "8".
        btneight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                vibrateOnKeyPress();
                if (code1.getDrawable() == null) {
                    code1.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = "8";
                } else if (code2.getDrawable() == null) {
                    code2.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "8";

                } else if (code3.getDrawable() == null) {
                    code3.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "8";

                } else if (code4.getDrawable() == null) {
                    code4.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "8";
                    if (Glob.changepasscode
                            .equals(Glob.changeconfirmpasscode)) {
                        Editor questionanswereditor = Glob.questionanswersharedpreferences
                                .edit();
                        questionanswereditor.putString("passcode",
                                Glob.changeconfirmpasscode);
                        questionanswereditor.commit();
                        Intent in = new Intent(getApplicationContext(),
                                SettingActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ChangeConfirmPassCodeActivity.this.startActivity(in);

                        ChangeConfirmPassCodeActivity.this.finish();
                    } else {

                        animationdot();
                        code1.setImageDrawable(null);
                        code2.setImageDrawable(null);
                        code3.setImageDrawable(null);
                        code4.setImageDrawable(null);

                    }
                }
            }
        });
        // Digit 9; identical flow with "9".
        btnnine.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                vibrateOnKeyPress();
                if (code1.getDrawable() == null) {
                    code1.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = "9";
                } else if (code2.getDrawable() == null) {
                    code2.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "9";

                } else if (code3.getDrawable() == null) {
                    code3.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "9";

                } else if (code4.getDrawable() == null) {
                    code4.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "9";
                    if (Glob.changepasscode
                            .equals(Glob.changeconfirmpasscode)) {
                        Editor questionanswereditor = Glob.questionanswersharedpreferences
                                .edit();
                        questionanswereditor.putString("passcode",
                                Glob.changeconfirmpasscode);
                        questionanswereditor.commit();
                        Intent in = new Intent(getApplicationContext(),
                                SettingActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ChangeConfirmPassCodeActivity.this.startActivity(in);

                        ChangeConfirmPassCodeActivity.this.finish();
                    } else {

                        animationdot();
                        code1.setImageDrawable(null);
                        code2.setImageDrawable(null);
                        code3.setImageDrawable(null);
                        code4.setImageDrawable(null);

                    }
                }
            }
        });
        // Digit 0. Digits are kept as text, so a leading zero survives: "0123" is stored and
        // compared as four characters, not as the number 123.
        btnzero.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                vibrateOnKeyPress();
                if (code1.getDrawable() == null) {
                    code1.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = "0";
                } else if (code2.getDrawable() == null) {
                    code2.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "0";

                } else if (code3.getDrawable() == null) {
                    code3.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "0";

                } else if (code4.getDrawable() == null) {
                    code4.setImageResource(R.drawable.codeimage1);
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            + "0";
                    if (Glob.changepasscode
                            .equals(Glob.changeconfirmpasscode)) {
                        Editor questionanswereditor = Glob.questionanswersharedpreferences
                                .edit();
                        questionanswereditor.putString("passcode",
                                Glob.changeconfirmpasscode);
                        questionanswereditor.commit();
                        Intent in = new Intent(getApplicationContext(),
                                SettingActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ChangeConfirmPassCodeActivity.this.startActivity(in);

                        ChangeConfirmPassCodeActivity.this.finish();
                    } else {

                        animationdot();
                        code1.setImageDrawable(null);
                        code2.setImageDrawable(null);
                        code3.setImageDrawable(null);
                        code4.setImageDrawable(null);

                    }
                }
            }
        });
        // Removes the rightmost filled dot by testing the slots from the fourth down, then trims
        // the string to the number of slots left. With no dot filled, only the vibration happens.
        btnbackspace.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                vibrateOnKeyPress();
                if (code4.getDrawable() == null) {
                    if (code3.getDrawable() == null) {
                        if (code2.getDrawable() == null) {
                            if (code1.getDrawable() != null) {
                                // Only the first slot was filled, so the text becomes empty.
                                Glob.changeconfirmpasscode = "";
                                code1.setImageDrawable(null);
                            }
                        } else {
                            // Two digits down to one, for example "47" becomes "4". The substring
                            // call relies on the text having at least as many characters as there
                            // were filled dots.
                            Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                                    .substring(0, 1);
                            code2.setImageDrawable(null);
                        }
                    } else {
                        // Three digits down to two, for example "478" becomes "47".
                        Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                                .substring(0, 2);
                        code3.setImageDrawable(null);
                    }
                } else {
                    // Keeps the first three characters for the case where all four dots are
                    // filled.
                    Glob.changeconfirmpasscode = Glob.changeconfirmpasscode
                            .substring(0, 3);
                    code4.setImageDrawable(null);
                }

            }
        });
        // Clears every dot and the text in one step; unlike the digit and backspace keys, it does
        // not vibrate.
        btncancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                code1.setImageDrawable(null);
                code2.setImageDrawable(null);
                code3.setImageDrawable(null);
                code4.setImageDrawable(null);
                Glob.changeconfirmpasscode = "";

            }
        });

    }

    /**
     * Key-press feedback for digits and backspace.
     * vibrate(long) takes milliseconds, and using it needs the VIBRATE permission.
     */
    protected void vibrateOnKeyPress() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 100 milliseconds
        v.vibrate(100);
    }

    /**
     * Plays the shake animation on the view with id codeimage. The Thread object is never started:
     * runOnUiThread only uses it as a Runnable, so run() executes on the UI thread, where view
     * animation must happen. Because the caller is a click listener already on the UI thread, the
     * Runnable runs at once.
     */
    protected void animationdot() {
        Thread t = new Thread() {
            public void run() {
                // The animation is loaded fresh on each mismatch, so each failure replays it from
                // the start.
                Animation myAnim = AnimationUtils.loadAnimation(
                        ChangeConfirmPassCodeActivity.this, R.anim.shake);

                ChangeConfirmPassCodeActivity.this.findViewById(
                        R.id.codeimage).startAnimation(myAnim);
            }
        };
        runOnUiThread(t);

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: a broadcast with the action string ACTION_CLOSE
        // goes to any receiver registered for it, then this screen closes. The typed digits in
        // Glob are left as they are.
        sendBroadcast(new Intent("ACTION_CLOSE"));
        finish();
    }
}
