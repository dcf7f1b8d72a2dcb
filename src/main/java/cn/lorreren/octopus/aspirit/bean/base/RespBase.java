package cn.lorreren.octopus.aspirit.bean.base;

/**
 * The common head of every reply from the SDK's service: result_code 0 is success; the message
 * fields carry the reason otherwise.
 */
public class RespBase {
    public int result_code;
    public String result_message;
    public String message;
}
