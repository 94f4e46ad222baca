package com.evmevo.android.meme.ui;

import android.os.Bundle;
import android.view.View;

import com.evmevo.android.meme.NavActivity;
import com.evmevo.android.meme.ui.fragment.CollectionWaterfallGridFragment;
import com.evmevo.android.memeful.R;

import unnamed.CloseActivityListener;

/**
 * The posts of the collection whose id is the "id" extra, under a close bar. Like the search
 * screen it is the main screen without tabs, hosting the post overlay and share requests.
 */
public class CollectionWaterfallActivity extends NavActivity {

    @Override
    public int obtainLayout() {
        return R.layout.activity_waterfall;
    }

    @Override
    public boolean enableTabControl() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View closeButton = findViewById(R.id.btn_close);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new CloseActivityListener(this));
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            String collectionId = getIntent().getStringExtra("id");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.waterfall_container, CollectionWaterfallGridFragment.newCollectionInstance(collectionId))
                    .commit();
        }
    }
}
