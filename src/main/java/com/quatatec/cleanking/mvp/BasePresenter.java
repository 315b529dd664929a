/*
 * Holds a view and the model the subclass creates; attach sets both and detach clears them. The
 * proxy calls attach right after constructing the presenter, so getModel and getView return null
 * before that and after detach.
 */
package com.quatatec.cleanking.mvp;

import com.quatatec.cleanking.base.BaseModel;

import io.github.milk.ProtobufUtils;

import java.lang.ref.SoftReference;

public abstract class BasePresenter<V extends IBaseView, M extends BaseModel>
    implements IBasePresenter {



    private M mModel;
    /**
     * 持有 View 的软引用
     */
    private SoftReference<IBaseView> mReferenceView;

    private V mView;

    static {
        // 注册本类的 native 方法
        ProtobufUtils.classes8Init1(84);
    }

    @Override
    public void attach(IBaseView view) {
        // Unchecked cast, so a view that is not a V fails only where it is later used as V.
        mView = (V) view;
        mReferenceView = new SoftReference<>(view);
        mModel = createModel();
    }

    @Override
    public void detach() {
        mView = null;
        mReferenceView = null;
        mModel = null;
    }

    public boolean isActive() {
        return mView != null && mView.isActive();
    }

    /**
     * 创建 Model 层实例
     */
    public abstract M createModel();


    /**
     * 获取 Model 层实例
     */
    public M getModel() {
        return mModel;
    }

    public V getView() {
        return mView;
    }



}
