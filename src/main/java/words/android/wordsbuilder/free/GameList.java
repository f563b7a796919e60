/*
 * Screen that lists the saved games from the shared dbHelper and returns the picked one to its
 * caller. A tap puts the row id into the result as the int extra "gameId" and finishes with
 * RESULT_OK; a long press asks for confirmation, then deletes the game from the database and from
 * the list the adapter shows. With no games it shows a message instead of the list.
 */
package words.android.wordsbuilder.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.wordscheat.entity.GameEntity;
import com.android.wordscheat.util.ErrorHelper;
import com.android.wordscheat.util.GameListAdapter;

import java.util.ArrayList;

public class GameList extends Base {
	private ArrayList<GameEntity> games;
	private GameListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_list);
		onInit();
	}

	@Override
	public void onClick(View v) {
		
	}
	@Override
	public void onInit() {
		// A failed check only shows the error; GetGames still runs afterwards.
		try {
			dbHelper.CheckCreateOpenDataBase();
		} catch (Exception e) {
			ErrorHelper.ShowError(GameList.this, "Error", e.getMessage(), "OK", null);
		}
		TextView tvNoGame=(TextView) findViewById(R.id.tvNoGame);
		games= dbHelper.GetGames();
		if(games!=null&&games.size()>0)
		{
			tvNoGame.setVisibility(View.GONE);
			ListView lstGame=(ListView)findViewById(R.id.lstGame);
			lstGame.setFastScrollEnabled(true);
			adapter=new GameListAdapter(this,R.layout.game_item,games);
			adapter.setNotifyOnChange(true);
			lstGame.setAdapter(adapter);
			lstGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {        			
        			@Override
        			public void onItemClick(AdapterView<?> parent, View view, int position,
        					long id) {
        				Bundle b=new Bundle();
        				b.putInt("gameId", (int)id);
        				Intent i=new Intent();
        				i.putExtras(b);
        				setResult(RESULT_OK,i);
        				finish();
        			}               	
        	});
			lstGame.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Copied into finals so the dialog's click listener can use them after this
					// method returns.
					final long gameId=id;
					final int index=position;
					ShowDialog("Delete Game?","Are you sure to delete this game?", null, "Delete", "Cancel", 
							new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dbHelper.DeleteGame(gameId);
									dialog.dismiss();
									// games is the list given to the adapter, so removing the same
									// position keeps the screen in step with the database before
									// the redraw.
									games.remove(index);
									adapter.notifyDataSetChanged();
								}
							}, null);
					// Returning true consumes the long press so the item click does not fire as
					// well.
					return true;
				}});
		}
		else
		{
			tvNoGame.setVisibility(View.VISIBLE);
			tvNoGame.setText("No words found!");
		}
	}
	
}
