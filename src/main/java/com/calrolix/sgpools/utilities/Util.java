/*
 * Static helpers for user feedback on Android: short and long toasts, a one-button alert, a local
 * broadcast and a shown progress dialog.
 */
package com.calrolix.sgpools.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

public class Util {
	// find replaces with a character
    public static String replaceChar(String inputString, String character, String replaceByCharacter) {
		// String.replace swaps every literal occurrence, with no regex, e.g. replaceChar("a-b-c",
		// "-", "") gives "abc"; a null inputString throws NullPointerException.
		return inputString.replace(character, replaceByCharacter);
	}
	
	// toast Exception message
	public static void toastNotificationException(Context context, String messageContent) {
		// Uses LENGTH_LONG so errors stay visible longer than the LENGTH_SHORT toasts below.
		Toast toast = Toast	.makeText(context, messageContent, Toast.LENGTH_LONG);
		toast.show();
	}
	
	// toast normal messages
	public static void toastNotification(Context context, String messageContent) {
		Toast toast = Toast.makeText(context, messageContent, Toast.LENGTH_SHORT);
		toast.show();
	}
	
	// default pop up message
	public static void popMessage(String messageContent, Activity activity) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(activity);
		alertbox.setMessage(messageContent);
		// The listener is empty because an AlertDialog button dismisses the dialog by itself.
		alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertbox.show();
	}
	
	// send message
	public static void sendMessage(Context context, String message) {
        // The message becomes the intent action, so only receivers registered with
        // LocalBroadcastManager for that exact action string get it, within this app.
        Intent intent = new Intent(message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
	
	// show loading dialog
	public static ProgressDialog showLoadingDialog(Context context, String title, String message) {
		// The dialog is returned because the caller must dismiss it later.
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.show();
		return dialog;
	}
}
