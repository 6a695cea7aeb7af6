package unnamed;

/** The binder mapper of the other module that the app mapper depends on; none of its layouts binds data either. */
public class ExtraDataBinderMapper extends CommonDataBinderMapper {
}
