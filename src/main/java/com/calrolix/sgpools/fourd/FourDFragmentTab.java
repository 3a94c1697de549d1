/*
 * Shows 4D draws as a list of dates and opens a detail view for the tapped row. onAttach keeps the
 * host TabFragmentActivity, and onCreateView builds the list and its adapter. onActivityCreated
 * then fills the list from internal storage. FourDAsync later calls saveData and updateUI with
 * freshly downloaded results. Storage goes through the stored activity, so saveData and loadData
 * depend on onAttach having run first.
 */
package com.calrolix.sgpools.fourd;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.calrolix.sgpools.R;
import com.calrolix.sgpools.TabFragmentActivity;

import java.util.ArrayList;

public class FourDFragmentTab extends SherlockFragment {

    ListView mListView;
    /**
     * Created only when null, so the adapter and its rows survive a view rebuild while this
     * fragment instance is kept.
     */
    FourdListViewAdapter mlistAdapter;

    private TabFragmentActivity mActivity;

    FourDAsync mAsync;

    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapter, final View v, int position, long id) {
            ((TabFragmentActivity)(getActivity())).showDetailFourDFragment(position);
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.w("hello", "fragment on create view");
        View root = inflater.inflate(R.layout.fragmenttab_4d, container, false);

        mListView = (ListView) root.findViewById(R.id.fourd_main_list_view);
        if (mlistAdapter == null) {
            mlistAdapter = new FourdListViewAdapter(getActivity(), new ArrayList<FourDObj>());
        }
        mListView.setAdapter(mlistAdapter);
        mListView.setOnItemClickListener(mOnItemClickListener);

        if(mListView == null) {
            Log.w("hello", "list view is null");
        } else {
            Log.w("hello", "list view is not null");
        }

        return root;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.w("hello","fragment are created");
        // Fills the list from data saved earlier; updateUI skips a null result, which leaves the
        // list empty.
        ArrayList<FourDObj> array = loadData();

        updateUI(array);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        setUserVisibleHint(true);
    }


    @Override
    public void onDestroyView(){
        super.onDestroyView();

    }



    public void saveData(ArrayList<FourDObj> array) {
        Log.w("hello", "begin to save data");
        if (getTabFragmentActivity() == null){
            Log.w("hello", "the activity is null");
        } else {
            Log.w("hello", "the activity is not null");
        }

        getTabFragmentActivity().getInternalStorageManagement().saveFourDData(array);

        Log.w("hello", "finished to save data");

    }

    public ArrayList<FourDObj> loadData() {
        return getTabFragmentActivity().getInternalStorageManagement().loadFourDData();
    }

    /**
     * A null array leaves the current rows as they are; otherwise the rows are replaced in full.
     * For example, 3 stored draws followed by a download of 5 leaves 5 rows. The adapter's
     * overrides edit its backing list directly, so notifyDataSetChanged is what makes the ListView
     * redraw.
     */
    public void updateUI(ArrayList<FourDObj> array) {
        if (array != null) {
            mlistAdapter.clear();
            mlistAdapter.addAll(array);
            mlistAdapter.notifyDataSetChanged();
        }
    }

    private TabFragmentActivity getTabFragmentActivity() {
        return this.mActivity;
    }

    @Override
    public void onAttach(Activity activity) {
        Log.w("hello","on attach");
        if (activity == null) {
            Log.w("hello","on attach activity is null");
        } else {
            Log.w("hello","activity is not null");
            if (activity instanceof TabFragmentActivity) {
                Log.w("hello","frag ac");
            } else {
                Log.w("hello","fr not");
            }
        }
        super.onAttach(activity);
        // The cast throws ClassCastException when the host is not a TabFragmentActivity; the
        // checks above only log.
        this.mActivity = (TabFragmentActivity) activity;
        if (getTabFragmentActivity() == null) {
            Log.w("hello","get tab is null");
        } else {
            Log.w("hello","get tab is not null");
        }

    }

}
