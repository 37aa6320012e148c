/*
 * Shows a bottom panel without the toolbar. Its share button builds a plain-text send intent from
 * the extras that started the screen, offers it through the system chooser and closes the panel,
 * while cancel only closes it. finish is overridden so every close, including the back key's
 * default one, ends with a fade animation.
 */
package com.fenbenex.stockstarnews.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.constants.IntentName;
import com.fenbenex.stockstarnews.databinding.ActivityShareBinding;

/**
 * Bottom panel that hands the article's title and link to the system share sheet.
 */
public class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bindContentView, because bindContentView reads the flag to choose
        // between the toolbar layout and the bare content.
        setNeedTitle(false);
        ActivityShareBinding binding = bindContentView(R.layout.activity_share);
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getIntent().getStringExtra(IntentName.SHARE_TITLE));
                // The shared text is the share text, a newline and then the link.
                intent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra(IntentName.SHARE_TEXT)
                        + "\n" + getIntent().getStringExtra(IntentName.SHARE_URL));
                startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
                // Closing right after starting the chooser leaves the chooser on screen with this
                // panel already gone.
                finish();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that it replaces the exit animation of this closing.
        overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
    }
}
