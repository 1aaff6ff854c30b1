package com.torvetec.quicklib.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.torvetec.quicklib.utils.LanguageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class QuickLibBaseTest {

    @Test
    public void savedLanguageIsTheLocaleOfTheAttachedContext() {
        Context app = RuntimeEnvironment.getApplication();
        LanguageUtil.saveLanguage(app, "zh_tw");

        Context context = LanguageUtil.attachBaseContext(app, LanguageUtil.getLanguage(app));

        assertEquals(new Locale("zh", "TW"), context.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void presenterDropsItsViewWhenTheOwnerIsDestroyed() {
        View view = new View();
        BasePresenter<View> presenter = new BasePresenter<View>(view) {
        };
        assertSame(view, presenter.mView);

        view.mLifecycle.setCurrentState(Lifecycle.State.RESUMED);
        view.mLifecycle.setCurrentState(Lifecycle.State.DESTROYED);

        assertNull(presenter.mView);
    }

    private static class View implements IBaseView, LifecycleOwner {
        final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return mLifecycle;
        }

        @Override
        public void showLoading(int resId) {
        }

        @Override
        public void hideLoading() {
        }
    }
}
