package com.calrolix.sgpools.utilities;

/**
 * Base of the fetch tasks. android.os.AsyncTask gives execute, cancel and the four callbacks.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
