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

        // The inflater is created lazily from the context, so setContext must be called before the
        // first inflate.
        if (this.inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return this.inflater;
    }

    protected View inflate2(int paramInt) {
        // The layout is inflated with no parent, so the root's layout params from XML are not
        // applied.
        return getInflater().inflate(paramInt, null);
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup, Object paramObject) {
        return null;
    }

    public void setContext(Context paramContext) {
        this.context = paramContext;
    }


    public void onItemBound(View paramView, int paramInt, Object paramObject) {

    }

    public void onItemHidden(View paramView, int paramInt, Object paramObject) {

    }

    public void onItemRecycled(View paramView, int paramInt, Object paramObject) {

    }

    public void onItemVisible(View paramView, int paramInt, Object paramObject) {


    }

    public Context getContext() {
        return this.context;
    }


    public String getCategory() {
        return this.category;
    }

    public void setCategory(String paramString) {
        // Concatenating with "" turns null into "NULL". For example, "top-posts" becomes
        // "TOP_POSTS".
        this.category = ("" + paramString).toUpperCase().replace("-", "_");
    }

}
