package com.quatatec.cleanking.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.github.milk.ProtobufUtils;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Subclasses supply setLayout, initViews and initData; lifecycle hooks, Rx bindings and view
 * lookup are native.
 */
public abstract class BaseFragment extends RxFragment
    implements IBaseView_interface_MVP_Cleanpro {

    private FragmentPresenterProxy mProxyFragment;

    static {
        // 注册本类的 native 方法
        ProtobufUtils.classes8Init1(18);
    }


    @Override
    public native boolean isActive();

    @Nullable
    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native <T> LifecycleTransformer<T> bindLifecycle();

    @Override
    public native <T> LifecycleTransformer<T> bindFragmentEvent(FragmentEvent lifecycleEvent);

    @Override
    public native <T> LifecycleTransformer<T> bindActivityEvent(ActivityEvent lifecycleEvent);

    @Override
    public native void onDestroy();

    @Override
    public native void onViewCreated(View view, Bundle savedInstanceState);

    /**
     * Must return a layout resource id, as the annotation requires.
     */
    @LayoutRes
    public abstract int setLayout();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initData();


    private native FragmentPresenterProxy createProxyFragment();


    /**
     * T is inferred at the call site, so a wrong type fails with ClassCastException only at
     * runtime.
     */
    public native <T extends View> T $(int viewId);


}
