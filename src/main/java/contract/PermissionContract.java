/*
 * Contract for store permission management: loading a store with its managers, adding a manager
 * and deleting one. Deletion is reported through onRetry, which triggers a reload.
 */
package contract;

import com.bravira.shortrent.operator.model.bean.store.AddManagerRequest;
import com.bravira.shortrent.operator.model.bean.store.CheckStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.DeleteManagerRequest;
import com.bravira.shortrent.operator.model.bean.store.Store;

import base.BasePresenter;
import mvp.BaseView;

/**
 * 权限管理: 管理人列表、添加、删除
 */
public interface PermissionContract {

    interface PermissionView extends BaseView {
        /** 门店及其管理人 */
        void onStoreLoaded(Store store);

        /** 添加管理人成功 */
        void onAddManagerSuccess();

        /** 删除管理人后重新加载 */
        void onRetry();
    }

    /**
     * Extends BasePresenter and adds the three manager actions; checkStore is answered through
     * onStoreLoaded.
     */
    interface PermissionPresenterView extends BasePresenter {
        void addManager(AddManagerRequest request);

        /**
         * Success is reported through PermissionView.onRetry rather than a dedicated deleted
         * callback.
         */
        void deleteManager(DeleteManagerRequest request);

        void checkStore(CheckStoreRequest request);
    }
}
