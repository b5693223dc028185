/*
 * Serializable holder for the current Store, a list of Stores and a UserModel; Java serialization
 * of it succeeds only when the non-null Store and UserModel values are Serializable too.
 */
package com.bravira.shortrent.operator.model.bean.login;

import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserModel;

import java.io.Serializable;
import java.util.List;

public class LoginInfo implements Serializable {

    public Store currentStore;
    public List<Store> StoresList;
    public UserModel hoperators;

}
