/*
 * Handles the phone-code request for LoginPresenter. Success calls onDataLoaded and discards the
 * returned String, and failure shows the message on the view.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

public class SendCodeSubscriber extends RxSubscriber<String> {
    public final LoginPresenter presenter;
    public SendCodeSubscriber(LoginPresenter presenter,Context context){
        super(context);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String value) {
        presenter.getView().onDataLoaded();
    }

    @Override
    public void onFailure(String msg, int code) {
        presenter.getView().showMessage(msg);
    }



}
