/*
 * Downloads a file over HTTP to a local path and reports the outcome through a DataCallback. send
 * passes the request's headers, content type and method to an HttpConnection built with useBase
 * false, then opens and executes it. On status 200 it streams the body into the file at
 * requestBean.filePath; every exit path fills resultBean with cost_time, code and message before
 * calling onSuccess or onFailure. sendRequest is a separate multipart upload that posts a file
 * with HttpURLConnection and only logs the reply, which readStream collects into a String.
 */
package cn.lorreren.octopus.aspirit.net;

import cn.lorreren.octopus.aspirit.bean.base.BaseRequest;
import cn.lorreren.octopus.aspirit.bean.base.CrawledInfoBean;
import cn.lorreren.octopus.aspirit.bean.base.RespBase;
import cn.lorreren.octopus.aspirit.c.OctopusSdk;
import cn.lorreren.octopus.aspirit.b.DataCallback;
import cn.lorreren.octopus.aspirit.b.HttpRequester;
import cn.lorreren.octopus.aspirit.utils.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

/**
 * 封装文件下载请求模块。
 */
public class DownloadHelper implements HttpRequester {
    public static final String TAG = "DownloadHelper";
    private DataCallback callback;//异步请求回调接口
    /**
     * Carries url, code, message and cost_time to the callback; url is set at the start of send,
     * and every exit of send sets the other three.
     */
    private CrawledInfoBean resultBean;
    private int retries = 0;
    /**
     * Set at the start of send, and each exit turns the time since then into cost_time; for
     * example, a start of 1000 ms and an end of 1350 ms give "350".
     */
    private long startTime = 0;
    private String savePath = "";//文件保存路径

    //构造函数
    public DownloadHelper(DataCallback callback) {
        this.callback = callback;
        resultBean = new CrawledInfoBean();
    }

