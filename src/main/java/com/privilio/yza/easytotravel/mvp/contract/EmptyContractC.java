package com.privilio.yza.easytotravel.mvp.contract;

/**
 * The add-scheme view under the name that AddSchemeActivity and its Dagger pieces use.
 */
public interface EmptyContractC {
    interface View2 extends AddSchemeContract.View {
    }
}
