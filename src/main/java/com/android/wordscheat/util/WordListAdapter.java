/*
 * Shows each word as a row of single-letter tiles inside layoutLetter, with its point total from
 * ScoreHelper beside it. Rows are inflated from R.layout.word_item once and then reused through a
 * ViewHolder kept in the view tag, so getView only rebuilds the tiles and the score text for the
 * word at each position.
 */
package com.android.wordscheat.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import words.android.wordsbuilder.free.R;

public class WordListAdapter extends ArrayAdapter<String> {

    private ArrayList<String> items;
    private Context context;
    /**
     * One scorer, made in the constructor, serves every row.
     */
    private ScoreHelper scoreHelper;
    
    public WordListAdapter(Context context, int textViewResourceId, ArrayList<String> items) {
            super(context, textViewResourceId, items);
            this.items = items;
            this.context = context;
            scoreHelper = new ScoreHelper();
    }
    
    @Override
	public boolean hasStableIds() {
		return true;
		
	}

    @Override 
	public View getView(int position, View convertView, ViewGroup parent) {
    	View v = convertView;
        ViewHolder holder;
        
        if (v == null) {
        	
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.word_item, null);          
            
            holder = new ViewHolder();
          
            holder.layoutLetter = (LinearLayout) v.findViewById(R.id.layoutLetter);
            holder.tvWordScore = (TextView) v.findViewById(R.id.tvWordScore);
            
            v.setTag(holder);
          
        } else {
        	// A reused row skips inflation and findViewById and takes its cached views from the
        	// tag.
        	holder = (ViewHolder) v.getTag();
        }
        
        String word = items.get(position);
        
        if (holder.layoutLetter != null && word != null && word.length() > 0) {
        	// A reused row still holds the previous word's tiles, so they are cleared before new
        	// ones are added; each tile is 20 by 20 with text size 20.
        	holder.layoutLetter.removeAllViews();
        	
        	for(char ch: word.toLowerCase().toCharArray()) {
        		TextView tv = new TextView(context);
        		tv.setBackgroundResource(R.drawable.letter_bg);
        		tv.setWidth(20);
        	    tv.setHeight(20);
        	    tv.setTextColor(Color.BLACK);
        	    tv.setGravity(Gravity.CENTER);
        	    tv.setText(String.valueOf(ch));
        	    tv.setTextSize(20f);
        	    holder.layoutLetter.addView(tv);
        	}
        	
            }
        
        // The score is taken from the word as given, since GetScore uppercases it; a null or empty
        // word leaves both the tiles and the score of a reused row unchanged.
        if(holder.tvWordScore != null && word != null && word.length() > 0) {
        	holder.tvWordScore.setText(String.valueOf(scoreHelper.GetScore(word)));
        }
        
        return v;
    }
    
    @Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
    
    static class ViewHolder {
    	LinearLayout layoutLetter;
    	TextView tvWordScore;
       }
    
}
