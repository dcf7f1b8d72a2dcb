package com.privilio.yza.easytotravel.mvp.contract;

/**
 * Business centre screen: the contract that BusinessCenterModel implements. Its request is that
 * of {@link SupplierAccountContract2.SupplierAccountModel2}, the model type the rest of the screen
 * uses.
 */
public interface BusinessCenterContract {
    interface Model extends SupplierAccountContract2.SupplierAccountModel2 {
    }
}
