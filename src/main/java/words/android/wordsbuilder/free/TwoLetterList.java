/*
 * Shows the two-letter layout only; onInit is empty, so nothing else is set up.
 */
package words.android.wordsbuilder.free;

import android.os.Bundle;

public class TwoLetterList extends Base {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twoletter);
		onInit();
	}

	@Override
	public void onInit() {

	}

}
