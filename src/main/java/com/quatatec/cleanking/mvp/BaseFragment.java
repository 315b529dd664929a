/*
 * Base fragment that ties its view to reflection-injected presenters and to Rx lifecycle binding.
 * Once the view exists, it builds a proxy that fills the subclass's presenter fields and attaches
 * them. It then calls initViews and initData in that order, so presenters exist before either hook
 * runs. onDestroy detaches those presenters through the same proxy, and the bind methods let
 * streams end on fragment or host-activity events.
 */
package com.quatatec.cleanking.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleEventObserver;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.subjects.BehaviorSubject;

import io.github.milk.ProtobufUtils;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

public abstract class BaseFragment extends RxFragment
    implements IBaseView {

    private FragmentPresenterProxy mProxyFragment;

    static {
        // 注册本类的 native 方法
        ProtobufUtils.classes8Init1(18);
    }


    @Override
    public boolean isActive() {
        // Active only while added to an activity and not detached; presenters consult this through
        // their own isActive before touching the view.
        return isAdded() && !isDetached();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public <T> LifecycleTransformer<T> bindFragmentEvent(FragmentEvent lifecycleEvent) {
        return bindUntilEvent(lifecycleEvent);
    }

    @Override
    public <T> LifecycleTransformer<T> bindActivityEvent(ActivityEvent lifecycleEvent) {
        // The activity's lifecycle replays up to its current state, then reports each event (ON_X -> X).
        BehaviorSubject<ActivityEvent> events = BehaviorSubject.create();
        // Each call registers a new observer and subject; requireActivity throws if the fragment
        // is not attached to an activity.
        requireActivity().getLifecycle().addObserver((LifecycleEventObserver) (source, event) ->
            events.onNext(ActivityEvent.valueOf(event.name().substring(3))));
        // The returned transformer lets items through until the subject emits lifecycleEvent, then
        // ends the stream.
        return RxLifecycle.bindUntilEvent(events, lifecycleEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onViewCreated never ran, in which case no presenters were injected and there
        // is nothing to detach.
        if (mProxyFragment != null) {
            mProxyFragment.unbindPresenter();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProxyFragment = createProxyFragment();
        mProxyFragment.bindPresenter();
        initViews(savedInstanceState);
        initData();
    }

    /**
     * Layout resource that onCreateView inflates.
     */
    @LayoutRes
    public abstract int setLayout();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initData();


    private FragmentPresenterProxy createProxyFragment() {
        return new FragmentPresenterProxy<>(this);
    }


    /**
     * Looks up a child of the fragment's root view; requireView throws when no view exists, and
     * the result is null if no child has that id.
     */
    public <T extends View> T $(int viewId) {
        return requireView().findViewById(viewId);
    }


}
