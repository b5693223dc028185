/*
 * Contract for the lock list shared by the lock management and lock search pages: a presenter
 * request, a view callback with the list, and one API call.
 */
package contract;

import com.bravira.shortrent.operator.model.bean.lock.LockListRequestBean;
import com.bravira.shortrent.operator.model.bean.lock.LockListResponseBean;

import java.util.List;

import io.reactivex.Flowable;
import mvp.BaseView;
import okhttp3.RequestBody;

/**
 * 门锁列表（门锁管理页、门锁搜索页）
 */
public interface LockContract {

    interface LockListView extends BaseView {
        //门锁列表，空列表或null时显示空页面
        void showLockList(List<LockListResponseBean> lockBeanList);
    }

    interface LockListPresenterContract {
        /**
         * showLoading is passed through so that, for example, a search can refresh the list
         * without a blocking loading indicator.
         */
        void getLockList(LockListRequestBean lockListRequestBean, boolean showLoading);
    }

    interface LockApi {
        //参数：hoperatorId、storesId、fh（门牌号，空为全部）
        Flowable<List<LockListResponseBean>> fetchLockList(RequestBody params);
    }
}
