package com.bravira.shortrent.operator.model.bean.base;

import java.io.Serializable;

/**
 * 请求体基类: 各请求 bean 继承它, 以 JSON 或表单发往服务器
 */
public class BaseRequest implements Serializable {
}
