/*
 * Sends data binding lookups on to the app module's generated mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ai.evtalix.aircontrol2.DataBinderMapperImpl());
  }
}
