package com.evmevo.android.meme.ui;

/**
 * Base of the meme-making screens, on the app's BaseActivity, so making a meme counts as the app
 * in use for the session analytics. The fragments they host reach it through
 * BaseFragment.getMemeActivity() for the support action bar.
 */
public class MemeBaseActivity extends BaseActivity {
}
