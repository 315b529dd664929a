/*
 * Passes its view to the presenter-injecting parent and adds no behavior of its own.
 */
package com.quatatec.cleanking.mvp;

public class ActivityPresenterProxy<V extends IBaseView>
    extends PresenterProxy {



    public ActivityPresenterProxy(V view) {

        super(view);
    }


}
