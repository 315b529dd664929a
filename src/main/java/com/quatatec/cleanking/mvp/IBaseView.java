/*
 * View side of the presenter contract: it reports whether it is active and supplies RxLifecycle
 * transformers that end streams at lifecycle events.
 */
package com.quatatec.cleanking.mvp;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

public interface IBaseView {

    boolean isActive();

    <T> LifecycleTransformer<T> bindLifecycle();

    <T> LifecycleTransformer<T> bindFragmentEvent(FragmentEvent lifecycleEvent);

    <T> LifecycleTransformer<T> bindActivityEvent(ActivityEvent lifecycleEvent);
}