    @Override
    public void send(BaseRequest requestBean) {
        startTime = System.currentTimeMillis();
        // The URL recorded for the callback has the SDK base URL in front of it, but the
        // connection below uses useBase false, so openConnection2 opens requestBean.url as given,
        // without that prefix or the partner query.
        resultBean.url = OctopusSdk.getInstance().getBaseUrl() + requestBean.url;
        HttpConnection conn = new HttpConnection(false);
        //设置请求headers
        conn.setHeaders(requestBean.heads);
        //设置请求Params
        conn.setFormParams((HashMap<String, String>) null);
        //设置请求contentType
        conn.setContentType(requestBean.upType);
        // 设置请求方式
        conn.setMethodType(requestBean.method);
        //设置文件保存路径
        savePath = requestBean.filePath;

        //创建连接打开连接
        try {
            // Only builds the URL and configures the connection; the server is first contacted in
            // execute. A malformed URL or an error while opening lands in the catch as code "10".
            conn.openConnection2(requestBean.url);
        } catch (Exception e) {
            //回调通知客户端请求下载文件失败
            long endTime = System.currentTimeMillis();
            resultBean.cost_time = "" + (endTime - startTime);
            resultBean.code = "10";
            resultBean.message = e.getMessage();
            callback.onFailure("10:网络连接异常,请检查网络状况", resultBean);//通知客户端消息
            Logger.log(TAG, resultBean.url + "----:exception--->网络连接异常");
            return;
        }
        //发起后台请求,处理返回结果
        int responseCode;
        // execute() fetches the input stream; a failure there lands in this catch as "-1".
        try {
            responseCode = conn.execute();
        } catch (IOException e) {
            e.printStackTrace();
            //回调通知客户端请求下载文件失败
            long endTime = System.currentTimeMillis();
            resultBean.cost_time = "" + (endTime - startTime);
            resultBean.code = "-1";
            resultBean.message = "输入流获取失败";
            callback.onFailure("11:", resultBean);//通知客户端消息
            return;
        }

        //解析后台返回结果
        if (responseCode == HttpURLConnection.HTTP_OK) {
            //创建输入流
            BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
            // Declared outside the try so that the catch can close a file stream that was opened
            // before a read or write failed.
            OutputStream os = null;

            try {
                File desFile = new File(savePath);

                // FileOutputStream cannot create missing folders and would throw
                // FileNotFoundException, an IOException, so the parents are created first.
                if (!desFile.getParentFile().exists()) {
                    desFile.getParentFile().mkdirs();
                }

                URLConnection connection = conn.getConnection();
                long length = 0L;

                if (connection != null) {
                    // getContentLength gives -1 when the server sends no length; the value is only
                    // logged and does not limit the read loop.
                    length = connection.getContentLength();
                }
                Logger.log("文件长度：" + length + "\n");

                //创建文件输出流
                os = new FileOutputStream(desFile);
                // Copies at most 1024 bytes per read until read returns -1; a 2500-byte body could
                // arrive as 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int len = -1;
                //读取文件
                while ((len = bis.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    Logger.log("下载了-------> " + len + "\n");
                }

                bis.close();
                os.close();
                // conn.close closes the stream that bis wraps and disconnects; onSuccess is called
                // only after the whole file has been written and closed.
                conn.close();
                long endTime = System.currentTimeMillis();
                resultBean.cost_time = "" + (endTime - startTime);
                resultBean.code = "0";
                resultBean.message = "下载成功";
                Logger.log(resultBean.message);
                // A download has no parsed reply, so an empty RespBase is passed and the outcome
                // travels in resultBean.
                callback.onSuccess(new RespBase(), resultBean);//通知客户端消息
                conn.close();
            } catch (IOException e) {
                // Reached when opening the file, reading or writing fails; its code "-1" is the
                // same as for an execute failure, and the message tells the two apart.
                e.printStackTrace();
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException ignored) {
                    }
                }
                // Closes the input stream that bis reads and disconnects.
                conn.close();
                {
                    long endTime = System.currentTimeMillis();
                    resultBean.cost_time = "" + (endTime - startTime);
                    resultBean.code = "-1";
                    resultBean.message = "文件保存失败";
                    Logger.log(resultBean.message);
                    //回调通知客户端请求下载文件失败
                    callback.onFailure("11:", resultBean);//通知客户端消息
                }
            }
        } else {
            //回调通知客户端请求下载文件失败
            long endTime = System.currentTimeMillis();
            resultBean.cost_time = "" + (endTime - startTime);
            // Reached for every non-200 status, e.g. 204 or 404. The status number becomes the
            // code.
            resultBean.code = "" + responseCode;
            // The status text that execute read from the connection, such as the reason phrase of
            // a 404.
            resultBean.message = conn.getResponseMessage2();
            callback.onFailure("11:", resultBean);//通知客户端消息
        }
    }

    /**
     * // 通过拼接的方式构造请求内容，实现参数传输以及文件传输
     */
    @Override
    public void sendRequest(String urlPath, String filePath, HashMap<String, String> Params, HashMap<String,
            String> headers) {
        // Declared outside the try so that the IOException catch can disconnect it.
        HttpURLConnection conn = null;
        try {
            // 新建文件
            File uploadFile = new File(filePath);
            // 新建一个URL对象
            URL url = new URL(urlPath);
            // 打开一个HttpURLConnection连接
            conn = (HttpURLConnection) url.openConnection();
            // 设置Input和Output流
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // Post 请求不能使用缓存
            conn.setUseCaches(false);
            // 设置传送的method=POST
            conn.setConnectTimeout(5000);
            // Both timeouts are 5 s, against 60 s in HttpConnection; a slow connect or reply
            // throws SocketTimeoutException, which the IOException catch below takes.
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
            // With file a.txt and Params {k=v}, the line becomes: Content-Disposition: form-data;
            // name="a.txt"; filename="a.txt"; k="v".
            sb1.append("Content-Disposition: form-data; " + "name=\"" + fName + "\"" + "; " + "filename=\"" + fName
                    + "\"" + "; ");
            //设置请求Params
            int size = Params.size();
            int i = 0;
            for (String key : Params.keySet()) {
                sb1.append(String.format("%s=\"%s\"", key, Params.get(key), "utf-8"));
                // Puts "; " between params but not after the last one; with no params the line
                // ends with the "; " left after filename.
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
            try {
                // 设置缓冲区大小为1kB
                byte[] bufferOut = new byte[1024];
                int bytes;
                DataInputStream in = new DataInputStream(fis);
                while ((bytes = in.read(bufferOut)) != -1) {
                    ds1.write(bufferOut, 0, bytes);// 写上传数据
                }
                // The CRLF after the file bytes ends the part before the closing boundary is
                // written.
                ds1.writeBytes("\r\n");
                ds1.flush();
                // 请求结束标志，此处注意在BOUNDARY前的两个减号
                ds1.writeBytes("--" + BOUNDARY + "--" + "\r\n");
                ds1.flush();
            } finally {
                fis.close();
            }
            // getResponseCode completes the request and reads the status; the reply is only
            // logged, and no callback is made.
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
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    // 上面的方法读取response值
    public String readStream(InputStream inputStream) {
        // Reads the stream to its end in memory and decodes it with the platform default charset;
        // it closes the stream it was given, and any exception is logged and gives null.
        try {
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
}
