package cn.lorreren.octopus.aspirit.bean.base;

import cn.lorreren.octopus.aspirit.b.HttpRequester;

import java.util.HashMap;

/**
 * One request for the SDK's HTTP helpers (HUCNetHelperImpl, DownloadHelper): the path under the
 * SDK's base URL, method, content type, headers, form parameters, and the RespBase class the reply
 * is parsed into. Defaults: a GET with a form content type, parsed as a plain RespBase.
 */
public class BaseRequest {
    public String url;
    public int method = HttpRequester.METHOD_GET;
    public String upType = HttpRequester.CONTENT_TYPE_FORM;
    public HashMap<String, String> heads;
    public HashMap<String, String> params;
    public Class<? extends RespBase> resultClass = RespBase.class;
    /**
     * Where DownloadHelper saves the downloaded file.
     */
    public String filePath;
}
