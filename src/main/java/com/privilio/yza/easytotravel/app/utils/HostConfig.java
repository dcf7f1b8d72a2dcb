/*
 * Holds the app's environment choice and hands out base, domain and space URLs for it. All URLs
 * come from fixed hosts except under the custom type, which uses two user-set hosts. One lazily
 * created instance reads those hosts and two flags from SpHelper when it is created, and each
 * setter updates its field and writes the value back through SpHelper at once.
 */
package com.privilio.yza.easytotravel.app.utils;

import android.text.TextUtils;

/**
 * @Description: 环境配置
 */
public class HostConfig {
	public final static int TYPE_RELEASE = 1;
	public final static int TYPE_TEST = 2;
	public final static int TYPE_DEV = 3;
	public final static int TYPE_CUSTOM = 4;
	private static HostConfig instance;
	/**
	 * Starts at Integer.MIN_VALUE, the same value SpHelper.getInt returns for a missing key, but
	 * the constructor sets it to TYPE_RELEASE.
	 */
	private int configType = Integer.MIN_VALUE;
	private String domainHost;
	private String h5Host;
	private Boolean faceDisabled;
	private Boolean monkeyTestEnabled;

	private HostConfig() {
		configType = TYPE_RELEASE;
		domainHost = SpHelper.getInstance().getString("domainSelfDefineHost");
		// A missing or empty saved host falls back to the release host, so TYPE_CUSTOM has a
		// usable URL even before any host has been set.
		if(TextUtils.isEmpty(domainHost)){
			domainHost = "https://app.example";
		}
		h5Host = SpHelper.getInstance().getString("h5SelfDefineHost");
		if(TextUtils.isEmpty(h5Host)){
			h5Host = "https://app.example";
		}
		faceDisabled = SpHelper.getInstance().getBoolean("ifDisableFace",false);
		monkeyTestEnabled = SpHelper.getInstance().getBoolean("ifMonkeyTest",false);
	}

	public static boolean isDebugMode() {
		return false;
	}

	public static HostConfig getInstance() {
		if (instance == null) {
			synchronized (HostConfig.class) {
				if (instance == null) {
					instance = new HostConfig();
				}
			}
		}
		return instance;
	}

	public String getBaseUrl() {
		String   urlMain = "https://app.example";
		// Any value outside the four types keeps the release default set above.
		switch (configType) {
			case TYPE_RELEASE:
				urlMain = "https://app.example";
				break;
			case TYPE_TEST:
				urlMain = "http://192.168.1.238:82";
				break;
			case TYPE_DEV:
				urlMain = "http://192.168.2.122:82";
				break;
			case TYPE_CUSTOM:
				urlMain = h5Host;
				break;
		}
		return urlMain;
	}

	/**
	 * 根据配置类型返回域名
	 * @return
	 */
	public String getDomainUrl() {
		String   urlMain = "https://app.example";
		switch (configType) {
			case TYPE_RELEASE:
				urlMain = "https://app.example";
				break;
			case TYPE_TEST:
				urlMain = "http://test.example";
				break;
			case TYPE_DEV:
				urlMain = "http://192.168.2.122";
				break;
			case TYPE_CUSTOM:
				urlMain = domainHost;
				break;
		}
		return urlMain;
	}

	public boolean isInnerHost(String host){
		return ("http://192.168.2.122".contains(host) || "https://app.example".contains(host)  || "http://test.example".contains(host)) ;
	}

	public boolean isSpaceHost(String host){
		return "https://space.example/".contains(host) || "http://space-test.example/".contains(host);
	}
	public String getSpaceBaseUrl() {
		String host = "http://space-test.example/";
		// Release and test have their own hosts; custom uses the custom domain host, where
		// QiniuUploader uploads to. Dev and unknown types get the test host.
		switch (configType) {
			case TYPE_RELEASE:
				host = "https://space.example/";
				break;
			case TYPE_TEST:
				host = "http://space-test.example/";
				break;
			case TYPE_CUSTOM:
				host = domainHost + "/";
				break;
		}
		return host;
	}
	public int getConfigType() {
		return configType;
	}

	public void setConfigType(int configType) {
		this.configType = configType;
		SpHelper.getInstance().putInt("configType",configType);
	}


	public String getDomainHost() {
		return domainHost;
	}

	public void setDomainHost(String domainHost) {
		this.domainHost = domainHost;
		SpHelper.getInstance().putString("domainSelfDefineHost",domainHost);

	}

	public String getH5Host() {
		return h5Host;
	}

	public void setH5Host(String h5Host) {
		this.h5Host = h5Host;
		SpHelper.getInstance().putString("h5SelfDefineHost",h5Host);
	}

	public Boolean getFaceDisabled() {
		return faceDisabled;
	}

	/**
	 * faceDisabled is unboxed for putBoolean, so passing null throws NullPointerException after
	 * the field has already been set.
	 */
	public void setFaceDisabled(Boolean faceDisabled) {
		this.faceDisabled = faceDisabled;
		SpHelper.getInstance().putBoolean("ifDisableFace",faceDisabled);
	}

	public Boolean getMonkeyTestEnabled() {
		return monkeyTestEnabled;
	}

	public void setMonkeyTestEnabled(Boolean monkeyTestEnabled) {
		this.monkeyTestEnabled = monkeyTestEnabled;
		SpHelper.getInstance().putBoolean("ifMonkeyTest",monkeyTestEnabled);

	}
}
