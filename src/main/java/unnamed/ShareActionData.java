package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the dialog's items and recent keys; onItemChosen receives the chosen item's key.
 */
public abstract class ShareActionData {

    public abstract String getDialogTitle();

    public abstract void onItemChosen(String key);

    public abstract List<String> getRecentKeys();

    public abstract ArrayList<ActionItem> getItems();

}
