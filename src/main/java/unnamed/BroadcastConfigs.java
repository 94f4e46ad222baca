/*
 * Parses two JSON arrays, broadcasts and their extra items, through GsonHolder and keeps the
 * results.
 */
package unnamed;

import com.evmevo.android.remoteconfig.api.model.ApiBroadcast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Broadcast configurations parsed from JSON.
 */
public class BroadcastConfigs {
    
    ApiBroadcast[] broadcasts;
    ArrayList<BroadcastExtra> extraItems;
    
    public BroadcastConfigs() {
    }
    
    public void parseBroadcasts(String broadcastJson, String extraJson) {
        broadcasts = GsonHolder.fromJson(broadcastJson, ApiBroadcast[].class);
        BroadcastExtra[] extra = GsonHolder.fromJson(extraJson, BroadcastExtra[].class);
        // extraItems is always a new list, left empty when the parsed extras are null. broadcasts
        // is stored exactly as returned, with no such default.
        extraItems = new ArrayList<BroadcastExtra>();
        if (extra != null) {
            extraItems.addAll(Arrays.asList(extra));
        }
        
    }

}
