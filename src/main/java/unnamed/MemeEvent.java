/*
 * Event object that carries one Meme in a public, mutable field.
 */
package unnamed;

import com.evmevo.android.meme.model.Meme;

public class MemeEvent {
    public Meme meme;

    public MemeEvent(Meme meme) {
        this.meme = meme;
    }
}
