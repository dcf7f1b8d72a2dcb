package cn.lorreren.octopus.aspirit.bean;

/**
 * What the host app passes through a run: passbackarams goes to the service with the task, 512
 * characters at most.
 */
public class OctopusParam {
    public String passbackarams = "";
}
