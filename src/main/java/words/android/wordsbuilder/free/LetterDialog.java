/*
 * Picker screen that lays out one LetterButton per entry, A to Z plus "?", and returns the tapped
 * letter. Every tap finishes with RESULT_OK, but the intent carries "selectedletter" only for a
 * non-empty letter, so callers must allow for it being absent.
 */
package words.android.wordsbuilder.free;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.wordscheat.util.LetterButton;

public class LetterDialog extends Base {
	private View.OnClickListener mListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The cast holds because onInit attaches mListener only to LetterButton views.
			LetterButton lb=(LetterButton)v;
			String letter=lb.GetLetter();
			
			Intent i=new Intent();
			
			
			if(letter!=null&&letter.length()>0)
			{
				i.putExtra("selectedletter", letter);
			}
			
			setResult(RESULT_OK,i);
			
			finish();
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.letter_dialog);
		onInit();
	}

	@Override
	public void onInit() {
		String[] letter={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P"
				,"Q","R","S","T","U","V","W","X","Y","Z","?"};
		Display display = getWindowManager().getDefaultDisplay(); 
		// Each button gets a sixth of the screen width, so a row of five fits with room left; on a
		// 480-pixel display each is 80 pixels, 400 in all.
		int width = display.getWidth()/6;
		Button btn=null;
		LinearLayout layout=(LinearLayout) findViewById(R.id.layoutAE);
		// Rows take indices 0–4, 5–9, 10–14, 15–19 and 20–24 in fives, and the last row, 25–26,
		// holds Z and "?".
		for(int i=0;i<5;i++)
		{
			btn=new LetterButton(LetterDialog.this, letter[i], width, mListener);
			layout.addView(btn);
		}
		layout=(LinearLayout) findViewById(R.id.layoutFJ);
		for(int i=5;i<10;i++)
		{
			btn=new LetterButton(LetterDialog.this, letter[i], width, mListener);
			layout.addView(btn);
		}
		layout=(LinearLayout) findViewById(R.id.layoutKO);
		for(int i=10;i<15;i++)
		{
			btn=new LetterButton(LetterDialog.this, letter[i], width, mListener);
			layout.addView(btn);
		}
		layout=(LinearLayout) findViewById(R.id.layoutPT);
		for(int i=15;i<20;i++)
		{
			btn=new LetterButton(LetterDialog.this, letter[i], width, mListener);
			layout.addView(btn);
		}
		layout=(LinearLayout) findViewById(R.id.layoutUY);
		for(int i=20;i<25;i++)
		{
			btn=new LetterButton(LetterDialog.this, letter[i], width, mListener);
			layout.addView(btn);
		}
		layout=(LinearLayout) findViewById(R.id.layoutZ);
		for(int i=25;i<27;i++)
		{
			btn=new LetterButton(LetterDialog.this, letter[i], width, mListener);
			layout.addView(btn);
		}
	}
}
