/*
 * A merged mapper whose constructor adds the com.zenvelia mapper, so layout lookups are answered
 * by that mapper.
 */
package androidx.databinding;

/**
 * The mapper the Android build generates per app: DataBindingUtil loads it by this name and it
 * hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenvelia.DataBinderMapperImpl());
    }
}
