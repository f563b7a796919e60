/*
 * Start screen: tapping the logo runs the database import and opens Main on success, and the
 * tutorial button replaces this screen with Tutorial.
 */
package words.android.wordsbuilder.free;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

public class Intro extends Base {
	/**
	 * Created while the activity is built on the main thread, so importing runs there after its
	 * delay.
	 */
	private Handler handler=new Handler();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);
		onInit();
	}
	@Override
	public void onClick(View v) { 
		
		if(v.getId()==R.id.ivLogo)
		{
			this.StartImport(handler);
		}
		if(v.getId()==R.id.btnTutorial)
		{
			this.GoTo(Tutorial.class,true,null);	
		}
	}
	@Override
	public void onInit() {
		
		this.InitImageButton(new ButtonEntity[]{
				new ButtonEntity(R.id.btnTutorial,true)});
		
		ImageView ivLogo=(ImageView) findViewById(R.id.ivLogo);
		ivLogo.setOnClickListener(Intro.this);
		
	}
	
	
}
