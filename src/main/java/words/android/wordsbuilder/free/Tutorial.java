/*
 * Shows the tutorial screen, and its Start button calls StartImport with this activity's handler.
 * When launched with showStartButton false, as Main's about menu does, the button is hidden and
 * back just finishes.
 */
package words.android.wordsbuilder.free;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class Tutorial extends Base {
	private Handler handler = new Handler();
	private boolean showButton = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial);
		onInit();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnStart) {
			StartImport(handler);
		}
	}

	@Override
	public void onInit() {
		InitButton(new ButtonEntity[] { new ButtonEntity(
				R.id.btnStart, true) });
		Bundle b = getIntent().getExtras();
		if(b != null && b.containsKey("showStartButton")){
			showButton = b.getBoolean("showStartButton");
		}
		if(!showButton){
			Button btnStart = (Button)findViewById(R.id.btnStart);
			btnStart.setVisibility(View.GONE);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// With the button shown, back goes to Intro instead of returning.
			if(showButton){
				GoTo(Intro.class, true, null);
			}else{
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}
