/*
 * Turns the upload response for UserCertificationPresenter into a navigation choice. The String
 * body is parsed as JSON into a PapersContrastResult, and only a true result leads to the success
 * screen.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.auth.PapersContrastResult;

/**
 * 图片上传结果订阅
 */
public class UserPapersContrastSubscriber extends RxSubscriber<String> {
    public final UserCertificationPresenter presenter;
    public UserPapersContrastSubscriber(UserCertificationPresenter presenter,Context context, boolean showDialog) {
        super(context,showDialog);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String t) {
        // An empty or null body counts as failure without being parsed.
        if(TextUtils.isEmpty(t)){
            presenter.getView().navigateToFailResult();
        }else{
            Gson gson=new Gson();
            PapersContrastResult papersContrastResult= gson.fromJson(t,PapersContrastResult.class);
            if(papersContrastResult.isResult()){
                presenter.getView().navigateToSuccessResult();
            }else{
                presenter.getView().navigateToFailResult();
            }
        }
    }

    @Override
    public void onFailure(String msg, int code) {
        // Request errors show a message instead of navigating to either result screen.
        presenter.getView().showError(msg);
    }
}
