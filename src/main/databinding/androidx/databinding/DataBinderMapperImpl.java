package androidx.databinding;

/** DataBindingUtil makes this mapper; it hands on to the app's mapper, as the compiler's would. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cydeno.newfreeskits.DataBinderMapperImpl());
    }
}
