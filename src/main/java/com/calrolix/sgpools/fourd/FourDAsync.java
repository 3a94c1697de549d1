/*
 * Downloads the list of 4D results from a fixed server URL on a background thread and hands it to
 * a FourDFragmentTab. onPreExecute shows a spinner dialog with a Cancel button. doInBackground
 * fetches and parses the JSON into mFourDArray and records any exception in mException.
 * onPostExecute closes the dialog, then either shows an error toast or saves the list and
 * refreshes the fragment. onCancelled also closes the dialog.
 */
package com.calrolix.sgpools.fourd;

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

public class FourDAsync extends AsyncTask<String, Void, Void> {

    String url = Constants.LOTTERY_SERVER_4D;
    ProgressDialog mDialog;
    Context mContext;

    FourDFragmentTab mfragment4D;
    ArrayList<FourDObj> mFourDArray;

    /**
     * Set only by doInBackground; null afterwards means both the fetch and the parse finished
     * without throwing, which is what isSuccess reports.
     */
    Exception mException;

    public boolean isSuccess() {
        return mException == null;
    }

    public FourDAsync(FourDFragmentTab fragment4D, Context context) {
        if (fragment4D == null) {
            Log.w("hello", "fr 4d is null");
        } else {
            Log.w("hello", "fr 4d is not  null");
        }

        mfragment4D  = fragment4D;
        Log.w("hello", "waht i?cc?");
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        Log.w("hello", "waht i?ccc?");

        showLoadingDialog();
        Log.w("hello", "waht i?888?");
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            Log.w("hello", this.url);
            String jsonStr = HttpRequests.getRequest(this.url);

            Gson gson = new Gson();
            Type fourDArrayType = new TypeToken<ArrayList<FourDObj>>(){}.getType();

            // Gson returns null for an empty response, so mFourDArray can be null even when
            // mException is null; updateUI ignores a null list.
            mFourDArray = gson.fromJson(jsonStr, fourDArrayType);
        } catch (Exception e) {
            mException = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void nothing) {
        unshowLoadingDialog();
        // HttpException and IOException get fixed messages from Constants, and any other exception
        // shows its own localized message.
        if (mException != null) {
            if (mException instanceof HttpException) {
                Util.toastNotificationException(this.mContext,Constants.EXCEPTION_HTTP);
            } else if (mException instanceof IOException) {
                Util.toastNotification(this.mContext, Constants.EXCEPTION_IO);
            } else {
                Util.toastNotification(this.mContext, "Exception: "+mException.getLocalizedMessage());
            }
        } else {
            Log.w("hello", "before calle save data");

            if (mfragment4D == null) {
                Log.w("hello", "fragment 4d is null");
            } else {
                Log.w("hello", "fragment 4d is not null");
            }

            // Saving runs before updateUI so the stored data matches what is shown. mfragment4D
            // must be non-null here, because the check above only logs.
            mfragment4D.saveData(mFourDArray);
            Log.w("hello", "after calle save data");
            mfragment4D.updateUI(mFourDArray);
            Util.toastNotification(this.mContext, Constants.FINISH_4D);
        }
    }

    @Override
    protected void onCancelled() {
        unshowLoadingDialog();
    }



    private void showLoadingDialog() {
        mDialog = new ProgressDialog(mContext);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMessage("Loading 4D data...");
        mDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Requests cancellation of this task and closes the dialog at once from the button
                // handler.
                FourDAsync.this.cancel(true);
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    private void unshowLoadingDialog() {
        // Allows the call before showLoadingDialog has created the dialog.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
