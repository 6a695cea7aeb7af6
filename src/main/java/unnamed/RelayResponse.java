package unnamed;

public class RelayResponse {
}
