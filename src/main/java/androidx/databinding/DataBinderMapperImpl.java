package androidx.databinding;

/**
 * The mapper DataBindingUtil creates; stands where the data-binding compiler would generate it and
 * hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.raldator.voicechangerb1.DataBinderMapperImpl());
  }
}
