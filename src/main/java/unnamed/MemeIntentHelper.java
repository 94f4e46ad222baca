package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.evmevo.android.meme.model.Meme;

/**
 * Reads and writes a Meme to Intent extras. The keys in both methods must stay identical or fields
 * come back empty.
 */
public class MemeIntentHelper {

    /**
     * Never returns null. Null extras give a fresh Meme.
     */
    public static Meme fromBundle(Bundle extras) {
        final Meme m = new Meme();

        if (extras != null) {
            // Missing string keys give null. Missing ints give 0 and missing booleans false,
            // through the defaults passed.
            m.id = extras.getString("_id");
            m.name = extras.getString("_name");
            m.tag = extras.getString("_tag");
            m.filename = extras.getString("_filename");
            m.mimeType = extras.getString("_mimetype");
            m.prefill1 = extras.getString("_prefill1");
            m.prefill2 = extras.getString("_prefill2");
            m.file = extras.getString("_file");
            m.thumbnail = extras.getString("_thumbnail");
            m.pos = extras.getInt("_pos", 0);
            m.type = extras.getInt("_type", 0);
            m.isNew = extras.getBoolean("_is_new", false);
            m.isWatermarked = extras.getBoolean("_is_watermarked", false);
        }

        return m;
    }

    /**
     * Does nothing if either argument is null.
     */
    public static void putMemeExtras(Meme meme, Intent intent) {
        if (meme == null || intent == null) {
            return;
        }

        intent.putExtra("_id", meme.id);
        intent.putExtra("_name", meme.name);
        intent.putExtra("_tag", meme.tag);
        intent.putExtra("_filename", meme.filename);
        intent.putExtra("_mimetype", meme.mimeType);
        intent.putExtra("_prefill1", meme.prefill1);
        intent.putExtra("_prefill2", meme.prefill2);
        intent.putExtra("_file", meme.file);
        intent.putExtra("_thumbnail", meme.thumbnail);
        intent.putExtra("_pos", meme.pos);
        intent.putExtra("_type", meme.type);
        intent.putExtra("_is_new", meme.isNew);
        intent.putExtra("_is_watermarked", meme.isWatermarked);
    }
}
