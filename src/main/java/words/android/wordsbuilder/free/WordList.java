/*
 * Shows the words a search finds for the "base" and "pattern" intent extras, either as a list or
 * as a "No words found!" message. Two buttons each open another installed app by its explicit
 * component name. Before each launch, a notification is posted whose tap reopens Main with the
 * current search extras. Pressing back returns RESULT_OK and closes the screen.
 */
package words.android.wordsbuilder.free;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.wordscheat.util.ErrorHelper;
import com.android.wordscheat.util.QueryHelper;
import com.android.wordscheat.util.WordListAdapter;

import java.util.ArrayList;

public class WordList extends Base {
	
	/**
	 * Because the ID is fixed, each new notification replaces the previous one instead of adding
	 * another.
	 */
	private final int SIMPLE_NOTIFICATION_ID = 98765;
	private NotificationManager mNotificationManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_list);
		onInit();
	}
	
	public void onInit(){
		InitImageButton(new ButtonEntity[]{
				new ButtonEntity(R.id.btnGoToWordsWithFriends, true),
				new ButtonEntity(R.id.btnWordfeud, true)
		});
		try{
			// If this throws, an error dialog is shown, but the query below still runs.
			dbHelper.CheckCreateOpenDataBase();
		}catch(Exception ex){
			ErrorHelper.ShowError(this, "Error", ex.getMessage(), "OK", null);
		}  
		QueryHelper queryHelper = new QueryHelper(dbHelper);  
		Bundle b = getIntent().getExtras();
		ArrayList<String> words = null;
		TextView tvNoResult = (TextView) findViewById(R.id.tvNoResult);
        // The extras need both keys. If either is missing, the list stays unset and the message is
        // shown.
        if(b != null && b.containsKey("base") && b.containsKey("pattern")){
        	String base = b.getString("base");
        	String pattern = b.getString("pattern");
        	words = queryHelper.Query(base, pattern);
        	// A null result and an empty list are both handled as no result.
        	if(words != null && words.size() > 0){
        		tvNoResult.setVisibility(View.GONE);
        		ListView lstResult = (ListView) findViewById(R.id.lstResult);
        		WordListAdapter adapter = new WordListAdapter(this, R.layout.word_item, words); 
        		adapter.setNotifyOnChange(true);  
        		lstResult.setAdapter(adapter);
        	}else{
        		tvNoResult.setVisibility(View.VISIBLE);
        		tvNoResult.setText("No words found!");
        	}
		}else{
			tvNoResult.setVisibility(View.VISIBLE);
			tvNoResult.setText("No words found!");
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btnGoToWordsWithFriends){
			try{
				// The notification is posted before startActivity. If the target app is missing,
				// startActivity throws and a toast appears, but the notification has already been
				// posted.
				ShowNotification();
				Intent i = new Intent();
				ComponentName n = new ComponentName("com.zynga.words", "com.zynga.words.menu.GameListActivity");
				i.setComponent(n);
				startActivity(i);
			}catch(Exception ex){
				Toast("'Words with friends' is not found!"	, true);
			}
		}
		if(v.getId() == R.id.btnWordfeud){
			try{
				ShowNotification();
				Intent i = new Intent();
				ComponentName n = new ComponentName("com.hbwares.wordfeud", "com.hbwares.wordfeud.lib.WordFeudActivity");
				i.setComponent(n);
				startActivity(i);
			} catch (Exception e) {
				Toast("'Wordfeud' is not found!"	, true);
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// The result carries no data intent, only the OK code.
			setResult(Activity.RESULT_OK,null);
			finish();
		}
		
		return super.onKeyDown(keyCode, event);
	}
	 
	
	// Posts a notification that leads back to this app with the current search extras.
	private void ShowNotification() {
		 mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		 
		 Notification notifyDetails  = new Notification(R.drawable.logo,
				 "Words Builder For Friends", System.currentTimeMillis());
		 Context context = getApplicationContext();
		 CharSequence contentTitle = "Words Builder For Friends";
		 CharSequence contentText = "Switch to words builder for friends";
          
		 Intent notifyIntent = new Intent(context, Main.class);
		 
		 Bundle b = getIntent().getExtras();
		 // A positive gameId takes priority over base and pattern. For example, gameId 0 fails
		 // this test, so base and pattern are forwarded if both are present.
		 if(b != null && b.containsKey("gameId") && b.getInt("gameId") > 0){
			 notifyIntent.putExtra("gameId", b.getInt("gameId"));
		 }else if(b != null && b.containsKey("base") && b.containsKey("pattern")){
			 notifyIntent.putExtra("base", b.getString("base"));
			 notifyIntent.putExtra("pattern", b.getString("pattern"));
		 }
		 PendingIntent intent = PendingIntent.getActivity(this, 0, 
				 notifyIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
		 
		 notifyDetails.setLatestEventInfo(context, contentTitle, contentText, intent);
		 // Posting under the same ID replaces any earlier notification from this screen.
		 mNotificationManager.notify(SIMPLE_NOTIFICATION_ID, notifyDetails);  
	} 
}
