/*
 * Downloads Toto draw results as JSON from a fixed address, parses them with Gson into a list of
 * ToToObj and hands that list to the owning ToToFragmentTab. onPreExecute shows a spinner dialog
 * with a Cancel button. doInBackground fetches and parses, keeping any exception in a field.
 * onPostExecute then either shows a toast chosen by the exception's type, or saves and displays
 * the list and shows a finish toast. The dialog is dismissed in onPostExecute, in onCancelled, and
 * by its own Cancel button.
 */
package com.calrolix.sgpools.toto;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.calrolix.sgpools.utilities.AsyncTask;
import com.calrolix.sgpools.utilities.Constants;
import com.calrolix.sgpools.utilities.HttpRequests;
import com.calrolix.sgpools.utilities.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.HttpException;

public class ToToAsync extends AsyncTask<String, Void, Void> {
	ProgressDialog mDialog;
	Exception mException;
	
	ToToFragmentTab mfragmentToTo;
	ArrayList<ToToObj> mToToArray;
	
	String url = Constants.LOTTERY_SERVER_TOTO;
	Context mContext;
	
	public ToToAsync(ToToFragmentTab fragmentToTo, Context context){
		mfragmentToTo = fragmentToTo;
		mContext = context;
	}
	
	/**
	 * True whenever no exception has been recorded, which includes the time before doInBackground
	 * has run.
	 */
	public boolean isSuccess(){
		return this.mException == null;
	}
	@Override
	protected void onPreExecute(){
		super.onPreExecute();
		showLoadingDialog();
	}
	/**
	 * Any failure is stored instead of thrown, so onPostExecute can report it. The params are
	 * ignored and the address comes from Constants.
	 */
	@Override
	protected Void doInBackground(String... params) {
		try{
			Log.w("hello",url);
			String json = HttpRequests.getRequest(url);
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
			// ToToObj elements instead of generic maps.
			Type listType = new TypeToken<ArrayList<ToToObj>>(){}.getType();
			mToToArray = gson.fromJson(json, listType);
		}
		catch(Exception ex){
			mException = ex;
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result){
		
		if (mException != null){

			// Only an HTTP error goes through toastNotificationException; other errors use
			// toastNotification, and an unexpected type shows its localized message.
			if (mException instanceof HttpException){
				Util.toastNotificationException(mContext, Constants.EXCEPTION_HTTP);
			}
			else if (mException instanceof IOException){
				Util.toastNotification(mContext, Constants.EXCEPTION_IO);
			}
			else{
				Util.toastNotification(mContext, "Exception: " + mException.getLocalizedMessage());
			}
		}
		else{
			// The same parsed list is saved first and then shown, so stored and displayed data
			// match.
			mfragmentToTo.saveData(mToToArray);
			mfragmentToTo.updateUI(mToToArray);
			Util.toastNotification(mContext, Constants.FINISH_TOTO);
		}
		
		unshowLoadingDialog();
	}
	

	@Override
	protected void onCancelled(){
		Log.w("hello", "four d async cancelled");
		unshowLoadingDialog();
	}
	
	/* dialog functions */
	private void showLoadingDialog() {
		// A new dialog is made for each run and replaces any earlier one held in the field.
		mDialog = new ProgressDialog(mContext);
	
		mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    mDialog.setMessage("Loading Toto data...");
	    mDialog.setButton(ProgressDialog.BUTTON_NEGATIVE,
	    				"Cancel",
	    				new DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(final DialogInterface dialog, final int which) {
	                            // Requests cancellation and closes the dialog at once rather than
	                            // waiting for onCancelled.
	                            cancel(true);
	                            mDialog.dismiss();
	                        }
	                    });
	    mDialog.show();
	    
	}
	
	private void unshowLoadingDialog() {
		// The check covers a call when showLoadingDialog has not created a dialog.
		if (mDialog != null)
			mDialog.dismiss();
	}
}
