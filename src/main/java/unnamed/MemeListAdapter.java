package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevo.android.meme.model.Meme;
import com.evmevo.android.memeful.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a meme picker: the memes that match the query, each with its thumbnail once the picture
 * is on the device, and its title. Positions index the filtered rows.
 */
public class MemeListAdapter extends BaseAdapter {
    private final Context context;
    private Meme[] memes = new Meme[0];
    private String query = "";
    private final List<Meme> shownMemes = new ArrayList<Meme>();

    public MemeListAdapter(Context context) {
        this.context = context;
    }

    public void setMemes(Meme[] memes) {
        this.memes = memes;
        filter();
    }

    public void setQuery(String query) {
        this.query = query;
        filter();
    }

    private void filter() {
        shownMemes.clear();
        for (Meme meme : memes) {
            if (meme.matchesQuery(query)) {
                shownMemes.add(meme);
            }
        }
    }

    @Override
    public int getCount() {
        return shownMemes.size();
    }

    @Override
    public Object getItem(int position) {
        return shownMemes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.meme_list_item, parent, false);
        }
        Meme meme = shownMemes.get(position);
        ((TextView) convertView.findViewById(R.id.memeTitle)).setText(meme.title);

        // The thumbnail is small, so it is decoded here; until a downloaded meme is valid the
        // row shows an empty frame, and the picker refreshes the rows when it arrives.
        ImageView thumbnail = (ImageView) convertView.findViewById(R.id.memeThumbnail);
        thumbnail.setImageBitmap(null);
        if (meme.isValid()) {
            int size = context.getResources().getDimensionPixelSize(R.dimen.meme_list_thumbnail);
            try {
                thumbnail.setImageBitmap(BitmapUtils.decodeBitmap(context, meme.getThumbnailLoader(), size, size));
            } catch (BitmapException e) {
                // the frame stays empty
            }
        }
        return convertView;
    }
}
