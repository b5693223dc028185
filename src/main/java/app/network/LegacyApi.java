package app.network;

/**
 * 旧版接口(当前没有接口方法)
 */
public interface LegacyApi {
}
