/*
 * Binds a list of GameEntity records to rows inflated from R.layout.game_item, showing each game's
 * name, base letters and pattern. The same list goes to ArrayAdapter and is kept in items, so
 * getItem and getView read the same entries. Row ids come from each game's Id and are declared
 * stable, so the list widget can match rows to games when the data changes.
 */
package com.android.wordscheat.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.wordscheat.entity.GameEntity;

import java.util.ArrayList;

import words.android.wordsbuilder.free.R;

public class GameListAdapter extends ArrayAdapter<GameEntity> {

    private ArrayList<GameEntity> items;
    private Context context;
    
    public GameListAdapter(Context context, int textViewResourceId, ArrayList<GameEntity> items) {
            super(context, textViewResourceId, items);
            this.items = items;
            this.context = context;
    }
    
    @Override
    public long getItemId(int position){
    	// Entries must be non-null, because getId is called on the item directly.
    	return getItem(position).getId(); 
    }
    
    @Override
	public boolean hasStableIds() {
		return true;
		
	}
    
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ViewHolder holder;
            
            // A null convertView means there is no row to reuse, so one is inflated and its three
            // TextViews are cached in a ViewHolder tag; a reused row takes the holder from its tag
            // and skips findViewById.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.game_item, null);          
                
                holder = new ViewHolder();
              
                holder.tvGameName = (TextView) v.findViewById(R.id.tvGameName);
                holder.tvGameLetter = (TextView) v.findViewById(R.id.tvGameLetter);
                holder.tvGamePattern = (TextView) v.findViewById(R.id.tvGamePattern);
                
                v.setTag(holder);
            } else {
            	
            	holder = (ViewHolder) v.getTag();
            }
            
            GameEntity game = items.get(position);
            // A null game, or one whose Id is 0 or less, is skipped, so a reused row keeps the
            // text it showed before.
            if (game != null && game.Id > 0) {
            	if(holder.tvGameName != null) {
            		holder.tvGameName.setText(game.Name);
            	}
            	
            	if(holder.tvGameLetter != null) {
            		holder.tvGameLetter.setText(game.Base);
            	}
            	
            	if(holder.tvGamePattern != null) {
            		holder.tvGamePattern.setText(game.Pattern);
            	}
            	
                    
             }
            
            return v;
    }
    
    @Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
    
    static class ViewHolder {
    	TextView tvGameName;
    	TextView tvGameLetter;
    	TextView tvGamePattern;
         }
}
