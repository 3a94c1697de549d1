/*
 * Fetches the Big Sweep result list from a fixed server URL, parses the JSON into a list of
 * BigSweepObj with Gson and hands it to the owning fragment. onPreExecute shows a cancellable
 * spinner dialog, doInBackground performs the request and parse, and onPostExecute dismisses the
 * dialog and then either toasts an error or saves and displays the list. mException and
 * mBigSweepArray carry the outcome from the background step to the result step. The params passed
 * to execute are ignored.
 */
package com.calrolix.sgpools.bigsweep;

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

public class BigSweepAsync extends AsyncTask<String, Void, Void> {
	String url = Constants.LOTTERY_SERVER_BIG_SWEEP;
	BigSweepFragmentTab mfragmentBigSweep;
	Context mContext;
	ProgressDialog mDialog;
	/**
	 * Null means success; it is set only by the catch in doInBackground, so a failure never throws
	 * out of the task.
	 */
	Exception mException;
	ArrayList<BigSweepObj> mBigSweepArray;

	public BigSweepAsync(BigSweepFragmentTab fragmentBigSweep, Context context) {
		super();
		this.mfragmentBigSweep = fragmentBigSweep;
		this.mContext = context;
	}

	/**
	 * Also returns true before the task has run, since nothing has been recorded yet.
	 */
	public boolean isSuccess() {
		return mException == null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		showLoadingDialog();
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			String jsonInString = HttpRequests.getRequest(url);
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
			// BigSweepObj elements instead of generic maps.
			Type listType = new TypeToken<ArrayList<BigSweepObj>>() {
			}.getType();
			// A malformed body throws Gson's JsonSyntaxException, which is not an IOException and
			// so ends in the generic toast branch below.
			this.mBigSweepArray = gson.fromJson(
					jsonInString, listType);
		} catch (Exception e) {
			mException = e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		this.unshowLoadingDialog();
		if (mException != null) {
			// Each failure maps to one message: HttpException gives the HTTP constant, IOException
			// the IO constant, and anything else its own localized message.
			if (mException instanceof HttpException) {
				Util.toastNotificationException(
						mContext,
						Constants.EXCEPTION_HTTP);
			} else if (mException instanceof IOException) {
				Util.toastNotification(mContext,
						Constants.EXCEPTION_IO);
			} else {
				Util.toastNotification(mContext,
						"Exception: " + mException.getLocalizedMessage());
			}
		} else {
			// Saving before updating keeps the stored copy in step with what is shown, so the
			// fragment's loadData later restores the same list.
			mfragmentBigSweep.saveData(mBigSweepArray);
			mfragmentBigSweep.updateUI(mBigSweepArray);
			Util.toastNotification(mContext, Constants.FINISH_BIG_SWEEP);
		}
	}

	@Override
	protected void onCancelled() {
		Log.w("hello", "four d async");
		this.unshowLoadingDialog();
	}

	private void showLoadingDialog() {
		mDialog = new ProgressDialog(mContext);
		mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mDialog.setMessage("Loading Big Sweep data...");
		mDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Passing true asks the task to interrupt the running request as well as
						// skip the result step.
						BigSweepAsync.this.cancel(true);
						mDialog.dismiss();
					}
				});
		mDialog.show();
	}

	private void unshowLoadingDialog() {
		// The dialog may not exist if the task is cancelled before onPreExecute ran.
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
}
