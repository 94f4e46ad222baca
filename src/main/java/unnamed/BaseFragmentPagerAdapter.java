/*
 * PagerAdapter that keeps page fragments inside the FragmentManager, detaching and re-attaching
 * them instead of removing them, so a fragment's state lives on while its page is off screen.
 * instantiateItem and destroyItem add their operations to one shared pending transaction;
 * finishUpdate commits and runs it. setPrimaryItem tracks the shown fragment and switches menu
 * visibility and the user-visible hint. saveState returns null and restoreState does nothing, so
 * the adapter itself keeps no state.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction = null;
    private Fragment currentPrimary = null;

    public BaseFragmentPagerAdapter(FragmentManager manager){
        fragmentManager = manager;
    }

    public abstract Fragment getItem(int position);

    /**
     * For example, container id 5 and item id 2 give "android:switcher:5:2"; a fragment is found
     * again only if both the container id and getItemId stay the same.
     */
    static String makeFragmentTag(int viewId, long id){
        return "android:switcher:"+viewId+":"+id;
    }
    @Override
    public Parcelable saveState(){
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        // The transaction is started lazily and shared by every add, attach and detach until
        // finishUpdate commits it.
        if(transaction == null){
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = null;
        long itemId = getItemId(position);

        String tag = makeFragmentTag(container.getId(), itemId);
        fragment = fragmentManager.findFragmentByTag(tag);
        // A fragment already in the manager under this tag is re-attached, not re-created, which
        // keeps its state.
        if(fragment != null){
            transaction.attach(fragment);
        }else{
            fragment = getItem(position);
            transaction.add(container.getId(), fragment,
                    makeFragmentTag(container.getId(), itemId));
        }
        // Pages other than the current primary start with their menu and user-visible hint off;
        // setPrimaryItem turns them on for the shown page.
        if (fragment != currentPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader loader){

    }

    @Override
    public void startUpdate(ViewGroup container){

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        if(transaction == null){
            transaction = fragmentManager.beginTransaction();
        }
        // Detach destroys the fragment's view but keeps the fragment in the manager, so
        // instantiateItem can find it by tag later.
        transaction.detach((Fragment)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object){
        return ((Fragment)object).getView() == view;
    }

    /**
     * By default the id equals the position; if items can move, subclasses must return stable ids,
     * or tags will point at the wrong fragment.
     */
    public long getItemId(int position){
        return position;
    }

    @Override
    public void finishUpdate(ViewGroup container){
        if(transaction != null){
            // commitAllowingStateLoss does not throw if the activity has already saved its state,
            // but those changes may be lost on restore.
            transaction.commitAllowingStateLoss();
            transaction = null;
            // Runs the commit at once, so the fragments' views exist before the pager calls
            // isViewFromObject.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object){
        Fragment fragment = (Fragment)object;
        // Acts only on a change, turning the previous primary's menu and hint off before turning
        // the new one's on.
        if(fragment != currentPrimary){
            if(currentPrimary != null){
                currentPrimary.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }
            if(fragment != null){
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimary = fragment;
        }
    }
}
