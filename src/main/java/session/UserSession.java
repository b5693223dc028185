/*
 * Returns the logged-in operator's token from the in-memory UserToken by walking instance, login
 * info, hoperators and token, and returns an empty string as soon as any link is null.
 */
package session;

import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;

/**
 * 当前登录会话
 */
public class UserSession {

    /**
     * 当前登录经营者的 token，未登录时为空字符串
     */
    public static String getToken() {
        UserToken userToken = UserToken.getInstance();
        LoginInfo info = userToken == null ? null : userToken.getLoginInfo();
        if (info == null || info.hoperators == null || info.hoperators.getToken() == null) {
            return "";
        }
        return info.hoperators.getToken();
    }
}
