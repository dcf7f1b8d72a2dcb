/*
 * Fills in a MainActivity after it is created: the constructor or create records six providers,
 * and injectMembers pulls one value from each and places it on the activity. The presenter goes
 * through the base-activity injector, while the four fragments and the RxPermissions object are
 * assigned directly to fields of the activity by the public static inject methods, which also let
 * other code set a single field on its own.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.MainPresenter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BusinessCenterFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.HomeFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MineFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SelectCarFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Unlike the other providers, its value is not stored here but passed to
   * BaseActivity_MembersInjector.injectMPresenter.
   */
  private final Provider<MainPresenter> mMainPresenterProvider;

  private final Provider<HomeFragment> homeFragmentProvider;

  private final Provider<SelectCarFragment> selectCarFragmentProvider;

  private final Provider<MineFragment> mineFragmentProvider;

  private final Provider<BusinessCenterFragment> businessCenterFragmentProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Only stores the providers; no fragment, presenter or permissions object is obtained until
   * injectMembers.
   */
  public MainActivity_MembersInjector(
      Provider<MainPresenter> mMainPresenterProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<SelectCarFragment> selectCarFragmentProvider,
      Provider<MineFragment> mineFragmentProvider,
      Provider<BusinessCenterFragment> businessCenterFragmentProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.mMainPresenterProvider = mMainPresenterProvider;
    this.homeFragmentProvider = homeFragmentProvider;
    this.selectCarFragmentProvider = selectCarFragmentProvider;
    this.mineFragmentProvider = mineFragmentProvider;
    this.businessCenterFragmentProvider = businessCenterFragmentProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Static shorthand for the constructor, taking the same six providers in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mMainPresenterProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<SelectCarFragment> selectCarFragmentProvider,
      Provider<MineFragment> mineFragmentProvider,
      Provider<BusinessCenterFragment> businessCenterFragmentProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new MainActivity_MembersInjector(
      mMainPresenterProvider,
      homeFragmentProvider,
      selectCarFragmentProvider,
      mineFragmentProvider,
      businessCenterFragmentProvider,
      rxPermissionsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is handed over first, then the four fragments, then RxPermissions; each get
    // call happens here, so a provider that throws stops the remaining fields from being set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mMainPresenterProvider.get());
    injectHomeFragment(instance, homeFragmentProvider.get());
    injectSelectCarFragment(instance, selectCarFragmentProvider.get());
    injectMineFragment(instance, mineFragmentProvider.get());
    injectBusinessCenterFragment(instance, businessCenterFragmentProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * Writes the field directly, so MainActivity.homeFragment must be visible to this package rather
   * than private.
   */
  public static void injectHomeFragment(MainActivity instance, HomeFragment homeFragment) {
    instance.homeFragment = homeFragment;
  }

  public static void injectSelectCarFragment(
      MainActivity instance, SelectCarFragment selectCarFragment) {
    instance.selectCarFragment = selectCarFragment;
  }

  public static void injectMineFragment(MainActivity instance, MineFragment mineFragment) {
    instance.mineFragment = mineFragment;
  }

  public static void injectBusinessCenterFragment(
      MainActivity instance, BusinessCenterFragment businessCenterFragment) {
    instance.businessCenterFragment = businessCenterFragment;
  }

  /**
   * Same direct field write as the fragment setters; the value is whatever rxPermissionsProvider
   * returned.
   */
  public static void injectRxPermissions(MainActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
