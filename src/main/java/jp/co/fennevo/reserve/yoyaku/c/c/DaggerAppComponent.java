package jp.co.fennevo.reserve.yoyaku.c.c;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.usecase.a3;
import jp.co.fennevo.reserve.yoyaku.usecase.b2;
import jp.co.fennevo.reserve.yoyaku.usecase.c3;
import jp.co.fennevo.reserve.yoyaku.usecase.e3;
import jp.co.fennevo.reserve.yoyaku.usecase.g3;
import jp.co.fennevo.reserve.yoyaku.usecase.h2;
import jp.co.fennevo.reserve.yoyaku.usecase.j2;
import jp.co.fennevo.reserve.yoyaku.usecase.t1;
import jp.co.fennevo.reserve.yoyaku.usecase.v1;
import jp.co.fennevo.reserve.yoyaku.usecase.w2;
import jp.co.fennevo.reserve.yoyaku.usecase.y2;
import jp.co.fennevo.reserve.yoyaku.repository.a2;
import jp.co.fennevo.reserve.yoyaku.repository.b3;
import jp.co.fennevo.reserve.yoyaku.repository.c2;
import jp.co.fennevo.reserve.yoyaku.repository.d3;
import jp.co.fennevo.reserve.yoyaku.repository.e2;
import jp.co.fennevo.reserve.yoyaku.repository.f3;
import jp.co.fennevo.reserve.yoyaku.repository.g2;
import jp.co.fennevo.reserve.yoyaku.repository.h3;
import jp.co.fennevo.reserve.yoyaku.repository.i2;
import jp.co.fennevo.reserve.yoyaku.repository.i3;
import jp.co.fennevo.reserve.yoyaku.repository.j3;
import jp.co.fennevo.reserve.yoyaku.repository.k2;
import jp.co.fennevo.reserve.yoyaku.repository.k3;
import jp.co.fennevo.reserve.yoyaku.repository.l2;
import jp.co.fennevo.reserve.yoyaku.repository.l3;
import jp.co.fennevo.reserve.yoyaku.repository.m2;
import jp.co.fennevo.reserve.yoyaku.repository.m3;
import jp.co.fennevo.reserve.yoyaku.repository.n2;
import jp.co.fennevo.reserve.yoyaku.repository.n3;
import jp.co.fennevo.reserve.yoyaku.repository.o2;
import jp.co.fennevo.reserve.yoyaku.repository.o3;
import jp.co.fennevo.reserve.yoyaku.repository.p2;
import jp.co.fennevo.reserve.yoyaku.repository.p3;
import jp.co.fennevo.reserve.yoyaku.repository.q2;
import jp.co.fennevo.reserve.yoyaku.repository.q3;
import jp.co.fennevo.reserve.yoyaku.repository.r2;
import jp.co.fennevo.reserve.yoyaku.repository.s2;
import jp.co.fennevo.reserve.yoyaku.repository.t2;
import jp.co.fennevo.reserve.yoyaku.repository.u1;
import jp.co.fennevo.reserve.yoyaku.repository.u2;
import jp.co.fennevo.reserve.yoyaku.repository.v2;
import jp.co.fennevo.reserve.yoyaku.repository.w1;
import jp.co.fennevo.reserve.yoyaku.repository.x2;
import jp.co.fennevo.reserve.yoyaku.repository.y1;
import jp.co.fennevo.reserve.yoyaku.repository.z2;
import jp.co.fennevo.reserve.yoyaku.feature.entity.mappers.SearchMapParamsConverter;
import jp.co.fennevo.reserve.yoyaku.presentation.CourseTopActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.HandleSchemeActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.JustBeforeReserveActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.LayoutDetailActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.NiftyDialogActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.NotificationActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.NotificationDetailActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.PlanCompareActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.PlanViewActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.SearchHistoryActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.SearchMapActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.SearchResultsActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.SelectHighwayActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.VersionInfoActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.d2;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.f2;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.x1;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.z1;
import jp.co.fennevo.reserve.yoyaku.presentation.splash.SplashActivity;

/**
 * All state lives in AppComponentImpl instances created through the Builder; this class only holds
 * the static entry point.
 */
public final class DaggerAppComponent {
  /**
   * Returns a new Builder on every call; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Builds the application's object graph and injects it into the screens.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Nearly every getter reads this provider. It is assigned in the first statement of
     * initialize, and all later factories depend on it.
     */
    private Provider<Context> contextProvider;

    /**
     * This is built from contextProvider and feeds r2, l2, o1, g, k, b3, h3 and s1, so it must be
     * set before any of them.
     */
    private Provider<jp.co.fennevo.reserve.yoyaku.e.b.w> wSourceProvider;

    private Provider<r2.a> r2ImplProvider;

    private Provider<r2> r2Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.b.v> vSourceProvider;

    private Provider<o2> o2Provider;

    private Provider<n2> n2Provider;

    private Provider<m2> m2Provider;

    private Provider<l2> l2Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.o1.a> o1ImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.o1> o1Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.g_2.a> gImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.g_2> gProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.c.j.u> sharedUProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.i_2.a> iImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.i_2> iProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.i0> i0Provider;

    private Provider<z2.a> z2ImplProvider;

    private Provider<z2> z2Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.k_2.a> kImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.k_2> kProvider;

    private Provider<c2> c2Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.s.b_2> sImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.s> sProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.q.b_2> qImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.q> qProvider;

    private Provider<Moshi> moshiProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.c_2.b_2> cImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.c_2> cProvider;

    private Provider<g2.b_2> g2ImplProvider;

    private Provider<g2> g2Provider;

    private Provider<l3.b_2> l3ImplProvider;

    private Provider<l3> l3Provider;

    private Provider<e2.b_2> e2ImplProvider;

    private Provider<e2> e2Provider;

    private Provider<a2.b_2> a2ImplProvider;

    private Provider<a2> a2Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.q1.b_2> q1ImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.q1> q1Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.c1.b_2> c1ImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.c1> c1Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.i1.b_2> i1ImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.i1> i1Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.w.b_2> wImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.w> wProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.e_2.b_2> eImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.e_2> eProvider;

