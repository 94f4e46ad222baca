package com.evmevo.android.meme.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.GsonHolder;
import unnamed.LocalDataStore;

/**
 * The memes the user picked, oldest first. They are kept as JSON in the store's options, so they
 * survive restarts; a meme picked again moves to the end.
 */
public class RecentlyUsedMemes {
    private static final String KEY = "recent_memes";
    private static RecentlyUsedMemes instance;

    private final List<Meme> memes = new ArrayList<Meme>();

    /**
     * The first call reads the stored list, so LocalDataStore.init must have run.
     */
    public static synchronized RecentlyUsedMemes getInstance() {
        if (instance == null) {
            instance = new RecentlyUsedMemes();
            Meme[] stored = GsonHolder.fromJson(LocalDataStore.getInstance().getString(KEY), Meme[].class);
            if (stored != null) {
                instance.memes.addAll(Arrays.asList(stored));
            }
        }
        return instance;
    }

    /**
     * An equal meme (same title and source) is dropped first.
     */
    public synchronized void addRecent(Meme meme) {
        memes.remove(meme);
        memes.add(meme);
        LocalDataStore.getInstance().putOption(KEY, GsonHolder.toJson(memes));
    }

    public synchronized void remove(Meme meme) {
        memes.remove(meme);
        LocalDataStore.getInstance().putOption(KEY, GsonHolder.toJson(memes));
    }

    /**
     * Newest first; empty, not null, when nothing was picked.
     */
    public synchronized Meme[] reversedArray() {
        List<Meme> reversed = new ArrayList<Meme>(memes);
        Collections.reverse(reversed);
        return reversed.toArray(new Meme[reversed.size()]);
    }
}
