package bean;

import java.io.Serializable;

/**
 * 接口返回的通用数据(内容不被读取)
 */
public class ApiDataBean implements Serializable {
}
