/*
 * Maps an item key to its loaded label and icon, so ShareActivityItem.prepare can reuse them.
 */
package unnamed;

import java.util.HashMap;

public class LabelIconCache extends HashMap<String, LabelIconPair> {

}
