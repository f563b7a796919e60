/*
 * Lets the user type a set of given letters, build a row of pattern letter buttons and list the
 * words that fit both in a full-screen popup. onInit starts the screen in one of three ways: a
 * stored game named by "gameId", an unsaved "base" and "pattern" pair such as ShowNotification
 * sends, or a blank five-slot pattern. The query button validates the letters and joins the
 * pattern from the buttons. It then either updates the tracked game or offers to save it, and in
 * both cases ends in ShowResultDialog, which posts the querying runnable. Letter buttons open
 * LetterDialog for result 9999, and onActivityResult writes the chosen letter back to the button
 * whose id is in _selectedBtnId. The fields base, pattern, _gameId, _isEdit and _gameEntity carry
 * state between these callbacks.
 */
package words.android.wordsbuilder.free;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.wordscheat.entity.GameEntity;
import com.android.wordscheat.util.ErrorHelper;
import com.android.wordscheat.util.LetterButton;
import com.android.wordscheat.util.QueryHelper;
import com.android.wordscheat.util.WordListAdapter;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;

public class Main extends Base {
	/**
	 * Count shown in tvLetterCount; imgAdd and imgMinus change it by one, LoadGame sets it to the
	 * pattern length and CleanPattern sets it to 5.
	 */
	private int _letterCount;
	private LinearLayout layoutLetter;
	private TextView tvLetterCount;
	/**
	 * When true and _gameId is above zero, a query overwrites the stored game instead of prompting
	 * to save a new one.
	 */
	private boolean _isEdit = false;
	private int _gameId = 0;
	private GameEntity _gameEntity;
	private Button btnQuery;
	private int _screenWidth;
	private int _screenHeight;
	/**
	 * Id of the last letter button tapped; onActivityResult looks this id up in layoutLetter when
	 * LetterDialog returns.
	 */
	private static int _selectedBtnId;
	private PopupWindow popup;
	/**
	 * The last validated given letters; querying and ShowNotification both read it after onClick
	 * sets it.
	 */
	private String base;
	private String pattern;
	/**
	 * Source of view ids for letter buttons, starting from 1000, so each button in the row has its
	 * own id for findViewById to resolve.
	 */
	private int _newId;
	/**
	 * Back presses since the last resume: the first only warns, the second finishes.
	 */
	private int countToQuit = 0;
	private NotificationManager mNotificationManager;
	/**
	 * The same id is used to notify and to cancel, so onResume removes the notification that
	 * ShowNotification posted.
	 */
	private final int SIMPLE_NOTIFICATION_ID = 98765;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call stays
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		onInit();
	}

	/**
	 * One handler for every wired view; each branch tests a different id, so one click runs at
	 * most one branch.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.btnQuery) {
			EditText etLetters = (EditText) findViewById(R.id.etQuery);
			base = etLetters.getText().toString().trim();
			// The text is trimmed first, so input of only spaces fails validation.
			if (!validate(base)) {
				Toast("You must given letter, only letters and * are allowed.",
						false);
				return;
			}
			// get pattern
			layoutLetter = (LinearLayout) findViewById(R.id.layoutLetter);
			// The pattern is built from each LetterButton's letter in row order, and other child
			// views are skipped; buttons returning A, ?, ?, E give "A??E".
			int count = layoutLetter.getChildCount();
			pattern = "";
			for (int i = 0; i < count; i++) {
				View view = layoutLetter.getChildAt(i);
				if (view instanceof LetterButton) {
					LetterButton lb = (LetterButton) view;
					pattern += lb.GetLetter();
				}
			}
			// The dialog's input box is made here and declared final so the Save callback can read
			// the track name from it.
			final EditText et = new EditText(this);
			if (_isEdit && _gameId > 0) {
				_gameEntity.Base = base;
				_gameEntity.Pattern = pattern;
				dbHelper.EditGame(_gameEntity);
				ShowResultDialog();
			} else {
				// Both Save and Cancel end in ShowResultDialog, so the query runs whether or not
				// the pattern is saved.
				ShowDialog("Save your pattern",
						"You can save the pattern & given letters to the track list.",
						et, "Save", "Cancel", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								GameEntity game = new GameEntity();
								game.Name = et.getText().toString();
								game.Base = base;
								game.Pattern = pattern;
								long newId = dbHelper.InsertGame(game);
								// The insert's row id becomes _gameId and a local entity is
								// rebuilt, so the next query takes the edit branch above.
								_gameId = (int) newId;
								_isEdit = true;
								_gameEntity = new GameEntity();
								_gameEntity.Id = _gameId;
								_gameEntity.Base = base;
								_gameEntity.Pattern = pattern;
								_gameEntity.Name = et.getText().toString();
								TextView tvTrackName = (TextView) findViewById(R.id.tvTrackName);
								tvTrackName.setVisibility(View.VISIBLE);
								tvTrackName.setText("Track Name: " + _gameEntity.Name);
								ShowResultDialog();
							}
						}, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								ShowResultDialog();
							}
						});
			}
		}
		if (v.getId() == R.id.imgAdd) {
			_letterCount += 1;
			_newId += 1;
			tvLetterCount = (TextView) findViewById(R.id.tvLetterCount);
			tvLetterCount.setText(String.valueOf(_letterCount));
			layoutLetter = (LinearLayout) findViewById(R.id.layoutLetter);
			// A new "?" slot is a sixth of the screen wide and takes the next _newId.
			LetterButton btn = new LetterButton(this, "?", _screenWidth / 6,
					mListener, _newId);
			layoutLetter.addView(btn);
		}
		if (v.getId() == R.id.imgMinus) {
			// Relies on layoutLetter and tvLetterCount having been set by CleanPattern or LoadGame
			// during onInit; at least one slot always remains.
			int count = layoutLetter.getChildCount();
			if (count > 1) {
				_letterCount -= 1;
				tvLetterCount.setText(String.valueOf(_letterCount));
				layoutLetter.removeViewAt(count - 1);
			} else {
				Toast("The pattern must have one letter & above.", false);
			}
		}
		if (v.getId() == R.id.imgClean) {
			// Dropping the tracking state means the next query prompts to save again.
			_isEdit = false;
			_gameId = 0;
			_gameEntity = null;
			CleanUp();
		}
		if (v.getId() == R.id.btnGameList) {
			if (dbHelper.CountGames() > 0) {
				Intent intent = new Intent(this, GameList.class);
				// Request 7777 comes back to onActivityResult, which loads the chosen game.
				startActivityForResult(intent, 7777);
			} else {
				Toast("There is no item in the track list.", false);
			}
		}
		if (v.getId() == R.id.imgLetterClean) {
			CleanBaseLetter();
		}
		if (v.getId() == R.id.imgPatternClean) {
			CleanPattern();
		}
		if (v.getId() == R.id.imgTwoLetter) {
			Intent intent = new Intent(this, TwoLetterList.class);
			startActivityForResult(intent, 6666);
		}
		if (v.getId() == R.id.btnGoToWordsWithFriends) {
			// Launches another installed app by explicit package and activity; if it is missing,
			// startActivity throws and the toast is shown instead.
			try {
				Intent i = new Intent();
				ComponentName n = new ComponentName("com.zynga.words",
						"com.zynga.words.menu.GameListActivity");
				i.setComponent(n);
				startActivity(i);
			} catch (Exception e) {
				Toast("'Words with friends' is not found!", false);
			}
		}
		if (v.getId() == R.id.btnWordfeud) {
			try {
				Intent i = new Intent();
				ComponentName n = new ComponentName("com.hbwares.wordfeud",
						"com.hbwares.wordfeud.lib.WordFeudActivity");
				i.setComponent(n);
				startActivity(i);
			} catch (Exception e) {
				Toast("'Wordfeud' is not found!", false);
			}
		}
	}

	@Override
	public void onInit() {
		// add ad banner
		LinearLayout layoutAd = (LinearLayout) findViewById(R.id.layoutAd);
		// The banner is built in code, added to layoutAd, and loaded with a default request.
		AdView adView = new AdView(this, AdSize.BANNER,
				"YOUR_ADMOB_PUBLISHER_ID");
		layoutAd.addView(adView);
		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		InitButton(new ButtonEntity[] {
				new ButtonEntity(R.id.btnQuery, true),
				new ButtonEntity(R.id.btnGameList, true) });

		// init clean button
		ImageView imgClean = (ImageView) findViewById(R.id.imgClean);
		imgClean.setOnClickListener(this);

		ImageView imgPatternClean = (ImageView) findViewById(R.id.imgPatternClean);
		imgPatternClean.setOnClickListener(this);

		ImageView imgLetterClean = (ImageView) findViewById(R.id.imgLetterClean);
		imgLetterClean.setOnClickListener(this);

		ImageView imgTwoLetter = (ImageView) findViewById(R.id.imgTwoLetter);
		imgTwoLetter.setOnClickListener(this);
		// init add button
		ImageView imgAdd = (ImageView) findViewById(R.id.imgAdd);
		imgAdd.setOnClickListener(this);

		ImageView imgMinus = (ImageView) findViewById(R.id.imgMinus);
		imgMinus.setOnClickListener(this);

		// Read once here; a sixth of the width sizes each letter button, and the full size sizes
		// the result popup.
		Display display = getWindowManager().getDefaultDisplay();
		_screenWidth = display.getWidth();
		_screenHeight = display.getHeight();

		// check database
		try {
			// A failure is reported in a dialog, and setup still continues.
			dbHelper.CheckCreateOpenDataBase();
		} catch (Exception e) {
			ErrorHelper.ShowError(this, "Error", e.getMessage(), "OK", null);
		}

		Bundle b = getIntent().getExtras();
		// A positive gameId takes precedence over base and pattern; with neither, the screen
		// resets to the blank pattern.
		if (b != null && b.containsKey("gameId") && b.getInt("gameId") > 0) {
			_isEdit = true;
			_gameId = b.getInt("gameId");
			_gameEntity = dbHelper.GetGame(_gameId);
			LoadGame(_gameEntity);
		} else if (b != null && b.containsKey("base") && b.containsKey("pattern")) {
			_gameEntity = new GameEntity();
			_gameEntity.Base = b.getString("base");
			_gameEntity.Pattern = b.getString("pattern");
			LoadGame(_gameEntity);
		} else {
			CleanUp();
		}
	}

	private LetterButton.OnClickListener mListener = new LetterButton.OnClickListener() {
		public void onClick(View v) {
			LetterButton lb = (LetterButton) v;
			int id = lb.getId();
			// The id is stored before the dialog opens because onActivityResult needs it to find
			// which button to update.
			_selectedBtnId = id;
			Intent intent = new Intent(Main.this, LetterDialog.class);
			startActivityForResult(intent, 9999);
		}
	};

	private boolean validate(String base) {
		// Needs one or more characters, each an ASCII letter or *; "ab*c" passes, while "ab c" and
		// "" fail.
		if (base != null && base.length() > 0 && base.matches("^[a-zA-Z*]+$")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Expects non-null Base and Pattern; the row is rebuilt with ids from 1000, so pattern "C?T"
	 * makes buttons 1000 to 1002 and leaves _newId at 1003.
	 */
	private void LoadGame(GameEntity game) {
		tvLetterCount = (TextView) findViewById(R.id.tvLetterCount);
		_letterCount = game.Pattern.length();
		tvLetterCount.setText(String.valueOf(_letterCount));

		EditText t = (EditText) findViewById(R.id.etQuery);
		// Given letters are shown in upper case whatever case was stored.
		t.setText(game.Base.toUpperCase());

		// load pattern
		int width = _screenWidth / 6;
		layoutLetter = (LinearLayout) findViewById(R.id.layoutLetter);
		layoutLetter.removeAllViews();
		_newId = 1000;
		char[] pat = game.Pattern.toCharArray();
		for (int i = 0; i < pat.length; i++) {
			Button btn = new LetterButton(this, String.valueOf(pat[i]), width,
					mListener, _newId);
			layoutLetter.addView(btn);
			_newId += 1;
		}
		
		// Only a tracked game has a name to show; an unsaved query leaves it hidden.
		if (_isEdit) {
			TextView tvTrackName = (TextView) findViewById(R.id.tvTrackName);
			tvTrackName.setVisibility(View.VISIBLE);
			tvTrackName.setText("Track Name: " + _gameEntity.Name);
		}
	}

	private void CleanUp() {
		CleanBaseLetter();
		CleanPattern();
	}

	private void CleanBaseLetter() {
		EditText t = (EditText) findViewById(R.id.etQuery);
		t.setText("");
	}

	private void CleanPattern() {
		tvLetterCount = (TextView) findViewById(R.id.tvLetterCount);
		// The reset pattern is always five "?" slots with ids 1000 to 1004, and _newId continues
		// from 1005.
		_letterCount = 5;
		tvLetterCount.setText(String.valueOf(_letterCount));

		int width = _screenWidth / 6;
		layoutLetter = (LinearLayout) findViewById(R.id.layoutLetter);
		layoutLetter.removeAllViews();

		Button btn = new LetterButton(this, "?", width, mListener, 1000);
		layoutLetter.addView(btn);

		Button btn1 = new LetterButton(this, "?", width, mListener, 1001);
		layoutLetter.addView(btn1);

		Button btn2 = new LetterButton(this, "?", width, mListener, 1002);
		layoutLetter.addView(btn2);

		Button btn3 = new LetterButton(this, "?", width, mListener, 1003);
		layoutLetter.addView(btn3);

		Button btn4 = new LetterButton(this, "?", width, mListener, 1004);
		layoutLetter.addView(btn4);

		_newId = 1005;
	}

	private void ShowResultDialog() {
		ShowProgress("Building words,please wait...", false, null);
		// The handler uses the calling thread's looper, so querying runs on the UI thread about a
		// second after the progress is shown.
		final Handler handler = new Handler();
		handler.postDelayed(querying, 1000);
	}

	/**
	 * Inflates the result view, fills its list from QueryHelper using base and pattern (or shows
	 * "No words found!"), then shows it as a focusable full-screen popup and hides the progress.
	 */
	public Runnable querying = new Runnable() {

		@Override
		public void run() {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View v = layoutInflater.inflate(R.layout.word_list, null);
			ListView lstResult = (ListView) v.findViewById(R.id.lstResult);
			TextView tvNoResult = (TextView) v.findViewById(R.id.tvNoResult);
			ImageButton btnWordfeud = (ImageButton) v
					.findViewById(R.id.btnWordfeud);
			ImageButton btnGoToWordsWithFriends = (ImageButton) v
					.findViewById(R.id.btnGoToWordsWithFriends);

			btnWordfeud.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						// The notification is posted before leaving, so the user can reopen this
						// screen with the current game or query; finish then closes this activity.
						ShowNotification();
						Intent i = new Intent();
						ComponentName n = new ComponentName(
								"com.hbwares.wordfeud.free",
								"com.hbwares.wordfeud.lib.WordFeudActivity");
						i.setComponent(n);
						startActivity(i);						
						finish();
					} catch (Exception e) {
						Toast("'Wordfeud' is not found!", false);
					}
				}
			});

			btnGoToWordsWithFriends
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							try {	
								ShowNotification();
								Intent i = new Intent();
								ComponentName n = new ComponentName(
										"com.zynga.words",
										"com.zynga.words.menu.GameListActivity");
								i.setComponent(n);
								startActivity(i);
								finish();
							} catch (Exception e) {
								Toast("'Words with friends' is not found!",
										false);
							}
						}
					});

			QueryHelper queryHelper = new QueryHelper(dbHelper);
			ArrayList<String> words = queryHelper.Query(base, pattern);
			if (words != null && words.size() > 0) {
				WordListAdapter adapter = new WordListAdapter(Main.this,
						R.layout.word_item, words);
				adapter.setNotifyOnChange(true);
				lstResult.setAdapter(adapter);
			} else {
				tvNoResult.setVisibility(View.VISIBLE);
				tvNoResult.setText("No words found!");
			}

			popup = new PopupWindow(v, _screenWidth, _screenHeight, true);
			ColorDrawable cd = new ColorDrawable(Color.BLACK);
			// An alpha of 100 out of 255 gives a translucent black backdrop behind the word list.
			cd.setAlpha(100);
			popup.setBackgroundDrawable(cd);
			popup.update();
			popup.showAtLocation((View) findViewById(R.id.btnQuery), Gravity.CENTER, 0,
					0);
			HideProgress();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 9999) {
				Bundle b = data.getExtras();
				if (b != null && b.containsKey("selectedletter")) {
					String letter = b.getString("selectedletter");
					// The button is searched for inside the letter row by the id saved in
					// mListener.
					LetterButton lb = (LetterButton) layoutLetter
							.findViewById(_selectedBtnId);
					lb.SetLetter(letter);
				}
			}
			if (requestCode == 8888) {
				HideProgress();
				btnQuery = (Button) findViewById(R.id.btnQuery);
				btnQuery.setEnabled(true);
			}
			if (requestCode == 7777) {
				Bundle b = data.getExtras();
				if (b != null && b.containsKey("gameId")) {
					_isEdit = true;
					_gameId = b.getInt("gameId");
					_gameEntity = dbHelper.GetGame(_gameId);
					LoadGame(_gameEntity);
				} else {
					// A game-list result without a gameId resets the screen to the blank state.
					CleanUp();
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning to the screen restarts the two-press quit count and clears the pending
		// notification.
		countToQuit = 0;
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		mNotificationManager.cancel(SIMPLE_NOTIFICATION_ID);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes an open result popup; only when none is showing does it count
			// toward quitting.
			if (popup != null && popup.isShowing()) {
				popup.dismiss();
			} else {
				if (countToQuit < 1) {
					Toast("Click back again to quit.", false);
					countToQuit += 1;
				} else {
					this.finish();
				}
			}
		}
		return false;
	}

	/**
	 * The notification reopens Main; its extras carry gameId when a game is tracked, otherwise
	 * base and pattern, matching the start branches in onInit.
	 */
	private void ShowNotification() {
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification notifyDetails = new Notification(R.drawable.logo,
				"Words Builder For Friends", System.currentTimeMillis());

		Context context = getApplicationContext();
		CharSequence contentTitle = "Words Builder For Friends";
		CharSequence contentText = "Switch to words builder for friends";
		Intent notifyIntent = new Intent(context, Main.class);
		if(_gameId > 0){
			notifyIntent.putExtra("gameId", _gameId);	
		}else{
			notifyIntent.putExtra("base", base);
			notifyIntent.putExtra("pattern", pattern);	
		}
		
		PendingIntent intent = PendingIntent.getActivity(this, 0, notifyIntent,
				Intent.FLAG_ACTIVITY_NEW_TASK);
		notifyDetails.setLatestEventInfo(context, contentTitle, contentText,
				intent);
		// The fixed id means a newer notification replaces an earlier one.
		mNotificationManager.notify(SIMPLE_NOTIFICATION_ID, notifyDetails);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.mainmenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.appExit:
			finish();
			return true;
		case R.id.about:
			Intent intent = new Intent(this, Tutorial.class);
			// With the start button hidden, back in Tutorial just finishes and returns here.
			intent.putExtra("showStartButton", false);
			startActivityForResult(intent, 5555);
			return true;
		case R.id.feedback:
			String packName = getString(R.string.package_name);
			// The store page is built from the package_name string resource.
			String url = "http://market.android.com/details?id=" + packName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
