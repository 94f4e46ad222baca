package com.evmevo.android.meme.ui;

/**
 * The collection screen opened from the chat head: chat-head colours, and it closes after a share.
 */
public class ChatHeadCollectionWaterfallActivity extends CollectionWaterfallActivity {

    public ChatHeadCollectionWaterfallActivity() {
        mChatHeadMode = true;
    }
}
