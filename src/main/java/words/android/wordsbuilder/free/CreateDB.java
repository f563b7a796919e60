/*
 * Activity that fills the word database from a text file: it opens the intent's data URI, passes
 * each line to DB2Helper.insertWord and shows the current word or any error in one TextView.
 */
package words.android.wordsbuilder.free;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.android.wordscheat.util.DB2Helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CreateDB extends Activity {
    /** Called when the activity is first created. */
	private TextView tv;
	private DB2Helper db;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.createdb);
        db=new DB2Helper(this);
        
        tv=(TextView)findViewById(R.id.tvCount);
        // The word list is the intent's data: a file or content URI, one word a line.
        try {
            // openInputStream reports a missing or unreadable source as FileNotFoundException,
            // which is caught here as an IOException.
            importWords(getContentResolver().openInputStream(getIntent().getData()));
        } catch (IOException e) {
            tv.setText(e.getMessage());
        }
    }
    
    private void importWords(InputStream is) {
        
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line;
       
        try {
            // Each line, empty ones included, is inserted as read; because this runs inside
            // onCreate on the main thread, the screen shows only the final word or error once it
            // returns.
            while ((line = reader.readLine()) != null) {
            	 db.insertWord(line);
            	 tv.setText(line);
            }
        } catch (IOException e) {
           tv.setText(e.getMessage());
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            	tv.setText(e.getMessage());
            }
        }
    }
}
