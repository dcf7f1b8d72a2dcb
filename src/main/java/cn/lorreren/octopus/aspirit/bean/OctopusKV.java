package cn.lorreren.octopus.aspirit.bean;

/**
 * A plain key/value pair with public fields.
 */
public class OctopusKV {
    public String key;
    public String value;
}
