/*
 * Sends an API request through HttpConnection and turns the reply into a callback. send adds fixed
 * SDK headers to requestBean.heads, opens an HttpConnection with the base URL and partner query,
 * and executes it. On status 200 it reads the body with readStream, which gunzips it when needed,
 * parses it with fastjson into requestBean.resultClass, and maps result_code to onSuccess or
 * onFailure. Each exit fills resultBean and reports through the callback. sendRequest is a
 * separate multipart file upload whose reply is only logged.
 */
package cn.lorreren.octopus.aspirit.net;

import cn.lorreren.octopus.aspirit.bean.base.BaseRequest;
import cn.lorreren.octopus.aspirit.bean.base.CrawledInfoBean;
import cn.lorreren.octopus.aspirit.bean.base.RespBase;
import cn.lorreren.octopus.aspirit.c.OctopusSdk;
import cn.lorreren.octopus.aspirit.b.DataCallback;
import cn.lorreren.octopus.aspirit.b.HttpRequester;
import cn.lorreren.octopus.aspirit.utils.Logger;

import com.alibaba.fastjson.JSON;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

/**
 * 封装网络请求模块。
 */
public class HUCNetHelperImpl implements HttpRequester {
    public static final String TAG = "HUCNetHelperImpl";
    private DataCallback callback;//异步请求回调接口
    /**
     * url is set first; cost_time, code and message are set per path, except that message is left
     * unset on the result_code-below-1000 path and on the JSON-error path, and code on the
     * JSON-error path too.
     */
    private CrawledInfoBean resultBean;
    private int retries = 0;
    private long startTime = 0;

    //构造函数
    public HUCNetHelperImpl(DataCallback callback) {
        this.callback = callback;
        resultBean = new CrawledInfoBean();
    }

