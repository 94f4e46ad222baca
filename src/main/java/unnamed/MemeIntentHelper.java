/*
 * Converts a Meme to and from Intent extras. putMemeExtras writes thirteen fields under fixed
 * keys, and fromBundle reads the same keys back, so a key renamed in one method must be renamed in
 * the other.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.evmevo.android.meme.model.Meme;

public class MemeIntentHelper {

    public static Meme fromBundle(Bundle extras) {
        final Meme m = new Meme();

        // A null bundle still yields a new Meme, left as constructed. Missing string keys read
        // back as null, and missing numbers and flags as 0 and false.
        if (extras != null) {
            m.id = extras.getString("_id");
            m.title = extras.getString("_name");
            m.tags = extras.getString("_tag");
            m.filename = extras.getString("_filename");
            m.mimeType = extras.getString("_mimetype");
            m.topText = extras.getString("_prefill1");
            m.bottomText = extras.getString("_prefill2");
            m.fullSource = extras.getString("_file");
            m.thumbnailSource = extras.getString("_thumbnail");
            m.sortOrder = extras.getInt("_pos", 0);
            m.type = extras.getInt("_type", 0);
            m.isNew = extras.getBoolean("_is_new", false);
            m.isWatermarked = extras.getBoolean("_is_watermarked", false);
        }

        return m;
    }

    public static void putMemeExtras(Meme meme, Intent intent) {
        // A null meme or intent makes the call a silent no-op, so the intent keeps whatever extras
        // it already had.
        if (meme == null || intent == null) {
            return;
        }

        intent.putExtra("_id", meme.id);
        intent.putExtra("_name", meme.title);
        intent.putExtra("_tag", meme.tags);
        intent.putExtra("_filename", meme.filename);
        intent.putExtra("_mimetype", meme.mimeType);
        intent.putExtra("_prefill1", meme.topText);
        intent.putExtra("_prefill2", meme.bottomText);
        intent.putExtra("_file", meme.fullSource);
        intent.putExtra("_thumbnail", meme.thumbnailSource);
        intent.putExtra("_pos", meme.sortOrder);
        intent.putExtra("_type", meme.type);
        intent.putExtra("_is_new", meme.isNew);
        intent.putExtra("_is_watermarked", meme.isWatermarked);
    }
}
