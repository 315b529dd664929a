/*
 * Contract for a presenter that is attached to a view and later detached.
 */
package com.quatatec.cleanking.mvp;

public interface IBasePresenter {

    void attach(IBaseView view);

    void detach();
}