    private Provider<j3.b_2> j3ImplProvider;

    private Provider<j3> j3Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.a0.b_2> a0ImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.a0> a0Provider;

    private Provider<n3.b_2> n3ImplProvider;

    private Provider<n3> n3Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.a.b_2> aImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.a> aProvider;

    private Provider<f3.b_2> f3ImplProvider;

    private Provider<f3> f3Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.c.i.a.c_2> localCProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.g1.a> g1ImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.g1> g1Provider;

    private Provider<Gson> gsonProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.m_2.b_2> mImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.m_2> mProvider;

    private Provider<i2.a> i2ImplProvider;

    private Provider<i2> i2Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.m1.b_2> m1ImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.m1> m1Provider;

    private Provider<p3.a> p3ImplProvider;

    private Provider<p3> p3Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.k1.a> k1ImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.k1> k1Provider;

    private Provider<x2> x2Provider;

    private Provider<w1.a> w1ImplProvider;

    private Provider<w1> w1Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.o.a> oImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.o> oProvider;

    private Provider<b3.a> b3ImplProvider;

    private Provider<b3> b3Provider;

    private Provider<h3.a> h3ImplProvider;

    private Provider<h3> h3Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.s1.a> s1ImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.s1> s1Provider;

    private Provider<u1.a> u1ImplProvider;

    private Provider<u1> u1Provider;

    private Provider<y1.a> y1ImplProvider;

    private Provider<y1> y1Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.y0> y0Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.e0> e0Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.c0.a> c0ImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.c0> c0Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.e1.b_2> e1ImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.e1> e1Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.u> uProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.g0> g0Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.s0> s0Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.a1> a1Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.q0> q0Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.o0> o0Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.w0> w0Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.k0> k0Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.u0> u0Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.m0> m0Provider;

    private Provider<v2.a> v2ImplProvider;

    private Provider<v2> v2Provider;

    private Provider<t2.a> t2ImplProvider;

    private Provider<t2> t2Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.b.s> sSourceProvider;

    private Provider<d3.a> d3ImplProvider;

    private Provider<d3> d3Provider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.y.a> yImplProvider;

    private Provider<jp.co.fennevo.reserve.yoyaku.e.c.y> yProvider;

    private Provider<PlacesClient> placesClientProvider;

    /**
     * Both halves run before the constructor returns, and initialize must come first. initialize2
     * passes contextProvider and gsonProvider, and only initialize assigns them, so swapping the
     * two calls would hand null to those factories. Every getter reads these fields, so no
     * injection may happen before construction ends. The constructor is private and only
     * Builder.build calls it, so no caller ever holds a half-filled instance.
     */
    private AppComponentImpl(AppModule appModule) {
      initialize(appModule);
      initialize2(appModule);
    }

