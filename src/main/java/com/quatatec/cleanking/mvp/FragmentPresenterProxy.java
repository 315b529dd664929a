/*
 * Same presenter injection as its parent, for fragments; it adds nothing.
 */
package com.quatatec.cleanking.mvp;

public class FragmentPresenterProxy<V extends IBaseView>
    extends PresenterProxy {



    public FragmentPresenterProxy(V view) {
        super(view);
    }


}
