/*
 * Saves three lists of objects as JSON in the app's private internal storage and reads them back.
 * Each typed save/load pair fixes a file name. For loading, it also fixes a Gson TypeToken so the
 * generic element type survives erasure. Every pair goes through saveObj/loadObj, which convert
 * with Gson and hand the text to writeStringToFile/readStringFromFile. Errors are logged and
 * swallowed, so a failed load gives the caller null and a failed save gives no signal.
 */
package com.calrolix.sgpools;

import android.content.Context;
import android.util.Log;

import com.calrolix.sgpools.bigsweep.BigSweepObj;
import com.calrolix.sgpools.fourd.FourDObj;
import com.calrolix.sgpools.toto.ToToObj;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class InternalStorageManagement {

	/**
	 * File names in the app's private files directory; each list type has its own file, so saving
	 * one list never overwrites another.
	 */
	private static final String FILE_BIG_SWEEP="big_sweep";
	private static final String FILE_4D= "four_d";
	private static final String FILE_TOTO = "toto";
	Context mContext;
	public InternalStorageManagement(Context context){
		mContext = context;
	}
	public void saveBigSweepData(ArrayList<BigSweepObj> bigSweepArray){
		saveObj(bigSweepArray, FILE_BIG_SWEEP);
	}
	public ArrayList<BigSweepObj> loadBigSweepData(){
		// The anonymous TypeToken subclass captures ArrayList<BigSweepObj>, so Gson builds
		// BigSweepObj elements rather than generic maps.
		Type collectionType = new TypeToken<ArrayList<BigSweepObj>>(){}.getType();	
		return loadObj(collectionType,FILE_BIG_SWEEP);
	}
	public void saveFourDData(ArrayList<FourDObj> fourDArray){
		saveObj(fourDArray,FILE_4D);
	}
	public ArrayList<FourDObj> loadFourDData(){
		Type collectionType = new TypeToken<ArrayList<FourDObj>>(){}.getType();	
		return loadObj(collectionType,FILE_4D);
	}
	public void saveToToData(ArrayList<ToToObj> totoArray){
		saveObj(totoArray,FILE_TOTO);
	}
	public ArrayList<ToToObj> loadToToData(){
		Type collectionType = new TypeToken<ArrayList<ToToObj>>(){}.getType();	
		return loadObj(collectionType,FILE_TOTO);
	}
	
	/**
	 * Returns null if the file is missing or unreadable or the JSON fails to parse, because every
	 * exception is caught here.
	 */
	public <T> T loadObj(Class<T> classOftype, String file){
		T returnObj =null;
		try{
			Gson gson = new Gson();
	
			String jsonList = readStringFromFile(file);
			returnObj =   gson.fromJson(jsonList, classOftype);
		
		}
		catch(Exception e){
			Log.w("hello","load object error"+e.getLocalizedMessage());
			returnObj = null;
			}
		return returnObj;
	}
	
	/**
	 * Works like the Class overload but takes a reflective Type, so parameterized lists can be
	 * rebuilt; the unchecked cast to T relies on the caller passing a Type that matches the
	 * expected return type.
	 */
	public <T> T loadObj(Type type, String file){
		Object returnObj =null;
		try{
			Gson gson = new Gson();
		
			String jsonList = readStringFromFile(file);
			returnObj =   gson.fromJson(jsonList, type);
			
		}
		catch(Exception e){
			Log.w("hello","load object error"+e.getLocalizedMessage());
			returnObj = null;
		}
		
		return (T) returnObj;
	}
	
	public void saveObj(Object obj, String file){
		 try{
        Gson gson = new Gson();
        String json =gson.toJson(obj);
        writeStringToFile(file, json);    
        }
	 catch(Exception e){
		 Log.w("hello", "store big sweep error"+e.getLocalizedMessage());
	 }
}
	
	public void writeStringToFile(String filename, String outputString) throws Exception{
		
			FileOutputStream outputStream = null;
			try {
				  // MODE_PRIVATE without append replaces any existing file, so each save stores
				  // only the latest list.
				  outputStream = mContext.openFileOutput(filename, Context.MODE_PRIVATE);
				  // getBytes uses the platform default charset, and readStringFromFile decodes
				  // with that same default.
				  outputStream.write(outputString.getBytes());
				  outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
				// Closes the stream before rethrowing, so saveObj can log the error.
				if (outputStream != null) outputStream.close();
				throw e;
			}
		
	}
	public String readStringFromFile(String filename) throws Exception{
		
			try {
				FileInputStream inputStream;
				  inputStream = mContext.openFileInput(filename);
				  BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
				    StringBuilder total = new StringBuilder();
				    String line;
				    // Lines are joined without their line breaks; Gson's default toJson output is
				    // a single line, so files written by saveObj read back unchanged.
				    while ((line = r.readLine()) != null) {
				        total.append(line);
				    }
				    r.close();
				    inputStream.close();
				    Log.d("File", "File contents: " + total);
				    return total.toString();
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		
	}
	
}