    @Override
    public void send(BaseRequest requestBean) {
        startTime = System.currentTimeMillis();
        resultBean.url = requestBean.url;
        // true makes openConnection2 prefix the SDK base URL and append the partner_code query.
        HttpConnection conn = new HttpConnection(true);
        // heads is created when missing because the SDK headers below are written into the
        // caller's own map, which changes in place.
        if (requestBean.heads == null) {
            requestBean.heads = new HashMap<>();
        }
        //设置请求Content-Type
        requestBean.heads.put("Content-Type", requestBean.upType);
        // HttpConnection sets Accept-Encoding to identity before it applies the headers, and
        // setRequestProperty replaces that value, so this gzip request is what gets sent;
        // readStream then unzips the reply.
        requestBean.heads.put("Accept-Encoding", "compress, gzip");
        requestBean.heads.put("PARAMS-PARTNER-CODE", OctopusSdk.getInstance().getPartnerCode());
        requestBean.heads.put("PARAMS-EVENT-ID", "2222");
        requestBean.heads.put("App-Version", OctopusSdk.getInstance().getSdkVersion());
        requestBean.heads.put("Device-Type", "Android");

        //设置请求Params
        conn.setFormParams(requestBean.params);
        //设置请求contentType
        conn.setContentType(requestBean.upType);
        //设置请求headers
        conn.setHeaders(requestBean.heads);
        // 设置请求方式
        conn.setMethodType(requestBean.method);
        //创建连接打开连接
        try {
            conn.openConnection2(requestBean.url);
        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            resultBean.cost_time = "" + (endTime - startTime);
            resultBean.code = "10";
            resultBean.message = e.getMessage();
            //回调通知客户端错误消息
            callback.onFailure("10:Network error,please check your network!", resultBean);//通知客户端消息
            Logger.log(TAG, resultBean.url + "----:exception--->网络连接异常");
            conn.close();
            return;
        }
        //发起后台请求,处理返回结果
        int respCode;
        try {
            respCode = conn.execute();
        } catch (IOException e) {
            long endTime = System.currentTimeMillis();
            resultBean.cost_time = "" + (endTime - startTime);
            // Execute failures are reported as "10", the same as connect failures.
            resultBean.code = "10";
            resultBean.message = e.getMessage();
            //回调通知客户端错误消息
            callback.onFailure("10:Network error,please check your network!", resultBean);//通知客户端消息
            conn.close();
            return;
        }
        //解析后台返回结果
        if (respCode == HttpURLConnection.HTTP_OK) {
            long endTime = System.currentTimeMillis();
            // cost_time is taken before the body is read, so it covers connecting and reading the
            // status but not reading the body.
            resultBean.cost_time = "" + (endTime - startTime);
            String result = readStream(conn.getInputStream());
            // readStream returns null on any read or unzip error, so such errors are reported the
            // same way as empty data, "31".
            if (result == null || "".equals(result)) {
                resultBean.code = "31";
                //回调通知客户端结果为空
                callback.onFailure("31:Return empty data!", resultBean);//通知客户端消息
            } else {
                // Any exception in this block, whether from parsing, from the cast, which needs
                // resultClass to be RespBase or a subclass, or thrown by a callback, is reported
                // as "30:Json parse error".
                try {
                    RespBase respBase = (RespBase) JSON.parseObject(result, requestBean.resultClass);
                    // Codes 1000 to 1099 report result_message and codes of 1100 and above report
                    // respBase.message; for example, result_code 1050 with result_message "x"
                    // gives onFailure("1050:x") and resultBean.code "1050".
                    if (respBase.result_code >= 1000 && respBase.result_code < 1100) {
                        resultBean.code = respBase.result_code + "";
                        resultBean.message = respBase.result_message;
                        //回调通知客户端异常信息
                        callback.onFailure(respBase.result_code + ":" + respBase.result_message, resultBean);
                    } else if (respBase.result_code >= 1100) {
                        resultBean.code = respBase.result_code + "";
                        resultBean.message = respBase.result_message;
                        //回调通知客户端异常信息
                        callback.onFailure(respBase.result_code + ":" + respBase.message, resultBean);
                    } else {
                        // Every code below 1000 sets resultBean.code to "0", but only 0 itself is
                        // success; any other, such as 5 or -1, is reported as "11:" plus
                        // respBase.message.
                        resultBean.code = 0 + "";
                        if (0 == respBase.result_code) {
                            //回调通知客户端请求的结果
                            callback.onSuccess(respBase, resultBean);
                        } else {
                            //回调通知客户端请求的结果
                            callback.onFailure("11:" + respBase.message, resultBean);
                        }
                    }
                    Logger.log(TAG, resultBean.url + "----:result--->" + result);
                } catch (Exception e) {
                    //回调通知客户端json解析异常
                    callback.onFailure("30:Json parse error", resultBean);//通知客户端消息
                }
            }
            // Releases the input stream, which readStream has already closed, and disconnects.
            conn.close();
        } else {
            long endTime = System.currentTimeMillis();
            resultBean.cost_time = "" + (endTime - startTime);
            // Any status other than 200 becomes the code, including other 2xx codes; for 400 and
            // above execute kept the error stream, which is not read here.
            resultBean.code = "" + respCode;
            resultBean.message = conn.getResponseMessage2();
            conn.close();
            callback.onFailure("11:", resultBean);//通知客户端消息
        }
    }