    /**
     * Every get method builds a new object on each call. Only the values pulled from Provider
     * fields are shared, so two calls give two distinct objects around the same cached
     * dependencies.
     */
    private jp.co.fennevo.reserve.yoyaku.e.a.a.q getQ() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.q(aProvider.get());
    }

    /**
     * Every argument is evaluated before its setter runs, so the whole object tree for a screen is
     * built on the thread that calls inject. The first injection that reaches a scoped provider
     * also creates and caches that provider's object. The method returns the instance it was
     * given, and inject ignores the result.
     */
    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.p0.c0 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.p0.c0 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.p0.e0.b(instance, getP0K0());
      jp.co.fennevo.reserve.yoyaku.presentation.p0.e0.a(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.f_2 getN0F() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.f_2(contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.v2 getV2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.v2(f3Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.r getR() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.r(z2Provider.get());
    }

    @CanIgnoreReturnValue
    private CourseTopActivity injectMembers(CourseTopActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.t.a(instance, getE1C0());
      jp.co.fennevo.reserve.yoyaku.presentation.t.b(instance, getN0B());
      return instance;
    }

    private z1 getS0Z1() {
      return new z1(getY1());
    }

    private w2 getW2() {
      return new w2(g2Provider.get(), a2Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.s getS() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.s(iProvider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.p0.l0 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.p0.l0 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.p0.m0.a(instance, getP0N0());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.g_2 getN0G() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.g_2(contextProvider.get());
    }

    /**
     * x2 is built from ten values, including a fresh p from getP and a fresh z2 from getZ2. Every
     * x2 therefore brings its own z2 with it, and a caller that also calls getZ2 holds two
     * different z2 objects.
     */
    private jp.co.fennevo.reserve.yoyaku.e.a.a.x2 getX2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.x2(contextProvider
          .get(), getP(),
          cProvider.get(), aProvider.get(), sProvider.get(), c2Provider.get(), g2Provider.get(),
          a2Provider.get(), q1Provider.get(), getZ2());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.t getT() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.t(mProvider.get());
    }

    @CanIgnoreReturnValue
    private HandleSchemeActivity injectMembers(HandleSchemeActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.u.a(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.h_2 getN0H() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.h_2(contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.y0.m0 getY0M0() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.y0.m0(getX2(), getZ2());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.u getU() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.u(oProvider.get());
    }

    /**
     * The eight setters run in the order written, and each argument is built right before its
     * setter. None of these objects is shared with another screen, because every getter builds
     * afresh.
     */
    @CanIgnoreReturnValue
    private HomeActivity injectMembers(HomeActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.v.f(instance, getW0U());
      jp.co.fennevo.reserve.yoyaku.presentation.v.e(instance, getT0G());
      jp.co.fennevo.reserve.yoyaku.presentation.v.a(instance, getS0R1());
      jp.co.fennevo.reserve.yoyaku.presentation.v.b(instance, getS0U1());
      jp.co.fennevo.reserve.yoyaku.presentation.v.h(instance, getN0C());
      jp.co.fennevo.reserve.yoyaku.presentation.v.g(instance, getY0V0());
      jp.co.fennevo.reserve.yoyaku.presentation.v.d(instance, getCommonK());
      jp.co.fennevo.reserve.yoyaku.presentation.v.c(instance, getQ0A0());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.i_2 getN0I() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.i_2(contextProvider
          .get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.l_2 getN0L() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.l_2(contextProvider
          .get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.v getV() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.v(g0Provider
          .get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.y0.a0 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.y0.a0 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.y0.b0.a(instance, getY0C0());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.t0.g_2 getT0G() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.t0.g_2(contextProvider.get(), getO0(),
          getV1(), getW1(), getD2(), getM1());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.z0.o getZ0O() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.z0.o(getZ1(), getA2(), getP1(),
          getQ1(), getP(), getZ2(), getO2(), getW0());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.w getW() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.w(y0Provider
          .get(), e0Provider.get());
    }

    @CanIgnoreReturnValue
    private JustBeforeReserveActivity injectMembers(JustBeforeReserveActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.y.a(instance, getN0D());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.u0.c0 getU0C0() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.u0.c0(getL0(), getZ2(),
          getX2(), getO(), getW(), getT2(), getM(), getX1(), getQ0(), getI(), getJ(), getA0(),
          getL1(), contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.m_2 getN0M() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.m_2(contextProvider
          .get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.x getX() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.x(e0Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.q0.y injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.q0.y instance) {
      // This single injection builds five z2 objects and three x2 objects. Which ones a setter
      // receives depends on which getter built it, not on any shared instance.
      jp.co.fennevo.reserve.yoyaku.presentation.q0.z.d(instance, getQ0A0());
      jp.co.fennevo.reserve.yoyaku.presentation.q0.z.c(instance, getY0M0());
      jp.co.fennevo.reserve.yoyaku.presentation.q0.z.b(instance, getU0C0());
      jp.co.fennevo.reserve.yoyaku.presentation.q0.z.a(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.j_2 getN0J() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.j_2(contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.a1.z getA1Z() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.a1.z(getZ2(), getF1(), getQ0(),
          getT2(), getM(), getJ(), getI(), getW(), getX1(), getH2(), getU2(), getZ(), getD1(),
          getC());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.y getY() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.y(uProvider.get());
    }

    @CanIgnoreReturnValue
    private LayoutDetailActivity injectMembers(LayoutDetailActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.z.a(instance, getN0E());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.v0.z getV0Z() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.v0.z(getX1(), getM(), getJ(),
          getL(), getM2(), getI(), getF3(), getJ1(), getA0());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.n getN0N() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.n(contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.z getZ() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.z(yProvider
          .get());
    }

    @CanIgnoreReturnValue
    private MyPageContentsActivity injectMembers(MyPageContentsActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.a0.a(instance, getN0F());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.y0.i0 getY0I0() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.y0.i0(getU0(), getL1());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.b1.o1 getB1O1() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.b1.o1(getZ2(), getD1(), getCK2(),
          getB2(), getN1(), getR1(), getH2(), getI2(), getE3(), getF(), getX1(), getQ0(), getT2(),
          getM(), getI(), getJ(), contextProvider.get(), getU2());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.a0 getA0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.a0(c0Provider
          .get());
    }

    @CanIgnoreReturnValue
    private x1 injectMembers(x1 instance) {
      // The t0.g_2 and k_2 here are new for this instance. The k_2 given to y1.c is not the one
      // inside the s0.i2.o passed to y1.a.
      jp.co.fennevo.reserve.yoyaku.presentation.s0.y1.e(instance, getT0G());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.y1.d(instance, getS0Z1());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.y1.b(instance, getQ0A0());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.y1.a(instance, getS0I2O());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.y1.c(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.k_2 getN0K() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.k_2(contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.y0.v0 getY0V0() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.y0.v0(getX2(), getL0(),
          getC3(), getZ2(), getT(), getG(), getG1(), contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.b0 getB0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.b0(i0Provider.get());
    }

    @CanIgnoreReturnValue
    private NiftyDialogActivity injectMembers(NiftyDialogActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.b0.a(instance, getN0G());
      return instance;
    }

    private f2 getS0F2() {
      return new f2(getG3(), getV0());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.c1.i_2 getC1I() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.c1.i_2(contextProvider
          .get(), getQ(), getN2(), getP0(), getB(), getA());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.c0 getC0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.c0(k0Provider.get());
    }

    @CanIgnoreReturnValue
    private NotificationActivity injectMembers(NotificationActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.c0.a(instance, getN0H());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.m1 getM1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.m1(o1Provider.get());
    }

    /**
     * y2 takes three cached objects set in the first lines of initialize. Each call makes a new y2
     * around them.
     */
    private y2 getY2() {
      return new y2(vSourceProvider.get(), n2Provider.get(), l2Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.d0 getD0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.d0(m0Provider.get());
    }

    @CanIgnoreReturnValue
    private NotificationDetailActivity injectMembers(NotificationDetailActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.d0.a(instance, getN0I());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.n1 getN1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.n1(gProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.d1.t getD1T() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.d1.t(placesClientProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.e0 getE0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.e0(o0Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.t0.b_2 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.t0.b_2 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.t0.c_2.a(instance, getT0G());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.o1 getO1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.o1(kProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.o getN0O() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.o(contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.f0 getF0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.f0(q0Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.t0.d_2 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.t0.d_2 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.t0.e_2.a(instance, getT0G());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.p1 getP1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.p1(b3Provider
          .get());
    }

    /**
     * Each call builds a new z2 from sixteen scoped providers. Injecting q0.y, for example, builds
     * five z2 objects: one through getQ0A0, two through getY0M0 (directly and inside getX2), and
     * two through getU0C0 (directly and inside getX2). All five wrap the same sixteen cached
     * dependencies, so state held in those dependencies is shared, while state held in a z2 itself
     * is not.
     */
    private jp.co.fennevo.reserve.yoyaku.e.a.a.z2 getZ2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.z2(c2Provider.get(), sProvider.get(),
          qProvider.get(), cProvider.get(), g2Provider.get(), l3Provider.get(), e2Provider.get(),
          a2Provider.get(), q1Provider.get(), c1Provider.get(), i1Provider.get(), wProvider.get(),
          eProvider.get(), j3Provider.get(), a0Provider.get(), n3Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.g0 getG0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.g0(s0Provider
          .get());
    }

    @CanIgnoreReturnValue
    private PlanCompareActivity injectMembers(PlanCompareActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.e0.a(instance, getN0J());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.q1 getQ1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.q1(h3Provider
          .get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.e1.c0 getE1C0() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.e1.c0(getX2(), getZ2(), getC1(),
          getI1(), getW2(), getC3(), getA3(), getP(), getB(), getG(), getG1(), getV2(), getE1(),
          getC(), getP2(), getQ2(), contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.h0 getH0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.h0(u0Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.v0.w injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.v0.w instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.v0.x.c(instance, getV0Z());
      jp.co.fennevo.reserve.yoyaku.presentation.v0.x.b(instance, getU0C0());
      jp.co.fennevo.reserve.yoyaku.presentation.v0.x.a(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.r1 getR1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.r1(gProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.p getN0P() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.p(contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.i0 getI0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.i0(w0Provider.get());
    }

    @CanIgnoreReturnValue
    private PlanViewActivity injectMembers(PlanViewActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.f0.a(instance, getN0K());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.s1 getS1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.s1(gProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.f1.h_2 getF1H() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.f1.h_2(getK0(), getZ2());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.j0 getJ0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.j0(a1Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.u0.d0 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.u0.d0 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.u0.e0.d(instance, getU0C0());
      jp.co.fennevo.reserve.yoyaku.presentation.u0.e0.c(instance, getY0M0());
      jp.co.fennevo.reserve.yoyaku.presentation.u0.e0.b(instance, getX2());
      jp.co.fennevo.reserve.yoyaku.presentation.u0.e0.a(instance, getCommonK());
      return instance;
    }

    private t1 getT1() {
      return new t1(kProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.g1.h_2 getG1H() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.g1.h_2(getM0());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.k0 getK0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.k0(c1Provider.get());
    }

    @CanIgnoreReturnValue
    private d2 injectMembers(d2 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.s0.e2.b(instance, getS0F2());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.e2.a(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.u1 getU1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.u1(kProvider.get());
    }

    private a3 getA3() {
      return new a3(q1Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.l0 getL0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.l0(g1Provider
          .get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.w0.r injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.w0.r instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.w0.s.a(instance, getW0U());
      return instance;
    }

    private v1 getV1() {
      return new v1(o1Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.h1.d_2 getH1D() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.h1.d_2(getA3(), contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.m0 getM0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.m0(c1Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.x0.x injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.x0.x instance) {
      // x0.x and x0.c0 both receive their s0.g2 through the x0.v.a setter. A change to getS0G2
      // reaches both screens, and also s0.p1 and s0.s1, which receive it through s0.o1.a.
      jp.co.fennevo.reserve.yoyaku.presentation.x0.v.a(instance, getS0G2());
      jp.co.fennevo.reserve.yoyaku.presentation.x0.y.b(instance, getX0Z());
      jp.co.fennevo.reserve.yoyaku.presentation.x0.y.a(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.w1 getW1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.w1(o1Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.i1.v getI1V() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.i1.v(contextProvider.get(), getS2(),
          getR2(), getP0(), getB(), getA(), getP(), getZ2(), getX2(), getC3(), getN());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.n0 getN0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.n0(k1Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.x0.a0 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.x0.a0 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.x0.b0.a(instance, getCommonK());
      jp.co.fennevo.reserve.yoyaku.presentation.x0.b0.b(instance, getX0E0());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.x1 getX1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.x1(gsonProvider.get(), s1Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.b3 getB3() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.b3(w1Provider
          .get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.o0 getO0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.o0(o1Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.x0.c0 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.x0.c0 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.x0.v.a(instance, getS0G2());
      jp.co.fennevo.reserve.yoyaku.presentation.x0.d0.a(instance, getCommonK());
      jp.co.fennevo.reserve.yoyaku.presentation.x0.d0.b(instance, getX0E0());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.y1 getY1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.y1(gProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.j1.g_2 getJ1G() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.j1.g_2(getL0(), getC3(),
          contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.p0 getP0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.p0(sProvider.get(), cProvider.get(), e1Provider
          .get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.y0.n0 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.y0.n0 instance) {
      // y0.n0 and y0.s0 receive these two values through the same y0.y setters; y0.n0 then gets
      // one more.
      jp.co.fennevo.reserve.yoyaku.presentation.y0.y.b(instance, getY0V0());
      jp.co.fennevo.reserve.yoyaku.presentation.y0.y.a(instance, getE1C0());
      jp.co.fennevo.reserve.yoyaku.presentation.y0.o0.a(instance, getY0I0());
      return instance;
    }

    private k2 getCK2() {
      return new k2(gProvider.get());
    }

    private c3 getC3() {
      return new c3(c2Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.q0 getQ0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.q0(u1Provider
          .get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.y0.p0 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.y0.p0 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.y0.r0.a(instance, getY0V0());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.z1 getZ1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.z1(b3Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.k1.e_2 getK1E() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.k1.e_2(getI1(), getW2(),
          contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.u0 getU0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.u0(w1Provider.get(), z2Provider.get());
    }

    @CanIgnoreReturnValue
    private SearchHistoryActivity injectMembers(SearchHistoryActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.g0.a(instance, getN0L());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.a2 getA2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.a2(h3Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.d3 getD3() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.d3(gProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.v0 getV0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.v0(i2Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.z0.k_2 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.z0.k_2 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.z0.l_2.a(instance, getZ0O());
      return instance;
    }

    private b2 getB2() {
      return new b2(gProvider.get());
    }

    private e3 getE3() {
      return new e3(iProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.w0 getW0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.w0(c2Provider.get());
    }

    @CanIgnoreReturnValue
    private SearchMapActivity injectMembers(SearchMapActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.h0.a(instance, getN0M());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.c2 getC2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.c2(gProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.f3 getF3() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.f3(s1Provider.get(), u1Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.s0.r1 getS0R1() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.s0.r1(getS1(), getS(), getK2(),
          getD3(), getF(), getE(), getB0());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.x0 getX0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.x0(vSourceProvider
          .get(), n2Provider
          .get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.a1.v injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.a1.v instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.a1.w.d(instance, getA1Z());
      jp.co.fennevo.reserve.yoyaku.presentation.a1.w.c(instance, getY0M0());
      jp.co.fennevo.reserve.yoyaku.presentation.a1.w.a(instance, getCommonK());
      jp.co.fennevo.reserve.yoyaku.presentation.a1.w.b(instance, getU0C0());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.d2 getD2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.d2(o1Provider.get());
    }

    private g3 getG3() {
      return new g3(i2Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.s0.u1 getS0U1() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.s0.u1(getR(), getB0(), getT1(),
          getU1(), getJ2(), getR1(), getL2());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.y0 getY0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.y0(r2Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.y0.s0 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.y0.s0 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.y0.y.b(instance, getY0V0());
      jp.co.fennevo.reserve.yoyaku.presentation.y0.y.a(instance, getE1C0());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.e2 getE2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.e2(r2Provider
          .get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.q getN0Q() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.q(contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.a getA() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.a(e1Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.z0 getZ0() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.z0(t2Provider.get());
    }

    @CanIgnoreReturnValue
    private SearchResultsActivity injectMembers(SearchResultsActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.i0.a(instance, getN0N());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.f2 getF2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.f2(r2Provider
          .get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.l1.y getL1Y() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.l1.y(getB0());
    }

    /**
     * b_2 shares its sProvider and cProvider objects with p0, r2 and s2, and its aProvider object
     * with q and n2.
     */
    private jp.co.fennevo.reserve.yoyaku.e.a.a.b_2 getB() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.b_2(sProvider.get(), cProvider.get(), aProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.a1 getA1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.a1(v2Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.b1.k1 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.b1.k1 instance) {
      // The first two arguments each build their own z2, and getU0C0 builds two more, so b1.k1
      // holds several z2 objects that share only their cached dependencies.
      jp.co.fennevo.reserve.yoyaku.presentation.b1.l1.d(instance, getB1O1());
      jp.co.fennevo.reserve.yoyaku.presentation.b1.l1.c(instance, getY0M0());
      jp.co.fennevo.reserve.yoyaku.presentation.b1.l1.b(instance, getU0C0());
      jp.co.fennevo.reserve.yoyaku.presentation.b1.l1.a(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.g2 getG2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.g2(kProvider
          .get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.c_2 getC() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.c_2(n3Provider.get());
    }

    /**
     * b1 is constructed inline on every call, so no two c1 objects share one; only the x2Provider
     * object is shared.
     */
    private jp.co.fennevo.reserve.yoyaku.e.a.a.c1 getC1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.c1(x2Provider.get(),
          new jp.co.fennevo.reserve.yoyaku.e.a.a.b1());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.c1.g_2 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.c1.g_2 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.c1.h_2.a(instance, getC1I());
      return instance;
    }

    private h2 getH2() {
      return new h2(b3Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.d_2 getD() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.d_2(l2Provider.get(), r2Provider
          .get());
    }

    /**
     * h1 is created inline per call and is never shared between d1 objects; the z2Provider object
     * is shared.
     */
    private jp.co.fennevo.reserve.yoyaku.e.a.a.d1 getD1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.d1(z2Provider.get(),
          new jp.co.fennevo.reserve.yoyaku.e.a.a.h1());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.d1.r injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.d1.r instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.d1.s.a(instance, getD1T());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.i2 getI2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.i2(h3Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.s0.i2.o getS0I2O() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.s0.i2.o(contextProvider.get(), getZ2(),
          getU(), getCommonK());
    }

    /**
     * Each e1 gets its own SearchMapParamsConverter, so no converter is shared with getF1.
     */
    private jp.co.fennevo.reserve.yoyaku.e.a.a.e1 getE1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.e1(x2Provider.get(), new SearchMapParamsConverter());
    }

    @CanIgnoreReturnValue
    private SelectConditionActivity injectMembers(SelectConditionActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.j0.a(instance, getN0O());
      return instance;
    }

    private j2 getJ2() {
      return new j2(kProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.p0.a0 getP0A0() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.p0.a0(contextProvider
          .get(), getW(), getV(), getG0(), getJ0(), getF0(), getB0(), getE0(), getI0(),
          getC0(), getH0(), getG2(), getN1(), getC2(), getE3(), getF(), getS1());
    }

    /**
     * Each f1 gets its own converter, separate from the one in getE1; the d3Provider object is
     * shared.
     */
    private jp.co.fennevo.reserve.yoyaku.e.a.a.f1 getF1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.f1(d3Provider.get(), new SearchMapParamsConverter());
    }

    @CanIgnoreReturnValue
    private SelectHighwayActivity injectMembers(SelectHighwayActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.k0.a(instance, getN0P());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.k2 getK2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.k2(gProvider.get());
    }

    /**
     * A new k0 is built per injection of p0.c0. Its d0 wraps the cached m0Provider object, which
     * is set in initialize2.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.p0.k0 getP0K0() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.p0.k0(contextProvider.get(), getD0());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.g1 getG1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.g1(f3Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.f1.f_2 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.f1.f_2 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.f1.g_2.b(instance, getF1H());
      jp.co.fennevo.reserve.yoyaku.presentation.f1.g_2.a(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.l2 getL2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.l2(kProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.b_2 getN0B() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.b_2(contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.i1 getI1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.i1(g2Provider.get(), a2Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.g1.f_2 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.g1.f_2 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.g1.g_2.b(instance, getG1H());
      jp.co.fennevo.reserve.yoyaku.presentation.g1.g_2.a(instance, getCommonK());
      return instance;
    }

    /**
     * Four of these arguments, from getY0, getF2, getE2 and getD, wrap the same cached r2Provider
     * object. The last argument hands over the cached vSource object directly, with no wrapper.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.w0.u getW0U() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.w0.u(getY0(), getF2(), getE2(),
          getX0(), getD(), getY2(), getH(), vSourceProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.p0.n0 getP0N0() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.p0.n0(contextProvider.get(), getY());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.j1 getJ1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.j1(s1Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.h1.b_2 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.h1.b_2 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.h1.c_2.a(instance, getH1D());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.x0.z getX0Z() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.x0.z(getZ0(), getB0(), getY1());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.e_2 getE() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.e_2(gProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.k1 getK1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.k1(p3Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.i1.t injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.i1.t instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.i1.u.b(instance, getI1V());
      jp.co.fennevo.reserve.yoyaku.presentation.i1.u.a(instance, getE1C0());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.x0.e0 getX0E0() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.x0.e0(getB0());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.f_2 getF() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.f_2(iProvider
          .get());
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.c_2 getN0C() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.c_2(contextProvider.get(), getZ2(),
          getP(), getB(), getW2(), getG1(), getC3());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.j1.e_2 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.j1.e_2 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.j1.f_2.a(instance, getJ1G());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.s0.g2 getS0G2() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.s0.g2(getA1(), getX(), getY1(), getO1());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.g_2 getG() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.g_2(mProvider.get());
    }

    /**
     * y0.c0 wraps a new b3 whose w1 dependency is the cached w1Provider object.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.y0.c0 getY0C0() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.y0.c0(getB3());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.k1.c_2 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.k1.c_2 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.k1.d_2.a(instance, getK1E());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.m2 getM2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.m2(s1Provider
          .get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.h_2 getH() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.h_2(vSourceProvider.get(), l2Provider.get());
    }

    // Creates the scoped providers of the graph, first part.
    private void initialize(AppModule appModule) {
      // This nested statement fixes the start order: contextProvider is assigned first, then
      // wSourceProvider is built from it, then r2ImplProvider, then r2Provider. Later lines read
      // contextProvider and wSourceProvider as fields at the moment they run, so this statement
      // must stay first in initialize. DoubleCheck.provider caches the first object the wrapped
      // provider returns and hands that same object back on every later get(). It locks so that
      // two threads racing on the first call still share one object.
      r2Provider = DoubleCheck.provider(e1.a(appModule, r2ImplProvider = s2.a(wSourceProvider = DoubleCheck.provider(
          d1.a(appModule, contextProvider = DoubleCheck.provider(d_2.a(appModule)))))));
      // This reads contextProvider at this moment, so the first statement must already have
      // assigned it. The Context-backed object is cached once for the component.
      vSourceProvider = DoubleCheck.provider(a1.a(appModule, contextProvider));
      // n2 is built from contextProvider and l2 from wSourceProvider, so both lines must follow
      // the first statement.
      n2Provider = DoubleCheck.provider(n1.a(appModule, o2Provider = q2.a(contextProvider)));
      l2Provider = DoubleCheck.provider(n0.a(appModule, m2Provider = p2.a(wSourceProvider)));
      o1Provider = DoubleCheck.provider(q0.a(appModule,
          o1ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.p1.a(wSourceProvider)));
      // This needs both contextProvider and wSourceProvider, which the first statement sets.
      gProvider = DoubleCheck.provider(h_2.a(appModule,
          gImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.h_2.a(contextProvider, wSourceProvider)));
      // The raw local and the field hold the very same provider; the local only shortens the next
      // statement. The i2, k1 and u1 factories below read the field, so it must be assigned here,
      // before them.
      Provider sharedU = sharedUProvider = DoubleCheck.provider(s0.a(appModule));
      iProvider = DoubleCheck.provider(i_2.a(appModule,
          iImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.j_2.a(contextProvider, sharedU)));
      // The inner factory takes no dependencies, so this line depends on nothing set above it;
      // only the outer module call is cached.
      i0Provider = DoubleCheck.provider(w.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.j0.a()));
      z2Provider = DoubleCheck.provider(i1.a(appModule,
          z2ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.a3.a(contextProvider)));
      kProvider = DoubleCheck.provider(j_2.a(appModule,
          kImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.l_2.a(wSourceProvider)));
      c2Provider = DoubleCheck.provider(k0.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.d2.a()));
      sProvider = DoubleCheck.provider(q.a(appModule,
          sImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.t.a(contextProvider)));
      qProvider = DoubleCheck.provider(p.a(appModule,
          qImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.r.a(contextProvider)));
      // This must precede every factory from here down to n3Provider. All thirteen take this
      // provider, through either the local alias or the field, and so share one cached Moshi.
      // Moving it lower would pass null into the factories above it.
      Provider moshi = moshiProvider = DoubleCheck.provider(p0.a(appModule));
      cProvider = DoubleCheck.provider(f_2.a(appModule,
          cImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.d_2.a(contextProvider, moshi)));
      g2Provider = DoubleCheck.provider(b1.a(appModule,
          g2ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.h2.a(contextProvider, moshiProvider)));
      l3Provider = DoubleCheck.provider(p1.a(appModule, l3ImplProvider = m3.a(contextProvider, moshiProvider)));
      e2Provider = DoubleCheck.provider(z0.a(appModule,
          e2ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.f2.a(contextProvider, moshiProvider)));
      a2Provider = DoubleCheck.provider(y0.a(appModule,
          a2ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.b2.a(contextProvider, moshiProvider)));
      q1Provider = DoubleCheck.provider(r0.a(appModule,
          q1ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.r1.a(contextProvider, moshiProvider)));
      c1Provider = DoubleCheck.provider(g0.a(appModule,
          c1ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.d1.a(contextProvider, moshiProvider)));
      i1Provider = DoubleCheck.provider(l0.a(appModule,
          i1ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.j1.a(contextProvider, moshiProvider)));
      wProvider = DoubleCheck.provider(s.a(appModule,
          wImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.x.a(contextProvider, moshiProvider)));
      eProvider = DoubleCheck.provider(g_2.a(appModule,
          eImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.f_2.a(contextProvider, moshiProvider)));
      j3Provider = DoubleCheck.provider(o1.a(appModule, j3ImplProvider = k3.a(contextProvider, moshiProvider)));
      a0Provider = DoubleCheck.provider(u.a(appModule,
          a0ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.b0.a(contextProvider, moshiProvider)));
      n3Provider = DoubleCheck.provider(q1.a(appModule, n3ImplProvider = o3.a(contextProvider, moshiProvider)));
      aProvider = DoubleCheck.provider(e_2.a(appModule,
          aImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.b_2.a(contextProvider)));
      f3Provider = DoubleCheck.provider(l1.a(appModule,
          f3ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.g3.a(contextProvider)));
      // localCProvider is created and cached inside this expression. No other line reads the
      // field, so its single instance reaches the rest of the graph only through g1Provider.
      g1Provider = DoubleCheck.provider(j0.a(appModule,
          g1ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.h1.a(
              localCProvider = DoubleCheck.provider(i0.a(appModule)))));
      // This is assigned before mProvider here, before b3, h3 and s1 below, and before d3 and y in
      // initialize2. All of them share this one cached Gson, and getX1 and the s0.j2.f_2 injection
      // receive the same object directly.
      Provider gson = gsonProvider = DoubleCheck.provider(f0.a(appModule));
      mProvider = DoubleCheck.provider(k_2.a(appModule,
          mImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.n.a(contextProvider, gson)));
      // The i2, k1 and u1 factories share the one object cached by sharedUProvider.
      i2Provider = DoubleCheck.provider(c1.a(appModule,
          i2ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.j2.a(contextProvider, sharedUProvider)));
      m1Provider = DoubleCheck.provider(o0.a(appModule,
          m1ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.n1.a(contextProvider)));
      p3Provider = DoubleCheck.provider(r1.a(appModule, p3ImplProvider = q3.a(contextProvider)));
      k1Provider = DoubleCheck.provider(m0.a(appModule,
          k1ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.l1.a(contextProvider, sharedUProvider)));
      x2Provider = DoubleCheck.provider(h1.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.y2.a()));
      // w1 takes vSourceProvider, so this line must stay below the line that assigns it.
      w1Provider = DoubleCheck.provider(w0.a(appModule,
          w1ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.x1.a(contextProvider, vSourceProvider)));
      oProvider = DoubleCheck.provider(l_2.a(appModule,
          oImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.p.a(contextProvider)));
      // b3, h3 and s1 each need gsonProvider and wSourceProvider, so all three must stay below the
      // Gson line.
      b3Provider = DoubleCheck.provider(j1.a(appModule,
          b3ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.c3.a(gsonProvider, wSourceProvider)));
      h3Provider = DoubleCheck.provider(m1.a(appModule, h3ImplProvider = i3.a(gsonProvider, wSourceProvider)));
      s1Provider = DoubleCheck.provider(u0.a(appModule,
          s1ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.t1.a(gsonProvider, wSourceProvider)));
      u1Provider = DoubleCheck.provider(v0.a(appModule,
          u1ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.v1.a(contextProvider, sharedUProvider)));
      y1Provider = DoubleCheck.provider(x0.a(appModule,
          y1ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.z1.a(contextProvider)));
      y0Provider = DoubleCheck.provider(o.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.z0.a()));
      e0Provider = DoubleCheck.provider(m_2.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.f0.a()));
      c0Provider = DoubleCheck.provider(v.a(appModule,
          c0ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.d0.a(contextProvider)));
      e1Provider = DoubleCheck.provider(h0.a(appModule,
          e1ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.f1.a(contextProvider)));
      // This line and the following ones wrap inner factories that take no arguments, so they
      // depend on no field set earlier and can move anywhere in initialize. Each result is still
      // built once and cached.
      uProvider = DoubleCheck.provider(r.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.v.a()));
      g0Provider = DoubleCheck.provider(n.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.h0.a()));
      s0Provider = DoubleCheck.provider(a0.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.t0.a()));
      a1Provider = DoubleCheck.provider(e0.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.b1.a()));
      q0Provider = DoubleCheck.provider(z.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.r0.a()));
      o0Provider = DoubleCheck.provider(y.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.p0.a()));
      w0Provider = DoubleCheck.provider(c0.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.x0.a()));
      k0Provider = DoubleCheck.provider(x.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.l0.a()));
    }

    @CanIgnoreReturnValue
    private SplashActivity injectMembers(SplashActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.splash.g_2.a(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.n2 getN2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.n2(aProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.i_2 getI() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.i_2(s1Provider
          .get());
    }

    // Creates the scoped providers of the graph, second part.
    private void initialize2(AppModule appModule) {
      // These fields are set in the second half, yet getters such as getH0, getD0, getA1, getZ0,
      // getF1, getZ and getD1T read them. They are ready in time only because the constructor runs
      // both halves before any getter can run.
      u0Provider = DoubleCheck.provider(b0.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.v0.a()));
      m0Provider = DoubleCheck.provider(d0.a(appModule, jp.co.fennevo.reserve.yoyaku.e.c.n0.a()));
      v2Provider = DoubleCheck.provider(g1.a(appModule,
          v2ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.w2.a(contextProvider)));
      t2Provider = DoubleCheck.provider(f1.a(appModule, t2ImplProvider = u2.a(contextProvider)));
      // This must be set before d3Provider and yProvider take it. The local and the field name the
      // same provider.
      Provider sSource = sSourceProvider = DoubleCheck.provider(
          jp.co.fennevo.reserve.yoyaku.c.c.c_2.a(appModule));
      d3Provider = DoubleCheck.provider(k1.a(appModule,
          d3ImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.e3.a(contextProvider, gsonProvider, sSource)));
      yProvider = DoubleCheck.provider(t.a(appModule,
          yImplProvider = jp.co.fennevo.reserve.yoyaku.e.c.z.a(contextProvider, gsonProvider, sSourceProvider)));
      // Only getD1T reads this. Caching gives one PlacesClient for the component's lifetime,
      // created on the first injection of d1.r.
      placesClientProvider = DoubleCheck.provider(t0.a(appModule, contextProvider));
    }

    @CanIgnoreReturnValue
    private VersionInfoActivity injectMembers(VersionInfoActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.l0.a(instance, getN0Q());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.o2 getO2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.o2(mProvider
          .get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.j_2 getJ() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.j_2(s1Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.s0.p1 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.s0.p1 instance) {
      // s0.p1 and s0.s1 share the s0.o1.a setter and the getS0G2 argument, so both are affected by
      // any change to what getS0G2 builds.
      jp.co.fennevo.reserve.yoyaku.presentation.s0.o1.a(instance, getS0G2());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.q1.c(instance, getS0R1());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.q1.a(instance, getQ0A0());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.q1.b(instance, getCommonK());
      return instance;
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.l1.v injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.l1.v instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.l1.w.a(instance, getCommonK());
      jp.co.fennevo.reserve.yoyaku.presentation.l1.w.b(instance, getL1Y());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.p2 getP2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.p2(n3Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.l_2 getL() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.l_2(s1Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.s0.s1 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.s0.s1 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.s0.o1.a(instance, getS0G2());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.t1.b(instance, getS0U1());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.t1.a(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.d_2 getN0D() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.d_2(contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.q2 getQ2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.q2(n3Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.m_2 getM() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.m_2(s1Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.e1.a0 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.e1.a0 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.e1.z.a(instance, getE1C0());
      jp.co.fennevo.reserve.yoyaku.presentation.e1.b0.a(instance, getCommonK());
      return instance;
    }

    /**
     * q0.a0 gets its own z2 and a new c3 and n0. Only the cached c2, k1 and context objects are
     * shared with other screens.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.q0.a0 getQ0A0() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.q0.a0(getZ2(), getC3(), getN0(),
          contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.r2 getR2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.r2(sProvider.get(), cProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.n getN() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.n(e1Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.s0.i2.l_2 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.s0.i2.l_2 instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.s0.i2.m_2.b(instance, getS0I2O());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.i2.m_2.a(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.presentation.n0.e_2 getN0E() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.n0.e_2(contextProvider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.s2 getS2() {
      // s2 and p0 take the same three cached objects, sProvider, cProvider and e1Provider, in the
      // same order.
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.s2(sProvider.get(), cProvider.get(), e1Provider.get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.o getO() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.o(y1Provider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.s0.j2.f_2 injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.s0.j2.f_2 instance) {
      // h_2 is created inline with no dependencies, a fresh one per injection. The Gson passed to
      // the last setter is the shared cached one.
      jp.co.fennevo.reserve.yoyaku.presentation.s0.j2.g_2.c(instance,
          new jp.co.fennevo.reserve.yoyaku.presentation.s0.j2.h_2());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.j2.g_2.b(instance, getCommonK());
      jp.co.fennevo.reserve.yoyaku.presentation.s0.j2.g_2.a(instance, gsonProvider.get());
      return instance;
    }

    /**
     * Most screens receive a k_2, and each call makes a new one. Injecting x1 builds two: one for
     * the y1.c setter and one inside getS0I2O. Both are backed by the same cached objects behind
     * gProvider, iProvider, i2Provider, m1Provider and p3Provider.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.common.k_2 getCommonK() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.common.k_2(getR1(), getE3(), getG3(),
          getS(), getD3(), getL1(), getK1());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.t2 getT2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.t2(s1Provider
          .get());
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.p getP() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.p(contextProvider.get());
    }

    @CanIgnoreReturnValue
    private jp.co.fennevo.reserve.yoyaku.presentation.p0.y injectMembers(
        jp.co.fennevo.reserve.yoyaku.presentation.p0.y instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.p0.z.b(instance, getP0A0());
      jp.co.fennevo.reserve.yoyaku.presentation.p0.z.a(instance, getCommonK());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.e.a.a.l1 getL1() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.l1(m1Provider.get());
    }

    /**
     * u2 takes three cached objects directly, without intermediate wrappers.
     */
    private jp.co.fennevo.reserve.yoyaku.e.a.a.u2 getU2() {
      return new jp.co.fennevo.reserve.yoyaku.e.a.a.u2(vSourceProvider.get(), cProvider.get(), sProvider.get());
    }

    /**
     * Every inject overload forwards to the injectMembers overload for the same type. Java picks
     * the overload from the argument's declared type at compile time, so the reference must be
     * declared as the exact screen type to reach the matching setters.
     */
    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.d1.r instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.s0.s1 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(NotificationDetailActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(PlanViewActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.z0.k_2 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(x1 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(HandleSchemeActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(NotificationActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.j1.e_2 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SelectHighwayActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.p0.c0 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.q0.y instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(VersionInfoActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.x0.a0 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.y0.s0 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.s0.i2.l_2 instance) {
      injectMembers(instance);
    }

    /**
     * This overload leaves the instance untouched; nothing from the graph is set on a p0.o0.
     */
    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.p0.o0 instance) {}

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.l1.v instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.u0.d0 instance) {
      injectMembers(instance);
    }

    /**
     * This overload leaves the instance untouched; nothing from the graph is set on a p0.x.
     */
    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.p0.x instance) {}

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.i1.t instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(d2 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.f1.f_2 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SelectConditionActivity instance) {
      injectMembers(instance);
    }

    /**
     * This overload does nothing with the Application; no field of it is set here.
     */
    @Override
    public void inject(Application application) {}

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.t0.d_2 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.x0.c0 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.g1.f_2 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.h1.b_2 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.a1.v instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.y0.p0 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(HomeActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.e1.a0 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(NiftyDialogActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(JustBeforeReserveActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.s0.j2.f_2 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.w0.r instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(LayoutDetailActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.v0.w instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SearchResultsActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.y0.a0 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.x0.x instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.k1.c_2 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.p0.y instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.y0.n0 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.c1.g_2 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(PlanCompareActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(CourseTopActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(MyPageContentsActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SearchMapActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.s0.p1 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SearchHistoryActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.t0.b_2 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.p0.l0 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SplashActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(jp.co.fennevo.reserve.yoyaku.presentation.b1.k1 instance) {
      injectMembers(instance);
    }
  }

  /**
   * This is the only way to obtain a component. Each build call makes a separate AppComponentImpl
   * with its own cached objects, so two built components never share a scoped instance.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with a NullPointerException, so the field is either unset
      // or non-null. A later call replaces the earlier module.
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    public AppComponent build() {
      // This throws IllegalStateException when appModule was never set, before any provider is
      // created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The module is handed to both halves of setup. The component keeps no reference to the
      // module itself, only the providers built from it.
      return new AppComponentImpl(appModule);
    }
  }
}
