/*
 * Installs a prebuilt word database by joining four raw resources into one file under DB_PATH,
 * then serves word searches and game records from it. CheckCreateOpenDataBase must run first: it
 * copies the file only when the file cannot already be opened, then opens the read-write
 * connection myDataBase that every query and game method uses. The query methods read words
 * through a WHERE clause built by the caller, and load, insert, edit or delete rows of the game
 * table. The base helper's onCreate and onUpgrade are empty, so no tables are built in code.
 */
package com.android.wordscheat.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.android.wordscheat.entity.GameEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import words.android.wordsbuilder.free.R;

public class DBHelper extends SQLiteOpenHelper {
     
    //The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/words.android.wordsbuilder.free/databases/";
    private static String DB_NAME = "wordscheat.db";
    /**
     * Null until openDataBase runs; every query method dereferences it, so calling one earlier
     * throws NullPointerException.
     */
    private SQLiteDatabase myDataBase; 
    private final Context myContext;

 
    public DBHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }	
 
  /**
   * Returns at once when checkDataBase can open the file, so an existing database is never
   * overwritten.
   */
  public void createDataBase() throws IOException{
    	boolean dbExist = checkDataBase();
 
    	if(dbExist)
    		return;
 
    	// Opening the helper's own database under DB_NAME makes the base class create an empty
    	// file (onCreate adds no tables) before the copy writes the real content to DB_PATH.
    	getReadableDatabase();
 
    	try {
    		copyDataBase();
    		// Opens the copy right away; CheckCreateOpenDataBase opens it again, and openDataBase
    		// closes the earlier connection first.
    		openDataBase();
    	} catch (IOException e) {
    		// Rethrown with its cause, for the IOException handler in CheckCreateOpenDataBase.
    		throw new IOException("Error copying database", e);
    	}
    }
    
    public void onCreate(SQLiteDatabase db) {
        
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	
    }
    
    /**
     * Returns true only when the file opens read-only; a missing or unreadable file raises
     * SQLiteException, which leaves checkDB null and gives false. The test connection is closed at
     * once.
     */
    private boolean checkDataBase(){
    	SQLiteDatabase checkDB = null;
    	try{
    		String myPath = DB_PATH + DB_NAME;
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY| SQLiteDatabase.NO_LOCALIZED_COLLATORS);
 
    	}catch(SQLiteException e){
    	}
    	if(checkDB != null){
    		checkDB.close();
    	}
    	return checkDB != null ? true : false;
    }
    
    /**
     * Writes wordscheat_aa through wordscheat_ad back to back in that order, so the file is the
     * plain concatenation of the four resources.
     */
    private void copyDataBase() throws IOException{
    	//Concatenate the split raw resources into the database file
    	File newDir = new File(DB_PATH);
    	// Creates DB_PATH if it is absent so FileOutputStream can make the file; an existing file
    	// is truncated.
    	newDir.mkdirs();
    	
    	 File f = new File(newDir, DB_NAME);

 	    OutputStream myOutput = new FileOutputStream(f);
 	    
 	    InputStream  s1 = myContext.getResources().openRawResource(R.raw.wordscheat_aa);
 	    // Each buffer is sized from available(), and each loop writes what every read returns
 	    // until read gives 0 or less.
 	    byte[] buffer1= new byte[s1.available()];
 	    int l = 0;
         while((l = s1.read(buffer1)) > 0)
         	myOutput.write(buffer1, 0, l);
         
         s1.close();
         
         InputStream  s2 = myContext.getResources().openRawResource(R.raw.wordscheat_ab);
  	    byte[] buffer2= new byte[s2.available()];
          while((l = s2.read(buffer2)) > 0)
          	myOutput.write(buffer2, 0, l);
          
          s2.close();
          
          InputStream  s3 = myContext.getResources().openRawResource(R.raw.wordscheat_ac);
  	    byte[] buffer3= new byte[s3.available()];
          while((l = s3.read(buffer3)) > 0)
          	myOutput.write(buffer3, 0, l);
          
          s3.close();
          
          InputStream  s4 = myContext.getResources().openRawResource(R.raw.wordscheat_ad);
  	    byte[] buffer4= new byte[s4.available()];
          while((l = s4.read(buffer4)) > 0)
          	myOutput.write(buffer4, 0, l);
          
          s4.close();
          
         
        myOutput.flush();
 	    myOutput.close();
    }
 
    public void openDataBase() throws SQLException{
    	//Open the database
        String myPath = DB_PATH + DB_NAME;
        // Closing any earlier connection first lets this run more than once, as it does on first
        // install.
        if(myDataBase != null)
        	myDataBase.close();
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE| 
    																												SQLiteDatabase.NO_LOCALIZED_COLLATORS); 	
    }
    
    /**
     * Turns an IOException from creating into a plain Exception and an SQLException from opening
     * into another, each message naming the step that failed.
     */
    public void CheckCreateOpenDataBase() throws Exception {
    	try {
    		  createDataBase();
    		 } catch (IOException ioe) {
    			 throw new Exception("Unable to create database");
    		 }

    		 try {
    		  openDataBase();
    		 } catch (SQLException sqle) {
    			 throw new Exception("Unable to open database");
    		 }
    }
    
    public int CountWords() {
		 String sql = "SELECT count(1) FROM words";
		 
		 Cursor result = this.myDataBase.rawQuery(sql, null);
		 int cnt = 0;
		 
		 if(result.moveToFirst())
			  cnt = result.getInt(0);
		 
		 if(result != null && !result.isClosed()) {
			 result.close();
			 }
		 
		 return cnt;
	 }
    
    public int CountGames() {
		 String sql = "SELECT count(1) FROM game";
		 
		 Cursor result = this.myDataBase.rawQuery(sql, null);
		 int cnt = 0;
		 
		 if(result.moveToFirst())
			  cnt = result.getInt(0);
		 
		 if(result != null && !result.isClosed()) {
			 result.close();
			 }
		 
		 return cnt;
	 }

    /**
     * Compiles a fresh statement on each call and closes it after use, returning the new row id,
     * or -1 if the insert fails. Name, Base and Pattern must be non-null, because bindString
     * rejects null.
     */
    public long InsertGame(GameEntity game) {
    	String INSERT_GAME = "insert into game (name,base,pattern) values (?,?,?)";
    	SQLiteStatement insertGame = this.myDataBase.compileStatement(INSERT_GAME);
    	insertGame.bindString(1, game.Name);
    	insertGame.bindString(2, game.Base);
    	insertGame.bindString(3, game.Pattern);
    	
    	long id = insertGame.executeInsert();
    	insertGame.close();
    	return id;
    }
    
    /**
     * Matches the row by game.Id and overwrites all three text columns; an Id with no row changes
     * nothing. The same non-null rule as InsertGame applies.
     */
    public void EditGame(GameEntity game) {
    	String UPDATE_GAME = "update game set name=?,base=?,pattern=? where id=?";
    	SQLiteStatement updateGame = this.myDataBase.compileStatement(UPDATE_GAME);
    	updateGame.bindString(1, game.Name);
    	updateGame.bindString(2, game.Base);
    	updateGame.bindString(3, game.Pattern);
    	updateGame.bindLong(4, game.Id);
    	
    	updateGame.execute();
    	updateGame.close();
    	
    }
    
    public void DeleteGame(long gameId) {
    	 String DELETE_GAME = "delete from game where id=?";
    	 SQLiteStatement deleteGame = this.myDataBase.compileStatement(DELETE_GAME);
    	 deleteGame.bindLong(1, gameId);
    	 
    	 deleteGame.execute();
    	 deleteGame.close();
    }

 
    public ArrayList<String> GetWords(String condition) {
		 
    	 // condition is placed verbatim after WHERE, so it must be a complete SQL expression that
    	 // carries its own quoting, such as word like 'c_t'.
    	 String sql = "SELECT word from words WHERE " + condition; 
    	
    	 Log.i("QUERY QUERY QUERY:", sql);
    	 
		 Cursor result = this.myDataBase.rawQuery(sql, null);
		 
		 ArrayList<String> words = new ArrayList<String>();
		 
		 // When nothing matches, the result is an empty list and not null.
		 if(result.moveToFirst()) {
			 do {
				 words.add(result.getString(0));
			 } while (result.moveToNext());
		 }
		 
		 if(result != null && !result.isClosed()) {
			 result.close();
			 }
		 
		 return words;
	 }

    /**
     * Returns null when no row has this id; otherwise the first matching row fills a new
     * GameEntity.
     */
    public GameEntity GetGame(int gameId) {
    	String sql = "SELECT id,name,base,pattern FROM game WHERE id = " + String.valueOf(gameId);
   	 
		 Cursor result = this.myDataBase.rawQuery(sql, null);
		 
		 GameEntity game = null;
		 
		 if(result.moveToFirst()) {
			 game = new GameEntity();
			 game.Id = result.getInt(0);
			 game.Name = result.getString(1);
			 game.Base = result.getString(2);
			 game.Pattern = result.getString(3);
		 }
		 
		 if(result != null && !result.isClosed()) {
			 result.close();
			 }
		 
		 return game;
    }
    
    public ArrayList<GameEntity> GetGames() {
    	String sql = "SELECT id,name,base,pattern from game"; 
       	
   	 
		 Cursor result = this.myDataBase.rawQuery(sql, null);
		 
		 ArrayList<GameEntity> games = new ArrayList<GameEntity>();
		 
		 GameEntity game = null;
		 
		 if(result.moveToFirst()) {
			 do {
				 game = new GameEntity();
				 game.Id = result.getInt(0);
				 game.Name = result.getString(1);
				 game.Base = result.getString(2);
				 game.Pattern = result.getString(3);
				 games.add(game);
			 } while(result.moveToNext());
		 }
		 
		 if(result != null && !result.isClosed()) {
			 result.close();
			 }
		 
		 return games;
    }
    
    @Override
	public synchronized void close() {
    	    if(myDataBase != null)
    		    myDataBase.close();
 
    	    super.close();
	}
}
