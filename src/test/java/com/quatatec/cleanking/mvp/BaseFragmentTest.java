/*
 * Robolectric tests of BaseFragment with BasePresenter through a minimal Page, whose presenter
 * field the base is expected to fill, and a Presenter that only creates a Model. They check that
 * adding the page inflates its layout, runs initViews and initData and attaches the presenter with
 * a model, that destroying the host detaches everything, and that each lifecycle transformer ends
 * its stream at the right event.
 */
package com.quatatec.cleanking.mvp;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.quatatec.cleanking.base.BaseModel;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.subjects.PublishSubject;
import ldf.tools.color.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Model extends BaseModel {
    }

    public static class Presenter extends BasePresenter<Page, Model> {
        @Override
        public Model createModel() {
            return new Model();
        }
    }

    public static class Page extends BaseFragment {
        Presenter presenter;
        FrameLayout content;
        boolean dataLoaded;

        @Override
        public int setLayout() {
            // This layout's root is the content FrameLayout itself, so $(R.id.content) returns the
            // root.
            return R.layout.tools_color_activity_replace_fragment;
        }

        @Override
        public void initViews(Bundle savedInstanceState) {
            content = $(R.id.content);
        }

        @Override
        public void initData() {
            dataLoaded = true;
        }
    }

    /**
     * setup() has already resumed the host; JUnit builds a fresh host and page for each test.
     */
    private final ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    private final Page page = new Page();

    private void add() {
        // commitNow brings the page to the host's resumed state before returning.
        host.get().getSupportFragmentManager().beginTransaction().add(page, null).commitNow();
    }

    @Test
    public void pageInflatesItsLayoutAndBindsItsPresenterUntilDestroyed() {
        add();
        Presenter presenter = page.presenter;
        assertSame(page.requireView(), page.content);
        assertTrue(page.dataLoaded);
        assertSame(page, presenter.getView());
        assertTrue(presenter.getModel() instanceof Model);
        assertTrue(presenter.isActive());

        // Destroying the host must detach the presenter and make both sides inactive.
        host.destroy();
        assertNull(presenter.getView());
        assertNull(presenter.getModel());
        assertFalse(presenter.isActive());
        assertFalse(page.isActive());
    }

    @Test
    public void boundStreamsEndAtTheirLifecycleEvent() {
        add();
        PublishSubject<Integer> resumed = PublishSubject.create();
        PublishSubject<Integer> view = PublishSubject.create();
        PublishSubject<Integer> activity = PublishSubject.create();
        resumed.compose(page.bindLifecycle()).subscribe();
        view.compose(page.bindFragmentEvent(FragmentEvent.DESTROY_VIEW)).subscribe();
        activity.compose(page.bindActivityEvent(ActivityEvent.STOP)).subscribe();

        // Pause ends only the stream bound while resumed; STOP and DESTROY_VIEW are still ahead.
        host.pause();
        assertFalse(resumed.hasObservers());
        assertTrue(activity.hasObservers());
        host.stop();
        assertFalse(activity.hasObservers());
        assertTrue(view.hasObservers());
        // The fragment's view is destroyed along with the host, which ends the last stream.
        host.destroy();
        assertFalse(view.hasObservers());
    }
}
