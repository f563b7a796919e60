/*
 * Base activity that the app's screens extend, bundling toasts, navigation, progress and alert
 * dialogs, button wiring and the database startup step. onCreate makes the shared dbHelper and
 * onDestroy closes it, so subclasses must call super.onCreate before using it. Subclasses set a
 * content view, then call InitButton or InitImageButton so this activity becomes the click
 * listener and clicks reach their onClick override. StartImport shows a spinner and posts
 * importing, which checks the database and on success opens Main and finishes the current screen.
 */
package words.android.wordsbuilder.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.wordscheat.util.DBHelper;
import com.android.wordscheat.util.ErrorHelper;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Base extends Activity implements View.OnClickListener,AdListener{
 /**
  * Holds only the latest dialog from ShowProgress; each call replaces it, so HideProgress
  * dismisses only that one.
  */
 protected ProgressDialog pbarDialog;
 protected AdView adView;
 protected DBHelper dbHelper;
 
 
 protected void Toast(String msg,boolean isLong)
 {
	 Toast.makeText(getApplicationContext(), msg,isLong?Toast.LENGTH_LONG:Toast.LENGTH_SHORT).show();
 }
 /**
  * Starts Next_Class from this activity, copying extras in only when non-null; with finishMe true
  * this screen is finished right after, so Back will not return to it.
  */
 protected void GoTo(Class<?> Next_Class,boolean finishMe,Bundle extras)
 {
	Intent i=new Intent(Base.this,Next_Class);
	if(extras!=null)
	{
		i.putExtras(extras);
	}
	startActivity(i);
	if(finishMe)
	{
		finish();
	}
 }
 
 @Override
 public void onCreate(Bundle savedInstanceState) {
 	super.onCreate(savedInstanceState);
 	// Made with the base context; subclass queries and the importing check all use this one
 	// instance.
 	dbHelper=new DBHelper(this.getBaseContext());
 }
 
 protected void ShowProgress(String msg,boolean cancelable,DialogInterface.OnCancelListener listener)
 {
	 pbarDialog=new ProgressDialog(Base.this);
	 pbarDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	 pbarDialog.setMessage(msg);
	 pbarDialog.setCancelable(cancelable);
	 if(listener!=null)
	 {
		 pbarDialog.setOnCancelListener(listener);
	 }
	 pbarDialog.show();
 }
 protected void HideProgress()
 {
	if(pbarDialog!=null)
	{
		pbarDialog.dismiss();
	}
 }
 /**
  * When et is given, it is wrapped in a vertical layout with 10px side margins. The positive
  * button appears only with a non-null okListener. The negative button always appears, and with a
  * null noListener it just dismisses the dialog.
  */
 protected void ShowDialog(String title,String msg,EditText et,String okText,String noText,
		 DialogInterface.OnClickListener okListener,DialogInterface.OnClickListener noListener
		 )
 {
	 AlertDialog.Builder alert=new AlertDialog.Builder(this);
	 alert.setTitle(title);
	 alert.setMessage(msg);
	 if(et!=null)
	 {
		 LinearLayout ll=new LinearLayout(this);
		 ll.setOrientation(LinearLayout.VERTICAL);
		 LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
				 LinearLayout.LayoutParams.MATCH_PARENT,
				 LinearLayout.LayoutParams.WRAP_CONTENT
				 );
		 layoutParams.setMargins(10, 0, 10, 0);
		 ll.addView(et,layoutParams);
		 alert.setView(ll);
	 }
	 if(okListener!=null)
	 {	 
		 alert.setPositiveButton(okText, okListener);		
	 }
	 if(noListener!=null)
	 {		 
		 alert.setNegativeButton(noText, noListener);
	 }
	 else
	 {
		 alert.setNegativeButton(noText, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
			}
		});
	 }
	 alert.show();
 }
 
 @Override
 public void onClick(View v) {
	
	
 }
 
 /**
  * For each entity, looks up the Button by id in the current content view and, when IsClick is
  * true, makes this activity its listener; setContentView must run first, or the lookup returns
  * null and setting the listener throws NullPointerException.
  */
 protected void InitButton(ButtonEntity[] btns)
 {
	 for(int i=0;i<btns.length;i++)
	 SetButton(btns[i].ButtonId,btns[i].IsClick);
 }
 private Button SetButton(int btnID,boolean isClick)
 {
	 Button btn=(Button) findViewById(btnID);
	 if(isClick)
	 btn.setOnClickListener(this);
	 return btn;
 }
 
 /**
  * Same as InitButton for ImageButton ids; a view of another type fails the cast with
  * ClassCastException.
  */
 protected void InitImageButton(ButtonEntity[] btns)
 {
	 for(int i=0;i<btns.length;i++)
	 SetImageButton(btns[i].ButtonId,btns[i].IsClick);
 }
 private ImageButton SetImageButton(int btnID,boolean isClick)
 {
	 ImageButton btn=(ImageButton) findViewById(btnID);
	 if(isClick)
	 btn.setOnClickListener(this);
	 return btn;
 }
 /**
  * Pairs a view id with whether this activity should get its clicks; as an inner class it is
  * created from an instance of Base or a subclass.
  */
 protected class ButtonEntity
 {
	 protected int ButtonId;
	 protected boolean IsClick;
	 protected ButtonEntity(int buttonId,boolean isClick)
	 {
		 ButtonId=buttonId;
		 IsClick=isClick;
	 }
 }
 public void onInit()
 {
	 
 }
 
	
/**
 * Runs on the handler's thread. If the database check fails, the error is shown, progress is
 * hidden and this activity stays; otherwise Main opens, finishing this activity.
 */
public Runnable importing=new Runnable() {
		
		@Override
		public void run() {
		
				try {
					dbHelper.CheckCreateOpenDataBase();
				} catch (Exception e) {
					ErrorHelper.ShowError(Base.this, "Error", e.getMessage(), "OK", null);
					HideProgress();
					return;
				}
				
				HideProgress();
				GoTo(Main.class,true,null);
			
				
		}
	};

/**
 * The spinner is shown before the post so it stays up through the 1000 ms delay and the database
 * check, and importing hides it on both outcomes.
 */
public void StartImport(Handler handler) {
	ShowProgress("Initializing,please wait...", false, new DialogInterface.OnCancelListener() {
		
		@Override
		public void onCancel(DialogInterface dialog) {
			Base.this.HideProgress();
		}
	});
	handler.postDelayed(importing, 1000);
}
 @Override
 public void onDismissScreen(Ad arg0) {
 }
 @Override
 public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
 }
 @Override
 public void onLeaveApplication(Ad arg0) {
 }
 @Override
 public void onPresentScreen(Ad arg0) {
 }
 @Override
 public void onReceiveAd(Ad arg0) {
 }
 @Override
 public void onResume() {
 	super.onResume();
 }
 @Override
 public void onPause() {
 	super.onPause();
 }
 @Override
 public void onStop() {
 	super.onStop();
 }
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	if(keyCode==KeyEvent.KEYCODE_BACK)
	finish(); 
	return super.onKeyDown(keyCode, event);

 }
 @Override
 protected void onDestroy() {
	// Releases the helper made in onCreate, then stops any ad load on adView, which is only set by
	// a subclass.
	super.onDestroy();
	if(dbHelper!=null)
	{
		dbHelper.close();
	}
	if(adView!=null)
	{
		adView.stopLoading();
	}
 }
}
