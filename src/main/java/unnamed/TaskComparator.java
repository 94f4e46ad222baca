/*
 * Comparator for PrioritizedDownloader's queue. Two PrioritizedTasks are compared with
 * compareSequenceTo, so the newest comes first. Any other pair compares as equal.
 */
package unnamed;

import java.util.Comparator;

class TaskComparator implements Comparator {
    final PrioritizedDownloader owner;

    TaskComparator(PrioritizedDownloader owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object o, Object o1) {
        int result = 0;
        if (o instanceof PrioritizedTask && o1 instanceof PrioritizedTask) {
            PrioritizedTask d1 = (PrioritizedTask) o;
            PrioritizedTask d2 = (PrioritizedTask) o1;
            result = d1.compareSequenceTo(d2);
        }
        return result;
    }
}
