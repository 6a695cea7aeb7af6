package unnamed;

public class SubscribeItems {
}
