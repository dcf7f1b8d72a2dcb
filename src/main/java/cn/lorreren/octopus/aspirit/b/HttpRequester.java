package cn.lorreren.octopus.aspirit.b;

import cn.lorreren.octopus.aspirit.bean.base.BaseRequest;

import java.util.HashMap;

/**
 * @description: 发送http请求
 */
public interface HttpRequester {
    /**
     * 请求类型get
     */
    int METHOD_GET = 1;
    /**
     * 请求类型post
     */
    int METHOD_POST = 2;
    /**
     * contentType json
     */
    String CONTENT_TYPE_JSON = "application/json; charset=utf-8";
    /**
     * contentType post
     */
    String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";

    /**
     * 注入参数实体类
     *
     * @param baseRequest 实体类
     */
    public void send(BaseRequest baseRequest);

    /**
     * 注入参数
     *
     * @param serveName 服务名
     * @param jsonParam post请求参数 json
     * @param headParam 请求头参数
     * @param formParam post请求参数 form
     */
    public void sendRequest(String serveName, String jsonParam, HashMap<String, String> headParam,
                            HashMap<String, String> formParam);
}
