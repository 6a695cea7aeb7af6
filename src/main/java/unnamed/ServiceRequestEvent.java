package unnamed;

/** The home tab was opened again: the recommended videos may offer a service. */
public class ServiceRequestEvent {
}
