package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (the data binding processor writes it for the app): the app's own
 * mapper, which brings in the base adapters' mapper through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melnevel.globalapp.DataBinderMapperImpl());
  }
}
