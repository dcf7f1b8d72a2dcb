package com.privilio.yza.easytotravel.mvp.contract;

/**
 * Certification screen: the contract that CertificationModel implements. Its requests are those of
 * {@link CstmIdContract2.CstmIdModel}, the model type the rest of the screen uses.
 */
public interface CertificationContract {
    interface Model extends CstmIdContract2.CstmIdModel {
    }
}
