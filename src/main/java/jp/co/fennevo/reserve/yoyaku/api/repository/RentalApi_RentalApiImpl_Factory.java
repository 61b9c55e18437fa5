/*
 * Provides RentalApi.RentalApiImpl, which needs no arguments, through a factory with no state.
 * create() returns the one copy kept in InstanceHolder; get() and provideInstance() build a new
 * RentalApiImpl on each call.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.RentalApi;

public final class RentalApi_RentalApiImpl_Factory implements Provider<RentalApi.RentalApiImpl> {
  @Override
  public RentalApi.RentalApiImpl get() {
    return provideInstance();
  }

  public static RentalApi.RentalApiImpl provideInstance() {
    return new RentalApi.RentalApiImpl();
  }

  public static RentalApi_RentalApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final RentalApi_RentalApiImpl_Factory INSTANCE = new RentalApi_RentalApiImpl_Factory();
  }
}
