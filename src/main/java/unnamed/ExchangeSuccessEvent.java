package unnamed;

/** Posted when a good has been exchanged from its detail screen. */
public class ExchangeSuccessEvent {
}
