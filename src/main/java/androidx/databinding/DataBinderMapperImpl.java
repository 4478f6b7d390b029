package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates. It hands every layout of the app to the app's own
 * se.dorvivia.bandbond.DataBinderMapperImpl, which is found by its package name on first use.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("se.dorvivia.bandbond");
  }
}
