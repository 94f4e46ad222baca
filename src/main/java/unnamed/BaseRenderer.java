/*
 * Base for renderers that build a view from one data item. Subclasses override getView and the
 * item lifecycle hooks, which do nothing by default. setContext must be called before inflate,
 * because the inflater is looked up from that context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRenderer {

    protected Context context;

    protected LayoutInflater inflater;
    private String category = "OTHERS";

    protected LayoutInflater getInflater() {

        // The inflater is cached after the first lookup, so a later setContext does not replace
        // it.
        if (this.inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return this.inflater;
    }

    protected View inflate(int layoutId) {
        return getInflater().inflate(layoutId, null);
    }

    public View getView(int position, View view, ViewGroup parent, Object item) {
        // Returns null unless a subclass overrides it.
        return null;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public void onItemBound(View view, int position, Object item) {

    }

    public void onItemHidden(View view, int position, Object item) {

    }

    public void onItemRecycled(View view, int position, Object item) {

    }

    public void onItemVisible(View view, int position, Object item) {


    }

    public Context getContext() {
        return this.context;
    }


    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        // Concatenating with "" turns null into "null" instead of throwing. For example,
        // "top-posts" becomes "TOP_POSTS".
        this.category = ("" + category).toUpperCase().replace("-", "_");
    }

}
