/*
 * The package-private constructor adds the app's mapper to MergedDataBinderMapper, which answers
 * binding lookups from the mappers it holds.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, which the data binding compiler generates: it hands
 * every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.co.fennevo.reserve.yoyaku.DataBinderMapperImpl());
    }
}
