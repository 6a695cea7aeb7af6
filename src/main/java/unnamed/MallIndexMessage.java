package unnamed;

public class MallIndexMessage {
}