    /**
     * // 通过拼接的方式构造请求内容，实现参数传输以及文件传输
     */
    @Override
    public void sendRequest(String urlPath, String filePath, HashMap<String, String> Params, HashMap<String,
            String> headers) {
        // Uses the same multipart layout as the upload in DownloadHelper: one part whose
        // Content-Disposition line carries the file name and every Params entry as key="value".
        // Params must be non-null.
        try {
            // 新建文件
            File uploadFile = new File(filePath);
            // 新建一个URL对象
            URL url = new URL(urlPath);
            // 打开一个HttpURLConnection连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // 设置Input和Output流
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // Post 请求不能使用缓存
            conn.setUseCaches(false);
            // 设置传送的method=POST
            conn.setConnectTimeout(5000);
            // Both timeouts are 5 s; a timeout throws SocketTimeoutException, an IOException, and
            // is only logged.
            conn.setReadTimeout(5000);
            conn.setRequestMethod("POST");
            //设置请求headers
            if (headers != null) {
                for (String key : headers.keySet()) {
                    conn.setRequestProperty(key, headers.get(key));
                }
            }
            // 设置Keep-Alive
            conn.setRequestProperty("connection", "Keep-Alive");// 维持长连接
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            // 设置内容类型
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + "*****");
            File file = uploadFile;
            String BOUNDARY = "*****"; // 定义数据分隔线
            //输出表单
            // 文件名称
            String fName = file.getName();
            //写入分隔符
            DataOutputStream ds1 = new DataOutputStream(conn.getOutputStream());
            StringBuilder sb1 = new StringBuilder();
            sb1.append("--" + BOUNDARY + "\r\n");
            sb1.append("Content-Disposition: form-data; " + "name=\"" + fName + "\"" + "; " + "filename=\"" + fName
                    + "\"" + "; ");
            //设置请求Params
            int size = Params.size();
            int i = 0;
            for (String key : Params.keySet()) {
                // With file a.txt and Params {k=v}, the line becomes: Content-Disposition:
                // form-data; name="a.txt"; filename="a.txt"; k="v".
                sb1.append(String.format("%s=\"%s\"", key, Params.get(key), "utf-8"));
                if (i < size - 1) {
                    sb1.append("; ");
                }
                i++;
            }
            sb1.append("\r\n");
            sb1.append("Content-Type: application/octet-stream" + "\r\n");
            sb1.append("\r\n");
            ds1.writeBytes(sb1.toString());//表单
            //写入文件
            FileInputStream fis = new FileInputStream(file);
            // 设置缓冲区大小为1kB
            byte[] bufferOut = new byte[1024];
            int bytes;
            DataInputStream in = new DataInputStream(fis);
            try {
                while ((bytes = in.read(bufferOut)) != -1) {
                    ds1.write(bufferOut, 0, bytes);// 写上传数据
                }
            } finally {
                in.close();
            }
            ds1.writeBytes("\r\n");
            ds1.flush();
            // 请求结束标志，此处注意在BOUNDARY前的两个减号
            ds1.writeBytes("--" + BOUNDARY + "--" + "\r\n");
            ds1.flush();
            fis.close();
            // Reading the status completes the request; the reply is only logged, and no callback
            // is made.
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                String result = readStream(inputStream);
                Logger.log(TAG, "上传成功，result--->" + result);
            } else {
                Logger.log(TAG, "上传失败");
            }
        } catch (IOException e) {
            Logger.log(TAG, e.toString());
        }
    }

    // 上面的方法读取response值
    public String readStream(InputStream inputStream) {
        // First passes the stream through unzipIfNeeded; decoding uses the platform default
        // charset, and any error returns null.
        try {
            inputStream = unzipIfNeeded(inputStream);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                bout.write(buffer, 0, len);
            }
            bout.close();
            inputStream.close();
            byte[] data = bout.toByteArray();
            return new String(data);
        } catch (Exception e) {
            Logger.log(TAG, e.toString());
            return null;
        }
    }

    /**
     * Reads two bytes and resets, so no data is lost; mark(2) keeps them buffered for the reset.
     * The gzip format starts with 0x1f 0x8b, so only such data is wrapped in GZIPInputStream, and
     * an empty stream, read as -1 twice, is returned unwrapped.
     */
    private InputStream unzipIfNeeded(InputStream in) throws IOException {
        BufferedInputStream bin = new BufferedInputStream(in);
        bin.mark(2);
        int b1 = bin.read();
        int b2 = bin.read();
        bin.reset();
        if (b1 == 0x1f && b2 == 0x8b) {
            return new GZIPInputStream(bin);
        }
        return bin;
    }
}
