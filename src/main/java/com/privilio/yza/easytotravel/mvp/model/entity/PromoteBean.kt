/*
 * Groups a BannerBean list and an ActiviBean list in one object.
 */
package com.privilio.yza.easytotravel.mvp.model.entity

class PromoteBean(val bannerList: List<BannerBean>, val activitiList: List<ActiviBean>) {
}
