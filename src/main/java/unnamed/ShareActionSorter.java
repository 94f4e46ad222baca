/*
 * Sorts ActionItems by two ranked key lists. Items whose key or package is in the primary list
 * come first, in list order; unlisted items come next and secondary-list items last. A rank for
 * each item is computed into a map that ShareActionComparator uses, and it breaks ties by label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ShareActionSorter {
    private HashMap<String, Integer> primaryRanks;
    private HashMap<String, Integer> secondaryRanks;
    private int primaryCount;
    private int secondaryCount;

    public ShareActionSorter(List<String> primary, List<String> secondary) {
        if (primary == null) {
            primary = new ArrayList<String>();
        }

        if (secondary == null) {
            secondary = new ArrayList<String>();
        }

        this.primaryRanks = new HashMap<String, Integer>();
        this.secondaryRanks = new HashMap<String, Integer>();

        // Primary ranks start at 0 in list order; a key listed twice keeps its later index.
        int index = 0;
        this.primaryCount = primary.size();
        this.secondaryCount = secondary.size();
        for (String key : primary) {
            this.primaryRanks.put(key, index);
            index++;
        }
        // Secondary ranks start at 10 and are later offset past every primary rank and past the
        // rank given to unlisted items.
        index = 10;
        for (String key : secondary) {
            this.secondaryRanks.put(key, index);
            index++;
        }
    }

    public void sortItems(List<ActionItem> items) {
        final HashMap<String, Integer> ranks = new HashMap<>();
        // max is larger than every primary rank, which stops at primaryCount - 1, so unlisted and
        // secondary items always sort after primary ones.
        int max = this.primaryCount + items.size();
        for (ActionItem item : items) {
            String key = item.getKey();
            // A key such as com.a/com.a.Main yields the package com.a. A key without a slash has
            // no package part, so only an exact match can rank it.
            String[] splits = key.split("/");
            String packagePart = null;
            if (splits.length > 1) {
                packagePart = splits[0];
            }

            // An exact key beats a package match, and the primary list beats the secondary one.
            // Example: primary [com.b] with 3 items gives max 4. Then com.b/X ranks 0, an unlisted
            // item ranks 4, and the first secondary key ranks 4 + 10 = 14.
            if (this.primaryRanks.containsKey(key)) {
                ranks.put(key, this.primaryRanks.get(key));
            } else if (this.primaryRanks.containsKey(packagePart)) {
                ranks.put(key, this.primaryRanks.get(packagePart));
            } else if (this.secondaryRanks.containsKey(key)) {
                ranks.put(key, max + this.secondaryRanks.get(key));
            } else if (this.secondaryRanks.containsKey(packagePart)) {
                ranks.put(key, max + this.secondaryRanks.get(packagePart));
            } else {
                ranks.put(key, max);
            }
        }

        Collections.sort(items, new ShareActionComparator(this, ranks));
    }
}
