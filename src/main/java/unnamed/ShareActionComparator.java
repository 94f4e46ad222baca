/*
 * Orders ActionItems by the rank each key has in a precomputed map, lower rank first, and compares
 * label text when two ranks are equal.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;

class ShareActionComparator implements Comparator {
    final ShareActionSorter sorter;
    final HashMap ranks;

    ShareActionComparator(ShareActionSorter sorter, HashMap ranks) {
        this.sorter = sorter;
        this.ranks = ranks;
    }

    public int compareItems(ActionItem item1, ActionItem item2) {
        String key1 = item1.getKey();
        String key2 = item2.getKey();
        Integer rank1 = (Integer) this.ranks.get(key1);
        Integer rank2 = (Integer) this.ranks.get(key2);

        // A key that is absent from the map gets rank 999.
        int r1 = rank1 == null ? 999 : rank1.intValue();
        int r2 = rank2 == null ? 999 : rank2.intValue();

        int result = 0;
        // If either label is null, toString throws; the exception is swallowed and the pair
        // compares as equal.
        try {
            if (r1 == r2) {
                result = item1.getLabel().toString().compareTo(item2.getLabel().toString());
            } else {
                result = r1 < r2 ? -1 : 1;
            }
        } catch (Exception ignored) {
        }

        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return this.compareItems((ActionItem) o1, (ActionItem) o2);
    }
}
