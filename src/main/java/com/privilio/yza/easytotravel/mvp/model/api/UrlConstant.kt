/*
 * Holds the base server and Qiniu addresses; each public var reads as its release constant,
 * whatever value was assigned.
 */
package com.privilio.yza.easytotravel.mvp.model.api

object UrlConstant {
    var currentUrl: String = ""
        get() = produceUrl

    /*局域网环境*/
    const val testUrl  = "http://192.168.1.238"
    const val produceUrl = "https://erp.example"

    /*七牛配置*/
    var qiniuUrl: String = ""
        get() = qiniuRelease
    private const val qiniuDebug = "http://cdn-debug.example/"
    private const val qiniuRelease = "https://files.example/"
}
