package com.evmevo.android.meme.ui;

/**
 * The search screen opened from the chat head: chat-head colours, and it closes after a share.
 */
public class ChatHeadSearchWaterfallActivity extends SearchWaterfallActivity {

    public ChatHeadSearchWaterfallActivity() {
        mChatHeadMode = true;
    }
}
