/*
 * Injects presenters into a view's fields by reflection and keeps them so they can be detached
 * later. Unbinding detaches each injected presenter and empties the list, so a second unbind does
 * nothing.
 */
package com.quatatec.cleanking.mvp;

import io.github.milk.ProtobufUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PresenterProxy
    implements IProxy {


    private IBaseView mView;



    /**
     * 记录当前 View 注入的 Presenter.
     */
    private List<BasePresenter> mInjectPresenters;

    static {
        // 注册本类的 native 方法
        ProtobufUtils.classes8Init1(46);
    }



    public PresenterProxy(IBaseView view) {
        mView = view;
        mInjectPresenters = new ArrayList<>();
    }



    @Override
    public void bindPresenter() {
        // Only fields declared on the view's own class are scanned, not inherited ones. Each field
        // whose type is a BasePresenter gets a new instance from that type's no-argument
        // constructor, and any reflective failure is rethrown unchecked.
        for (Field field : mView.getClass().getDeclaredFields()) {
            if (BasePresenter.class.isAssignableFrom(field.getType())) {
                try {
                    BasePresenter presenter = (BasePresenter) field.getType().getDeclaredConstructor().newInstance();
                    field.setAccessible(true);
                    field.set(mView, presenter);
                    presenter.attach(mView);
                    mInjectPresenters.add(presenter);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public void unbindPresenter() {
        for (BasePresenter presenter : mInjectPresenters) {
            presenter.detach();
        }
        mInjectPresenters.clear();
    }


}
