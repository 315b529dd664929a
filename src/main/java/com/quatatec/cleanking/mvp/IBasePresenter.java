package com.quatatec.cleanking.mvp;

public interface IBasePresenter_interface_MVP_Cleanpro {

    void attach(IBaseView_interface_MVP_Cleanpro view);

    void detach();
}
