/*
 * Builds and runs one HTTP or HTTPS request over URLConnection for the helpers in this package.
 * Callers first set headers, form params, content type and method, then call openConnection2,
 * which assembles the final URL and body and configures the connection. Next comes execute, which
 * connects, writes the POST body, records the status and message, and picks the input stream.
 * getInputStream, getConnection and getResponseMessage2 expose that state afterwards, and close
 * releases the streams and disconnects.
 */
package cn.lorreren.octopus.aspirit.net;

import cn.lorreren.octopus.aspirit.c.OctopusSdk;
import cn.lorreren.octopus.aspirit.utils.Logger;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

/**
 * 封装请求模块。
 */
public class HttpConnection {
    private URLConnection connection;

    private InputStream inputStream;

    private OutputStream outputStream;

    /**
     * Set in openConnection2 from the URL prefix; it selects the cast used for the method,
     * redirects, status and disconnect.
     */
    private boolean isHttps = false;

    /**
     * When true, openConnection2 prefixes the SDK base URL and appends the partner query.
     */
    private boolean useBaseUrl = true;

    /**
     * 1 means GET and 2 means POST; openConnection2 and execute both read it.
     */
    private int methodType = 1;//默认get

    private String url = null;

    private String contentType = "application/x-www-form-urlencoded";

    private HashMap<String, String> formParams;

    private HashMap<String, String> headers;

    private String responseMessage = "";

    //内容
    private String body = "";

    public HttpConnection(boolean useBase) {
        useBaseUrl = useBase;
    }

    public void openConnection2(String url) throws Exception {
        // A null or empty url returns without opening anything, which leaves connection null;
        // close checks for that.
        if (url == null || "".equals(url)) {
            return;
        }

        this.url = url;

        /*确定请求方式*/
        methodType = methodType == 1 ? 1 : methodType;

        String method = "GET";
        if (methodType == 2) {
            method = "POST";
        }

        /*配置URL*/
        String aeraURL = "";
        // The query is always built but is only used when useBaseUrl is true.
        aeraURL = "?partner_code=" + OctopusSdk.getInstance().getPartnerCode();
        if (OctopusSdk.getInstance().getAppKey() != null && !"".equals(OctopusSdk.getInstance().getAppKey())) {
            aeraURL += "&partner_key=" + OctopusSdk.getInstance().getAppKey();
        }

        if (useBaseUrl) url = OctopusSdk.getInstance().getBaseUrl() +url + aeraURL;

        //map转换成form参数
        StringBuilder forms = new StringBuilder();//表单参数
        if (formParams != null && formParams.size() > 0) {
            int i = 0;
            for (String key : formParams.keySet()) {
                if (i > 0) {
                    forms.append("&");
                }
                // Values are URL-encoded as UTF-8 but keys are not; for example {a="1 b"} becomes
                // "a=1+b".
                forms.append(String.format("%s=%s", key, URLEncoder.encode(formParams.get(key), "utf-8")));
                i++;
            }
        }
        String transParams = forms.toString();
        if (methodType == 1) {
            // GET appends "&" and the params even when transParams is empty, which joins them to
            // the partner query added above.
            url += "&" + transParams;
            Logger.log("URL:" + maskKey(url));
        } else {
            // With this content type the JSON body is taken from the form-param entry keyed by the
            // same content-type string; if there are no params, body stays "".
            if (contentType.equals("application/json; charset=utf-8")) {
                if (formParams != null && formParams.size() > 0) {
                    body = formParams.get("application/json; charset=utf-8");
                }
            } else {
                body = transParams;
            }
            Logger.log("URL:" + maskKey(url) + ":" + body);
        }
        URL requestUrl = new URL(url);

        //建立连接
        connection = requestUrl.openConnection();
        // Matches "https" in any case; the result decides whether the casts below use
        // HttpsURLConnection.
        if (url.toLowerCase().startsWith("https")) {
            isHttps = true;
        } else {
            isHttps = false;
        }

        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        // Output is enabled only for POST, matching execute, which opens the output stream only in
        // that case.
        connection.setDoOutput(methodType == 2);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        if (isHttps) {
            ((HttpsURLConnection) connection).setRequestMethod(method);
            ((HttpsURLConnection) connection).setInstanceFollowRedirects(true);
        } else {
            ((HttpURLConnection) connection).setRequestMethod(method);
            ((HttpURLConnection) connection).setInstanceFollowRedirects(true);
        }

        // Set before the headers loop, so a caller's Accept-Encoding replaces it, because
        // setRequestProperty overwrites an existing value.
        connection.setRequestProperty("Accept-Encoding", "identity");
        //设置headers
        if (headers != null) {
            for (String key : headers.keySet()) {
                connection.setRequestProperty(key, headers.get(key));
            }
        }
    }

    // 日志中隐藏partner_key的值
    private static String maskKey(String text) {
        // For example "a?partner_key=K&x=1" is logged as "a?partner_key=***&x=1".
        return text.replaceAll("partner_key=[^&]*", "partner_key=***");
    }

    public int execute() throws IOException {
        // Needs openConnection2 to have run so that connection is set.
        connection.connect();

        // The output stream is opened, and a body written, only for POST: opening it turns a GET
        // into a POST. getBytes uses the platform default charset.
        if (methodType == 2) {
            outputStream = connection.getOutputStream();
            String content = body;
            byte[] data = content.getBytes();
            DataOutputStream output = new DataOutputStream(outputStream);
            output.write(data);
            output.flush();
        }
        int code = -1;

        if (isHttps) {
            code = ((HttpsURLConnection) connection).getResponseCode();
            responseMessage = ((HttpsURLConnection) connection).getResponseMessage();
        } else {
            code = ((HttpURLConnection) connection).getResponseCode();
            responseMessage = ((HttpURLConnection) connection).getResponseMessage();
        }

        // For status 400 and above the error stream is kept instead, so callers see the code.
        if (code >= 400) {
            inputStream = ((HttpURLConnection) connection).getErrorStream();
        } else {
            inputStream = connection.getInputStream();
        }

        return code;
    }

    public URLConnection getConnection() {
        return connection;
    }

    public void close() {
        // Streams are closed before disconnecting; a stream that was never opened is null and is
        // skipped.
        try {
            if (inputStream != null) {
                inputStream.close();
            }

            if (outputStream != null) {
                outputStream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (connection == null) {
            return;
        }

        if (isHttps) {
            ((HttpsURLConnection) connection).disconnect();
        } else {
            ((HttpURLConnection) connection).disconnect();
        }
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void setMethodType(int type) {
        this.methodType = type;
    }

    public void setUrl(String u) {
        this.url = u;
    }

    public void setFormParams(HashMap<String, String> params) {
        this.formParams = params;
    }

    public void setHeaders(HashMap<String, String> header) {
        this.headers = header;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getResponseMessage2() {
        return responseMessage;
    }
}
