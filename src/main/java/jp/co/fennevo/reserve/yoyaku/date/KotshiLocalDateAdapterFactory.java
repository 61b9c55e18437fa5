/*
 * Supplies Moshi with JSON adapters for a fixed set of entity classes wherever this factory is
 * registered on a Moshi builder. Moshi calls create with a requested type and its qualifier
 * annotations. The method walks an if-chain comparing the type with each entity class and returns
 * a new adapter on the first match, or null so Moshi moves on to its other factories. Three of the
 * adapters are built with the requesting Moshi instance and the rest with no arguments. No state
 * is kept between calls.
 */
package jp.co.fennevo.reserve.yoyaku.date;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import jp.co.fennevo.reserve.yoyaku.feature.entity.AvailableServices;
import jp.co.fennevo.reserve.yoyaku.feature.entity.CourseType;
import jp.co.fennevo.reserve.yoyaku.feature.entity.Exclusion;
import jp.co.fennevo.reserve.yoyaku.feature.entity.Highway;
import jp.co.fennevo.reserve.yoyaku.feature.entity.HomeMenu;
import jp.co.fennevo.reserve.yoyaku.feature.entity.IcDistance;
import jp.co.fennevo.reserve.yoyaku.feature.entity.KotshiAvailableServicesJsonAdapter;
import jp.co.fennevo.reserve.yoyaku.feature.entity.KotshiCourseTypeJsonAdapter;
import jp.co.fennevo.reserve.yoyaku.feature.entity.KotshiExclusionJsonAdapter;
import jp.co.fennevo.reserve.yoyaku.feature.entity.KotshiHighwayJsonAdapter;
import jp.co.fennevo.reserve.yoyaku.feature.entity.KotshiHomeMenuJsonAdapter;
import jp.co.fennevo.reserve.yoyaku.feature.entity.KotshiIcDistanceJsonAdapter;
import jp.co.fennevo.reserve.yoyaku.feature.entity.KotshiNumOfGroupJsonAdapter;
import jp.co.fennevo.reserve.yoyaku.feature.entity.KotshiPlayStyleJsonAdapter;
import jp.co.fennevo.reserve.yoyaku.feature.entity.KotshiPlaydateJsonAdapter;
import jp.co.fennevo.reserve.yoyaku.feature.entity.KotshiPriceJsonAdapter;
import jp.co.fennevo.reserve.yoyaku.feature.entity.KotshiSearchDetailConditionJsonAdapter;
import jp.co.fennevo.reserve.yoyaku.feature.entity.KotshiSpecialPlanJsonAdapter;
import jp.co.fennevo.reserve.yoyaku.feature.entity.NumOfGroup;
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlayStyle;
import jp.co.fennevo.reserve.yoyaku.feature.entity.Playdate;
import jp.co.fennevo.reserve.yoyaku.feature.entity.Price;
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchDetailCondition;
import jp.co.fennevo.reserve.yoyaku.feature.entity.SpecialPlan;

/**
 * Moshi adapter factory that maps each listed entity class to its Kotshi adapter. This override
 * never calls super.create, so only the types checked below get an adapter from this method.
 */
final class KotshiLocalDateAdapterFactory extends jp.co.fennevo.reserve.yoyaku.date.LocalDateAdapterFactory {

    /**
     * Each call builds a fresh adapter, but Moshi caches adapters by type and annotations, so the
     * chain is normally walked once per type per Moshi instance. The checks are mutually
     * exclusive, so their order never changes which adapter is returned; to add an entity, add its
     * branch anywhere before the final return.
     */
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // Only unqualified types are handled here
        if (!annotations.isEmpty()) {
            // Returning null tells Moshi this factory does not handle the request, so it tries the
            // next registered factory.
            return null;
        }
        // Matching uses Class equality, so subclasses and parameterized types never match. Only
        // some adapters take moshi; keep each constructor call in step with its adapter class.
        if (type.equals(NumOfGroup.class)) {
            // Requesting NumOfGroup with no annotations yields a KotshiNumOfGroupJsonAdapter built
            // from the same moshi that made the request.
            return new KotshiNumOfGroupJsonAdapter(moshi);
        }
        if (type.equals(Playdate.class)) {
            return new KotshiPlaydateJsonAdapter(moshi);
        }
        if (type.equals(AvailableServices.class)) {
            // This is the first adapter here built with no arguments, so its constructor receives
            // nothing from the requesting Moshi instance.
            return new KotshiAvailableServicesJsonAdapter();
        }
        if (type.equals(HomeMenu.class)) {
            // HomeMenu is the third and last type whose adapter is built with moshi.
            return new KotshiHomeMenuJsonAdapter(moshi);
        }
        if (type.equals(Price.class)) {
            return new KotshiPriceJsonAdapter();
        }
        if (type.equals(Highway.class)) {
            return new KotshiHighwayJsonAdapter();
        }
        if (type.equals(PlayStyle.class)) {
            return new KotshiPlayStyleJsonAdapter();
        }
        if (type.equals(IcDistance.class)) {
            return new KotshiIcDistanceJsonAdapter();
        }
        if (type.equals(Exclusion.class)) {
            return new KotshiExclusionJsonAdapter();
        }
        if (type.equals(SpecialPlan.class)) {
            return new KotshiSpecialPlanJsonAdapter();
        }
        if (type.equals(CourseType.class)) {
            return new KotshiCourseTypeJsonAdapter();
        }
        if (type.equals(SearchDetailCondition.class)) {
            return new KotshiSearchDetailConditionJsonAdapter();
        }
        // An unknown type yields null, which Moshi treats as "not handled" rather than as an
        // error.
        return null;
    }
}
