/*
 * Shows the selectable languages with their flag icons in a vertical list. Tapping a row stores
 * that row's language code and applies it, then closes the screen. 500 ms later a handler message
 * relaunches the app's launch activity and kills the current process, so the whole app restarts in
 * the new language.
 */
package com.belbelor.bm500.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvetec.quicklib.utils.LanguageHelper;
import com.torvetec.quicklib.utils.LanguageUtil;
import com.belbelor.bm500.R;
import com.belbelor.bm500.adapter.LanguageAdapter;
import com.belbelor.bm500.base.BaseActivity;
import com.belbelor.bm500.listener.OnItemClickListener;

public class LanguageActivity extends BaseActivity implements OnItemClickListener {

    private String[] texts;
    /**
     * The order must match the language and language_flag string arrays, because one row position
     * indexes the texts, these icons and the flag codes.
     */
    private int[] iconIds = {R.mipmap.en, R.mipmap.zh_cn, R.mipmap.zh_tw, R.mipmap.ja, R.mipmap.de,
        R.mipmap.fr, R.mipmap.it, R.mipmap.ru, R.mipmap.pt, R.mipmap.es};

    private LanguageAdapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Any message it receives triggers a restart; the message's content is not read.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            restartApplication();
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        texts = getResources().getStringArray(R.array.language);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new LanguageAdapter(this, texts, iconIds);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onItemClick(View view, int position) {
        String[] languageFlagArray = getResources().getStringArray(R.array.language_flag);
        // The position must be a valid index into language_flag, so that array needs at least as
        // many entries as the displayed list.
        String language = languageFlagArray[position];
        LanguageUtil.saveLanguage(LanguageActivity.this, language);
        LanguageHelper.setLanguage(getApplicationContext(), language);

        finish();
        // The message is posted after finish, so the restart still runs once this screen has
        // closed.
        mHandler.sendEmptyMessageDelayed(0, 500);
    }

    private void restartApplication() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Killing the process after startActivity makes the relaunch start a fresh process that
        // picks up the saved language.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    protected boolean isBack() {
        return true;
    }
}
