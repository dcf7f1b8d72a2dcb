/*
 * Lists the user's attached photos and uploads or changes one, both through CustomerInfoApi.
 * getGroupPhotos returns a list of GroupPhotoBean, and uploadGroupPhoto sends four strings to
 * confirmPhotoInfo. Each is a separate request run on subscription, and the class keeps no photo
 * state between them.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.GroupPhotoBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity scope shares this instance across one screen's component.
 */
@ActivityScope
public class ConfirmPhotoModel extends BaseModel implements GroupPhotoContract.GroupPhotoModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ConfirmPhotoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<GroupPhotoBean>>> getGroupPhotos() {
        // Takes no arguments, so the list returned is whatever getAttachments gives for the
        // current session.
        return mRepositoryManager
                .obtainRetrofitService(CustomerInfoApi.class)
                .getAttachments();
    }

    @Override
    public Observable<BaseResponse> uploadGroupPhoto(String id, String filePath, String name, String op) {
        // id, filePath, name and op are forwarded by position to confirmPhotoInfo. The file path
        // goes out as a string, not as file content, so no file is read here.
        return mRepositoryManager
                .obtainRetrofitService(CustomerInfoApi.class)
                .confirmPhotoInfo(id, filePath, name, op);
    }
}
