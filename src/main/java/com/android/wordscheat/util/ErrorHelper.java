/*
 * Builds and shows an alert with a title and a message. A positive button is added only when
 * posText is non-null, and when no listener is passed that button simply dismisses the dialog.
 */
package com.android.wordscheat.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ErrorHelper { 
	public static void ShowError(Context context, String title, String msg, String posText, DialogInterface.OnClickListener posListener){
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(context);
	      
	      alt_bld.setTitle(title);
	      
	      alt_bld.setMessage(msg);
	      
	      // With a null posText the dialog has no buttons.
	      if (posText != null) {
	    	  if(posListener == null) {
	    		  posListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
	    		  };
	    	  }
	    	  alt_bld.setPositiveButton(posText, posListener);
		      
		  }
	      
	      AlertDialog alert = alt_bld.create();
	      
	      alert.show();
	      
	     
	}
	
}
