package unnamed;

import java.util.List;

/** The services the user chose for the in-village page. */
public class SelectedServicesResult {
    /**
     * ServiceItem here is the top-level class, not ServiceInfo.ServiceItem.
     */
    public List<ServiceItem> list;
}
