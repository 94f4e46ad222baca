package com.evmevo.android.meme.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * AppCompat base of the meme-making screens. The fragments they host reach it through
 * BaseFragment.getMemeActivity() for the support action bar.
 */
public class MemeBaseActivity extends AppCompatActivity {
}
