package com.privilio.yza.easytotravel.mvp.contract

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse
import com.privilio.yza.easytotravel.mvp.model.entity.CityEntity
import com.privilio.yza.easytotravel.mvp.model.entity.ProvinceBean
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/**
 * City picker: the cities come from the server's area options (provinces with their cities), the
 * recently picked ones from the local store.
 */
interface CityLocateContract {

    interface Model : IModel {
        /**
         * Every province with its cities.
         */
        fun getAreaOptions(): Observable<BaseResponse<List<ProvinceBean>>>
    }

    interface View : IView {
        /**
         * All cities that can be picked.
         */
        fun showCities(cities: MutableList<CityEntity>)

        /**
         * The cities picked before, as stored.
         */
        fun showHistory(cities: MutableList<CityEntity>)
    }
}
