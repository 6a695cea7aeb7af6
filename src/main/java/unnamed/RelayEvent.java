package unnamed;

/** Posted when a relay station is chosen. */
public class RelayEvent {
    /**
     * Null until setDataBean is called.
     */
    private RelayResponse.RelayItem dataBean;

    public RelayResponse.RelayItem getDataBean() {
        return dataBean;
    }

    public void setDataBean(RelayResponse.RelayItem dataBean) {
        this.dataBean = dataBean;
    }
}
