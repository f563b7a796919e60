/*
 * A Button that shows one letter at text size 20 over the letter_bg drawable, and can be square,
 * clickable and given a view id; the letter can be replaced later, and the caller can store an
 * order value on it.
 */
package com.android.wordscheat.util;

import android.content.Context;
import android.widget.Button;

import words.android.wordsbuilder.free.R;

public class LetterButton extends Button {
	private String _letter;
	private int _score;
	private int _orderId;
	
	public LetterButton(Context context, String letter, int width, OnClickListener onClickListener) {
		super(context);
		Init(context, letter, width, onClickListener, -1);
	}
	
	public LetterButton(Context context, String letter, int width, OnClickListener onClickListener, int letterId) {
		super(context);
		Init(context, letter, width, onClickListener, letterId);
	}
	
	private void Init(Context context, String letter, int width, OnClickListener onClickListener, int letterId){
		_letter = letter;
		this.setText(_letter);
		
		// A width of 0 or less keeps the default size; a positive width also sets the height,
		// which makes the button square.
		if(width > 0){
			this.setWidth(width);
			this.setHeight(width);
		}
		
		if(onClickListener != null)
			this.setOnClickListener(onClickListener);
		
		// Only positive ids are applied; the three-argument constructor passes -1, so those
		// buttons get no explicit id.
		if(letterId > 0)
			this.setId(letterId);

		this.setTextSize(20F);
		this.setBackgroundResource(R.drawable.letter_bg);
		
	}
	
	public void SetLetter(String letter) {
		_letter = letter;
		this.setText(_letter);
	}
	
	public String GetLetter() {
		return _letter;
	}
	
	public void SetOrderId(int orderId){
		_orderId = orderId;
	}
	
	public int GetOrderId() {
		return _orderId;
	}
}
