/*
 * Declares the view and model for listing and signing contracts. fetchContracts takes three String
 * ids and yields ContractBean lists, the type showContracts accepts. signContract takes a parent
 * id and a contract id and returns an untyped BaseResponse, while onContractSigned takes no data.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ContractBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ContractListContract {
    interface View extends IView {
        void showContracts(List<ContractBean> contractBeans);

        void onContractSigned();
    }

    /**
     * {@link View} under the name that SignContractFragment and the Dagger pieces use.
     */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse> signContract(String parentId, String contractId);
        Observable<BaseResponse<List<ContractBean>>> fetchContracts(String contractId, String comId, String parentId);
    }
}
