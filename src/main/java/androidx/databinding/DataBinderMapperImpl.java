package androidx.databinding;

import unnamed.AppDataBinderMapper;

/**
 * The mapper that DataBindingUtil looks up, which the data binding compiler generates for each app (so no artifact
 * holds it): it hands on to the app's own mapper and the ones that mapper depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adding the app's mapper also brings in the mappers it lists as dependencies.
        addMapper(new AppDataBinderMapper());
    }
}
