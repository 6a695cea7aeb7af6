package unnamed;

public class PointWaitingList {
}
