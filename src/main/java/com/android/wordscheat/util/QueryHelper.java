package com.android.wordscheat.util;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Turns a set of letters (base) and a pattern into a query on the words table. In base, '*' acts
 * as a wildcard letter; in pattern, '?' stands for one unknown character.
 */
public class QueryHelper {
	private DBHelper _dbHelper;
	public boolean IsFoundForPattern;
	
	public QueryHelper(DBHelper dbHelper) {
		_dbHelper = dbHelper;
		IsFoundForPattern = false;
	}
	
	public ArrayList<String> Query(String base, String pattern) {
		// Lowercased to match the lowercase letters in the LIKE clauses; null input throws here.
		base = base.toLowerCase().trim();
		pattern = pattern.toLowerCase().trim();
		
		ArrayList<String> results = new ArrayList<String>();
		
		String condition = BuildCondition(base, pattern);
		
		results = _dbHelper.GetWords(condition);
		
		ArrayList<String> patterns = GetAllStarPatterns(pattern, base);
		
		ArrayList<String> newResult = new ArrayList<String>();
		
		// Wildcard results go through a regex pass as well. It keeps a word when one '?' position
		// holds any character and every other '?' holds a base letter. A pattern with no '?' gives
		// no regexes and keeps the results as they are.
		if(base.contains("*") && patterns.size() > 0) {
			for(int i = 0 ; i < results.size() ; i++ ) {
				boolean good = false;
				for(int j = 0 ; j < patterns.size() ; j++ ) {
					if(results.get(i).matches(patterns.get(j))) {
						good = true;
					}
				}
				
				if(good)
					newResult.add(results.get(i));
			}
			
			return newResult;
		}
		else 
			return results;
	}
	
	/**
	 * Builds one regex per '?'. That position becomes '.', and every other '?' becomes a class of
	 * the base letters without '*'. For example, pattern "?c?" with base "ab*" gives ".c[ab]" and
	 * "[ab]c.".
	 */
	private ArrayList<String> GetAllStarPatterns(String pattern, String base) {
		ArrayList<String> patterns = new ArrayList<String>();
		
		base = base.replace("*", "");
		// With no base letter left, the other '?' positions match nothing; "[]" is no valid regex.
		String letters = base.length() > 0 ? "["+base+"]" : "(?!)";
		
		for(int i = 0 ; i < pattern.length() ; i++ ) {
			if(pattern.charAt(i) == '?'){
				StringBuffer sb = new StringBuffer(pattern);
				sb.setCharAt(i, '.');
				
				patterns.add(sb.toString().replace("?", letters));
				
				System.out.println(sb.toString().replace("?", letters));
			}
		}
		
		return patterns;
	}
	
	/**
	 * _base is the base without '*' plus the pattern's fixed letters. For example, base "ab*" with
	 * pattern "?c?" gives "abc". The pattern becomes a LIKE with '?' as '_' and quotes doubled.
	 */
	private String BuildCondition(String base, String pattern) {
		StringBuilder condition = new StringBuilder();
		
		String _base = base.replace("*", "");
		
		_base = _base.concat(pattern.replace("?", ""));
		
		if(base.contains("*")) {
			condition.append(String.format(" word like '%s' ", pattern.replace("?", "_").replace("'", "''")));
			
			String[] letters = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z" };
			int i = 0;
			for(i = 0 ; i < letters.length ; i ++) {
				// With a wildcard, a letter outside _base may appear once but not twice; for
				// example 'z' adds "word not like '%z%z%'".
				if(!_base.contains(letters[i]))
					condition.append(" and word not like '%"+letters[i]+"%"+letters[i]+"%' ");
			}
		}
		else {
			condition.append(String.format(" word like '%s' ", pattern.replace("?", "_").replace("'", "''")));
			
			String[] letters = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z" };
			int i = 0;
			for(i = 0 ; i < letters.length ; i ++) {
				// Without a wildcard, any letter outside _base rules the word out.
				if(!_base.contains(letters[i]))
					condition.append(" and word not like '%"+letters[i]+"%' ");
			}
		}
		
		// Added in both branches, so each letter in _base is capped at its count there, plus one
		// where the wildcard may stand for it.
		condition.append(RemoveDuplicatedLetterCondition(_base, base.contains("*")));
		
		return condition.toString();
	}
	
	/**
	 * A letter counted n times in _base gets n+1 "%letter" steps, n+2 with a wildcard; for example
	 * "aab" yields '%a%a%a%' and '%b%b%'. Letters from base and pattern are counted together.
	 */
	private String RemoveDuplicatedLetterCondition(String _base, boolean wildcard) {
		StringBuilder condition = new StringBuilder();
		
		char[] baseChars = _base.toCharArray();
		
		Hashtable<String, Integer> map = new Hashtable<String, Integer>();
		
		int i = 0;
		for(i = 0 ; i < baseChars.length ; i++) {
			String t = String.valueOf(baseChars[i]);
			if(map.containsKey(t)){
				int count = map.get(t);
				
				map.remove(t);
				
				map.put(t, (count+1));
			}
			else
				map.put(t, 1);
		}
		
		// Exclude words that use any letter more often than it is available
		Set<Map.Entry<String, Integer>> s = map.entrySet();
		// Iteration order does not matter, because every clause is joined with AND.
		for(Iterator<Map.Entry<String, Integer>> it=s.iterator(); it.hasNext();)
		{
			 Map.Entry<String, Integer> entry = it.next();
		     int count = entry.getValue();
		     int round = wildcard ? count + 2 : count + 1;
		     
		     // Doubling quotes keeps a ' in the input from ending the SQL string literal.
		     String letter = entry.getKey().replace("'", "''");
		     
		     String tail = "";
		     
		     for(i = 0 ; i < round ; i++) {
		    	 tail += "%" + letter;
		     }
		     
		     condition.append(" and word not like '"+tail+"%'");
		}
		
		return condition.toString();
	}
}
