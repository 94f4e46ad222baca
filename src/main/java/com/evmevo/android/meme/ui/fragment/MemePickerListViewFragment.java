/*
 * Abstract base for meme picker lists: a ListView fed by a MemeListAdapter whose contents can be
 * replaced with a new meme array or narrowed by a text query. The adapter is built in onCreate and
 * attached in onActivityCreated, after onCreateView has found the list, so setMemes and setFilter
 * do nothing before onCreate. Taps and long presses go to listener classes given this fragment,
 * and on Honeycomb and later a multi-select action mode reports each check to onItemChecked and
 * hands its remove item to the activity.
 */
package com.evmevo.android.meme.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evmevo.android.meme.model.Meme;
import com.evmevo.android.memeful.R;

import unnamed.MemeListAdapter;
import unnamed.MemePickerItemClickListener;
import unnamed.MemePickerItemLongClickListener;

public abstract class MemePickerListViewFragment extends BaseFragment implements AbsListView.OnScrollListener {

    private MemeListAdapter adapter;
    private ListView listView;

    private boolean listScrolled = false;

    /**
     * Static accessor for the listener classes; null before onCreateView.
     */
    public static ListView getListView(MemePickerListViewFragment fragment) {
        return fragment.listView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_meme_picker_list_view,
                null);

        listView = (ListView) view.findViewById(R.id.memePickerListView);
        // The list shows the layout's empty view whenever the adapter has no rows.
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        listView.setOnScrollListener(this);
        return view;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onMemePicked() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        adapter = new MemeListAdapter(getActivity());
    }

    /**
     * null becomes an empty array so the adapter always gets an array; before onCreate the adapter
     * is null and the call is ignored.
     */
    public void setMemes(Meme[] memes) {

        if (adapter != null) {
            if (memes == null) {
                memes = new Meme[0];
            }
            adapter.setMemes(memes);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Unlike setMemes, this assumes onCreate has already built the adapter.
     */
    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Empty hook; the action mode calls it with the row position each time a row is checked or
     * unchecked.
     */
    public void onItemChecked(int position) {
    }

    public Meme getMemeAt(int position) {

        // The cast assumes every adapter item is a Meme.
        return (Meme) adapter.getItem(position);
    }

    public void scrollToTop() {

        // Jumps straight to the first row without animation.
        listView.setSelection(0);
    }

    public void setFilter(String query) {

        // A null query becomes an empty query so the adapter never receives null.
        if (query == null) {
            query = "";
        }

        if (adapter != null) {
            adapter.setQuery(query);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listView.setAdapter(adapter);
        // Plain multiple choice is kept only below Honeycomb; on later versions the modal mode
        // below replaces it.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(new MemePickerItemClickListener(this));
        listView.setOnItemLongClickListener(itemLongClickListener);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The platform's selection: a long press starts it, taps then check rows instead of
            // opening them.
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
            listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                @Override
                public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                    onItemChecked(position);
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // The mode's bar covers the action bar, so it carries the recent list's remove
                    // item itself.
                    menu.add(Menu.NONE, R.id.abRemoveBtn, Menu.NONE, R.string.meme_picker_remove)
                            .setVisible(MemePickerListViewFragment.this instanceof RecentListViewFragment)
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    // Returning true lets the action mode start.
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // False reports that the menu needed no update.
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    // The activity's remove path takes the checked rows out; the selection then
                    // ends.
                    getActivity().onOptionsItemSelected(item);
                    mode.finish();
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        }
    }

    /**
     * Field initializers run at construction, so this listener exists before onActivityCreated
     * uses it even though it is declared after that method.
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener = new MemePickerItemLongClickListener(this);

    /**
     * Required because onCreateView registers this fragment as scroll listener; both callbacks do
     * nothing here.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
