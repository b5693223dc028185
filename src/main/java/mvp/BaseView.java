package mvp;

/**
 * MVP 的 View 基础接口
 */
public interface BaseView {

    void showMessage(String msg);

    void showMessage(int resId);

    void onError(int error);

    /**
     * 请求失败的提示, 默认按消息提示
     */
    default void showError(String msg) {
        showMessage(msg);
    }
}
