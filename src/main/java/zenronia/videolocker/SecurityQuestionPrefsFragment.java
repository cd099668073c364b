package zenronia.videolocker;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * The five security answers, each a text entry that is stored under its key in the
 * "QuestionAnswer" preferences, where SecurityQuestionActivity reads them on Done.
 */
public class SecurityQuestionPrefsFragment extends PreferenceFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(
				SecurityQuestionActivity.QUESTIONANSWER);
		addPreferencesFromResource(R.xml.securityquestion);
	}
}
