package com.privilio.yza.easytotravel.mvp.contract.car;

import com.jess.arms.mvp.c;
import com.privilio.yza.easytotravel.mvp.contract.ServiceContract;

/**
 * The car list view (CarFragment): {@link ServiceContract.ServiceView}, which CarPresenter and
 * CarModule use, seen through the second obfuscated view type ({@code c_}/{@code i_}/{@code j_}).
 */
public interface CarView extends ServiceContract.ServiceView, c {
}
